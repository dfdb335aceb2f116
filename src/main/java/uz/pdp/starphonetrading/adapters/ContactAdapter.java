/*
 * Shows operator contacts through RowAdapter: bind writes the name for the stored language in the
 * operator colour and the number beside it, and a row tap passes that number to RunUssd.call.
 */
package uz.pdp.starphonetrading.adapters;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import uz.pdp.starphonetrading.R;
import uz.pdp.starphonetrading.models.ContactData;
import uz.pdp.starphonetrading.utils.RunUssd;

/**
 * Contact rows: name and number. A tap dials the number.
 */
public class ContactAdapter extends RowAdapter<ContactData> {
    private Context context;

    public ContactAdapter(ArrayList<ContactData> data, Integer color, Context context) {
        super(data, color, R.layout.item_contact);
        this.context = context;
    }

    @Override
    protected void bind(View row, ContactData item, String lang) {
        text(row, R.id.name, item.getNameByLang(lang)).setTextColor(color);
        text(row, R.id.phone, item.getPhone());
        // The lambda captures the item bound at this moment, so a recycled row dials the number of
        // the item it was last bound to.
        row.setOnClickListener((v) -> RunUssd.call(context, item.getPhone()));
    }
}

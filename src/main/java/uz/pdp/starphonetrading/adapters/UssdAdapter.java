/*
 * Shows USSD codes through RowAdapter, binding the name for the stored language in the operator
 * colour and the raw code. A code is only shown here, never dialled.
 */
package uz.pdp.starphonetrading.adapters;

import android.view.View;

import java.util.ArrayList;

import uz.pdp.starphonetrading.R;
import uz.pdp.starphonetrading.models.UssdData;

/**
 * USSD rows: name and code. A row has no click.
 */
public class UssdAdapter extends RowAdapter<UssdData> {

    public UssdAdapter(ArrayList<UssdData> data, Integer color) {
        super(data, color, R.layout.item_ussd);
    }

    @Override
    protected void bind(View row, UssdData item, String lang) {
        text(row, R.id.name, item.getNameByLang(lang)).setTextColor(color);
        text(row, R.id.code, item.getCode());
    }
}

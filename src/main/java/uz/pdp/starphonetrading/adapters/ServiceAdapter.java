/*
 * Shows service, minute and SMS packages through RowAdapter: bind writes the name for the stored
 * language in the operator colour and the description in the same language. A row tap forwards the
 * bound item to the listener that ServiceFragment sets, which opens the dial dialog.
 */
package uz.pdp.starphonetrading.adapters;

import android.view.View;

import java.util.ArrayList;

import uz.pdp.starphonetrading.R;
import uz.pdp.starphonetrading.interfaces.OnClickServiceItem;
import uz.pdp.starphonetrading.models.ServicePagerData;

/**
 * Service, minute and SMS package rows: name and description. A tap hands the item to
 * OnClickServiceItem.
 */
public class ServiceAdapter extends RowAdapter<ServicePagerData> {
    private OnClickServiceItem onClickServiceItem;

    public ServiceAdapter(ArrayList<ServicePagerData> data, Integer color) {
        super(data, color, R.layout.item_service);
    }

    /**
     * Set this before a row is tapped, because the click reads the field only when it fires.
     */
    public void setOnClickServiceItem(OnClickServiceItem onClickServiceItem) {
        this.onClickServiceItem = onClickServiceItem;
    }

    @Override
    protected void bind(View row, ServicePagerData item, String lang) {
        text(row, R.id.name, item.getNomiByLang(lang)).setTextColor(color);
        text(row, R.id.desc, item.getDescByLang(lang));
        row.setOnClickListener((v) -> onClickServiceItem.onClickServiceItem(item));
    }
}

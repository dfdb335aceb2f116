/*
 * Shows internet packages through RowAdapter: bind writes the name for the stored language in the
 * operator colour and one line that joins size, price and term with " · ". A row tap forwards the
 * bound package to the listener that NetworkFragment sets.
 */
package uz.pdp.starphonetrading.adapters;

import android.view.View;

import java.util.ArrayList;

import uz.pdp.starphonetrading.R;
import uz.pdp.starphonetrading.interfaces.OnClickNetworkItem;
import uz.pdp.starphonetrading.models.NetworkPagerData;

/**
 * Internet package rows: name, then size, price and term. A tap hands the package to
 * OnClickNetworkItem.
 */
public class NetworkAdapter extends RowAdapter<NetworkPagerData> {
    private OnClickNetworkItem onClickNetworkItem;

    public NetworkAdapter(ArrayList<NetworkPagerData> data, Integer color) {
        super(data, color, R.layout.item_network);
    }

    /**
     * Set this before any row is tapped. The click reads the field only when it fires, so setting
     * it after setAdapter still takes effect.
     */
    public void setOnClickNetworkItem(OnClickNetworkItem onClickNetworkItem) {
        this.onClickNetworkItem = onClickNetworkItem;
    }

    @Override
    protected void bind(View row, NetworkPagerData item, String lang) {
        text(row, R.id.name, item.getNomiByLang(lang)).setTextColor(color);
        text(row, R.id.desc, item.getMbByLang(lang) + " · " + item.getNarxiByLang(lang) + " · " + item.getMuddatiByLang(lang));
        row.setOnClickListener((v) -> onClickNetworkItem.onClickNetworkItem(item));
    }
}

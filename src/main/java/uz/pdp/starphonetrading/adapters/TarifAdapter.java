/*
 * Shows tariffs through RowAdapter: bind writes the name for the stored language in the operator
 * colour and the description in the same language. A row tap forwards the bound tariff to the
 * listener set here.
 */
package uz.pdp.starphonetrading.adapters;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import uz.pdp.starphonetrading.R;
import uz.pdp.starphonetrading.interfaces.OnClickTarifItem;
import uz.pdp.starphonetrading.models.TarifData;

/**
 * Tariff rows: name and description. A tap hands the tariff to OnClickTarifItem.
 */
public class TarifAdapter extends RowAdapter<TarifData> {
    private OnClickTarifItem onClickTarifItem;

    public TarifAdapter(ArrayList<TarifData> data, Integer color, Context context) {
        super(data, color, R.layout.item_tarif);
    }

    /**
     * The click reads this field when it fires, so it must be set before any row is tapped.
     */
    public void setOnClickTarifItem(OnClickTarifItem onClickTarifItem) {
        this.onClickTarifItem = onClickTarifItem;
    }

    @Override
    protected void bind(View row, TarifData item, String lang) {
        text(row, R.id.name, item.getNameByLang(lang)).setTextColor(color);
        text(row, R.id.desc, item.getDescByLang(lang));
        row.setOnClickListener((v) -> onClickTarifItem.onClickTarifItem(item));
    }
}

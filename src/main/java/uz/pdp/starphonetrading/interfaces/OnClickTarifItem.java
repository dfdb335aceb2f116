/*
 * Single-method callback that receives the TarifData item that was clicked.
 */
package uz.pdp.starphonetrading.interfaces;

import uz.pdp.starphonetrading.models.TarifData;

public interface OnClickTarifItem {
    void onClickTarifItem(TarifData tarifData);
}

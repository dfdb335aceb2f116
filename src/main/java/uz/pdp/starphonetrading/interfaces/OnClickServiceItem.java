/*
 * Callback that hands the tapped ServicePagerData item to its listener.
 */
package uz.pdp.starphonetrading.interfaces;

import uz.pdp.starphonetrading.models.ServicePagerData;

public interface OnClickServiceItem {
    void onClickServiceItem(ServicePagerData servicePagerData);
}

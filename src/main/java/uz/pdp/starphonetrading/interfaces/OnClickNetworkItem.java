/*
 * Callback that hands the tapped NetworkPagerData item to its listener.
 */
package uz.pdp.starphonetrading.interfaces;

import uz.pdp.starphonetrading.models.NetworkPagerData;

public interface OnClickNetworkItem {
    void onClickNetworkItem(NetworkPagerData networkPagerData);
}

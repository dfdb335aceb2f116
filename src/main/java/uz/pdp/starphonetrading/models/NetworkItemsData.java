/*
 * Wraps one list of NetworkPagerData; the same list reference is stored and returned, so edits
 * made through getData change this holder.
 */
package uz.pdp.starphonetrading.models;

import java.util.ArrayList;

public class NetworkItemsData {
    private ArrayList<NetworkPagerData> data;

    public NetworkItemsData() {
    }

    public NetworkItemsData(ArrayList<NetworkPagerData> data) {
        this.data = data;
    }

    public ArrayList<NetworkPagerData> getData() {
        return data;
    }

    public void setData(ArrayList<NetworkPagerData> data) {
        this.data = data;
    }
}

/*
 * Single no-argument callback; each implementer defines what onDoTargetView does.
 */
package uz.pdp.starphonetrading.interfaces;

public interface OnTargetView {
    void onDoTargetView();
}

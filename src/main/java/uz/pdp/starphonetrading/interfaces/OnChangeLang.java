/*
 * One-method contract through which an implementer reports its current slider position.
 */
package uz.pdp.starphonetrading.interfaces;

public interface OnChangeLang {
    int getSliderPosition();
}

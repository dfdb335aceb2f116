package uz.pdp.starphonetrading.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored language and operator codes, kept in the app's SharedPreferences.
 */
public class SharePreference {
    private final SharedPreferences preferences;

    private SharePreference(Context context) {
        preferences = context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
    }

    public static SharePreference getInstance(Context context) {
        return new SharePreference(context);
    }

    /**
     * Never null: with nothing stored it is "en", the default resources.
     */
    public String getLang() {
        return preferences.getString("lang", "en");
    }

    public void setLang(String lang) {
        preferences.edit().putString("lang", lang).apply();
    }

    /**
     * "" while no operator has been picked.
     */
    public String getOperator() {
        return preferences.getString("operator", "");
    }

    public void setOperator(String operator) {
        preferences.edit().putString("operator", operator).apply();
    }
}

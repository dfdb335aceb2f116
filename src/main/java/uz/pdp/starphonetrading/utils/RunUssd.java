package uz.pdp.starphonetrading.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import uz.pdp.starphonetrading.R;

/**
 * Dials USSD codes. MainActivity asks for CALL_PHONE at start.
 */
public class RunUssd {

    /**
     * '#' ends a URI's path, so it is encoded. An empty code (data not loaded yet) dials nothing.
     */
    public static void call(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code.replace("#", Uri.encode("#")))));
    }

    /**
     * Shows an item's title and description; the positive button dials its code.
     */
    public static void ask(Context context, String title, String message, String code) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(context.getResources().getString(R.string.orqaga), null)
                .setPositiveButton(context.getResources().getString(R.string.ulanish), (dialog, which) -> call(context, code))
                .show();
    }
}

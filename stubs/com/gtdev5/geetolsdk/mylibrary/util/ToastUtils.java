/*
 * Stand-in for the geetol SDK's toast helper (com.gtdev5.geetolsdk, not served by any registry):
 * shows the text with Android's Toast, on the main thread.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

public class ToastUtils {

    public static void showShortToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(GeetolSDK.getContext(), text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(GeetolSDK.getContext(), text, duration).show());
        }
    }
}

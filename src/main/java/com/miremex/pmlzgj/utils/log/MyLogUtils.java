package com.miremex.pmlzgj.utils.log;

import android.util.Log;

/**
 * App-wide log helper with one tag. init(true) turns on the debug and info lines; errors are
 * always written.
 */
public class MyLogUtils {
    private static final String TAG = "pmlzgj";
    private static boolean sShowLog = true;

    private MyLogUtils() {
    }

    public static void init(boolean showLog) {
        sShowLog = showLog;
    }

    public static void d(String msg) {
        if (sShowLog) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (sShowLog) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}

/*
 * Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served by any registry): its entry point.
 * init keeps the application and the backend host that every other SDK class works with.
 */
package com.gtdev5.geetolsdk.mylibrary.initialization;

import android.app.Application;
import android.content.Context;

public class GeetolSDK {
    private static Application sApplication;
    private static String sHost;

    public static void init(Application application, String host) {
        sApplication = application;
        sHost = host;
    }

    public static Context getContext() {
        if (sApplication == null) {
            throw new IllegalStateException("GeetolSDK.init has not been called");
        }
        return sApplication;
    }

    /**
     * The backend host the app was started with, always ending with "/".
     */
    public static String getHost() {
        String host = sHost == null || sHost.isEmpty() ? "http://localhost/" : sHost;
        return host.endsWith("/") ? host : host + "/";
    }
}

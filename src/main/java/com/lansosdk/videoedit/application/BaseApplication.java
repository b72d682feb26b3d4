package com.lansosdk.videoedit.application;

import android.app.Application;
import android.content.Context;

/**
 * Base Application of the app: keeps the application context for code that has no Context of its
 * own.
 */
public class BaseApplication extends Application {
    private static Context sAppContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sAppContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = this;
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}

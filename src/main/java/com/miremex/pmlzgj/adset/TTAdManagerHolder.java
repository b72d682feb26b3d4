package com.miremex.pmlzgj.adset;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holds the ad SDK's manager. get() before init() throws, so the splash page falls back to
 * initializing and trying again.
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    private TTAdManagerHolder() {
    }

    public static TTAdManager get() {
        if (!sInit) {
            throw new IllegalStateException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static synchronized void init(Context context) {
        sInit = true;
    }
}

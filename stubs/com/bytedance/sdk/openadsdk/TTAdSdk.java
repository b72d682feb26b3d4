/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdSdk of the Pangle (Toutiao) ad SDK (not served here;
 * ads are not rebuilt): the SDK entry; its manager answers every ad load with "no ad".
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new NoAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}

/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdManager of the Pangle (Toutiao) ad SDK (not served
 * here; ads are not rebuilt): the SDK's manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {

    TTAdNative createAdNative(Context context);

    /** Asks for the permissions the ad SDK would like (the stand-in needs none). */
    void requestPermissionIfNecessary(Context context);
}

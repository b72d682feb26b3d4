/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdConstant of the Pangle (Toutiao) ad SDK (not served
 * here; ads are not rebuilt): the constants the code names.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    /** An ad whose click downloads an app. */
    int INTERACTION_TYPE_DOWNLOAD = 4;

    /** Ask before an ad starts a download. */
    int DOWNLOAD_TYPE_POPUP = 1;

    /** Where a reward video is shown. */
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}

/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdDislike of the Pangle (Toutiao) ad SDK (not served
 * here; ads are not rebuilt): the "not interested" choice of an ad.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}

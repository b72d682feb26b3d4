/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdLoadType of the Pangle (Toutiao) ad SDK (not served
 * here; ads are not rebuilt): how an ad is loaded.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN,
    PRELOAD
}

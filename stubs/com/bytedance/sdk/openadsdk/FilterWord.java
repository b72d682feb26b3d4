/*
 * Stand-in for com.bytedance.sdk.openadsdk.FilterWord of the Pangle (Toutiao) ad SDK (not served
 * here; ads are not rebuilt): one "not interested" reason.
 */
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private String mName;

    public String getName() {
        return mName;
    }
}

/*
 * Stand-in for com.bytedance.sdk.openadsdk.FilterWord of the Pangle (Toutiao) ad SDK (not served
 * here; ads are not rebuilt): one "not interested" reason.
 */
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String mName;

    public FilterWord(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}

/*
 * Stand-in for com.umeng.analytics.MobclickAgent of the Umeng analytics SDK (not served here; an
 * analytics service is not rebuilt): accepts the calls and sends nothing.
 */
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode {
        AUTO,
        MANUAL
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}

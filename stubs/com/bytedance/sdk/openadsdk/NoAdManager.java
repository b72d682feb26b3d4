/*
 * Part of the stand-in for the Pangle (Toutiao) ad SDK (not served here; ads are not rebuilt): the
 * manager behind TTAdSdk.getAdManager(): it loads no ad; each load answers later, on the main
 * thread, through the listener's onError.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class NoAdManager implements TTAdManager {
    /** The error code the SDK gives when it has no ad to fill the slot. */
    static final int ERROR_NO_AD = 20001;
    static final String MESSAGE_NO_AD = "no ad";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                mMainHandler.post(() -> listener.onError(ERROR_NO_AD, MESSAGE_NO_AD));
            }

            @Override
            public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                mMainHandler.post(() -> listener.onError(ERROR_NO_AD, MESSAGE_NO_AD));
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                mMainHandler.post(() -> listener.onError(ERROR_NO_AD, MESSAGE_NO_AD));
            }

            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                mMainHandler.post(() -> listener.onError(ERROR_NO_AD, MESSAGE_NO_AD));
            }
        };
    }

    @Override
    public void requestPermissionIfNecessary(Context context) {
    }
}

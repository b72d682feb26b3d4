/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTSplashAd of the Pangle (Toutiao) ad SDK (not served
 * here; ads are not rebuilt): a splash ad (never loaded by the stand-in).
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {

    View getSplashView();

    int getInteractionType();

    void setSplashInteractionListener(AdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}

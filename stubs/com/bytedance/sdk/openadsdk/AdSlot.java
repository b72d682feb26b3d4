/*
 * Stand-in for com.bytedance.sdk.openadsdk.AdSlot of the Pangle (Toutiao) ad SDK (not served here;
 * ads are not rebuilt): the description of the ad a load asks for.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String mCodeId;
    private boolean mSupportDeepLink;
    private int mAdCount = 1;
    private float mExpressViewAcceptedWidth;
    private float mExpressViewAcceptedHeight;
    private int mImageAcceptedWidth;
    private int mImageAcceptedHeight;
    private int mOrientation = TTAdConstant.VERTICAL;
    private int mDownloadType;
    private TTAdLoadType mAdLoadType = TTAdLoadType.UNKNOWN;

    private AdSlot() {
    }

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            mSlot.mSupportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdCount(int adCount) {
            mSlot.mAdCount = adCount;
            return this;
        }

        /** Wanted size of a template ad's view, in dp. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.mExpressViewAcceptedWidth = width;
            mSlot.mExpressViewAcceptedHeight = height;
            return this;
        }

        /** Wanted size of the ad's picture, in px. */
        public Builder setImageAcceptedSize(int width, int height) {
            mSlot.mImageAcceptedWidth = width;
            mSlot.mImageAcceptedHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            mSlot.mOrientation = orientation;
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            mSlot.mDownloadType = downloadType;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            mSlot.mAdLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}

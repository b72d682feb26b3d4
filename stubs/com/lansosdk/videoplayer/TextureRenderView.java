/*
 * Stand-in for the LanSo SDK's player view (com.lansosdk.videoplayer, not served here), part of
 * the replacement that runs Debian's ffmpeg: a TextureView that sizes itself to the video.
 */
package com.lansosdk.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureRenderView extends TextureView {

    /** Ratio mode 0: the video scaled to fit the parent's space, keeping its shape. */
    private static final int RATIO_FIT_PARENT = 0;
    /** Ratio mode 2: the video at its own size, shrunk only when the parent is smaller. */
    private static final int RATIO_WRAP_CONTENT = 2;

    private int mDisplayRatio = RATIO_FIT_PARENT;
    private int mVideoWidth;
    private int mVideoHeight;

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDispalyRatio(int ratio) {
        mDisplayRatio = ratio;
        requestLayout();
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mVideoWidth <= 0 || mVideoHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? mVideoWidth : MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? mVideoHeight : MeasureSpec.getSize(heightMeasureSpec);
        float scale = Math.min((float) maxWidth / mVideoWidth, (float) maxHeight / mVideoHeight);
        if (mDisplayRatio == RATIO_WRAP_CONTENT) {
            scale = Math.min(scale, 1f);
        }
        setMeasuredDimension(Math.round(mVideoWidth * scale), Math.round(mVideoHeight * scale));
    }
}

/*
 * Provides a Surface that video frames can be written into, backed by a SurfaceTexture taken from
 * a VideoDrawer that also overlays watermark views. The constructor rejects non-positive video
 * sizes, then setup maps each view's preview position into video pixels, adds one watermark filter
 * per view, sizes the drawer's canvas and wraps the drawer's texture in the Surface. The texture's
 * frame callback and awaitNewImage pass frames through one flag guarded by one lock. Each frame
 * must therefore be awaited before the next one arrives.
 */
package com.miremex.pmlzgj.videoedit.mediacodec;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.lansosdk.videoedit.widget.BaseImageView;
import com.miremex.pmlzgj.application.MyApplication;
import com.miremex.pmlzgj.utils.BitmapUtils;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.bean.VideoInfo;
import com.miremex.pmlzgj.videoedit.filter.gpufilter.GPUImageFilter;
import com.miremex.pmlzgj.videoedit.widget.VideoDrawer;

import java.util.ArrayList;

/**
 * Handles onFrameAvailable callbacks from the SurfaceTexture it creates.
 */

class OutputSurface implements SurfaceTexture.OnFrameAvailableListener {

    private static final boolean VERBOSE = false;
    private static final String TAG = "OutputSurface";
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    /**
     * Lock that guards mFrameAvailable; the frame callback and awaitNewImage both synchronize on
     * it.
     */
    private Object mFrameSyncObject = new Object();
    /**
     * Set by onFrameAvailable and cleared by awaitNewImage, so it holds at most one pending frame.
     */
    private boolean mFrameAvailable;
    private VideoDrawer mDrawer;
    /**
     * Replaced by the constructor argument, which may be null; setup checks for null and for an
     * empty list.
     */
    private ArrayList<BaseImageView> mViews = new ArrayList<>();
    private Resources mResources;

    /**
     * Creates the drawer with the given watermark views and a Surface that can be passed to
     * MediaCodec.configure().
     */
    public OutputSurface(VideoInfo info, ArrayList<BaseImageView> views, Resources resources) {
        // Both fields are assigned before setup runs, because setup reads mViews and mResources.
        mViews = views;
        mResources = resources;
        if (info.width <= 0 || info.height <= 0) {
            throw new IllegalArgumentException();
        }
        setup(info);

    }

    /**
     * 对图片进行缩小
     *
     * @param bitmap 源bitmap
     * @param sx     x轴的缩放比例
     * @param height y轴的缩放比例
     */
    public static Bitmap small(Bitmap bitmap, float sx, float height) {
        Matrix matrix = new Matrix();
        // The last argument turns on filtering while scaling; for example, sx = 0.5 on a
        // 200-pixel-wide bitmap gives a result 100 pixels wide.
        matrix.postScale(sx, height); //长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Releases the Surface and drops the references to the drawer and the texture.
     */
    public void release() {
        // After this, getSurface returns null, and drawImage, isBeauty and addGpuFilter must not
        // be called because the drawer is gone.
        mSurface.release();

        mDrawer=null;
        mSurface = null;
        mSurfaceTexture = null;
    }


    /**
     * Returns the Surface that we draw onto.
     */
    public Surface getSurface() {
        return mSurface;
    }


    /**
     * Creates the drawer, adds a watermark filter for each view and creates the output Surface.
     */
    private void setup(VideoInfo info) {
        //这里的画布大小就是视频的宽和高大小
        int infoWidth = info.width;
        int infoHeight = info.height;

        MyLogUtils.d("setup() infoWidth = " + infoWidth + "; infoHeight = " + infoHeight);

        mDrawer = new VideoDrawer(MyApplication.getInstance(), MyApplication.getInstance().getResources());

        if (mViews != null && mViews.size() > 0) {
            for (int i = 0; i < mViews.size(); i++) {
                BaseImageView baseImageView = mViews.get(i);

                //水印的角度
                Matrix m = baseImageView.getMatrix();
                float[] values = new float[9];
                m.getValues(values);

                float left = baseImageView.getLeftBottomX();
                float top = baseImageView.getLeftBottomY();

                int width = baseImageView.getWidgetWidth();
                int height = baseImageView.getWidgetHeight();

                MyLogUtils.d("setup() leftBottomX = " + left + "; leftBottomY = " + top
                        + "; baseImgWidth = " + width + "; baseImgHeight = " + height);


                // Turns the view matrix's first two entries into a whole number of degrees, which
                // is then negated; values[0] = 0 and values[1] = 1 give 90, so rAngle is -90.
                long angle = Math.round(Math.atan2(values[1], values[0]) * (180 / Math.PI));

                float rAngle = -1 * angle;
                //水印视图的角度
                MyLogUtils.d("setup() rAngle = " + rAngle);

                float widthPercent;
                float heightPercent;

                float drawableX = 0;
                int drawableY = 0;
                Bitmap bitmap;
                // The portrait branch divides by the preview's final width horizontally and its
                // final height vertically; the landscape branch swaps these two divisors.
                if (infoWidth < infoHeight) {
                    //水印view左下角的x和y值占player_view的比例乘以原视频的宽和高
                    drawableX = left * 1.0f / CommonUtils.getFinalVideoWidth() * infoWidth;
                    // The offset is measured up from the bottom edge and scaled to video pixels;
                    // with top = 480, a final height of 640 and infoHeight = 1280, the result is
                    // (640 - 480) * 2 = 320.
                    drawableY = (int) ((CommonUtils.getFinalVideoHeight() - top) * (1.0f * infoHeight / CommonUtils.getFinalVideoHeight()));

                    //水印view宽高占player_view的百分比乘以原视频的宽和高
                    widthPercent = 0.91f * width / CommonUtils.getFinalVideoWidth() * infoWidth;
                    heightPercent = 0.91f * baseImageView.getViewHeight() / CommonUtils.getFinalVideoHeight() * infoHeight;

                    bitmap = BitmapUtils.zoomBitmap(baseImageView.getBitmap(), widthPercent, heightPercent);

                } else {
                    //水印view左下角的x和y值占player_view的比例乘以原视频的宽和高
                    drawableX = left * 1.0f / CommonUtils.getFinalVideoHeight() * infoWidth;
                    drawableY = (int) ((CommonUtils.getFinalVideoWidth() - top) * (1.0f * infoHeight / CommonUtils.getFinalVideoWidth()));

                    //水印view宽高占player_view的百分比乘以原视频的宽和高
                    widthPercent = 0.91f * width / CommonUtils.getFinalVideoHeight() * infoWidth;
                    heightPercent = 0.91f * baseImageView.getViewHeight() / CommonUtils.getFinalVideoWidth() * infoHeight;

                    bitmap = BitmapUtils.zoomBitmap(baseImageView.getBitmap(), widthPercent, heightPercent);
                }
                MyLogUtils.d("setup() drawableX = " + drawableX + "; drawableY = " + drawableY);
                MyLogUtils.d("setup() bmpWidth = " + bitmap.getWidth() + "; bmpHeight = " + bitmap.getHeight());

                MyLogUtils.d("setup() viewWidth = " + baseImageView.getWidgetWidth() + "; viewHeight = " + baseImageView.getWidgetHeight());


                // The bitmap given to the filter is rendered from the view itself; the scaled
                // bitmap above is only used for logging.
                Bitmap bmp = MyUiUtils.getBitmapByViewOld(baseImageView);
                mDrawer.addWaterMarkFilter(mResources, (int) drawableX, drawableY, infoWidth, infoHeight, baseImageView.getStartTime(), baseImageView.getEndTime(), bmp, baseImageView.getGifId(), baseImageView.isGif(), rAngle);
            }
        }

        // The canvas is sized to the video, the video info is passed in, and only then is the
        // SurfaceTexture read from the drawer.
        mDrawer.onSurfaceCreated(null, null);
        //画布大小
        mDrawer.onSurfaceChanged(null, infoWidth, infoHeight);

        //视频大小
        mDrawer.onVideoChanged(info);

        mSurfaceTexture = mDrawer.getSurfaceTexture();

        // Registering here routes each decoded frame to onFrameAvailable.
        mSurfaceTexture.setOnFrameAvailableListener(this);

        mSurface = new Surface(mSurfaceTexture);
    }

    /**
     * Passes the current media time to the drawer, which receives each watermark's start and end
     * times in setup.
     */
    public void drawImage(long mCuurTime) {
        mDrawer.setMediaTime(mCuurTime);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        MyLogUtils.d("onFrameAvailable()");
        synchronized (mFrameSyncObject) {
            // A second frame that arrives before awaitNewImage has cleared the flag is treated as
            // a possible drop and fails hard.
            if (mFrameAvailable) {
                throw new RuntimeException("mFrameAvailable already set, frame could be dropped");
            }
            mFrameAvailable = true;
            mFrameSyncObject.notifyAll();
        }
    }

    /**
     * Waits until onFrameAvailable() signals a new frame, then clears the flag.
     */
    public void awaitNewImage() {
        MyLogUtils.d("awaitNewImage()");
        final int TIMEOUT_MS = 500;

        // The 500 ms wait only wakes the loop to re-check the flag; the method does not return
        // until a frame has arrived, and an interrupt is rethrown as a RuntimeException.
        synchronized (mFrameSyncObject) {
            while (!mFrameAvailable) {
                try {
                    // Wait for onFrameAvailable() to signal us, waking up periodically to re-check.
                    mFrameSyncObject.wait(TIMEOUT_MS);
                } catch (InterruptedException ie) {
                    throw new RuntimeException(ie);
                }
            }
            // Clearing the flag under the lock lets the callback accept exactly one more frame.
            mFrameAvailable = false;
        }
    }


    /**
     * Forwards the beauty on/off switch to the drawer.
     */
    public void isBeauty(boolean b) {
        mDrawer.isOpenBeauty(b);
    }

    public void addGpuFilter(GPUImageFilter filter) {
        // Hands the GPU filter to the drawer, which must still exist, so this must not be called
        // after release.
        mDrawer.setGpuFilter(filter);
    }

}

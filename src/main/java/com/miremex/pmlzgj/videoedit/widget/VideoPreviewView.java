package com.miremex.pmlzgj.videoedit.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Surface;

import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.filter.gpufilter.GPUImageFilter;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 编辑页的视频预览：MediaPlayer 把画面送进 VideoDrawer 的纹理，按当前滤镜画出来（贴纸是盖在上面的视图）。
 */
public class VideoPreviewView extends GLSurfaceView implements SurfaceTexture.OnFrameAvailableListener {
    /**
     * 是否平板（最短边不小于 600dp）：平板上把较长的一边当宽。
     */
    public static boolean isTable = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;

    public interface OnVideoListener {
        /** 视频准备好，可以播放了 */
        void onPrepared(int duration);

        /** 播放到结尾 */
        void onCompletion();
    }

    private final VideoDrawer mDrawer;
    private final MediaPlayer mPlayer = new MediaPlayer();
    private OnVideoListener mListener;
    private Surface mSurface;
    private boolean mPrepared;

    public VideoPreviewView(Context context) {
        this(context, null);
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        mDrawer = new VideoDrawer(context, getResources());
        setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                mDrawer.onSurfaceCreated(gl, config);
                SurfaceTexture texture = mDrawer.getSurfaceTexture();
                texture.setOnFrameAvailableListener(VideoPreviewView.this);
                Surface surface = new Surface(texture);
                post(() -> {
                    mSurface = surface;
                    mPlayer.setSurface(surface);
                });
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                mDrawer.onSurfaceChanged(gl, width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                mDrawer.onDrawFrame(gl);
            }
        });
        setRenderMode(RENDERMODE_WHEN_DIRTY);

        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            int w = mp.getVideoWidth();
            int h = mp.getVideoHeight();
            queueEvent(() -> mDrawer.onVideoSizeChanged(w, h));
            if (mListener != null) {
                mListener.onPrepared(mp.getDuration());
            }
        });
        mPlayer.setOnCompletionListener(mp -> {
            if (mListener != null) {
                mListener.onCompletion();
            }
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            MyLogUtils.d("VideoPreviewView play error what = " + what + "; extra = " + extra);
            return true;
        });
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        requestRender();
    }

    public void setOnVideoListener(OnVideoListener listener) {
        mListener = listener;
    }

    /**
     * 打开要编辑的视频（异步准备，好了之后回调 onPrepared）。
     */
    public void setVideoPath(String path) {
        mPrepared = false;
        try {
            mPlayer.reset();
            mPlayer.setDataSource(path);
            if (mSurface != null) {
                mPlayer.setSurface(mSurface);
            }
            mPlayer.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            MyLogUtils.e("VideoPreviewView setVideoPath", e);
        }
    }

    public void start() {
        if (mPrepared) {
            mPlayer.start();
        }
    }

    public void pause() {
        if (mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    /**
     * @param msec 毫秒
     */
    public void seekTo(int msec) {
        if (mPrepared) {
            mPlayer.seekTo(msec);
        }
    }

    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return mPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    /**
     * 原声音量 0-1。
     */
    public void setVolume(float volume) {
        mPlayer.setVolume(volume, volume);
    }

    /**
     * 换预览的滤镜。
     */
    public void setGpuFilter(GPUImageFilter filter) {
        mDrawer.setGpuFilter(filter);
        requestRender();
    }

    /**
     * 停止播放并释放播放器与 GL 资源（页面销毁时调用）。
     */
    public void release() {
        mPrepared = false;
        mPlayer.release();
        queueEvent(mDrawer::release);
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }
}

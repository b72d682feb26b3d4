package com.miremex.pmlzgj.videoedit.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.miremex.pmlzgj.videoedit.bean.VideoInfo;
import com.miremex.pmlzgj.videoedit.filter.gpufilter.GPUImageFilter;
import com.miremex.pmlzgj.videoedit.filter.gpufilter.GlUtil;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 视频帧的 GL 绘制：解码器（或播放器）把帧送进 getSurfaceTexture() 的外部纹理，
 * 每帧先用当前滤镜画视频，再按时间把各水印贴纸画在上面。
 * 既作 VideoPreviewView 的 Renderer，也由 OutputSurface 在编码器的 EGL 环境里直接调用。
 * 所有方法（构造与 addWaterMarkFilter、setGpuFilter、isOpenBeauty 除外）都须在 GL 线程调用。
 */
public class VideoDrawer implements GLSurfaceView.Renderer {
    /** 视频帧：x, y, u, v */
    private static final float[] FRAME_VERTICES = {
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f,
    };
    /** 位图：图片第一行在上 */
    private static final float[] BITMAP_VERTICES = {
            -1f, -1f, 0f, 1f,
            1f, -1f, 1f, 1f,
            -1f, 1f, 0f, 0f,
            1f, 1f, 1f, 0f,
    };

    private static final String BITMAP_VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTextureCoord = aTextureCoord;\n" +
            "}\n";
    private static final String BITMAP_FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    /**
     * 一个水印：位图与出现的时间段（毫秒）。
     */
    private static class WaterMark {
        Bitmap bitmap;
        int x;
        int y;
        long startTime;
        long endTime;
        float angle;
        int textureId;
    }

    private final Context mContext;
    private final Resources mResources;
    private final List<WaterMark> mWaterMarks = new ArrayList<>();
    private final FloatBuffer mFrameVertices = GlUtil.createFloatBuffer(FRAME_VERTICES);
    private final FloatBuffer mBitmapVertices = GlUtil.createFloatBuffer(BITMAP_VERTICES);
    private final float[] mSTMatrix = new float[16];
    private final float[] mMVPMatrix = new float[16];

    private SurfaceTexture mSurfaceTexture;
    private int mTextureId;
    private int mBitmapProgram;
    private volatile GPUImageFilter mFilter = new GPUImageFilter();
    /** 换下来、待在 GL 线程删除的滤镜 */
    private final List<GPUImageFilter> mOldFilters = new ArrayList<>();
    private volatile boolean mBeauty;
    private long mMediaTime;
    private int mViewWidth;
    private int mViewHeight;
    private int mVideoWidth;
    private int mVideoHeight;

    public VideoDrawer(Context context, Resources resources) {
        mContext = context;
        mResources = resources;
        Matrix.setIdentityM(mSTMatrix, 0);
        Matrix.setIdentityM(mMVPMatrix, 0);
    }

    /**
     * 加一个水印。
     *
     * @param bitmap    贴纸视图的截图；贴纸视图铺满整个预览区，所以截图对应整帧画面，按整帧铺上去
     * @param x         贴纸左下角在视频中的横坐标（像素，原点在左下）
     * @param y         贴纸左下角在视频中的纵坐标
     * @param startTime 开始出现的时间，毫秒
     * @param endTime   结束的时间，毫秒；不大于 startTime 时一直显示到结尾
     * @param gifId     动图资源（截图已是当前这一帧，按静态图画）
     * @param angle     贴纸的旋转角度（截图中已经转好）
     */
    public void addWaterMarkFilter(Resources resources, int x, int y, int width, int height,
                                   long startTime, long endTime, Bitmap bitmap, int gifId,
                                   boolean isGif, float angle) {
        if (bitmap == null) {
            return;
        }
        WaterMark mark = new WaterMark();
        mark.bitmap = bitmap;
        mark.x = x;
        mark.y = y;
        mark.startTime = startTime;
        mark.endTime = endTime;
        mark.angle = angle;
        synchronized (mWaterMarks) {
            mWaterMarks.add(mark);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        mTextureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        mSurfaceTexture = new SurfaceTexture(mTextureId);

        mBitmapProgram = GlUtil.createProgram(BITMAP_VERTEX_SHADER, BITMAP_FRAGMENT_SHADER);
        mFilter.init();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
        GLES20.glViewport(0, 0, width, height);
        updateMVP();
    }

    /**
     * 视频画面的宽高；与画布比例不同时居中等比缩放。
     */
    public void onVideoChanged(VideoInfo info) {
        onVideoSizeChanged(info.width, info.height);
    }

    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        updateMVP();
    }

    private void updateMVP() {
        Matrix.setIdentityM(mMVPMatrix, 0);
        if (mViewWidth <= 0 || mViewHeight <= 0 || mVideoWidth <= 0 || mVideoHeight <= 0) {
            return;
        }
        float viewRatio = mViewWidth * 1f / mViewHeight;
        float videoRatio = mVideoWidth * 1f / mVideoHeight;
        if (videoRatio > viewRatio) {
            Matrix.scaleM(mMVPMatrix, 0, 1f, viewRatio / videoRatio, 1f);
        } else {
            Matrix.scaleM(mMVPMatrix, 0, videoRatio / viewRatio, 1f, 1f);
        }
    }

    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    /**
     * 当前帧的时间（毫秒），并把这一帧画到当前 EGL 画布上（编码时每解出一帧调一次）。
     */
    public void setMediaTime(long timeMs) {
        mMediaTime = timeMs;
        onDrawFrame(null);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (mSurfaceTexture == null) {
            return;
        }
        synchronized (mOldFilters) {
            for (GPUImageFilter old : mOldFilters) {
                old.destroy();
            }
            mOldFilters.clear();
        }
        mSurfaceTexture.updateTexImage();
        mSurfaceTexture.getTransformMatrix(mSTMatrix);

        GLES20.glViewport(0, 0, mViewWidth, mViewHeight);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        float texelW = mVideoWidth > 0 ? 1f / mVideoWidth : 1f / Math.max(mViewWidth, 1);
        float texelH = mVideoHeight > 0 ? 1f / mVideoHeight : 1f / Math.max(mViewHeight, 1);
        mFilter.draw(mTextureId, mMVPMatrix, mSTMatrix, mFrameVertices, texelW, texelH, mBeauty);

        drawWaterMarks();
    }

    private void drawWaterMarks() {
        synchronized (mWaterMarks) {
            if (mWaterMarks.isEmpty()) {
                return;
            }
            GLES20.glEnable(GLES20.GL_BLEND);
            // 截图是预乘 alpha 的
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            GLES20.glUseProgram(mBitmapProgram);
            int positionHandle = GLES20.glGetAttribLocation(mBitmapProgram, "aPosition");
            int textureHandle = GLES20.glGetAttribLocation(mBitmapProgram, "aTextureCoord");
            int samplerHandle = GLES20.glGetUniformLocation(mBitmapProgram, "sTexture");
            for (WaterMark mark : mWaterMarks) {
                boolean toEnd = mark.endTime <= mark.startTime;
                if (mMediaTime < mark.startTime || (!toEnd && mMediaTime > mark.endTime)) {
                    continue;
                }
                if (mark.textureId == 0) {
                    mark.textureId = loadTexture(mark.bitmap);
                }
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mark.textureId);
                GLES20.glUniform1i(samplerHandle, 0);
                mBitmapVertices.position(0);
                GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 16, mBitmapVertices);
                GLES20.glEnableVertexAttribArray(positionHandle);
                mBitmapVertices.position(2);
                GLES20.glVertexAttribPointer(textureHandle, 2, GLES20.GL_FLOAT, false, 16, mBitmapVertices);
                GLES20.glEnableVertexAttribArray(textureHandle);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                GLES20.glDisableVertexAttribArray(positionHandle);
                GLES20.glDisableVertexAttribArray(textureHandle);
            }
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    private static int loadTexture(Bitmap bitmap) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return textures[0];
    }

    /**
     * 换滤镜；旧滤镜在下一次绘制时于 GL 线程删除。
     */
    public void setGpuFilter(GPUImageFilter filter) {
        GPUImageFilter newFilter = filter == null ? new GPUImageFilter() : filter;
        if (newFilter == mFilter) {
            return;
        }
        synchronized (mOldFilters) {
            mOldFilters.add(mFilter);
        }
        mFilter = newFilter;
    }

    /**
     * 打开或关闭磨皮。
     */
    public void isOpenBeauty(boolean open) {
        mBeauty = open;
    }

    /**
     * 释放纹理、着色器和 SurfaceTexture。
     */
    public void release() {
        synchronized (mWaterMarks) {
            for (WaterMark mark : mWaterMarks) {
                if (mark.textureId != 0) {
                    GLES20.glDeleteTextures(1, new int[]{mark.textureId}, 0);
                    mark.textureId = 0;
                }
            }
        }
        if (mTextureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
            mTextureId = 0;
        }
        if (mBitmapProgram != 0) {
            GLES20.glDeleteProgram(mBitmapProgram);
            mBitmapProgram = 0;
        }
        mFilter.destroy();
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
    }
}

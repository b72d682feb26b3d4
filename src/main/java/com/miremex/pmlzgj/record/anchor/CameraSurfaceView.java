package com.miremex.pmlzgj.record.anchor;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.io.IOException;
import java.util.List;

/**
 * 主播模式的相机预览：前置摄像头（没有前置时用第一个摄像头）的画面
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;
    private int mCameraId = -1;
    private boolean isSurfaceReady = false;
    /**
     * resize 给出的预览框尺寸，用来挑选最接近的预览分辨率
     */
    private int mViewWidth;
    private int mViewHeight;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    /**
     * 打开摄像头；Surface 已就绪时立即开始预览，否则在 surfaceCreated 时开始
     */
    public void openCamera() {
        MyLogUtils.d("openCamera()");
        if (mCamera != null) {
            return;
        }
        mCameraId = findCamera();
        if (mCameraId < 0) {
            MyLogUtils.d("openCamera() no camera");
            return;
        }
        try {
            mCamera = Camera.open(mCameraId);
        } catch (RuntimeException e) {
            MyLogUtils.e("openCamera() failed", e);
            mCamera = null;
            return;
        }
        if (isSurfaceReady) {
            startPreview();
        }
    }

    /**
     * 停止预览并释放摄像头
     */
    public void closeCamera() {
        MyLogUtils.d("closeCamera()");
        if (mCamera == null) {
            return;
        }
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    /**
     * 设置预览框尺寸
     */
    public void resize(int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
        getHolder().setFixedSize(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceReady = true;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera != null) {
            mCamera.stopPreview();
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    private void startPreview() {
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            int width = mViewWidth > 0 ? mViewWidth : getWidth();
            int height = mViewHeight > 0 ? mViewHeight : getHeight();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (width > 0 && height > 0 && sizes != null && !sizes.isEmpty()) {
                Camera.Size size = CamParaUtil.getCloselyPreSize(isPortrait, width, height, sizes);
                if (size != null) {
                    parameters.setPreviewSize(size.width, size.height);
                }
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && CamParaUtil.isSupportedFocusMode(focusModes, Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setParameters(parameters);
            mCamera.setDisplayOrientation(getDisplayOrientation());
            mCamera.setPreviewDisplay(getHolder());
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            MyLogUtils.e("startPreview() failed", e);
        }
    }

    /**
     * 前置摄像头的 id，没有前置时用 0 号，没有摄像头时为 -1
     */
    private static int findCamera() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    /**
     * 按屏幕旋转和摄像头安装角度算出预览的旋转角度（前置摄像头是镜像的）
     */
    private int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int degrees;
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}

package com.miremex.pmlzgj.screenshot;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.miremex.pmlzgj.floatview.FloatBallHelper;
import com.miremex.pmlzgj.floatview.floatpermission.FloatWindowManager;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 截屏：MediaProjection 的一帧画面经 ImageReader 取出，存为 PNG 放进截图文件夹
 */
public class ScreenShot {
    /**
     * 开着悬浮球时截图预览显示的时长
     */
    private static final long PREVIEW_MS = 1500;

    private static volatile ScreenShot instance;

    private Context mContext;
    private WeakReference<Activity> mActivity;
    private HandlerThread mWorkThread;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private ScreenShot() {
    }

    public static ScreenShot getInstance() {
        if (instance == null) {
            synchronized (ScreenShot.class) {
                if (instance == null) {
                    instance = new ScreenShot();
                }
            }
        }
        return instance;
    }

    /**
     * @param context  上下文（只保留 Application）
     * @param activity 用它的窗口取屏幕尺寸，不在时用 Application 的
     */
    public void init(Context context, Activity activity) {
        mContext = context.getApplicationContext();
        mActivity = new WeakReference<>(activity);
    }

    /**
     * 截取一帧屏幕并保存，完成后放掉录屏授权
     */
    public void startScreenShot(MediaProjection mediaProjection) {
        MyLogUtils.d("startScreenShot()");
        if (mediaProjection == null) {
            ToastUtils.showShort("未获取到录屏授权");
            return;
        }
        DisplayMetrics metrics = getScreenMetrics();
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;
        if (mWorkThread == null) {
            mWorkThread = new HandlerThread("ScreenShot");
            mWorkThread.start();
        }
        Handler handler = new Handler(mWorkThread.getLooper());
        final ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        final AtomicBoolean done = new AtomicBoolean(false);
        final VirtualDisplay[] display = new VirtualDisplay[1];
        reader.setOnImageAvailableListener(r -> {
            Image image = r.acquireLatestImage();
            if (image == null || done.getAndSet(true)) {
                if (image != null) {
                    image.close();
                }
                return;
            }
            Bitmap bitmap;
            try {
                bitmap = toBitmap(image, width, height);
            } finally {
                image.close();
                r.setOnImageAvailableListener(null, null);
                if (display[0] != null) {
                    display[0].release();
                }
                r.close();
                mediaProjection.stop();
            }
            File file = save(bitmap);
            mMainHandler.post(() -> onSaved(file, bitmap));
        }, handler);
        // 在同一个线程上建 VirtualDisplay，取到画面时 display[0] 一定已赋值
        handler.post(() -> {
            try {
                // from Android 14 a projection captures only once a callback is registered
                mediaProjection.registerCallback(new MediaProjection.Callback() {
                }, handler);
                display[0] = mediaProjection.createVirtualDisplay("ScreenShot", width, height,
                        metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, handler);
            } catch (RuntimeException e) {
                MyLogUtils.e("startScreenShot() createVirtualDisplay failed", e);
                reader.close();
                mediaProjection.stop();
                mMainHandler.post(() -> ToastUtils.showShort("截图失败"));
            }
        });
    }

    private DisplayMetrics getScreenMetrics() {
        Activity activity = mActivity == null ? null : mActivity.get();
        WindowManager wm = activity != null ? activity.getWindowManager()
                : (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * 一行像素后面可能有对齐用的填充，先按行宽整体拷贝再裁掉
     */
    private static Bitmap toBitmap(Image image, int width, int height) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int pixelStride = plane.getPixelStride();
        int rowPadding = plane.getRowStride() - pixelStride * width;
        Bitmap padded = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
        padded.copyPixelsFromBuffer(buffer);
        if (padded.getWidth() == width) {
            return padded;
        }
        Bitmap bitmap = Bitmap.createBitmap(padded, 0, 0, width, height);
        padded.recycle();
        return bitmap;
    }

    /**
     * 存为 截图文件夹/Screenshot_时间.png
     *
     * @return 保存失败时为 null
     */
    private File save(Bitmap bitmap) {
        File dir = new File(ScreenshotUtil.getScreenshotDir(mContext));
        if (!dir.exists() && !dir.mkdirs()) {
            MyLogUtils.d("save() cannot create " + dir);
            return null;
        }
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        File file = new File(dir, "Screenshot_" + time + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            MyLogUtils.e("save() screenshot failed", e);
            file.delete();
            return null;
        }
    }

    /**
     * 主线程：通知媒体库和截图列表，开着悬浮球时短暂显示截图
     */
    private void onSaved(File file, Bitmap bitmap) {
        if (file == null) {
            bitmap.recycle();
            ToastUtils.showShort("截图保存失败");
            return;
        }
        MyLogUtils.d("onSaved() " + file);
        MediaScannerConnection.scanFile(mContext, new String[]{file.getAbsolutePath()}, null, null);
        ToastUtils.showShort("截图已保存");
        GlobalEventBus.getBus().post(new EventMessage(111));
        if (MMKVUtil.getBoolean("isOpenFloatWindow", false) && FloatWindowManager.getInstance().checkPermission(mContext)) {
            // 预览关闭时 bitmap 随之回收
            FloatBallHelper.getInstance().showDialog(bitmap);
            mMainHandler.postDelayed(() -> FloatBallHelper.getInstance().hideDialog(), PREVIEW_MS);
        } else {
            bitmap.recycle();
        }
    }
}

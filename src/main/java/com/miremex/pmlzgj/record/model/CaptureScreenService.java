package com.miremex.pmlzgj.record.model;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.miremex.pmlzgj.floatview.FloatBallHelper;
import com.miremex.pmlzgj.record.anchor.OpenCameraHelper;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

/**
 * 前台服务：显示常驻通知，并按保存的开关显示或隐藏悬浮球（isOpenFloatWindow）和主播相机预览
 * （isOpenAnchor）。首页、设置页改变开关后再次启动它；首页销毁时停止它。
 */
public class CaptureScreenService extends Service {
    /**
     * 相机预览是否由本服务加上，避免重复 addView
     */
    private boolean isCameraShown = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MyLogUtils.d("CaptureScreenService onStartCommand()");
        startForeground(Notifications.NOTIFICATION_ID, new Notifications(this).getNotification());

        // 悬浮球：show/hide 自己不会重复添加或移除
        if (MMKVUtil.getBoolean("isOpenFloatWindow", false)) {
            FloatBallHelper.getInstance().show();
        } else {
            FloatBallHelper.getInstance().hide();
        }

        // 主播模式：相机预览
        if (MMKVUtil.getBoolean("isOpenAnchor", false)) {
            if (!isCameraShown) {
                OpenCameraHelper.getInstance().initView(getApplicationContext());
                OpenCameraHelper.getInstance().showCamera();
                isCameraShown = true;
            }
        } else {
            hideCamera();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        MyLogUtils.d("CaptureScreenService onDestroy()");
        FloatBallHelper.getInstance().hide();
        hideCamera();
        stopForeground(true);
        super.onDestroy();
    }

    private void hideCamera() {
        if (isCameraShown) {
            OpenCameraHelper.getInstance().hideCamera();
            isCameraShown = false;
        }
    }
}

package com.miremex.pmlzgj.record.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.record.NotificationReceiver;
import com.miremex.pmlzgj.utils.MMKVUtil;

/**
 * 常驻通知栏：layout_notification 上的录屏、截屏、回首页、主播按钮，点击时发出 NotificationReceiver
 * 处理的广播。所有实例共用一个通知 id，CaptureScreenService 用它做前台通知。
 */
public class Notifications {
    public static final int NOTIFICATION_ID = 0x2002;
    private static final String CHANNEL_ID = "record_screen";
    private static final String CHANNEL_NAME = "录屏";

    private final Context mContext;
    private final NotificationManager mNotificationManager;
    /**
     * 按钮状态，初始取保存的状态
     */
    private boolean isRecording;
    private boolean isOpenAnchor;

    public Notifications(Context context) {
        this.mContext = context.getApplicationContext();
        this.mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        this.isRecording = MMKVUtil.getBoolean("isRecording");
        this.isOpenAnchor = MMKVUtil.getBoolean("isOpenAnchor");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * 当前状态的通知
     */
    public Notification getNotification() {
        RemoteViews views = new RemoteViews(mContext.getPackageName(), R.layout.layout_notification);
        views.setImageViewResource(R.id.iv_logo, R.mipmap.ic_launcher);
        views.setTextViewText(R.id.tv_content, isRecording ? "正在录屏，点击按钮停止录制" : "录屏大师正在运行");
        views.setImageViewResource(R.id.iv_pausePlayBtn, isRecording ? R.drawable.ic_float_pause2 : R.drawable.ic_float_record2);
        views.setImageViewResource(R.id.iv_screenshotBtn, R.drawable.float_ss);
        views.setImageViewResource(R.id.iv_goHomeBtn, R.drawable.float_main);
        views.setImageViewResource(R.id.iv_open_anchorBtn,
                isOpenAnchor ? R.drawable.ic_float_anchor_selected2 : R.drawable.ic_float_anchor_normal2);
        views.setOnClickPendingIntent(R.id.iv_pausePlayBtn, broadcast(1, "BroadCastActionRecord"));
        views.setOnClickPendingIntent(R.id.iv_screenshotBtn, broadcast(2, "BroadCastActionScreenshot"));
        views.setOnClickPendingIntent(R.id.iv_goHomeBtn, broadcast(3, "BroadCastActionGoHome"));
        views.setOnClickPendingIntent(R.id.iv_open_anchorBtn, broadcast(4, "BroadCastActionOpenAnchor"));

        return new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCustomContentView(views)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    /**
     * 按录制状态切换录制按钮
     */
    public void changeRecordBtn(boolean isRecording) {
        this.isRecording = isRecording;
        notifyChanged();
    }

    /**
     * 按主播模式切换主播按钮
     */
    public void changeAnchorBtn(boolean isOpenAnchor) {
        this.isOpenAnchor = isOpenAnchor;
        notifyChanged();
    }

    /**
     * 录屏结束：清除通知上的录制状态
     */
    public void clear() {
        changeRecordBtn(false);
    }

    private void notifyChanged() {
        mNotificationManager.notify(NOTIFICATION_ID, getNotification());
    }

    /**
     * 按钮广播直接发给 NotificationReceiver，只送达一次
     */
    private PendingIntent broadcast(int requestCode, String action) {
        Intent intent = new Intent(mContext, NotificationReceiver.class);
        intent.setAction(action);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(mContext, requestCode, intent, flags);
    }
}

/*
 * Coordinates screen recording for a view through one lazily created shared instance: recording()
 * either stops the current ScreenRecorder or, once audio and storage permissions are held, asks
 * the view through IViewRecorderListener to obtain screen-capture consent. The consent result
 * returns through startRecorderResult, which builds encoder configs and a timestamped output file
 * from RecordSetting, creates the recorder and runs a countdown before starting it. init must run
 * first, because every path uses the stored Context and setting source. Recording state is kept
 * both in isRecording and in the persisted "isRecording" MMKV flag, and a recording ends through
 * the button, a "ScreenRecorderSTOP" broadcast or the recorder's own stop callback.
 */
package com.miremex.pmlzgj.record.presenter;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.miremex.pmlzgj.application.MyApplication;
import com.miremex.pmlzgj.record.bean.MyFileInfo;
import com.miremex.pmlzgj.record.constant.RecordVariables;
import com.miremex.pmlzgj.record.model.AudioEncodeConfig;
import com.miremex.pmlzgj.record.model.Notifications;
import com.miremex.pmlzgj.record.model.ScreenRecorder;
import com.miremex.pmlzgj.record.model.VideoEncodeConfig;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.view.activity.MainActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class RecordScreenPresenter {

    /**
     * Supplies the video and audio encoder configs and the output directory used by
     * startRecordByProjection.
     */
    private RecordSetting mSettingPresenter;

    private MediaProjectionManager mMediaProjectionManager;
    private Context mContext;
    /**
     * Non-null from the moment a recorder is created, which is before the countdown, until
     * stopRecorder clears it; recording() uses this to decide between stopping and starting.
     */
    private ScreenRecorder mRecorder;
    private Notifications mNotifications;

    /**
     * Static so it can guard creation of the static instance in getInstance.
     */
    private static Lock mLock = new ReentrantLock();

    /**
     * Volatile so a thread that sees it non-null outside the lock also sees a fully constructed
     * object.
     */
    private static volatile RecordScreenPresenter instance = null;

    /**
     * 录制视频文件
     */
    private File sFile;
    /**
     * 是否正在录制视频中
     */
    private boolean isRecording = false;
    /**
     * 是否允许停止录制（倒计时期间为false）
     */
    private boolean canRecording = true;

    /**
     * Filled with the timestamp, file name and full path of each new recording in
     * startRecordByProjection.
     */
    private MyFileInfo mfileInfo;

    /**
     * 向View暴露的接口
     */
    public static interface IViewRecorderListener {
        /**
         * Called when the view should launch the system screen-capture consent; its result is
         * expected back in startRecorderResult.
         */
        public void requestRecordIntent();

        public void changeRecordingStatus(boolean isRecording);

        public void onStartRecord();

        public void onStopRecorder();

        /**
         * 屏幕录制倒计时开始
         *
         * @param value 参数
         */
        public void countDownOnTick(long value);

        /**
         * 是否展示倒计时布局
         *
         * @param isShow 是否显示
         */
        public void isShowCountDownLayout(boolean isShow);

    }

    ;

    private RecordScreenPresenter() {
    }

    /**
     * 采用单例模式
     *
     * @return RecordScreenPresenter
     */
    public static RecordScreenPresenter getInstance() {
        // Double-checked locking: the unlocked check skips the lock once the instance exists, and
        // the second check inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            mLock.lock();
            try {
                if (instance == null) {
                    instance = new RecordScreenPresenter();
                }
            } finally {
                mLock.unlock();
            }
        }
        return instance;
    }


    /**
     * 录制按钮事件
     */
    public void recording() {
        MyLogUtils.d("recording()");
        // An existing recorder, even one still counting down, makes the button act as stop.
        if (mRecorder != null) {
            stopRecorder();
        } else if (hasPermissions()) {
            // 请求录制屏幕授权
            if (!MMKVUtil.getBoolean("isRecording")) {
                if (mViewRecorderListener != null) {
                    mViewRecorderListener.requestRecordIntent();
                }
            } else {
                ToastUtils.showShort("正在录制");
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 申请录音和存储权限
            requestPermissions();
        }
    }

    /**
     * 是否在录制
     *
     * @param isRecords 是否在录制
     */
    private void changeRecordStatus(boolean isRecords) {
        MyLogUtils.d("changeRecordIcon() recording = " + isRecords);
        if (mViewRecorderListener != null) {
            mViewRecorderListener.changeRecordingStatus(isRecords);
        }
    }


    /**
     * 初始化
     */
    private void init() {
        mNotifications = new Notifications(mContext);
    }

    /**
     * 初始化
     *
     * @param context        上下文
     * @param settingPresent 录制设置
     */
    public void init(Context context, RecordSetting settingPresent) {
        // Must be called before recording() or startRecorderResult, since both rely on mContext
        // and mSettingPresenter.
        this.mContext = context;
        this.mSettingPresenter = settingPresent;
        this.mMediaProjectionManager = (MediaProjectionManager) MyApplication.getInstance().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        this.mNotifications = new Notifications(mContext);
    }

    public void onResume() {
        MyLogUtils.d("onResume()");
        // Re-sends the in-memory state so the view shows the right status after coming back to the
        // foreground.
        changeRecordStatus(isRecording);
    }

    /**
     * 检查权限
     *
     * @return 是否已获得录音和存储权限
     */
    private boolean hasPermissions() {
        MyLogUtils.d("hasPermissions()");
        final PackageManager pm = mContext.getPackageManager();
        final String packageName = mContext.getPackageName();
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so OR-ing the two checks yields 0
        // only when both are granted; for example 0 | -1 gives -1, which counts as not granted.
        final int result = pm.checkPermission(android.Manifest.permission.RECORD_AUDIO, packageName) | pm
                .checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, packageName);
        final boolean res = result == PackageManager.PERMISSION_GRANTED;
        MyLogUtils.d("hasPermissions() result = " + res);
        return res;
    }

    /**
     * 停止录屏
     */
    private void stopRecorder() {
        MyLogUtils.d("stopRecorder()");
        // Set to false during the countdown, so a stop request then is ignored and the recorder is
        // left to start on finish.
        if (!canRecording) {
            return;
        }
        mNotifications.clear();
        if (mRecorder != null) {
            mRecorder.quit();
        }
        // Cleared before the recorder's onStop callback compares mRecorder against itself, so that
        // callback does not run stopRecorder a second time.
        mRecorder = null;

        if (sFile != null) {
            // Asks the media scanner to index the finished file so it appears in media queries.
            MediaScannerConnection.scanFile(mContext, new String[]{sFile.getAbsolutePath()}, null, null);
        }
        isRecording = false;
        MMKVUtil.putBoolean("isRecording", false);
        changeRecordStatus(false);
        if (mViewRecorderListener != null) {
            mViewRecorderListener.onStopRecorder();
        }
    }

    /**
     * 检查申请权限
     */
    private void requestPermissions() {
        MyLogUtils.d("requestPermissions()");
        new AlertDialog.Builder(mContext).setMessage("使用麦克风录制音频和SD卡以保存视频文件").setCancelable(false).setPositiveButton(android.R.string.ok,
                (dialog, id) -> requestAudioPermission()).setNegativeButton(android.R.string.cancel, null).create().show();
    }

    /**
     * 录屏授权结果回调
     *
     * @param resultCode  resultCode
     * @param intentFirst data
     */
    public void startRecorderResult(int resultCode, Intent intentFirst) {
        MyLogUtils.d("startRecorderResult() resultCode = " + resultCode);
        if (mSettingPresenter != null && mMediaProjectionManager != null) {
            // The resultCode and Intent come from the consent activity; a null projection is dealt
            // with inside startRecordByProjection.
            final MediaProjection mediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, intentFirst);
            startRecordByProjection(mediaProjection);
        }
    }

    /**
     * 检查申请权限
     */
    private void requestAudioPermission() {
        MyLogUtils.d("requestAudioPermission()");
        XXPermissions.with(mContext)
                // 申请多个权限
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        MyLogUtils.d("onGranted() isAll = " + all);
                        // Only proceeds when every requested permission was granted; a partial
                        // grant does nothing further.
                        if (all) {
                            if (!MMKVUtil.getBoolean("isRecording")) {
                                if (mViewRecorderListener != null) {
                                    mViewRecorderListener.requestRecordIntent();
                                }
                            } else {
                                ToastUtils.showShort("正在录制");
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        MyLogUtils.d("onDenied() 未授权权限 " + permissions.toString());
                    }
                });
    }

    /**
     * 创建录屏实例
     *
     * @param mediaProjection 传入媒体投影
     * @param video           配置视频参数
     * @param audio           配置音频参数
     * @param output          输出的视频路径
     * @return 录屏视频记录器
     */
    private ScreenRecorder newRecorder(final MediaProjection mediaProjection, final VideoEncodeConfig video,
                                       final AudioEncodeConfig audio, final File output) {
        MyLogUtils.d("newRecorder()");
        final ScreenRecorder r = new ScreenRecorder(video, audio, 1, mediaProjection, output.getAbsolutePath());
        r.setCallback(new ScreenRecorder.Callback() {
            // Holds the first positive presentation timestamp reported through onRecording.
            long startTime = 0;

            @Override
            public void onStop(Throwable error) {
                MyLogUtils.e("ScreenRecorderCallback onStop()", error);
                // 录屏停止
                // unless the app stopped it: its stopRecorder has already run and cleared mRecorder
                if (mRecorder == r) {
                    stopRecorder();
                }
                // A failed recording deletes its partial output; a successful one is announced to
                // the media scanner with a broadcast.
                if (error != null) {
                    error.printStackTrace();
                    output.delete();
                } else {
                    final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).addCategory(Intent.CATEGORY_DEFAULT).setData(
                            Uri.fromFile(output));
                    mContext.sendBroadcast(intent);
                }
            }

            @Override
            public void onStart() {
                MyLogUtils.d("ScreenRecorderCallback onStart()");
                // 录屏开始
            }

            @Override
            public void onRecording(long presentationTimeUs) {
                if (startTime <= 0) {
                    startTime = presentationTimeUs;
                }
            }
        });
        return r;
    }

    private BroadcastReceiver mStopActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            MyLogUtils.d("mStopActionReceiver onReceive()");
            // stopRecorder() clears mRecorder, so keep a reference for the saved path
            final ScreenRecorder recorder = mRecorder;
            if (recorder == null) {
                return;
            }
            // Only this action stops recording, but any delivered intent still goes on to open the
            // saved file.
            if ("ScreenRecorderSTOP".equals(intent.getAction())) {
                stopRecorder();
            }
            final File file = new File(recorder.getSavedPath());
            MyLogUtils.d("mStopActionReceiver onReceive() save file " + file);
            final StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
            try {
                // disable detecting FileUriExposure on public file
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                viewResult(file);
            } finally {
                // Restored in finally so the relaxed policy never outlives the viewResult call,
                // even if it throws.
                StrictMode.setVmPolicy(vmPolicy);
            }
        }

        private void viewResult(final File file) {
            MyLogUtils.d("viewResult()");
            final Intent view = new Intent(Intent.ACTION_VIEW);
            view.addCategory(Intent.CATEGORY_DEFAULT);
            view.setDataAndType(Uri.fromFile(file), "video/avc");
            // Needed because mContext may not be an Activity.
            view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                mContext.startActivity(view);
            } catch (final ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 配置录屏参数
     *
     * @param mediaProjection 媒体投影
     */
    public void startRecordByProjection(MediaProjection mediaProjection) {
        MyLogUtils.d("startRecordByProjection()");
        // Without a projection, the capture data is cleared and MainActivity is opened with the
        // "BroadCastActionRecord" action instead of recording.
        if (mediaProjection == null) {
            ToastUtils.showShort("未获取到录屏授权");
            MyLogUtils.d("startRecordByProjection() media projection is null");
            RecordVariables.captureData = null;
            Intent mainActivityIntent = new Intent(mContext, MainActivity.class);
            mainActivityIntent.setAction("BroadCastActionRecord");
            mContext.startActivity(mainActivityIntent);
            return;
        }
        final VideoEncodeConfig video = mSettingPresenter.createVideoConfig();

        if (video != null) {
            MyLogUtils.d("startRecordByProjection() video = " + video.toString());
        } else {
            MyLogUtils.d("startRecordByProjection() video isNull");
        }
        final AudioEncodeConfig audio = mSettingPresenter.createAudioConfig(); // audio can be null
        if (audio != null) {
            MyLogUtils.d("startRecordByProjection() audio = " + audio.toString());
        } else {
            MyLogUtils.d("startRecordByProjection() audio isNull");
        }
        if (video == null) {
            // Stops the projection just obtained, since no recorder will take ownership of it.
            mediaProjection.stop();
            return;
        }

        mfileInfo = new MyFileInfo();
        final File dir = mSettingPresenter.getSavingDir();
        // cancelRecorder only acts when a recorder already exists; otherwise this returns with no
        // message.
        if (!dir.exists() && !dir.mkdirs()) {
            cancelRecorder();
            return;
        }

        // Locale.US keeps the 14-digit stamp in ASCII digits whatever the device locale, giving
        // names such as S_video followed by those digits and ".mp4".
        String time = (new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
        String nameStr = "S_video" + time + ".mp4";

        String pathStr = dir.getAbsolutePath() + File.separator + nameStr;

        mfileInfo.setTime(time);
        mfileInfo.setName(nameStr);
        mfileInfo.setPath(pathStr);

        sFile = new File(dir, nameStr);
        // Created here but not started; startRecorder starts it once the countdown finishes.
        mRecorder = newRecorder(mediaProjection, video, audio, sFile);
        if (hasPermissions()) {
            // Defaults to 3 seconds when no value has been saved.
            int countDownTime = MMKVUtil.getInt("recordCountdownTime", 3);
            MyLogUtils.i("获取到的倒计时时间为 countDownTime" + countDownTime);
            //创建CountDownTimer对象
            CountDownTimer countDownTimer = new CountDownTimer(((countDownTime + 1) * 1000), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    MyLogUtils.i(">>>>>> " + millisUntilFinished);
                    if (mViewRecorderListener != null) {
                        mViewRecorderListener.countDownOnTick(millisUntilFinished);
                    }
                    // Set on each tick so the stop button stays blocked for the whole countdown.
                    canRecording = false;
                }

                @Override
                public void onFinish() {
                    if (mViewRecorderListener != null) {
                        mViewRecorderListener.isShowCountDownLayout(false);
                    }
                    // Re-enables stopping before startRecorder, so a stop right after the
                    // recording begins is honoured.
                    canRecording = true;
                    startRecorder();
                }
            };
            countDownTimer.start();

            ToastUtils.showShort("录屏时不能使用截图功能");

            if (mViewRecorderListener != null) {
                mViewRecorderListener.isShowCountDownLayout(true);
            }
        } else {
            // Permissions were lost between consent and here, so the recorder just created is
            // stopped with a message.
            cancelRecorder();
        }
    }

    /**
     * 取消录屏
     */
    private void cancelRecorder() {
        MyLogUtils.d("cancelRecorder()");
        if (mRecorder == null) {
            return;
        }
        Toast.makeText(mContext, "没有权限，屏幕录像取消", Toast.LENGTH_SHORT).show();
        stopRecorder();
    }

    /**
     * 视频录制开启
     */
    private void startRecorder() {
        MyLogUtils.d("startRecorder()");
        // Guards against the recorder having been cleared before the countdown finished.
        if (mRecorder == null) {
            return;
        }

        mRecorder.start();

        // 标记录制中并注册停止广播
        MMKVUtil.putBoolean("isRecording", true);
        // From API 33 the export flag is passed, and RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mStopActionReceiver, new IntentFilter("ScreenRecorderSTOP"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mStopActionReceiver, new IntentFilter("ScreenRecorderSTOP"));
        }
        // Set only after start, so onResume and the view report recording only once capture has
        // actually begun.
        isRecording = true;
        changeRecordStatus(true);
        if (mViewRecorderListener != null) {
            mViewRecorderListener.onStartRecord();
        }
    }

    /**
     * 向外部暴露的接口通道
     */
    private IViewRecorderListener mViewRecorderListener;

    /**
     * Replaces any earlier listener; null is accepted, and every call site checks for it.
     */
    public void setViewRecorderListener(IViewRecorderListener v) {
        this.mViewRecorderListener = v;
    }

    public Notifications getNotifications() {
        return mNotifications;
    }

    public MediaProjectionManager getMediaProjectionManager() {
        return mMediaProjectionManager;
    }

}

package com.miremex.pmlzgj.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.rxjava.rxlife.RxLife;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.application.MyApplication;
import com.miremex.pmlzgj.banner.ImageAdapter;
import com.miremex.pmlzgj.base.BaseFragment;
import com.miremex.pmlzgj.databinding.DialogCountdownTimeBinding;
import com.miremex.pmlzgj.databinding.FragmentMainHomeBinding;
import com.miremex.pmlzgj.floatview.FloatBallHelper;
import com.miremex.pmlzgj.record.NotificationReceiver;
import com.miremex.pmlzgj.record.anchor.OpenCameraHelper;
import com.miremex.pmlzgj.record.constant.RecordVariables;
import com.miremex.pmlzgj.record.model.CaptureScreenService;
import com.miremex.pmlzgj.record.presenter.RecordScreenPresenter;
import com.miremex.pmlzgj.record.presenter.RecordSetting;
import com.miremex.pmlzgj.screenshot.ScreenShot;
import com.miremex.pmlzgj.utils.AppUtils;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.utils.SpInfo;
import com.miremex.pmlzgj.utils.activityresult.ListenActivityProviders;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.view.activity.LoginActivity;
import com.miremex.pmlzgj.view.activity.MainActivity;
import com.miremex.pmlzgj.view.custom.CustomLayoutDialog;
import com.miremex.pmlzgj.vip.activity.VipInfoActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab built on a view binding supplied by initBinding; mViewBinding is used by every UI
 * method below.
 */
public class HomeFragment extends BaseFragment<FragmentMainHomeBinding> {
    private List<Integer> bannerData = new ArrayList<>();
    private ImageAdapter mImageAdapter;
    private CustomLayoutDialog mCountdownTimeDialog;
    /**
     * In-memory copy of the "openAudio" flag, toggled by the voice switch and reloaded in
     * showSetting.
     */
    private boolean isOpenVoice;
    /**
     * In-memory copy of "isOpenFloatWindow"; it decides whether a tap on the float switch asks for
     * overlay permission or closes the window.
     */
    boolean isOpenFloat;//悬浮窗标识
    private RecordSetting mRecordSettingPresenter;
    private NotificationReceiver mNotificationReceiver;// 广播接收器
    private DialogCountdownTimeBinding dialogViewBinding;
    /**
     * Quality labels: index 0 is the fallback label, and indexes 1 to 3 match the stored
     * pictureQuality values 0 to 2, shifted by one.
     */
    private String qualityTypes[] = {"默认", "标清", "高清", "超清"};
    /**
     * Label for the current stored quality, recomputed in initView and showSetting.
     */
    String setting;


    /**
     * Creates the fragment with an empty arguments bundle; no arguments are read back.
     */
    public static HomeFragment newInstance() {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }
    /**
     * Turns a stored pictureQuality into its label by adding one to the index: 0 gives
     * qualityTypes[1], 2 gives qualityTypes[3], and -1 (nothing stored) or any other value falls
     * through to qualityTypes[0].
     */
    private String getQualityStr(int key) {
        switch (key) {
            case 0:
                return qualityTypes[1];
            case 1:
                return qualityTypes[2];
            case 2:
                return qualityTypes[3];
        }
        return qualityTypes[0];
    }

    @Override
    protected FragmentMainHomeBinding initBinding() {
        return FragmentMainHomeBinding.inflate(LayoutInflater.from(getContext()));
    }


    @Override
    public void initView() {
        MyLogUtils.i("initView()");

        // Read before the activity check, so the label is set even when the rest of initView is
        // skipped; an unset key yields -1 and so the fallback label.
        setting = getQualityStr(MMKVUtil.getInt("pictureQuality", -1));
        // Everything below needs a host activity; without one the receiver, presenter and dialog
        // are not created.
        if(getActivity() == null)return;
        initBroadcast();
        // The spacer at the top takes the exact status-bar height so the content below starts
        // under the system bar.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(this));
        mViewBinding.viewStatusBarSpace.setLayoutParams(params);
        // The settings presenter has to exist before RecordScreenPresenter.init, which receives
        // it, and before any click handler calls onOrientationChanged on it.
        mRecordSettingPresenter = new RecordSetting(requireContext());
        initBanner();
        initDialog();
        RecordScreenPresenter.getInstance().init(requireContext(), mRecordSettingPresenter);
        // Registers the callbacks below so start, countdown, stop and status changes reach this
        // fragment.
        RecordScreenPresenter.getInstance().setViewRecorderListener(mViewRecorderListener);
        mViewBinding.incHorizontalRecord.getRoot().setBackgroundResource(R.drawable.ic_home_horizontal_bg);
        mViewBinding.incVerticalRecord.getRoot().setBackgroundResource(R.drawable.ic_home_vertical_bg);
        mViewBinding.incVerticalRecord.tvOrientationRecBtn.setText("竖屏录制");
        mViewBinding.incHorizontalRecord.tvOrientationRecBtn.setText("横屏录制");
        Drawable drawable = MyUiUtils.getDrawable(R.drawable.ic_home_portrait);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the icon would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mViewBinding.incVerticalRecord.tvOrientationRecBtn.setCompoundDrawables(drawable, null, null, null);

        //头部开关都未开启时隐藏头像
        if (!AppUtils.isSwtOpen("M0700563") && !AppUtils.isSwtOpen("M0700564"))
            mViewBinding.ivUseHead.setVisibility(View.INVISIBLE);
        //录制设置
        setRecordSetting();
    }



    /**
     * Fills the banner with two local images, then applies timing: 8000 ms between slides and 3500
     * ms per scroll unless remote switches give other values.
     */
    private void initBanner() {
        bannerData.add(R.drawable.ic_home_banner_1);
        bannerData.add(R.drawable.ic_home_banner_2);
        mViewBinding.ivBanner.setLoopTime(3000);
        mImageAdapter = new ImageAdapter(requireContext(), bannerData);
        mViewBinding.ivBanner.setAdapter(mImageAdapter).addBannerLifecycleObserver(this);
        mViewBinding.ivBanner.setLoopTime(8000);
        mViewBinding.ivBanner.setScrollTime(3500);

        // Remote switch entries can override timing: val1 of "Slide-Interval" becomes the loop
        // time and val1 of "Slide-Speed" the scroll time; if a code appears twice, the last entry
        // wins.
        if(DataSaveUtils.getInstance().getSwt() != null && DataSaveUtils.getInstance().getSwt().size() > 0){
            for (Swt swt: DataSaveUtils.getInstance().getSwt()){
                if(swt.getCode().equals("Slide-Interval")){
                    mViewBinding.ivBanner.setLoopTime(swt.getVal1());
                }
                if(swt.getCode().equals("Slide-Speed")){
                    mViewBinding.ivBanner.setScrollTime(swt.getVal1());
                }
            }
        }
    }


    /**
     * Registers one NotificationReceiver for the record, screenshot, go-home and open-anchor
     * actions; onDestroy unregisters it, so this must run once per fragment instance.
     */
    private void initBroadcast() {
        mNotificationReceiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BroadCastActionRecord");//视频录屏
        intentFilter.addAction("BroadCastActionScreenshot");//截屏
        intentFilter.addAction("BroadCastActionGoHome");//跳转首页
        intentFilter.addAction("BroadCastActionOpenAnchor");
        // ContextCompat.registerReceiver is not in the AndroidX core this app builds with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later the receiver is registered as not exported, so only broadcasts
            // from this app reach it.
            requireContext().registerReceiver(mNotificationReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(mNotificationReceiver, intentFilter);
        }
    }
    /**
     * Builds the countdown dialog once and keeps its binding, so countDownOnTick can write into
     * countdownText and isShowCountDownLayout can show or dismiss the same dialog.
     */
    private void initDialog() {
        mCountdownTimeDialog = new CustomLayoutDialog(requireContext());
        dialogViewBinding = DialogCountdownTimeBinding.inflate(LayoutInflater.from(requireContext()));
        mCountdownTimeDialog.setContentView(dialogViewBinding.getRoot());
        LayoutParams layoutParams = mCountdownTimeDialog.getWindow().getAttributes();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.MATCH_PARENT;
        // The window is set to match the parent in both directions, so the countdown covers the
        // whole screen.
        mCountdownTimeDialog.getWindow().setLayout(layoutParams.width, layoutParams.height);
    }

    @Override
    public void initListener() {
        //vip过期
        mViewBinding.viewVipOver.setOnClickListener(v -> {
            openActivity(VipInfoActivity.class);
        });

        //头像点击
        mViewBinding.ivUseHead.setOnClickListener(view -> intoUserInfoActivity());
        //竖屏录制
        mViewBinding.incVerticalRecord.clConLayout.setOnClickListener(view -> {
            mRecordSettingPresenter.onOrientationChanged(Configuration.ORIENTATION_PORTRAIT, "Portrait");
            recording();
        });
        //横屏录制
        mViewBinding.incHorizontalRecord.clConLayout.setOnClickListener(view -> {
            mRecordSettingPresenter.onOrientationChanged(Configuration.ORIENTATION_LANDSCAPE, "Landscape");
            recording();
        });
        //悬浮窗开关
        mViewBinding.ivFloatSwitch.setOnClickListener(view -> {
            // Overlay permission is requested only when switching the window on; switching it off
            // needs no permission.
            if (!isOpenFloat) {
                //检查是否获取悬浮窗权限
                XXPermissions.with(this)
                        .permission(Permission.SYSTEM_ALERT_WINDOW)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    isOpenFloat = true;
                                    // The flag is saved before startService so the stored value is
                                    // already updated when the service starts.
                                    MMKVUtil.putBoolean("isOpenFloatWindow", isOpenFloat);
                                    mViewBinding.ivFloatSwitch.setImageResource(R.drawable.ic_check_selected2);
                                    startService();
                                } else {
                                    showToast("获取悬浮窗权限失败");
                                }
                            }
                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                showToast("授权失败无法开启悬浮窗");
                            }
                        });
            } else {
                closeFloatWindow();
            }
        });
        //声音开关
        mViewBinding.ivVoiceSwitch.setOnClickListener(view -> {
            // Each tap flips the flag and saves it; the icon follows the new value.
            isOpenVoice = !isOpenVoice;
            MMKVUtil.putBoolean("openAudio", isOpenVoice);
            mViewBinding.ivVoiceSwitch.setImageResource(isOpenVoice ? R.drawable.ic_check_selected2 : R.drawable.ic_check_normal2);
        });
        //录制开关
        mViewBinding.cvRecording.setOnClickListener(view -> {
            // The bottom record button picks portrait when vRecord is checked and landscape
            // otherwise, then runs the same recording() toggle.
            if(mViewBinding.vRecord.isChecked()){
                mRecordSettingPresenter.onOrientationChanged(Configuration.ORIENTATION_PORTRAIT, "Portrait");
            }else{
                mRecordSettingPresenter.onOrientationChanged(Configuration.ORIENTATION_LANDSCAPE, "Landscape");
            }
            recording();
        });
    }

    @Override
    public void initData() {
        // Clears the recording and anchor flags so each new fragment starts idle, then sets up the
        // float ball and screenshot helpers with this context.
        MMKVUtil.putBoolean("isRecording", false);
        MMKVUtil.putBoolean("isOpenAnchor", false);
        FloatBallHelper.getInstance().init(requireContext(), true);
        ScreenShot.getInstance().init(requireContext(), getActivity());

        // After the service starts, the capture consent is requested in advance when the device is
        // below API 23 or CommonUtils.checkMultilePermission returns false for RECORD_AUDIO and
        // WRITE_EXTERNAL_STORAGE.
        startService();
        //启动服务后再开始获取令牌
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !CommonUtils.checkMultilePermission(requireContext(), new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}))
            getCaptureTokenData();

    }

    
    /**
     * Waits one second, then on the main thread launches the system screen-capture consent with
     * request code 201 and stores the returned intent in RecordVariables.captureData whatever the
     * result code; the chain is bound to the fragment through RxLife.
     */
    private void getCaptureTokenData() {
        try {
            // The try/catch only covers building the chain; errors raised during delivery go to
            // the subscriber's error lambda.
            Flowable.just("")
                    .delay(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(o -> {
                        MediaProjectionManager projectionManager = getProjectionManager();
                        if (projectionManager == null)
                            return;
                        ListenActivityProviders
                                .listenActivityResult(requireActivity())
                                .startActivity(projectionManager.createScreenCaptureIntent()
                                        , 201
                                        , (resultCode, intent) -> RecordVariables.captureData = intent);
                    }, throwable -> MyLogUtils.e("请求录屏token出错", throwable));
        } catch (Exception e) {
            MyLogUtils.e("请求录屏token出错", e);
        }

    }

    /**
     * Reverse of the grant path in the float switch: clears and saves the flag, resets the icon
     * and starts the service again with the new value stored.
     */
    private void closeFloatWindow() {
        isOpenFloat = false;
        MMKVUtil.putBoolean("isOpenFloatWindow", false);
        mViewBinding.ivFloatSwitch.setImageResource(R.drawable.ic_check_normal2);
        startService();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        showSetting();
    }

    /**
     * Loads the stored settings into the views. A fresh install reads -1, writes 0 and checks the
     * standard-quality radio. Checking a radio fires the group listener, so setRecordParm runs
     * again: if quality 1 is stored but the user no longer qualifies, setRecordParm checks the
     * standard radio instead, shows the VIP dialog and the nested listener call stores 0.
     */
    public void showSetting() {
        if(MMKVUtil.getInt("pictureQuality", -1) == -1){
            MMKVUtil.putInt("pictureQuality", 0);
        }
        int quality = MMKVUtil.getInt("pictureQuality", -1);
        setting = getQualityStr(quality);
        isOpenFloat = MMKVUtil.getBoolean("isOpenFloatWindow", false);
        mViewBinding.ivFloatSwitch.setImageResource(isOpenFloat ? R.drawable.ic_check_selected2 : R.drawable.ic_check_normal2);
        // Read with the single-argument getter, so its default for a missing key applies.
        isOpenVoice = MMKVUtil.getBoolean("openAudio");
        mViewBinding.ivVoiceSwitch.setImageResource(isOpenVoice ? R.drawable.ic_check_selected2 : R.drawable.ic_check_normal2);
        mViewBinding.incVerticalRecord.tvOrientationRecBtn.setText("竖屏录制");
        mViewBinding.incHorizontalRecord.tvOrientationRecBtn.setText("横屏录制");

        if(quality == 0){
            mViewBinding.biaoqing.setChecked(true);
        }else if( quality ==1){
            mViewBinding.gaoqing.setChecked(true);
        }else if( quality ==2){
            mViewBinding.chaoqing.setChecked(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        showSetting();
    }




    // 录屏变化的回调
    private RecordScreenPresenter.IViewRecorderListener mViewRecorderListener = new RecordScreenPresenter.IViewRecorderListener() {
        // 开始录制
        @Override
        public void onStartRecord() {
            // Each callback wraps its work in a one-item Observable observed on the main thread,
            // because it touches views; RxLife ties the subscription to this fragment.
            Observable
                    .just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(HomeFragment.this))
                    .subscribe(ignore -> {
                        // 开始录屏后启动计时器、并且将activity移动到后台
                        mViewBinding.viewChronometer.setBase(SystemClock.elapsedRealtime());
                        // The chronometer counts from the moment recording starts.
                        mViewBinding.viewChronometer.start();
                        // Sends the whole task to the background, leaving the screen to whatever
                        // the user wants recorded.
                        requireActivity().moveTaskToBack(true);
                    }, throwable -> {
                        showToast("开始录屏出错，已停止录屏");
                        MyLogUtils.e("onStartRecord() error", throwable);
                    });
        }

        // 请求录制权限
        @Override
        public void requestRecordIntent() {
            // With no cached consent the system prompt is shown with request code 1998, which
            // starts recording from the result; otherwise the cached intent is turned into a
            // projection right away.
            if (RecordVariables.captureData == null) {
                requestPermissionIntent(1998); // 请求权限
            } else {
                MediaProjectionManager mMediaProjectionManager = getProjectionManager();
                // The cached intent is reused with RESULT_OK, since only successful results are
                // turned into projections in requestPermissionIntent.
                MediaProjection mediaProjection = mMediaProjectionManager.getMediaProjection(Activity.RESULT_OK, RecordVariables.captureData);
                RecordScreenPresenter.getInstance().startRecordByProjection(mediaProjection);
            }
        }

        // 录制倒计时回调
        @Override
        public void countDownOnTick(long millUntilFinish) {
            Observable
                    .just(millUntilFinish)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(HomeFragment.this))
                    .subscribe(mill -> {
                        // Integer division shows whole seconds left, for example 2999 ms shows
                        // "2".
                        dialogViewBinding.countdownText.setText(mill / 1000 + "");
                    }, throwable -> {
                        showToast("倒计时出错，已停止录屏");
                        MyLogUtils.e("countDownOnTick() error", throwable);
                    });
        }

        // 是否显示倒计时弹窗
        @Override
        public void isShowCountDownLayout(boolean isShow) {
            Observable
                    .just(isShow)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(HomeFragment.this))
                    .subscribe(s -> {
                        // The dialog is created in initDialog, which does not run when initView
                        // returns early without an activity.
                        if (mCountdownTimeDialog == null) {
                            return;
                        }
                        MyLogUtils.d("countdownDialog is not null");
                        if (s) {
                            mCountdownTimeDialog.show();
                        } else {
                            mCountdownTimeDialog.dismiss();
                        }
                    }, throwable -> {
                        showToast("倒计时弹窗切换出错，已停止录屏");
                        MyLogUtils.e("isShowCountDownLayout() error", throwable);
                    });
        }

        // 停止录制
        @Override
        public void onStopRecorder() {
            // Runs on the main thread: posts message type 110 on the global bus, shows a
            // completion toast, switches MainActivity to another tab, resets the chronometer and
            // clears the recording flag.
            Observable
                    .just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(HomeFragment.this))
                    .subscribe(ignore -> {
                        GlobalEventBus.getBus().post(new EventMessage(110));
                        ToastUtils.showShort("录屏完成，请到视频列表查看");
                        ((MainActivity) getActivity()).switchScond();

                        // 将录屏计时器停止并清空，录屏状态改变
                        mViewBinding.viewChronometer.stop();
                        // Resetting the base after stop makes the chronometer read zero for the
                        // next recording.
                        mViewBinding.viewChronometer.setBase(SystemClock.elapsedRealtime());
                        // Clearing this flag lets screenCapture work again; it refuses while
                        // "isRecording" is true.
                        MMKVUtil.putBoolean("isRecording", false);
                    }, throwable -> {
                        showToast("停止录屏出错，已停止");
                        MyLogUtils.e("onStopRecorder() error", throwable);
                    });

        }

        @Override
        public void changeRecordingStatus(boolean isRecording) {
            // Updates the bottom status text, icons and colour for the new state, and hides the
            // three quality radios while recording so quality cannot change during a recording.
            Observable
                    .just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(HomeFragment.this))
                    .subscribe(ignore -> {
                        // 录屏状态变化:底部状态、画质选项、悬浮球、通知栏
                        mViewBinding.tvStart.setText(isRecording ? "录制中..." : MyUiUtils.getString(R.string.start_recording));
                        mViewBinding.ivRecordStatus.setText(MyUiUtils.getString(isRecording ? R.string.stop_recording : R.string.start_recording));
                        if(isRecording){
                            mViewBinding.ivRecordIcon.setVisibility(View.INVISIBLE);
                            mViewBinding.ivRecordIcon2.setVisibility(View.VISIBLE);
                            mViewBinding.ivRecordStatus.setTextColor(Color.parseColor("#ff5a71"));
                        }else{
                            mViewBinding.ivRecordIcon.setVisibility(View.VISIBLE);
                            mViewBinding.ivRecordIcon2.setVisibility(View.INVISIBLE);
                            mViewBinding.ivRecordStatus.setTextColor(Color.parseColor("#00aaef"));
                        }

                        if(isRecording){
                            mViewBinding.biaoqing.setVisibility(View.GONE);
                            mViewBinding.gaoqing.setVisibility(View.GONE);
                            mViewBinding.chaoqing.setVisibility(View.GONE);
                        }else{
                            mViewBinding.biaoqing.setVisibility(View.VISIBLE);
                            mViewBinding.gaoqing.setVisibility(View.VISIBLE);
                            mViewBinding.chaoqing.setVisibility(View.VISIBLE);
                        }

                        // Passes the same state on to the float ball and the notification, and
                        // ends anchor mode once recording stops.
                        switchRecordView(isRecording);
                    }, throwable -> {
                        showToast("状态变更出错，已停止录屏");
                        MyLogUtils.e("changeRecordingStatus() error", throwable);
                    });
        }
    };

    /**
     * 录屏相关UI
     *
     * @param isRecording 录屏状态
     */
    private void switchRecordView(boolean isRecording) {
        // Keeps the float-ball and notification buttons in step with the recording state shown on
        // this screen.
        FloatBallHelper.getInstance().changeRecording(isRecording);
        RecordScreenPresenter.getInstance().getNotifications().changeRecordBtn(isRecording);
        if (!isRecording) { // 录屏结束关闭主播模式
            closeAnchor();
        }
    }

    /**
     * Uses startForegroundService from API 26 on and startService before that; it is called again
     * after float and anchor changes as well as at startup.
     */
    final void startService() {
        MyLogUtils.d("startService()");
        Intent intent = new Intent(requireContext(), CaptureScreenService.class);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ){
            requireContext().startForegroundService(intent);
        }else{
            requireContext().startService(intent);
        }
    }

    /**
     * Delegates to the presenter's recording(), which every record button, event and broadcast
     * path goes through.
     */
    public void recording() {
        RecordScreenPresenter.getInstance().recording();
    }

    /**
     * Shows the system capture consent and, on RESULT_OK with data, turns it into a
     * MediaProjection for recording (1998) or a screenshot (1999); any other type only stores the
     * result.
     */
    public void requestPermissionIntent(int type) {
        MyLogUtils.d("requestPermissionIntent() reqCode = " + type);
        MediaProjectionManager mMediaProjectionManager = getProjectionManager();
        if (mMediaProjectionManager == null) return;
        ListenActivityProviders.listenActivityResult(requireActivity())
                .startActivity(mMediaProjectionManager.createScreenCaptureIntent(), type, (resultCode, intent) -> {
                    MyLogUtils.d("requestPermissionIntent onActivityResult() reqCode = " + type);
                    // captureData is overwritten with whatever comes back, including null, before
                    // the result code is checked.
                    RecordVariables.captureData = intent;
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        MediaProjection mediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, intent);
                        switch (type) {
                            case 1998: // 录屏
                                RecordScreenPresenter.getInstance().startRecordByProjection(mediaProjection);
                                break;
                            case 1999: // 截屏
                                ScreenShot.getInstance().startScreenShot(mediaProjection);
                                break;
                        }
                    }
                });
    }

    /**
     * 进入个人中心
     */
    private void intoUserInfoActivity() {
        // Opens the VIP page only when a user id is stored and cached user info exists; otherwise
        // it goes to login.
        if (CommonUtils.isNotEmptyString(Utils.getUserId()) && SpInfo.getUserInfo() != null){
            startActivity(new Intent(getActivity(), VipInfoActivity.class));
        }else{
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandler(EventMessage msg) {
        MyLogUtils.d("收到事件 msgType = " + msg.getMsgType());
        switch (msg.getMsgType()) {
            case 2002:
                //录制竖屏
                mRecordSettingPresenter.onOrientationChanged(Configuration.ORIENTATION_PORTRAIT, "Portrait");
                recording();
                break;
            case 2003://截屏
                screenCapture();
                break;
            case 2004://返回首页
                openHome();
                break;
            case 2005:// 开启主播模式
                // Anchor mode needs camera and storage permissions; when all are granted the
                // camera helper is set up with the application context and the anchor state is
                // toggled.
                XXPermissions.with(this)
                        .permission(Permission.CAMERA)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if(allGranted){
                                    OpenCameraHelper.getInstance().initView(requireContext().getApplicationContext());
                                    changeAnchorStatus();
                                }
                            }
                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                showToast("您已经拒绝授权，无法开启主播模式");
                            }
                        });

                break;
            case 2006:
                // Brings the app to the front before starting portrait recording.
                openHome();
                //录制竖屏
                mRecordSettingPresenter.onOrientationChanged(Configuration.ORIENTATION_PORTRAIT, "Portrait");
                recording();
                break;
        }
    }

    /**
     * Taken from the application rather than the fragment, so it does not depend on the fragment
     * being attached.
     */
    private MediaProjectionManager getProjectionManager() {
        return (MediaProjectionManager) MyApplication.getInstance().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requireContext().unregisterReceiver(mNotificationReceiver); // 退出时注销监听广播
        requireContext().stopService(new Intent(requireContext(), CaptureScreenService.class));

    }

    /**
     * 截屏
     */
    public void screenCapture() {
        MyLogUtils.d("screenCapture()");
        if (MMKVUtil.getBoolean("isRecording")) {
            ToastUtils.showShort("正在录屏，不能使用截屏功能");
            return;
        }
        if (RecordVariables.captureData == null) {
            requestPermissionIntent(1999);
        } else {
            MediaProjectionManager mMediaProjectionManager = getProjectionManager();
            // Same reuse of the cached consent intent with RESULT_OK as in requestRecordIntent.
            MediaProjection mediaProjection = mMediaProjectionManager.getMediaProjection(Activity.RESULT_OK, RecordVariables.captureData);
            ScreenShot.getInstance().startScreenShot(mediaProjection);
        }
    }

    /**
     * Starts the capture service as a foreground service with the request code, result code and
     * result intent as extras; startForegroundService requires API 26.
     */
    private void startForegroundServer(int reqCode, int code, Intent data) {
        Intent serviceIntent = new Intent(requireContext(), CaptureScreenService.class);
        serviceIntent.putExtra("serviceRequestCode", reqCode);
        serviceIntent.putExtra("serviceCode", code);
        serviceIntent.putExtra("serviceData", data);
        requireContext().startForegroundService(serviceIntent);
    }

    /**
     * Toggles anchor mode from the stored flag rather than from any field, so the float ball,
     * notification and this screen all see the same state.
     */
    public void changeAnchorStatus() {
        MyLogUtils.d("changeAnchorStatus()");
        if (MMKVUtil.getBoolean("isOpenAnchor")) {
            closeAnchor();
        } else {
            openAnchor();
        }
    }

    /**
     * Saves the flag before restarting the service, then updates the float-ball icon and the
     * notification button.
     */
    public void openAnchor() {
        MMKVUtil.putBoolean("isOpenAnchor", true);
        startService();
        FloatBallHelper.getInstance().changeAnchorIcon(true);
        RecordScreenPresenter.getInstance().getNotifications().changeAnchorBtn(true);
    }

    /**
     * 返回首页，将本应用的任务移到前台并拉起首页
     */
    private void openHome() {
        MyLogUtils.d("openHome()");
        ActivityManager activityManager = (ActivityManager)requireContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : taskInfos) {
            if (task.topActivity.getPackageName().equals(requireContext().getPackageName())) {
                activityManager.moveTaskToFront(task.id, 0);
                break;
            }
        }
        Intent intent = new Intent(requireContext(), MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(requireContext(), 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }

    }


    private void setRecordParm(String qualityLabel) {
        String viplevel = DataSaveUtils.getInstance().getVip().getViplevel();
        // Stays -1 for a label not handled in the switch below, and that -1 is what gets stored.
        int pictureQuality = -1;//0标清/低清，1=高清，2=超清,
        boolean userLogins = Utils.isNotEmpty(Utils.getUserId());
        // Higher qualities need a logged-in user with a VIP level other than "0", "-1" or empty.
        // For example, "超清" with level "2" stores 2; with level "0" the standard radio is checked
        // instead, the VIP dialog opens and the method returns without storing 2.
        if ("高清".equals(qualityLabel) || "超清".equals(qualityLabel)) {
            //需要判断是否vip0，免费vip，
            if (!userLogins){
                //未登录时恢复为标清
                mViewBinding.biaoqing.setChecked(true);
                showToast("您当前Vip等级无法进行此设置，请升级后再来");
                CommonUtils.showOpenVipDialogNofinish(getActivity());
                return;
            }
            if ("0".equals(viplevel) || "-1".equals(viplevel) || "".equals(viplevel)) {
                //恢复为标清
                mViewBinding.biaoqing.setChecked(true);
                showToast("您当前Vip等级无法进行此设置，请升级后再来");
                CommonUtils.showOpenVipDialogNofinish(getActivity());
                return;
            }
        }
        switch (qualityLabel) {
            case "标清":
                pictureQuality = 0;
                break;
            case "高清":
                pictureQuality = 1;
                break;
            case "超清":
                pictureQuality = 2;
                break;
        }
        MMKVUtil.putInt("pictureQuality", pictureQuality);
    }

    /**
     * Clears the anchor flag, restarts the capture service, stops OpenCameraHelper as a service
     * and resets the float-ball and notification anchor buttons.
     */
    public void closeAnchor() {
        MyLogUtils.d("closeAnchor()");
        MMKVUtil.putBoolean("isOpenAnchor", false);
        startService();
        Intent intent = new Intent(requireContext(), OpenCameraHelper.class);
        requireContext().stopService(intent);
        FloatBallHelper.getInstance().changeAnchorIcon(false);
        RecordScreenPresenter.getInstance().getNotifications().changeAnchorBtn(false);
    }

    private void setRecordSetting() {
        // Maps the checked radio id to its label; the default branch also covers a cleared group,
        // which reports -1.
        mViewBinding.recordSetting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.biaoqing:
                        setRecordParm("标清");
                        break;
                    case R.id.gaoqing:
                        setRecordParm("高清");
                        break;
                    case R.id.chaoqing:
                        setRecordParm("超清");
                        break;
                    default:
                        break;

                }

            }
        });
    }

    public void onRadioButtonClicked(View view) {

    }
}

/*
 * Hosts the home screen for screen recording, where the user picks orientation, quality, audio and
 * a floating control, then starts recording, screenshots and an anchor camera mode. initView
 * registers the notification broadcast receiver, builds the countdown dialog and hands a recorder
 * listener to the shared RecordScreenPresenter singleton. initListener wires the buttons, and
 * initData restores stored flags and requests a screen-capture token. Settings live in MMKV under
 * keys such as pictureQuality, openAudio, isOpenFloatWindow, isRecording and isOpenAnchor, and are
 * re-read on resume and when the fragment is shown again. Recorder callbacks and EventMessage
 * codes from notifications feed back into the same record, screenshot and anchor paths, each
 * hopping to the main thread before touching views.
 */
package com.miremex.pmlzgj.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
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
import com.miremex.pmlzgj.databinding.FragmentMainHomeLp101Binding;
import com.miremex.pmlzgj.floatview.FloatBallHelper;
import com.miremex.pmlzgj.protocol.PermissionDialog;
import com.miremex.pmlzgj.protocol.SelectDefinDialog;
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
import com.miremex.pmlzgj.view.activity.NewSettingActivity;
import com.miremex.pmlzgj.view.custom.CustomLayoutDialog;
import com.miremex.pmlzgj.vip.activity.VipInfoActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//LP版本 首页

public class HomeNewFragment extends BaseFragment<FragmentMainHomeLp101Binding> {

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; newInstance
     * attaches an empty arguments bundle, so nothing is read from arguments.
     */
    public HomeNewFragment(){}
    public static HomeNewFragment newInstance(){
        HomeNewFragment fragment = new HomeNewFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Assigned from the binding in initData; changeStatus calls setChecked on it, so changeStatus,
     * and with it onResume and the dismiss callbacks of the permission dialogs, depends on
     * initData having run first.
     */
    private Switch openAudio;
    /**
     * Display labels for quality; index 0 is the fallback, and getQualityStr shifts the stored
     * quality codes 0, 1 and 2 up by one into indexes 1, 2 and 3.
     */
    private String[] qualityTypes = {"默认", "标清", "高清", "超清"};

    /**
     * Static, so every instance of this fragment shares one float-window flag; it mirrors the
     * stored isOpenFloatWindow value and is reloaded from storage in showSetting, changeStatus and
     * initData.
     */
    public static boolean isOpenFloat;
    private boolean isOpenVoice;

    /**
     * Built once in initDialog; isShowCountDownLayout shows or dismisses it, and countDownOnTick
     * writes the remaining seconds into the countdownText of dialogViewBinding.
     */
    private CustomLayoutDialog mCountdownTimeDialog;
    private DialogCountdownTimeBinding dialogViewBinding;

    // 广播接收者, 接收通知栏的点击事件
    private NotificationReceiver mNotificationReceiver;

    //录屏设置工具类
    private RecordSetting mRecordSettingPresenter;

    /**
     * Static time in milliseconds of the last accepted getCaptureTokenData call; it starts at 0,
     * so on a normal clock the first call passes the 3000 ms gap check.
     */
    public static long currentTime;

    //轮播图资源
    private ImageAdapter mImageAdapter;


    private long mRecordTime;

    /**
     * Maps a stored quality code to its label: 0 gives index 1, 1 gives index 2, 2 gives index 3,
     * and anything else, including the -1 used when nothing is stored, gives index 0.
     */
    private String getQualityStr(int type){
        switch (type){
            case 0:
                return qualityTypes[1];
            case 1:
                return qualityTypes[2];
            case 2:
                return qualityTypes[3];
            default:
                return qualityTypes[0];
        }
    }
    /**
     * Label of the current quality, refreshed by initView and showSetting from the stored
     * pictureQuality value.
     */
    String setting;
    @Override
    public void initView() {
        MyLogUtils.i("initView()");
        // Reading with a default of -1 means a fresh install falls into the default branch of
        // getQualityStr and gets the fallback label.
        setting = getQualityStr(MMKVUtil.getInt("pictureQuality",-1));

        // Everything below needs a host activity or context, so without one the receiver is not
        // registered and the presenter is not set up.
        if (getActivity()==null){
            return;
        }
        initBroadcast();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        // Created before the presenter init below because it is passed into it, and it is kept in
        // a field so the click handlers and the event handler can change the orientation later.
        mRecordSettingPresenter = new RecordSetting(requireContext());
        initBanner();
        initDialog();

        // The presenter is a process-wide singleton, so init and the listener are replaced on
        // every initView; recorder events are routed through mViewRecorderListener into this
        // fragment's views.
        RecordScreenPresenter.getInstance().init(requireContext(), mRecordSettingPresenter);
        RecordScreenPresenter.getInstance().setViewRecorderListener(mViewRecorderListener);

        Drawable drawableLeft_bt = MyUiUtils.getDrawable(R.drawable.ic_home_portrait);
        drawableLeft_bt.setBounds(0, 0, drawableLeft_bt.getMinimumWidth(), drawableLeft_bt.getMinimumHeight());

        if(!AppUtils.isSwtOpen("M0700563")){
            AppUtils.isSwtOpen("M0700564");
        }
        setRecordSetting();
    }

    @Override
    protected FragmentMainHomeLp101Binding initBinding() {
        // The binding is inflated without a parent, so the layout's root parameters are applied by
        // whatever container later takes the view.
        return FragmentMainHomeLp101Binding.inflate(LayoutInflater.from(getContext()));
    }

    private void initBanner() {
        // Each call appends, so the list grows by two drawable ids every time initBanner runs on
        // this instance.
        bannerData.add(R.drawable.ic_home_banner_1);
        bannerData.add(R.drawable.ic_home_banner_2);
    }

    private List<Integer> bannerData = new ArrayList<>();

    /**
     * 初始化广播
     */
    private void initBroadcast() {
        // One receiver handles four notification actions; the same instance must be kept so
        // onDestroy can unregister it.
        mNotificationReceiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BroadCastActionRecord");
        intentFilter.addAction("BroadCastActionScreenshot");
        intentFilter.addAction("BroadCastActionGoHome");
        intentFilter.addAction("BroadCastActionOpenAnchor");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app. The
        // receiver is unregistered in onDestroy, so the two calls must stay paired.
        // ContextCompat.registerReceiver is not in the AndroidX core this app builds with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(mNotificationReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(mNotificationReceiver, intentFilter);
        }
    }
    boolean isVertical=true;
    private void initDialog() {
        // The countdown dialog is stretched to the full window, so while it is shown it covers the
        // whole screen.
        mCountdownTimeDialog = new CustomLayoutDialog(requireContext());
        dialogViewBinding = DialogCountdownTimeBinding.inflate(LayoutInflater.from(requireContext()));
        mCountdownTimeDialog.setContentView(dialogViewBinding.getRoot());
        mCountdownTimeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Clears the in-memory and stored float flag, then starts the capture service, so the service
     * is started with the stored flag already set to false.
     */
    private void closeFloatWindow() {
        isOpenFloat = false;
        MMKVUtil.putBoolean("isOpenFloatWindow",false);
        startService();
    }

    /**
     * Counts the user as logged in only when both a non-empty user id and a stored user info
     * object exist; otherwise the login screen opens instead of the member page.
     */
    private void intoUserInfoActivity() {
        if(CommonUtils.isNotEmptyString(Utils.getUserId())&& SpInfo.getUserInfo()!=null){
            Intent intent = new Intent(getActivity(),VipInfoActivity.class);
            startActivity(intent);
        }else{
            Intent intent = new Intent(getActivity(),LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void initListener() {
        // Toggles the floating control; turning it on without the stored overlay-permission flag
        // first shows the permission dialog, and turning it off goes through closeFloatWindow.
        mViewBinding.floatSwitch.setOnClickListener((l) -> {
            if (!isOpenFloat) {
                boolean isWindow = MMKVUtil.getBoolean("isOpenFloatWinPer",false);
                if (!isWindow) {
                    PermissionDialog dialog = new PermissionDialog(getActivity());
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The dialog may have changed stored flags, so the switches are
                            // refreshed from storage before the decision below.
                            changeStatus();
                            //判断权限
                            boolean isFloatWin = MMKVUtil.getBoolean("isOpenFloatWinPer",false);
                            boolean isFloatwindow = MMKVUtil.getBoolean("isOpenFloatWindow",false);

                            // The service is started only when the permission flag and the
                            // float-window flag are both stored as true after the dialog closes.
                            if(isFloatWin && isFloatwindow){
                                startService();
                            }
                        }
                    });

                } else {
                    // When permission was already recorded, the float is turned on at once and the
                    // service is started to show it.
                    isOpenFloat = true;
                    MMKVUtil.putBoolean("isOpenFloatWindow",true);
                    startService();
                }
            } else {
                closeFloatWindow();
            }
        });

        // The orientation is handed to RecordSetting before recording() is called, so the chosen
        // portrait or landscape mode is already set when recording begins.
        mViewBinding.startTaskLp.setOnClickListener(v -> {
            if(isVertical){
                mRecordSettingPresenter.onOrientationChanged(Configuration.ORIENTATION_PORTRAIT,"Portrait");
                recording();
            }else {
                mRecordSettingPresenter.onOrientationChanged(Configuration.ORIENTATION_LANDSCAPE,"Landscape");
                recording();
            }

        });

        mViewBinding.homeJumpSetting.setOnClickListener((v)->
                startActivity(new Intent(getActivity(), NewSettingActivity.class)));

        // The orientation panel toggles only while the chronometer is GONE, which is how this
        // screen tells it is not recording; otherwise a toast explains it cannot switch.
        mViewBinding.showLpOri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mViewBinding.verticalChronometer.getVisibility()==View.GONE){
                    if(mViewBinding.showLpOriRel.getVisibility()==View.VISIBLE){
                        mViewBinding.showLpOriRel.setVisibility(View.GONE);
                    }else {
                        mViewBinding.showLpOriRel.setVisibility(View.VISIBLE);
                    }
                }else {
                    ToastUtils.showShort("录屏时无法切换录屏方向");
                }

            }
        });
        mViewBinding.selectLpPor.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                mViewBinding.showLpOri.setText("竖屏录制");
                // isVertical is read by the start button, the 2002 event and the recorder
                // callbacks, so this selection drives every later recording.
                isVertical = true;
                mViewBinding.showLpOriRel.setVisibility(View.GONE);
                mViewBinding.showTextLp.setText("竖屏录制");
                mViewBinding.selectLpLand.setTextColor(Color.parseColor("#C4C1C1"));
                mViewBinding.selectLpPor.setTextColor(Color.parseColor("#3D87EC"));
                Drawable drawableLeft_bt = getActivity().getDrawable(R.drawable.home_main_porbg);
                drawableLeft_bt.setBounds(0, 0, drawableLeft_bt.getMinimumWidth(), drawableLeft_bt.getMinimumHeight());
                mViewBinding.showLpText.setImageResource(R.drawable.home_main_porbg);


            }

        });
        mViewBinding.selectLpLand.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                mViewBinding.showLpOri.setText("横屏录制");
                // Landscape mode mirrors the portrait handler above with the highlight colours
                // swapped.
                isVertical = false;
                mViewBinding.showLpOriRel.setVisibility(View.GONE);
                mViewBinding.showTextLp.setText("横屏录制");
                mViewBinding.selectLpLand.setTextColor(Color.parseColor("#3D87EC"));
                mViewBinding.selectLpPor.setTextColor(Color.parseColor("#C4C1C1"));
                Drawable drawableLeft_bt = getActivity().getDrawable(R.drawable.home_main_landbg);
                drawableLeft_bt.setBounds(0, 0, drawableLeft_bt.getMinimumWidth(), drawableLeft_bt.getMinimumHeight());
                mViewBinding.showLpText.setImageResource(R.drawable.home_main_landbg);
            }

        });
        mViewBinding.homeLpMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the usage-help page in the app's web view with a fixed title.
                String helpUrl = "http://docs.example/h5/help/detail-70-412.html";
                String title = "使用帮助";
                AppUtils.goToWeb(requireContext(),helpUrl,title);
            }
        });
        mViewBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        //会员页跳转
        mViewBinding.jumpVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(VipInfoActivity.class);
            }
        });
        //画质选择
        mViewBinding.showLpQui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the option that matches the stored code, treating the unset value -1
                // the same as 0, then toggles the quality panel open or shut.
                int i = MMKVUtil.getInt("pictureQuality", -1);
                if(i==0||i==-1){
                    mViewBinding.selectLpQuiBq.setTextColor(Color.parseColor("#3D87EC"));
                    mViewBinding.selectLpQuiGq.setTextColor(Color.parseColor("#C4C1C1"));
                    mViewBinding.selectLpQuiCq.setTextColor(Color.parseColor("#C4C1C1"));
                } else if (i==1) {
                    SelectDefinDialog.clickDefin = "高清";
                    mViewBinding.selectLpQuiBq.setTextColor(Color.parseColor("#C4C1C1"));
                    mViewBinding.selectLpQuiGq.setTextColor(Color.parseColor("#3D87EC"));
                    mViewBinding.selectLpQuiCq.setTextColor(Color.parseColor("#C4C1C1"));
                }else if(i==2){
                    SelectDefinDialog.clickDefin = "超清";
                    mViewBinding.selectLpQuiBq.setTextColor(Color.parseColor("#C4C1C1"));
                    mViewBinding.selectLpQuiGq.setTextColor(Color.parseColor("#C4C1C1"));
                    mViewBinding.selectLpQuiCq.setTextColor(Color.parseColor("#3D87EC"));
                }
                if(mViewBinding.showLpQuiRel.getVisibility()==View.VISIBLE){
                    mViewBinding.showLpQuiRel.setVisibility(View.GONE);
                }else {
                    mViewBinding.showLpQuiRel.setVisibility(View.VISIBLE);
                }
            }
        });
        //选择其他清晰度
        mViewBinding.selectLpQuiBq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lowest quality is free, so it is stored as code 0 with no membership check.
                mViewBinding.showLpQuiRel.setVisibility(View.GONE);
                mViewBinding.showLpQui.setText("标清");
                MMKVUtil.putInt("pictureQuality",0);
            }
        });
        mViewBinding.selectLpQuiGq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Higher qualities need membership; non-members get a toast and the member page,
                // and the stored code is left unchanged.
                if(DataSaveUtils.getInstance().isVip()){
                    mViewBinding.showLpQuiRel.setVisibility(View.GONE);
                    mViewBinding.showLpQui.setText("高清");
                    MMKVUtil.putInt("pictureQuality",1);
                }else {
                    mViewBinding.showLpQuiRel.setVisibility(View.GONE);
                    showToast("开通会员畅享全部功能!");
                    Intent intent = new Intent();
                    intent.setClass(requireActivity(), VipInfoActivity.class);
                    startActivity(intent);
                }

            }
        });
        mViewBinding.selectLpQuiCq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same membership gate as the option above, storing code 2 only for members.
                if(DataSaveUtils.getInstance().isVip()){
                    mViewBinding.showLpQuiRel.setVisibility(View.GONE);
                    mViewBinding.showLpQui.setText("超清");
                    MMKVUtil.putInt("pictureQuality",2);
                }else {
                    showToast("开通会员畅享全部功能!");
                    mViewBinding.showLpQuiRel.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.setClass(requireActivity(), VipInfoActivity.class);
                    startActivity(intent);
                }


            }
        });


    }

    /**
     * 获取录屏授权
     */
    private void getCaptureTokenData() {
        // Debounces requests: with currentTime at 10000 a call at 12500 sees a gap of 2500 ms and
        // does nothing, while a call at 13500 sees 3500 ms and proceeds.
        if (System.currentTimeMillis() - currentTime > 3000){
            try {
                // Waits one second, then runs on the main thread; RxLife ties the subscription to
                // this fragment's lifecycle.
                Flowable.just("")
                        .delay(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(str->{
                            MediaProjectionManager mediaProjectionManager = getProjectionManager();
                            if (mediaProjectionManager == null) {
                                return;
                            }
                            // The returned intent is stored as the capture token whatever the
                            // result code, so a refused prompt can leave null in
                            // RecordVariables.captureData.
                            ListenActivityProviders.listenActivityResult(requireActivity())
                                    .startActivity(mediaProjectionManager.createScreenCaptureIntent(),
                                            201,
                                            (result, data) -> RecordVariables.captureData = data);

                        },
                                error->{
                                    MyLogUtils.e("请求录屏token出错", error);
                                }
                        );
            } catch (Exception e) {
                MyLogUtils.e("请求录屏token出错", e);
            }

            // The timestamp is updated only on accepted calls, so calls during the gap do not push
            // the window further out.
            currentTime = System.currentTimeMillis();
        }
    }

    /**
     * On Android O and later the service is started as a foreground service, which obliges it to
     * call startForeground soon after starting.
     */
    public void startService() {
        MyLogUtils.d("startService()");
        Intent intent = new Intent(requireContext(), CaptureScreenService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            requireContext().startForegroundService(intent);
        } else{
            requireContext().startService(intent);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        showSetting();

    }

    public void showSetting() {
        // Writes 0 in place of the unset -1, so from here on the stored quality is always an
        // explicit code.
        if (MMKVUtil.getInt("pictureQuality",-1)==-1){
            MMKVUtil.putInt("pictureQuality",0);
        }
        setting = getQualityStr(MMKVUtil.getInt("pictureQuality",-1));
        isOpenFloat = MMKVUtil.getBoolean("isOpenFloatWindow", false);
        isOpenVoice = MMKVUtil.getBoolean("openAudio");
    }



    @Override
    public void onResume() {
        super.onResume();
        // changeStatus runs first so the switches reflect storage before the quality label is set
        // below.
        changeStatus();
        int i = MMKVUtil.getInt("pictureQuality", -1);
        // Keeps the label and SelectDefinDialog.clickDefin in step with the stored code; -1 is
        // shown as the lowest quality, and codes other than -1, 0, 1 and 2 leave both untouched.
        if(i==0||i==-1){
            SelectDefinDialog.clickDefin = "标清";
            mViewBinding.showLpQui.setText("标清");
        } else if (i==1) {
            SelectDefinDialog.clickDefin = "高清";
            mViewBinding.showLpQui.setText("高清");
        }else if(i==2){
            SelectDefinDialog.clickDefin = "超清";
            mViewBinding.showLpQui.setText("超清");
        }
    }

    /**
     * Reloads stored settings through showSetting, then sets the audio and float switches from
     * storage; setChecked on the audio switch also fires its change listener from initData.
     */
    final void changeStatus(){
        showSetting();
        // isOpenVoice, just loaded by showSetting, is only the default when no openAudio value has
        // been stored.
        if (MMKVUtil.getBoolean("openAudio", isOpenVoice)) {
            openAudio.setChecked(true);
        } else {
            openAudio.setChecked(false);
        }
        isOpenFloat = MMKVUtil.getBoolean("isOpenFloatWindow", false);
        if (isOpenFloat){
            mViewBinding.floatSwitch.setChecked(true);
        }else{
            mViewBinding.floatSwitch.setChecked(false);
        }
    }
    /**
     * 切换录屏锁状态
     *
     * @param isRecording
     */
    private void switchRecordView(boolean isRecording) {

        // Pushes the recording state to the floating ball and the notification buttons, and anchor
        // mode is closed whenever recording stops.
        FloatBallHelper.getInstance().changeRecording(isRecording);
        RecordScreenPresenter.getInstance().getNotifications().changeRecordBtn(isRecording);
        if (!isRecording) {
            closeAnchor();
        }
    }
    public void recording() {
        // Delegates to the presenter, which then reports progress through the callbacks of
        // mViewRecorderListener.
        RecordScreenPresenter.getInstance().recording();
    }

    /**
     * Callbacks from the presenter can come from other threads, so each one re-posts its work to
     * the main thread through a one-item Observable bound to this fragment's lifecycle.
     */
    private RecordScreenPresenter.IViewRecorderListener mViewRecorderListener
            = new RecordScreenPresenter.IViewRecorderListener() {
        /**
         * 录屏开始
         */
        @Override
        public void onStartRecord() {
            Observable.just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(HomeNewFragment.this))
                    .subscribe(string -> {
                                if (isVertical){
                                    mViewBinding.verticalChronometer.setVisibility(View.VISIBLE);
                                    // leijiaTime holds the elapsed-realtime base, so setting the
                                    // base to now makes the chronometer count up from zero.
                                    leijiaTime = SystemClock.elapsedRealtime();
                                    mViewBinding.verticalChronometer.setBase(leijiaTime);//计时器清零
                                    mViewBinding.verticalChronometer.start();
                                    pauseText = null;
                                }else {
                                    mViewBinding.verticalChronometer.setVisibility(View.VISIBLE);
                                    leijiaTime = SystemClock.elapsedRealtime();
                                    mViewBinding.verticalChronometer.setBase(leijiaTime);//计时器清零
                                    mViewBinding.verticalChronometer.start();
                                    pauseText = null;
                                }
                                // Sending the task to the background leaves the screen being
                                // recorded in front of the user instead of this app.
                                requireActivity().moveTaskToBack(true);
                                // EventBus delivers events by their class, so an empty ArrayList
                                // acts as a plain signal for subscribers to that type; HashMap,
                                // HashSet and TreeSet are used as separate signals further down.
                                EventBus.getDefault().post(new ArrayList<Integer>());
                            },
                            throwable -> {
                showToast( "开始录屏出错，已停止录屏");
                MyLogUtils.e("onStartRecord() error", throwable);
            });
        }

        /**
         * 请求录屏token数据
         */
        @Override
        public void requestRecordIntent() {
            try {
                // Without a stored token the user is asked for capture permission with code 1998,
                // whose result starts recording directly.
                if (RecordVariables.captureData == null) {
                    requestPermissionIntent(1998);
                    return;
                }
                MediaProjectionManager mediaProjectionManager = getProjectionManager();
                // The stored token is reused with RESULT_OK so no new system prompt is shown.
                MediaProjection mediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK,
                        RecordVariables.captureData);
                RecordScreenPresenter.getInstance().startRecordByProjection(mediaProjection);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, for example a token that can no longer be used, clears it and falls
                // back to asking the user again.
                RecordVariables.captureData = null;
                requestPermissionIntent(1998);
            }
        }

        /**
         * 回调倒计时数据
         * @param millisUntilFinished 倒计时数值
         */
        @Override
        public void countDownOnTick(long millisUntilFinished) {
            // Shows whole seconds by integer division: 2999 ms shows 2 and 999 ms shows 0.
            Observable.just(millisUntilFinished)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(HomeNewFragment.this))
                    .subscribe(mill -> dialogViewBinding.countdownText.setText( mill / 1000 + ""),
                            throwable -> {
                                showToast("倒计时出错，已停止录屏");
                                MyLogUtils.e("countDownOnTick() error", throwable);
                            });
        }

        /**
         * 显示隐藏 "倒计时" 布局
         */
        @Override
        public void isShowCountDownLayout(boolean isShow) {
            Observable.just(isShow)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(HomeNewFragment.this))
                    .subscribe(s->{
                        // Returns quietly when the dialog was never built, for example when
                        // initView returned early.
                        if (mCountdownTimeDialog == null) {
                            return;
                        }
                        MyLogUtils.d("countdownDialog is not null");
                        if (s){
                            mCountdownTimeDialog.show();
                        } else {
                            mCountdownTimeDialog.dismiss();
                        }
                    },
                            throwable -> {
                        showToast("倒计时弹窗切换出错，已停止录屏");
                        MyLogUtils.e("isShowCountDownLayout() error", throwable);
                            });
        }

        /**
         * 停止录屏
         */
        @Override
        public void onStopRecorder() {
            // Refreshes the video list, brings the app back to the front, switches MainActivity to
            // its second page and resets the chronometer.
            Observable.just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(HomeNewFragment.this))
                    .subscribe(s->{
                        //通知刷新视频列表
                        GlobalEventBus.getBus().post(new EventMessage(110));
                        // The EventMessage with code 110 goes through GlobalEventBus, a different
                        // bus from the EventBus default instance used below.
                        ToastUtils.showShort( "录屏完成，请到视频列表查看");

                        // 回到应用并切换页面
                        openHome();
                        ((MainActivity)getActivity()).switchScond();
                        // Setting the base to now after stop leaves the chronometer showing zero
                        // for the next run.
                        if (isVertical){
                            mViewBinding.verticalChronometer.setVisibility(View.GONE);
                            //stop停止
                            mViewBinding.verticalChronometer.stop();
                            //清零
                            mViewBinding.verticalChronometer.setBase(SystemClock.elapsedRealtime());
                        }else {
                            mViewBinding.verticalChronometer.setVisibility(View.GONE);
                            //stop停止
                            mViewBinding.verticalChronometer.stop();
                            //清零
                            mViewBinding.verticalChronometer.setBase(SystemClock.elapsedRealtime());
                        }
                        // Signals recording end to subscribers of HashMap and clears the stored
                        // isRecording flag that screenCapture checks.
                        EventBus.getDefault().post(new HashMap<Integer, String>());
                        MMKVUtil.putBoolean("isRecording",false);
                    },
                            throwable -> {
                        showToast( "停止录屏出错，已停止");
                        MyLogUtils.e("onStopRecorder() error", throwable);
                            });


        }

        /**
         * 更改录屏状态
         *
         * @param isRecoding 状态标志
         */
        @Override
        public void changeRecordingStatus(boolean isRecoding) {
            // While recording, the orientation panel and preview image are hidden and the
            // chronometer shown; when recording stops this is reversed, and switchRecordView
            // updates the other controls.
            Observable.just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(HomeNewFragment.this))
                    .subscribe(s->{
                        if (isRecoding){
                            mViewBinding.showLpOriRel.setVisibility(View.GONE);
                            mViewBinding.showLpText.setVisibility(View.GONE);
                            mViewBinding.verticalChronometer.setVisibility(View.VISIBLE);
                        }else {
                            mViewBinding.showLpText.setVisibility(View.VISIBLE);
                            mViewBinding.verticalChronometer.setVisibility(View.GONE);
                        }
                        switchRecordView(isRecoding);
                    },
                            throwable -> {
                        showToast( "状态变更出错，已停止录屏");
                        MyLogUtils.e("changeRecordingStatus() error", throwable);
                            });



        }
    };

    private String pauseText = null;

    //计时器起始时间
    private long leijiaTime;

    private void setRecordSetting(){
    }

    public void onRadioButtonClicked(View view){

    }
    @Override
    public void initData() {
        // Audio needs the RECORD_AUDIO permission; without it the permission dialog opens and the
        // switch is reset from storage when it closes, so the flag is stored as true only once
        // permission is held.
        openAudio = mViewBinding.openAudio;
        openAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog dialog = new PermissionDialog(getActivity());
                        dialog.show();
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                changeStatus();
                            }
                        });
                    }else {
                        MMKVUtil.putBoolean("openAudio",true);
                    }
                }else{
                    MMKVUtil.putBoolean("openAudio",false);
                }
            }
        });

        // Both flags are reset at start-up, so a recording or anchor state left in storage from an
        // earlier process is not shown as active.
        MMKVUtil.putBoolean("isRecording",false);
        MMKVUtil.putBoolean("isOpenAnchor",false);

        // The float ball and screenshot helpers are set up before startService runs below.
        FloatBallHelper.getInstance().init(requireContext(), true);
        ScreenShot.getInstance().init(requireContext(), getActivity());

        // The current static value is used as the default, so it only wins when nothing has been
        // stored.
        isOpenFloat = MMKVUtil.getBoolean("isOpenFloatWindow",isOpenFloat);

        if (isOpenFloat){
            mViewBinding.floatSwitch.setChecked(true);
            startService();
        }

        // The capture service is started whatever the float flag says.
        startService();

        // With no stored openAudio value, the float flag is used as the default.
        isOpenVoice = MMKVUtil.getBoolean("openAudio",isOpenFloat);
        if (isOpenVoice){
            mViewBinding.openAudio.setChecked(true);
        }else{
            mViewBinding.openAudio.setChecked(false);
        }

        // On Android M and later the capture token is requested here only when the helper returns
        // false for the audio and storage permission pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissionItem = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (CommonUtils.checkMultilePermission(requireContext(), permissionItem)) {
                return;
            }
        }

        getCaptureTokenData();
    }
    /**
     * Uses the application context, so the manager does not depend on this fragment's activity;
     * the callers check for null or go straight on to use it.
     */
    private MediaProjectionManager getProjectionManager() {
        return (MediaProjectionManager) MyApplication.getInstance().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in initBroadcast, and the capture service is
        // stopped together with this fragment.
        super.onDestroy();
        //移除通知
        requireContext().unregisterReceiver(mNotificationReceiver);

        requireContext().stopService(new Intent(requireContext(), CaptureScreenService.class));
    }

    /**
     * 请求录屏权限
     */
    public void requestPermissionIntent(int reqCode) {
        // The request code picks what happens after a grant: 1998 starts recording, 1999 takes a
        // screenshot, and any other code only stores the token.
        MyLogUtils.d("requestPermissionIntent() reqCode = " + reqCode);
        MediaProjectionManager mediaProjectionManager = getProjectionManager();
        if (mediaProjectionManager == null) {
            return;
        }
        ListenActivityProviders.listenActivityResult(requireActivity())
                .startActivity(mediaProjectionManager.createScreenCaptureIntent(),
                        reqCode, (result, data) -> {
                            MyLogUtils.d("requestPermissionIntent onActivityResult() reqCode = " + reqCode);
                            // The token is stored before the result check, so a refusal overwrites
                            // any earlier token with the returned data, possibly null.
                            RecordVariables.captureData = data;
                            // Returns without acting when the user refused or no data came back.
                            if (result != Activity.RESULT_OK || data == null) {
                                return;
                            }
                            //已经授权
                            MediaProjection mediaProjection = mediaProjectionManager.getMediaProjection(result, data);
                            if (reqCode == 1998) {
                                RecordScreenPresenter.getInstance().startRecordByProjection(mediaProjection);
                            } else if (reqCode == 1999) {
                                ScreenShot.getInstance().startScreenShot(mediaProjection);
                            }
                        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandler(EventMessage msg) {
        MyLogUtils.d("收到事件 msgType = " + msg.getMsgType());
        switch (msg.getMsgType()) {
            case 2003:
                screenCapture(); // 截屏
                break;
            case 2002:
                // Record requests take the orientation last chosen on this screen rather than a
                // fixed one.
                mRecordSettingPresenter.onOrientationChanged(isVertical ? Configuration.ORIENTATION_PORTRAIT
                        : Configuration.ORIENTATION_LANDSCAPE, isVertical ? "Portrait" : "Landscape");
                recording(); // 录屏
                break;
            case 2005:
                // Anchor mode needs camera and storage permissions; it is toggled only when all of
                // them are granted.
                XXPermissions.with(this)
                        .permission(Permission.CAMERA)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Permission.READ_EXTERNAL_STORAGE) //读取外部
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all){
                                    OpenCameraHelper.getInstance().initView(requireContext().getApplicationContext());
                                    changeAnchorStatus();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                showToast("您已经拒绝授权，无法开启主播模式");
                            }
                        });
                break;
            case 2004:
                openHome(); // 前往首页
                break;
            case 2006:
                //通知前往首页，即前往视图界面，并且录屏
            {
                // Brings the app home and then always records in portrait, ignoring the current
                // orientation choice.
                openHome();
                mRecordSettingPresenter.onOrientationChanged(Configuration.ORIENTATION_PORTRAIT,"Portrait");
                recording();
            }
                break;
            default:
                break;
        }




    }

    /**
     * 截屏
     */
    public void screenCapture() {
        MyLogUtils.d("screenCapture()");
        // Screenshots are refused while the stored isRecording flag is true.
        boolean isRecording = MMKVUtil.getBoolean("isRecording");
        if (isRecording) {
            ToastUtils.showShort("正在录屏，不能使用截屏功能");
            return;
        }
        // Without a token the user is asked with code 1999, and the screenshot runs from the
        // permission callback instead.
        if (RecordVariables.captureData == null) {
            requestPermissionIntent(1999);
            return;
        }
        MediaProjectionManager mediaProjectionManager = getProjectionManager();
        MediaProjection mediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK,
                RecordVariables.captureData);
        // After starting the capture, a background thread waits one second and then switches
        // MainActivity to its picture page on the UI thread.
        ScreenShot.getInstance().startScreenShot(mediaProjection);
        //延时一秒后切换到图片页面
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interruption only prints the trace and the page switch still runs, just
                    // sooner.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        mainActivity.switchPic();
                    }
                });
            }
        }).start();
    }

    /**
     * 根据请求code和响应code开启前台服务
     *
     * @param serviceRequestCode 请求码
     * @param serviceCode 响应码
     */
    private void startForegroundServer(int serviceRequestCode, int serviceCode, Intent serviceData) {
        // Packs the request code, result code and result intent into extras for
        // CaptureScreenService.
        Intent intent = new Intent(requireContext(), CaptureScreenService.class);
        intent.putExtra("serviceRequestCode", serviceRequestCode);
        intent.putExtra("serviceCode", serviceCode);
        intent.putExtra("serviceData", serviceData);
        // startForegroundService exists only from API 26, so this path needs Android O or later.
        requireContext().startForegroundService(intent);
    }

    /**
     * 带状态的切换主播状态
     */
    public void changeAnchorStatus() {
        MyLogUtils.d("changeAnchorStatus()");
        // Toggles from the stored isOpenAnchor flag, so the state survives across instances.
        boolean isOpenAnchor = MMKVUtil.getBoolean("isOpenAnchor");
        // 若当前为开启主播模式，则需关闭
        if (isOpenAnchor) {
            closeAnchor();
            // A HashSet signals that anchor mode closed and a TreeSet that it opened; subscribers
            // tell them apart by event class.
            EventBus.getDefault().post(new HashSet<Integer>());
        } else {
            openAnchor();
            EventBus.getDefault().post(new TreeSet<Integer>());
        }
    }

    /**
     * 开启主播模式
     */
    public void openAnchor() {
        // Stores the flag before starting the service so the service starts with anchor mode
        // already marked on, then updates the notification button.
        MMKVUtil.putBoolean("isOpenAnchor", true);
        startService();
        RecordScreenPresenter.getInstance().getNotifications().changeAnchorBtn(true);
    }

    /**
     * 关闭主播模式
     */
    public void closeAnchor() {
        // Clears the flag, restarts the capture service, stops the service started for
        // OpenCameraHelper, and resets the float-ball and notification anchor controls.
        MyLogUtils.d("closeAnchor()");
        MMKVUtil.putBoolean("isOpenAnchor", false);
        startService();
        Intent intent = new Intent(requireContext(), OpenCameraHelper.class);
        requireContext().stopService(intent);
        // 关闭气泡的主播模式
        FloatBallHelper.getInstance().changeAnchorIcon(false);
        // 关闭通知栏的主播模式
        RecordScreenPresenter.getInstance().getNotifications().changeAnchorBtn(false);
    }

    private void openHome(){
        MyLogUtils.d("openHome()");
        //查询当前运行的任务
        ActivityManager mActivityManager =
                (ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE);

        // Scans up to 100 running tasks and moves the first one whose top activity belongs to this
        // package to the front; on newer Android versions this call reports only the caller's own
        // tasks.
        List<ActivityManager.RunningTaskInfo> mRunningTaskInfos = mActivityManager.getRunningTasks(100);

        //遍历判断栈顶是否是本App
        for(ActivityManager.RunningTaskInfo info : mRunningTaskInfos){
            if(info.topActivity.getPackageName().equals(requireContext().getPackageName())){
                mActivityManager.moveTaskToFront(info.id,0);
                break;
            }
        }


        Intent homeForegroundIntent = new Intent(requireContext(), MainActivity.class);
        // FLAG_IMMUTABLE is only defined from API 23, so older versions pass 0.
        PendingIntent homeForegroundPt = PendingIntent.getActivity(requireContext(), 0, homeForegroundIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

        try {
            // Sending the PendingIntent launches MainActivity; a cancelled intent only prints a
            // trace, and the page switch below still runs.
            homeForegroundPt.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }

                ((MainActivity)getActivity()).switchMain();

    }
}

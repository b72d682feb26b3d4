/*
 * Launch screen that gates entry to the app: the user agreement must be accepted first, then the
 * device is registered once, update info is fetched, and a splash ad or MainActivity follows.
 * Control runs from initView through the agreement dialogs to setData, then registerId or
 * getUpdateInfo, then goToNext, and finally doAd or goMain. Each step after the dialogs starts
 * from the previous step's network callback. Preferences hold the device id, the first-register
 * flag and the agreement flag. When a required network step fails and there is no cached fallback,
 * a non-cancelable restart dialog ends the screen.
 */
package com.miremex.pmlzgj.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.adset.AdCode;
import com.miremex.pmlzgj.adset.ExecuteTaskManager;
import com.miremex.pmlzgj.adset.TTAdManagerHolder;
import com.miremex.pmlzgj.adset.TTBannerAdUtil;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityLaunchBinding;
import com.miremex.pmlzgj.protocol.AgreementDialog;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Remarks:     启动页面<br>
 */

public class LaunchActivity extends BaseActivity<ActivityLaunchBinding> {

    /**
     * Read from preferences in init. It stays true until a registration succeeds and writes false,
     * so registration is attempted on every launch until it succeeds once.
     */
    private boolean isFirstRegister; //是否首次注册设备
    /**
     * Created only on the splash ad path and null otherwise, which is why onResume and onDestroy
     * check it.
     */
    private TTBannerAdUtil mAdUtils;
    /**
     * Created lazily and reused, so repeated calls show the same dialog instead of stacking new
     * ones.
     */
    private AgreementDialog mAgreementDialog;
    /**
     * Shown when the agreement is declined. Its confirm button leads back to the agreement, and
     * its cancel button closes this screen.
     */
    private AgreementDialog mDeclinedDialog;
    @Override
    public ActivityLaunchBinding initBinding() {
        return ActivityLaunchBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void init() {
        // 设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //非任务栈根、且由启动器带到前台时关闭本页面
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                    String action = intent.getAction();
                    if (action != null && Intent.ACTION_MAIN.equals(action)) {
                        if (((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) ==
                                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)) {
                            // Only the combination of launcher category, MAIN action and
                            // BROUGHT_TO_FRONT flag on a non-root instance closes the page, so
                            // other starts run the normal flow.
                            finish();
                        }
                    }
                }
            }
        }
        // An empty stored id is replaced by a fresh UUID and saved under geetol_device_id, so
        // later launches find an id.
        String deviceId = DeviceUtils.getSpDeviceId();
        if (Utils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getUUID();
            SpUtils.getInstance().putString("geetol_device_id", deviceId);
        }

        // Defaults to true on a fresh install, which sends setData down the registration path.
        isFirstRegister = SpUtils.getInstance().getBoolean("geetol_first_register", true);
    }

    @Override
    protected void initView() {
        MyLogUtils.i("initView()");
        setStatusBarFontColor(false);

        // Until this flag is set, no network work starts, because setData runs only after the
        // agreement is confirmed.
        boolean confirmAgreement = SpUtils.getInstance().getBoolean("is_confirm_user_agreement", false);
        if (!confirmAgreement) {
            showAgreementDialog();
        } else {
            setData();
        }

    }


    /**
     * Registration has to succeed before update info is requested. Once a registration has
     * succeeded, later launches go straight to getUpdateInfo.
     */
    private void setData() {
        if (isFirstRegister) {
            registerId();
        } else {
            //获取升级信息
            getUpdateInfo();
        }
    }

    private void goToNext() {
        // Without a splash ad, the main screen opens after a 1000 ms pause, so the launch view
        // stays visible briefly.
        if (AdCode.showSplashAd()) {
            doAd();
        } else {
            goMain(1000L);
        }
    }

    /**
     * If creating or loading the ad throws, the ad SDK is initialised through ExecuteTaskManager
     * and TTAdManagerHolder, and the same setup runs once more.
     */
    private void doAd() {
        try {
            mAdUtils = new TTBannerAdUtil(this);
            // When the ad utility signals the user should move on, the main screen opens with no
            // delay.
            mAdUtils.setOnJumpToNext(() -> {
                goMain(0L);
            });
            mAdUtils.loadExpressAd(mViewBinding.flAdLayout);
        } catch (Exception e) {
            e.printStackTrace();
            ExecuteTaskManager.getInstance().init();
            TTAdManagerHolder.init(LaunchActivity.this);
            mAdUtils = new TTBannerAdUtil(this);
            mAdUtils.setOnJumpToNext(() -> {
                goMain(0L);
            });
            mAdUtils.loadExpressAd(mViewBinding.flAdLayout);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 恢复广告控制器
        if (mAdUtils != null) {
            mAdUtils.onResume();
        }
    }

    private void goMain(long millis) {
        // new Handler() binds to the calling thread's Looper, so the delayed launch runs on
        // whichever thread called goMain.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            Bundle bun = new Bundle();
            bun.putString("type", "jump");
            openActivity(MainActivity.class, bun);
            // Finishing removes the launch screen from the back stack, so Back from MainActivity
            // does not return here.
            finish();
        }, millis);

    }

    private void showAgreementDialog() {
        if (mAgreementDialog == null) {
            // Confirm continues startup through setData, and cancel switches to the
            // declined-notice dialog.
            mAgreementDialog = new AgreementDialog(this, new AgreementDialog.onDialogClickListener() {
                @Override
                public void onConfirm() {
                    setData();
                }

                @Override
                public void onCancel() {
                    showDeclinedDialog();
                }
            });
        }
        // The isFinishing check keeps show() from being called on a closing activity, whose window
        // may already be gone.
        if (!mAgreementDialog.isShowing() && !isFinishing()) {
            mAgreementDialog.show();
        }
    }

    private void showDeclinedDialog() {
        if (mDeclinedDialog == null) {
            // Reuses AgreementDialog with different text. Here confirm reopens the agreement and
            // cancel closes this screen.
            mDeclinedDialog = new AgreementDialog(this, new AgreementDialog.onDialogClickListener() {
                @Override
                public void onConfirm() {
                    showAgreementDialog();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
        if (!mDeclinedDialog.isShowing() && !isFinishing()) {
            mDeclinedDialog.show();
            mDeclinedDialog.setButtonText("我知道了", "查看协议", false, "若您不同意《用户协议》和《隐私政策》，我们将无法为您提供产品和服务，非常抱歉。");
        }
    }

    private void registerId() {
        // Without a network connection, registration is not attempted and the user only gets the
        // restart dialog.
        if (Utils.isNetworkAvailable(LaunchActivity.this)) {
            HttpUtils.getInstance().postRegister(new BaseCallback<ResultBean>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    showRestartDialog();
                }

                @Override
                public void onSuccess(Response response, ResultBean resultBean) {
                    if (resultBean != null) {
                        if (resultBean.isIssucc()) {
                            //获取升级信息
                            getUpdateInfo();
                            // The flag is cleared only after a successful registration, so a
                            // failed attempt is repeated on the next launch.
                            SpUtils.getInstance().putBoolean("geetol_first_register", false);
                        } else {
                            // A rejected registration only shows the server message. No navigation
                            // or restart dialog follows, and a null result does nothing.
                            if (Utils.isNotEmpty(resultBean.getMsg())) {
                                MyUiUtils.showCenterToast(resultBean.getMsg());
                            }
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    showRestartDialog();
                }
            });
        } else {
            showRestartDialog();
        }
    }

    private void getUpdateInfo() {

        //获取阿里云配置服务器
        getAliOssData();

        // The UpdateBean cached from an earlier run is the fallback. If the request fails or there
        // is no network, a cached value still lets startup continue, while no cache leads to the
        // restart dialog.
        UpdateBean updateBean = DataSaveUtils.getInstance().getUpdate();

        if (Utils.isNetworkAvailable(LaunchActivity.this)) {
            HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    if (updateBean != null) {
                        // 进入广告页或者主页
                        goToNext();
                    } else {
                        showRestartDialog();
                    }
                }

                @Override
                public void onSuccess(Response response, UpdateBean updateBean) {
                    // This updateBean is the fresh server response and shadows the cached local
                    // above. A response with issucc false only shows its message and does not
                    // navigate.
                    if (updateBean != null && updateBean.getIssucc()) {
                        // 进入广告页或者主页
                        goToNext();
                    } else if (updateBean != null && Utils.isNotEmpty(updateBean.getMsg())) {
                        MyUiUtils.showCenterToast(updateBean.getMsg());
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    if (updateBean != null) {
                        //进入广告或者主页
                        goToNext();
                    } else {
                        showRestartDialog();
                    }
                }
            });
        } else {
            if (updateBean != null) {
                //进入广告或者主页
                goToNext();
            } else {
                showRestartDialog();
            }
        }
        //校验是否在别机登录
        checkLogin();
    }

    /**
     * Runs right after the update request is issued, without waiting for its callback, and only
     * when online with a non-empty user id. It never changes navigation: it only logs, and toasts
     * when the account is active on another device.
     */
    private void checkLogin() {
        if (Utils.isNetworkAvailable(LaunchActivity.this) && !TextUtils.isEmpty(Utils.getUserId())) {
            HttpUtils.getInstance().checkLogin(new BaseCallback<ResultBean>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {

                }

                @Override
                public void onSuccess(Response response, ResultBean resultBean) {
                    if (resultBean != null) {
                        if (resultBean.isIssucc()) {
                            Log.e("校验登录:", "已经登录过");
                        } else {
                            if (Utils.isNotEmpty(resultBean.getMsg())) {
                                MyUiUtils.showCenterToast(resultBean.getMsg());
                            }
                            Log.e("校验登录:", "已在别机登录，本机下线");
                        }

                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        }
    }

    private void getAliOssData() {
        String aliOssBeanStr = SpUtils.getInstance().getString("ali_oss_param");
        // Any stored value other than empty or the literal string "null" counts as cached config,
        // so no request is made.
        if (!TextUtils.isEmpty(aliOssBeanStr) && !"null".equals(aliOssBeanStr)) {
            return;
        }
        // None of the callbacks act on the result here.
        HttpUtils.getInstance().getAliOss(new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 强制重启
     */
    public void showRestartDialog() {
        CenterDialog dialog = new CenterDialog(this, R.layout.gt_dialog_restart_app, new int[]{R.id.dialog_bt_ok}, false);
        dialog.setOnCenterClickListener((dialog1, view) -> {
            switch (view.getId()) {
                case R.id.dialog_bt_ok:
                    // dismiss is skipped once the activity is finishing, but finish() runs either
                    // way.
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    finish();
                    break;
                default:
                    break;
            }
        });
        // Back and outside taps are disabled, so the OK button, which finishes the screen, is the
        // only way out.
        if (!isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ad, dismisses any agreement dialog still showing while the activity is not
        // finishing, and then drops both dialog references.
        if (mAdUtils != null) {
            mAdUtils.destroy();
        }
        if (mAgreementDialog != null) {
            if (!isFinishing()) {
                if (mAgreementDialog.isShowing()) {
                    mAgreementDialog.dismiss();
                }
            }
            mAgreementDialog = null;
        }

        if (mDeclinedDialog != null) {
            if (!isFinishing()) {
                if (mDeclinedDialog.isShowing()) {
                    mDeclinedDialog.dismiss();
                }
            }
            mDeclinedDialog = null;
        }
        super.onDestroy();
    }
}

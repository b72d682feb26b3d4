/*
 * Base for view-binding activities. onCreate registers with EventBus and the activity list, builds
 * the binding, sets the status bar and then calls the subclass hooks in a fixed order; onDestroy
 * undoes both registrations. It also pins the font scale to 1, offers helpers for starting
 * activities and a double-press exit on MainActivity. It owns one lazily created centre progress
 * dialog, which fragments reach through showCenterProgressDialog.
 */
package com.miremex.pmlzgj.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.adset.DislikeDialog;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.utils.eventbus.EventBusHelper;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.view.activity.MainActivity;
import com.miremex.pmlzgj.view.custom.CenterProgressDialog;

public abstract class BaseActivity<K extends ViewBinding> extends AppCompatActivity {
    /**
     * Time of the last back press on MainActivity; it starts at 0, so the first press always shows
     * the exit tip.
     */
    protected long firstPressedTime;
    public K mViewBinding;
    /**
     * Subclasses can clear this in init(), which runs before onCreate checks it, to keep their own
     * status bar.
     */
    protected boolean isSetStatusBar = true;
    private CenterProgressDialog mCenterProgressWin;
    /**
     * isStartingActivity, mActivityJumpTime and mTempTargetClassName together hold the one-second
     * window used by startActivityCheck and cleared by initTempParam.
     */
    private boolean isStartingActivity = false;
    private long mActivityJumpTime;
    private String mTempTargetClassName = "";

    protected void init() {
    }

    public abstract K initBinding();

    protected abstract void initView();

    protected void initData() {
    }

    public void initListener() {
    }

    protected void initAMap(Bundle savedInstanceState) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //禁止应用字体大小跟随系统字体座位调整
        DislikeDialog.getMethodString();
        // Calling getResources here runs the override below, which resets a non-default font scale
        // before the superclass handles the change.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {//禁止应用字体大小跟随系统字体座位调整
        //禁止应用字体大小跟随系统字体座位调整
        Resources resources = super.getResources();
        // Any scale other than 1 is replaced by a default Configuration, whose fontScale is 1, so
        // text ignores the system font-size setting.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        DislikeDialog.getMethodString();
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the activity receives events for its
        // whole lifetime.
        EventBusHelper.register(this);
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //添加入运行的Activity列表
        AppActivityManager.getInstance().addActivity(this);
        init();
        DislikeDialog.getMethodString();
        // The content view is set after requestWindowFeature, which the framework rejects once
        // content exists; a null binding leaves the content to the subclass.
        mViewBinding = initBinding();
        if (mViewBinding != null) {
            this.setContentView(mViewBinding.getRoot());
        }
        if (isSetStatusBar) {
            setStatusBar("#FFFFFF", true);
        }
        // Order matters: views exist before initAMap gets the saved state, listeners are attached
        // next, and initData runs last.
        initView();

        initAMap(savedInstanceState);
        initListener();
        //在initView()之后调用
        initData();
    }

    //设置状态栏颜色
    protected void setStatusBar(String color, boolean isDark) {
        // The colour string goes to ImmersionBar as given, and fitsSystemWindows(true) keeps the
        // content below the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .statusBarDarkFont(isDark)
                .init();
        DislikeDialog.getMethodString();
    }

    //设置状态栏颜色
    protected void setStatusBar(int drawable, boolean isDark) {
        // Same as the string overload, except the int is passed to statusBarColor unchanged.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(drawable)
                .statusBarDarkFont(isDark)
                .init();
        DislikeDialog.getMethodString();
    }

    //设置布局是否适应系统窗口
    protected void setFitSystemWindow(boolean isBlack) {
        ImmersionBar.with(this).fitsSystemWindows(isBlack).init();
        DislikeDialog.getMethodString();
    }

    //设置状态栏字体白色或者黑色
    protected void setStatusBarFontColor(boolean blackFont) {
        // fitsSystemWindows(false) lets content draw under the status bar; only the icon colour is
        // changed.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(blackFont)//true表示黑色字体，适用于白色状态栏
                .init();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Ends the window opened by startActivityCheck; it is posted one second after the first
     * recorded jump.
     */
    private void initTempParam() {
        MyLogUtils.d("initTempParam()");
        isStartingActivity = false;
        mActivityJumpTime = 0;
        mTempTargetClassName = "";
        DislikeDialog.getMethodString();
    }

    public void openActivity(Class clazz) {
        this.startActivity(new Intent(this, clazz));
    }

    public void openActivity(Class clazz, Bundle params) {
        MyLogUtils.d("openActivity() clazz = " + clazz);
        Intent intent = new Intent(this, clazz);
        intent.putExtras(params);
        this.startActivity(intent);
    }

    /**
     * 如果为true，不拦截，执行跳转
     * 如果为false，拦截，不执行跳转
     */
    private boolean startActivityCheck(Intent intent) {
        MyLogUtils.d("startActivityCheck()");
        if (intent.getComponent() == null) {
            return true;
        }

        if (!isStartingActivity) {
            isStartingActivity = true;
            mActivityJumpTime = System.currentTimeMillis();
            mTempTargetClassName = intent.getComponent().getClassName();
            MyLogUtils.d("startActivityCheck() first isStartingActivity = " + isStartingActivity + "; mActivityJumpTime = "
                    + mActivityJumpTime + "; mTempTargetClassName = " + mTempTargetClassName);
            // The Handler is bound to the calling thread's looper, so the reset runs on that
            // thread after 1000 ms.
            new Handler().postDelayed(this::initTempParam, 1000);
            return true;
        } else {
            MyLogUtils.d("startActivityCheck() confirm isStartingActivity = " + isStartingActivity + "; mActivityJumpTime = "
                    + mActivityJumpTime + "; mCurTargetClassName = " + intent.getComponent().getClassName() +
                    "; mTempTargetClassName = " + mTempTargetClassName);
            boolean isSameTarget = mTempTargetClassName.equals(intent.getComponent().getClassName());
            // The time test repeats the one-second check in case the posted reset has not run yet.
            if (mActivityJumpTime != 0 && !CommonUtils.isEmptyString(mTempTargetClassName) && isSameTarget && mActivityJumpTime >= (System.currentTimeMillis() - 1000)) {
                MyLogUtils.d("startActivityCheck() 屏蔽快速点击");
                return false;
            } else {
                return true;
            }
        }
    }

    public void openActivityForResult(Class clazz, int requestCode) {
        this.startActivityForResult(new Intent(this, clazz), requestCode);
    }

    @Override
    public void onBackPressed() {
        if (this instanceof MainActivity) {
            // Example: a press at t=10 000 ms shows the tip and stores the time; another at 11 500
            // ms (1 500 ms later) exits; one at 12 500 ms shows the tip again and restarts the
            // window. Other activities go back at once.
            if (System.currentTimeMillis() - firstPressedTime < 2000) {
                super.onBackPressed();
            } else {
                showToast(MyUiUtils.getString(R.string.ExitTip));
                firstPressedTime = System.currentTimeMillis();
            }
        } else {
            super.onBackPressed();
        }
    }

    public void showToast(String content) {
        ToastUtils.showShort(content);
    }

    public CenterProgressDialog getCenterProgressWin() {
        DislikeDialog.getMethodString();
        return mCenterProgressWin;
    }

    public void initCenterProgressDialog(Context context) {
        MyLogUtils.i("initCenterProgressDialog()");
        initCenterProgressDialog(context, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        // Mirrors the registrations in onCreate, so a destroyed activity is dropped from the list
        // and from EventBus.
        AppActivityManager.getInstance().removeActivity(this);
    }

    public void openActivityForResult(Class clazz, Bundle params, int requestCode) {
        MyLogUtils.d("openActivityForResult() clazz = " + clazz + "; requestCode = " + requestCode);
        Intent intent = new Intent(this, clazz);
        intent.putExtras(params);
        DislikeDialog.getMethodString();
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * Any old dialog is replaced, not dismissed; content that CommonUtils treats as empty becomes
     * an empty string.
     */
    public void initCenterProgressDialog(Context context, String content) {
        if (mCenterProgressWin != null) {
            mCenterProgressWin = null;
        }
        if (CommonUtils.isNotEmptyString(content)) {
            mCenterProgressWin = new CenterProgressDialog(context, content);
        } else {
            mCenterProgressWin = new CenterProgressDialog(context, "");
        }
    }

    public void showCenterProgressDialog(boolean isShow) {
        MyLogUtils.i("showCenterProgressDialog() isShow = " + isShow);
        showCenterProgressDialog(isShow, "");
        DislikeDialog.getMethodString();
    }

    private void closeCenterProgressDialog() {
        // Dismisses only a dialog that is showing, so repeated hide calls do nothing.
        if (mCenterProgressWin != null && mCenterProgressWin.isShowing()) {
            mCenterProgressWin.dismiss();
        }
    }

    private void showCenterProgressDialog(String content) {
        // The text only applies when the dialog is first created; later calls reuse the existing
        // dialog and its text.
        if (mCenterProgressWin == null) {
            initCenterProgressDialog(this, content);
        }
        if (!mCenterProgressWin.isShowing()) {
            mCenterProgressWin.show();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the soft keyboard as the activity closes.
        hideKeyBoard();
    }

    public void showCenterProgressDialog(boolean isShow, String content) {
        MyLogUtils.i("showCenterProgressDialog() isShow = " + isShow + "; loadText = " + content);
        try {
            if (isShow) {
                // No dialog is shown on a finishing activity, whose window may already be going;
                // any exception from showing or dismissing is logged instead of thrown.
                if (isFinishing()) {
                    return;
                }
                showCenterProgressDialog(content);
                DislikeDialog.getMethodString();
            } else {
                closeCenterProgressDialog();
            }
        } catch (Exception ex) {
            MyLogUtils.e("", ex);
        }
    }

    //隐藏软键盘
    public void hideKeyBoard() {
        DislikeDialog.getMethodString();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // There is nothing to hide when the input method is inactive or no focused view has a
        // window token.
        if (!imm.isActive() || getCurrentFocus() == null || getCurrentFocus().getWindowToken() == null) {
            return;
        }
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}

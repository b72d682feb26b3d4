/*
 * Hosts the main tabs. Four fragments share fl_main_fragment_container and are switched by hiding
 * the current one and showing or adding the target. curFragment tracks the visible fragment, and
 * class names serve as fragment tags. Bottom tab buttons call switchFragment, and initData clicks
 * rbMainBottomTabItem2 so HomeNewFragment shows first. onNewIntent turns three intent actions into
 * global bus events, and onResume sends users with no login state to CodeLoginActivity when a
 * switch is on.
 */
package com.miremex.pmlzgj.view.activity;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.huxq17.floatball.libarary.floatball.FloatBall;
import com.huxq17.floatball.libarary.screndialog.ScrenDialog;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityMain101Binding;
import com.miremex.pmlzgj.upgrade.DownloadApkDialog;
import com.miremex.pmlzgj.utils.AppUtils;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.view.fragment.HomeNewFragment;
import com.miremex.pmlzgj.view.fragment.PicFragment;
import com.miremex.pmlzgj.view.fragment.SecondFragment;
import com.miremex.pmlzgj.view.fragment.SelfFragment;

import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends BaseActivity<ActivityMain101Binding> {

    /**
     * initView fills these fields through initFragments, and switchFragment dereferences them when
     * tabs are clicked.
     */
    HomeNewFragment mHomeFragment;
    PicFragment mPicFragment;
    SecondFragment mSecondFragment;
    SelfFragment mSelfFragment;
    /**
     * The fragment currently shown. It is null until a tab is first switched to or a visible
     * restored fragment is found.
     */
    private Fragment curFragment;

    @Override
    protected void init() {
        MyLogUtils.d("init()");
        isSetStatusBar = false;
    }

    @Override
    public ActivityMain101Binding initBinding() {
        return ActivityMain101Binding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Copies the screen size into static fields of the float-ball library's classes.
        ScrenDialog.SCREENWIDTH = displayMetrics.widthPixels;
        ScrenDialog.SCREENHEIGHT = displayMetrics.heightPixels;
        FloatBall.SCREENWIDTH = displayMetrics.widthPixels;
        FloatBall.SCREENHEIGHT = displayMetrics.heightPixels;
        initFragments();
    }

    public void switchScond() {
        // Per initListener, the Home button shows mSecondFragment.
        mViewBinding.rbMainBottomTabHome.performClick();
        // A worker thread waits one second, then posts to the UI thread. An interrupt is only
        // printed, and the post still happens.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (mSecondFragment == null) {
                                    return;
                                }
                                if (mSecondFragment == null) {
                                    return;
                                }
                                try {
                                    // refreshLayout is only checked for null here; data is loaded
                                    // and the first title is clicked only once it is set.
                                    if (mSecondFragment.refreshLayout != null) {
                                        mSecondFragment.getVideoData();
                                        if (mSecondFragment.firstTitleView != null)
                                            mSecondFragment.firstTitleView.performClick();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                });


            }
        }).start();
    }

    public void switchPic() {
    }

    public void switchMain() {
        // Clicks the second tab button, which shows mHomeFragment.
        mViewBinding.rbMainBottomTabItem2.performClick();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        MyLogUtils.d("onNewIntent()");
        // Null or empty actions return before super.onNewIntent runs. Unlisted actions fall
        // through the switch and post nothing.
        if (intent == null) return;
        String mAction = intent.getAction();
        MyLogUtils.d("onNewIntent() action = " + mAction);
        if (CommonUtils.isEmptyString(mAction)) return;
        switch (mAction) {
            // Maps each action to a bus code: screenshot 2003, open anchor 2005, record 2002.
            case "BroadCastActionScreenshot":
                GlobalEventBus.getBus().post(new EventMessage(2003));
                break;
            case "BroadCastActionOpenAnchor":
                GlobalEventBus.getBus().post(new EventMessage(2005));
                break;
            case "BroadCastActionRecord":
                GlobalEventBus.getBus().post(new EventMessage(2002));
                break;
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        // A click runs the tab's listener, so the status bar font color is set along with showing
        // mHomeFragment.
        mViewBinding.rbMainBottomTabItem2.performClick();

    }

    private void showHomeFragment() {
        setStatusBarFontColor(true);
        switchFragment(mHomeFragment);
    }

    private void initFragments() {
        FragmentManager fm = getSupportFragmentManager();
        // Each fragment is first looked up by its class-name tag, the same tag switchFragment adds
        // it with. So after a restore the existing instance is reused instead of adding a second
        // one.
        if (mHomeFragment == null) {
            mHomeFragment = (HomeNewFragment) fm.findFragmentByTag(HomeNewFragment.class.getName());
        }
        if (mHomeFragment == null) {
            mHomeFragment = HomeNewFragment.newInstance();
        }

        if (mSecondFragment == null) {
            mSecondFragment = (SecondFragment) fm.findFragmentByTag(SecondFragment.class.getName());
        }
        if (mSecondFragment == null) {
            mSecondFragment = SecondFragment.newInstance();
        }

        if (mSelfFragment == null) {
            mSelfFragment = (SelfFragment) fm.findFragmentByTag(SelfFragment.class.getName());
        }
        if (mSelfFragment == null) {
            mSelfFragment = SelfFragment.newInstance();
        }
        if (mPicFragment == null) {
            mPicFragment = (PicFragment) fm.findFragmentByTag(PicFragment.class.getName());
        }
        if (mPicFragment == null) {
            mPicFragment = PicFragment.newInstance();
        }
        // A restored tab that is still shown is the one to hide when the first tab is switched to.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment.getId() == R.id.fl_main_fragment_container && !fragment.isHidden()) curFragment = fragment;
        }

        cleanFragment();
    }

    public void cleanFragment() {
    }

    private void switchFragment(Fragment tagFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        String tag = tagFragment.getClass().getName();

        // Three cases. Found by tag but not added: it is added again and the method returns
        // without hiding curFragment. Already added: curFragment is hidden and the target shown.
        // Unknown: curFragment is hidden and the target added.
        if (tagFragment.isAdded() || isInBackstack(getSupportFragmentManager(), tag)) {

            if (!tagFragment.isAdded() && isInBackstack(getSupportFragmentManager(), tag)) {
                ft.add(R.id.fl_main_fragment_container, tagFragment, tag);

                if (curFragment == null || !curFragment.getClass().getName().equals(tagFragment.getClass().getName())) {
                    curFragment = tagFragment;
                }
                ft.commitAllowingStateLoss();

                return;
            }

            if (curFragment == null) {
                ft.show(tagFragment);
            } else {
                ft.hide(curFragment).show(tagFragment);
            }

        } else {

            if (curFragment != null) {
                ft.hide(curFragment);
            }
            ft.add(R.id.fl_main_fragment_container, tagFragment, tag);
        }

        // curFragment changes only when the class differs, so reselecting the current tab keeps
        // it.
        if (curFragment == null || !curFragment.getClass().getName().equals(tagFragment.getClass().getName())) {
            curFragment = tagFragment;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved; the change may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    public static boolean isInBackstack(FragmentManager fManager, String fmName) {
        // True when findFragmentByTag returns any fragment for the tag.
        return fManager.findFragmentByTag(fmName) != null;
    }

    private void showPermissionDialog() {
    }

    @Override
    public void initListener() {
        // The Home button shows mSecondFragment, while rbMainBottomTabItem2 shows mHomeFragment.
        mViewBinding.rbMainBottomTabHome.setOnClickListener(v -> {
            switchFragment(mSecondFragment);
        });
        mViewBinding.rbMainBottomTabItem2.setOnClickListener(v -> {
            setStatusBarFontColor(true);
            showHomeFragment();
        });

        mViewBinding.rbMainBottomTabSelf.setOnClickListener(v -> {
            setStatusBarFontColor(true);
            switchFragment(mSelfFragment);
        });
    }

    /**
     * 更新
     */
    protected void doUpdate(final boolean showToast) {
        // With no network nothing is requested and no toast appears, even when showToast is true.
        if (Utils.isNetworkAvailable(this)) {
            HttpUtils.getInstance().postNews(new BaseCallback<GetNewBean>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {

                }

                @Override
                public void onSuccess(Response response, GetNewBean newInfo) {
                    // A newer version opens DownloadApkDialog with the app's file provider
                    // authority. Otherwise the "latest version" toast shows only when showToast is
                    // true.
                    if (newInfo.isIssucc()) {
                        if (newInfo.isHasnew()) {
                            new DownloadApkDialog(MainActivity.this, newInfo, "com.miremex.pmlzgj.fileprovider").show();
                        } else {
                            if (showToast) {
                                showToast("已是最新版本！");
                            }
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume when the switch is on. If is_login and first_login are both false,
        // which are their defaults, and Utils.getUserId() is empty, it toasts and opens
        // CodeLoginActivity. Any one of them being set keeps the user here.
        if (AppUtils.isSwtOpen("S0700615")) {
            if (!SpUtils.getInstance().getBoolean("is_login", false) && !Utils.isNotEmpty(Utils.getUserId()) && !SpUtils.getInstance().getBoolean("first_login", false)) {
                showToast("请先登录");
                startActivity(new Intent(this, CodeLoginActivity.class));
            }
        }
    }
}

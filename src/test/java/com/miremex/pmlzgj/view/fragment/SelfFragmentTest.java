package com.miremex.pmlzgj.view.fragment;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.TestBackend;
import com.miremex.pmlzgj.http.HttpsUtils;
import com.miremex.pmlzgj.upgrade.DownloadApkDialog;
import com.miremex.pmlzgj.view.activity.MainActivity;
import com.miremex.pmlzgj.protocol.PrivacyActivity;
import com.miremex.pmlzgj.feedback.activity.FeedbackListActivity;
import com.miremex.pmlzgj.vip.activity.VipInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelfFragmentTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestBackend.register();
    }

    private View openSelf() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.rb_main_bottom_tab_self).performClick();
        ShadowLooper.idleMainLooper();
        return main.findViewById(R.id.updateApp).getRootView();
    }

    private Intent clickAndNext(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    private void setNewestVersion(int vercode) throws Exception {
        JsonObject state = TestBackend.state();
        state.getAsJsonObject("config").getAsJsonObject("app").addProperty("vercode", vercode);
        state.getAsJsonObject("config").getAsJsonObject("app").addProperty("vername", "9.0.0");
        TestBackend.save(state);
    }

    @Test
    public void shareRowFollowsItsSwitch() throws Exception {
        TestBackend.setSwitch("S0700567", 0);
        openSelf();
        assertEquals(View.GONE, main.findViewById(R.id.rl_share).getVisibility());
    }

    @Test
    public void accountPageOpensItsPages() {
        openSelf();
        assertEquals("VIP限时活动，立即享特权", ((TextView) main.findViewById(R.id.vipTime)).getText().toString());
        assertEquals(VipInfoActivity.class.getName(), clickAndNext(R.id.vipLayout).getComponent().getClassName());
        assertEquals(FeedbackListActivity.class.getName(), clickAndNext(R.id.feedBackLayout).getComponent().getClassName());
        Intent help = clickAndNext(R.id.user_help);
        assertEquals(PrivacyActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("使用帮助", help.getStringExtra("title"));
        // The agreement, privacy and About pages: StaticPagesTest opens them from here.
        main.findViewById(R.id.kefu).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800012345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_share).getVisibility());
        Intent share = clickAndNext(R.id.rl_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://localhost:8080/h5/share/pmlzgj.html", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void updateCheckSaysNewestOrOffersTheNewerVersion() throws Exception {
        openSelf();
        main.findViewById(R.id.updateApp).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        setNewestVersion(36);
        main.findViewById(R.id.updateApp).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownloadApkDialog);
        assertTrue(dialog.isShowing());
        assertEquals("V9.0.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void answersAfterTheActivityIsGoneAreDropped() {
        TestBackend.login("13812345678");
        HttpsUtils.setUserInfo("", "", "", "http://127.0.0.1:1/head.png", "", 0, null);
        openSelf();
        // The user info (asked on a login's event), the update check and the user info again; the
        // first answer comes while the page shows and asks for the app data, then the activity
        // goes before the other answers come.
        EventBus.getDefault().post(new SimpleDateFormat());
        main.findViewById(R.id.updateApp).performClick();
        EventBus.getDefault().post(new SimpleDateFormat());
        shadowOf(Looper.getMainLooper()).runOneTask();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertNotEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInUserIsShownAndLogsOut() {
        TestBackend.login("13812345678");
        assertNotEquals("", Utils.getUserId());
        openSelf();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_logout).getVisibility());

        main.findViewById(R.id.rl_logout).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", Utils.getUserId());
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.tvUsername)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.rl_logout).getVisibility());
    }
}

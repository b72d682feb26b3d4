package com.miremex.pmlzgj.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.TestBackend;
import com.miremex.pmlzgj.application.MyApplication;
import com.miremex.pmlzgj.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The profile: its fields saved through the backend, the avatar upload, binding a phone and WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final String TEL = "13812345678";
    private final Application app = RuntimeEnvironment.getApplication();
    private UserInfoActivity profile;

    @Before
    public void setUp() {
        // What the start does: the device id, its registration, the config and the storage settings.
        SpUtils.getInstance().putString(DeviceUtils.SP_DEVICE_ID, DeviceUtils.getUUID());
        // A new process starts with a WeChat answer taken as a login; tests share this static.
        MyApplication.WX_LOGIN_TYPE = 1;
        HttpUtils.getInstance().postRegister(null);
        HttpUtils.getInstance().postUpdate(null);
        HttpUtils.getInstance().getAliOss(null);
        ShadowLooper.idleMainLooper();
    }

    /** Signs in with the phone on the login screen, then opens the profile. */
    private void signInWithPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_accountLoginBtn);
        LoginTest.signIn(login, R.id.cb_accountCheckProtocolTip);
        openProfile();
    }

    private void openProfile() {
        profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private static SendAuth.Resp weChatAuth(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "skit_wx_login";
        return resp;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private View row(int listId, int position) {
        RecyclerView list = profile.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a row of a list of the profile. */
    private String rowText(int listId, int position) {
        StringBuilder out = new StringBuilder();
        texts(row(listId, position), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Opens the editor of a row of the first list, lets it act, and hands its answer back. */
    private SetTextActivity openEditor(int position) {
        row(R.id.rv_itemList1, position + 1).performClick();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(SetTextActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(SetTextActivity.class, open).setup().get();
    }

    private void answer(SetTextActivity editor) {
        assertTrue(editor.isFinishing());
        shadowOf(profile).receiveResult(new Intent(profile, SetTextActivity.class),
                shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private JsonObject backendUser() throws Exception {
        File file = new File(app.getFilesDir(), "geetol_backend/state.json");
        JsonObject state = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        return state.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static void dragToTop(View wheel) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 100000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100000, 0));
    }

    @Test
    public void profileFieldsAreSaved() throws Exception {
        signInWithPhone();
        SetTextActivity editor = openEditor(0);
        ((EditText) editor.findViewById(R.id.et_name)).setText("");
        click(editor, R.id.tv_saveBtn);
        assertEquals("请输入昵称", LoginTest.toast());
        assertFalse(editor.isFinishing());
        ((EditText) editor.findViewById(R.id.et_name)).setText("小明");
        click(editor, R.id.tv_saveBtn);
        answer(editor);
        assertEquals("信息修改成功", LoginTest.toast());
        assertTrue(rowText(R.id.rv_itemList1, 1).contains("小明"));

        editor = openEditor(1);
        ((EditText) editor.findViewById(R.id.et_name)).setText("教师");
        click(editor, R.id.tv_saveBtn);
        answer(editor);

        editor = openEditor(3);
        ((RadioButton) editor.findViewById(R.id.rb_1)).setChecked(true);
        click(editor, R.id.tv_saveBtn);
        answer(editor);
        assertTrue(rowText(R.id.rv_itemList1, 4).contains("男"));

        // The birthday picker, each wheel turned up to the first day it offers.
        row(R.id.rv_itemList1, 3).performClick();
        ShadowLooper.idleMainLooper();
        View picker = profile.findViewById(R.id.timepicker).getRootView();
        dragToTop(picker.findViewById(R.id.year));
        dragToTop(picker.findViewById(R.id.month));
        dragToTop(picker.findViewById(R.id.day));
        picker.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();

        JsonObject user = backendUser();
        assertEquals("小明", user.get("nickname").getAsString());
        assertEquals("教师", user.get("profession").getAsString());
        assertEquals(1, user.get("sex").getAsInt());
        assertEquals("1910-02-01", user.get("birthday").getAsString());
    }

    @Test
    public void addressIsFoundWithTheCitySearch() throws Exception {
        signInWithPhone();
        SetTextActivity editor = openEditor(4);
        EditText field = editor.findViewById(R.id.et_name);
        assertEquals("请输入省/市/区关键字", field.getHint().toString());
        field.setText("杭州");
        RecyclerView cities = editor.findViewById(R.id.rv_cityList);
        assertEquals(View.VISIBLE, cities.getVisibility());
        cities.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        cities.layout(0, 0, 1080, 4000);
        cities.findViewHolderForAdapterPosition(0).itemView.performClick();
        answer(editor);
        assertEquals("浙江省杭州市", backendUser().get("addr").getAsString());
        assertTrue(rowText(R.id.rv_itemList1, 5).contains("浙江省杭州市"));
    }

    @Test
    public void avatarIsPickedUploadedAndSaved() throws Exception {
        signInWithPhone();
        File picked = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4});
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The head row: the adapter keeps the head's own view inside its header layout.
        ((ViewGroup) row(R.id.rv_itemList1, 0)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Dialog choose = ShadowDialog.getLatestDialog();
        assertNotNull(choose);
        clickText(choose.getWindow().getDecorView(), "从相册选择");
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        for (int i = 0; i < 100 && !"信息修改成功".equals(LoginTest.toast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("信息修改成功", LoginTest.toast());
        String head = backendUser().get("headimg").getAsString();
        assertTrue(head, head.startsWith("http://gt-feedback-files.oss-local@127.0.0.1:"));
        assertTrue(head.endsWith(".jpg"));
    }

    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View target = v;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
            target.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void weChatUserBindsAPhone() throws Exception {
        Robolectric.buildActivity(WXEntryActivity.class, LoginTest.fromWeChat(weChatAuth("wxcode-a"))).setup();
        ShadowLooper.idleMainLooper();
        openProfile();
        assertTrue(rowText(R.id.rv_itemList2, 0).contains("未绑定"));
        row(R.id.rv_itemList2, 0).performClick();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(profile).getNextStartedActivity();
        assertEquals(BindTelActivity.class.getName(), open.getComponent().getClassName());

        BindTelActivity bind = Robolectric.buildActivity(BindTelActivity.class, open).setup().get();
        ((EditText) bind.findViewById(R.id.et_tel)).setText(TEL);
        click(bind, R.id.tv_code);
        ((EditText) bind.findViewById(R.id.et_code)).setText(TestBackend.smsCode(TEL));
        click(bind, R.id.tv_sure);
        assertEquals("绑定成功", LoginTest.toast());
        assertTrue(bind.isFinishing());
        assertEquals(TEL, backendUser().get("tel").getAsString());
        assertTrue(rowText(R.id.rv_itemList2, 0).contains(TEL));
    }

    @Test
    public void phoneUserBindsWeChat() throws Exception {
        signInWithPhone();
        // No WeChat on the device: the profile says so.
        row(R.id.rv_itemList2, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("您还未安装微信", LoginTest.toast());

        // With WeChat, its auth answer binds the account.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        row(R.id.rv_itemList2, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, MyApplication.WX_LOGIN_TYPE);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                LoginTest.fromWeChat(weChatAuth("wxcode-b"))).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("微信绑定成功！", LoginTest.toast());
        assertTrue(entry.isFinishing());
        assertTrue(backendUser().get("wx_openid").getAsString().length() > 0);
        assertTrue(rowText(R.id.rv_itemList2, 1).contains("已绑定"));
    }
}

package com.miremex.pmlzgj.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.TestBackend;
import com.miremex.pmlzgj.utils.SpInfo;
import com.miremex.pmlzgj.vip.activity.VipInfoActivity;
import com.miremex.pmlzgj.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Sign-in: SMS code login from the account and VIP pages, phone login, WeChat sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String TEL = "13812345678";

    @Before
    public void setUp() {
        SpUtils.getInstance().putString(DeviceUtils.SP_DEVICE_ID, DeviceUtils.getUUID());
        // A new process starts with a WeChat answer taken as a login; tests share this static.
        com.miremex.pmlzgj.application.MyApplication.WX_LOGIN_TYPE = 1;
        HttpUtils.getInstance().postRegister(null);
        HttpUtils.getInstance().postUpdate(null);
        ShadowLooper.idleMainLooper();
    }

    /** The text of the latest toast, also of those the app shows with a view of its own. */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        return textIn(t.getView());
    }

    private static String textIn(android.view.View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String t = textIn(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * The intent WeChat starts WXEntryActivity with: the answer's bundle, and the message fields
     * (token, content, sdk version, sender package, checksum) that the SDK's handleIntent checks.
     */
    static Intent fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x28000000;
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return intent;
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The SMS sign-in on the open phone form: types TEL, asks for a code, types the code that the
     * SMS brings, ticks the agreement box and taps 登录.
     */
    static void signIn(android.app.Activity login, int agreeBox) {
        type(login, R.id.et_tel, TEL);
        click(login, R.id.tv_code);
        assertEquals("验证码发送成功", toast());
        type(login, R.id.et_code, TestBackend.smsCode(TEL));
        ((CheckBox) login.findViewById(agreeBox)).setChecked(true);
        click(login, R.id.tv_login);
    }

    @Test
    public void smsLoginFromAccountPageShowsTheUser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_main_bottom_tab_self);
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.tvUsername)).getText().toString());
        click(main, R.id.linUser);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CodeLoginActivity.class.getName(), open.getComponent().getClassName());

        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class, open).setup().get();
        click(login, R.id.phone_login_text);
        signIn(login, R.id.cb_CheckProtocolTip2);

        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertTrue(Utils.isNotEmpty(Utils.getUserId()));
        assertEquals("138****5678", ((TextView) main.findViewById(R.id.tvUsername)).getText().toString());
    }

    @Test
    public void smsLoginRefusesWrongCodeAndEmptyPhone() {
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        click(login, R.id.phone_login_text);
        click(login, R.id.tv_code);
        assertEquals("请输入手机号", toast());
        ((CheckBox) login.findViewById(R.id.cb_CheckProtocolTip2)).setChecked(true);
        type(login, R.id.et_code, "123456");
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", toast());

        type(login, R.id.et_tel, TEL);
        click(login, R.id.tv_code);
        String code = TestBackend.smsCode(TEL);
        ((CheckBox) login.findViewById(R.id.cb_CheckProtocolTip2)).setChecked(false);
        click(login, R.id.tv_login);
        assertEquals("请勾选同意服务协议后再进行登录", toast());
        ((CheckBox) login.findViewById(R.id.cb_CheckProtocolTip2)).setChecked(true);
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login);
        assertEquals("验证码错误", toast());
        assertFalse(login.isFinishing());
        assertFalse(Utils.isNotEmpty(Utils.getUserId()));
    }

    @Test
    public void smsLoginFromVipPageShowsTheUserThere() {
        org.robolectric.android.controller.ActivityController<VipInfoActivity> vip =
                Robolectric.buildActivity(VipInfoActivity.class).setup();
        click(vip.get(), R.id.loginrela);
        assertEquals("请先登录", toast());
        Intent open = shadowOf(vip.get()).getNextStartedActivity();
        assertEquals(CodeLoginActivity.class.getName(), open.getComponent().getClassName());
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class, open).setup().get();
        click(login, R.id.phone_login_text);
        signIn(login, R.id.cb_CheckProtocolTip2);
        assertTrue(login.isFinishing());
        vip.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("138****5678", ((TextView) vip.get().findViewById(R.id.tvUsername)).getText().toString());
    }

    @Test
    public void phoneLoginRefusals() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_accountLoginBtn);
        type(login, R.id.et_tel, "1381234");
        click(login, R.id.tv_code);
        assertEquals("请输入正确手机号格式", toast());
        click(login, R.id.tv_login);
        assertEquals("请输入验证码", toast());
        type(login, R.id.et_code, "123456");
        click(login, R.id.tv_login);
        assertEquals("验证码无效", toast());
        type(login, R.id.et_tel, TEL);
        click(login, R.id.tv_code);
        click(login, R.id.tv_login);
        assertEquals("请勾选同意服务协议后再进行登录", toast());
        assertFalse(login.isFinishing());
        assertFalse(Utils.isNotEmpty(Utils.getUserId()));
    }

    @Test
    public void phoneLoginFetchesUserInfo() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_accountLoginBtn);
        signIn(login, R.id.cb_accountCheckProtocolTip);
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertNotNull(SpInfo.getUserInfo());
        assertEquals(TEL, SpInfo.getUserInfo().tel);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_main_bottom_tab_self);
        assertEquals("138****5678", ((TextView) main.findViewById(R.id.tvUsername)).getText().toString());
    }

    @Test
    public void weChatSignIn() {
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_wxCheckProtocolTip2)).setChecked(true);
        click(login, R.id.tv_wxLoginBtn);
        assertEquals("您还未安装微信", toast());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wxcode-1";
        resp.state = "skit_wx_login";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("登录成功", toast());
        assertTrue(entry.isFinishing());
        assertTrue(Utils.isNotEmpty(Utils.getUserId()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_main_bottom_tab_self);
        String wxName = SpUtils.getInstance().getString("wx_name");
        assertTrue(wxName.startsWith("微信用户"));
        assertEquals(wxName, ((TextView) main.findViewById(R.id.tvUsername)).getText().toString());
    }

    @Test
    public void weChatCancelledLogsNobodyIn() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.state = "skit_wx_login";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("取消了微信登录", toast());
        assertTrue(entry.isFinishing());
        assertFalse(Utils.isNotEmpty(Utils.getUserId()));
    }
}

/*
 * Lets the user log in either through WeChat or with a phone number and SMS code, switching
 * between two panels in one layout. The WeChat path checks the agreement checkbox and whether
 * WeChat is installed, sends an auth request through the shared WeChat API and closes at once. The
 * phone path requests a code, keeps the returned code value in mCode and starts a countdown on the
 * code button. Logging in then sends the number, typed code and mCode to the server; on success it
 * saves the login state, posts an event and closes.
 */
package com.miremex.pmlzgj.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.application.MyApplication;
import com.miremex.pmlzgj.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CodeLoginActivity extends AppCompatActivity {

    EditText mTelEdit;
    EditText mCodeEdit;
    TextView mCodeText;
    TextView mTitleText;
    /**
     * The phone panel's agreement checkbox. Login reads its checked state directly, while the
     * WeChat checkbox is tracked through isWxAgreeProtocol.
     */
    CheckBox agreeLogin;
    /**
     * Holds the code value returned by the last successful code request. It is kept only in
     * memory, so a new activity instance starts without one.
     */
    private String mCode;
    /**
     * Countdown on the code button; null until a code request succeeds.
     */
    private TimeCount mTimeCount;
    /**
     * Mirrors the WeChat checkbox and is updated by its listener in initView; starts false.
     */
    private boolean isWxAgreeProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login2);

        initView();

        // Both agreement checkboxes get the same linked sentence. agreeLogin is looked up
        // afterwards for the phone login check.
        initTextView(findViewById(R.id.cb_wxCheckProtocolTip2));
        initTextView(findViewById(R.id.cb_CheckProtocolTip2));
        agreeLogin = findViewById(R.id.cb_CheckProtocolTip2);

        // The skip button replaces the back button only while the switch is open and first_login
        // has not been set. Setting the flag makes this a one-time screen.
        if (AppUtils.isSwtOpen("S0700615") && !SpUtils.getInstance().getBoolean("first_login", false)) {
            findViewById(R.id.first_login_jump).setVisibility(View.VISIBLE);
            findViewById(R.id.back_icon).setVisibility(View.GONE);
            findViewById(R.id.first_login_jump).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            SpUtils.getInstance().putBoolean("first_login", true);
        } else {
            findViewById(R.id.back_icon).setVisibility(View.VISIBLE);
            findViewById(R.id.first_login_jump).setVisibility(View.GONE);
            ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the status bar is also configured in the first-login
        // branch that skips it in onCreate.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init();
    }

    /**
     * Turns the passed view's text into the agreement sentence, with the two bracketed titles as
     * white, non-underlined links.
     */
    private void initTextView(TextView cb_wxCheckProtocolTip) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("登录代表您已同意《用户协议》及《隐私政策》");

        ClickableSpan privacyTouchableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Passes false for the privacy link; the user agreement link below passes true.
                AppUtils.goToPrivacy(CodeLoginActivity.this, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the underline; the colour comes from the separate ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan userAgreementTouchableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtils.goToPrivacy(CodeLoginActivity.this, true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // Offsets are counted in characters of the sentence. 8 to 14 covers 《用户协议》 and 15 to 21
        // covers 《隐私政策》, each six characters including brackets, so changing the wording means
        // recomputing them.
        builder.setSpan(privacyTouchableSpan, 15, 15 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(userAgreementTouchableSpan, 8, 8 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan privacyForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
        ForegroundColorSpan userAgreementForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));

        builder.setSpan(privacyForegroundColorSpan, 15, 15 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(userAgreementForegroundColorSpan, 8, 8 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        cb_wxCheckProtocolTip.setMovementMethod(LinkMovementMethod.getInstance());
        cb_wxCheckProtocolTip.setText(builder);
        // A fully transparent highlight, so a tapped link shows no background.
        cb_wxCheckProtocolTip.setHighlightColor(Color.parseColor("#00000000"));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            // Runs the finish callback, which resets the code button text and enables it, before
            // dropping the reference.
            mTimeCount.onFinish();
            mTimeCount = null;
        }
    }


    private void initView() {
        mTelEdit = findViewById(R.id.et_tel);
        mCodeEdit = findViewById(R.id.et_code);
        mCodeText = findViewById(R.id.tv_code);
        // All buttons share onClick, which dispatches on the view id.
        mCodeText.setOnClickListener(this::onClick);
        findViewById(R.id.tv_login).setOnClickListener(this::onClick);

        findViewById(R.id.wechat_login_text).setOnClickListener(this::onClick);

        findViewById(R.id.phone_login_text).setOnClickListener(this::onClick);
        findViewById(R.id.wechat_login_text).setOnClickListener(this::onClick);
        findViewById(R.id.tv_wxLoginBtn).setOnClickListener(this::onClick);
        findViewById(R.id.back_icon).setOnClickListener(this::onClick);
        ((CheckBox) findViewById(R.id.cb_wxCheckProtocolTip2)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            isWxAgreeProtocol = isChecked;
            findViewById(R.id.cb_wxCheckProtocolTip2).setSelected(isChecked);
        });

        // The WeChat panel is shown first; the phone panel is reached through phone_login_text.
        findViewById(R.id.login_wechat).setVisibility(View.VISIBLE);
        findViewById(R.id.login_phone).setVisibility(View.GONE);
    }

    private void wxLoginHandle() {
        // Checks run in order: agreement first, then whether WeChat is installed. Each failure
        // shows a toast and stops.
        if (!isWxAgreeProtocol) {
            ToastUtils.showShort("请勾选同意服务协议后再进行登录");
            return;
        }

        if (!AppUtils.isWeChatInstalled(this)) {
            ToastUtils.showShort("您还未安装微信");
            return;
        }

        // WX_LOGIN_TYPE is a static on MyApplication, set to 1 before the request is sent.
        MyApplication.WX_LOGIN_TYPE = 1;
        final SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks WeChat for user info access. The state is a fixed string
        // sent with the request and returned by WeChat in its response.
        req.scope = "snsapi_userinfo";
        req.state = "skit_wx_login";
        MyApplication.mWXApi.sendReq(req);
        // Marks the login as WeChat; the code path stores "1" under the same key.
        SpUtils.getInstance().putString("login_type", "2");
        // Closes right after sending, without waiting for WeChat to answer.
        finish();
    }


    public void onClick(View v) {
        switch (v.getId()) {
            // Validates the number with isMobileNO before requesting a code. Unlike the bind
            // screen, the app name argument here is empty.
            case R.id.tv_code: {
                String tel = mTelEdit.getText().toString();
                if (Utils.isEmpty(tel)) {
                    com.gtdev5.geetolsdk.mylibrary.util.ToastUtils.showShortToast("请输入手机号");
                    return;
                }
                if (!isMobileNO(tel)) {
                    com.gtdev5.geetolsdk.mylibrary.util.ToastUtils.showShortToast("请输入正确的手机号");
                    return;
                }


                HttpUtils.getInstance().getVarCode(tel, "STP_143624", "", new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean result) {
                        if (result != null) {
                            if (result.isIssucc()) {

                                // Runs 59 s in 1 s steps; see TimeCount for the text shown.
                                mTimeCount = new TimeCount(59000, 1000);
                                mTimeCount.start();
                                mCodeText.setEnabled(false);

                                // Kept for tv_login, which refuses to log in while this is empty.
                                mCode = result.getCode();
                                com.gtdev5.geetolsdk.mylibrary.util.ToastUtils.showShortToast("验证码发送成功");

                                SpUtils.getInstance().putString("login_type", "1");

                            } else if (!TextUtils.isEmpty(result.getMsg())) {
                                com.gtdev5.geetolsdk.mylibrary.util.ToastUtils.showShortToast(result.getMsg());
                            }
                        }
                    }

                    // Errors and failures are ignored: no toast is shown, and the code button
                    // stays enabled because no timer was started.
                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }
                });

            }
            break;
            case R.id.phone_login_text:
                findViewById(R.id.login_wechat).setVisibility(View.GONE);
                findViewById(R.id.login_phone).setVisibility(View.VISIBLE);
                break;
            case R.id.wechat_login_text:
                findViewById(R.id.login_wechat).setVisibility(View.VISIBLE);
                findViewById(R.id.login_phone).setVisibility(View.GONE);
                break;
            // Checks run in order: number present, number format, code present, agreement checked,
            // server code present. The first failing one shows its toast and stops.
            case R.id.tv_login: {

                String tel = mTelEdit.getText().toString();
                String code = mCodeEdit.getText().toString();

                if (Utils.isEmpty(tel)) {
                    com.gtdev5.geetolsdk.mylibrary.util.ToastUtils.showShortToast("请输入手机号");
                    return;
                }
                if (!isMobileNO(tel)) {
                    com.gtdev5.geetolsdk.mylibrary.util.ToastUtils.showShortToast("请输入正确的手机号");
                    return;
                }
                if (Utils.isEmpty(code)) {
                    com.gtdev5.geetolsdk.mylibrary.util.ToastUtils.showShortToast("请输入验证码");
                    return;
                }

                if (!agreeLogin.isChecked()) {
                    ToastUtils.showShort("请勾选同意服务协议后再进行登录");
                    return;
                }

                // mCode is empty when no code request has succeeded in this activity instance.
                if (Utils.isEmpty(mCode)) {
                    com.gtdev5.geetolsdk.mylibrary.util.ToastUtils.showShortToast("验证码无效");
                    return;
                }


                // Sends the number, the typed code and the server's code together.
                HttpUtils.getInstance().userCodeLogin(tel, code, mCode, new BaseCallback<LoginInfoBean>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onSuccess(Response response, LoginInfoBean result) {
                        if (result != null) {
                            if (result.isIssucc()) {

                                // On success, stores the number from the response as user_name and
                                // sets is_login.
                                SpUtils.getInstance().putString("user_name", result.getData().getTel());
                                SpUtils.getInstance().putBoolean("is_login", true);
                                com.gtdev5.geetolsdk.mylibrary.util.ToastUtils.showShortToast("登录成功");
                                // EventBus routes by the posted object's type, so subscribers for
                                // SimpleDateFormat receive this.
                                EventBus.getDefault().post(new SimpleDateFormat());
                                finish();

                            } else if (!TextUtils.isEmpty(result.getMsg())) {
                                com.gtdev5.geetolsdk.mylibrary.util.ToastUtils.showShortToast(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }
                });

            }
            break;

            case R.id.tv_wxLoginBtn:
                wxLoginHandle();
                break;
            case R.id.back_icon:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Inner class, so its callbacks can update mCodeText directly.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish(){ //计时结束恢复获取验证码按钮
            mCodeText.setText("获取验证码");
            mCodeText.setEnabled(true);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) { //显示剩余秒数
            // Integer division truncates: 58400 ms left shows "58s".
            mCodeText.setText((millisUntilFinished / 1000) + "s");
        }
    }


    /**
     * Returns true only for exactly 11 digits starting with 1, for example 13800000000. Spaces, a
     * + prefix or 12 digits all fail.
     */
    public static boolean isMobileNO(String mobiles) {
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }
}

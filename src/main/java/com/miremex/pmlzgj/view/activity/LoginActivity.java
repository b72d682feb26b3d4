/*
 * Runs the login screen, which has two panes: a WeChat pane and a phone/SMS-code pane, toggled by
 * isWxLogin through switchViewStatus. Remote switches read in initView decide which pane starts
 * visible and which entry buttons appear. On the SMS path, getSmsCode stores the server-returned
 * code under "login_code", and accountLoginHandle sends the phone, the typed code and that stored
 * code. A success chains getUserInfo, then getUpdateInfo on the first login only, and ends in
 * finishLoginView. The WeChat path sends an authorization request and closes the screen at once.
 */
package com.miremex.pmlzgj.view.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.application.MyApplication;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.bean.UserIntegralInfo;
import com.miremex.pmlzgj.databinding.ActivityLoginBinding;
import com.miremex.pmlzgj.http.HttpsUtils;
import com.miremex.pmlzgj.utils.AppUtils;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.CountDownTimerUtils;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.utils.SpInfo;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import okhttp3.Request;
import okhttp3.Response;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * True while the WeChat pane is shown. initView overwrites it with the switch value, so when
     * the switch is off the account pane is the only one reachable.
     */
    private boolean isWxLogin = true;
    /**
     * Caches the WeChat login switch so backHandle can decide whether back returns to the WeChat
     * pane or closes the screen.
     */
    private boolean isOpenWxLogin;
    /**
     * Each pane has its own agreement flag, set only by its checkbox listener, so ticking one
     * checkbox does not permit login from the other pane.
     */
    private boolean isWxAgreeProtocol;
    private boolean isAccountAgreeProtocol;
    /**
     * Reloaded from SpUtils on every login attempt, not kept from the SMS response.
     */
    private String mCode;
    /**
     * Kept so onDestroy can finish the countdown; each successful code request replaces it with a
     * new timer.
     */
    private CountDownTimerUtils mTimeCount;

    @Override
    public ActivityLoginBinding initBinding() {
        return ActivityLoginBinding.inflate(LayoutInflater.from(this));
    }

    private void switchViewStatus() {
        // Exactly one included layout is visible, and GONE means the hidden pane takes no space.
        mViewBinding.incWxLogin.getRoot().setVisibility(isWxLogin ? View.VISIBLE : View.GONE);
        mViewBinding.incAccountLogin.getRoot().setVisibility(isWxLogin ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void init() {
        // Clears the base class's isSetStatusBar flag; initView instead sizes viewStatusBarSpace
        // to the status bar height itself.
        isSetStatusBar = false;
    }

    @Override
    protected void initView() {
        setStatusBarFontColor(true);
        // The spacer is full width and as tall as the status bar in pixels, so the content starts
        // below the bar.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(this));
        mViewBinding.viewStatusBarSpace.setLayoutParams(layoutParams);

        mViewBinding.tvTip.setText("Hi,欢迎来到" + MyUiUtils.getString(R.string.app_name));
        // Both flags come from the same switch. When it is off, the account pane starts visible
        // and no WeChat controls show.
        isWxLogin = isOpenWxLogin = AppUtils.isSwtOpen("M0700563");
        // WeChat controls use INVISIBLE rather than GONE, so they keep their space in the layout
        // when hidden.
        mViewBinding.incWxLogin.tvWxLoginBtn.setVisibility(isOpenWxLogin ? View.VISIBLE : View.INVISIBLE);
        mViewBinding.incAccountLogin.ivAccountWxLoginBtn.setVisibility(isOpenWxLogin ? View.VISIBLE : View.INVISIBLE);
        mViewBinding.incAccountLogin.tvAccountWxLoginTip.setVisibility(isOpenWxLogin ? View.VISIBLE : View.INVISIBLE);
        mViewBinding.incWxLogin.cbWxCheckProtocolTip.setVisibility(isOpenWxLogin ? View.VISIBLE : View.INVISIBLE);
        // The button that opens the account pane has its own switch, independent of the WeChat
        // one.
        mViewBinding.incWxLogin.tvAccountLoginBtn.setVisibility(AppUtils.isSwtOpen("M0700564") ? View.VISIBLE : View.INVISIBLE);
        // 微信登录页面协议显示文案
        initTextView(mViewBinding.incWxLogin.cbWxCheckProtocolTip);
        // 账号登录页面协议显示文案
        initTextView(mViewBinding.incAccountLogin.cbAccountCheckProtocolTip);
        switchViewStatus();
    }

    @Override
    public void initListener() {
        // Close, the WeChat icon and the WeChat tip all route through backHandle. The last two are
        // visible only when WeChat login is on, and in that case backHandle returns to the WeChat
        // pane.
        mViewBinding.tvCloseBtn.setOnClickListener(v -> backHandle());
        mViewBinding.incAccountLogin.ivAccountWxLoginBtn.setOnClickListener(v -> backHandle());
        mViewBinding.incAccountLogin.tvAccountWxLoginTip.setOnClickListener(v -> backHandle());
        mViewBinding.incAccountLogin.tvCode.setOnClickListener(v -> getSmsCode());
        mViewBinding.incWxLogin.tvAccountLoginBtn.setOnClickListener(v -> {
            isWxLogin = false;
            switchViewStatus();
        });
        mViewBinding.incWxLogin.cbWxCheckProtocolTip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isWxAgreeProtocol = isChecked;
            // Copies the checked state into both the flag and the view's selected state.
            mViewBinding.incWxLogin.cbWxCheckProtocolTip.setSelected(isChecked);
        });
        mViewBinding.incAccountLogin.cbAccountCheckProtocolTip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isAccountAgreeProtocol = isChecked;
            mViewBinding.incAccountLogin.cbAccountCheckProtocolTip.setSelected(isChecked);
        });
        mViewBinding.incAccountLogin.tvLogin.setOnClickListener(v -> accountLoginHandle());
        mViewBinding.incWxLogin.tvWxLoginBtn.setOnClickListener(v -> wxLoginHandle());
    }

    /**
     * 账号登录
     */
    private void accountLoginHandle() {
        // Checks run in order: phone, typed code, stored code, agreement. The first failure shows
        // its toast and stops, so an empty phone field hides every later message.
        String tel = mViewBinding.incAccountLogin.etTel.getText().toString().trim();
        String code = mViewBinding.incAccountLogin.etCode.getText().toString().trim();
        // Reads the code that getSmsCode stored. If no code was ever requested this is empty, and
        // login stops with "验证码无效".
        mCode = SpUtils.getInstance().getString("login_code");
        if (CommonUtils.isEmptyString(tel)) {
            showToast("请输入手机号");
            return;
        }
        if (CommonUtils.isEmptyString(code)) {
            showToast("请输入验证码");
            return;
        }
        if (CommonUtils.isEmptyString(mCode)) {
            showToast("验证码无效");
            return;
        }
        if (!isAccountAgreeProtocol) {
            showToast("请勾选同意服务协议后再进行登录");
            return;
        }

        // onFailure and onError are empty, so a network failure leaves the screen unchanged and
        // shows no message.
        HttpUtils.getInstance().userCodeLogin(tel, code, mCode, new BaseCallback<LoginInfoBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(okhttp3.Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, LoginInfoBean loginInfoBean) {
                if (loginInfoBean != null) {
                    if (loginInfoBean.isIssucc()) {
                        // Stores the phone number returned by the server, not the typed one,
                        // before fetching user info.
                        SpUtils.getInstance().putString("user_name", loginInfoBean.getData().getTel());
                        getUserInfo();
                    } else {
                        if (!CommonUtils.isEmptyString(loginInfoBean.getMsg())) {
                            showToast(loginInfoBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    private void initTextView(TextView tipTv) {
        // Builds the same agreement sentence for either pane, with two tappable, blue,
        // non-underlined ranges.
        SpannableStringBuilder style = new SpannableStringBuilder();
        //设置文字
        String tip = "登录代表您已同意《用户协议》及《隐私政策》";
        style.append(tip);

        //设置部分文字点击事件
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线
            }

            @Override
            public void onClick(View widget) {
                // The privacy span passes false and the user-agreement span passes true to the
                // same AppUtils.goToPrivacy call.
                AppUtils.goToPrivacy(LoginActivity.this, false);
            }
        };

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线
            }

            @Override
            public void onClick(View widget) {
                AppUtils.goToPrivacy(LoginActivity.this, true);
            }
        };

        // Offsets index the tip string. 《用户协议》 starts at 8 and its 》 is at 13, so the span is
        // 8..14. 《隐私政策》 runs from 15 to 20, so its span is 15..21. Changing the text means
        // updating all four setSpan calls.
        style.setSpan(privacySpan, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(userAgreementSpan, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#0A85E2"));
        ForegroundColorSpan userAgreementColorSpan = new ForegroundColorSpan(Color.parseColor("#0A85E2"));
        style.setSpan(privacyColorSpan, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(userAgreementColorSpan, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //配置给TextView
        tipTv.setMovementMethod(LinkMovementMethod.getInstance());
        tipTv.setText(style);
        // The LinkMovementMethod set above is what delivers taps to the ClickableSpans. A fully
        // transparent highlight stops a tapped range from showing a background.
        tipTv.setHighlightColor(Color.parseColor("#00000000"));
    }

    private void getSmsCode() {
        String tel = mViewBinding.incAccountLogin.etTel.getText().toString().trim();
        // The phone must be non-empty and pass CommonUtils.verifyMobile before any request is
        // sent.
        if (CommonUtils.isEmptyString(tel)) {
            showToast("请输入手机号");
            return;
        }
        if (!CommonUtils.verifyMobile(tel)) {
            showToast("请输入正确手机号格式");
            return;
        }

        HttpUtils.getInstance().getVarCode(tel, "STP_143624", "", new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(okhttp3.Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                if (result != null) {
                    if (result.isIssucc()) {
                        // Starts a 59000 ms countdown on the code button with a 1000 ms step, so
                        // it makes 59 ticks.
                        mTimeCount = new CountDownTimerUtils(mViewBinding.incAccountLogin.tvCode, "获取验证码", 59 * 1000, 1000);
                        mTimeCount.start();
                        // Saves the response's code for accountLoginHandle to send back together
                        // with the typed code.
                        SpUtils.getInstance().putString("login_code", result.getCode());
                        showToast("验证码发送成功");
                    } else {
                        if (!CommonUtils.isEmptyString(result.getMsg())) {
                            showToast(result.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * Get user info.
     */
    private void getUserInfo() {
        MyLogUtils.d("getUserInfo()");
        HttpsUtils.getUserIntegralInfo("", "", new BaseCallback<DataResultBean<UserIntegralInfo>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(okhttp3.Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, DataResultBean<UserIntegralInfo> resultBean) {
                // Continues only on a successful response that has data. Otherwise, and on failure
                // or error, nothing happens and the screen stays open.
                if (resultBean.getIssucc() && resultBean.getData() != null) {
                    // Clears the stored WeChat name and avatar before SpInfo.setUserInfo saves the
                    // fetched profile.
                    SpUtils.getInstance().putString("wx_name", "");
                    SpUtils.getInstance().putString("wx_head_img", "");
                    SpInfo.setUserInfo(resultBean.getData());
                    // isFirstLogin defaults to true and is set false before getUpdateInfo runs. So
                    // only the first successful login runs the update step, and a second login
                    // goes straight to finishLoginView.
                    if (MMKVUtil.getBoolean("isFirstLogin", true)) {
                        MMKVUtil.putBoolean("isFirstLogin", false);
                        getUpdateInfo();
                    } else {
                        finishLoginView();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void getUpdateInfo() {
        MyLogUtils.d("getUpdateInfo");
        // Read before the request, the cached update result decides the fallback. On failure,
        // error or no network, the screen closes only if a cached result exists.
        UpdateBean updateBean = DataSaveUtils.getInstance().getUpdate();
        if (Utils.isNetworkAvailable(this)) {
            HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    if (updateBean != null) {
                        finishLoginView();
                    }
                }

                @Override
                public void onSuccess(Response response, UpdateBean updateResult) {
                    // A successful response closes the screen. An unsuccessful one only shows its
                    // message and leaves the screen open.
                    if (updateResult != null && updateResult.getIssucc()) {
                        finishLoginView();
                    } else {
                        if (updateResult != null && Utils.isNotEmpty(updateResult.getMsg())) {
                            MyUiUtils.showCenterToast(updateResult.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    if (updateBean != null) {
                        finishLoginView();
                    }
                }
            });
        } else {
            if (updateBean != null) {
                finishLoginView();
            }
        }
    }

    private void wxLoginHandle() {
        // The agreement check comes before the WeChat install check, so an unticked box is
        // reported first.
        if (!isWxAgreeProtocol) {
            ToastUtils.showShort("请勾选同意服务协议后再进行登录");
            return;
        }

        if (!AppUtils.isWeChatInstalled(this)) {
            ToastUtils.showShort("您还未安装微信");
            return;
        }

        MyLogUtils.i("开始登录");
        // Sets the shared WX_LOGIN_TYPE to 1 before sending. The activity then finishes at once,
        // and no code in this class receives the authorization result.
        MyApplication.WX_LOGIN_TYPE = 1;
        // 发送授权请求
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "skit_wx_login";
        MyApplication.mWXApi.sendReq(req);

        finish();
    }

    public void backHandle() {
        // Back closes the screen from the WeChat pane, and from the account pane when WeChat login
        // is off, since there is no WeChat pane then. Otherwise it returns to the WeChat pane.
        if (isWxLogin) {
            finish();
        } else {
            if (!isOpenWxLogin) {
                finish();
            } else {
                isWxLogin = true;
                switchViewStatus();
            }
        }
    }

    private void finishLoginView() {
        // Shared exit of the login chains: posts event 112 on the global bus, shows a toast, and
        // closes.
        GlobalEventBus.getBus().post(new EventMessage(112));
        showToast("登录成功");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            // Calls onFinish on the last countdown and drops the reference when the screen is
            // destroyed.
            mTimeCount.onFinish();
            mTimeCount = null;
        }
    }
}

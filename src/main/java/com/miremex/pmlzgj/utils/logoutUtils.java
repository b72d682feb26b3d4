package com.miremex.pmlzgj.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.application.MyApplication;
import com.miremex.pmlzgj.databinding.Logout1Binding;
import com.miremex.pmlzgj.databinding.Logout21Binding;
import com.miremex.pmlzgj.databinding.Logout2Binding;
import com.miremex.pmlzgj.databinding.Logout3Binding;
import com.miremex.pmlzgj.utils.constant.MyVariables;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 注销账号: the user proves the account is theirs (a code sent to the bound phone, or a WeChat
 * auth that returns the bound openid), confirms once more, and then the callback's onSuccee
 * clears the login. A failed check calls onFailure; closing a step calls nothing.
 */
public class logoutUtils {

    public interface Callback {
        void onSuccee();

        void onFailure();
    }

    private String mCodeKey;
    private CountDownTimerUtils mTimeCount;

    /**
     * Phone-number account: logout_1 shows the number, logout_2 checks a code sent to it, logout_3
     * confirms.
     */
    public void logoutPhoneAccount(Activity activity, Callback callback) {
        String tel = SpUtils.getInstance().getString("user_name");
        Logout1Binding binding = Logout1Binding.inflate(activity.getLayoutInflater());
        Dialog dialog = createDialog(activity, binding.getRoot());
        binding.tvPhonenumber.setText(maskTel(tel));
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvNext.setOnClickListener(v -> {
            dialog.dismiss();
            showCodeStep(activity, tel, callback);
        });
        dialog.show();
    }

    private void showCodeStep(Activity activity, String tel, Callback callback) {
        Logout2Binding binding = Logout2Binding.inflate(activity.getLayoutInflater());
        Dialog dialog = createDialog(activity, binding.getRoot());
        binding.tvTelnumber.setText(maskTel(tel));
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (mTimeCount != null) {
                mTimeCount.cancel();
            }
        });
        binding.tvCode.setOnClickListener(v -> HttpUtils.getInstance().getVarCode(tel, "STP_143624",
                activity.getString(R.string.app_name), new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        ToastUtils.showShort("验证码发送失败");
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean result) {
                        if (result != null && result.isIssucc()) {
                            mCodeKey = result.getCode();
                            mTimeCount = new CountDownTimerUtils(binding.tvCode, "获取验证码", 59 * 1000, 1000);
                            mTimeCount.start();
                            ToastUtils.showShort("验证码发送成功");
                        } else if (result != null && CommonUtils.isNotEmptyString(result.getMsg())) {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        ToastUtils.showShort("验证码发送失败");
                    }
                }));
        binding.tvNext.setOnClickListener(v -> {
            String code = binding.etYzm.getText().toString().trim();
            if (CommonUtils.isEmptyString(code)) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            if (CommonUtils.isEmptyString(mCodeKey)) {
                ToastUtils.showShort("请先获取验证码");
                return;
            }
            // The backend checks the typed code against the one it sent to this number.
            HttpUtils.getInstance().userCodeLogin(tel, code, mCodeKey, new BaseCallback<LoginInfoBean>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    ToastUtils.showShort("验证失败");
                    callback.onFailure();
                }

                @Override
                public void onSuccess(Response response, LoginInfoBean bean) {
                    if (bean != null && bean.isIssucc()) {
                        dialog.dismiss();
                        showConfirmStep(activity, callback);
                    } else {
                        ToastUtils.showShort(bean != null && CommonUtils.isNotEmptyString(bean.getMsg()) ? bean.getMsg() : "验证失败");
                        callback.onFailure();
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    ToastUtils.showShort("验证失败");
                    callback.onFailure();
                }
            });
        });
        dialog.show();
    }

    /**
     * WeChat account: logout_2_1 asks for a WeChat auth in verify-only mode; once it returns the
     * bound openid, logout_3 confirms.
     */
    public void logoutWxAccount(String openid, Activity activity, Callback callback) {
        Logout21Binding binding = Logout21Binding.inflate(activity.getLayoutInflater());
        Dialog dialog = createDialog(activity, binding.getRoot());
        MyVariables.tempWxOpenId = null;
        binding.ivWxLoginBtn.setOnClickListener(v -> {
            if (!AppUtils.isWeChatInstalled(activity)) {
                ToastUtils.showShort("您还未安装微信");
                return;
            }
            // Verify only: WXEntryActivity keeps the openid in MyVariables.tempWxOpenId instead
            // of logging in.
            MyVariables.isFullWxLogin = false;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "skit_wx_logout";
            MyApplication.mWXApi.sendReq(req);
        });
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvNext.setOnClickListener(v -> {
            if (CommonUtils.isEmptyString(MyVariables.tempWxOpenId)) {
                ToastUtils.showShort("请先完成微信验证");
                return;
            }
            if (!MyVariables.tempWxOpenId.equals(openid)) {
                ToastUtils.showShort("微信账号与当前账号不一致");
                callback.onFailure();
                return;
            }
            dialog.dismiss();
            showConfirmStep(activity, callback);
        });
        dialog.setOnDismissListener(d -> MyVariables.isFullWxLogin = true);
        dialog.show();
    }

    private void showConfirmStep(Activity activity, Callback callback) {
        Logout3Binding binding = Logout3Binding.inflate(activity.getLayoutInflater());
        Dialog dialog = createDialog(activity, binding.getRoot());
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvNext.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onSuccee();
        });
        dialog.show();
    }

    private static Dialog createDialog(Activity activity, View content) {
        Dialog dialog = new Dialog(activity, R.style.AgreementDialog);
        dialog.setContentView(content);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return dialog;
    }

    /**
     * "13812345678" becomes "138****5678"; other lengths are shown as they are.
     */
    private static String maskTel(String tel) {
        if (tel == null) {
            return "";
        }
        if (tel.length() == 11) {
            return tel.substring(0, 3) + "****" + tel.substring(7);
        }
        return tel;
    }
}

/*
 * Binds a phone number to the account in two steps. The code button asks the server to send a
 * verification code and stores the code value returned in the response under "login_code". The
 * confirm button reads that stored value back and sends it, with the typed number and code, to
 * bindMobile. A countdown on the code button blocks repeat requests while it runs. A successful
 * bind saves the number, posts an event and closes the screen.
 */
package com.miremex.pmlzgj.view.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityBindTelBinding;
import com.miremex.pmlzgj.http.HttpsUtils;
import com.miremex.pmlzgj.utils.CountDownTimerUtils;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;

import okhttp3.Request;
import okhttp3.Response;

public class BindTelActivity extends BaseActivity<ActivityBindTelBinding>{

    /**
     * Created only after a code is sent successfully, so it stays null until then.
     */
    CountDownTimerUtils mTimeCount;
    private String mCode;

    @Override
    protected void initView() {

        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(v -> finish());
        mViewBinding.incTopBar.tvTitleContent.setText("绑定手机号");


    }

    @Override
    public ActivityBindTelBinding initBinding() {
        return ActivityBindTelBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the timer's finish handler directly and drops the reference when the screen is
        // destroyed.
        if (mTimeCount!=null){
            mTimeCount.onFinish();
            mTimeCount = null;
        }
    }

    @Override
    public void initListener() {

        mViewBinding.tvCode.setOnClickListener(v -> {
            String tel = mViewBinding.etTel.getText().toString();
            if (TextUtils.isEmpty(tel)) {
                ToastUtils.showShortToast("请输入手机号");
                return;
            }

            // The number is only checked for being empty here, not for its format.
            HttpUtils.getInstance().getVarCode(tel, "STP_143624", getString(R.string.app_name), new BaseCallback<ResultBean>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onSuccess(Response response, ResultBean result) {
                    if (result != null) {
                        if (result.isIssucc()) {

                            // Counts 59000 ms in 1000 ms steps; the timer receives the button and
                            // the get-code label.
                            mTimeCount = new CountDownTimerUtils(mViewBinding.tvCode, "获取验证码", 59000, 1000);
                            mTimeCount.start();
                            mViewBinding.tvCode.setEnabled(false);

                            // Saved rather than kept in a field, so the confirm step can read it
                            // back; a later successful request overwrites it.
                            SpUtils.getInstance().putString("login_code", result.getCode());

                            showToast("验证码发送成功");

                        } else if (!TextUtils.isEmpty(result.getMsg())) {
                            showToast(result.getMsg());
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

        });


        mViewBinding.tvSure.setOnClickListener(v -> {

            String tel = mViewBinding.etTel.getText().toString();
            String code = mViewBinding.etCode.getText().toString();
            // Read at click time, so it holds whatever the latest successful code request stored.
            mCode = SpUtils.getInstance().getString("login_code");

            if (TextUtils.isEmpty(tel)) {
                ToastUtils.showShortToast("请输入手机号");
                return;
            }

            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShortToast("请输入验证码");
                return;
            }

            // Checks run in order: number, typed code, then stored code. The first empty one shows
            // its toast and stops the click.
            if (TextUtils.isEmpty(mCode)) {
                ToastUtils.showShortToast("验证码无效");
                return;
            }
            // The typed code and the stored value are both sent; nothing in this screen compares
            // them.
            HttpsUtils.bindMobile(tel, code, mCode, new BaseCallback<ResultBean>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onSuccess(Response response, ResultBean resultBean) {

                    if (resultBean.isIssucc()) {
                        //绑定成功
                        SpUtils.getInstance().putString("user_tel", tel);
                        showToast("绑定成功");
                        // The event carries 106 and is posted before finish(), while the activity
                        // still exists.
                        GlobalEventBus.getBus().post(new EventMessage(106));
                        finish();

                    } else if (Utils.isNotEmpty(resultBean.getMsg())) {
                        showToast(resultBean.getMsg());
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                }

                @Override
                public void onFailure(Request request, Exception e) {

                }
            });

        });

    }
}

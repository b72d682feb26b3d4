/*
 * Receives WeChat SDK responses for login and share, and turns a login code into an app session or
 * an account binding. initView hands the launch intent to the shared MyApplication.mWXApi, which
 * calls onResp; a successful login code goes to getAccessToken. From there the flow goes either to
 * getWxMessage, when MyVariables.isFullWxLogin is set, or to a short path that stores only the
 * openid. getWxMessage picks loginToApp when MyApplication.WX_LOGIN_TYPE is 1 and bindWechat
 * otherwise, and loginToApp chains to getUserInfo, possibly getUpdateInfo, and finishLoginView.
 * Branches that end the flow go through toastFinish, and results reach other screens through
 * EventBus messages and stored preferences.
 */
package com.miremex.pmlzgj.wxapi;

import android.util.Log;
import android.view.LayoutInflater;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfo;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.miremex.pmlzgj.application.MyApplication;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.bean.UserIntegralInfo;
import com.miremex.pmlzgj.databinding.ActivityWxpayEntryBinding;
import com.miremex.pmlzgj.http.HttpsUtils;
import com.miremex.pmlzgj.http.bean.WxAccessTokenBean;
import com.miremex.pmlzgj.http.bean.WxUserInfoBean;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.utils.SpInfo;
import com.miremex.pmlzgj.utils.constant.MyVariables;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.text.SimpleDateFormat;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity<ActivityWxpayEntryBinding> implements IWXAPIEventHandler {

    // 回调消息类型码
    // 微信登录
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    //微信分享
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    @Override
    protected void initView() {
        // Dispatches the SDK result carried by the launching intent to this handler; without this
        // call neither onResp nor onReq runs.
        MyApplication.mWXApi.handleIntent(getIntent(), this);
    }

    @Override
    public ActivityWxpayEntryBinding initBinding() {
        return ActivityWxpayEntryBinding.inflate(LayoutInflater.from(this));
    }


    @Override
    public void onResp(BaseResp baseResp) {
        //回调结果在这里
        int type = baseResp.getType();
        MyLogUtils.i("onResp() errCode = " + baseResp.errCode + "; type = " + type);
        // Branches on the error code first and then on the response type, compared against the two
        // constants above; an error code not listed here leaves the activity open.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A login response is a SendAuth.Resp carrying the one-time authorization code
                // that getAccessToken exchanges for a token and openid.
                if (type == RETURN_MSG_TYPE_LOGIN) {
                    //点击的是登录  拿到code
                    String code = ((SendAuth.Resp) baseResp).code;
                    Log.e("微信用户同意登录请求","code:------>已获取");

                    getAccessToken(code);
                } else if (type == RETURN_MSG_TYPE_SHARE) {
                    toastFinish("微信分享成功");
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // For a type other than login or share, the toast text stays empty but the
                // activity still closes.
                String str = "";
                if (type == RETURN_MSG_TYPE_LOGIN) {
                    str = "取消了微信登录";
                } else if (type == RETURN_MSG_TYPE_SHARE) {
                    str = "取消了微信分享";
                }
                toastFinish(str);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                toastFinish("拒绝授权微信登录");
                String str1 = "";
                if (type == RETURN_MSG_TYPE_LOGIN) {
                    str1 = "取消了微信登录";
                } else if (type == RETURN_MSG_TYPE_SHARE) {
                    str1 = "取消了微信分享";
                }
                toastFinish(str1);
                break;
            // ERR_BAN is reported as a share failure whatever the response type.
            case BaseResp.ErrCode.ERR_BAN:
                toastFinish("微信分享失败");
                break;
            default:
                break;
        }
    }

    /**
     * Ends most flows here: it shows the message, then closes this activity.
     */
    private void toastFinish(String content) {
        showToast(content);
        finish();
    }

    /**
     * Requests update data after a first login, with the UpdateBean cached before the call
     * deciding the fallback. On failure, on error or with no network, the login completes only if
     * cached update data existed. A successful response completes the login, while an unsuccessful
     * one with a message shows that message and leaves the activity open.
     */
    private void getUpdateInfo() {
        MyLogUtils.d("getUpdateInfo");
        final UpdateBean updateBean = DataSaveUtils.getInstance().getUpdate();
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
                public void onSuccess(Response response, UpdateBean result) {
                    if (result != null && result.getIssucc()) {
                        finishLoginView();
                    } else if (result != null && Utils.isNotEmpty(result.getMsg())) {
                        MyUiUtils.showCenterToast(result.getMsg());
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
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

    /**
     * Fetches the WeChat user profile with the token and openid, then routes it by
     * MyApplication.WX_LOGIN_TYPE: 1 logs in to the app and any other value binds WeChat. With no
     * network, no request is sent and nothing is shown.
     */
    private void getWxMessage(String access_token, String openid) {
        try {
            if (Utils.isNetworkAvailable(this)) {
                HttpsUtils.getWxUserInfo(access_token, openid, new BaseCallback<WxUserInfoBean>() {

                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        toastFinish("微信获取数据失败");
                    }

                    @Override
                    public void onSuccess(Response response, WxUserInfoBean wxMessageBean) {
                        if (wxMessageBean != null) {
                            if (MyApplication.WX_LOGIN_TYPE == 1) {
                                loginToApp(wxMessageBean);

                            } else {
                                bindWechat(wxMessageBean);
                            }
                        } else {
                            toastFinish("微信获取数据失败");
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        toastFinish("微信获取数据失败");
                    }
                });
            }
        } catch (Exception e) {
            // Only exceptions thrown while starting the request reach here; the callbacks run
            // later, outside this try.
            toastFinish("微信获取数据失败");
        }
    }

    /**
     * Sends the WeChat openid, nickname, sex and avatar URL to the bind endpoint.
     */
    private void bindWechat(WxUserInfoBean wxMessageBean) {
        HttpsUtils.bindWechat(wxMessageBean.getOpenid(), wxMessageBean.getNickname(), wxMessageBean.getSex(),
                wxMessageBean.getHeadimgurl(), new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        toastFinish("微信绑定失败！");
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        // On success it posts EventMessage 104 on the default EventBus and caches
                        // the nickname and avatar URL under wx_name and wx_head_img before
                        // closing.
                        if (resultBean.isIssucc()) {
                            EventBus.getDefault().post(new EventMessage(104));
                            SpUtils.getInstance().putString("wx_name", wxMessageBean.getNickname());
                            SpUtils.getInstance().putString("wx_head_img", wxMessageBean.getHeadimgurl());
                            toastFinish("微信绑定成功！");
                        } else if (Utils.isNotEmpty(resultBean.getMsg())) {
                            // This specific server message closes the activity without a toast;
                            // any other message is shown as is, and an empty one falls back to the
                            // generic failure text.
                            if ("已经绑定过微信了".equals(resultBean.getMsg())) {
                                finish();
                            } else {
                                toastFinish(resultBean.getMsg());
                            }
                        } else {
                            toastFinish("微信绑定失败！");
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        toastFinish("微信绑定失败！");
                    }
                });
    }


    /**
     * Logs in to the app with the WeChat profile. The openid is saved before the request, so it
     * stays stored even if the login fails.
     */
    private void loginToApp(WxUserInfoBean wxMessageBean) {
        SpUtils.getInstance().putString("wx_openid", wxMessageBean.getOpenid());
        //走登录接口的流程
        HttpUtils.getInstance().wechatLogin(wxMessageBean.getOpenid(),
                wxMessageBean.getNickname(), wxMessageBean.getSex() + "", wxMessageBean.getHeadimgurl(),
                new BaseCallback<DataResultBean<LoginInfo>>() {

                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        toastFinish("微信获取数据失败");
                    }

                    @Override
                    public void onSuccess(Response response, DataResultBean<LoginInfo> loginResult) {
                        // Any exception in this block is only logged, for example a null from
                        // loginResult.getData().
                        try {
                            SpUtils.getInstance().putString("wx_name", wxMessageBean.getNickname());
                            SpUtils.getInstance().putString("wx_head_img", wxMessageBean.getHeadimgurl());
                            LoginInfo data = loginResult.getData();
                            // Built only for the debug log below; it mixes the server's login
                            // fields with the WeChat sex value.
                            String loginInfo = "userId:" + data.getUser_id() + "\n"
                                    + "nickName:" + data.getNickname() + "\n"
                                    + "headUrl:" + data.getHeadimg() + "\n"
                                    + "sex:" + wxMessageBean.getSex();

                            MyLogUtils.d("登录成功 loginInfo = " + loginInfo);
                            //登录成功把用户信息保存到sp文件和全局变量
                            Utils.setLoginInfo(data.getUser_id(), data.getUkey(), data.getHeadimg());
                            //登录成功再次请求下用户积分信息
                            getUserInfo(wxMessageBean.getNickname(), wxMessageBean.getHeadimgurl());

                        } catch (Exception e) {
                            MyLogUtils.e("微信登录出错", e);
                        }

                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        toastFinish("微信获取数据失败");
                    }
                });
    }

    /**
     * Loads the user's integral info after login and stores it through SpInfo. The login finishes
     * only on a successful response with data: the first login, with isFirstLogin defaulting to
     * true in MMKV, clears the flag and goes through getUpdateInfo, and later logins finish
     * directly.
     */
    private void getUserInfo(String name, String headUrl) {
        MyLogUtils.d("getUserInfo() wxName = " + name + "; wxHead= " + headUrl);
        HttpsUtils.getUserIntegralInfo(name, headUrl, new BaseCallback<DataResultBean<UserIntegralInfo>>() {
            @Override
            public void onRequestBefore() {

            }
            @Override
            public void onFailure(Request request, Exception e) {

            }
            @Override
            public void onSuccess(Response response, DataResultBean<UserIntegralInfo> resultBean) {
                if (resultBean.getIssucc()) {
                    if (resultBean.getData() != null) {
                        SpInfo.setUserInfo(resultBean.getData());
                        // The flag is cleared before the update request, so a failed update
                        // request is not repeated on the next login.
                        if (MMKVUtil.getBoolean("isFirstLogin", true)) {
                            MMKVUtil.putBoolean("isFirstLogin", false);
                            getUpdateInfo();
                        } else {
                            finishLoginView();
                        }
                    }
                }
                EventBus.getDefault().post(new SimpleDateFormat());
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Posts EventMessage 112 on GlobalEventBus, not on the default EventBus used by the other
     * events here, then closes with the success toast.
     */
    private void finishLoginView() {
        MyLogUtils.d("finishLoginView");
        GlobalEventBus.getBus().post(new EventMessage(112));
        toastFinish("登录成功");
    }

    /**
     * Exchanges the authorization code for an access token and openid.
     */
    private void getAccessToken(final String code) {
        try {
            if (Utils.isNetworkAvailable(this)) {
                HttpsUtils.getWxToken(code, new BaseCallback<WxAccessTokenBean>() {

                    @Override
                    public void onRequestBefore() {

                    }

                    // onFailure only shows a toast, while onError also closes the activity.
                    @Override
                    public void onFailure(Request request, Exception e) {
                        showToast("微信获取数据失败");
                    }

                    @Override
                    public void onSuccess(Response response, WxAccessTokenBean wxAccessToken) {
                        // With MyVariables.isFullWxLogin unset, only the openid is kept, in
                        // MyVariables.tempWxOpenId, and EventMessage 107 is posted after it is
                        // stored; no profile request is made.
                        if (MyVariables.isFullWxLogin) {
                            Log.e("微信获取access_token:", "已获取");
                            getWxMessage(wxAccessToken.getAccess_token(), wxAccessToken.getOpenid());
                        } else {//部分地区 根据openid
                            MyVariables.tempWxOpenId = wxAccessToken.getOpenid();
                            EventBus.getDefault().post(new EventMessage(107));
                            toastFinish("验证成功");
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        toastFinish("微信获取数据失败");
                    }
                });
            }
        } catch (Exception e) {
            toastFinish("微信获取数据失败");
            Log.d("微信", "警告异常" + e.toString());
        }

    }

    /**
     * Requests sent from WeChat to the app are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }
}

package com.miremex.pmlzgj.http;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.miremex.pmlzgj.bean.UserIntegralInfo;
import com.miremex.pmlzgj.http.bean.VipUpgradeBean;
import com.miremex.pmlzgj.http.bean.WxAccessTokenBean;
import com.miremex.pmlzgj.http.bean.WxUserInfoBean;
import com.miremex.pmlzgj.videoedit.bean.BasePageDataBean;
import com.miremex.pmlzgj.videoedit.bean.GroupItem;
import com.miremex.pmlzgj.videoedit.bean.TitleBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's own backend calls: account, VIP order, WeChat sign-in and sticker groups. They go
 * through the SDK's client (HttpUtils), which adds the device and the current login, so there is
 * one backend for the SDK's calls and these.
 */
public class HttpsUtils {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private HttpsUtils() {
    }

    /**
     * The logged-in user's profile and points. The WeChat name and head known on this device go
     * along, so the backend keeps them with the account.
     */
    public static void getUserIntegralInfo(String wxName, String wxHead,
                                           BaseCallback<DataResultBean<UserIntegralInfo>> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("wx_name", wxName);
        params.put("wx_head", wxHead);
        HttpUtils.getInstance().post("user/info", params, callback);
    }

    /**
     * Changes the profile; empty texts and sex 0 leave those fields as they are.
     */
    public static void setUserInfo(String birthday, String addr, String profession, String headimg,
                                   String nickname, int sex, BaseCallback<ResultBean> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("birthday", birthday);
        params.put("addr", addr);
        params.put("profession", profession);
        params.put("headimg", headimg);
        params.put("nickname", nickname);
        params.put("sex", String.valueOf(sex));
        HttpUtils.getInstance().post("user/setinfo", params, callback);
    }

    /**
     * Binds the phone to the logged-in account, with the code sent to it and the key of that code.
     */
    public static void bindMobile(String tel, String code, String key, BaseCallback<ResultBean> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("tel", tel);
        params.put("code", code);
        params.put("key", key);
        HttpUtils.getInstance().post("user/bindtel", params, callback);
    }

    /**
     * Binds a WeChat account to the logged-in account.
     */
    public static void bindWechat(String openid, String nickname, int sex, String headimgurl,
                                  BaseCallback<ResultBean> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("sex", String.valueOf(sex));
        params.put("headimg", headimgurl);
        HttpUtils.getInstance().post("user/bindwx", params, callback);
    }

    /**
     * Places an order for the plan; payway 1 is WeChat, 2 Alipay.
     */
    public static void payNew(int gid, int payway, BaseCallback<VipUpgradeBean> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("payway", String.valueOf(payway));
        HttpUtils.getInstance().post("order/pay", params, callback);
    }

    /**
     * WeChat sign-in: the token and openid for the code the WeChat app returned.
     */
    public static void getWxToken(String code, BaseCallback<WxAccessTokenBean> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appid", WX_APP_ID);
        params.put("secret", WX_APP_SECRET);
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        HttpUtils.getInstance().post("wx/access_token", params, callback);
    }

    /**
     * WeChat sign-in: the user's WeChat profile for a token and openid.
     */
    public static void getWxUserInfo(String accessToken, String openid, BaseCallback<WxUserInfoBean> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openid);
        HttpUtils.getInstance().post("wx/userinfo", params, callback);
    }

    /**
     * The tabs (groups) of a kind: "water.sticker" or "water.group".
     */
    public static void getGroup(String code, BaseCallback<DataResultBean<List<TitleBean>>> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("code", code);
        HttpUtils.getInstance().post("group/list", params, callback);
    }

    /**
     * One page of a group's items.
     */
    public static void getGroupInfo(String groupId, int page, int limit,
                                    BaseCallback<BasePageDataBean<List<GroupItem>>> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("group_id", groupId);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        HttpUtils.getInstance().post("group/items", params, callback);
    }
}

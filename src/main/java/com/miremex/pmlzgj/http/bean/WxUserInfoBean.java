package com.miremex.pmlzgj.http.bean;

import java.io.Serializable;

/**
 * WeChat sign-in's user info for a token and openid (HttpsUtils.getWxUserInfo). sex: 0 unknown,
 * 1 male, 2 female.
 */
public class WxUserInfoBean implements Serializable {
    private String openid;
    private String nickname;
    private int sex;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}

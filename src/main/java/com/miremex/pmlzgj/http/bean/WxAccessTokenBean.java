package com.miremex.pmlzgj.http.bean;

import java.io.Serializable;

/**
 * WeChat sign-in's token answer for the code the WeChat app returned (HttpsUtils.getWxToken).
 */
public class WxAccessTokenBean implements Serializable {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}

package com.miremex.pmlzgj.http.bean;

import java.io.Serializable;

/**
 * Answer to a VIP order (HttpsUtils.payNew): the order's payment fields. For WeChat they fill a
 * PayReq; for Alipay package_str is the whole order string handed to payV2.
 */
public class VipUpgradeBean implements Serializable {
    private boolean issucc;
    private String msg;
    private String appid;
    private String partnerId;
    private String prepayid;
    private String nonce_str;
    private String timestramp;
    private String package_str;
    private String sign;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestramp() {
        return timestramp;
    }

    public String getPackage_str() {
        return package_str;
    }

    public String getSign() {
        return sign;
    }
}

package com.miremex.pmlzgj.utils.constant;

/**
 * State shared between the WeChat callback and the pages that started the WeChat auth.
 */
public class MyVariables {
    /**
     * true: a WeChat auth goes on to a full login (or binding); false: it only verifies the user
     * and leaves the openid in tempWxOpenId.
     */
    public static boolean isFullWxLogin = true;

    /**
     * The openid of the last verify-only WeChat auth.
     */
    public static String tempWxOpenId;

    private MyVariables() {
    }
}

/*
 * Stand-in for the geetol SDK's phone-login answer (com.gtdev5.geetolsdk, not served by any
 * registry).
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class LoginInfoBean extends ResultBean {
    private LoginInfo data;

    public LoginInfo getData() {
        return data;
    }
}

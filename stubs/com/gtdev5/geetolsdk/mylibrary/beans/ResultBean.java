/*
 * Stand-in for the geetol SDK's plain answer bean (com.gtdev5.geetolsdk, not served by any
 * registry): success flag, message and an answer code (the SMS request answers its key here).
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;

public class ResultBean implements Serializable {
    private boolean issucc;
    private String msg;
    private String code;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}

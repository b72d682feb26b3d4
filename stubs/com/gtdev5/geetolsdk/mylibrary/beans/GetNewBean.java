/*
 * Stand-in for the geetol SDK's version check answer (com.gtdev5.geetolsdk, not served by any
 * registry): whether the backend has a newer version than the app's, and that version.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class GetNewBean extends ResultBean {
    private boolean hasnew;
    private int vercode;
    private String vername;
    private String downurl;
    private String log;

    public boolean isHasnew() {
        return hasnew;
    }

    public int getVercode() {
        return vercode;
    }

    public String getVername() {
        return vername;
    }

    public String getDownurl() {
        return downurl;
    }

    public String getLog() {
        return log;
    }
}

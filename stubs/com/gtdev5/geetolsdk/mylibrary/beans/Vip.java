/*
 * Stand-in for the geetol SDK's VIP state bean (com.gtdev5.geetolsdk, not served by any registry):
 * level, expiry time ("yyyy-MM-dd HH:mm:ss" or "永久") and whether it has run out.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;

public class Vip implements Serializable {
    private String viplevel;
    private String time;
    private boolean isout;

    public Vip() {
    }

    public Vip(String viplevel, String time, boolean isout) {
        this.viplevel = viplevel;
        this.time = time;
        this.isout = isout;
    }

    public String getViplevel() {
        return viplevel;
    }

    public String getTime() {
        return time;
    }

    public boolean isIsout() {
        return isout;
    }

    public void setIsout(boolean isout) {
        this.isout = isout;
    }
}

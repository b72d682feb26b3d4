/*
 * Stand-in for the geetol SDK's feedback list row (com.gtdev5.geetolsdk, not served by any
 * registry). Status 0/1 waits for a reply, 2 has one, 99 is closed.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;

public class ServiceItemBean implements Serializable {
    private int id;
    private String title;
    private String type;
    private String describe;
    private int status;
    private String addtime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getDescribe() {
        return describe;
    }

    public int getStatus() {
        return status;
    }

    public String getAddtime() {
        return addtime;
    }
}

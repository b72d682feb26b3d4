/*
 * Stand-in for the geetol SDK's answer bean with one data object (com.gtdev5.geetolsdk, not served
 * by any registry).
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class DataResultBean<T> extends ResultBean {
    private T data;

    public boolean getIssucc() {
        return isIssucc();
    }

    public T getData() {
        return data;
    }
}

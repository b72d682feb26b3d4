/*
 * Stand-in for the geetol SDK's answer bean with a list of items (com.gtdev5.geetolsdk, not served
 * by any registry).
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class ListResultBean<T> extends ResultBean {
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}

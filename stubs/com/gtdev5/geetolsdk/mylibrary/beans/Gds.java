/*
 * Stand-in for the geetol SDK's goods bean (com.gtdev5.geetolsdk, not served by any registry): one
 * VIP plan of the config.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;

public class Gds implements Serializable {
    private int gid;
    private String name;
    private String price;
    private String xwprice;
    private String remark;
    private String value;
    private String bg2;
    private boolean isSelect;

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getXwprice() {
        return xwprice;
    }

    public String getRemark() {
        return remark;
    }

    public String getValue() {
        return value;
    }

    public String getBg2() {
        return bg2;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

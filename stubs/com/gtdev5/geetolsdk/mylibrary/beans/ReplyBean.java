/*
 * Stand-in for the geetol SDK's feedback reply (com.gtdev5.geetolsdk, not served by any
 * registry). Its type is the row kind of the reply list: 1 the user's own reply (right), 2 the
 * service's (left).
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ReplyBean implements MultiItemEntity, Serializable {
    private String describe;
    private String addtime;
    private List<ImageBean> img;
    private int type;

    public String getDescribe() {
        return describe;
    }

    public String getAddtime() {
        return addtime;
    }

    public List<ImageBean> getImg() {
        return img;
    }

    @Override
    public int getItemType() {
        return type;
    }
}

/*
 * Stand-in for the geetol SDK's feedback thread (com.gtdev5.geetolsdk, not served by any
 * registry): the feedback with its images and its replies, newest reply first.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class ServiceDetailBean extends ServiceItemBean {
    private List<ImageBean> img;
    private List<ReplyBean> reply;

    public List<ImageBean> getImg() {
        return img;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }
}

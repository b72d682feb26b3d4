/*
 * Describes one row of a record settings list: title, image resource id, left and right text,
 * arrow and switch flags, and an optional Activity class, all stored as set and returned unchanged
 * through plain accessors.
 */
package com.miremex.pmlzgj.bean;

import android.app.Activity;

import java.io.Serializable;

public class RecordSetItemBean implements Serializable {
    private String title = "";
    /**
     * Boxed and starting at 0; setImgResId accepts null, which getImgResId then returns.
     */
    private Integer imgResId = 0;
    /**
     * Boxed and initially null, like switchOpen, so unboxing getHideArrow or getSwitchOpen into a
     * boolean before its setter runs throws NullPointerException.
     */
    private Boolean hideArrow;
    private String lefContent = "";
    private String rightContent = "";
    private Boolean switchOpen;
    /**
     * Null until setActivityClass is called.
     */
    private Class<? extends Activity> activityClass;

    public void setImgResId(Integer imgResId) {
        this.imgResId = imgResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHideArrow(Boolean hideArrow) {
        this.hideArrow = hideArrow;
    }


    public String getLefContent() {
        return lefContent;
    }

    public void setLefContent(String lefContent) {
        this.lefContent = lefContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public Boolean getSwitchOpen() {
        return switchOpen;
    }

    public void setSwitchOpen(Boolean switchOpen) {
        this.switchOpen = switchOpen;
    }

    public Integer getImgResId() {
        return imgResId;
    }

    public Boolean getHideArrow() {
        return hideArrow;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public void setActivityClass(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    public String getRightContent() {
        return rightContent;
    }
}

/*
 * Holds the display data for one list item: an image resource id, three text fields and an
 * optional Activity class, kept in serializable form and read back through getters that return
 * exactly what was last set.
 */
package com.miremex.pmlzgj.bean;

import android.app.Activity;

import java.io.Serializable;

public class OtherViewItemBean implements Serializable {
    private int imgResId = 0;
    /**
     * The text fields start empty rather than null, so their getters return non-null strings
     * unless a setter is passed null.
     */
    private String title = "";
    private String content = "";
    private String rightContent = "";
    /**
     * Null until setActivityClass is called.
     */
    private Class<? extends Activity> activityClass;

    public void setContent(String content) {
        this.content = content;
    }

    public void setActivityClass(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }


    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getRightContent() {
        return rightContent;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }
}

package com.huxq17.floatball.libarary.floatball;

import android.graphics.drawable.Drawable;

/**
 * 悬浮球的大小（px）、图标和初始位置
 */
public class FloatBallCfg {
    public final int mSize;
    public final Drawable mIcon;
    public final Gravity mGravity;
    /**
     * 贴边一会儿后是否藏起半个球
     */
    public boolean mHideHalfLater = true;

    public FloatBallCfg(int size, Drawable icon, Gravity gravity) {
        this.mSize = size;
        this.mIcon = icon;
        this.mGravity = gravity;
    }

    public void setHideHalfLater(boolean hideHalfLater) {
        this.mHideHalfLater = hideHalfLater;
    }

    /**
     * 悬浮球第一次显示的位置
     */
    public enum Gravity {
        /**
         * 屏幕右边缘，垂直居中
         */
        RIGHT_CENTER
    }
}

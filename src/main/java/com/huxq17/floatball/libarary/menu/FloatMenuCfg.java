package com.huxq17.floatball.libarary.menu;

/**
 * 悬浮球菜单的尺寸：菜单栏的宽和高（px）
 */
public class FloatMenuCfg {
    public final int mWidth;
    public final int mHeight;

    public FloatMenuCfg(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
    }
}

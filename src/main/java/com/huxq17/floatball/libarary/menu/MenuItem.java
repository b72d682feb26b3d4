package com.huxq17.floatball.libarary.menu;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 菜单项：图标和点击时的动作
 */
public abstract class MenuItem {
    public Drawable mDrawable;

    public MenuItem(Drawable drawable) {
        this.mDrawable = drawable;
    }

    /**
     * 点击菜单项
     */
    public abstract void action(View view);
}

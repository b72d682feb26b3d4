/*
 * Stand-in for com.gtdev5.geetolsdk.mylibrary.widget.MultiViewpager of the geetol SDK (not served
 * here): the image pager that layouts name; the code only calls ViewPager's own members.
 */
package com.gtdev5.geetolsdk.mylibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MultiViewpager extends ViewPager {

    public MultiViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

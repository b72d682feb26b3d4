/*
 * Stand-in for com.noober.background.view.BLLinearLayout of the BackgroundLibrary (not served here): a plain
 * LinearLayout that layouts can name; the code only calls the base view's members.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

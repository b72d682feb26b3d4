/*
 * Stand-in for com.noober.background.view.BLRelativeLayout of the BackgroundLibrary (not served here): a plain
 * RelativeLayout that layouts can name; the code only calls the base view's members.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BLRelativeLayout extends RelativeLayout {

    public BLRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

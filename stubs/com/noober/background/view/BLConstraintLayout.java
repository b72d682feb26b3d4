/*
 * Stand-in for com.noober.background.view.BLConstraintLayout of the BackgroundLibrary (not served here): a plain
 * ConstraintLayout that layouts can name; the code only calls the base view's members.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BLConstraintLayout extends ConstraintLayout {

    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

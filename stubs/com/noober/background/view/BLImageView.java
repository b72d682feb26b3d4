/*
 * Stand-in for com.noober.background.view.BLImageView of the BackgroundLibrary (not served here): a plain
 * AppCompatImageView that layouts can name; the code only calls the base view's members.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BLImageView extends AppCompatImageView {

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

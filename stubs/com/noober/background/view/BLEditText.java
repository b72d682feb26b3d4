/*
 * Stand-in for com.noober.background.view.BLEditText of the BackgroundLibrary (not served here): a plain
 * AppCompatEditText that layouts can name; the code only calls the base view's members.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BLEditText extends AppCompatEditText {

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

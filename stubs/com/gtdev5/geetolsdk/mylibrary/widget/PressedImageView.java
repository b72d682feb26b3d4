/*
 * Stand-in for com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView of the geetol SDK (not served
 * here): an ImageView that shows its pressed state by dimming while pressed.
 */
package com.gtdev5.geetolsdk.mylibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PressedImageView extends AppCompatImageView {
    private static final float PRESSED_ALPHA = 0.6f;

    public PressedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? PRESSED_ALPHA : 1f);
    }
}

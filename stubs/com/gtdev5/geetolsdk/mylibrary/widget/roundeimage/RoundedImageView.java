/*
 * Stand-in for com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView of the geetol SDK
 * (not served here): a plain AppCompatImageView that layouts can name; nothing sets a corner
 * radius, so it draws as an ImageView.
 */
package com.gtdev5.geetolsdk.mylibrary.widget.roundeimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

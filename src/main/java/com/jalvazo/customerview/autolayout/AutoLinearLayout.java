package com.jalvazo.customerview.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;

/**
 * A LinearLayout whose children are scaled to the screen width (see AutoUtils) as they are
 * added, that is with the sizes from the layout file.
 */
public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!isInEditMode()) {
            AutoUtils.auto(child);
        }
    }
}

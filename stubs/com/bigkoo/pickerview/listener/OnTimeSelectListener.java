/*
 * Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener of Android-PickerView (not
 * served here): the date the user confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** @param v the view that confirmed, or null when confirmed through returnData() */
    void onTimeSelect(Date date, View v);
}

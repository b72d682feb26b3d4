/*
 * Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectChangeListener of Android-PickerView (not
 * served here): the date shown by the wheels, each time the user turns one.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

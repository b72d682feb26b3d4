/*
 * Stand-in for com.warkiz.widget.OnSeekChangeListener of IndicatorSeekBar (not served here).
 */
package com.warkiz.widget;

public interface OnSeekChangeListener {

    /** The progress changed, by the user or by code. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    /** The user let go of the bar. */
    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}

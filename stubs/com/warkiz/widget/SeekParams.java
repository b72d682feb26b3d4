/*
 * Stand-in for com.warkiz.widget.SeekParams of IndicatorSeekBar (not served here): what
 * OnSeekChangeListener.onSeeking reports.
 */
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;
    /** The text of the tick at the progress, or null when it is not on a tick with a text. */
    public String tickText;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}

/*
 * Stand-in for com.warkiz.widget.IndicatorSeekBar (not served here): a seek bar with a row of tick
 * texts under it. With n tick texts the progress moves from tick to tick over 1 to n; it starts on
 * the first tick.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class IndicatorSeekBar extends LinearLayout {
    private final SeekBar mSeekBar;
    private final LinearLayout mTickRow;
    private String[] mTickTexts = new String[0];
    private int mMin = 0;
    private OnSeekChangeListener mListener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(100);
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTickRow = new LinearLayout(context);
        mTickRow.setOrientation(HORIZONTAL);
        addView(mTickRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mListener != null) {
                    SeekParams params = new SeekParams(IndicatorSeekBar.this);
                    params.progress = getProgress();
                    params.fromUser = fromUser;
                    int tick = params.progress - mMin;
                    params.tickText = tick >= 0 && tick < mTickTexts.length ? mTickTexts[tick] : null;
                    mListener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    /** One tick per text, numbered 1 to texts.length; the texts are shown under their ticks. */
    public void customTickTexts(String[] tickTexts) {
        mTickTexts = tickTexts == null ? new String[0] : tickTexts.clone();
        mTickRow.removeAllViews();
        int n = mTickTexts.length;
        for (int i = 0; i < n; i++) {
            TextView text = new TextView(getContext());
            text.setText(mTickTexts[i]);
            // First text left-aligned, last right-aligned, the others centered under their tick.
            text.setGravity(i == 0 ? Gravity.START : i == n - 1 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
            mTickRow.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, i == 0 || i == n - 1 ? 0.5f : 1f));
        }
        if (n > 0) {
            mMin = 1;
            mSeekBar.setMax(Math.max(0, n - 1));
            mSeekBar.setProgress(0);
        }
    }

    public int getProgress() {
        return mMin + mSeekBar.getProgress();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }
}

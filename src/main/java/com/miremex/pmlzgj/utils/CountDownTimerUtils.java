package com.miremex.pmlzgj.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "get code" button: while running the button is disabled and shows the seconds
 * left, at the end it shows the given text again and can be tapped.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;
    private final String mFinishText;

    public CountDownTimerUtils(TextView textView, String finishText, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mFinishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mFinishText);
        mTextView.setEnabled(true);
    }
}

/*
 * A line-height span that forces each line to exactly the given pixel height. It rescales the font
 * descent in proportion and puts all of the remaining height above the baseline.
 */
package com.miremex.pmlzgj.view.custom;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class ExcludeInnerLineSpaceSpan implements LineHeightSpan {
    private final int mHeight;

    public ExcludeInnerLineSpaceSpan(int height) {
        mHeight = height;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int originalHeight = fm.descent - fm.ascent;
        // A zero or negative font height would give no usable ratio, so the metrics are left
        // unchanged.
        if (originalHeight <= 0) {
            return;
        }
        // Example: with a target of 40, ascent -24 and descent 8, the original height is 32 and
        // the ratio is 1.25, so descent becomes 10 and ascent -30, giving a line exactly 40 high.
        float ratio = mHeight * 1.0f / originalHeight;
        fm.descent = Math.round(fm.descent * ratio);
        fm.ascent = fm.descent - mHeight;
    }
}

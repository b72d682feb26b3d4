/*
 * A text view that centres its compound drawable together with the text by recomputing symmetric
 * padding on every draw. For each side that has a drawable, it measures the text, adds the
 * drawable size and the drawable padding, and splits the remaining width or height evenly. Sides
 * are checked in the order left, top, right, bottom. A later block overwrites the padding set by
 * an earlier one, so only the last side present sets the final padding. The parent then draws the
 * text and drawables inside that padding.
 */
package com.miremex.pmlzgj.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.noober.background.view.BLTextView;

public class DrawableCenterTextView extends BLTextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The array holds the left, top, right and bottom drawables in that order, and any entry
        // may be null.
        Drawable[] drawables = getCompoundDrawables();

        if (drawables != null) {

            Drawable drawableLeft = drawables[0];

            if (drawableLeft != null) {

                //text width
                float textWidth = getPaint().measureText(getText().toString());

                int drawablePadding = getCompoundDrawablePadding();

                int drawableWidth = drawableLeft.getIntrinsicWidth();

                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Example: for a view 300 wide, text 100, drawable 40 and padding 10, the body is
                // 150 and left is (300-150)/2 = 75, so 75 is set on each side. The cast truncates
                // toward zero, and a body wider than the view gives a negative offset.
                int left = (int) ((getWidth() - bodyWidth) / 2);

                // An offset of exactly zero draws with the current padding and skips the remaining
                // blocks for this pass.
                if (left == 0) {
                    super.onDraw(canvas);
                    return;
                }
                // The padding is derived from the full view width and not from the current
                // padding, so repeated draws give the same value.
                setPadding(left, 0, left, 0);
            }

            Drawable drawableTop = drawables[1];

            if (drawableTop != null) {

                //text height
                Paint.FontMetrics fm = getPaint().getFontMetrics();
                // This is the height of a single line, so multi-line text is centred as if it had
                // one line.
                float textHeight = fm.descent - fm.ascent + fm.leading;//text height

                int drawablePadding = getCompoundDrawablePadding();
                int drawableHeight = drawableTop.getIntrinsicHeight();

                float bodyHeight = textHeight + drawableHeight + drawablePadding;
                // Example: for a height of 200, text 30, drawable 40 and padding 10, the body is
                // 80 and top is (200-80)/2 = 60.
                int top = (int) ((getHeight() - bodyHeight) / 2);

                if (top == 0) {
                    return;
                }
                // Left and right padding are reset to zero here, which replaces any horizontal
                // padding set by the left-drawable block.
                setPadding(0, top, 0, top);

            }


            // A right drawable uses the same horizontal formula as the left one, so the two
            // together are centred from the right drawable's width only.
            Drawable drawableRight = drawables[2];

            if (drawableRight != null) {

                //text width
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableRight.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                int left = (int) ((getWidth() - bodyWidth) / 2);
                if (left == 0) {
                    return;
                }
                setPadding(left, 0, left, 0);
            }

            // A bottom drawable repeats the vertical formula and overwrites the padding from every
            // block above.
            Drawable drawableBottom = drawables[3];

            if (drawableBottom != null) {

                //text height
                Paint.FontMetrics fm = getPaint().getFontMetrics();
                float textHeight = fm.descent - fm.ascent + fm.leading;//text height
                int drawablePadding = getCompoundDrawablePadding();
                int drawableHeight = drawableBottom.getIntrinsicHeight();

                float bodyHeight = textHeight + drawableHeight + drawablePadding;
                int top = (int) ((getHeight() - bodyHeight) / 2);

                if (top == 0) {
                    return;
                }
                setPadding(0, top, 0, top);

            }

        }

        // The parent draws the text and drawables inside the padding set above.
        super.onDraw(canvas);
    }
}

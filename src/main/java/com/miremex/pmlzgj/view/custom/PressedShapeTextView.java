/*
 * A shape text view that scales itself up while pressed and back down on release, using a very
 * short scale animation. setPressed drives both directions. The pressedFlag field keeps a release
 * from animating more than once for one press. The set field holds the most recent animation so
 * that a new one can cancel it. setShowPreAnim turns the effect off, and setPressedScale sets the
 * enlarged size.
 */
package com.miremex.pmlzgj.view.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * 按下时放大，抬起时恢复原大小的缩放动画
 */
public class PressedShapeTextView extends ShapeTextView {
    private Boolean showPreAnim = true;

    /**
     * The scale factor reached while pressed; 1.1 enlarges the view by ten percent on both axes.
     */
    private float pressedScale = 1.1f;

    /**
     * 由于长按情况会下此点可能多次触发，因此会导致动画无法生效，所以定制动画状态下不再响应
     * 1 执行中
     * 2 结束
     */
    private int pressedFlag = 1;

    /**
     * The current animator set; a new press cancels the animation still running.
     */
    private AnimatorSet set;

    public PressedShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressedShapeTextView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        // The parent is called first so that isPressed() below reflects the new state.
        super.setPressed(pressed);

        if (showPreAnim == false) {
            return;
        }

        /**
         * pressed = true 按下
         * pressed = false 按下恢复
         *
         * */
        if (isPressed()) {
            // Marking the press lets exactly one following release play the shrink animation.
            this.pressedFlag = 1;

            if (this.set == null) {
                this.set = new AnimatorSet();
                this.set.setDuration(5);
            }
            if (this.set.isRunning()) {
                this.set.cancel();
            }
            // Each press starts a fresh 5 ms set that scales both axes together from 1 to
            // pressedScale.
            this.set = new AnimatorSet();
            this.set.setDuration(5);
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "scaleX", 1f, pressedScale);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "scaleY", 1f, pressedScale);
            this.set.play(animatorX).with(animatorY);
            this.set.start();
        } else {
            // Only the first release after a press animates. Further calls with pressed false
            // return early until the view is pressed again.
            if (this.pressedFlag == 1) {
                this.pressedFlag
                        = 2;
            } else {
                return;
            }

            if (this.set == null) {
                this.set = new AnimatorSet();
                this.set.setDuration(5);
            }
            if (this.set.isRunning()) {
                this.set.cancel();
            }
            this.set = new AnimatorSet();
            this.set.setDuration(5);
            // The shrink always starts from pressedScale rather than the current scale, so a press
            // cancelled mid-animation jumps to the enlarged size before returning to 1.
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "scaleX", pressedScale, 1f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "scaleY", pressedScale, 1f);
            this.set.play(animatorX).with(animatorY);
            this.set.start();
        }
    }

    /**
     * The new factor is read on the next animation. If it is changed between press and release,
     * the release starts from the new value.
     */
    public void setPressedScale(float pressedScale) {
        this.pressedScale = pressedScale;
    }

    /**
     * When this is false, setPressed still updates the pressed state but skips both animations.
     */
    public void setShowPreAnim(Boolean showPreAnim) {
        this.showPreAnim = showPreAnim;
    }
}

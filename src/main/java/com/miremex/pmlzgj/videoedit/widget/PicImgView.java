/*
 * Image view that calls an OnImageChangeListener after each setImage method it overrides, passing
 * the current bitmap. Each override first lets the superclass apply the change and then reads the
 * drawable back through getBitmap, so the listener sees the result of that change. The listener
 * gets null whenever the drawable is not a BitmapDrawable. It is also called for state, tint,
 * matrix and level changes that may leave the bitmap unchanged.
 */
package com.miremex.pmlzgj.videoedit.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PicImgView extends AppCompatImageView {
    /**
     * Only one listener is kept: a later setter call replaces it, and null stops notifications.
     */
    private OnImageChangeListener mOnImageChangeListener;

    public void setOnImageChangeListener(OnImageChangeListener onImageChangeListener) {
        mOnImageChangeListener = onImageChangeListener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnImageChangeListener {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public PicImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PicImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicImgView(Context context) {
        super(context);
    }


    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (mOnImageChangeListener != null) {
            mOnImageChangeListener.onBitmapLoaded(getBitmap());
        }
    }

    @Override
    public void setImageIcon(Icon icon) {
        super.setImageIcon(icon);
        if (mOnImageChangeListener != null) {
            mOnImageChangeListener.onBitmapLoaded(getBitmap());
        }
    }

    /**
     * The drawable is not replaced here, so listeners may receive the same bitmap they were
     * already given.
     */
    @Override
    public void setImageState(int[] state, boolean merge) {
        super.setImageState(state, merge);
        if (mOnImageChangeListener != null) {
            mOnImageChangeListener.onBitmapLoaded(getBitmap());
        }
    }

    @Override
    public void setImageTintList(ColorStateList tint) {
        super.setImageTintList(tint);
        if (mOnImageChangeListener != null) {
            mOnImageChangeListener.onBitmapLoaded(getBitmap());
        }
    }

    /**
     * A matrix only changes how the image is drawn, so the listener still receives the same
     * underlying bitmap.
     */
    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        if (mOnImageChangeListener != null) {
            mOnImageChangeListener.onBitmapLoaded(getBitmap());
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mOnImageChangeListener != null) {
            mOnImageChangeListener.onBitmapLoaded(getBitmap());
        }
    }

    /**
     * Resources that decode to a non-bitmap drawable, such as a vector or shape drawable, make the
     * listener receive null.
     */
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);

        if (mOnImageChangeListener != null) {
            mOnImageChangeListener.onBitmapLoaded(getBitmap());

        }

    }


    @Override
    public void setImageTintMode(PorterDuff.Mode tintMode) {
        super.setImageTintMode(tintMode);
        if (mOnImageChangeListener != null) {
            mOnImageChangeListener.onBitmapLoaded(getBitmap());
        }

    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (mOnImageChangeListener != null) {
            mOnImageChangeListener.onBitmapLoaded(getBitmap());
        }
    }

    @Override
    public void setImageLevel(int level) {
        // Level changes affect level-list or clip drawables, which are not BitmapDrawable, so for
        // those drawables the listener is passed null.
        super.setImageLevel(level);
        if (mOnImageChangeListener != null) {
            mOnImageChangeListener.onBitmapLoaded(getBitmap());
        }
    }

    /**
     * A null drawable also fails the instanceof test, so an empty view yields null instead of
     * throwing.
     */
    Bitmap getBitmap() {
        return getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) getDrawable()).getBitmap() : null;
    }


}

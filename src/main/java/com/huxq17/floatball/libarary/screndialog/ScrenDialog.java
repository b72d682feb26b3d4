/*
 * A view that shows a bitmap centered over a transparent background and is added to or removed
 * from a WindowManager as an overlay. The image area is 80% of the static screen size, fixed when
 * the view is built, so that size must be set beforehand. Callers set the bitmap, attach, then
 * detach and recycle.
 */
package com.huxq17.floatball.libarary.screndialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huxq17.floatball.libarary.FloatBallUtil;

public class ScrenDialog extends RelativeLayout {
    /**
     * Read only in init; a width of 1080 gives an image 864 pixels wide, and values left at 0 give
     * a zero-sized image.
     */
    public static int SCREENWIDTH, SCREENHEIGHT;
    /**
     * Makes repeated attachToWindow calls add the view only once.
     */
    private boolean isAdded = false;

    ImageView imageView;
    private WindowManager.LayoutParams mLayoutParams;
    private WindowManager windowManager;
    Context mContext;

    Bitmap mBitmap;

    public ScrenDialog(Context context) {
        super(context);
        this.mContext = context;
        init(context);

    }

    private void init(Context context) {
        imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        this.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        LayoutParams params = new LayoutParams((int) (SCREENWIDTH * 0.8), (int) (SCREENHEIGHT * 0.8));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.addView(imageView, params);
        initLayoutParams(context);
    }

    private void initLayoutParams(Context context) {
        mLayoutParams = FloatBallUtil.getLayoutParamsMatchPar(context, false);
    }

    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
        try {
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void recyBitmap() {
        if (mBitmap != null) {
            // Recycle only after the bitmap stops being displayed, since the ImageView still holds
            // it.
            mBitmap.recycle();
            mBitmap = null;
        }

    }

    public void attachToWindow(WindowManager windowManager) {
        this.windowManager = windowManager;
        if (!isAdded) {
            windowManager.addView(this, mLayoutParams);
            isAdded = true;
        }
    }

    public void detachFromWindow(WindowManager windowManager) {
        this.windowManager = null;
        windowManager.removeView(this);
        // Cleared so a later attachToWindow adds the view again.
        isAdded = false;
    }
}

package com.jalvazo.customerview.autolayout.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Scales view sizes to the screen: the layouts are designed for a screen DESIGN_WIDTH_DP wide, and
 * on a wider or narrower screen every fixed size, margin and padding grows or shrinks by the same
 * ratio of widths. Each view is scaled once.
 */
public class AutoUtils {
    /**
     * Width, in dp, of the screen the layouts were designed on.
     */
    public static final float DESIGN_WIDTH_DP = 360f;

    private static final Set<View> SCALED = Collections.newSetFromMap(new WeakHashMap<>());

    private AutoUtils() {
    }

    /**
     * Screen width over design width; 1 on a screen DESIGN_WIDTH_DP wide.
     */
    public static float getScale(View view) {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density / DESIGN_WIDTH_DP;
    }

    public static void auto(View view) {
        if (view == null || SCALED.contains(view)) {
            return;
        }
        SCALED.add(view);
        float scale = getScale(view);
        if (scale == 1f) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = scaled(lp.width, scale);
            }
            if (lp.height > 0) {
                lp.height = scaled(lp.height, scale);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = scaled(mlp.leftMargin, scale);
                mlp.topMargin = scaled(mlp.topMargin, scale);
                mlp.rightMargin = scaled(mlp.rightMargin, scale);
                mlp.bottomMargin = scaled(mlp.bottomMargin, scale);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(scaled(view.getPaddingLeft(), scale), scaled(view.getPaddingTop(), scale),
                scaled(view.getPaddingRight(), scale), scaled(view.getPaddingBottom(), scale));
    }

    private static int scaled(int px, float scale) {
        return Math.round(px * scale);
    }
}

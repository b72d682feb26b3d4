/*
 * Gives typed, non-null access to the views of the activity_gt_image_show layout, rooted in a
 * ConstraintLayout, including a MultiViewpager. inflate creates the layout, optionally attaches it
 * to a parent, and calls bind. bind resolves each required child by ID and throws on the first one
 * missing.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.MultiViewpager;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.miremex.pmlzgj.R;

/**
 * 展示多张图片的页面
 */
public final class ActivityGtImageShowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PressedImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final MultiViewpager viewPager;

    @NonNull
    public final TextView viewTopBg;

    /**
     * Private, so only bind creates instances, and only after all four lookups return non-null
     * views.
     */
    private ActivityGtImageShowBinding(@NonNull ConstraintLayout rootView, @NonNull PressedImageView ivBack,
            @NonNull TextView tvTitle, @NonNull MultiViewpager viewPager, @NonNull TextView viewTopBg) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
        this.viewTopBg = viewTopBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGtImageShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGtImageShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the root itself. The parent only
        // contributes layout parameters.
        View root = inflater.inflate(R.layout.activity_gt_image_show, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGtImageShowBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out of this block with id still set to the failed ID. Only
        // the return below leaves it normally.
        missingId: {
            id = R.id.iv_back;
            PressedImageView ivBack = (PressedImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // The view under viewPager must be a MultiViewpager or a subclass, or the cast throws
            // ClassCastException.
            MultiViewpager viewPager = (MultiViewpager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_topBg;
            TextView viewTopBg = (TextView) rootView.findViewById(id);
            if (viewTopBg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, and this cast fails otherwise.
            return new ActivityGtImageShowBinding((ConstraintLayout) rootView, ivBack, tvTitle, viewPager,
                    viewTopBg);
        }
        // Converts the integer ID to its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

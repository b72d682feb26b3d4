/*
 * Gives typed, non-null access to the activity_images_view layout: one ImageView plus an included
 * top bar, exposed as its own nested binding. bind finds the include's root by ID, binds it with
 * LayoutTopBarBinding, then finds the image view. It throws naming the first missing ID.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

/**
 * 展示单张图片的页面
 */
public final class ActivityImagesViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding, not a view. The included bar's views are reached through its fields.
     */
    @NonNull
    public final LayoutTopBarBinding incTopBar;

    @NonNull
    public final ImageView ivContent;

    private ActivityImagesViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutTopBarBinding incTopBar, @NonNull ImageView ivContent) {
        this.rootView = rootView;
        this.incTopBar = incTopBar;
        this.ivContent = ivContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImagesViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_images_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImagesViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.inc_topBar;
            // Looked up as a plain View because the included layout is handed to its own binding
            // class rather than cast.
            View incTopBar = rootView.findViewById(id);
            if (incTopBar == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before iv_content is
            // checked. Any exception from LayoutTopBarBinding.bind therefore surfaces before an
            // absent iv_content would be reported.
            LayoutTopBarBinding binding_incTopBar = LayoutTopBarBinding.bind(incTopBar);

            id = R.id.iv_content;
            ImageView ivContent = (ImageView) rootView.findViewById(id);
            if (ivContent == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout and throws ClassCastException for other
            // view types.
            return new ActivityImagesViewBinding((ConstraintLayout) rootView, binding_incTopBar, ivContent);
        }
        // The name comes from whichever ID was last assigned before the break, either inc_topBar
        // or iv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

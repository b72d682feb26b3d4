/*
 * Gives typed, non-null access to the views of the activity_feed_reply layout, whose root must be
 * a RelativeLayout. inflate builds the layout, optionally adds it to a parent, then passes the
 * root to bind. bind finds the five required children by ID and either constructs the binding or
 * throws, naming the first one it could not find.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.miremex.pmlzgj.R;

public final class ActivityFeedReplyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final PressedImageView ivBack;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvPicList;

    @NonNull
    public final PressedTextView tvSubmit;

    /**
     * Private, so instances exist only after bind has found all five children.
     */
    private ActivityFeedReplyBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
            @NonNull PressedImageView ivBack, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvPicList, @NonNull PressedTextView tvSubmit) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.rvPicList = rvPicList;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root. Attaching, when
        // asked for, is done by hand below.
        View root = inflater.inflate(R.layout.activity_feed_reply, parent, false);
        // Precondition: a non-null parent is required when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedReplyBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so it still names the failed lookup after a break.
        int id;
        missingId: {
            // Order decides which ID is reported when several are absent. Missing both progressBar
            // and tv_submit reports progressBar, since lookups stop at the first null.
            id = R.id.et_content;
            EditText etContent = (EditText) rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_back;
            PressedImageView ivBack = (PressedImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_picList;
            RecyclerView rvPicList = (RecyclerView) rootView.findViewById(id);
            if (rvPicList == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            PressedTextView tvSubmit = (PressedTextView) rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Casting the root here means bind on a view that is not a RelativeLayout throws
            // ClassCastException after the child lookups succeed.
            return new ActivityFeedReplyBinding((RelativeLayout) rootView, etContent, ivBack, progressBar,
                    rvPicList, tvSubmit);
        }
        // The resource name, in package:type/entry form, makes the exception message identify the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

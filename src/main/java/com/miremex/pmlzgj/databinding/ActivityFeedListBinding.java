/*
 * Gives typed, non-null access to the views of the activity_feed_list layout, whose root must be a
 * ConstraintLayout. inflate creates the layout, optionally adds it to a parent, and hands the root
 * to bind. bind finds each required child by ID and throws with the resource name of the first
 * missing one if any lookup returns null. Fields are final and filled once by the private
 * constructor.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class ActivityFeedListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PressedImageView ivBack;

    @NonNull
    public final ImageView noInfoShow;

    @NonNull
    public final TextView noInfoShowInfo;

    @NonNull
    public final RecyclerView rvFeedbackList;

    @NonNull
    public final SwipeRefreshLayout srlRefreshLayout;

    @NonNull
    public final PressedShapeTextView tvAdd;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as a TextView, and bind casts the view with ID view_topBg to TextView, so the
     * layout must use a TextView or a subclass under that ID.
     */
    @NonNull
    public final TextView viewTopBg;

    /**
     * Private, so the only path to an instance is bind after all eight child lookups succeed.
     */
    private ActivityFeedListBinding(@NonNull ConstraintLayout rootView, @NonNull PressedImageView ivBack,
            @NonNull ImageView noInfoShow, @NonNull TextView noInfoShowInfo,
            @NonNull RecyclerView rvFeedbackList, @NonNull SwipeRefreshLayout srlRefreshLayout,
            @NonNull PressedShapeTextView tvAdd, @NonNull TextView tvTitle, @NonNull TextView viewTopBg) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.noInfoShow = noInfoShow;
        this.noInfoShowInfo = noInfoShowInfo;
        this.rvFeedbackList = rvFeedbackList;
        this.srlRefreshLayout = srlRefreshLayout;
        this.tvAdd = tvAdd;
        this.tvTitle = tvTitle;
        this.viewTopBg = viewTopBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated root. The parent, when
        // given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_feed_list, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedListBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. After a break it is still the failed ID, which
        // the message uses.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null. With both noInfoShow and
            // tv_add missing, only noInfoShow is reported.
            id = R.id.iv_back;
            PressedImageView ivBack = (PressedImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.noInfoShow;
            ImageView noInfoShow = (ImageView) rootView.findViewById(id);
            if (noInfoShow == null) {
                break missingId;
            }

            id = R.id.noInfoShowInfo;
            TextView noInfoShowInfo = (TextView) rootView.findViewById(id);
            if (noInfoShowInfo == null) {
                break missingId;
            }

            id = R.id.rv_feedbackList;
            RecyclerView rvFeedbackList = (RecyclerView) rootView.findViewById(id);
            if (rvFeedbackList == null) {
                break missingId;
            }

            id = R.id.srl_refreshLayout;
            SwipeRefreshLayout srlRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (srlRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_add;
            // The view under tv_add must be the app's PressedShapeTextView or a subclass. Another
            // class fails this cast with ClassCastException instead of reaching the null check.
            PressedShapeTextView tvAdd = (PressedShapeTextView) rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_topBg;
            TextView viewTopBg = (TextView) rootView.findViewById(id);
            if (viewTopBg == null) {
                break missingId;
            }

            // The root cast happens last, so passing a view that is not a ConstraintLayout throws
            // ClassCastException only after every child was found.
            return new ActivityFeedListBinding((ConstraintLayout) rootView, ivBack, noInfoShow, noInfoShowInfo,
                    rvFeedbackList, srlRefreshLayout, tvAdd, tvTitle, viewTopBg);
        }
        // getResourceName converts the integer ID into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

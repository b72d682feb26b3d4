/*
 * Gives typed, non-null access to every view of the activity_feed_detail layout, so callers reach
 * them through fields instead of repeated lookups. The inflate overloads build the layout from the
 * resource, optionally add it to a parent, and pass the root to bind. bind finds each required
 * child by ID and either returns a fully filled binding or throws, naming the first ID it could
 * not find. The root must be a RelativeLayout because bind casts it, and all fields are final, set
 * once by the private constructor.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.miremex.pmlzgj.R;

public final class ActivityFeedDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout feedLayout;

    @NonNull
    public final PressedImageView ivBack;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvPicList;

    @NonNull
    public final RecyclerView rvReplyList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final PressedTextView tvClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvFeedType;

    @NonNull
    public final PressedTextView tvSubmit;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which calls it only after every one of the
     * thirteen child lookups has returned a non-null view.
     */
    private ActivityFeedDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout feedLayout,
            @NonNull PressedImageView ivBack, @NonNull ImageView ivState, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvPicList, @NonNull RecyclerView rvReplyList,
            @NonNull NestedScrollView scrollView, @NonNull PressedTextView tvClose, @NonNull TextView tvContent,
            @NonNull TextView tvFeedType, @NonNull PressedTextView tvSubmit, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.feedLayout = feedLayout;
        this.ivBack = ivBack;
        this.ivState = ivState;
        this.progressBar = progressBar;
        this.rvPicList = rvPicList;
        this.rvReplyList = rvReplyList;
        this.scrollView = scrollView;
        this.tvClose = tvClose;
        this.tvContent = tvContent;
        this.tvFeedType = tvFeedType;
        this.tvSubmit = tvSubmit;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout parameters from, so the
        // root's own layout attributes are not applied here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. A given parent only supplies layout parameters, and
        // attaching is done explicitly below so that the inflater returns the inflated root
        // itself, not the parent, for bind.
        View root = inflater.inflate(R.layout.activity_feed_detail, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already in the parent before bind runs, so a missing ID throws with the view
        // tree still attached.
        return bind(root);
    }

    @NonNull
    public static ActivityFeedDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed, which the message below reports.
        int id;
        // Each lookup sets id first and breaks out on null. The block ends normally only through
        // the return, so reaching the code after it always means a required view was missing.
        missingId: {
            // Lookups run in this fixed order and stop at the first null. For example, a layout
            // lacking both iv_state and tv_title reports only iv_state.
            id = R.id.feed_layout;
            // findViewById searches the root and all its descendants. A view found under this ID
            // but of another class fails the cast with ClassCastException before the null check.
            LinearLayout feedLayout = (LinearLayout) rootView.findViewById(id);
            if (feedLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            PressedImageView ivBack = (PressedImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_state;
            ImageView ivState = (ImageView) rootView.findViewById(id);
            if (ivState == null) {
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

            id = R.id.rv_replyList;
            RecyclerView rvReplyList = (RecyclerView) rootView.findViewById(id);
            if (rvReplyList == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_close;
            PressedTextView tvClose = (PressedTextView) rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_feed_type;
            TextView tvFeedType = (TextView) rootView.findViewById(id);
            if (tvFeedType == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            PressedTextView tvSubmit = (PressedTextView) rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, so bind on a view that is not a RelativeLayout fails
            // with ClassCastException after all child lookups have passed.
            return new ActivityFeedDetailBinding((RelativeLayout) rootView, feedLayout, ivBack, ivState,
                    progressBar, rvPicList, rvReplyList, scrollView, tvClose, tvContent, tvFeedType, tvSubmit,
                    tvTime, tvTitle);
        }
        // getResourceName turns the integer ID into its package:type/entry name, so the message
        // names the view rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds references to the views of the activity_video_speed layout. These mix platform widgets
 * with a BLTextView and an IndicatorSeekBar from imported libraries. Inflating always goes through
 * bind, which checks each required id in turn and binds the included top bar as a nested
 * LayoutTopBar2Binding. The object is constructed only when all nine views are found; otherwise
 * bind throws, naming the first id that was absent.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.warkiz.widget.IndicatorSeekBar;
import com.miremex.pmlzgj.R;

/**
 * 视频变速界面
 */
public final class ActivityVideoSpeedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout clSubLayout1;

    @NonNull
    public final LayoutTopBar2Binding incTopBar;

    @NonNull
    public final IndicatorSeekBar issSeekBar;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final BLTextView tvStart;

    /**
     * This field is typed as an ImageView. The view with the tv_start2 id must be an ImageView in
     * the layout, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ImageView tvStart2;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final RelativeLayout videoMain;

    @NonNull
    public final VideoView videoView;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private ActivityVideoSpeedBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clSubLayout1, @NonNull LayoutTopBar2Binding incTopBar, @NonNull IndicatorSeekBar issSeekBar, @NonNull ImageView ivPlay, @NonNull BLTextView tvStart, @NonNull ImageView tvStart2, @NonNull TextView tvTip, @NonNull RelativeLayout videoMain, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.clSubLayout1 = clSubLayout1;
        this.incTopBar = incTopBar;
        this.issSeekBar = issSeekBar;
        this.ivPlay = ivPlay;
        this.tvStart = tvStart;
        this.tvStart2 = tvStart2;
        this.tvTip = tvTip;
        this.videoMain = videoMain;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added by hand afterwards.
        // That step requires a non-null parent whenever the flag is true.
        View root = inflater.inflate(R.layout.activity_video_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The final cast requires rootView itself to be a RelativeLayout. The other views may sit
     * anywhere below it.
     */
    @NonNull
    public static ActivityVideoSpeedBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing breaks out and is reported by id.
        int id;
        missingId: {
            id = R.id.cl_subLayout1;
            RelativeLayout clSubLayout1 = rootView.findViewById(id);
            if (clSubLayout1 == null) {
                break missingId;
            }

            id = R.id.inc_topBar;
            View incTopBar = rootView.findViewById(id);
            if (incTopBar == null) {
                break missingId;
            }
            // The top bar is bound as its own binding at this point, so its inner lookups run
            // before iss_seekBar is checked.
            LayoutTopBar2Binding binding_incTopBar = LayoutTopBar2Binding.bind(incTopBar);

            id = R.id.iss_seekBar;
            // findViewById is generic, so the found view must really be an IndicatorSeekBar.
            // Otherwise this assignment throws a ClassCastException instead of taking the
            // missing-view path.
            IndicatorSeekBar issSeekBar = rootView.findViewById(id);
            if (issSeekBar == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.tv_start;
            BLTextView tvStart = rootView.findViewById(id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_start2;
            ImageView tvStart2 = rootView.findViewById(id);
            if (tvStart2 == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.video_main;
            RelativeLayout videoMain = rootView.findViewById(id);
            if (videoMain == null) {
                break missingId;
            }

            id = R.id.videoView;
            VideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            return new ActivityVideoSpeedBinding((RelativeLayout) rootView, clSubLayout1,
                    binding_incTopBar, issSeekBar, ivPlay, tvStart, tvStart2, tvTip, videoMain,
                    videoView);
        }
        // When several views are missing, only the first in lookup order is named. For example, if
        // cl_subLayout1 is absent, the search stops at once and the message names cl_subLayout1,
        // whatever else is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

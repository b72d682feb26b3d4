/*
 * Maps the activity_preview_video layout to typed fields. It holds a ConstraintLayout root, three
 * ImageViews, three RelativeLayouts, a SeekBar, a ProgressBar, two TextViews and a
 * TextureRenderView from a third-party video player package. inflate creates the view tree and
 * calls bind. bind checks each of the eleven IDs in turn and builds the binding only when all are
 * present; otherwise it throws with the name of the first missing one.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lansosdk.videoplayer.TextureRenderView;
import com.miremex.pmlzgj.R;

public final class ActivityPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivPlay;

  /**
   * llProgress is a RelativeLayout despite its prefix, because the field type follows the class
   * the view is declared as, not the name.
   */
  @NonNull
  public final RelativeLayout llProgress;

  @NonNull
  public final SeekBar playSeekbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlGif;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvStart;

  /**
   * Typed as TextureRenderView. The view with this ID must be of that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextureRenderView videoView;

  private ActivityPreviewVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivGif, @NonNull ImageView ivPlay, @NonNull RelativeLayout llProgress,
      @NonNull SeekBar playSeekbar, @NonNull ProgressBar progress, @NonNull RelativeLayout rlGif,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvPercent, @NonNull TextView tvStart,
      @NonNull TextureRenderView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGif = ivGif;
    this.ivPlay = ivPlay;
    this.llProgress = llProgress;
    this.playSeekbar = playSeekbar;
    this.progress = progress;
    this.rlGif = rlGif;
    this.rlVideo = rlVideo;
    this.tvPercent = tvPercent;
    this.tvStart = tvStart;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned root is the layout's own. A parent,
    // if given, still sets up the layout params, and the manual addView below attaches the root
    // when requested.
    View root = inflater.inflate(R.layout.activity_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block, so the failing ID is still available after the
    // break.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      RelativeLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.play_seekbar;
      SeekBar playSeekbar = rootView.findViewById(id);
      if (playSeekbar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_gif;
      RelativeLayout rlGif = rootView.findViewById(id);
      if (rlGif == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.videoView;
      TextureRenderView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Rejects a root that is not a ConstraintLayout with ClassCastException. The arguments must
      // stay in constructor order, because the ImageViews, the RelativeLayouts and the TextViews
      // each share a type.
      return new ActivityPreviewVideoBinding((ConstraintLayout) rootView, ivBack, ivGif, ivPlay,
          llProgress, playSeekbar, progress, rlGif, rlVideo, tvPercent, tvStart, videoView);
    }
    // Resolves the failing ID to its package:type/entry resource name and reports it through a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

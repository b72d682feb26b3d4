/*
 * Binds the video_trimmer_view layout: inflate builds the view tree and passes the
 * ConstraintLayout root to bind, which finds eleven required children by id, one after another.
 * Each lookup stores the id before searching, so if a view is missing, the break leaves the last
 * attempted id for the error message, and the exception names that resource. When all eleven are
 * found, they are passed positionally to the private constructor, which copies them into public
 * final fields that callers use directly.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class VideoTrimmerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final ImageView ivVoice;

  /**
   * This is a nested ConstraintLayout, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout llOptLayout;

  @NonNull
  public final LinearLayout llSeekBarLayout;

  /**
   * Held as a TextView, the type its lookup in bind assigns it.
   */
  @NonNull
  public final TextView llSeekBarLayouttemp;

  @NonNull
  public final RecyclerView rvVideoFramesContent;

  @NonNull
  public final TextView tvTimeAll;

  @NonNull
  public final TextView tvTimeInifo;

  @NonNull
  public final TextView viewSpace1;

  @NonNull
  public final VideoView vvVideoContent;

  /**
   * Parameters are positional and several share a type (three ImageViews, four TextViews), so
   * their order must match the call in bind; swapping two of the same type still compiles but
   * fills the wrong fields.
   */
  private VideoTrimmerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayBtn, @NonNull ImageView ivPosition, @NonNull ImageView ivVoice,
      @NonNull ConstraintLayout llOptLayout, @NonNull LinearLayout llSeekBarLayout,
      @NonNull TextView llSeekBarLayouttemp, @NonNull RecyclerView rvVideoFramesContent,
      @NonNull TextView tvTimeAll, @NonNull TextView tvTimeInifo, @NonNull TextView viewSpace1,
      @NonNull VideoView vvVideoContent) {
    this.rootView = rootView;
    this.ivPlayBtn = ivPlayBtn;
    this.ivPosition = ivPosition;
    this.ivVoice = ivVoice;
    this.llOptLayout = llOptLayout;
    this.llSeekBarLayout = llSeekBarLayout;
    this.llSeekBarLayouttemp = llSeekBarLayouttemp;
    this.rvVideoFramesContent = rvVideoFramesContent;
    this.tvTimeAll = tvTimeAll;
    this.tvTimeInifo = tvTimeInifo;
    this.viewSpace1 = viewSpace1;
    this.vvVideoContent = vvVideoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the explicit addView handles attachment;
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.video_trimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTrimmerViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Breaking out of this block skips the constructor call and reaches the error path. The order
    // of lookups decides which id is reported when several are absent: with both iv_voice and
    // tv_time_all missing, the message names iv_voice.
    missingId: {
      id = R.id.iv_playBtn;
      ImageView ivPlayBtn = rootView.findViewById(id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = rootView.findViewById(id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_optLayout;
      // findViewById returns the type of the variable it is assigned to, so a view with this id
      // but of another class fails with ClassCastException rather than breaking out.
      ConstraintLayout llOptLayout = rootView.findViewById(id);
      if (llOptLayout == null) {
        break missingId;
      }

      id = R.id.ll_seekBarLayout;
      LinearLayout llSeekBarLayout = rootView.findViewById(id);
      if (llSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_seekBarLayouttemp;
      TextView llSeekBarLayouttemp = rootView.findViewById(id);
      if (llSeekBarLayouttemp == null) {
        break missingId;
      }

      id = R.id.rv_videoFramesContent;
      RecyclerView rvVideoFramesContent = rootView.findViewById(id);
      if (rvVideoFramesContent == null) {
        break missingId;
      }

      id = R.id.tv_time_all;
      TextView tvTimeAll = rootView.findViewById(id);
      if (tvTimeAll == null) {
        break missingId;
      }

      id = R.id.tv_time_inifo;
      TextView tvTimeInifo = rootView.findViewById(id);
      if (tvTimeInifo == null) {
        break missingId;
      }

      id = R.id.view_space1;
      TextView viewSpace1 = rootView.findViewById(id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.vv_videoContent;
      // This is the last lookup; reaching the constructor call means all eleven views were found.
      VideoView vvVideoContent = rootView.findViewById(id);
      if (vvVideoContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new VideoTrimmerViewBinding((ConstraintLayout) rootView, ivPlayBtn, ivPosition, ivVoice,
          llOptLayout, llSeekBarLayout, llSeekBarLayouttemp, rvVideoFramesContent, tvTimeAll,
          tvTimeInifo, viewSpace1, vvVideoContent);
    }
    // getResourceName turns the stored integer id into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

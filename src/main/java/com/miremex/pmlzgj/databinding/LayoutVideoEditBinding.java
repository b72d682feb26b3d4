/*
 * Binds layout_video_edit, a ConstraintLayout tree, to fourteen typed fields. Thirteen come from
 * id lookups, and one, llPlayVideo, is the root itself. inflate builds the tree and passes its
 * root to bind. bind fills the fields in declaration order and throws a NullPointerException
 * naming the first missing id. Because the root is cast partway through the lookups, a wrong root
 * type can fail before later ids are checked.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class LayoutVideoEditBinding implements ViewBinding {
  /**
   * The same object as llPlayVideo; both are set from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPbContainer;

  @NonNull
  public final ImageView ivIndexLine;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView ivPlayBtn2;

  @NonNull
  public final ImageView ivSelectEnd;

  @NonNull
  public final ImageView ivSelectStart;

  @NonNull
  public final ImageView ivVoiceStop;

  @NonNull
  public final RecyclerView llImagesContainer;

  /**
   * bind fills this by casting the root, not by an id lookup, so it can never be reported missing,
   * and it is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llPlayVideo;

  @NonNull
  public final TextView llSelectAreaView;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final RelativeLayout tvLin;

  /**
   * A ConstraintLayout Group, which is itself a View, so findViewById finds it like the other
   * children.
   */
  @NonNull
  public final Group viewGroup1;

  /**
   * Private, so only bind creates instances, after the null checks and the root cast.
   */
  private LayoutVideoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPbContainer, @NonNull ImageView ivIndexLine,
      @NonNull ImageView ivPlayBtn, @NonNull ImageView ivPlayBtn2, @NonNull ImageView ivSelectEnd,
      @NonNull ImageView ivSelectStart, @NonNull ImageView ivVoiceStop,
      @NonNull RecyclerView llImagesContainer, @NonNull ConstraintLayout llPlayVideo,
      @NonNull TextView llSelectAreaView, @NonNull TextView tvCurTime, @NonNull TextView tvEndTime,
      @NonNull RelativeLayout tvLin, @NonNull Group viewGroup1) {
    this.rootView = rootView;
    this.clPbContainer = clPbContainer;
    this.ivIndexLine = ivIndexLine;
    this.ivPlayBtn = ivPlayBtn;
    this.ivPlayBtn2 = ivPlayBtn2;
    this.ivSelectEnd = ivSelectEnd;
    this.ivSelectStart = ivSelectStart;
    this.ivVoiceStop = ivVoiceStop;
    this.llImagesContainer = llImagesContainer;
    this.llPlayVideo = llPlayVideo;
    this.llSelectAreaView = llSelectAreaView;
    this.tvCurTime = tvCurTime;
    this.tvEndTime = tvEndTime;
    this.tvLin = tvLin;
    this.viewGroup1 = viewGroup1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own root, which bind casts twice;
    // attaching here would return parent instead.
    View root = inflater.inflate(R.layout.layout_video_edit, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoEditBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be reported.
    int id;
    // Every lookup that returns null breaks out of this labeled block to the error path; the
    // return inside runs only after all thirteen lookups succeed.
    missingId: {
      id = R.id.cl_pbContainer;
      ConstraintLayout clPbContainer = rootView.findViewById(id);
      if (clPbContainer == null) {
        break missingId;
      }

      id = R.id.iv_indexLine;
      ImageView ivIndexLine = rootView.findViewById(id);
      if (ivIndexLine == null) {
        break missingId;
      }

      id = R.id.iv_playBtn;
      ImageView ivPlayBtn = rootView.findViewById(id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.iv_playBtn2;
      ImageView ivPlayBtn2 = rootView.findViewById(id);
      if (ivPlayBtn2 == null) {
        break missingId;
      }

      id = R.id.iv_selectEnd;
      ImageView ivSelectEnd = rootView.findViewById(id);
      if (ivSelectEnd == null) {
        break missingId;
      }

      id = R.id.iv_selectStart;
      ImageView ivSelectStart = rootView.findViewById(id);
      if (ivSelectStart == null) {
        break missingId;
      }

      id = R.id.iv_voice_stop;
      ImageView ivVoiceStop = rootView.findViewById(id);
      if (ivVoiceStop == null) {
        break missingId;
      }

      id = R.id.ll_imagesContainer;
      RecyclerView llImagesContainer = rootView.findViewById(id);
      if (llImagesContainer == null) {
        break missingId;
      }

      // This cast runs between lookups: if the first eight ids are found but the root is not a
      // ConstraintLayout, a ClassCastException is thrown before ll_selectAreaView is checked,
      // while a missing iv_playBtn is reported as a NullPointerException before the cast is
      // reached.
      ConstraintLayout llPlayVideo = (ConstraintLayout) rootView;

      id = R.id.ll_selectAreaView;
      TextView llSelectAreaView = rootView.findViewById(id);
      if (llSelectAreaView == null) {
        break missingId;
      }

      id = R.id.tv_curTime;
      TextView tvCurTime = rootView.findViewById(id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_lin;
      RelativeLayout tvLin = rootView.findViewById(id);
      if (tvLin == null) {
        break missingId;
      }

      // This is the last id checked, so when it alone is missing, every earlier lookup and the
      // root cast have already succeeded.
      id = R.id.view_group1;
      Group viewGroup1 = rootView.findViewById(id);
      if (viewGroup1 == null) {
        break missingId;
      }

      // rootView is cast again here, so the rootView and llPlayVideo arguments are the same
      // object.
      return new LayoutVideoEditBinding((ConstraintLayout) rootView, clPbContainer, ivIndexLine,
          ivPlayBtn, ivPlayBtn2, ivSelectEnd, ivSelectStart, ivVoiceStop, llImagesContainer,
          llPlayVideo, llSelectAreaView, tvCurTime, tvEndTime, tvLin, viewGroup1);
    }
    // id still holds the lookup that failed; example: with iv_selectEnd and tv_endTime both
    // absent, the block exits at iv_selectEnd and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

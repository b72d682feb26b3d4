/*
 * Gives typed, non-null access to the children of the activity_video_backrun layout. Both inflate
 * overloads create the root view and pass it to bind. Bind looks up each required child by id,
 * wraps the included top bar in its own binding, and only then calls the private constructor. So
 * every public field is set once and is never null afterwards. A missing child stops binding with
 * an exception naming that child's id.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

/**
 * Instances come only from bind, because the constructor is private, so a binding always holds a
 * complete set of views from one inflated tree.
 */
public final class ActivityVideoBackrunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; the top bar's own children are reached through its
   * fields.
   */
  @NonNull
  public final LayoutTopBarBinding incTopBar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final RadioGroup radioGroupReverse;

  @NonNull
  public final RadioButton reverseAv;

  @NonNull
  public final RadioButton reverseNo;

  @NonNull
  public final RadioButton reverseVideo;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoBackrunBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTopBarBinding incTopBar, @NonNull ImageView ivPlay,
      @NonNull ImageView ivVoice, @NonNull RelativeLayout layoutVideo,
      @NonNull RadioGroup radioGroupReverse, @NonNull RadioButton reverseAv,
      @NonNull RadioButton reverseNo, @NonNull RadioButton reverseVideo,
      @NonNull VideoView videoView) {
    // The constructor only stores its arguments and checks nothing; the null checks in bind are
    // what back the @NonNull fields.
    this.rootView = rootView;
    this.incTopBar = incTopBar;
    this.ivPlay = ivPlay;
    this.ivVoice = ivVoice;
    this.layoutVideo = layoutVideo;
    this.radioGroupReverse = radioGroupReverse;
    this.reverseAv = reverseAv;
    this.reverseNo = reverseNo;
    this.reverseVideo = reverseVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBackrunBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without parent layout params and
    // the caller attaches it, for example as the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBackrunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of the
    // parent, while a non-null parent still supplies layout params; attaching is done separately
    // so bind receives that root. If attachToParent is true and parent is null, parent.addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_backrun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBackrunBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so after a break the variable names the view that was
    // not found.
    int id;
    // Any break leaves this labeled block, skips the constructor call and falls through to the
    // throw below.
    missingId: {
      id = R.id.inc_topBar;
      View incTopBar = rootView.findViewById(id);
      if (incTopBar == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception for ids inside the top bar,
      // before any later id here is checked.
      LayoutTopBarBinding binding_incTopBar = LayoutTopBarBinding.bind(incTopBar);

      id = R.id.iv_play;
      // A view that has this id but another type throws ClassCastException here, not the
      // missing-view exception.
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout_video;
      RelativeLayout layoutVideo = (RelativeLayout) rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.radioGroup_reverse;
      RadioGroup radioGroupReverse = (RadioGroup) rootView.findViewById(id);
      if (radioGroupReverse == null) {
        break missingId;
      }

      id = R.id.reverse_av;
      RadioButton reverseAv = (RadioButton) rootView.findViewById(id);
      if (reverseAv == null) {
        break missingId;
      }

      id = R.id.reverse_no;
      RadioButton reverseNo = (RadioButton) rootView.findViewById(id);
      if (reverseNo == null) {
        break missingId;
      }

      id = R.id.reverse_video;
      RadioButton reverseVideo = (RadioButton) rootView.findViewById(id);
      if (reverseVideo == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = (VideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException even though every
      // child was found.
      return new ActivityVideoBackrunBinding((LinearLayout) rootView, binding_incTopBar, ivPlay,
          ivVoice, layoutVideo, radioGroupReverse, reverseAv, reverseNo, reverseVideo, videoView);
    }
    // For example, if iv_play and the top bar are found but iv_voice is not, id still holds
    // R.id.iv_voice and the message ends with its full resource name, of the form
    // package:id/iv_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

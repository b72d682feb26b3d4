/*
 * Binds the activity_video_mirror layout, whose root is a RelativeLayout. Bind resolves eleven
 * required children plus an included top bar, wrapped in LayoutTopBar2Binding, and builds the
 * binding only when every lookup succeeds. The first id that is not found is reported through an
 * exception. Both inflate overloads produce the root detached, attach it only on request, and then
 * call bind.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.miremex.pmlzgj.R;

/**
 * Instances exist only through bind, so each one holds a full set of views from a single inflated
 * tree.
 */
public final class ActivityVideoMirrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both clSubLayout1 and clVideoLayout are typed RelativeLayout by the casts in bind, despite the
   * cl prefix.
   */
  @NonNull
  public final RelativeLayout clSubLayout1;

  @NonNull
  public final RelativeLayout clVideoLayout;

  /**
   * handleGou and handleGou2 share an id stem but differ in type, a BLTextView and an ImageView,
   * so each cast must match its own view.
   */
  @NonNull
  public final BLTextView handleGou;

  @NonNull
  public final ImageView handleGou2;

  /**
   * The top bar is held as a nested binding; its children are reached through that binding's
   * fields.
   */
  @NonNull
  public final LayoutTopBar2Binding incTopBar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVoice;

  /**
   * The three mirror radio buttons are held as separate fields beside radioGroupMirror; the
   * binding itself links them to nothing.
   */
  @NonNull
  public final RadioButton mirrorLr;

  @NonNull
  public final RadioButton mirrorNo;

  @NonNull
  public final RadioButton mirrorUd;

  @NonNull
  public final RadioGroup radioGroupMirror;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoMirrorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clSubLayout1, @NonNull RelativeLayout clVideoLayout,
      @NonNull BLTextView handleGou, @NonNull ImageView handleGou2,
      @NonNull LayoutTopBar2Binding incTopBar, @NonNull ImageView ivPlay,
      @NonNull ImageView ivVoice, @NonNull RadioButton mirrorLr, @NonNull RadioButton mirrorNo,
      @NonNull RadioButton mirrorUd, @NonNull RadioGroup radioGroupMirror,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.clSubLayout1 = clSubLayout1;
    this.clVideoLayout = clVideoLayout;
    this.handleGou = handleGou;
    this.handleGou2 = handleGou2;
    this.incTopBar = incTopBar;
    this.ivPlay = ivPlay;
    this.ivVoice = ivVoice;
    this.mirrorLr = mirrorLr;
    this.mirrorNo = mirrorNo;
    this.mirrorUd = mirrorUd;
    this.radioGroupMirror = radioGroupMirror;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the layout's own root comes back for bind; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_video_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMirrorBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it names the view that was not found.
    int id;
    // Any break jumps past the constructor call to the throw; success leaves only through the
    // return inside the block.
    missingId: {
      id = R.id.cl_subLayout1;
      RelativeLayout clSubLayout1 = (RelativeLayout) rootView.findViewById(id);
      if (clSubLayout1 == null) {
        break missingId;
      }

      id = R.id.cl_videoLayout;
      RelativeLayout clVideoLayout = (RelativeLayout) rootView.findViewById(id);
      if (clVideoLayout == null) {
        break missingId;
      }

      id = R.id.handle_gou;
      BLTextView handleGou = (BLTextView) rootView.findViewById(id);
      if (handleGou == null) {
        break missingId;
      }

      id = R.id.handle_gou2;
      ImageView handleGou2 = (ImageView) rootView.findViewById(id);
      if (handleGou2 == null) {
        break missingId;
      }

      id = R.id.inc_topBar;
      // Looked up as a plain View because only the nested binding needs its type.
      View incTopBar = rootView.findViewById(id);
      if (incTopBar == null) {
        break missingId;
      }
      // The nested bind can throw for a missing view inside the top bar, so later ids such as
      // iv_play are then never checked.
      LayoutTopBar2Binding binding_incTopBar = LayoutTopBar2Binding.bind(incTopBar);

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.mirror_lr;
      RadioButton mirrorLr = (RadioButton) rootView.findViewById(id);
      if (mirrorLr == null) {
        break missingId;
      }

      id = R.id.mirror_no;
      RadioButton mirrorNo = (RadioButton) rootView.findViewById(id);
      if (mirrorNo == null) {
        break missingId;
      }

      id = R.id.mirror_ud;
      RadioButton mirrorUd = (RadioButton) rootView.findViewById(id);
      if (mirrorUd == null) {
        break missingId;
      }

      id = R.id.radioGroup_mirror;
      RadioGroup radioGroupMirror = (RadioGroup) rootView.findViewById(id);
      if (radioGroupMirror == null) {
        break missingId;
      }

      // The same videoView id used by the backrun screen; here it must resolve inside this
      // layout's tree, or the lookup fails.
      id = R.id.videoView;
      VideoView videoView = (VideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException even after every
      // child was found.
      return new ActivityVideoMirrorBinding((RelativeLayout) rootView, clSubLayout1, clVideoLayout,
          handleGou, handleGou2, binding_incTopBar, ivPlay, ivVoice, mirrorLr, mirrorNo, mirrorUd,
          radioGroupMirror, videoView);
    }
    // For example, if every view up to mirror_no is found but mirror_ud is not, id holds
    // R.id.mirror_ud and the message ends with its full resource name, of the form
    // package:id/mirror_ud.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the views of the activity_other_fun layout into one object. It holds BLTextViews,
 * LinearLayout and ConstraintLayout containers, a RadioGroup and three RadioButtons, two SeekBars
 * with percent TextViews, an IndicatorSeekBar, a CheckBox, ImageViews, a VideoView, and a nested
 * LayoutTopBarBinding for an included top bar. inflate loads the layout and hands its root to
 * bind. bind walks the IDs one by one, binds the include through LayoutTopBarBinding.bind, and
 * then passes all 26 results to the private constructor. A missing ID stops the walk and raises an
 * exception naming it, so a partly filled binding is never returned.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.warkiz.widget.IndicatorSeekBar;
import com.miremex.pmlzgj.R;

public final class ActivityOtherFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView addMusic;

  @NonNull
  public final BLTextView addVideoMusic;

  @NonNull
  public final LinearLayout clMirror;

  @NonNull
  public final LinearLayout clMusic;

  /**
   * clSpeed and clVideoLayout are typed as ConstraintLayout. The views with those IDs must be of
   * that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clSpeed;

  @NonNull
  public final ConstraintLayout clVideoLayout;

  @NonNull
  public final BLTextView createPre;

  /**
   * Holds the binding of the included layout rather than a View. The top bar's own views are
   * reached through that binding's fields.
   */
  @NonNull
  public final LayoutTopBarBinding incTopBar;

  @NonNull
  public final CheckBox isSaveAudio;

  @NonNull
  public final IndicatorSeekBar issSeekBar;

  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RadioButton mirrorLr;

  @NonNull
  public final RadioButton mirrorNo;

  @NonNull
  public final BLTextView mirrorStart;

  @NonNull
  public final RadioButton mirrorUd;

  @NonNull
  public final RadioGroup radioGroupMirror;

  @NonNull
  public final SeekBar seek1;

  @NonNull
  public final SeekBar seek2;

  @NonNull
  public final TextView selectMusicText;

  @NonNull
  public final TextView tvPercent1;

  @NonNull
  public final TextView tvPercent2;

  @NonNull
  public final BLTextView tvStart;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final VideoView videoView;

  /**
   * Only assigns. bind is the sole caller of this private constructor and has already rejected any
   * null view before calling it.
   */
  private ActivityOtherFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView addMusic, @NonNull BLTextView addVideoMusic,
      @NonNull LinearLayout clMirror, @NonNull LinearLayout clMusic,
      @NonNull ConstraintLayout clSpeed, @NonNull ConstraintLayout clVideoLayout,
      @NonNull BLTextView createPre, @NonNull LayoutTopBarBinding incTopBar,
      @NonNull CheckBox isSaveAudio, @NonNull IndicatorSeekBar issSeekBar,
      @NonNull ImageView ivMusicPlay, @NonNull ImageView ivPlay, @NonNull ImageView ivVoice,
      @NonNull RadioButton mirrorLr, @NonNull RadioButton mirrorNo,
      @NonNull BLTextView mirrorStart, @NonNull RadioButton mirrorUd,
      @NonNull RadioGroup radioGroupMirror, @NonNull SeekBar seek1, @NonNull SeekBar seek2,
      @NonNull TextView selectMusicText, @NonNull TextView tvPercent1,
      @NonNull TextView tvPercent2, @NonNull BLTextView tvStart, @NonNull TextView tvTip,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.addMusic = addMusic;
    this.addVideoMusic = addVideoMusic;
    this.clMirror = clMirror;
    this.clMusic = clMusic;
    this.clSpeed = clSpeed;
    this.clVideoLayout = clVideoLayout;
    this.createPre = createPre;
    this.incTopBar = incTopBar;
    this.isSaveAudio = isSaveAudio;
    this.issSeekBar = issSeekBar;
    this.ivMusicPlay = ivMusicPlay;
    this.ivPlay = ivPlay;
    this.ivVoice = ivVoice;
    this.mirrorLr = mirrorLr;
    this.mirrorNo = mirrorNo;
    this.mirrorStart = mirrorStart;
    this.mirrorUd = mirrorUd;
    this.radioGroupMirror = radioGroupMirror;
    this.seek1 = seek1;
    this.seek2 = seek2;
    this.selectMusicText = selectMusicText;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvStart = tvStart;
    this.tvTip = tvTip;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root view. Attaching is
    // left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_other_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherFunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order, and the first null ends the block. When several IDs are
    // missing, only the earliest one in this order is reported.
    missingId: {
      id = R.id.add_music;
      // findViewById is generic, so each assignment casts to the declared type. A view whose ID
      // matches but whose class differs throws ClassCastException here instead of reaching the
      // missing-ID path.
      BLTextView addMusic = rootView.findViewById(id);
      if (addMusic == null) {
        break missingId;
      }

      id = R.id.add_video_music;
      BLTextView addVideoMusic = rootView.findViewById(id);
      if (addVideoMusic == null) {
        break missingId;
      }

      id = R.id.cl_mirror;
      LinearLayout clMirror = rootView.findViewById(id);
      if (clMirror == null) {
        break missingId;
      }

      id = R.id.cl_music;
      LinearLayout clMusic = rootView.findViewById(id);
      if (clMusic == null) {
        break missingId;
      }

      id = R.id.cl_speed;
      ConstraintLayout clSpeed = rootView.findViewById(id);
      if (clSpeed == null) {
        break missingId;
      }

      id = R.id.cl_videoLayout;
      ConstraintLayout clVideoLayout = rootView.findViewById(id);
      if (clVideoLayout == null) {
        break missingId;
      }

      id = R.id.create_pre;
      BLTextView createPre = rootView.findViewById(id);
      if (createPre == null) {
        break missingId;
      }

      // The include is found by the ID on its include tag and then handed to
      // LayoutTopBarBinding.bind, which resolves the top bar's own children. Anything that call
      // throws comes out before the remaining IDs here are checked.
      id = R.id.inc_topBar;
      View incTopBar = rootView.findViewById(id);
      if (incTopBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_incTopBar = LayoutTopBarBinding.bind(incTopBar);

      id = R.id.isSaveAudio;
      CheckBox isSaveAudio = rootView.findViewById(id);
      if (isSaveAudio == null) {
        break missingId;
      }

      id = R.id.iss_seekBar;
      IndicatorSeekBar issSeekBar = rootView.findViewById(id);
      if (issSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_music_play;
      ImageView ivMusicPlay = rootView.findViewById(id);
      if (ivMusicPlay == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.mirror_lr;
      RadioButton mirrorLr = rootView.findViewById(id);
      if (mirrorLr == null) {
        break missingId;
      }

      id = R.id.mirror_no;
      RadioButton mirrorNo = rootView.findViewById(id);
      if (mirrorNo == null) {
        break missingId;
      }

      id = R.id.mirror_start;
      BLTextView mirrorStart = rootView.findViewById(id);
      if (mirrorStart == null) {
        break missingId;
      }

      id = R.id.mirror_ud;
      RadioButton mirrorUd = rootView.findViewById(id);
      if (mirrorUd == null) {
        break missingId;
      }

      id = R.id.radioGroup_mirror;
      RadioGroup radioGroupMirror = rootView.findViewById(id);
      if (radioGroupMirror == null) {
        break missingId;
      }

      id = R.id.seek1;
      SeekBar seek1 = rootView.findViewById(id);
      if (seek1 == null) {
        break missingId;
      }

      id = R.id.seek2;
      SeekBar seek2 = rootView.findViewById(id);
      if (seek2 == null) {
        break missingId;
      }

      id = R.id.select_music_text;
      TextView selectMusicText = rootView.findViewById(id);
      if (selectMusicText == null) {
        break missingId;
      }

      id = R.id.tv_percent1;
      TextView tvPercent1 = rootView.findViewById(id);
      if (tvPercent1 == null) {
        break missingId;
      }

      id = R.id.tv_percent2;
      TextView tvPercent2 = rootView.findViewById(id);
      if (tvPercent2 == null) {
        break missingId;
      }

      id = R.id.tv_start;
      BLTextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // This layout's videoView ID is bound as a platform VideoView, while
      // ActivityPreviewVideoBinding casts the same ID name to a TextureRenderView. Each binding
      // casts according to the class declared in its own layout.
      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several share a type (BLTextView,
      // RadioButton, SeekBar, TextView, ImageView), so a reordering would still compile but wire
      // fields to the wrong views. The include is passed as its binding, not as the View found
      // earlier.
      return new ActivityOtherFunBinding((ConstraintLayout) rootView, addMusic, addVideoMusic,
          clMirror, clMusic, clSpeed, clVideoLayout, createPre, binding_incTopBar, isSaveAudio,
          issSeekBar, ivMusicPlay, ivPlay, ivVoice, mirrorLr, mirrorNo, mirrorStart, mirrorUd,
          radioGroupMirror, seek1, seek2, selectMusicText, tvPercent1, tvPercent2, tvStart, tvTip,
          videoView);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

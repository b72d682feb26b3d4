/*
 * Wraps the inflated fragment_main_home_lp_2 layout in an object whose final fields hold thirteen
 * views, so callers look each view up once rather than on every use. An instance comes either from
 * inflate, which inflates the layout and then hands the root to bind, or from bind directly on a
 * view that is already inflated. bind resolves the views in a fixed order and throws on the first
 * one it cannot find, so a binding that gets constructed has every field non-null.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class FragmentMainHomeLp2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout audioFormatChooser;

  @NonNull
  public final Chronometer chronometer;

  /**
   * This is the same object as rootView: bind assigns both from the one root cast, so container
   * and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final Switch floatSwitch;

  @NonNull
  public final ImageView ivHorizontal;

  @NonNull
  public final ImageView ivVertical;

  @NonNull
  public final LinearLayout mediaFormatChooser;

  @NonNull
  public final TextView recHorizontal;

  @NonNull
  public final TextView recVertical;

  @NonNull
  public final Button recordButton;

  @NonNull
  public final ToggleButton withAudio;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument except the root for null.
   */
  private FragmentMainHomeLp2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout audioFormatChooser, @NonNull Chronometer chronometer,
      @NonNull FrameLayout container, @NonNull LinearLayout countdownLayout,
      @NonNull TextView countdownText, @NonNull Switch floatSwitch, @NonNull ImageView ivHorizontal,
      @NonNull ImageView ivVertical, @NonNull LinearLayout mediaFormatChooser,
      @NonNull TextView recHorizontal, @NonNull TextView recVertical,
      @NonNull Button recordButton, @NonNull ToggleButton withAudio) {
    this.rootView = rootView;
    this.audioFormatChooser = audioFormatChooser;
    this.chronometer = chronometer;
    this.container = container;
    this.countdownLayout = countdownLayout;
    this.countdownText = countdownText;
    this.floatSwitch = floatSwitch;
    this.ivHorizontal = ivHorizontal;
    this.ivVertical = ivVertical;
    this.mediaFormatChooser = mediaFormatChooser;
    this.recHorizontal = recHorizontal;
    this.recVertical = recVertical;
    this.recordButton = recordButton;
    this.withAudio = withAudio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeLp2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; the
    // container that later adds the view decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeLp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams of the
    // parent's type. Attaching is left false and done by the addView below, so inflate returns the
    // inflated root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_home_lp_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeLp2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the resource id that failed.
    // The block can only be left by that break or by the return at its end.
    missingId: {
      id = R.id.audio_format_chooser;
      LinearLayout audioFormatChooser = rootView.findViewById(id);
      if (audioFormatChooser == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not changed here. A root that is not a
      // FrameLayout fails with ClassCastException, not with the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.countdownLayout;
      LinearLayout countdownLayout = rootView.findViewById(id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.float_switch;
      Switch floatSwitch = rootView.findViewById(id);
      if (floatSwitch == null) {
        break missingId;
      }

      id = R.id.iv_horizontal;
      ImageView ivHorizontal = rootView.findViewById(id);
      if (ivHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_vertical;
      ImageView ivVertical = rootView.findViewById(id);
      if (ivVertical == null) {
        break missingId;
      }

      id = R.id.media_format_chooser;
      LinearLayout mediaFormatChooser = rootView.findViewById(id);
      if (mediaFormatChooser == null) {
        break missingId;
      }

      id = R.id.rec_horizontal;
      TextView recHorizontal = rootView.findViewById(id);
      if (recHorizontal == null) {
        break missingId;
      }

      id = R.id.rec_vertical;
      TextView recVertical = rootView.findViewById(id);
      if (recVertical == null) {
        break missingId;
      }

      id = R.id.record_button;
      Button recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.with_audio;
      ToggleButton withAudio = rootView.findViewById(id);
      if (withAudio == null) {
        break missingId;
      }

      return new FragmentMainHomeLp2Binding((FrameLayout) rootView, audioFormatChooser, chronometer,
          container, countdownLayout, countdownText, floatSwitch, ivHorizontal, ivVertical,
          mediaFormatChooser, recHorizontal, recVertical, recordButton, withAudio);
    }
    // Suppose audio_format_chooser and chronometer are found but countdownLayout is not. Then id
    // holds R.id.countdownLayout, and the message ends with a name of the form
    // package:id/countdownLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

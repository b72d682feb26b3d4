/*
 * Wraps the inflated fragment_main_home_lp layout in an object whose final fields hold twenty-two
 * views. These include three resolution radio buttons, two orientation radio buttons and the two
 * RadioGroups, along with the recording controls. inflate inflates the layout and defers to bind,
 * and bind may also be used on its own with an existing view. bind fetches the views in one fixed
 * order and stops at the first absent one by throwing, so callers never receive a partly filled
 * binding.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class FragmentMainHomeLpBinding implements ViewBinding {
  /**
   * The root FrameLayout; container is set to this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three resolution buttons and the two orientation buttons are kept as their own fields as
   * well as the RadioGroups. bind requires each one to exist in the layout.
   */
  @NonNull
  public final RadioButton HDButton;

  @NonNull
  public final RadioButton HDPlusButton;

  @NonNull
  public final RadioButton SDButton;

  @NonNull
  public final LinearLayout audioFormatChooser;

  @NonNull
  public final Chronometer chronometer;

  /**
   * container is filled from the root cast, not from a findViewById call, so it has no id of its
   * own in the checks below.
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
  public final RadioButton landscape;

  @NonNull
  public final LinearLayout layout01;

  @NonNull
  public final LinearLayout mediaFormatChooser;

  @NonNull
  public final TextView recHorizontal;

  @NonNull
  public final Button recordButton;

  @NonNull
  public final RadioGroup screenDirectionGroup;

  @NonNull
  public final TextView startScreen;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RadioButton verticalScreen;

  @NonNull
  public final RadioGroup videoDpiGroup;

  @NonNull
  public final ImageView vipCenter;

  @NonNull
  public final ToggleButton withAudio;

  /**
   * The constructor is private and does no checks; bind is the only caller, and it passes
   * arguments in this parameter order.
   */
  private FragmentMainHomeLpBinding(@NonNull FrameLayout rootView, @NonNull RadioButton HDButton,
      @NonNull RadioButton HDPlusButton, @NonNull RadioButton SDButton,
      @NonNull LinearLayout audioFormatChooser, @NonNull Chronometer chronometer,
      @NonNull FrameLayout container, @NonNull LinearLayout countdownLayout,
      @NonNull TextView countdownText, @NonNull Switch floatSwitch, @NonNull ImageView ivHorizontal,
      @NonNull RadioButton landscape, @NonNull LinearLayout layout01,
      @NonNull LinearLayout mediaFormatChooser, @NonNull TextView recHorizontal,
      @NonNull Button recordButton, @NonNull RadioGroup screenDirectionGroup,
      @NonNull TextView startScreen, @NonNull TextView textView,
      @NonNull RadioButton verticalScreen, @NonNull RadioGroup videoDpiGroup,
      @NonNull ImageView vipCenter, @NonNull ToggleButton withAudio) {
    this.rootView = rootView;
    this.HDButton = HDButton;
    this.HDPlusButton = HDPlusButton;
    this.SDButton = SDButton;
    this.audioFormatChooser = audioFormatChooser;
    this.chronometer = chronometer;
    this.container = container;
    this.countdownLayout = countdownLayout;
    this.countdownText = countdownText;
    this.floatSwitch = floatSwitch;
    this.ivHorizontal = ivHorizontal;
    this.landscape = landscape;
    this.layout01 = layout01;
    this.mediaFormatChooser = mediaFormatChooser;
    this.recHorizontal = recHorizontal;
    this.recordButton = recordButton;
    this.screenDirectionGroup = screenDirectionGroup;
    this.startScreen = startScreen;
    this.textView = textView;
    this.verticalScreen = verticalScreen;
    this.videoDpiGroup = videoDpiGroup;
    this.vipCenter = vipCenter;
    this.withAudio = withAudio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeLpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root has no parent-derived LayoutParams
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeLpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the layout root, which bind needs,
    // rather than the parent. Attaching is then done explicitly below, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_main_home_lp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeLpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // Leaving this block through a break skips the return, so execution falls through to the throw
    // with id still set to the failed lookup.
    missingId: {
      // The checks begin with the resolution buttons, so their ids take precedence in the error.
      // For example, if both SD_button and vipCenter are absent, SD_button is reported because it
      // is checked first.
      id = R.id.HD_button;
      RadioButton HDButton = rootView.findViewById(id);
      if (HDButton == null) {
        break missingId;
      }

      id = R.id.HD_plus_button;
      RadioButton HDPlusButton = rootView.findViewById(id);
      if (HDPlusButton == null) {
        break missingId;
      }

      id = R.id.SD_button;
      RadioButton SDButton = rootView.findViewById(id);
      if (SDButton == null) {
        break missingId;
      }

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

      // The cast does not touch id. If the root is not a FrameLayout this throws
      // ClassCastException, even though HD_button through chronometer were already found.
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

      id = R.id.landscape;
      RadioButton landscape = rootView.findViewById(id);
      if (landscape == null) {
        break missingId;
      }

      id = R.id.layout01;
      LinearLayout layout01 = rootView.findViewById(id);
      if (layout01 == null) {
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

      id = R.id.record_button;
      Button recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.screen_direction_group;
      RadioGroup screenDirectionGroup = rootView.findViewById(id);
      if (screenDirectionGroup == null) {
        break missingId;
      }

      id = R.id.start_screen;
      TextView startScreen = rootView.findViewById(id);
      if (startScreen == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vertical_screen;
      RadioButton verticalScreen = rootView.findViewById(id);
      if (verticalScreen == null) {
        break missingId;
      }

      id = R.id.video_dpi_group;
      RadioGroup videoDpiGroup = rootView.findViewById(id);
      if (videoDpiGroup == null) {
        break missingId;
      }

      id = R.id.vipCenter;
      ImageView vipCenter = rootView.findViewById(id);
      if (vipCenter == null) {
        break missingId;
      }

      id = R.id.with_audio;
      ToggleButton withAudio = rootView.findViewById(id);
      if (withAudio == null) {
        break missingId;
      }

      // The same root is cast again for rootView; it is the object already stored in container.
      return new FragmentMainHomeLpBinding((FrameLayout) rootView, HDButton, HDPlusButton, SDButton,
          audioFormatChooser, chronometer, container, countdownLayout, countdownText, floatSwitch,
          ivHorizontal, landscape, layout01, mediaFormatChooser, recHorizontal, recordButton,
          screenDirectionGroup, startScreen, textView, verticalScreen, videoDpiGroup, vipCenter,
          withAudio);
    }
    // getResourceName converts the int id held at the break into its package:id/entry name. For
    // example, a layout lacking only video_dpi_group gives a message ending in id/video_dpi_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated fragment_main_home_lp_3 layout, whose root is an AutoFrameLayout, in an
 * object whose final fields hold nineteen views. These include separate chronometer and timer
 * views for the horizontal and vertical cases. inflate inflates the layout and passes the root to
 * bind, which can also be called directly on a view that is already inflated. bind checks each
 * required view in a fixed order, and it either returns a binding with every field set or throws
 * naming the first view it could not find.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvazo.customerview.autolayout.AutoFrameLayout;
import com.miremex.pmlzgj.R;

public final class FragmentMainHomeLp3Binding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final LinearLayout audioFormatChooser;

  /**
   * This is not a child lookup: bind fills it with the same cast root that becomes rootView.
   */
  @NonNull
  public final AutoFrameLayout container;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final Switch floatSwitch;

  @NonNull
  public final Chronometer horizontalChronometer;

  @NonNull
  public final TextView horizontalTimer;

  @NonNull
  public final RelativeLayout linFloat;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout mediaFormatChooser;

  @NonNull
  public final Switch openAudio;

  @NonNull
  public final Button recordButton;

  @NonNull
  public final ImageView startScreenHorizontal;

  @NonNull
  public final ImageView startScreenVertical;

  @NonNull
  public final LinearLayout topBarLin;

  @NonNull
  public final Chronometer verticalChronometer;

  @NonNull
  public final TextView verticalTimer;

  @NonNull
  public final ImageView vipCenter;

  @NonNull
  public final ToggleButton withAudio;

  /**
   * The constructor only stores its arguments; every null check has already happened in bind, and
   * the order of parameters must match the call at the end of bind.
   */
  private FragmentMainHomeLp3Binding(@NonNull AutoFrameLayout rootView,
      @NonNull LinearLayout audioFormatChooser, @NonNull AutoFrameLayout container,
      @NonNull LinearLayout countdownLayout, @NonNull TextView countdownText,
      @NonNull Switch floatSwitch, @NonNull Chronometer horizontalChronometer,
      @NonNull TextView horizontalTimer, @NonNull RelativeLayout linFloat,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout mediaFormatChooser,
      @NonNull Switch openAudio, @NonNull Button recordButton,
      @NonNull ImageView startScreenHorizontal, @NonNull ImageView startScreenVertical,
      @NonNull LinearLayout topBarLin, @NonNull Chronometer verticalChronometer,
      @NonNull TextView verticalTimer, @NonNull ImageView vipCenter,
      @NonNull ToggleButton withAudio) {
    this.rootView = rootView;
    this.audioFormatChooser = audioFormatChooser;
    this.container = container;
    this.countdownLayout = countdownLayout;
    this.countdownText = countdownText;
    this.floatSwitch = floatSwitch;
    this.horizontalChronometer = horizontalChronometer;
    this.horizontalTimer = horizontalTimer;
    this.linFloat = linFloat;
    this.linearLayout2 = linearLayout2;
    this.mediaFormatChooser = mediaFormatChooser;
    this.openAudio = openAudio;
    this.recordButton = recordButton;
    this.startScreenHorizontal = startScreenHorizontal;
    this.startScreenVertical = startScreenVertical;
    this.topBarLin = topBarLin;
    this.verticalChronometer = verticalChronometer;
    this.verticalTimer = verticalTimer;
    this.vipCenter = vipCenter;
    this.withAudio = withAudio;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeLp3Binding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attaching, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeLp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so that this call returns the inflated root rather than
    // the parent. The addView below does the attaching instead, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_home_lp_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeLp3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // Every lookup sets id before it runs, so a break leaves id naming exactly the view that was
    // absent. The last statement of the block returns, so control reaches the code after the block
    // only through a break.
    missingId: {
      id = R.id.audio_format_chooser;
      LinearLayout audioFormatChooser = rootView.findViewById(id);
      if (audioFormatChooser == null) {
        break missingId;
      }

      // The root is cast without updating id. A root of another type fails here with
      // ClassCastException, before countdownLayout or any later view is checked.
      AutoFrameLayout container = (AutoFrameLayout) rootView;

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

      // The horizontal and vertical chronometers are looked up as two separate ids; each must
      // exist, and a missing one is reported under its own name.
      id = R.id.horizontal_chronometer;
      Chronometer horizontalChronometer = rootView.findViewById(id);
      if (horizontalChronometer == null) {
        break missingId;
      }

      id = R.id.horizontal_timer;
      TextView horizontalTimer = rootView.findViewById(id);
      if (horizontalTimer == null) {
        break missingId;
      }

      id = R.id.lin_float;
      RelativeLayout linFloat = rootView.findViewById(id);
      if (linFloat == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.media_format_chooser;
      LinearLayout mediaFormatChooser = rootView.findViewById(id);
      if (mediaFormatChooser == null) {
        break missingId;
      }

      id = R.id.open_audio;
      Switch openAudio = rootView.findViewById(id);
      if (openAudio == null) {
        break missingId;
      }

      id = R.id.record_button;
      Button recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.start_screen_horizontal;
      ImageView startScreenHorizontal = rootView.findViewById(id);
      if (startScreenHorizontal == null) {
        break missingId;
      }

      id = R.id.start_screen_vertical;
      ImageView startScreenVertical = rootView.findViewById(id);
      if (startScreenVertical == null) {
        break missingId;
      }

      id = R.id.top_bar_lin;
      LinearLayout topBarLin = rootView.findViewById(id);
      if (topBarLin == null) {
        break missingId;
      }

      id = R.id.vertical_chronometer;
      Chronometer verticalChronometer = rootView.findViewById(id);
      if (verticalChronometer == null) {
        break missingId;
      }

      id = R.id.vertical_timer;
      TextView verticalTimer = rootView.findViewById(id);
      if (verticalTimer == null) {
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

      // rootView is cast a second time here; it is the same object already held in container.
      return new FragmentMainHomeLp3Binding((AutoFrameLayout) rootView, audioFormatChooser,
          container, countdownLayout, countdownText, floatSwitch, horizontalChronometer,
          horizontalTimer, linFloat, linearLayout2, mediaFormatChooser, openAudio, recordButton,
          startScreenHorizontal, startScreenVertical, topBarLin, verticalChronometer, verticalTimer,
          vipCenter, withAudio);
    }
    // getResourceName turns the int id back into a package:id/entry string. For example, if
    // top_bar_lin is the first absent view in this order, the exception message names top_bar_lin,
    // even when vertical_timer is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

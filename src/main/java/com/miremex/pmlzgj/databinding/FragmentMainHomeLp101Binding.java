/*
 * Binds the fragment_main_home_lp_101 layout, whose root is an AutoRelativeLayout. It exposes two
 * switches, several option labels, container rows and a chronometer. The root is stored both as
 * rootView and as container. bind then finds every other child by id in order and builds the
 * binding only when none of them is null. The inflate overloads create the tree, optionally attach
 * it to the parent, and always delegate to bind. A missing child raises a NullPointerException
 * naming its resource id.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvazo.customerview.autolayout.AutoLinearLayout;
import com.jalvazo.customerview.autolayout.AutoRelativeLayout;
import com.miremex.pmlzgj.R;

public final class FragmentMainHomeLp101Binding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking the
   * container up by id.
   */
  @NonNull
  public final AutoRelativeLayout container;

  @NonNull
  public final Switch floatSwitch;

  @NonNull
  public final TextView homeJumpSetting;

  @NonNull
  public final TextView homeLpMethod;

  @NonNull
  public final TextView jumpVip;

  @NonNull
  public final Switch openAudio;

  @NonNull
  public final TextView selectLpLand;

  @NonNull
  public final TextView selectLpPor;

  @NonNull
  public final TextView selectLpQuiBq;

  @NonNull
  public final TextView selectLpQuiCq;

  @NonNull
  public final TextView selectLpQuiGq;

  @NonNull
  public final TextView showLpOri;

  @NonNull
  public final AutoRelativeLayout showLpOriRel;

  @NonNull
  public final TextView showLpQui;

  @NonNull
  public final AutoLinearLayout showLpQuiRel;

  @NonNull
  public final ImageView showLpText;

  @NonNull
  public final TextView showTextLp;

  @NonNull
  public final AutoRelativeLayout startTaskLp;

  @NonNull
  public final TextView title;

  @NonNull
  public final Chronometer verticalChronometer;

  /**
   * The constructor is private, so bind is the only way an instance is created, after every lookup
   * has succeeded.
   */
  private FragmentMainHomeLp101Binding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout container, @NonNull Switch floatSwitch,
      @NonNull TextView homeJumpSetting, @NonNull TextView homeLpMethod, @NonNull TextView jumpVip,
      @NonNull Switch openAudio, @NonNull TextView selectLpLand, @NonNull TextView selectLpPor,
      @NonNull TextView selectLpQuiBq, @NonNull TextView selectLpQuiCq,
      @NonNull TextView selectLpQuiGq, @NonNull TextView showLpOri,
      @NonNull AutoRelativeLayout showLpOriRel, @NonNull TextView showLpQui,
      @NonNull AutoLinearLayout showLpQuiRel, @NonNull ImageView showLpText,
      @NonNull TextView showTextLp, @NonNull AutoRelativeLayout startTaskLp,
      @NonNull TextView title, @NonNull Chronometer verticalChronometer) {
    this.rootView = rootView;
    this.container = container;
    this.floatSwitch = floatSwitch;
    this.homeJumpSetting = homeJumpSetting;
    this.homeLpMethod = homeLpMethod;
    this.jumpVip = jumpVip;
    this.openAudio = openAudio;
    this.selectLpLand = selectLpLand;
    this.selectLpPor = selectLpPor;
    this.selectLpQuiBq = selectLpQuiBq;
    this.selectLpQuiCq = selectLpQuiCq;
    this.selectLpQuiGq = selectLpQuiGq;
    this.showLpOri = showLpOri;
    this.showLpOriRel = showLpOriRel;
    this.showLpQui = showLpQui;
    this.showLpQuiRel = showLpQuiRel;
    this.showLpText = showLpText;
    this.showTextLp = showTextLp;
    this.startTaskLp = startTaskLp;
    this.title = title;
    this.verticalChronometer = verticalChronometer;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeLp101Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeLp101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Whether the root is added to the
    // parent is controlled by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_main_home_lp_101, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeLp101Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup assigns id before searching, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // ahead of any missing-id check.
      AutoRelativeLayout container = (AutoRelativeLayout) rootView;

      id = R.id.float_switch;
      Switch floatSwitch = rootView.findViewById(id);
      if (floatSwitch == null) {
        break missingId;
      }

      id = R.id.home_jump_setting;
      TextView homeJumpSetting = rootView.findViewById(id);
      if (homeJumpSetting == null) {
        break missingId;
      }

      id = R.id.home_lp_method;
      TextView homeLpMethod = rootView.findViewById(id);
      if (homeLpMethod == null) {
        break missingId;
      }

      id = R.id.jump_vip;
      TextView jumpVip = rootView.findViewById(id);
      if (jumpVip == null) {
        break missingId;
      }

      id = R.id.open_audio;
      Switch openAudio = rootView.findViewById(id);
      if (openAudio == null) {
        break missingId;
      }

      id = R.id.select_lp_land;
      TextView selectLpLand = rootView.findViewById(id);
      if (selectLpLand == null) {
        break missingId;
      }

      id = R.id.select_lp_por;
      TextView selectLpPor = rootView.findViewById(id);
      if (selectLpPor == null) {
        break missingId;
      }

      id = R.id.select_lp_qui_bq;
      TextView selectLpQuiBq = rootView.findViewById(id);
      if (selectLpQuiBq == null) {
        break missingId;
      }

      id = R.id.select_lp_qui_cq;
      TextView selectLpQuiCq = rootView.findViewById(id);
      if (selectLpQuiCq == null) {
        break missingId;
      }

      id = R.id.select_lp_qui_gq;
      TextView selectLpQuiGq = rootView.findViewById(id);
      if (selectLpQuiGq == null) {
        break missingId;
      }

      id = R.id.show_lp_ori;
      TextView showLpOri = rootView.findViewById(id);
      if (showLpOri == null) {
        break missingId;
      }

      id = R.id.show_lp_ori_rel;
      // The assignment target makes findViewById return AutoRelativeLayout. A view of another type
      // under this id fails with ClassCastException, not via break.
      AutoRelativeLayout showLpOriRel = rootView.findViewById(id);
      if (showLpOriRel == null) {
        break missingId;
      }

      id = R.id.show_lp_qui;
      TextView showLpQui = rootView.findViewById(id);
      if (showLpQui == null) {
        break missingId;
      }

      id = R.id.show_lp_qui_rel;
      // Although the name ends the same way as the row above, this view is typed AutoLinearLayout,
      // so it must have that type in the layout.
      AutoLinearLayout showLpQuiRel = rootView.findViewById(id);
      if (showLpQuiRel == null) {
        break missingId;
      }

      id = R.id.show_lp_text;
      ImageView showLpText = rootView.findViewById(id);
      if (showLpText == null) {
        break missingId;
      }

      id = R.id.show_text_lp;
      TextView showTextLp = rootView.findViewById(id);
      if (showTextLp == null) {
        break missingId;
      }

      id = R.id.start_task_lp;
      AutoRelativeLayout startTaskLp = rootView.findViewById(id);
      if (startTaskLp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_chronometer;
      Chronometer verticalChronometer = rootView.findViewById(id);
      if (verticalChronometer == null) {
        break missingId;
      }

      // This point is reached only when every lookup returned non-null, which satisfies the
      // NonNull annotation on each field. The root is passed twice, once as rootView and once as
      // container.
      return new FragmentMainHomeLp101Binding((AutoRelativeLayout) rootView, container, floatSwitch,
          homeJumpSetting, homeLpMethod, jumpVip, openAudio, selectLpLand, selectLpPor,
          selectLpQuiBq, selectLpQuiCq, selectLpQuiGq, showLpOri, showLpOriRel, showLpQui,
          showLpQuiRel, showLpText, showTextLp, startTaskLp, title, verticalChronometer);
    }
    // id holds the last value assigned before the break. For example, if select_lp_por is absent,
    // the message names it even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

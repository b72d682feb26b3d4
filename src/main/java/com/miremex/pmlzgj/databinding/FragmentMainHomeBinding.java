/*
 * Binds the fragment_main_home layout: a ConstraintLayout holding recording controls, radio
 * groups, a banner, a chronometer and two included record panels. bind looks up every child by id
 * in a fixed sequence. It wraps each included panel in its own ItemHomeRecordBinding as soon as
 * that panel is found, and constructs the binding only once all lookups succeed. Both inflate
 * overloads create the tree, optionally attach it and then call bind, so every path ends in the
 * same checks. The first lookup that returns null stops the sequence and surfaces as a
 * NullPointerException naming that id.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLImageView;
import com.youth.banner.Banner;
import com.miremex.pmlzgj.R;

public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton biaoqing;

  @NonNull
  public final RadioButton chaoqing;

  @NonNull
  public final CardView cvRecording;

  @NonNull
  public final RadioButton gaoqing;

  @NonNull
  public final RadioButton hRecord;

  /**
   * This field holds a nested binding for the included panel rather than a raw view. The panel's
   * own children are reached through that binding's fields.
   */
  @NonNull
  public final ItemHomeRecordBinding incHorizontalRecord;

  /**
   * This is a second instance of the same included layout type. ItemHomeRecordBinding.bind is
   * applied to each include root separately, so the two bindings are built from different roots.
   */
  @NonNull
  public final ItemHomeRecordBinding incVerticalRecord;

  @NonNull
  public final Banner ivBanner;

  @NonNull
  public final ImageView ivFloatSwitch;

  @NonNull
  public final BLImageView ivRecordIcon;

  @NonNull
  public final BLImageView ivRecordIcon2;

  @NonNull
  public final TextView ivRecordStatus;

  @NonNull
  public final ImageView ivUseHead;

  @NonNull
  public final ImageView ivVipEntrance;

  @NonNull
  public final ImageView ivVipPromotion;

  @NonNull
  public final ImageView ivVoiceSwitch;

  @NonNull
  public final RadioGroup recordModel;

  @NonNull
  public final RadioGroup recordSetting;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvFloatSwitchLabel;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvVoiceSetLabel;

  @NonNull
  public final RadioButton vRecord;

  @NonNull
  public final Chronometer viewChronometer;

  /**
   * This is a ConstraintLayout Group, which controls the visibility of the views it references
   * instead of containing them as children.
   */
  @NonNull
  public final Group viewGroup1;

  @NonNull
  public final Space viewSpace1;

  @NonNull
  public final Space viewStatusBarSpace;

  /**
   * The field is kept as a plain View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View viewVipOver;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found in the tree.
   */
  private FragmentMainHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton biaoqing, @NonNull RadioButton chaoqing,
      @NonNull CardView cvRecording, @NonNull RadioButton gaoqing, @NonNull RadioButton hRecord,
      @NonNull ItemHomeRecordBinding incHorizontalRecord,
      @NonNull ItemHomeRecordBinding incVerticalRecord, @NonNull Banner ivBanner,
      @NonNull ImageView ivFloatSwitch, @NonNull BLImageView ivRecordIcon,
      @NonNull BLImageView ivRecordIcon2, @NonNull TextView ivRecordStatus,
      @NonNull ImageView ivUseHead, @NonNull ImageView ivVipEntrance,
      @NonNull ImageView ivVipPromotion, @NonNull ImageView ivVoiceSwitch,
      @NonNull RadioGroup recordModel, @NonNull RadioGroup recordSetting,
      @NonNull TextView tvAppName, @NonNull TextView tvFloatSwitchLabel, @NonNull TextView tvStart,
      @NonNull TextView tvVoiceSetLabel, @NonNull RadioButton vRecord,
      @NonNull Chronometer viewChronometer, @NonNull Group viewGroup1, @NonNull Space viewSpace1,
      @NonNull Space viewStatusBarSpace, @NonNull View viewVipOver) {
    this.rootView = rootView;
    this.biaoqing = biaoqing;
    this.chaoqing = chaoqing;
    this.cvRecording = cvRecording;
    this.gaoqing = gaoqing;
    this.hRecord = hRecord;
    this.incHorizontalRecord = incHorizontalRecord;
    this.incVerticalRecord = incVerticalRecord;
    this.ivBanner = ivBanner;
    this.ivFloatSwitch = ivFloatSwitch;
    this.ivRecordIcon = ivRecordIcon;
    this.ivRecordIcon2 = ivRecordIcon2;
    this.ivRecordStatus = ivRecordStatus;
    this.ivUseHead = ivUseHead;
    this.ivVipEntrance = ivVipEntrance;
    this.ivVipPromotion = ivVipPromotion;
    this.ivVoiceSwitch = ivVoiceSwitch;
    this.recordModel = recordModel;
    this.recordSetting = recordSetting;
    this.tvAppName = tvAppName;
    this.tvFloatSwitchLabel = tvFloatSwitchLabel;
    this.tvStart = tvStart;
    this.tvVoiceSetLabel = tvVoiceSetLabel;
    this.vRecord = vRecord;
    this.viewChronometer = viewChronometer;
    this.viewGroup1 = viewGroup1;
    this.viewSpace1 = viewSpace1;
    this.viewStatusBarSpace = viewStatusBarSpace;
    this.viewVipOver = viewVipOver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root receive layout params
    // generated by the parent. The explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but attachToParent set to true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in a fixed order, and the first one that fails is the one reported. Any later
    // missing ids stay unreported until the earlier one is present.
    missingId: {
      id = R.id.biaoqing;
      RadioButton biaoqing = rootView.findViewById(id);
      if (biaoqing == null) {
        break missingId;
      }

      id = R.id.chaoqing;
      RadioButton chaoqing = rootView.findViewById(id);
      if (chaoqing == null) {
        break missingId;
      }

      id = R.id.cv_recording;
      CardView cvRecording = rootView.findViewById(id);
      if (cvRecording == null) {
        break missingId;
      }

      id = R.id.gaoqing;
      RadioButton gaoqing = rootView.findViewById(id);
      if (gaoqing == null) {
        break missingId;
      }

      id = R.id.h_record;
      RadioButton hRecord = rootView.findViewById(id);
      if (hRecord == null) {
        break missingId;
      }

      id = R.id.inc_horizontalRecord;
      // The include root is fetched as a plain View, and its concrete type is handled inside
      // ItemHomeRecordBinding.bind.
      View incHorizontalRecord = rootView.findViewById(id);
      if (incHorizontalRecord == null) {
        break missingId;
      }
      // The include is bound right away, so any exception from the nested bind propagates from
      // this line, before the remaining outer lookups run.
      ItemHomeRecordBinding binding_incHorizontalRecord = ItemHomeRecordBinding.bind(incHorizontalRecord);

      id = R.id.inc_verticalRecord;
      View incVerticalRecord = rootView.findViewById(id);
      if (incVerticalRecord == null) {
        break missingId;
      }
      // This repeats the same steps as the horizontal panel, using the second include's root.
      ItemHomeRecordBinding binding_incVerticalRecord = ItemHomeRecordBinding.bind(incVerticalRecord);

      id = R.id.iv_banner;
      Banner ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_floatSwitch;
      ImageView ivFloatSwitch = rootView.findViewById(id);
      if (ivFloatSwitch == null) {
        break missingId;
      }

      id = R.id.iv_recordIcon;
      // findViewById is generic, so the declared variable type picks BLImageView. A view of
      // another type under this id fails with ClassCastException instead of reaching the break.
      BLImageView ivRecordIcon = rootView.findViewById(id);
      if (ivRecordIcon == null) {
        break missingId;
      }

      id = R.id.iv_recordIcon2;
      BLImageView ivRecordIcon2 = rootView.findViewById(id);
      if (ivRecordIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_record_status;
      TextView ivRecordStatus = rootView.findViewById(id);
      if (ivRecordStatus == null) {
        break missingId;
      }

      id = R.id.iv_useHead;
      ImageView ivUseHead = rootView.findViewById(id);
      if (ivUseHead == null) {
        break missingId;
      }

      id = R.id.iv_vipEntrance;
      ImageView ivVipEntrance = rootView.findViewById(id);
      if (ivVipEntrance == null) {
        break missingId;
      }

      id = R.id.iv_vipPromotion;
      ImageView ivVipPromotion = rootView.findViewById(id);
      if (ivVipPromotion == null) {
        break missingId;
      }

      id = R.id.iv_voiceSwitch;
      ImageView ivVoiceSwitch = rootView.findViewById(id);
      if (ivVoiceSwitch == null) {
        break missingId;
      }

      id = R.id.recordModel;
      RadioGroup recordModel = rootView.findViewById(id);
      if (recordModel == null) {
        break missingId;
      }

      id = R.id.recordSetting;
      RadioGroup recordSetting = rootView.findViewById(id);
      if (recordSetting == null) {
        break missingId;
      }

      id = R.id.tv_appName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_floatSwitchLabel;
      TextView tvFloatSwitchLabel = rootView.findViewById(id);
      if (tvFloatSwitchLabel == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_voiceSetLabel;
      TextView tvVoiceSetLabel = rootView.findViewById(id);
      if (tvVoiceSetLabel == null) {
        break missingId;
      }

      id = R.id.v_record;
      RadioButton vRecord = rootView.findViewById(id);
      if (vRecord == null) {
        break missingId;
      }

      id = R.id.view_chronometer;
      Chronometer viewChronometer = rootView.findViewById(id);
      if (viewChronometer == null) {
        break missingId;
      }

      id = R.id.view_group1;
      // A Group must be found in the tree like any other view. A missing Group is reported the
      // same way as a missing widget.
      Group viewGroup1 = rootView.findViewById(id);
      if (viewGroup1 == null) {
        break missingId;
      }

      id = R.id.view_space1;
      Space viewSpace1 = rootView.findViewById(id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.view_statusBarSpace;
      Space viewStatusBarSpace = rootView.findViewById(id);
      if (viewStatusBarSpace == null) {
        break missingId;
      }

      id = R.id.view_vipOver;
      View viewVipOver = rootView.findViewById(id);
      if (viewVipOver == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. The two included
      // panels are passed as their bindings, not as views.
      return new FragmentMainHomeBinding((ConstraintLayout) rootView, biaoqing, chaoqing,
          cvRecording, gaoqing, hRecord, binding_incHorizontalRecord, binding_incVerticalRecord,
          ivBanner, ivFloatSwitch, ivRecordIcon, ivRecordIcon2, ivRecordStatus, ivUseHead,
          ivVipEntrance, ivVipPromotion, ivVoiceSwitch, recordModel, recordSetting, tvAppName,
          tvFloatSwitchLabel, tvStart, tvVoiceSetLabel, vRecord, viewChronometer, viewGroup1,
          viewSpace1, viewStatusBarSpace, viewVipOver);
    }
    // This line is reached only via break, and id holds the failing lookup. For example, if
    // iv_banner returns null after both includes were bound, the message names iv_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

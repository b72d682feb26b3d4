/*
 * Binds activity_water_edit: its RelativeLayout root, eleven child views and one included layout
 * wrapped in its own LayoutTopBarBinding. inflate produces the tree and calls bind, which looks up
 * each id in order and hands the included layout to LayoutTopBarBinding.bind before building the
 * instance. Any absent id ends in a NullPointerException that names it. The top bar's own views
 * are reached through incTopBar rather than through fields here.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.miremex.pmlzgj.R;

public final class ActivityWaterEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included top bar, built from the view found at inc_topBar; it covers a subtree
   * of this binding's root.
   */
  @NonNull
  public final LayoutTopBarBinding incTopBar;

  @NonNull
  public final PressedImageView ivContact;

  @NonNull
  public final PressedImageView ivQq;

  @NonNull
  public final PressedImageView ivTel;

  @NonNull
  public final PressedImageView ivWb;

  @NonNull
  public final PressedImageView ivWx;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlMarker;

  @NonNull
  public final RelativeLayout rlTemp;

  @NonNull
  public final PressedTextView tvColor;

  @NonNull
  public final PressedTextView tvContact;

  @NonNull
  public final PressedTextView tvText;

  /**
   * Private so instances come only through bind; the five PressedImageView and three
   * RelativeLayout parameters share types, so argument order must stay aligned with the call in
   * bind.
   */
  private ActivityWaterEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTopBarBinding incTopBar, @NonNull PressedImageView ivContact,
      @NonNull PressedImageView ivQq, @NonNull PressedImageView ivTel,
      @NonNull PressedImageView ivWb, @NonNull PressedImageView ivWx,
      @NonNull RelativeLayout rlContact, @NonNull RelativeLayout rlMarker,
      @NonNull RelativeLayout rlTemp, @NonNull PressedTextView tvColor,
      @NonNull PressedTextView tvContact, @NonNull PressedTextView tvText) {
    this.rootView = rootView;
    this.incTopBar = incTopBar;
    this.ivContact = ivContact;
    this.ivQq = ivQq;
    this.ivTel = ivTel;
    this.ivWb = ivWb;
    this.ivWx = ivWx;
    this.rlContact = rlContact;
    this.rlMarker = rlMarker;
    this.rlTemp = rlTemp;
    this.tvColor = tvColor;
    this.tvContact = tvContact;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root; attaching below is
    // optional and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_water_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterEditBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // When the include tag carries an id, it is applied to the included layout's root, so this
      // lookup returns that root as a plain View.
      id = R.id.inc_topBar;
      View incTopBar = rootView.findViewById(id);
      if (incTopBar == null) {
        break missingId;
      }
      // Hands the included root to LayoutTopBarBinding.bind; anything that method throws
      // propagates straight out of this bind, bypassing the missingId handling below.
      LayoutTopBarBinding binding_incTopBar = LayoutTopBarBinding.bind(incTopBar);

      id = R.id.iv_contact;
      PressedImageView ivContact = rootView.findViewById(id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      PressedImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_tel;
      PressedImageView ivTel = rootView.findViewById(id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.iv_wb;
      PressedImageView ivWb = rootView.findViewById(id);
      if (ivWb == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      PressedImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.rl_contact;
      RelativeLayout rlContact = rootView.findViewById(id);
      if (rlContact == null) {
        break missingId;
      }

      id = R.id.rl_marker;
      RelativeLayout rlMarker = rootView.findViewById(id);
      if (rlMarker == null) {
        break missingId;
      }

      id = R.id.rl_temp;
      RelativeLayout rlTemp = rootView.findViewById(id);
      if (rlTemp == null) {
        break missingId;
      }

      id = R.id.tv_color;
      PressedTextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      PressedTextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_text;
      PressedTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root cast throws ClassCastException if the layout's top
      // element is not a RelativeLayout.
      return new ActivityWaterEditBinding((RelativeLayout) rootView, binding_incTopBar, ivContact,
          ivQq, ivTel, ivWb, ivWx, rlContact, rlMarker, rlTemp, tvColor, tvContact, tvText);
    }
    // id still holds the lookup that failed, for example tv_color when only the last three views
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

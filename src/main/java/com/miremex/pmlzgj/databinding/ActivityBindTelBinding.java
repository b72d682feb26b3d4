/*
 * Binds the activity_bind_tel layout: two BLEditText inputs, an included top bar and two
 * PressedShapeTextView controls under a ConstraintLayout root. bind searches for each id in turn
 * and either returns the finished binding or throws a NullPointerException naming the first absent
 * view; inflate is the entry point that creates the layout first.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class ActivityBindTelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final BLEditText etTel;

  @NonNull
  public final LayoutTopBarBinding incTopBar;

  @NonNull
  public final PressedShapeTextView tvCode;

  @NonNull
  public final PressedShapeTextView tvSure;

  /**
   * Private; bind supplies every argument only after all five lookups succeed.
   */
  private ActivityBindTelBinding(@NonNull ConstraintLayout rootView, @NonNull BLEditText etCode,
      @NonNull BLEditText etTel, @NonNull LayoutTopBarBinding incTopBar,
      @NonNull PressedShapeTextView tvCode, @NonNull PressedShapeTextView tvSure) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etTel = etTel;
    this.incTopBar = incTopBar;
    this.tvCode = tvCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind; when
    // attachToParent is true, a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_bind_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindTelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if et_code and any later view are both missing, only et_code appears in
      // the message.
      id = R.id.et_code;
      BLEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_tel;
      BLEditText etTel = rootView.findViewById(id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.inc_topBar;
      View incTopBar = rootView.findViewById(id);
      if (incTopBar == null) {
        break missingId;
      }
      // The included top bar is wrapped by its own binding once its root view is found.
      LayoutTopBarBinding binding_incTopBar = LayoutTopBarBinding.bind(incTopBar);

      id = R.id.tv_code;
      PressedShapeTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      PressedShapeTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityBindTelBinding((ConstraintLayout) rootView, etCode, etTel,
          binding_incTopBar, tvCode, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds custom_toast, a layout made of a single BLTextView. bind performs no id lookup. It casts
 * the root and stores that same object both as the private root and as the public tvToast field,
 * so changes through either reference affect one view.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.miremex.pmlzgj.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView tvToast;

  private CustomToastBinding(@NonNull BLTextView rootView, @NonNull BLTextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The toast text view is the root itself, so this cast stands in place of a findViewById call;
    // a root of another type throws ClassCastException.
    BLTextView tvToast = (BLTextView) rootView;

    return new CustomToastBinding((BLTextView) rootView, tvToast);
  }
}

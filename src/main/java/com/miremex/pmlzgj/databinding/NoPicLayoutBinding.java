/*
 * Binds the no_pic_layout layout, which exposes no child views: the binding holds only its
 * LinearLayout root. inflate creates the tree and calls bind, which checks for null and casts.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class NoPicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NoPicLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPicLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. It throws before the cast, so
    // the message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new NoPicLayoutBinding((LinearLayout) rootView);
  }
}

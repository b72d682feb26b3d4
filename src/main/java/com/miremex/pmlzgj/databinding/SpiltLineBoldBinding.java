/*
 * Binds the spilt_line_bold layout, whose only bound view is its LinearLayout root. bind has no
 * IDs to look up, so it only checks for null and casts.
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

public final class SpiltLineBoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SpiltLineBoldBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpiltLineBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpiltLineBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spilt_line_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpiltLineBoldBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the per-ID checks the other bindings use. A null
    // rootView throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a LinearLayout.
    return new SpiltLineBoldBinding((LinearLayout) rootView);
  }
}

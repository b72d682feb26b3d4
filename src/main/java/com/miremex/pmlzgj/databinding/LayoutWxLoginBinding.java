/*
 * Wraps the layout_wx_login view tree so callers reach its check box and two
 * DrawableCenterTextView buttons through final fields instead of repeated lookups. Either inflate
 * overload builds the tree and hands its root to bind, which finds each child once and stores it.
 * getRoot then returns the ConstraintLayout that holds them.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.DrawableCenterTextView;

public final class LayoutWxLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbWxCheckProtocolTip;

  @NonNull
  public final DrawableCenterTextView tvAccountLoginBtn;

  @NonNull
  public final DrawableCenterTextView tvWxLoginBtn;

  private LayoutWxLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbWxCheckProtocolTip, @NonNull DrawableCenterTextView tvAccountLoginBtn,
      @NonNull DrawableCenterTextView tvWxLoginBtn) {
    this.rootView = rootView;
    this.cbWxCheckProtocolTip = cbWxCheckProtocolTip;
    this.tvAccountLoginBtn = tvAccountLoginBtn;
    this.tvWxLoginBtn = tvWxLoginBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching
    // happens separately below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_wx_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWxLoginBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // first missing view, and the lookups after it never run.
    missingId: {
      id = R.id.cb_wxCheckProtocolTip;
      CheckBox cbWxCheckProtocolTip = rootView.findViewById(id);
      if (cbWxCheckProtocolTip == null) {
        break missingId;
      }

      id = R.id.tv_accountLoginBtn;
      DrawableCenterTextView tvAccountLoginBtn = rootView.findViewById(id);
      if (tvAccountLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_wxLoginBtn;
      DrawableCenterTextView tvWxLoginBtn = rootView.findViewById(id);
      if (tvWxLoginBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even when
      // all three views were found.
      return new LayoutWxLoginBinding((ConstraintLayout) rootView, cbWxCheckProtocolTip,
          tvAccountLoginBtn, tvWxLoginBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the logout_3 layout, which has two PressedShapeTextView buttons in a RelativeLayout root.
 * inflate creates the tree and calls bind, which finds tv_cancel and then tv_next. bind then
 * builds the binding, or throws naming the first ID it could not find.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class Logout3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PressedShapeTextView tvCancel;

  @NonNull
  public final PressedShapeTextView tvNext;

  private Logout3Binding(@NonNull RelativeLayout rootView, @NonNull PressedShapeTextView tvCancel,
      @NonNull PressedShapeTextView tvNext) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Logout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Logout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.logout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Logout3Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // If tv_cancel is missing, tv_next is never searched and the message names tv_cancel.
    missingId: {
      id = R.id.tv_cancel;
      PressedShapeTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      PressedShapeTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Both fields are final, so the binding keeps pointing at the views found here even if the
      // tree later changes.
      return new Logout3Binding((RelativeLayout) rootView, tvCancel, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the logout_2_1 layout, which holds a PressedImageView, two PressedShapeTextView buttons
 * and a TextView inside a RelativeLayout root. inflate creates the tree and calls bind, which
 * resolves iv_wxLoginBtn, tv_cancel, tv_next and tv_tip in that order. The binding is built only
 * when all four exist, and getRoot returns the root that was passed in.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class Logout21Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PressedImageView ivWxLoginBtn;

  @NonNull
  public final PressedShapeTextView tvCancel;

  @NonNull
  public final PressedShapeTextView tvNext;

  @NonNull
  public final TextView tvTip;

  private Logout21Binding(@NonNull RelativeLayout rootView,
      @NonNull PressedImageView ivWxLoginBtn, @NonNull PressedShapeTextView tvCancel,
      @NonNull PressedShapeTextView tvNext, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivWxLoginBtn = ivWxLoginBtn;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Logout21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Logout21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload reaches this line with parent null and attachToParent false, so
    // addView is skipped.
    View root = inflater.inflate(R.layout.logout_2_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Logout21Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // findViewById is typed by the local variable. If a view with the right ID has a different
    // class, the assignment throws ClassCastException instead of reaching the missing-ID path.
    missingId: {
      id = R.id.iv_wxLoginBtn;
      PressedImageView ivWxLoginBtn = rootView.findViewById(id);
      if (ivWxLoginBtn == null) {
        break missingId;
      }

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

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new Logout21Binding((RelativeLayout) rootView, ivWxLoginBtn, tvCancel, tvNext, tvTip);
    }
    // The message uses the resource name of id rather than the integer; for example, it names
    // tv_tip when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

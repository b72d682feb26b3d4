/*
 * Binds the logout_2 layout, which holds one EditText and four TextViews under a RelativeLayout
 * root. Callers get an instance either through inflate, which creates the tree and calls bind, or
 * through bind on an existing tree. bind checks the five IDs in a fixed order and stores each
 * found view in a final field.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class Logout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etYzm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTelnumber;

  private Logout2Binding(@NonNull RelativeLayout rootView, @NonNull EditText etYzm,
      @NonNull TextView tvCancel, @NonNull TextView tvCode, @NonNull TextView tvNext,
      @NonNull TextView tvTelnumber) {
    this.rootView = rootView;
    this.etYzm = etYzm;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
    this.tvNext = tvNext;
    this.tvTelnumber = tvTelnumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Logout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Logout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView after inflating keeps the binding's root as the new layout,
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.logout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Logout2Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The five lookups run in the order et_yzm, tv_cancel, tv_code, tv_next, tv_telnumber, and
    // that order decides which ID is reported when several are absent.
    missingId: {
      id = R.id.et_yzm;
      EditText etYzm = rootView.findViewById(id);
      if (etYzm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_telnumber;
      TextView tvTelnumber = rootView.findViewById(id);
      if (tvTelnumber == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so all five fields of the new binding
      // are set.
      return new Logout2Binding((RelativeLayout) rootView, etYzm, tvCancel, tvCode, tvNext,
          tvTelnumber);
    }
    // The exception is a NullPointerException carrying the resource name, so a layout change that
    // drops one of these views fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

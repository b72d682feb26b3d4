/*
 * Binds the logout_1 layout, holding three TextViews under a RelativeLayout root. The inflate
 * overloads create the view tree and delegate to bind, which finds tv_cancel, tv_next and
 * tv_phonenumber in that order. It then either builds the binding or throws naming the first
 * absent ID.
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

import com.miremex.pmlzgj.R;

public final class Logout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhonenumber;

  private Logout1Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvNext, @NonNull TextView tvPhonenumber) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvPhonenumber = tvPhonenumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Logout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Logout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the returned root is the inflated
    // layout itself, not the parent.
    View root = inflater.inflate(R.layout.logout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Logout1Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Example: if tv_next and tv_phonenumber are both absent, id stops at tv_next and the
    // exception names only that one.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_phonenumber;
      TextView tvPhonenumber = rootView.findViewById(id);
      if (tvPhonenumber == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new Logout1Binding((RelativeLayout) rootView, tvCancel, tvNext, tvPhonenumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

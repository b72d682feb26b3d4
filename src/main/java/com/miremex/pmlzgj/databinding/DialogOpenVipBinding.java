/*
 * Holds typed references to the dialog_open_vip layout: a nested BLConstraintLayout, a close
 * image, two icon images, two text views and a BLTextView, under a plain ConstraintLayout root.
 * inflate builds the tree and passes the root to bind. bind resolves all seven children by ID in a
 * fixed order and constructs the binding only once every one is found.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.miremex.pmlzgj.R;

public final class DialogOpenVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BLConstraintLayout even though the root is a plain ConstraintLayout. The assignment
   * in bind fails with ClassCastException if the layout declares cl_subLayout1 as another class.
   */
  @NonNull
  public final BLConstraintLayout clSubLayout1;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  /**
   * Declared as TextView, so the view with ID iv_tip1 must be a TextView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView ivTip1;

  @NonNull
  public final BLTextView tvOpenBtn;

  @NonNull
  public final TextView tvTip2;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private DialogOpenVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clSubLayout1, @NonNull ImageView ivCloseBtn,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull TextView ivTip1,
      @NonNull BLTextView tvOpenBtn, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.clSubLayout1 = clSubLayout1;
    this.ivCloseBtn = ivCloseBtn;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivTip1 = ivTip1;
    this.tvOpenBtn = tvOpenBtn;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, so bind always
    // receives the inflated root itself. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order: cl_subLayout1, iv_closeBtn, iv_icon1, iv_icon2, iv_tip1, tv_openBtn, tv_tip2.
    // The first null among them is the one reported. For example, if both iv_icon2 and tv_tip2 are
    // absent, the message names iv_icon2.
    missingId: {
      id = R.id.cl_subLayout1;
      BLConstraintLayout clSubLayout1 = rootView.findViewById(id);
      if (clSubLayout1 == null) {
        break missingId;
      }

      id = R.id.iv_closeBtn;
      ImageView ivCloseBtn = rootView.findViewById(id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_tip1;
      TextView ivTip1 = rootView.findViewById(id);
      if (ivTip1 == null) {
        break missingId;
      }

      id = R.id.tv_openBtn;
      BLTextView tvOpenBtn = rootView.findViewById(id);
      if (tvOpenBtn == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The root cast is checked only at runtime, after all seven children were found.
      return new DialogOpenVipBinding((ConstraintLayout) rootView, clSubLayout1, ivCloseBtn,
          ivIcon1, ivIcon2, ivTip1, tvOpenBtn, tvTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

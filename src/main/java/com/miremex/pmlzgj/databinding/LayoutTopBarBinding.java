/*
 * Binds layout_top_bar to four typed child views under a ConstraintLayout root, with the same ids
 * and structure as LayoutTopBar2Binding but a different layout resource. inflate builds the tree,
 * attaches it only on request and passes the root to bind. bind looks up each id in turn and
 * either returns a fully filled binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class LayoutTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final RelativeLayout rlRightBtn;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * Typed only as View, so callers get no subclass methods for it without their own cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances only come from bind, after every reference has passed its null check.
   */
  private LayoutTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackBtn,
      @NonNull RelativeLayout rlRightBtn, @NonNull TextView tvTitleContent,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBackBtn = ivBackBtn;
    this.rlRightBtn = rlRightBtn;
    this.tvTitleContent = tvTitleContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root and not parent; parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_top_bar, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be reported.
    int id;
    // If both tv_title_content and view_line are missing, only tv_title_content is reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.iv_back_btn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.rl_right_btn;
      RelativeLayout rlRightBtn = rootView.findViewById(id);
      if (rlRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = rootView.findViewById(id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException even though
      // every child was found.
      return new LayoutTopBarBinding((ConstraintLayout) rootView, ivBackBtn, rlRightBtn,
          tvTitleContent, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_item_select layout: a close image, a list container, a title
 * text and one divider view under a ConstraintLayout root. The first inflate delegates to the
 * second, which inflates and then calls bind. bind looks up the four children in order and builds
 * the immutable binding only when all are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class DialogItemSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final RecyclerView rvListContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine1;

  /**
   * Each field is assigned once here, so the binding's references never change after construction.
   */
  private DialogItemSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseBtn, @NonNull RecyclerView rvListContainer,
      @NonNull TextView tvTitle, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.ivCloseBtn = ivCloseBtn;
    this.rvListContainer = rvListContainer;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true, parent is required to
    // be non-null because the view is added to it right after.
    View root = inflater.inflate(R.layout.dialog_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemSelectBinding bind(@NonNull View rootView) {
    int id;
    // Any of the four lookups returning null leaves the block early. That skips the constructor,
    // so no binding exists with a missing child.
    missingId: {
      id = R.id.iv_closeBtn;
      ImageView ivCloseBtn = rootView.findViewById(id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.rv_listContainer;
      RecyclerView rvListContainer = rootView.findViewById(id);
      if (rvListContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new DialogItemSelectBinding((ConstraintLayout) rootView, ivCloseBtn, rvListContainer,
          tvTitle, viewLine1);
    }
    // id is the last value assigned before the break, which is the ID that was not found, and
    // getResourceName expands it to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

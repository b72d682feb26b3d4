/*
 * Binds the colour item layout: a ConstraintLayout root with a PressedShapeTextView under iv_color
 * and an ImageView under iv_selected. inflate builds the tree and delegates to bind, which looks
 * both ids up in order. bind constructs the binding only when both are present, so neither field
 * is ever null.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must place a PressedShapeTextView under iv_color, since bind assigns the lookup
   * result to this type.
   */
  @NonNull
  public final PressedShapeTextView ivColor;

  @NonNull
  public final ImageView ivSelected;

  private ItemColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressedShapeTextView ivColor, @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled with addView after inflating, so the returned binding always wraps
    // the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_color;
      PressedShapeTextView ivColor = rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      // Reached only after iv_color was found; if both ids are missing, the error names iv_color.
      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      return new ItemColorBinding((ConstraintLayout) rootView, ivColor, ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

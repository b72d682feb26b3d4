/*
 * Holds typed references for the paint colour item: a ConstraintLayout root, a PressedImageView
 * under iv_color and an ImageView under iv_selected. inflate builds the layout and hands its root
 * to bind, which checks iv_color then iv_selected. bind constructs the binding only when both
 * exist.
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

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.miremex.pmlzgj.R;

public final class ItemPaintColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must place a PressedImageView under iv_color; another class there makes bind throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final PressedImageView ivColor;

  @NonNull
  public final ImageView ivSelected;

  private ItemPaintColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressedImageView ivColor, @NonNull ImageView ivSelected) {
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
  public static ItemPaintColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView is called afterwards, so bind gets the layout root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_paint_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintColorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_color;
      PressedImageView ivColor = rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      return new ItemPaintColorBinding((ConstraintLayout) rootView, ivColor, ivSelected);
    }
    // id still holds the value set just before the failed check, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

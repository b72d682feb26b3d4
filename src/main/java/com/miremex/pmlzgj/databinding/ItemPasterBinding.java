/*
 * Wraps the item_paster layout, whose root is one ImageView, in a typed holder. Both inflate
 * overloads build the view and pass it to bind, which casts the root once, so rootView and
 * ivPasteContainer hold the same object.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

import java.util.Objects;

public final class ItemPasterBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivPasteContainer;

  private ItemPasterBinding(@NonNull ImageView rootView, @NonNull ImageView ivPasteContainer) {
    this.rootView = rootView;
    this.ivPasteContainer = ivPasteContainer;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item view rather than the parent; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_paster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasterBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView ivPasteContainer = (ImageView) rootView;

    return new ItemPasterBinding((ImageView) rootView, ivPasteContainer);
  }
}

/*
 * Binds the item_paster1 layout: a ConstraintLayout root containing two ImageViews, ivAddBtn and
 * ivPasteView. inflate creates the tree detached, optionally adds it to a parent, and passes the
 * root to bind. bind finds iv_addBtn then iv_pasteView and returns a binding only when both are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemPaster1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddBtn;

  @NonNull
  public final ImageView ivPasteView;

  private ItemPaster1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddBtn,
      @NonNull ImageView ivPasteView) {
    this.rootView = rootView;
    this.ivAddBtn = ivAddBtn;
    this.ivPasteView = ivPasteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaster1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached, and the layout params declared on it in the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaster1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paster1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaster1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Each failed check breaks out of this labelled block, skipping the constructor and falling
    // through to the throw below.
    missingId: {
      id = R.id.iv_addBtn;
      ImageView ivAddBtn = rootView.findViewById(id);
      if (ivAddBtn == null) {
        break missingId;
      }

      id = R.id.iv_pasteView;
      ImageView ivPasteView = rootView.findViewById(id);
      if (ivPasteView == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast.
      return new ItemPaster1Binding((ConstraintLayout) rootView, ivAddBtn, ivPasteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the banner item layout, whose ConstraintLayout root holds one ImageView.
 * inflate builds the layout and passes its root to bind, and bind returns a binding only after
 * finding that image view, otherwise it throws with the view's resource name.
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

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  private ItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind receives the layout root rather than
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ItemBannerBinding((ConstraintLayout) rootView, ivContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

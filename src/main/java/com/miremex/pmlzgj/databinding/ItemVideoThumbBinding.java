/*
 * Wraps the item_video_thumb layout, whose root is a single ImageView with no children. bind only
 * checks for null and casts, and both getRoot and ivContainer return that same view.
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

public final class ItemVideoThumbBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivContainer;

  private ItemVideoThumbBinding(@NonNull ImageView rootView, @NonNull ImageView ivContainer) {
    this.rootView = rootView;
    this.ivContainer = ivContainer;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoThumbBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null does not throw, and
    // the result would be a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivContainer is the root itself, and a root of another class throws ClassCastException here.
    ImageView ivContainer = (ImageView) rootView;

    return new ItemVideoThumbBinding((ImageView) rootView, ivContainer);
  }
}

/*
 * Binds the activity_empty_container layout: a FrameLayout content area and an included top bar,
 * which is wrapped in its own LayoutTopBarBinding. The inflate methods end in bind, which checks
 * both ids in order and throws for the first one it cannot find.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ActivityEmptyContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flEmptyContainerContent;

  /**
   * Nested binding built from the included view; the top bar's own views are reached through it.
   */
  @NonNull
  public final LayoutTopBarBinding includeEmptyContainerTopBar;

  private ActivityEmptyContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEmptyContainerContent,
      @NonNull LayoutTopBarBinding includeEmptyContainerTopBar) {
    this.rootView = rootView;
    this.flEmptyContainerContent = flEmptyContainerContent;
    this.includeEmptyContainerTopBar = includeEmptyContainerTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root; the parent, if any,
    // supplies only layout params.
    View root = inflater.inflate(R.layout.activity_empty_container, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs first, so if both views are missing the message names
      // fl_empty_container_content.
      id = R.id.fl_empty_container_content;
      FrameLayout flEmptyContainerContent = rootView.findViewById(id);
      if (flEmptyContainerContent == null) {
        break missingId;
      }

      id = R.id.include_empty_container_topBar;
      View includeEmptyContainerTopBar = rootView.findViewById(id);
      if (includeEmptyContainerTopBar == null) {
        break missingId;
      }
      // Throws on its own for any id missing inside the included top-bar layout.
      LayoutTopBarBinding binding_includeEmptyContainerTopBar = LayoutTopBarBinding.bind(includeEmptyContainerTopBar);

      // Requires the root passed to bind to be a ConstraintLayout.
      return new ActivityEmptyContainerBinding((ConstraintLayout) rootView,
          flEmptyContainerContent, binding_includeEmptyContainerTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

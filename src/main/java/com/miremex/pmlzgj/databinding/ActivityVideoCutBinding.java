/*
 * Binds the activity_video_cut layout, which has two required children: an included top bar, held
 * through LayoutTopBar2Binding, and a VideoTrimmerView. Inflating always goes through bind. Bind
 * checks both ids in order and builds the binding only if both are found. Otherwise it throws,
 * naming the first id that is missing.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.videoedit.widget.VideoTrimmerView;

public final class ActivityVideoCutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding of the included top bar, not the bare view.
   */
  @NonNull
  public final LayoutTopBar2Binding incTopBar;

  @NonNull
  public final VideoTrimmerView trimmerView;

  private ActivityVideoCutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTopBar2Binding incTopBar, @NonNull VideoTrimmerView trimmerView) {
    // No checks here; bind has already ensured that neither argument is null.
    this.rootView = rootView;
    this.incTopBar = incTopBar;
    this.trimmerView = trimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns this layout's root, which bind needs. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCutBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the constructor and reaches the throw; id then holds
    // the id that was not found.
    missingId: {
      id = R.id.inc_topBar;
      View incTopBar = rootView.findViewById(id);
      if (incTopBar == null) {
        break missingId;
      }
      // Can throw for a missing view inside the top bar before trimmer_view is looked up.
      LayoutTopBar2Binding binding_incTopBar = LayoutTopBar2Binding.bind(incTopBar);

      id = R.id.trimmer_view;
      VideoTrimmerView trimmerView = (VideoTrimmerView) rootView.findViewById(id);
      if (trimmerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityVideoCutBinding((ConstraintLayout) rootView, binding_incTopBar,
          trimmerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows, for
    // example, package:id/trimmer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pop_subtitle_view layout, a BLConstraintLayout root with two PressedShapeTextView
 * children. inflate builds the tree and passes its root to bind. bind finds both children by ID,
 * stops at the first absent one, and otherwise returns them with the root in final fields.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class PopSubtitleViewBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final PressedShapeTextView tvSubtitle1;

  @NonNull
  public final PressedShapeTextView tvSubtitle2;

  private PopSubtitleViewBinding(@NonNull BLConstraintLayout rootView,
      @NonNull PressedShapeTextView tvSubtitle1, @NonNull PressedShapeTextView tvSubtitle2) {
    this.rootView = rootView;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSubtitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSubtitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent.
    // When attachToParent is true the root is added to parent by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.pop_subtitle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSubtitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_subtitle_1 is checked first, so if both subtitles were absent the error names
      // tv_subtitle_1.
      id = R.id.tv_subtitle_1;
      PressedShapeTextView tvSubtitle1 = rootView.findViewById(id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_2;
      PressedShapeTextView tvSubtitle2 = rootView.findViewById(id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BLConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new PopSubtitleViewBinding((BLConstraintLayout) rootView, tvSubtitle1, tvSubtitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

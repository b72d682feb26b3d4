/*
 * Binds the home record item layout, whose ConstraintLayout root is itself exposed as clConLayout
 * alongside one TextView. bind casts the root for clConLayout instead of searching for it, then
 * looks up tv_orientationRecBtn. It builds the binding only if that lookup succeeds.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ItemHomeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(): it is the cast root, not a child view.
   */
  @NonNull
  public final ConstraintLayout clConLayout;

  @NonNull
  public final TextView tvOrientationRecBtn;

  private ItemHomeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConLayout, @NonNull TextView tvOrientationRecBtn) {
    this.rootView = rootView;
    this.clConLayout = clConLayout;
    this.tvOrientationRecBtn = tvOrientationRecBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // No lookup or null check is needed for the root. A root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout clConLayout = (ConstraintLayout) rootView;

      // This is the only id that can reach the error path below.
      id = R.id.tv_orientationRecBtn;
      TextView tvOrientationRecBtn = rootView.findViewById(id);
      if (tvOrientationRecBtn == null) {
        break missingId;
      }

      return new ItemHomeRecordBinding((ConstraintLayout) rootView, clConLayout,
          tvOrientationRecBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

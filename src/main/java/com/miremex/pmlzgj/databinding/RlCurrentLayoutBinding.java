/*
 * Binds the rl_current_layout layout, a RelativeLayout root with two TextViews, tv_currentTime and
 * tv_totalTime. bind looks both up in that order and throws at the first absent one. Otherwise it
 * returns them with the root in final fields.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class RlCurrentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  private RlCurrentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlCurrentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlCurrentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // casts to RelativeLayout. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.rl_current_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlCurrentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before tv_totalTime, so when both are absent the error names tv_currentTime.
      id = R.id.tv_currentTime;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_totalTime;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new RlCurrentLayoutBinding((RelativeLayout) rootView, tvCurrentTime, tvTotalTime);
    }
    // Converts the failing ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the edit_bar_layout root, a LinearLayout, with typed fields for its left icon and its
 * start-time text. inflate goes through bind, which finds the icon first and the text second. The
 * binding is built only when both are present; otherwise a NullPointerException carries the
 * missing view's resource name.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class EditBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditBarLeft;

  @NonNull
  public final TextView tvStartTime;

  private EditBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditBarLeft,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivEditBarLeft = ivEditBarLeft;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; a given parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.edit_bar_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBarLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // id is reassigned before each lookup, so after a break it still names the failed view, which
    // getResourceName below turns into a readable name.
    missingId: {
      id = R.id.iv_edit_bar_left;
      ImageView ivEditBarLeft = rootView.findViewById(id);
      if (ivEditBarLeft == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new EditBarLayoutBinding((LinearLayout) rootView, ivEditBarLeft, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

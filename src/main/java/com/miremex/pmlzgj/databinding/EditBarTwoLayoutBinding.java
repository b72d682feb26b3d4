/*
 * Wraps the edit_bar_two_layout root, a LinearLayout, with typed fields for its right icon and its
 * end-time text. inflate passes the new view to bind, which checks the icon and then the text. The
 * private constructor runs only when both exist; otherwise bind throws a NullPointerException
 * naming the absent view.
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

public final class EditBarTwoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditBarRight;

  @NonNull
  public final TextView tvEndTime;

  private EditBarTwoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEditBarRight, @NonNull TextView tvEndTime) {
    this.rootView = rootView;
    this.ivEditBarRight = ivEditBarRight;
    this.tvEndTime = tvEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBarTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBarTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout itself; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.edit_bar_two_layout, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBarTwoLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // If tv_end_time is missing, id already holds R.id.tv_end_time when the block exits, so the
    // message names that view rather than the icon.
    missingId: {
      id = R.id.iv_edit_bar_right;
      ImageView ivEditBarRight = rootView.findViewById(id);
      if (ivEditBarRight == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      return new EditBarTwoLayoutBinding((LinearLayout) rootView, ivEditBarRight, tvEndTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

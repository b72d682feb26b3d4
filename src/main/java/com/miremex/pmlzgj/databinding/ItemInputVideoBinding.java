/*
 * Gives typed access to an item layout made of a ConstraintLayout root holding two ImageViews and
 * a TextView. inflate always inflates without attaching, adds the root to the parent itself when
 * asked, then calls bind. bind fetches the three ids in order and constructs the binding only when
 * all are found. The fields are therefore non-null and, being final, fixed once set.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ItemInputVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckBtn;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  private ItemInputVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckBtn, @NonNull ImageView ivThumb, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheckBtn = ivCheckBtn;
    this.ivThumb = ivThumb;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets LayoutInflater build layout params suited to
    // that parent. parent must be non-null when attachToParent is true, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_input_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Lookup order is iv_checkBtn, iv_thumb, tv_name; for example, with iv_thumb and tv_name both
    // missing, the message names iv_thumb.
    missingId: {
      id = R.id.iv_checkBtn;
      ImageView ivCheckBtn = rootView.findViewById(id);
      if (ivCheckBtn == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemInputVideoBinding((ConstraintLayout) rootView, ivCheckBtn, ivThumb, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

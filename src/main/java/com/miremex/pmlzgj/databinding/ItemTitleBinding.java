/*
 * Holds an image view and a PressedTextView from the item_title layout under a RelativeLayout
 * root. inflate builds the tree, and bind looks up iv_index and then tv_title. It returns a holder
 * only when both exist; otherwise it throws with the resource name of the first missing ID.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.miremex.pmlzgj.R;

public final class ItemTitleBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIndex;

  /**
   * findViewById returns its generic type unchecked, so a tv_title view of another class fails
   * with ClassCastException at the lookup in bind, not with a missing-ID error.
   */
  @NonNull
  public final PressedTextView tvTitle;

  private ItemTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIndex,
      @NonNull PressedTextView tvTitle) {
    this.rootView = rootView;
    this.ivIndex = ivIndex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title, parent, false);
    // Attaching happens here rather than inside inflater.inflate, so the returned binding wraps
    // the inflated root itself, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_index;
      ImageView ivIndex = rootView.findViewById(id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PressedTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTitleBinding((RelativeLayout) rootView, ivIndex, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

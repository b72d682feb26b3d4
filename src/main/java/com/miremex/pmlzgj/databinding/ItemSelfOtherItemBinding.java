/*
 * Holds the views of the item_self_other_item layout so callers can reach two images and three
 * text views without doing their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each child by ID in a fixed order and returns a holder only
 * when all five exist; otherwise it throws, naming the first ID it could not find. The root must
 * be a ConstraintLayout, because bind casts it once every lookup has succeeded.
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

public final class ItemSelfOtherItemBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemArrow;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemRightContent;

  @NonNull
  public final TextView tvItemTitle;

  private ItemSelfOtherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemArrow, @NonNull ImageView ivItemIcon,
      @NonNull TextView tvItemContent, @NonNull TextView tvItemRightContent,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemArrow = ivItemArrow;
    this.ivItemIcon = ivItemIcon;
    this.tvItemContent = tvItemContent;
    this.tvItemRightContent = tvItemRightContent;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the inflater apply the parent's layout
    // params. Attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_self_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfOtherItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that was missing. For
    // example, if tv_item_content is absent, the block stops there and the message names that
    // resource rather than any later one.
    missingId: {
      id = R.id.iv_item_arrow;
      ImageView ivItemArrow = rootView.findViewById(id);
      if (ivItemArrow == null) {
        break missingId;
      }

      id = R.id.iv_item_icon;
      ImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = rootView.findViewById(id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_rightContent;
      TextView tvItemRightContent = rootView.findViewById(id);
      if (tvItemRightContent == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemSelfOtherItemBinding((ConstraintLayout) rootView, ivItemArrow, ivItemIcon,
          tvItemContent, tvItemRightContent, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

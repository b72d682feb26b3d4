/*
 * Binds the item_self_detail layout, a ConstraintLayout root with an arrow image, an icon image, a
 * content text and a title text. inflate builds the view, and bind resolves the four ids in that
 * order. bind returns a holder whose final fields point at the found views, or throws a
 * NullPointerException naming the first absent one.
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

public final class ItemSelfDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemArrow;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemTitle;

  private ItemSelfDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemArrow, @NonNull ImageView ivItemIcon,
      @NonNull TextView tvItemContent, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemArrow = ivItemArrow;
    this.ivItemIcon = ivItemIcon;
    this.tvItemContent = tvItemContent;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the parent's layout params apply while inflate
    // still returns the item root. addView then attaches it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_self_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfDetailBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the same throw below, with id pointing at the view that was
    // not found.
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

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemSelfDetailBinding((ConstraintLayout) rootView, ivItemArrow, ivItemIcon,
          tvItemContent, tvItemTitle);
    }
    // Example: if iv_item_icon is absent, the arrow lookup passes, id is R.id.iv_item_icon on
    // exit, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_screen_shot layout, a ConstraintLayout root with a check button, a BLImageView
 * icon, rename and share images and two text views. The inflate overloads create the tree and pass
 * it to bind, which resolves six ids in turn. It returns a holder only when every one is present
 * and otherwise throws a NullPointerException naming the first missing id.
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

import com.noober.background.view.BLImageView;
import com.miremex.pmlzgj.R;

public final class ItemScreenShotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckBtn;

  @NonNull
  public final BLImageView ivIcon;

  @NonNull
  public final ImageView ivRenameBtn;

  @NonNull
  public final ImageView ivShareBtn;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ItemScreenShotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheckBtn,
      @NonNull BLImageView ivIcon, @NonNull ImageView ivRenameBtn, @NonNull ImageView ivShareBtn,
      @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheckBtn = ivCheckBtn;
    this.ivIcon = ivIcon;
    this.ivRenameBtn = ivRenameBtn;
    this.ivShareBtn = ivShareBtn;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the item view because attach is false. A true attachToParent then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.item_screen_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenShotBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // The labeled block is a single exit for all six failed lookups, with id telling which one
    // failed.
    missingId: {
      id = R.id.iv_checkBtn;
      ImageView ivCheckBtn = rootView.findViewById(id);
      if (ivCheckBtn == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // findViewById's generic return is cast to BLImageView here, so an icon of another class
      // would throw ClassCastException instead of being null.
      BLImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_renameBtn;
      ImageView ivRenameBtn = rootView.findViewById(id);
      if (ivRenameBtn == null) {
        break missingId;
      }

      id = R.id.iv_shareBtn;
      ImageView ivShareBtn = rootView.findViewById(id);
      if (ivShareBtn == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemScreenShotBinding((ConstraintLayout) rootView, ivCheckBtn, ivIcon, ivRenameBtn,
          ivShareBtn, tvDate, tvName);
    }
    // Example: a layout lacking iv_checkBtn stops at the first lookup, so the message names
    // iv_checkBtn even if other ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

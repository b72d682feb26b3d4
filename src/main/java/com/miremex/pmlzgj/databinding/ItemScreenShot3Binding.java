/*
 * Binds the item_screen_shot3 layout, an AutoRelativeLayout root with four ImageViews and two
 * TextViews, to typed final fields. inflate builds the tree and calls bind, which finds each child
 * by id in this order: delete button, icon, rename, share, date, name. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvazo.customerview.autolayout.AutoRelativeLayout;
import com.miremex.pmlzgj.R;

public final class ItemScreenShot3Binding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView deleteImgBtn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRenameBtn;

  @NonNull
  public final ImageView ivShareBtn;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ItemScreenShot3Binding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView deleteImgBtn, @NonNull ImageView ivIcon, @NonNull ImageView ivRenameBtn,
      @NonNull ImageView ivShareBtn, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.deleteImgBtn = deleteImgBtn;
    this.ivIcon = ivIcon;
    this.ivRenameBtn = ivRenameBtn;
    this.ivShareBtn = ivShareBtn;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenShot3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenShot3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the item root that bind casts; passing the parent still
    // lets its layout params apply.
    View root = inflater.inflate(R.layout.item_screen_shot3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenShot3Binding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // A break here skips the constructor call and leaves id on the view that was just not found;
    // no later ids are searched.
    missingId: {
      id = R.id.delete_img_btn;
      ImageView deleteImgBtn = rootView.findViewById(id);
      if (deleteImgBtn == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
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

      // The root is cast to AutoRelativeLayout only after all six children are found; a root of
      // another class throws ClassCastException.
      return new ItemScreenShot3Binding((AutoRelativeLayout) rootView, deleteImgBtn, ivIcon,
          ivRenameBtn, ivShareBtn, tvDate, tvName);
    }
    // For a missing tv_date, for instance, delete_img_btn through iv_shareBtn resolve, id equals
    // R.id.tv_date, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

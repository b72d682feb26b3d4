/*
 * Gives typed access to the item_select_dialog_hor layout: its ConstraintLayout root, a check
 * image and a content text. inflate builds the tree, and bind checks the two children by id. It
 * returns a holder with both set or throws a NullPointerException whose message carries the
 * missing id's resource name.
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

public final class ItemSelectDialogHorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckBtn;

  @NonNull
  public final TextView tvContent;

  private ItemSelectDialogHorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckBtn, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCheckBtn = ivCheckBtn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDialogHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDialogHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done by addView below, so inflate
    // returns the item root, not the parent.
    View root = inflater.inflate(R.layout.item_select_dialog_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDialogHorBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Leaving the block by break means a lookup returned null; id then holds that lookup's id for
    // the message.
    missingId: {
      id = R.id.iv_checkBtn;
      ImageView ivCheckBtn = rootView.findViewById(id);
      if (ivCheckBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemSelectDialogHorBinding((ConstraintLayout) rootView, ivCheckBtn, tvContent);
    }
    // If tv_content alone is absent, the check image resolves, id becomes R.id.tv_content, and its
    // package:type/entry name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_select_dialog layout, a ConstraintLayout with a check image and a content text,
 * into a holder with final fields. Both inflate overloads inflate the layout and hand off to bind.
 * bind looks up the two ids and either returns the holder or throws a NullPointerException naming
 * the missing id.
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

public final class ItemSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckBtn;

  @NonNull
  public final TextView tvContent;

  private ItemSelectDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view the item itself; addView then attaches
    // it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDialogBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Only the first absent id is reported: with both missing, id is still R.id.iv_checkBtn when
    // the block is left.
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

      // The root cast fails with ClassCastException if bind receives a view that is not a
      // ConstraintLayout.
      return new ItemSelectDialogBinding((ConstraintLayout) rootView, ivCheckBtn, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

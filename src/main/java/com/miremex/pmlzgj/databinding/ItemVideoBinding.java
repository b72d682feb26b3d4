/*
 * Holds the twelve child views of the item_video layout: seven image views, one of them a
 * BLImageView, and five text views, one of them a BLTextView. The inflate overloads build the tree
 * and pass its root to bind. bind looks the children up one by one in field order and stops at the
 * first one that is absent, throwing with that ID's resource name. A holder is built only when all
 * twelve are found, with the root cast to ConstraintLayout. Callers read the public fields
 * directly; the binding keeps no other state.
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
import com.noober.background.view.BLTextView;
import com.miremex.pmlzgj.R;

public final class ItemVideoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckBtn;

  @NonNull
  public final ImageView ivDeleteBtn;

  @NonNull
  public final ImageView ivEditBtn;

  @NonNull
  public final ImageView ivRenameBtn;

  @NonNull
  public final ImageView ivShareBtn;

  /**
   * Declared as BLImageView, so iv_videoIcon must inflate to that class. Because findViewById's
   * result is cast to the declared type, any other class fails with ClassCastException in bind,
   * not with a missing-ID error.
   */
  @NonNull
  public final BLImageView ivVideoIcon;

  @NonNull
  public final ImageView ivVideoPlayIcon;

  /**
   * The same rule as for ivVideoIcon applies: tv_exportBtn must inflate to a BLTextView.
   */
  @NonNull
  public final BLTextView tvExportBtn;

  @NonNull
  public final TextView tvVideoFormat;

  /**
   * Found through its own ID, tv_videoFormat1, separate from tv_videoFormat; both must be present
   * for bind to succeed.
   */
  @NonNull
  public final TextView tvVideoFormat1;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoSize;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheckBtn,
      @NonNull ImageView ivDeleteBtn, @NonNull ImageView ivEditBtn, @NonNull ImageView ivRenameBtn,
      @NonNull ImageView ivShareBtn, @NonNull BLImageView ivVideoIcon,
      @NonNull ImageView ivVideoPlayIcon, @NonNull BLTextView tvExportBtn,
      @NonNull TextView tvVideoFormat, @NonNull TextView tvVideoFormat1,
      @NonNull TextView tvVideoName, @NonNull TextView tvVideoSize) {
    this.rootView = rootView;
    this.ivCheckBtn = ivCheckBtn;
    this.ivDeleteBtn = ivDeleteBtn;
    this.ivEditBtn = ivEditBtn;
    this.ivRenameBtn = ivRenameBtn;
    this.ivShareBtn = ivShareBtn;
    this.ivVideoIcon = ivVideoIcon;
    this.ivVideoPlayIcon = ivVideoPlayIcon;
    this.tvExportBtn = tvExportBtn;
    this.tvVideoFormat = tvVideoFormat;
    this.tvVideoFormat1 = tvVideoFormat1;
    this.tvVideoName = tvVideoName;
    this.tvVideoSize = tvVideoSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and the binding always wraps the inflated root.
    // Passing attachToParent as true needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // The block exits by break on the first null, and id is set before each lookup so it names
    // that view. For example, a layout lacking iv_renameBtn stops here after three successful
    // finds and reports iv_renameBtn.
    missingId: {
      id = R.id.iv_checkBtn;
      ImageView ivCheckBtn = rootView.findViewById(id);
      if (ivCheckBtn == null) {
        break missingId;
      }

      id = R.id.iv_deleteBtn;
      ImageView ivDeleteBtn = rootView.findViewById(id);
      if (ivDeleteBtn == null) {
        break missingId;
      }

      id = R.id.iv_editBtn;
      ImageView ivEditBtn = rootView.findViewById(id);
      if (ivEditBtn == null) {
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

      id = R.id.iv_videoIcon;
      BLImageView ivVideoIcon = rootView.findViewById(id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.iv_videoPlayIcon;
      ImageView ivVideoPlayIcon = rootView.findViewById(id);
      if (ivVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.tv_exportBtn;
      BLTextView tvExportBtn = rootView.findViewById(id);
      if (tvExportBtn == null) {
        break missingId;
      }

      id = R.id.tv_videoFormat;
      TextView tvVideoFormat = rootView.findViewById(id);
      if (tvVideoFormat == null) {
        break missingId;
      }

      id = R.id.tv_videoFormat1;
      TextView tvVideoFormat1 = rootView.findViewById(id);
      if (tvVideoFormat1 == null) {
        break missingId;
      }

      id = R.id.tv_videoName;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_videoSize;
      TextView tvVideoSize = rootView.findViewById(id);
      if (tvVideoSize == null) {
        break missingId;
      }

      return new ItemVideoBinding((ConstraintLayout) rootView, ivCheckBtn, ivDeleteBtn, ivEditBtn,
          ivRenameBtn, ivShareBtn, ivVideoIcon, ivVideoPlayIcon, tvExportBtn, tvVideoFormat,
          tvVideoFormat1, tvVideoName, tvVideoSize);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

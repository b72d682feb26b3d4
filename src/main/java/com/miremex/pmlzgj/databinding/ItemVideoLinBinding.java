/*
 * Wraps the item_video_lin layout, whose root is a ConstraintLayout. The inflate methods create
 * the tree and hand it to bind. bind looks up twelve children by ID in a fixed order and fills the
 * public final fields, which include the check, delete, edit, rename and share icons, the video
 * icon and play icon, the export button and four text views. The first child that cannot be found
 * ends bind with a NullPointerException naming that ID, and no binding is built.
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

public final class ItemVideoLinBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type; the cast that produces it happens only at
   * the end of bind.
   */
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
   * Declared as BLImageView, so the view under iv_videoIcon must be that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final BLImageView ivVideoIcon;

  @NonNull
  public final ImageView ivVideoPlayIcon;

  /**
   * Declared as BLTextView, so the same class requirement applies to tv_exportBtn.
   */
  @NonNull
  public final BLTextView tvExportBtn;

  @NonNull
  public final TextView tvVideoFormat;

  @NonNull
  public final TextView tvVideoFormat1;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoSize;

  private ItemVideoLinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheckBtn,
      @NonNull ImageView ivDeleteBtn, @NonNull ImageView ivEditBtn,
      @NonNull ImageView ivRenameBtn, @NonNull ImageView ivShareBtn,
      @NonNull BLImageView ivVideoIcon, @NonNull ImageView ivVideoPlayIcon,
      @NonNull BLTextView tvExportBtn, @NonNull TextView tvVideoFormat,
      @NonNull TextView tvVideoFormat1, @NonNull TextView tvVideoName,
      @NonNull TextView tvVideoSize) {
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

  /**
   * Equivalent to calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ItemVideoLinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attachToRoot false gives the root layout params matching
   * that parent without adding it. addView then runs only when attachToParent is true, which
   * requires parent to be non-null.
   */
  @NonNull
  public static ItemVideoLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_lin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLinBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so when a lookup returns null and breaks
    // out, the code after the block knows exactly which resource was missing.
    missingId: {
      id = R.id.iv_checkBtn;
      // The generic findViewById casts on assignment, so a view with a matching ID but a different
      // class raises ClassCastException rather than breaking out.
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

      // tv_videoFormat1 is a separate ID from tv_videoFormat, and both must be present.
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

      // The root is cast only after all twelve lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException even when every child is present.
      return new ItemVideoLinBinding((ConstraintLayout) rootView, ivCheckBtn, ivDeleteBtn, ivEditBtn,
          ivRenameBtn, ivShareBtn, ivVideoIcon, ivVideoPlayIcon, tvExportBtn, tvVideoFormat,
          tvVideoFormat1, tvVideoName, tvVideoSize);
    }
    // The resource name, not the raw integer, goes into the exception text, for example a
    // package:id/tv_videoSize style name when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_add_code layout: two image views, four PressedShapeTextView
 * controls and an included top bar. inflate builds the layout and passes its root to bind, which
 * resolves the views in a fixed order and returns a binding only when all of them exist; otherwise
 * it throws a NullPointerException carrying the resource name of the first view not found.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class ActivityAddCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTopBarBinding incTopBar;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final PressedShapeTextView tvChangeCodeColor;

  @NonNull
  public final PressedShapeTextView tvCreateCode;

  @NonNull
  public final PressedShapeTextView tvImportCode;

  @NonNull
  public final PressedShapeTextView tvSaveCode;

  /**
   * Reached only from bind, so every field holds a view that was found.
   */
  private ActivityAddCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTopBarBinding incTopBar, @NonNull ImageView ivCode, @NonNull ImageView ivPic,
      @NonNull PressedShapeTextView tvChangeCodeColor, @NonNull PressedShapeTextView tvCreateCode,
      @NonNull PressedShapeTextView tvImportCode, @NonNull PressedShapeTextView tvSaveCode) {
    this.rootView = rootView;
    this.incTopBar = incTopBar;
    this.ivCode = ivCode;
    this.ivPic = ivPic;
    this.tvChangeCodeColor = tvChangeCodeColor;
    this.tvCreateCode = tvCreateCode;
    this.tvImportCode = tvImportCode;
    this.tvSaveCode = tvSaveCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call because inflating with attachment returns the
    // parent rather than the new layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_add_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null, leaving its id for the error message.
    missingId: {
      id = R.id.inc_topBar;
      View incTopBar = rootView.findViewById(id);
      if (incTopBar == null) {
        break missingId;
      }
      // The include is found by its id and wrapped in the top bar's own binding, exposed as
      // incTopBar.
      LayoutTopBarBinding binding_incTopBar = LayoutTopBarBinding.bind(incTopBar);

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_change_code_color;
      PressedShapeTextView tvChangeCodeColor = rootView.findViewById(id);
      if (tvChangeCodeColor == null) {
        break missingId;
      }

      id = R.id.tv_create_code;
      PressedShapeTextView tvCreateCode = rootView.findViewById(id);
      if (tvCreateCode == null) {
        break missingId;
      }

      id = R.id.tv_import_code;
      PressedShapeTextView tvImportCode = rootView.findViewById(id);
      if (tvImportCode == null) {
        break missingId;
      }

      id = R.id.tv_save_code;
      PressedShapeTextView tvSaveCode = rootView.findViewById(id);
      if (tvSaveCode == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAddCodeBinding((LinearLayout) rootView, binding_incTopBar, ivCode, ivPic,
          tvChangeCodeColor, tvCreateCode, tvImportCode, tvSaveCode);
    }
    // Turns the numeric id into its package:type/name resource string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

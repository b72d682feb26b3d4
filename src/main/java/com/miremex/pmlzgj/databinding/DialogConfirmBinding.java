/*
 * Wraps the dialog_confirm layout and exposes its ConstraintLayout root, cancel and confirm texts,
 * a content text and two plain views. Either inflate overload creates the tree and forwards it to
 * bind. bind looks up the five children by id and constructs the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDialogConfirmCancelBtn;

  @NonNull
  public final TextView tvDialogConfirmConfirmBtn;

  @NonNull
  public final TextView tvDialogConfirmContent;

  /**
   * Both line fields are typed View, so bind takes whatever view class carries these ids without
   * casting.
   */
  @NonNull
  public final View viewDialogConfirmLine1;

  @NonNull
  public final View viewDialogConfirmLine2;

  private DialogConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDialogConfirmCancelBtn, @NonNull TextView tvDialogConfirmConfirmBtn,
      @NonNull TextView tvDialogConfirmContent, @NonNull View viewDialogConfirmLine1,
      @NonNull View viewDialogConfirmLine2) {
    this.rootView = rootView;
    this.tvDialogConfirmCancelBtn = tvDialogConfirmCancelBtn;
    this.tvDialogConfirmConfirmBtn = tvDialogConfirmConfirmBtn;
    this.tvDialogConfirmContent = tvDialogConfirmContent;
    this.viewDialogConfirmLine1 = viewDialogConfirmLine1;
    this.viewDialogConfirmLine2 = viewDialogConfirmLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is left to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, because with attachToRoot true the inflater would return
    // parent, not the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On break, control jumps to the resource-name lookup after this block, and id then holds the
    // last id assigned.
    missingId: {
      id = R.id.tv_dialog_confirm_cancelBtn;
      TextView tvDialogConfirmCancelBtn = (TextView) rootView.findViewById(id);
      if (tvDialogConfirmCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm_confirmBtn;
      TextView tvDialogConfirmConfirmBtn = (TextView) rootView.findViewById(id);
      if (tvDialogConfirmConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm_content;
      TextView tvDialogConfirmContent = (TextView) rootView.findViewById(id);
      if (tvDialogConfirmContent == null) {
        break missingId;
      }

      // From here on the lookups need no cast, so only absence, not view class, can stop them.
      id = R.id.view_dialog_confirm_line1;
      View viewDialogConfirmLine1 = rootView.findViewById(id);
      if (viewDialogConfirmLine1 == null) {
        break missingId;
      }

      id = R.id.view_dialog_confirm_line2;
      View viewDialogConfirmLine2 = rootView.findViewById(id);
      if (viewDialogConfirmLine2 == null) {
        break missingId;
      }

      return new DialogConfirmBinding((ConstraintLayout) rootView, tvDialogConfirmCancelBtn,
          tvDialogConfirmConfirmBtn, tvDialogConfirmContent, viewDialogConfirmLine1,
          viewDialogConfirmLine2);
    }
    // For example, if only view_dialog_confirm_line2 is absent, all four earlier checks pass and
    // the message ends in "id/view_dialog_confirm_line2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

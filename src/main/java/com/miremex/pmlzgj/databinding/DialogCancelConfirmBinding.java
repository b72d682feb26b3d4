/*
 * Inflates the dialog_cancel_confirm layout, or wraps a view tree already inflated from it, and
 * exposes its ConstraintLayout root, two BLTextView buttons, a protocol text and a title as final
 * fields. Both inflate overloads end in bind. bind resolves every child by id and builds the
 * binding only when all four are present; otherwise it throws.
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

import com.noober.background.view.BLTextView;
import com.miremex.pmlzgj.R;

public final class DialogCancelConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other child fields, this is never null, because bind returns an instance only after
   * each lookup has succeeded.
   */
  @NonNull
  public final BLTextView tvCancelConfirmCancelBtn;

  @NonNull
  public final BLTextView tvCancelConfirmConfirmBtn;

  @NonNull
  public final TextView tvCancelConfirmProtocolContent;

  @NonNull
  public final TextView tvCancelConfirmTitle;

  private DialogCancelConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvCancelConfirmCancelBtn, @NonNull BLTextView tvCancelConfirmConfirmBtn,
      @NonNull TextView tvCancelConfirmProtocolContent, @NonNull TextView tvCancelConfirmTitle) {
    this.rootView = rootView;
    this.tvCancelConfirmCancelBtn = tvCancelConfirmCancelBtn;
    this.tvCancelConfirmConfirmBtn = tvCancelConfirmConfirmBtn;
    this.tvCancelConfirmProtocolContent = tvCancelConfirmProtocolContent;
    this.tvCancelConfirmTitle = tvCancelConfirmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because with true the inflater would return the parent rather than the layout
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_cancel_confirm, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent is dereferenced here, so it must be
      // non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from this labeled block skips the return below and falls through to the throw, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.tv_cancel_confirm_cancelBtn;
      BLTextView tvCancelConfirmCancelBtn = (BLTextView) rootView.findViewById(id);
      if (tvCancelConfirmCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancel_confirm_confirmBtn;
      BLTextView tvCancelConfirmConfirmBtn = (BLTextView) rootView.findViewById(id);
      if (tvCancelConfirmConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancel_confirm_protocolContent;
      TextView tvCancelConfirmProtocolContent = (TextView) rootView.findViewById(id);
      if (tvCancelConfirmProtocolContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel_confirm_title;
      TextView tvCancelConfirmTitle = (TextView) rootView.findViewById(id);
      if (tvCancelConfirmTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; a view from another
      // layout would throw ClassCastException here.
      return new DialogCancelConfirmBinding((ConstraintLayout) rootView, tvCancelConfirmCancelBtn,
          tvCancelConfirmConfirmBtn, tvCancelConfirmProtocolContent, tvCancelConfirmTitle);
    }
    // getResourceName gives the "package:type/entry" form, so a missing title yields a message
    // ending in "id/tv_cancel_confirm_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

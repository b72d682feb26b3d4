/*
 * Binds dialog_agreement, a RelativeLayout holding two PressedShapeTextView buttons and a hint
 * TextView. inflate builds the tree and calls bind. bind finds tv_agree, tv_cancel and tv_hint in
 * that order and constructs the binding, or throws a NullPointerException naming the first id not
 * found.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PressedShapeTextView tvAgree;

  @NonNull
  public final PressedShapeTextView tvCancel;

  @NonNull
  public final TextView tvHint;

  /**
   * Only reached from bind; tvAgree and tvCancel share a type, so swapping them in the call would
   * compile yet wire the wrong buttons.
   */
  private DialogAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull PressedShapeTextView tvAgree, @NonNull PressedShapeTextView tvCancel,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the dialog layout's own root;
    // attaching is done below only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id at the lookup that failed; for example, without tv_hint, both buttons are
    // found and tv_hint is reported.
    missingId: {
      id = R.id.tv_agree;
      PressedShapeTextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PressedShapeTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a RelativeLayout.
      return new DialogAgreementBinding((RelativeLayout) rootView, tvAgree, tvCancel, tvHint);
    }
    // Resolves the remaining id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

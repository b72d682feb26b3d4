/*
 * Binds the dialog_create_code layout: a BLLinearLayout root around an EditText and a
 * PressedShapeTextView. Both inflate overloads create the tree and pass it to bind. bind returns
 * the binding only after finding both children by id; otherwise it throws, naming the missing one.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class DialogCreateCodeBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Never null, since bind returns only after both lookups succeed.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final PressedShapeTextView tvCreate;

  private DialogCreateCodeBinding(@NonNull BLLinearLayout rootView, @NonNull EditText etCode,
      @NonNull PressedShapeTextView tvCreate) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView rather than by the inflater, so the value returned here is
    // the layout root, which is the view bind casts to BLLinearLayout.
    View root = inflater.inflate(R.layout.dialog_create_code, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // et_code is checked first, so if both children are absent, the message names et_code and
    // tv_create is never looked up.
    missingId: {
      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_create;
      PressedShapeTextView tvCreate = (PressedShapeTextView) rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a BLLinearLayout.
      return new DialogCreateCodeBinding((BLLinearLayout) rootView, etCode, tvCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

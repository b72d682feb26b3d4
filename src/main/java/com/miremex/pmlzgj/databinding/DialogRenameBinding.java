/*
 * Inflates or binds the dialog_rename layout and holds its BLConstraintLayout root with an input
 * field, left and right PressedShapeTextView buttons, a title and two View fields. inflate
 * produces the view tree and passes its root to bind. bind resolves the six ids one after another
 * and only then calls the private constructor. A lookup that yields null ends binding with a
 * NullPointerException carrying that id's resource name, so every field of a returned binding is
 * set.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class DialogRenameBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view handed to bind, cast to its layout type.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLEditText etInputName;

  @NonNull
  public final PressedShapeTextView tvLeftBtn;

  @NonNull
  public final PressedShapeTextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private DialogRenameBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLEditText etInputName, @NonNull PressedShapeTextView tvLeftBtn,
      @NonNull PressedShapeTextView tvRightBtn, @NonNull TextView tvTitle,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.etInputName = etInputName;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root rather than the parent;
    // attaching happens next, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_inputName;
      // A view of the wrong class under this id throws ClassCastException at this assignment
      // rather than taking the missing-view path.
      BLEditText etInputName = rootView.findViewById(id);
      if (etInputName == null) {
        break missingId;
      }

      // Order decides the report: if both tv_leftBtn and tv_title are absent, only tv_leftBtn is
      // named because it is checked first.
      id = R.id.tv_leftBtn;
      PressedShapeTextView tvLeftBtn = rootView.findViewById(id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_rightBtn;
      PressedShapeTextView tvRightBtn = rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      // Declared as plain View, so any view class under view_line2 satisfies this check.
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a root of another class fails here with
      // ClassCastException.
      return new DialogRenameBinding((BLConstraintLayout) rootView, etInputName, tvLeftBtn,
          tvRightBtn, tvTitle, viewLine1, viewLine2);
    }
    // getResourceName turns the int id back into a readable name for the message, for example
    // whichever of the six ids broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

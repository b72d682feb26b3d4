/*
 * Gives typed access to the dialog_pre layout: a title and content text, two PressedShapeTextView
 * buttons and two divider views, under a BLConstraintLayout root. inflate produces the tree and
 * hands it to bind. bind finds all six children by ID and builds an immutable binding only when
 * none is missing.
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
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class DialogPreBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. The cast in bind requires the layout root to be a
   * BLConstraintLayout.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * The two button fields are typed PressedShapeTextView, so the views with IDs tv_leftPreBtn and
   * tv_rightPreBtn must be that class or a subclass.
   */
  @NonNull
  public final PressedShapeTextView tvLeftPreBtn;

  @NonNull
  public final PressedShapeTextView tvRightPreBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private DialogPreBinding(@NonNull BLConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull PressedShapeTextView tvLeftPreBtn, @NonNull PressedShapeTextView tvRightPreBtn,
      @NonNull TextView tvTitle, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLeftPreBtn = tvLeftPreBtn;
    this.tvRightPreBtn = tvRightPreBtn;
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
  public static DialogPreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the view is added by addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_content, tv_leftPreBtn, tv_rightPreBtn, tv_title, view_line1,
    // view_line2. The first null ends the block with id naming that view.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_leftPreBtn;
      PressedShapeTextView tvLeftPreBtn = rootView.findViewById(id);
      if (tvLeftPreBtn == null) {
        break missingId;
      }

      id = R.id.tv_rightPreBtn;
      PressedShapeTextView tvRightPreBtn = rootView.findViewById(id);
      if (tvRightPreBtn == null) {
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
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // All six children are non-null at this point. Only the runtime cast of the root can still
      // fail.
      return new DialogPreBinding((BLConstraintLayout) rootView, tvContent, tvLeftPreBtn,
          tvRightPreBtn, tvTitle, viewLine1, viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_exit2 layout: a BLConstraintLayout root with a title, a BLTextView content,
 * left and right PressedShapeTextViews, and two plain views, line222 and view_line1. inflate
 * creates the tree, and bind resolves all six children by id. bind either throws with the first
 * missing id's resource name or returns a binding whose fields stay fixed.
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
import com.noober.background.view.BLTextView;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class DialogExit2Binding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Typed as View, so any view class under line222 is accepted; view_line1 is handled the same
   * way.
   */
  @NonNull
  public final View line222;

  @NonNull
  public final BLTextView tvContent;

  @NonNull
  public final PressedShapeTextView tvLeftBtn;

  @NonNull
  public final PressedShapeTextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine1;

  private DialogExit2Binding(@NonNull BLConstraintLayout rootView, @NonNull View line222,
      @NonNull BLTextView tvContent, @NonNull PressedShapeTextView tvLeftBtn,
      @NonNull PressedShapeTextView tvRightBtn, @NonNull TextView tvTitle,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.line222 = line222;
    this.tvContent = tvContent;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExit2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so that the returned view is the layout root, not the
    // parent, before bind casts it.
    View root = inflater.inflate(R.layout.dialog_exit2, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExit2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // line222 is checked first and view_line1 last; if tvContent and tv_title are both absent,
    // tvContent is the one reported.
    missingId: {
      id = R.id.line222;
      View line222 = rootView.findViewById(id);
      if (line222 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BLTextView tvContent = (BLTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_leftBtn;
      PressedShapeTextView tvLeftBtn = (PressedShapeTextView) rootView.findViewById(id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_rightBtn;
      PressedShapeTextView tvRightBtn = (PressedShapeTextView) rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a BLConstraintLayout.
      return new DialogExit2Binding((BLConstraintLayout) rootView, line222, tvContent, tvLeftBtn,
          tvRightBtn, tvTitle, viewLine1);
    }
    // If only tv_rightBtn is missing, id holds it here and the message ends in "id/tv_rightBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the dialog_see_file layout and keeps its ConstraintLayout root, two View
 * fields, four PressedTextView fields and a title TextView. Both inflate overloads produce the
 * view tree and route its root through bind. bind checks seven ids in a set order and calls the
 * private constructor only after every one is found. The first id that resolves to null makes bind
 * throw a NullPointerException naming it, so no field of a returned binding is null.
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

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.miremex.pmlzgj.R;

public final class DialogSeeFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so the layout may put any view class under other_line.
   */
  @NonNull
  public final View otherLine;

  @NonNull
  public final View otherLineTwo;

  @NonNull
  public final PressedTextView tvFile;

  @NonNull
  public final PressedTextView tvHome;

  @NonNull
  public final PressedTextView tvNoExit;

  @NonNull
  public final PressedTextView tvOther;

  @NonNull
  public final TextView tvTitle;

  private DialogSeeFileBinding(@NonNull ConstraintLayout rootView, @NonNull View otherLine,
      @NonNull View otherLineTwo, @NonNull PressedTextView tvFile, @NonNull PressedTextView tvHome,
      @NonNull PressedTextView tvNoExit, @NonNull PressedTextView tvOther,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.otherLine = otherLine;
    this.otherLineTwo = otherLineTwo;
    this.tvFile = tvFile;
    this.tvHome = tvHome;
    this.tvNoExit = tvNoExit;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeeFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a root with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root instead of the parent. The addView
    // below then attaches it, and that throws NullPointerException if attachToParent is true with
    // a null parent.
    View root = inflater.inflate(R.layout.dialog_see_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeeFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.other_line;
      View otherLine = rootView.findViewById(id);
      if (otherLine == null) {
        break missingId;
      }

      id = R.id.other_line_two;
      View otherLineTwo = rootView.findViewById(id);
      if (otherLineTwo == null) {
        break missingId;
      }

      id = R.id.tv_file;
      // The found view is cast to PressedTextView on assignment; a different class under tv_file
      // throws ClassCastException rather than breaking out.
      PressedTextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_home;
      PressedTextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      // Lookup order sets which id is reported: if tv_no_exit and tv_title are both absent, only
      // tv_no_exit appears in the message.
      id = R.id.tv_no_exit;
      PressedTextView tvNoExit = rootView.findViewById(id);
      if (tvNoExit == null) {
        break missingId;
      }

      id = R.id.tv_other;
      PressedTextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the ConstraintLayout cast of the root can still
      // fail here.
      return new DialogSeeFileBinding((ConstraintLayout) rootView, otherLine, otherLineTwo, tvFile,
          tvHome, tvNoExit, tvOther, tvTitle);
    }
    // id holds the last value assigned before the break; getResourceName maps it back to a name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

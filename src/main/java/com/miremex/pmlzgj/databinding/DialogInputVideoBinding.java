/*
 * Wraps the dialog_input_video layout, whose root is a ConstraintLayout, holding seven required
 * children: a list, three text views used as title and buttons, another text view and two divider
 * views. inflate builds the tree and passes it to bind. bind finds each child by ID in a fixed
 * order and either returns a complete binding or throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class DialogInputVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noExtVideo;

  /**
   * bind only finds this view. RecyclerView shows nothing until an adapter and layout manager are
   * attached, and nothing here sets either.
   */
  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvInputBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so instances come only from bind, which has already rejected any null argument.
   */
  private DialogInputVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noExtVideo, @NonNull RecyclerView rvVideoList,
      @NonNull TextView tvCancelBtn, @NonNull TextView tvInputBtn, @NonNull TextView tvTitle,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.noExtVideo = noExtVideo;
    this.rvVideoList = rvVideoList;
    this.tvCancelBtn = tvCancelBtn;
    this.tvInputBtn = tvInputBtn;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation. Attaching is
    // done by the explicit addView so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_input_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputVideoBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces seven separate throw sites. Any null lookup jumps to the shared
    // throw after the block, with id set to the ID being searched.
    missingId: {
      id = R.id.noExtVideo;
      TextView noExtVideo = rootView.findViewById(id);
      if (noExtVideo == null) {
        break missingId;
      }

      id = R.id.rv_videoList;
      RecyclerView rvVideoList = rootView.findViewById(id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tv_cancelBtn;
      TextView tvCancelBtn = rootView.findViewById(id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_inputBtn;
      TextView tvInputBtn = rootView.findViewById(id);
      if (tvInputBtn == null) {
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

      // After all seven children are found, a root that is not a ConstraintLayout still fails here
      // with ClassCastException.
      return new DialogInputVideoBinding((ConstraintLayout) rootView, noExtVideo, rvVideoList,
          tvCancelBtn, tvInputBtn, tvTitle, viewLine1, viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

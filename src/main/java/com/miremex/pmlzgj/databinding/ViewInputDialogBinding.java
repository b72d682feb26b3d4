/*
 * Binds the view_input_dialog layout: inflate builds it, and bind finds an EditText and two
 * TextViews under the RelativeLayout root. bind checks them in order and fails on the first
 * missing one with a NullPointerException that names its resource. Otherwise the constructor
 * stores all three with the root in final fields, and none of them is ever null.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ViewInputDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etBubbleInput;

  @NonNull
  public final TextView tvActionDone;

  @NonNull
  public final TextView tvShowCount;

  private ViewInputDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etBubbleInput, @NonNull TextView tvActionDone,
      @NonNull TextView tvShowCount) {
    this.rootView = rootView;
    this.etBubbleInput = etBubbleInput;
    this.tvActionDone = tvActionDone;
    this.tvShowCount = tvShowCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below so the parent can be null when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.view_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A break from any of the three checks jumps past the return to the message-building code
    // after this block.
    missingId: {
      id = R.id.et_bubble_input;
      // If et_bubble_input is absent, id still holds R.id.et_bubble_input when the break happens,
      // so that name appears in the exception even if the other two views are also missing.
      EditText etBubbleInput = rootView.findViewById(id);
      if (etBubbleInput == null) {
        break missingId;
      }

      id = R.id.tv_action_done;
      TextView tvActionDone = rootView.findViewById(id);
      if (tvActionDone == null) {
        break missingId;
      }

      id = R.id.tv_show_count;
      TextView tvShowCount = rootView.findViewById(id);
      if (tvShowCount == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, or it throws ClassCastException.
      return new ViewInputDialogBinding((RelativeLayout) rootView, etBubbleInput, tvActionDone,
          tvShowCount);
    }
    // The resource name is looked up only on this failure path, after the id of the missing view
    // has been fixed by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_countdown_time layout, exposing its ConstraintLayout root, a countdown TextView
 * and a BLLinearLayout. inflate builds the tree, and bind resolves both children by id, returning
 * the binding or throwing with the name of the first id not found.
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

import com.noober.background.view.BLLinearLayout;
import com.miremex.pmlzgj.R;

public final class DialogCountdownTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final BLLinearLayout llCountDownLayout;

  private DialogCountdownTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdownText, @NonNull BLLinearLayout llCountDownLayout) {
    this.rootView = rootView;
    this.countdownText = countdownText;
    this.llCountDownLayout = llCountDownLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountdownTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountdownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToRoot stays false so that the layout root, not
    // parent, comes back for bind.
    View root = inflater.inflate(R.layout.dialog_countdown_time, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountdownTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // countdownText is checked before ll_countDownLayout, so if both are absent the message names
    // countdownText.
    missingId: {
      id = R.id.countdownText;
      TextView countdownText = (TextView) rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.ll_countDownLayout;
      BLLinearLayout llCountDownLayout = (BLLinearLayout) rootView.findViewById(id);
      if (llCountDownLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the view's top element is not a ConstraintLayout.
      return new DialogCountdownTimeBinding((ConstraintLayout) rootView, countdownText,
          llCountDownLayout);
    }
    // With only the linear layout missing, id still holds ll_countDownLayout, and the message ends
    // in "id/ll_countDownLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the progresspop layout, a ConstraintLayout root holding a ProgressBar and a TextView, so
 * callers reach both through typed fields. bind finds progress_bar and then progress_txt. It
 * either returns a binding with both set or throws naming the first absent ID.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ProgresspopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTxt;

  private ProgresspopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTxt) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgresspopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgresspopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned for bind. Attaching
    // happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.progresspop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgresspopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      // findViewById casts the match to ProgressBar, so a view of another class under this ID
      // throws ClassCastException instead of yielding null.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressTxt = rootView.findViewById(id);
      if (progressTxt == null) {
        break missingId;
      }

      return new ProgresspopBinding((ConstraintLayout) rootView, progressBar, progressTxt);
    }
    // id still holds whichever of the two IDs failed, for example R.id.progress_txt if only the
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

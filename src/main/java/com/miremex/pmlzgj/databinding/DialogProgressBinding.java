/*
 * Inflates or wraps the dialog_progress layout and exposes its RelativeLayout root plus four child
 * views as final fields. Both inflate overloads build the view tree and pass its root to bind, and
 * callers holding an already inflated root can call bind directly. Either way the only path to the
 * private constructor runs through bind. bind resolves every child id before constructing, so a
 * returned binding has no null field. A missing child stops binding with a NullPointerException
 * that names that id.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking it up
   * by id.
   */
  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  private DialogProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutProgress, @NonNull LinearLayout llProgress,
      @NonNull ProgressBar progress, @NonNull TextView tvPercent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
    this.llProgress = llProgress;
    this.progress = progress;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and the view is added afterwards, so inflate returns the layout's
    // own root, which is what bind needs. Passing parent still lets layout params come from it.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    RelativeLayout layoutProgress = (RelativeLayout) rootView;

    // id is reassigned before each lookup so that, after a break, it holds exactly the id that
    // came back null.
    int id;
    missingId: {
      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogProgressBinding((RelativeLayout) rootView, layoutProgress, llProgress,
          progress, tvPercent, tvTitle);
    }
    // Example: if only tv_percent is absent, ll_progress and progress are found, id is left at
    // R.id.tv_percent, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

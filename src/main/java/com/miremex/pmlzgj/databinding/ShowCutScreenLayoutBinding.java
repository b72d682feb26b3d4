/*
 * Binds the show_cut_screen_layout layout, a RelativeLayout root holding one ImageView,
 * show_cut_screen_img. inflate builds the tree and passes the root to bind. bind returns a binding
 * with that view or throws if it is absent.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ShowCutScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView showCutScreenImg;

  private ShowCutScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView showCutScreenImg) {
    this.rootView = rootView;
    this.showCutScreenImg = showCutScreenImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowCutScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowCutScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, goes to bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.show_cut_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowCutScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.show_cut_screen_img;
      ImageView showCutScreenImg = rootView.findViewById(id);
      if (showCutScreenImg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise ClassCastException
      // is thrown.
      return new ShowCutScreenLayoutBinding((RelativeLayout) rootView, showCutScreenImg);
    }
    // Runs only when show_cut_screen_img is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

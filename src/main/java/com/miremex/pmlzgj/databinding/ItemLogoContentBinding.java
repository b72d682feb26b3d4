/*
 * Binds a logo content layout with a ConstraintLayout root, an icon ImageView and a name TextView.
 * inflate either creates the tree detached or adds it to the given parent, and in both cases
 * passes the layout root, never the parent, to bind. bind resolves the two ids in order and throws
 * with the resource name of the first missing one, so a returned binding always has both fields
 * set.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ItemLogoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWelcomeAppIcon;

  @NonNull
  public final TextView tvWelcomeAppName;

  private ItemLogoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWelcomeAppIcon, @NonNull TextView tvWelcomeAppName) {
    this.rootView = rootView;
    this.ivWelcomeAppIcon = ivWelcomeAppIcon;
    this.tvWelcomeAppName = tvWelcomeAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent; the resulting root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logo_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogoContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_welcome_appIcon;
      ImageView ivWelcomeAppIcon = rootView.findViewById(id);
      if (ivWelcomeAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_welcome_appName;
      TextView tvWelcomeAppName = rootView.findViewById(id);
      if (tvWelcomeAppName == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed; a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new ItemLogoContentBinding((ConstraintLayout) rootView, ivWelcomeAppIcon,
          tvWelcomeAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

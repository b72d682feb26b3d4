/*
 * Binds the su_activity_images_view layout by inflating it and passing the root to bind, which
 * looks up three required children by id and stores them in public final fields beside the
 * ConstraintLayout root. bind never returns a partly filled binding: if any child is missing it
 * throws a NullPointerException naming that view's resource, so callers can read every field
 * without null checks.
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
import com.miremex.pmlzgj.view.MutipleTouchViewPager;

public final class SuActivityImagesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final TextView tvImagePage;

  @NonNull
  public final MutipleTouchViewPager vpImages;

  private SuActivityImagesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExit, @NonNull TextView tvImagePage,
      @NonNull MutipleTouchViewPager vpImages) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.tvImagePage = tvImagePage;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuActivityImagesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuActivityImagesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params while leaving attachment to the explicit
    // addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.su_activity_images_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuActivityImagesViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Any break skips the return and falls through to the error code after the block. Lookups run
    // in a fixed order, so if both iv_exit and vp_images are absent only iv_exit is reported.
    missingId: {
      id = R.id.iv_exit;
      ImageView ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.tv_image_page;
      TextView tvImagePage = rootView.findViewById(id);
      if (tvImagePage == null) {
        break missingId;
      }

      id = R.id.vp_images;
      MutipleTouchViewPager vpImages = rootView.findViewById(id);
      if (vpImages == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new SuActivityImagesViewBinding((ConstraintLayout) rootView, ivExit, tvImagePage,
          vpImages);
    }
    // getResourceName gives the full package:type/entry name, which is more useful in the message
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

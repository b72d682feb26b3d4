/*
 * Binds layout_notification, a tree with a LinearLayout root holding five image views and one text
 * view, to typed final fields. inflate builds the tree and attaches it only when the caller asks.
 * bind resolves the six children by id in a fixed order before calling the private constructor.
 * The first id not found ends the lookup and is reported through a NullPointerException carrying
 * its resource name, so bind never returns a partly filled binding.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class LayoutNotificationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it with that type, so callers
   * can use LinearLayout methods without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoHomeBtn;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivOpenAnchorBtn;

  @NonNull
  public final ImageView ivPausePlayBtn;

  @NonNull
  public final ImageView ivScreenshotBtn;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so only bind, after all its null checks, can create an instance.
   */
  private LayoutNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoHomeBtn,
      @NonNull ImageView ivLogo, @NonNull ImageView ivOpenAnchorBtn,
      @NonNull ImageView ivPausePlayBtn, @NonNull ImageView ivScreenshotBtn,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivGoHomeBtn = ivGoHomeBtn;
    this.ivLogo = ivLogo;
    this.ivOpenAnchorBtn = ivOpenAnchorBtn;
    this.ivPausePlayBtn = ivPausePlayBtn;
    this.ivScreenshotBtn = ivScreenshotBtn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent, while the
    // returned view stays the layout's own root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in field order; changing that order changes which id is named when several are
    // missing at once.
    missingId: {
      id = R.id.iv_goHomeBtn;
      ImageView ivGoHomeBtn = rootView.findViewById(id);
      if (ivGoHomeBtn == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_open_anchorBtn;
      ImageView ivOpenAnchorBtn = rootView.findViewById(id);
      if (ivOpenAnchorBtn == null) {
        break missingId;
      }

      id = R.id.iv_pausePlayBtn;
      ImageView ivPausePlayBtn = rootView.findViewById(id);
      if (ivPausePlayBtn == null) {
        break missingId;
      }

      id = R.id.iv_screenshotBtn;
      ImageView ivScreenshotBtn = rootView.findViewById(id);
      if (ivScreenshotBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a missing id is reported
      // before a wrong root type would be.
      return new LayoutNotificationBinding((LinearLayout) rootView, ivGoHomeBtn, ivLogo,
          ivOpenAnchorBtn, ivPausePlayBtn, ivScreenshotBtn, tvContent);
    }
    // getResourceName turns the int id left by the failed lookup into its package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

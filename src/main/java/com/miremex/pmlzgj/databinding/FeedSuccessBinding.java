/*
 * Binds the feed_success layout, whose LinearLayout root is exposed both through getRoot and as
 * llSuccess. bind performs no child lookups: it checks the root for null and casts it.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class FeedSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the cast root.
   */
  @NonNull
  public final LinearLayout llSuccess;

  private FeedSuccessBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSuccess) {
    this.rootView = rootView;
    this.llSuccess = llSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.feed_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedSuccessBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check both fields could hold null; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout ll_success = (LinearLayout) rootView;

    return new FeedSuccessBinding((LinearLayout) rootView, ll_success);
  }
}

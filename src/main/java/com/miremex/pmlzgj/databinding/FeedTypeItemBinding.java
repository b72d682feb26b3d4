/*
 * Binds the feed_type_item layout, whose only view is a BLTextView that serves as both the root
 * and the tvFeedType label. inflate goes through bind, which does no id lookup; it only checks for
 * null and casts.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.miremex.pmlzgj.R;

public final class FeedTypeItemBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView tvFeedType;

  private FeedTypeItemBinding(@NonNull BLTextView rootView, @NonNull BLTextView tvFeedType) {
    this.rootView = rootView;
    this.tvFeedType = tvFeedType;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTypeItemBinding bind(@NonNull View rootView) {
    // This guards against null despite the annotation, because Java callers can still pass null.
    // The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the label, so rootView and tvFeedType refer to the same object. A root of
    // any other type throws ClassCastException here.
    BLTextView tvFeedType = (BLTextView) rootView;

    return new FeedTypeItemBinding((BLTextView) rootView, tvFeedType);
  }
}

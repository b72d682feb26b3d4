/*
 * Inflates the feed_type_item2 layout, or wraps one that already exists, and exposes its
 * LinearLayout root together with the check image and the feed-type label. Both inflate overloads
 * end in bind. bind looks up each child by id and either builds the binding or throws, naming the
 * first id it could not find.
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

public final class FeedTypeItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvFeedType;

  private FeedTypeItem2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvFeedType) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvFeedType = tvFeedType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedTypeItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTypeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build the root's layout
    // params from the parent without adding it. Attaching is then decided explicitly below.
    View root = inflater.inflate(R.layout.feed_type_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTypeItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_feed_type;
      TextView tvFeedType = rootView.findViewById(id);
      if (tvFeedType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type fails here
      // with ClassCastException, not with the missing-id exception.
      return new FeedTypeItem2Binding((LinearLayout) rootView, ivCheck, tvFeedType);
    }
    // This line is reached only through break, so id still holds the lookup that returned null.
    // For example, if iv_check is absent, the message names it and tv_feed_type is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

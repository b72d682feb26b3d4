/*
 * Binds the feed_list_item layout. Its root LinearLayout doubles as feedLayout, and it carries a
 * type icon plus text views for content, feed type, state and time. Each inflate overload ends in
 * bind, which looks the five children up in a fixed order. bind throws a NullPointerException
 * naming the first one missing, so the private constructor sees only non-null views.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLImageView;
import com.miremex.pmlzgj.R;

public final class FeedListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view under a second name; bind casts the root instead of looking this up by id.
   */
  @NonNull
  public final LinearLayout feedLayout;

  @NonNull
  public final BLImageView ivType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFeedType;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private FeedListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout feedLayout,
      @NonNull BLImageView ivType, @NonNull TextView tvContent, @NonNull TextView tvFeedType,
      @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.feedLayout = feedLayout;
    this.ivType = ivType;
    this.tvContent = tvContent;
    this.tvFeedType = tvFeedType;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.feed_list_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Casting the root before the lookups means a root of another type fails with
      // ClassCastException, not the missing-view message.
      LinearLayout feedLayout = (LinearLayout) rootView;

      id = R.id.iv_type;
      // The assignment casts the found view to BLImageView, so a view of another type under
      // iv_type fails with ClassCastException rather than breaking out.
      BLImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_feed_type;
      TextView tvFeedType = rootView.findViewById(id);
      if (tvFeedType == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new FeedListItemBinding((LinearLayout) rootView, feedLayout, ivType, tvContent,
          tvFeedType, tvState, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

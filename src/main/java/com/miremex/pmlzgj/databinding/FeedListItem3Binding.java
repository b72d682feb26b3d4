/*
 * Binds the feed_list_item3 layout, exposing its root LinearLayout as feedLayout together with
 * four text views: reply status, content, feed type and time. Both inflate overloads feed bind,
 * which looks the four up in that order. bind stops at the first absent view and throws a
 * NullPointerException with its resource name, so a constructed binding holds only found views.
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

import com.miremex.pmlzgj.R;

public final class FeedListItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, taken from the cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout feedLayout;

  @NonNull
  public final TextView replyStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFeedType;

  @NonNull
  public final TextView tvTime;

  private FeedListItem3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout feedLayout,
      @NonNull TextView replyStatus, @NonNull TextView tvContent, @NonNull TextView tvFeedType,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.feedLayout = feedLayout;
    this.replyStatus = replyStatus;
    this.tvContent = tvContent;
    this.tvFeedType = tvFeedType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedListItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedListItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout, not the parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.feed_list_item3, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedListItem3Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The cast runs first, so a non-LinearLayout root fails with ClassCastException before any
      // child is checked.
      LinearLayout feedLayout = (LinearLayout) rootView;

      // reply_status is checked first, so when several views are absent the message names
      // reply_status.
      id = R.id.reply_status;
      TextView replyStatus = rootView.findViewById(id);
      if (replyStatus == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new FeedListItem3Binding((LinearLayout) rootView, feedLayout, replyStatus, tvContent,
          tvFeedType, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the eight child views of activity_vip, whose root must be a
 * FrameLayout. Either inflate overload inflates the layout and hands it to bind. bind looks up
 * each child by id and stops at the first absent one with a NullPointerException naming it.
 * Otherwise it passes all of them to the private constructor.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView heji;

  /**
   * AndroidX Toolbar; bind only finds it, so installing it as the activity's action bar is left to
   * the caller.
   */
  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final TextView nowBuyBtn;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView price;

  @NonNull
  public final ListView tqListview;

  @NonNull
  public final RecyclerView vipPriceRV;

  /**
   * Only bind calls this, after every argument has been checked; heji, nowBuyBtn and price are all
   * TextViews, so their order must stay aligned with the call in bind.
   */
  private ActivityVipBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView heji, @NonNull Toolbar mToolbar, @NonNull TextView nowBuyBtn,
      @NonNull ProgressBar pb, @NonNull TextView price, @NonNull ListView tqListview,
      @NonNull RecyclerView vipPriceRV) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.heji = heji;
    this.mToolbar = mToolbar;
    this.nowBuyBtn = nowBuyBtn;
    this.pb = pb;
    this.price = price;
    this.tqListview = tqListview;
    this.vipPriceRV = vipPriceRV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attachment happens below, so bind receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before each search, so after a break it names the failing lookup; for
    // example, a layout lacking tq_listview gets through six lookups and reports tq_listview.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.heji;
      TextView heji = rootView.findViewById(id);
      if (heji == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = rootView.findViewById(id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.nowBuyBtn;
      TextView nowBuyBtn = rootView.findViewById(id);
      if (nowBuyBtn == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tq_listview;
      ListView tqListview = rootView.findViewById(id);
      if (tqListview == null) {
        break missingId;
      }

      id = R.id.vipPriceRV;
      RecyclerView vipPriceRV = rootView.findViewById(id);
      if (vipPriceRV == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ActivityVipBinding((FrameLayout) rootView, backIcon, heji, mToolbar, nowBuyBtn, pb,
          price, tqListview, vipPriceRV);
    }
    // Resolves the id left by the break to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

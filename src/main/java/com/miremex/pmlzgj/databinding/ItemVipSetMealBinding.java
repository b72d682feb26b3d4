/*
 * Wraps the item_vip_set_meal layout, whose root is a CardView. The inflate methods create the
 * tree and pass it to bind. bind finds six required children by ID, including the inner
 * ConstraintLayout, a BLTextView label and four TextViews, and keeps them in public final fields.
 * The first child not found makes bind throw NullPointerException naming its ID.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.miremex.pmlzgj.R;

public final class ItemVipSetMealBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView; bind casts the root after all child lookups.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clItemBg;

  @NonNull
  public final TextView tvDiscountTip;

  /**
   * Declared as BLTextView, so the view under tv_recommendLabel must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvRecommendLabel;

  @NonNull
  public final TextView tvTcWxValue;

  @NonNull
  public final TextView tvTcZfbValue;

  @NonNull
  public final TextView tvVipTime;

  private ItemVipSetMealBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clItemBg,
      @NonNull TextView tvDiscountTip, @NonNull BLTextView tvRecommendLabel,
      @NonNull TextView tvTcWxValue, @NonNull TextView tvTcZfbValue, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.clItemBg = clItemBg;
    this.tvDiscountTip = tvDiscountTip;
    this.tvRecommendLabel = tvRecommendLabel;
    this.tvTcWxValue = tvTcWxValue;
    this.tvTcZfbValue = tvTcZfbValue;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipSetMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, using parent only for layout params, and adds the view only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemVipSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_set_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipSetMealBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from cl_itemBg to tv_vipTime. Any null result breaks out with id set to that
    // child's ID, so a tree missing both tv_tcWxValue and tv_vipTime reports tv_tcWxValue.
    missingId: {
      id = R.id.cl_itemBg;
      ConstraintLayout clItemBg = rootView.findViewById(id);
      if (clItemBg == null) {
        break missingId;
      }

      id = R.id.tv_discountTip;
      TextView tvDiscountTip = rootView.findViewById(id);
      if (tvDiscountTip == null) {
        break missingId;
      }

      id = R.id.tv_recommendLabel;
      BLTextView tvRecommendLabel = rootView.findViewById(id);
      if (tvRecommendLabel == null) {
        break missingId;
      }

      id = R.id.tv_tcWxValue;
      TextView tvTcWxValue = rootView.findViewById(id);
      if (tvTcWxValue == null) {
        break missingId;
      }

      id = R.id.tv_tcZfbValue;
      TextView tvTcZfbValue = rootView.findViewById(id);
      if (tvTcZfbValue == null) {
        break missingId;
      }

      id = R.id.tv_vipTime;
      TextView tvVipTime = rootView.findViewById(id);
      if (tvVipTime == null) {
        break missingId;
      }

      // Reached only after all six children are found. A root that is not a CardView throws
      // ClassCastException here.
      return new ItemVipSetMealBinding((CardView) rootView, clItemBg, tvDiscountTip,
          tvRecommendLabel, tvTcWxValue, tvTcZfbValue, tvVipTime);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

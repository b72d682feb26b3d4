/*
 * Binds layout_vip_upgrade, whose root is a CardView, to one BLConstraintLayout and four text
 * views held in final fields. inflate builds the tree, attaches it only when the caller asks, and
 * hands the root to bind. bind resolves the five ids in order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.miremex.pmlzgj.R;

public final class LayoutVipUpgradeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView; getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BLConstraintLayout clItemBg;

  @NonNull
  public final TextView tvRenameUpTip;

  @NonNull
  public final TextView tvTcWxValue;

  @NonNull
  public final TextView tvTcZfbValue;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Private, so bind is the only path to an instance, and it passes references only after checking
   * each for null.
   */
  private LayoutVipUpgradeBinding(@NonNull CardView rootView,
      @NonNull BLConstraintLayout clItemBg, @NonNull TextView tvRenameUpTip,
      @NonNull TextView tvTcWxValue, @NonNull TextView tvTcZfbValue, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.clItemBg = clItemBg;
    this.tvRenameUpTip = tvRenameUpTip;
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
  public static LayoutVipUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent, while the
    // returned view stays the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_vip_upgrade, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipUpgradeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in field order, from cl_itemBg to tv_vipTime; if tv_tcWxValue and tv_vipTime are
    // both missing, only tv_tcWxValue is named.
    missingId: {
      id = R.id.cl_itemBg;
      BLConstraintLayout clItemBg = rootView.findViewById(id);
      if (clItemBg == null) {
        break missingId;
      }

      id = R.id.tv_renameUpTip;
      TextView tvRenameUpTip = rootView.findViewById(id);
      if (tvRenameUpTip == null) {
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

      // If the root is not a CardView, this cast throws a ClassCastException even when all five
      // children were found.
      return new LayoutVipUpgradeBinding((CardView) rootView, clItemBg, tvRenameUpTip, tvTcWxValue,
          tvTcZfbValue, tvVipTime);
    }
    // getResourceName converts the int id of the failed lookup into its package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

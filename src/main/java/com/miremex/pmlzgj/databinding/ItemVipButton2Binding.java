/*
 * Wraps the item_vip_button2 layout. The inflate methods build the tree and call bind, which finds
 * eight required children by ID and keeps them in public final fields. These are the name,
 * original price, strike line, two inner AutoRelativeLayouts, price, price unit and tag image. A
 * missing child stops bind at the first absent ID and throws NullPointerException with that ID's
 * resource name.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvazo.customerview.autolayout.AutoRelativeLayout;
import com.miremex.pmlzgj.R;

public final class ItemVipButton2Binding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orginPrice;

  /**
   * Typed only as View, so any view class carrying original_price_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View originalPriceLine;

  /**
   * Found by ID like the other children, so it must be an AutoRelativeLayout inside the tree or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AutoRelativeLayout payParent;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final AutoRelativeLayout vipContent;

  @NonNull
  public final ImageView youhuiTag;

  private ItemVipButton2Binding(@NonNull AutoRelativeLayout rootView, @NonNull TextView name,
      @NonNull TextView orginPrice, @NonNull View originalPriceLine,
      @NonNull AutoRelativeLayout payParent, @NonNull TextView price, @NonNull TextView priceUnit,
      @NonNull AutoRelativeLayout vipContent, @NonNull ImageView youhuiTag) {
    this.rootView = rootView;
    this.name = name;
    this.orginPrice = orginPrice;
    this.originalPriceLine = originalPriceLine;
    this.payParent = payParent;
    this.price = price;
    this.priceUnit = priceUnit;
    this.vipContent = vipContent;
    this.youhuiTag = youhuiTag;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipButton2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching and added to parent only when attachToParent is true.
   * A true flag with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemVipButton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_button2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipButton2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that just
    // failed, which the lines after the block turn into the message.
    missingId: {
      id = R.id.name;
      // The assignment casts the generic result, so a view under this ID that is not a TextView
      // throws ClassCastException instead of breaking out.
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orgin_price;
      TextView orginPrice = rootView.findViewById(id);
      if (orginPrice == null) {
        break missingId;
      }

      id = R.id.original_price_line;
      View originalPriceLine = rootView.findViewById(id);
      if (originalPriceLine == null) {
        break missingId;
      }

      id = R.id.pay_parent;
      AutoRelativeLayout payParent = rootView.findViewById(id);
      if (payParent == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_unit;
      TextView priceUnit = rootView.findViewById(id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.vip_content;
      AutoRelativeLayout vipContent = rootView.findViewById(id);
      if (vipContent == null) {
        break missingId;
      }

      id = R.id.youhui_tag;
      ImageView youhuiTag = rootView.findViewById(id);
      if (youhuiTag == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a non-AutoRelativeLayout root is only detected
      // once all eight children have been found.
      return new ItemVipButton2Binding((AutoRelativeLayout) rootView, name, orginPrice,
          originalPriceLine, payParent, price, priceUnit, vipContent, youhuiTag);
    }
    // Converts the failing numeric ID to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_vip_button3 layout with the same eight children, field types and lookup order as
 * ItemVipButton2Binding. It differs only in the layout resource inflated. bind collects the
 * children into public final fields, and the first absent ID aborts it with a NullPointerException
 * naming that resource.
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

public final class ItemVipButton3Binding implements ViewBinding {
  /**
   * Returned by getRoot as an AutoRelativeLayout; the cast happens in bind after all lookups.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orginPrice;

  /**
   * Plain View type, so original_price_line may be any view class.
   */
  @NonNull
  public final View originalPriceLine;

  @NonNull
  public final AutoRelativeLayout payParent;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceUnit;

  /**
   * vip_content is looked up by ID inside the tree and must be an AutoRelativeLayout, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AutoRelativeLayout vipContent;

  @NonNull
  public final ImageView youhuiTag;

  private ItemVipButton3Binding(@NonNull AutoRelativeLayout rootView, @NonNull TextView name,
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

  /**
   * Same as the three-argument inflate with no parent, so the root is detached and has no
   * parent-derived layout params.
   */
  @NonNull
  public static ItemVipButton3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false. Attaching is done by addView afterwards and only
   * when requested, which needs a non-null parent.
   */
  @NonNull
  public static ItemVipButton3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_button3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipButton3Binding bind(@NonNull View rootView) {
    int id;
    // The children are checked in the order listed. The label lets the first null result skip the
    // rest while id keeps that child's ID, for example R.id.orgin_price if name exists but
    // orgin_price does not.
    missingId: {
      id = R.id.name;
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

      // Reached only when all eight lookups returned a view. A root that is not an
      // AutoRelativeLayout throws ClassCastException at this cast.
      return new ItemVipButton3Binding((AutoRelativeLayout) rootView, name, orginPrice,
          originalPriceLine, payParent, price, priceUnit, vipContent, youhuiTag);
    }
    // getResourceName gives the readable resource name of the ID that failed, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

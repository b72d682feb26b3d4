/*
 * Wraps an inflated activity_vip4 layout so callers reach its sixteen child views through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind. bind resolves
 * every child by id under the given root, casts the root to AutoRelativeLayout and builds the
 * instance through the private constructor. A missing child stops it with a NullPointerException
 * naming that id. Fields are set once, so a binding stays tied to the view tree it was built from.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvazo.customerview.autolayout.AutoRelativeLayout;
import com.miremex.pmlzgj.R;

public final class ActivityVip4Binding implements ViewBinding {
  /**
   * Root of the tree passed to bind, held privately and exposed only through getRoot, which
   * narrows the ViewBinding return type to AutoRelativeLayout.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final TextView haveVipUser;

  @NonNull
  public final ImageView icUserLogo;

  @NonNull
  public final AutoRelativeLayout loginrela;

  @NonNull
  public final TextView noVipUser;

  @NonNull
  public final ProgressBar pb;

  /**
   * Found by id like the others; bind attaches no adapter, so filling the list is left to whoever
   * holds the binding.
   */
  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final ImageView settingBackVip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView vipConfirmPay;

  @NonNull
  public final ImageView vipSelectWeixin;

  @NonNull
  public final TextView vipSelectWeixinBtn;

  @NonNull
  public final ImageView vipSelectZfb;

  @NonNull
  public final TextView vipSelectZfbBtn;

  @NonNull
  public final AutoRelativeLayout vipTitle;

  @NonNull
  public final TextView vipUserTime;

  /**
   * Private so every instance comes from bind, which has already checked each argument for null.
   * Eight parameters are TextViews, so the order here must match the call in bind exactly; a swap
   * would still compile but wire the wrong views.
   */
  private ActivityVip4Binding(@NonNull AutoRelativeLayout rootView, @NonNull TextView haveVipUser,
      @NonNull ImageView icUserLogo, @NonNull AutoRelativeLayout loginrela,
      @NonNull TextView noVipUser, @NonNull ProgressBar pb, @NonNull RecyclerView rvPrice,
      @NonNull ImageView settingBackVip, @NonNull TextView title, @NonNull TextView tvUsername,
      @NonNull TextView vipConfirmPay, @NonNull ImageView vipSelectWeixin,
      @NonNull TextView vipSelectWeixinBtn, @NonNull ImageView vipSelectZfb,
      @NonNull TextView vipSelectZfbBtn, @NonNull AutoRelativeLayout vipTitle,
      @NonNull TextView vipUserTime) {
    this.rootView = rootView;
    this.haveVipUser = haveVipUser;
    this.icUserLogo = icUserLogo;
    this.loginrela = loginrela;
    this.noVipUser = noVipUser;
    this.pb = pb;
    this.rvPrice = rvPrice;
    this.settingBackVip = settingBackVip;
    this.title = title;
    this.tvUsername = tvUsername;
    this.vipConfirmPay = vipConfirmPay;
    this.vipSelectWeixin = vipSelectWeixin;
    this.vipSelectWeixinBtn = vipSelectWeixinBtn;
    this.vipSelectZfb = vipSelectZfb;
    this.vipSelectZfbBtn = vipSelectZfbBtn;
    this.vipTitle = vipTitle;
    this.vipUserTime = vipUserTime;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVip4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; without a parent the
    // inflater has no container to build layout params from, so the root's layout attributes in
    // the XML go unused until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVip4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned root is
    // the layout's own top view rather than the parent; passing parent still lets the inflater
    // build matching layout params.
    View root = inflater.inflate(R.layout.activity_vip4, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is an AutoRelativeLayout; a root of another type
   * fails with ClassCastException at the constructor call, after all lookups have passed.
   */
  @NonNull
  public static ActivityVip4Binding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its id.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // holding exactly the id that was not found. For example, if rv_price is absent, the first
    // five lookups succeed, id is R.id.rv_price at the break, and the message names that entry.
    missingId: {
      id = R.id.have_vip_user;
      TextView haveVipUser = rootView.findViewById(id);
      if (haveVipUser == null) {
        break missingId;
      }

      id = R.id.icUserLogo;
      ImageView icUserLogo = rootView.findViewById(id);
      if (icUserLogo == null) {
        break missingId;
      }

      id = R.id.loginrela;
      AutoRelativeLayout loginrela = rootView.findViewById(id);
      if (loginrela == null) {
        break missingId;
      }

      id = R.id.no_vip_user;
      TextView noVipUser = rootView.findViewById(id);
      if (noVipUser == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = rootView.findViewById(id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.setting_back_vip;
      ImageView settingBackVip = rootView.findViewById(id);
      if (settingBackVip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.vip_confirm_pay;
      TextView vipConfirmPay = rootView.findViewById(id);
      if (vipConfirmPay == null) {
        break missingId;
      }

      id = R.id.vip_select_weixin;
      ImageView vipSelectWeixin = rootView.findViewById(id);
      if (vipSelectWeixin == null) {
        break missingId;
      }

      id = R.id.vip_select_weixin_btn;
      TextView vipSelectWeixinBtn = rootView.findViewById(id);
      if (vipSelectWeixinBtn == null) {
        break missingId;
      }

      id = R.id.vip_select_zfb;
      ImageView vipSelectZfb = rootView.findViewById(id);
      if (vipSelectZfb == null) {
        break missingId;
      }

      id = R.id.vip_select_zfb_btn;
      TextView vipSelectZfbBtn = rootView.findViewById(id);
      if (vipSelectZfbBtn == null) {
        break missingId;
      }

      id = R.id.vip_title;
      AutoRelativeLayout vipTitle = rootView.findViewById(id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.vip_user_time;
      TextView vipUserTime = rootView.findViewById(id);
      if (vipUserTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new ActivityVip4Binding((AutoRelativeLayout) rootView, haveVipUser, icUserLogo,
          loginrela, noVipUser, pb, rvPrice, settingBackVip, title, tvUsername, vipConfirmPay,
          vipSelectWeixin, vipSelectWeixinBtn, vipSelectZfb, vipSelectZfbBtn, vipTitle, vipUserTime);
    }
    // Turns the numeric id into its full resource name (package, type and entry) for the message;
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

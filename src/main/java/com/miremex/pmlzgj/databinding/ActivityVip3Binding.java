/*
 * Binds the activity_vip3 layout to public final fields. Its root and two inner containers are
 * AutoRelativeLayout views. The fields cover the user info texts, a price list, a progress bar,
 * and the image-and-text pairs named vipSelectWeixin and vipSelectZfb. Both inflate overloads
 * inflate without attaching, add to the parent only on request and finish in bind. bind checks all
 * sixteen ids in order and constructs the binding only when every lookup succeeds, so every field
 * of a returned instance is non-null. The first absent id stops the search and is reported in a
 * NullPointerException.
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

/**
 * 收费界面2
 */
public final class ActivityVip3Binding implements ViewBinding {
    /**
     * Root shown by getRoot. bind casts the passed view to AutoRelativeLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final TextView haveVipUser;

    @NonNull
    public final ImageView icUserLogo;

    /**
     * loginrela and vipTitle share the root's AutoRelativeLayout type. Their lookups throw a
     * ClassCastException if the layout gives those ids a different view type.
     */
    @NonNull
    public final AutoRelativeLayout loginrela;

    @NonNull
    public final TextView noVipUser;

    @NonNull
    public final ProgressBar pb;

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

    /**
     * Each of these images has a matching TextView ending in Btn. Both members of a pair are
     * required, so a layout missing either one fails to bind.
     */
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
     * Called only by bind once all sixteen views are found, which keeps the NonNull markings true.
     */
    private ActivityVip3Binding(@NonNull AutoRelativeLayout rootView, @NonNull TextView haveVipUser, @NonNull ImageView icUserLogo, @NonNull AutoRelativeLayout loginrela, @NonNull TextView noVipUser, @NonNull ProgressBar pb, @NonNull RecyclerView rvPrice, @NonNull ImageView settingBackVip, @NonNull TextView title, @NonNull TextView tvUsername, @NonNull TextView vipConfirmPay, @NonNull ImageView vipSelectWeixin, @NonNull TextView vipSelectWeixinBtn, @NonNull ImageView vipSelectZfb, @NonNull TextView vipSelectZfbBtn, @NonNull AutoRelativeLayout vipTitle, @NonNull TextView vipUserTime) {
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
    public static ActivityVip3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root carries no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVip3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The explicit addView below needs a
        // non-null parent whenever the flag is true.
        View root = inflater.inflate(R.layout.activity_vip3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing id throws while the root is already
        // placed in the parent.
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, as long as its top view is an AutoRelativeLayout
     * and all the ids are present below it.
     */
    @NonNull
    public static ActivityVip3Binding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing breaks out and is reported by id.
        int id;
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

            // If more than one view in the tree carries the title id, findViewById returns the
            // first one it meets in its traversal. Only that one is bound.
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

            // Reached only when all sixteen views are non-null. The cast applies to rootView
            // alone.
            return new ActivityVip3Binding((AutoRelativeLayout) rootView, haveVipUser, icUserLogo,
                    loginrela, noVipUser, pb, rvPrice, settingBackVip, title, tvUsername,
                    vipConfirmPay, vipSelectWeixin, vipSelectWeixinBtn, vipSelectZfb,
                    vipSelectZfbBtn, vipTitle, vipUserTime);
        }
        // Only the first missing id in lookup order is named. For example, if have_vip_user is
        // present and icUserLogo is absent, id holds R.id.icUserLogo and the message ends with its
        // resource name, whatever comes later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

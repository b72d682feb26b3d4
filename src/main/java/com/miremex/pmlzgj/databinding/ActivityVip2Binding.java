/*
 * Binds the activity_vip2 layout, whose root is a FrameLayout, to public final fields for its
 * price list, progress bar, text buttons, scroll view and other views. Either inflate overload
 * inflates the layout without attaching it, adds it to the parent if asked, and then calls bind.
 * bind looks up all eleven ids in a fixed order and builds the instance only when every one is
 * found; otherwise it throws with the name of the first missing id. This layout has no included
 * sub-binding, so every field is a plain view.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

/**
 * 收费界面
 */
public final class ActivityVip2Binding implements ViewBinding {
    /**
     * Root returned by getRoot. It is typed as FrameLayout because bind casts the view passed in
     * to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView advInfo;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final NestedScrollView nestView;

    @NonNull
    public final LinearLayout openVip;

    @NonNull
    public final LinearLayout openVip111;

    @NonNull
    public final TextView payBtn;

    @NonNull
    public final ProgressBar pb;

    /**
     * Only the view itself is bound. The caller has to give it an adapter and a layout manager
     * before it can show any items.
     */
    @NonNull
    public final RecyclerView rvPrice;

    /**
     * A FrameLayout found by the toolbar id, not a platform Toolbar widget.
     */
    @NonNull
    public final FrameLayout toolbar;

    @NonNull
    public final TextView vipConfirmPay;

    @NonNull
    public final TextView vipUserPrice;

    /**
     * Private, so instances come only from bind, with all views already found.
     */
    private ActivityVip2Binding(@NonNull FrameLayout rootView, @NonNull ImageView advInfo,
            @NonNull ImageView ivBack, @NonNull NestedScrollView nestView,
            @NonNull LinearLayout openVip, @NonNull LinearLayout openVip111,
            @NonNull TextView payBtn, @NonNull ProgressBar pb, @NonNull RecyclerView rvPrice,
            @NonNull FrameLayout toolbar, @NonNull TextView vipConfirmPay,
            @NonNull TextView vipUserPrice) {
        this.rootView = rootView;
        this.advInfo = advInfo;
        this.ivBack = ivBack;
        this.nestView = nestView;
        this.openVip = openVip;
        this.openVip111 = openVip111;
        this.payBtn = payBtn;
        this.pb = pb;
        this.rvPrice = rvPrice;
        this.toolbar = toolbar;
        this.vipConfirmPay = vipConfirmPay;
        this.vipUserPrice = vipUserPrice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root matching layout params while leaving it detached. The
        // addView call below does the attach when asked.
        View root = inflater.inflate(R.layout.activity_vip2, parent, false);
        // A true flag with a null parent would fail at addView, so callers that attach must supply
        // a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The final cast requires rootView to be a FrameLayout. Every listed id must be present
     * somewhere in its subtree.
     */
    @NonNull
    public static ActivityVip2Binding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing breaks out and is reported by id.
        int id;
        missingId: {
            id = R.id.adv_info;
            ImageView advInfo = rootView.findViewById(id);
            if (advInfo == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.nest_view;
            // The found view has to be a NestedScrollView. Otherwise the implicit cast throws a
            // ClassCastException instead of taking the missing-view path.
            NestedScrollView nestView = rootView.findViewById(id);
            if (nestView == null) {
                break missingId;
            }

            id = R.id.open_vip;
            LinearLayout openVip = rootView.findViewById(id);
            if (openVip == null) {
                break missingId;
            }

            id = R.id.open_vip111;
            LinearLayout openVip111 = rootView.findViewById(id);
            if (openVip111 == null) {
                break missingId;
            }

            id = R.id.payBtn;
            TextView payBtn = rootView.findViewById(id);
            if (payBtn == null) {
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

            id = R.id.toolbar;
            FrameLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vip_confirm_pay;
            TextView vipConfirmPay = rootView.findViewById(id);
            if (vipConfirmPay == null) {
                break missingId;
            }

            id = R.id.vip_user_price;
            TextView vipUserPrice = rootView.findViewById(id);
            if (vipUserPrice == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null views.
            return new ActivityVip2Binding((FrameLayout) rootView, advInfo, ivBack, nestView,
                    openVip, openVip111, payBtn, pb, rvPrice, toolbar, vipConfirmPay, vipUserPrice);
        }
        // id still holds the id whose lookup failed. For example, if every view before payBtn was
        // found, it is R.id.payBtn, and getResourceName gives its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

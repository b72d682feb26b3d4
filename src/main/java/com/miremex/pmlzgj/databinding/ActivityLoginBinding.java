/*
 * Gives typed, non-null access to the activity_login layout. Its ConstraintLayout root holds two
 * included layouts, exposed as nested bindings, plus images, text views and a Space. inflate
 * builds and optionally attaches the layout, then bind resolves each include and each view by ID
 * in a fixed order. bind throws naming the first ID that cannot be found.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested bindings for included layouts. Their inner views are reached through these objects'
     * fields.
     */
    @NonNull
    public final LayoutAccountLoginBinding incAccountLogin;

    @NonNull
    public final LayoutWxLoginBinding incWxLogin;

    @NonNull
    public final ImageView ivBottomBg;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final TextView tvCloseBtn;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final Space viewStatusBarSpace;

    /**
     * Private, so only bind constructs instances, after both includes and all five views are
     * found.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutAccountLoginBinding incAccountLogin, @NonNull LayoutWxLoginBinding incWxLogin,
            @NonNull ImageView ivBottomBg, @NonNull ImageView ivTopBg, @NonNull TextView tvCloseBtn,
            @NonNull TextView tvTip, @NonNull Space viewStatusBarSpace) {
        this.rootView = rootView;
        this.incAccountLogin = incAccountLogin;
        this.incWxLogin = incWxLogin;
        this.ivBottomBg = ivBottomBg;
        this.ivTopBg = ivTopBg;
        this.tvCloseBtn = tvCloseBtn;
        this.tvTip = tvTip;
        this.viewStatusBarSpace = viewStatusBarSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root that bind casts.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.inc_accountLogin;
            // Found as a plain View because it is handed to LayoutAccountLoginBinding rather than
            // cast.
            View incAccountLogin = rootView.findViewById(id);
            if (incAccountLogin == null) {
                break missingId;
            }
            // The nested binding is created immediately. Any failure inside it surfaces before
            // inc_wxLogin or later IDs are checked.
            LayoutAccountLoginBinding binding_incAccountLogin = LayoutAccountLoginBinding.bind(incAccountLogin);

            id = R.id.inc_wxLogin;
            View incWxLogin = rootView.findViewById(id);
            if (incWxLogin == null) {
                break missingId;
            }
            LayoutWxLoginBinding binding_incWxLogin = LayoutWxLoginBinding.bind(incWxLogin);

            // Lookups continue in this order and stop at the first null. Missing both iv_topBg and
            // tv_tip reports iv_topBg.
            id = R.id.iv_bottomBg;
            ImageView ivBottomBg = (ImageView) rootView.findViewById(id);
            if (ivBottomBg == null) {
                break missingId;
            }

            id = R.id.iv_topBg;
            ImageView ivTopBg = (ImageView) rootView.findViewById(id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.tv_closeBtn;
            TextView tvCloseBtn = (TextView) rootView.findViewById(id);
            if (tvCloseBtn == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = (TextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.view_statusBarSpace;
            // The view under view_statusBarSpace must be a Space or a subclass, or the cast throws
            // ClassCastException.
            Space viewStatusBarSpace = (Space) rootView.findViewById(id);
            if (viewStatusBarSpace == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, and this cast fails otherwise.
            return new ActivityLoginBinding((ConstraintLayout) rootView, binding_incAccountLogin,
                    binding_incWxLogin, ivBottomBg, ivTopBg, tvCloseBtn, tvTip, viewStatusBarSpace);
        }
        // getResourceName turns the last assigned ID into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

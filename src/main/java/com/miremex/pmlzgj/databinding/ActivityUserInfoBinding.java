/*
 * Binds the activity_user_info layout, a LinearLayout root with an included top bar and two
 * RecyclerViews. inflate turns the layout into views and calls bind, which checks for the three
 * children in order, wraps the include in its own LayoutTopBarBinding, and throws a
 * NullPointerException naming the first missing ID.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ActivityUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included bar, built by LayoutTopBarBinding.bind from the inc_topBar
     * view.
     */
    @NonNull
    public final LayoutTopBarBinding incTopBar;

    @NonNull
    public final RecyclerView rvItemList1;

    @NonNull
    public final RecyclerView rvItemList2;

    private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutTopBarBinding incTopBar, @NonNull RecyclerView rvItemList1,
            @NonNull RecyclerView rvItemList2) {
        this.rootView = rootView;
        this.incTopBar = incTopBar;
        this.rvItemList1 = rvItemList1;
        this.rvItemList2 = rvItemList2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent: the root receives no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            View incTopBar = rootView.findViewById(R.id.inc_topBar);
            if (incTopBar == null) {
                id = R.id.inc_topBar;
                break missingId;
            }
            LayoutTopBarBinding binding_incTopBar = LayoutTopBarBinding.bind(incTopBar);

            // The lists are searched only after the nested top-bar binding is built, so an
            // exception from that nested bind stops binding before they are looked up.
            RecyclerView rvItemList1 = rootView.findViewById(R.id.rv_itemList1);
            if (rvItemList1 == null) {
                id = R.id.rv_itemList1;
                break missingId;
            }

            RecyclerView rvItemList2 = rootView.findViewById(R.id.rv_itemList2);
            if (rvItemList2 == null) {
                id = R.id.rv_itemList2;
                break missingId;
            }

            return new ActivityUserInfoBinding((LinearLayout) rootView, binding_incTopBar,
                    rvItemList1, rvItemList2);
        }
        // Reached only through a break, with id naming the first missing view, for example
        // R.id.rv_itemList2 when only that list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

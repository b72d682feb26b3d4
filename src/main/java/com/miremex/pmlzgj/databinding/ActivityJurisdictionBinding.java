/*
 * Gives typed, non-null access to the activity_jurisdiction layout, whose LinearLayout root is
 * also exposed as jurLayout. inflate builds the layout, optionally attaches it, and passes the
 * root to bind. bind finds the two required children by ID and throws naming the first one
 * missing.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ActivityJurisdictionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDis;

    /**
     * The same object as the root returned by getRoot, not a separate child view.
     */
    @NonNull
    public final LinearLayout jurLayout;

    @NonNull
    public final LinearLayout ll;

    private ActivityJurisdictionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDis,
            @NonNull LinearLayout jurLayout, @NonNull LinearLayout ll) {
        this.rootView = rootView;
        this.ivDis = ivDis;
        this.jurLayout = jurLayout;
        this.ll = ll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJurisdictionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJurisdictionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the LinearLayout root that bind expects.
        View root = inflater.inflate(R.layout.activity_jurisdiction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJurisdictionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_dis;
            ImageView ivDis = (ImageView) rootView.findViewById(id);
            if (ivDis == null) {
                break missingId;
            }

            // The root view itself is the jur_layout container
            LinearLayout jurLayout = (LinearLayout) rootView;

            // The resource ID is ll_, while the field is named ll.
            id = R.id.ll_;
            LinearLayout ll = (LinearLayout) rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            // rootView is passed twice: as the private root and as jurLayout, so both references
            // point to one view.
            return new ActivityJurisdictionBinding((LinearLayout) rootView, ivDis, jurLayout, ll);
        }
        // Only iv_dis or ll_ can be named here, since jurLayout needs no lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

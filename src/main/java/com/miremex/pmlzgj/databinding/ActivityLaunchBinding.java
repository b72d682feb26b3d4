/*
 * Gives typed, non-null access to the activity_launch layout: a LinearLayout root holding one
 * required FrameLayout. inflate builds and optionally attaches the layout, then bind finds
 * fl_adLayout by ID and throws if it is absent.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flAdLayout;

    /**
     * Private, so instances come only from bind after fl_adLayout has been found.
     */
    private ActivityLaunchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdLayout) {
        this.rootView = rootView;
        this.flAdLayout = flAdLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so bind receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_adLayout;
            FrameLayout flAdLayout = (FrameLayout) rootView.findViewById(id);
            if (flAdLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after the
            // child lookup has passed.
            return new ActivityLaunchBinding((LinearLayout) rootView, flAdLayout);
        }
        // With a single lookup, the message always names fl_adLayout, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

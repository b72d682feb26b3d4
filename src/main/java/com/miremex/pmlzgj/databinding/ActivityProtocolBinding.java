/*
 * Binds the activity_protocol layout to a typed holder: inflate builds the view tree and passes it
 * to bind, which looks up the one required child, a ProgressWebView, and fails with the missing
 * ID's resource name if it is absent. The root must be a RelativeLayout, because bind casts it.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.ProgressWebView;

public final class ActivityProtocolBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressWebView wvProtocolContent;

    private ActivityProtocolBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressWebView wvProtocolContent) {
        this.rootView = rootView;
        this.wvProtocolContent = wvProtocolContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets parent supply layout params; attaching is
        // done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProtocolBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left only by a break when the lookup returns null, so id is always
        // assigned before the error path reads it.
        missingId: {
            ProgressWebView wvProtocolContent = rootView.findViewById(R.id.wv_protocol_content);
            if (wvProtocolContent == null) {
                id = R.id.wv_protocol_content;
                break missingId;
            }
            return new ActivityProtocolBinding((RelativeLayout) rootView, wvProtocolContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_scan_code layout, a LinearLayout root holding a DecoratedBarcodeView, an
 * included top bar and two PressedImageViews. inflate builds the tree, optionally attaches it, and
 * hands it to bind, which checks each view in order and throws a NullPointerException with the
 * first missing view's resource name.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.miremex.pmlzgj.R;

public final class ActivityScanCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DecoratedBarcodeView barcodeView;

    @NonNull
    public final LayoutTopBarBinding incTopBar;

    @NonNull
    public final PressedImageView ivAlbum;

    @NonNull
    public final PressedImageView ivLight;

    private ActivityScanCodeBinding(@NonNull LinearLayout rootView,
            @NonNull DecoratedBarcodeView barcodeView, @NonNull LayoutTopBarBinding incTopBar,
            @NonNull PressedImageView ivAlbum, @NonNull PressedImageView ivLight) {
        this.rootView = rootView;
        this.barcodeView = barcodeView;
        this.incTopBar = incTopBar;
        this.ivAlbum = ivAlbum;
        this.ivLight = ivLight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching while still using parent for layout
        // params; if attachToParent is true, parent must be non-null for the addView.
        View root = inflater.inflate(R.layout.activity_scan_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            DecoratedBarcodeView barcodeView = rootView.findViewById(R.id.barcodeView);
            if (barcodeView == null) {
                id = R.id.barcodeView;
                break missingId;
            }

            // The include is fetched as a plain View and wrapped with LayoutTopBarBinding only
            // after the null check, so its absence is reported by its own ID.
            View incTopBar = rootView.findViewById(R.id.inc_topBar);
            if (incTopBar == null) {
                id = R.id.inc_topBar;
                break missingId;
            }
            LayoutTopBarBinding binding_incTopBar = LayoutTopBarBinding.bind(incTopBar);

            // Setting id inside each null branch means it holds the ID of whichever lookup failed;
            // a layout lacking only iv_light, for example, reaches the throw with id equal to
            // R.id.iv_light.
            PressedImageView ivAlbum = rootView.findViewById(R.id.iv_album);
            if (ivAlbum == null) {
                id = R.id.iv_album;
                break missingId;
            }

            PressedImageView ivLight = rootView.findViewById(R.id.iv_light);
            if (ivLight == null) {
                id = R.id.iv_light;
                break missingId;
            }

            return new ActivityScanCodeBinding((LinearLayout) rootView, barcodeView,
                    binding_incTopBar, ivAlbum, ivLight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_select_music layout, a LinearLayout root with an included top bar and one
 * RecyclerView. inflate creates the tree and passes it to bind, which requires both views, wraps
 * the include in a LayoutTopBarBinding, and otherwise throws a NullPointerException naming the
 * first absent ID.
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

public final class ActivitySelectMusicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutTopBarBinding incTopBar;

    @NonNull
    public final RecyclerView rvMusicList;

    private ActivitySelectMusicBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutTopBarBinding incTopBar, @NonNull RecyclerView rvMusicList) {
        this.rootView = rootView;
        this.incTopBar = incTopBar;
        this.rvMusicList = rvMusicList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below rather than to the inflater, so parent may be
        // null only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_select_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectMusicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The top bar is checked first, so if it and rv_musicList are both absent, the
            // exception names inc_topBar.
            View incTopBar = rootView.findViewById(R.id.inc_topBar);
            if (incTopBar == null) {
                id = R.id.inc_topBar;
                break missingId;
            }
            LayoutTopBarBinding binding_incTopBar = LayoutTopBarBinding.bind(incTopBar);

            RecyclerView rvMusicList = rootView.findViewById(R.id.rv_musicList);
            if (rvMusicList == null) {
                id = R.id.rv_musicList;
                break missingId;
            }

            // Casting the root assumes the layout's root is a LinearLayout; any other type throws
            // ClassCastException.
            return new ActivitySelectMusicBinding((LinearLayout) rootView, binding_incTopBar,
                    rvMusicList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

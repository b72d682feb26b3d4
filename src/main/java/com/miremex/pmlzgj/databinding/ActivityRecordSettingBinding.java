/*
 * Binds the activity_record_setting layout, whose root is a NestedScrollView: inflate produces the
 * tree and bind collects an included top bar, two RecyclerViews and two TextViews. The included
 * bar is wrapped in its own LayoutTopBarBinding before the other lookups, so the holder exposes
 * the bar's views through that nested object. Any required view that is absent ends binding with a
 * NullPointerException naming its resource.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ActivityRecordSettingBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A nested binding built from the inc_topBar view, not a View itself; the bar's children are
     * reached through it.
     */
    @NonNull
    public final LayoutTopBarBinding incTopBar;

    @NonNull
    public final RecyclerView rvVideoControlSet;

    @NonNull
    public final RecyclerView rvVideoSets;

    @NonNull
    public final TextView tvType1;

    @NonNull
    public final TextView tvType2;

    private ActivityRecordSettingBinding(@NonNull NestedScrollView rootView,
            @NonNull LayoutTopBarBinding incTopBar, @NonNull RecyclerView rvVideoControlSet,
            @NonNull RecyclerView rvVideoSets, @NonNull TextView tvType1,
            @NonNull TextView tvType2) {
        this.rootView = rootView;
        this.incTopBar = incTopBar;
        this.rvVideoControlSet = rvVideoControlSet;
        this.rvVideoSets = rvVideoSets;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachToParent alone decides whether addView runs, and that
        // branch requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_record_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The include is checked for null before LayoutTopBarBinding.bind is given it, so a
            // missing include is reported here as inc_topBar before the nested bind is reached.
            View incTopBar = rootView.findViewById(R.id.inc_topBar);
            if (incTopBar == null) {
                id = R.id.inc_topBar;
                break missingId;
            }
            LayoutTopBarBinding binding_incTopBar = LayoutTopBarBinding.bind(incTopBar);

            // From here on, id is set before each lookup instead of inside the null branch; both
            // patterns leave the failing view's ID in id at the break.
            id = R.id.rv_videoControlSet;
            RecyclerView rvVideoControlSet = rootView.findViewById(R.id.rv_videoControlSet);
            if (rvVideoControlSet == null) {
                break missingId;
            }

            id = R.id.rv_videoSets;
            RecyclerView rvVideoSets = rootView.findViewById(R.id.rv_videoSets);
            if (rvVideoSets == null) {
                break missingId;
            }

            id = R.id.tv_type1;
            TextView tvType1 = rootView.findViewById(R.id.tv_type1);
            if (tvType1 == null) {
                break missingId;
            }

            id = R.id.tv_type2;
            TextView tvType2 = rootView.findViewById(R.id.tv_type2);
            if (tvType2 == null) {
                break missingId;
            }

            return new ActivityRecordSettingBinding((NestedScrollView) rootView,
                    binding_incTopBar, rvVideoControlSet, rvVideoSets, tvType1, tvType2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the six ID'd children of the activity_record_setting3 layout, whose root
 * must be an AutoRelativeLayout. The inflate overloads create the tree with the inflater's own
 * attaching off, optionally add it to a parent, and always finish in bind. bind searches the
 * root's subtree for each child in a fixed order and builds the holder only when all six are
 * found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvazo.customerview.autolayout.AutoRelativeLayout;
import com.miremex.pmlzgj.R;

public final class ActivityRecordSetting3Binding implements ViewBinding {
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final Switch openSystemAlert;

    @NonNull
    public final ImageView settingBack;

    @NonNull
    public final Switch settingOpenAnchor;

    @NonNull
    public final TextView settingOpenAudio;

    @NonNull
    public final TextView settingSelectQu;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this constructor, after every view has passed its null check.
     */
    private ActivityRecordSetting3Binding(@NonNull AutoRelativeLayout rootView,
            @NonNull Switch openSystemAlert, @NonNull ImageView settingBack,
            @NonNull Switch settingOpenAnchor, @NonNull TextView settingOpenAudio,
            @NonNull TextView settingSelectQu, @NonNull TextView title) {
        this.rootView = rootView;
        this.openSystemAlert = openSystemAlert;
        this.settingBack = settingBack;
        this.settingOpenAnchor = settingOpenAnchor;
        this.settingOpenAudio = settingOpenAudio;
        this.settingSelectQu = settingSelectQu;
        this.title = title;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordSetting3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordSetting3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false here means the parent only provides layout params; the addView below
        // performs the attach and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_record_setting3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordSetting3Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Recording the ID before each lookup lets every failure share the single throw below:
            // with open_system_alert present but settingBack missing, id holds R.id.settingBack
            // when the break runs.
            id = R.id.open_system_alert;
            Switch openSystemAlert = rootView.findViewById(R.id.open_system_alert);
            if (openSystemAlert == null) {
                break missingId;
            }

            id = R.id.settingBack;
            ImageView settingBack = rootView.findViewById(R.id.settingBack);
            if (settingBack == null) {
                break missingId;
            }

            id = R.id.setting_open_anchor;
            Switch settingOpenAnchor = rootView.findViewById(R.id.setting_open_anchor);
            if (settingOpenAnchor == null) {
                break missingId;
            }

            id = R.id.setting_open_audio;
            TextView settingOpenAudio = rootView.findViewById(R.id.setting_open_audio);
            if (settingOpenAudio == null) {
                break missingId;
            }

            id = R.id.setting_select_qu;
            TextView settingSelectQu = rootView.findViewById(R.id.setting_select_qu);
            if (settingSelectQu == null) {
                break missingId;
            }

            // R.id.title is also used by other layouts, but findViewById searches only this root's
            // subtree, so it resolves to this layout's view.
            id = R.id.title;
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // The cast relies on the root being an AutoRelativeLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new ActivityRecordSetting3Binding((AutoRelativeLayout) rootView, openSystemAlert,
                    settingBack, settingOpenAnchor, settingOpenAudio, settingSelectQu, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the activity_record_setting2 layout: inflate creates the
 * tree without letting the inflater attach it, optionally adds it to the parent, and hands it to
 * bind. bind looks up eleven children in a fixed order and stops at the first one that is missing,
 * reporting its resource name in a NullPointerException; on success all twelve public fields are
 * non-null. The root is cast to LinearLayout, and settingLayout is that same root object rather
 * than a separate child.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ActivityRecordSetting2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView cacheSize;

    @NonNull
    public final RelativeLayout contact;

    @NonNull
    public final Switch openAudio;

    @NonNull
    public final Switch openCamera;

    @NonNull
    public final RelativeLayout permissionLayout;

    @NonNull
    public final RelativeLayout picQualityLayout;

    @NonNull
    public final TextView picQualityText;

    @NonNull
    public final RelativeLayout setting;

    /**
     * Refers to the same LinearLayout as rootView, since bind fills both from the cast root, so
     * changes made through either act on one view.
     */
    @NonNull
    public final LinearLayout settingLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout update;

    /**
     * Private, so instances come only from bind, which has already checked every looked-up
     * argument for null.
     */
    private ActivityRecordSetting2Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView backIcon, @NonNull TextView cacheSize,
            @NonNull RelativeLayout contact, @NonNull Switch openAudio, @NonNull Switch openCamera,
            @NonNull RelativeLayout permissionLayout, @NonNull RelativeLayout picQualityLayout,
            @NonNull TextView picQualityText, @NonNull RelativeLayout setting,
            @NonNull LinearLayout settingLayout, @NonNull TextView title,
            @NonNull RelativeLayout update) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.cacheSize = cacheSize;
        this.contact = contact;
        this.openAudio = openAudio;
        this.openCamera = openCamera;
        this.permissionLayout = permissionLayout;
        this.picQualityLayout = picQualityLayout;
        this.picQualityText = picQualityText;
        this.setting = setting;
        this.settingLayout = settingLayout;
        this.title = title;
        this.update = update;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordSetting2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordSetting2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching while parent still supplies layout
        // params; the addView below does the attaching, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_record_setting2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordSetting2Binding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when a lookup returns null and breaks out, it
        // already names the view that failed.
        int id;
        missingId: {
            // Lookups run in declaration order and stop at the first miss: if both contact and
            // update were absent, the break after contact leaves id at R.id.contact and update is
            // never searched.
            id = R.id.backIcon;
            ImageView backIcon = rootView.findViewById(R.id.backIcon);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.cacheSize;
            TextView cacheSize = rootView.findViewById(R.id.cacheSize);
            if (cacheSize == null) {
                break missingId;
            }

            id = R.id.contact;
            RelativeLayout contact = rootView.findViewById(R.id.contact);
            if (contact == null) {
                break missingId;
            }

            id = R.id.open_audio;
            Switch openAudio = rootView.findViewById(R.id.open_audio);
            if (openAudio == null) {
                break missingId;
            }

            id = R.id.open_camera;
            Switch openCamera = rootView.findViewById(R.id.open_camera);
            if (openCamera == null) {
                break missingId;
            }

            id = R.id.permissionLayout;
            RelativeLayout permissionLayout = rootView.findViewById(R.id.permissionLayout);
            if (permissionLayout == null) {
                break missingId;
            }

            id = R.id.pic_quality_layout;
            RelativeLayout picQualityLayout = rootView.findViewById(R.id.pic_quality_layout);
            if (picQualityLayout == null) {
                break missingId;
            }

            id = R.id.pic_quality_text;
            TextView picQualityText = rootView.findViewById(R.id.pic_quality_text);
            if (picQualityText == null) {
                break missingId;
            }

            id = R.id.setting;
            RelativeLayout setting = rootView.findViewById(R.id.setting);
            if (setting == null) {
                break missingId;
            }

            // Not searched for: the root view itself is used, so this cast, like the one in the
            // return, throws ClassCastException if the root is not a LinearLayout.
            LinearLayout settingLayout = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.update;
            RelativeLayout update = rootView.findViewById(R.id.update);
            if (update == null) {
                break missingId;
            }

            return new ActivityRecordSetting2Binding((LinearLayout) rootView, backIcon, cacheSize,
                    contact, openAudio, openCamera, permissionLayout, picQualityLayout,
                    picQualityText, setting, settingLayout, title, update);
        }
        // getResourceName turns the integer ID into its package:type/entry name, so the message
        // names the missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

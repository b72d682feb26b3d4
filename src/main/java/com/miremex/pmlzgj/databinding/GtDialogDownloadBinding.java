/*
 * Binds the gt_dialog_download layout, whose RelativeLayout root holds eight required views,
 * including a NumberProgressBar and two PressedShapeTextView instances. inflate builds the tree
 * and hands it to bind, which looks up the eight ids in a fixed order and passes them to the
 * private constructor. If any view is absent, bind throws instead of returning a partial binding.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.NumberProgressBar;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class GtDialogDownloadBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView ivIcon;

    public final ImageView ivUpdate;

    /**
     * Cast to the library class NumberProgressBar, so the layout must declare that class or a
     * subclass at number_progressBar, or bind throws ClassCastException.
     */
    public final NumberProgressBar numberProgressBar;

    /**
     * tvCancel and tvUpdate share the PressedShapeTextView type, so the constructor would accept
     * them swapped. bind keeps them apart only by passing arguments in declaration order.
     */
    public final PressedShapeTextView tvCancel;

    public final TextView tvTitle;

    public final PressedShapeTextView tvUpdate;

    public final TextView tvUpdateInfo;

    public final TextView tvVersion;

    private GtDialogDownloadBinding(RelativeLayout rootView, ImageView ivIcon, ImageView ivUpdate, NumberProgressBar numberProgressBar, PressedShapeTextView tvCancel, TextView tvTitle, PressedShapeTextView tvUpdate, TextView tvUpdateInfo, TextView tvVersion) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivUpdate = ivUpdate;
        this.numberProgressBar = numberProgressBar;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.tvUpdate = tvUpdate;
        this.tvUpdateInfo = tvUpdateInfo;
        this.tvVersion = tvVersion;
    }

    /**
     * Example of the error path: if iv_icon, iv_update and number_progressBar are found but
     * tv_cancel is not, i was last set to R.id.tv_cancel and the message names that id. Later ids
     * such as tv_title are never looked up.
     */
    public static GtDialogDownloadBinding bind(View rootView) {
        int i = R.id.iv_icon;
        ImageView ivIcon = (ImageView)rootView.findViewById(R.id.iv_icon);
        if (ivIcon != null) {
            i = R.id.iv_update;
            ImageView ivUpdate = (ImageView)rootView.findViewById(R.id.iv_update);
            if (ivUpdate != null) {
                i = R.id.number_progressBar;
                NumberProgressBar numberProgressBar = (NumberProgressBar)rootView.findViewById(R.id.number_progressBar);
                if (numberProgressBar != null) {
                    i = R.id.tv_cancel;
                    PressedShapeTextView tvCancel = (PressedShapeTextView)rootView.findViewById(R.id.tv_cancel);
                    if (tvCancel != null) {
                        i = R.id.tv_title;
                        TextView tvTitle = (TextView)rootView.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            i = R.id.tv_update;
                            PressedShapeTextView tvUpdate = (PressedShapeTextView)rootView.findViewById(R.id.tv_update);
                            if (tvUpdate != null) {
                                i = R.id.tv_update_info;
                                TextView tvUpdateInfo = (TextView)rootView.findViewById(R.id.tv_update_info);
                                if (tvUpdateInfo != null) {
                                    i = R.id.tv_version;
                                    TextView tvVersion = (TextView)rootView.findViewById(R.id.tv_version);
                                    if (tvVersion != null)
                                        return new GtDialogDownloadBinding((RelativeLayout)rootView, ivIcon, ivUpdate, numberProgressBar, tvCancel, tvTitle, tvUpdate, tvUpdateInfo, tvVersion);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored integer id into a readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static GtDialogDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GtDialogDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root, which bind casts
        // to RelativeLayout. With it set to true, the inflater would return parent instead.
        View view = inflater.inflate(R.layout.gt_dialog_download, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

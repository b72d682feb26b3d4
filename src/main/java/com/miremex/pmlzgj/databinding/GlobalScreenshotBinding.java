/*
 * Binds the global_screenshot layout: a FrameLayout root holding three required ImageViews at
 * global_screenshot, global_screenshot_background and global_screenshot_flash. inflate builds the
 * tree and passes it to bind, which constructs the binding only when all three are found.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class GlobalScreenshotBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView globalScreenshot;

    public final ImageView globalScreenshotBackground;

    public final ImageView globalScreenshotFlash;

    private GlobalScreenshotBinding(FrameLayout rootView, ImageView globalScreenshot, ImageView globalScreenshotBackground, ImageView globalScreenshotFlash) {
        this.rootView = rootView;
        this.globalScreenshot = globalScreenshot;
        this.globalScreenshotBackground = globalScreenshotBackground;
        this.globalScreenshotFlash = globalScreenshotFlash;
    }

    /**
     * Each lookup sets i before calling findViewById. When a view is missing, control falls
     * through the nested ifs to the throw with i naming that view. The root is cast to FrameLayout
     * only after all three lookups succeed.
     */
    public static GlobalScreenshotBinding bind(View rootView) {
        int i = R.id.global_screenshot;
        ImageView globalScreenshot = (ImageView)rootView.findViewById(R.id.global_screenshot);
        if (globalScreenshot != null) {
            i = R.id.global_screenshot_background;
            ImageView globalScreenshotBackground = (ImageView)rootView.findViewById(R.id.global_screenshot_background);
            if (globalScreenshotBackground != null) {
                i = R.id.global_screenshot_flash;
                ImageView globalScreenshotFlash = (ImageView)rootView.findViewById(R.id.global_screenshot_flash);
                if (globalScreenshotFlash != null)
                    return new GlobalScreenshotBinding((FrameLayout)rootView, globalScreenshot, globalScreenshotBackground, globalScreenshotFlash);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and leaves the view detached, so adding getRoot to a container is
     * left to the caller.
     */
    public static GlobalScreenshotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GlobalScreenshotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.global_screenshot, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    /**
     * Returns the root as a FrameLayout, narrowing the View type declared by ViewBinding.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

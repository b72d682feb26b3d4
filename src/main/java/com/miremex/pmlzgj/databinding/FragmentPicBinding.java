/*
 * Gives typed access to the views of the fragment_pic layout. inflate builds the tree, bind checks
 * that the four required ids choose, screenshotRV, title and top_bar_lin are present, and the
 * private constructor stores them with the FrameLayout root.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class FragmentPicBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView choose;

    public final RecyclerView screenshotRV;

    public final TextView title;

    public final LinearLayout topBarLin;

    private FragmentPicBinding(FrameLayout rootView, TextView choose, RecyclerView screenshotRV, TextView title, LinearLayout topBarLin) {
        this.rootView = rootView;
        this.choose = choose;
        this.screenshotRV = screenshotRV;
        this.title = title;
        this.topBarLin = topBarLin;
    }

    /**
     * Looks up each id in order and keeps the current one in i, so the first null lookup is the
     * one named in the exception. For example, a layout lacking screenshotRV produces a message
     * naming screenshotRV, even if title is missing too.
     */
    public static FragmentPicBinding bind(View rootView) {
        int i = R.id.choose;
        TextView choose = (TextView)rootView.findViewById(R.id.choose);
        if (choose != null) {
            i = R.id.screenshotRV;
            RecyclerView screenshotRV = (RecyclerView)rootView.findViewById(R.id.screenshotRV);
            if (screenshotRV != null) {
                i = R.id.title;
                TextView title = (TextView)rootView.findViewById(R.id.title);
                if (title != null) {
                    i = R.id.top_bar_lin;
                    LinearLayout topBarLin = (LinearLayout)rootView.findViewById(R.id.top_bar_lin);
                    if (topBarLin != null)
                        return new FragmentPicBinding((FrameLayout)rootView, choose, screenshotRV, title, topBarLin);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static FragmentPicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout root, not parent, is returned and bound.
        // attachToParent is handled by the addView below, which needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_pic, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

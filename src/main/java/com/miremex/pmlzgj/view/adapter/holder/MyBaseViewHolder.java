/*
 * A thin subclass of the adapter library's view holder that only passes the item view to its
 * parent constructor.
 */
package com.miremex.pmlzgj.view.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyBaseViewHolder extends BaseViewHolder {
    public MyBaseViewHolder(View view) {
        super(view);
    }
}

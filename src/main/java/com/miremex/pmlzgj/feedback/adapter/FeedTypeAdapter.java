/*
 * Shows feedback categories as chips styled by each FeedType's checked flag: checked gets the
 * select background with white text, unchecked gets the unselect background with #2DAEFF text.
 */
package com.miremex.pmlzgj.feedback.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.feedback.tool.FeedType;

import java.util.List;

public class FeedTypeAdapter extends BaseQuickAdapter<FeedType, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, FeedType item) {

        helper.setText(R.id.tv_feed_type,item.getType());
        helper.setBackgroundResource(R.id.tv_feed_type,item.isChecked()? com.miremex.pmlzgj.R.drawable.feed_type_select:com.miremex.pmlzgj.R.drawable.feed_type_unselect);
        // Both branches set background and colour, so a recycled chip is fully restyled on each
        // bind.
        helper.setTextColor(R.id.tv_feed_type, Color.parseColor(item.isChecked()?"#FFFFFF":"#2DAEFF"));
    }

    public FeedTypeAdapter(List<FeedType> data) {
        super(R.layout.feed_type_item, data);
    }
}

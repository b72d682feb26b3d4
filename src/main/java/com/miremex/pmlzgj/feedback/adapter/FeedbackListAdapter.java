/*
 * Lists the user's submitted feedback entries with time, category, title and a coloured
 * reply-status label. LoadMoreModule turns on the base adapter's load-more support for appending
 * further pages.
 */
package com.miremex.pmlzgj.feedback.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.miremex.pmlzgj.R;

import java.util.List;

public class FeedbackListAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> implements LoadMoreModule {

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        // Appending "" turns each value, numbers and null included, into text; a null shows as
        // "null".
        helper.setText(R.id.tv_time, item.getAddtime() + "");
        helper.setText(R.id.tv_feed_type, item.getType() + "");
        helper.setText(R.id.tv_content, item.getTitle() + "");
        int status = item.getStatus();
        // Statuses 0 and 1 show the same waiting label in yellow, 2 the replied label in blue and
        // 99 the resolved label in green. Any other status sets nothing, so a recycled row keeps
        // the label and colour it last had.
        switch (status) {

            case 0: {
                helper.setText(R.id.reply_status, "等待回复");
                helper.setTextColor(R.id.reply_status, Color.parseColor("#FFE600"));
                break;
            }
            case 1: {
                helper.setText(R.id.reply_status, "等待回复");
                helper.setTextColor(R.id.reply_status, Color.parseColor("#FFE600"));
                break;
            }
            case 2: {
                helper.setText(R.id.reply_status, "已回复");
                helper.setTextColor(R.id.reply_status, Color.parseColor("#2DAEFF"));
                break;
            }
            case 99: {
                helper.setText(R.id.reply_status, "已解决");
                helper.setTextColor(R.id.reply_status, Color.parseColor("#38DC6F"));
                break;
            }
        }
    }


    public FeedbackListAdapter(List<ServiceItemBean> data) {
        super(R.layout.feed_list_item3, data);
    }
}

/*
 * Renders a feedback conversation as ReplyBean messages, each with text, time and an optional
 * image grid. BaseMultiItemQuickAdapter picks each row's layout from the item's type, and convert
 * fills it in. Tapping a thumbnail opens FeedImgShowActivity with that message's whole image list.
 */
package com.miremex.pmlzgj.feedback.adapter;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.application.MyApplication;
import com.miremex.pmlzgj.feedback.activity.FeedImgShowActivity;

import java.util.List;

public class FeedReplyAdapter extends BaseMultiItemQuickAdapter<ReplyBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {
        // Grid columns are the image count capped at 3: two images give 2 columns, five give 3
        // columns over two rows.
        int showNumber = 3;
        if (item.getImg() != null && item.getImg().size() < 3) {
            showNumber = item.getImg().size();
        }

        helper.setText(R.id.tv_content, item.getDescribe());
        helper.setText(R.id.tv_time, item.getAddtime());
        if (item.getImg() != null && item.getImg().size() > 0) {
            GridLayoutManager picLayoutManager = new GridLayoutManager(MyApplication.getAppContext(), showNumber);
            RecyclerView picRecyclerView = helper.getView(R.id.pic_recyclerView);
            picRecyclerView.setLayoutManager(picLayoutManager);
            FeedImgShowAdapter imageAdapter = new FeedImgShowAdapter(item.getImg());
            picRecyclerView.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Started from the tapped view's activity, as the application context has no task
                // to start it in.
                Intent intent = new Intent(view.getContext(), FeedImgShowActivity.class);
                intent.putExtra("pos", position);
                // The list travels as JSON text under "datas", with the tapped index under "pos",
                // for the viewer to rebuild it.
                intent.putExtra("datas", new Gson().toJson(adapter.getData()));
                view.getContext().startActivity(intent);
            });
        }
    }


    public FeedReplyAdapter(List<ReplyBean> data) {
        super(data);
        // Type 2 rows use the left layout and type 1 rows the right layout; the type comes from
        // each ReplyBean.
        addItemType(2, R.layout.feed_reply_item_left);
        addItemType(1, R.layout.feed_reply_item_right);
    }
}

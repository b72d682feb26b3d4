/*
 * Binds each ImageBean of a feedback reply into an item_gt_suggest_image thumbnail cell, with that
 * layout's delete icon hidden, loading the picture through Glide.
 */
package com.miremex.pmlzgj.feedback.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.miremex.pmlzgj.R;

import java.util.List;

public class FeedImgShowAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImageBean item) {
        // Set on every bind so a recycled cell cannot keep a visible delete icon.
        helper.setVisible(R.id.iv_del, false);
        ImageView pic = helper.getView(R.id.iv_pic);
        String path = item.getPath();
        if (Utils.isNotEmpty(path)) {
            // Same URL rule as the pager: "oss" paths load as given, others get the stored
            // common_url with "app/" stripped, then the path appended.
            if (path.contains("oss")) {
                Glide.with(getContext()).load(path).into(pic);
            } else {
                String baseUrl = SpUtils.getInstance().getString("common_url", "http://server.example/app/");
                baseUrl = baseUrl.replace("app/", "");

                Glide.with(getContext()).load(baseUrl + path).into(pic);
            }

        }
    }

    public FeedImgShowAdapter(List<ImageBean> data) {
        super(R.layout.item_gt_suggest_image, data);
    }
}

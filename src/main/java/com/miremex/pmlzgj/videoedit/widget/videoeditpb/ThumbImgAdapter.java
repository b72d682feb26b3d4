/*
 * Adapter that shows one Bitmap per row, using the item_video_thumb layout and setting each row's
 * iv_container image to that bitmap.
 */
package com.miremex.pmlzgj.videoedit.widget.videoeditpb;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;

import java.util.List;

public class ThumbImgAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, Bitmap item) {
        helper.setImageBitmap(R.id.iv_container, item);
    }

    /**
     * The list is handed to BaseQuickAdapter as the adapter's data.
     */
    public ThumbImgAdapter(@Nullable List<Bitmap> data) {
        super(R.layout.item_video_thumb, data);
    }

}

/*
 * Sticker grid that loads each preview from the sticker's origin URL, with the launcher icon
 * passed to the loader, and shows a VIP badge. updateAll swaps in the whole list and then forces a
 * full refresh of every row.
 */
package com.miremex.pmlzgj.videoedit.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.utils.image.ImageLoadUtils;
import com.miremex.pmlzgj.videoedit.bean.Sticker;

import java.util.List;

public class StickerAdapter extends BaseQuickAdapter<Sticker, BaseViewHolder> {
    public StickerAdapter() {
        super(R.layout.item_sticker);
    }

    public void updateAll(List<Sticker> stickerList) {
        this.replaceData(stickerList);
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Sticker item) {

        //1.预览图
        ImageView ivThumb = helper.getView(R.id.iv_photo);
        ImageLoadUtils.loadImage(getContext(), item.getOrigiUrl(), R.mipmap.ic_launcher, ivThumb);

        //2.会员标签
        helper.setVisible(R.id.iv_vip, item.getIsvip() == 1);
    }
}

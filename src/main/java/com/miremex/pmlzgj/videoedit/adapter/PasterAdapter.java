/*
 * Binds a list of integer image references to paster cells and loads each one through
 * ImageLoadUtils, passing the welcome icon drawable id with every load.
 */
package com.miremex.pmlzgj.videoedit.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.utils.image.ImageLoadUtils;

import java.util.List;

public class PasterAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int[] imgList;
    public PasterAdapter(List<Integer> data) {
        super(R.layout.item_paster, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView iv = helper.getView(R.id.iv_pasteContainer);
        ImageLoadUtils.loadImage(getContext(), item, R.drawable.ic_welcome_icon, iv);
    }
}

/*
 * Binds a list of integer image references to paster cells, one image per row, and loads each
 * through ImageLoadUtils.
 */
package com.miremex.pmlzgj.videoedit.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.utils.image.ImageLoadUtils;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private String TAG = LabelAdapter.class.getSimpleName();
    private List<Integer> imgList;
    private Context context;
    public LabelAdapter(List<Integer> data) {
        super(R.layout.item_paster, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView iv = helper.getView(R.id.iv_pasteContainer);
        // The item is the image source, and the welcome icon drawable id goes to the loader with
        // it on every bind.
        ImageLoadUtils.loadImage(getContext(), item, R.drawable.ic_welcome_icon, iv);
    }
}

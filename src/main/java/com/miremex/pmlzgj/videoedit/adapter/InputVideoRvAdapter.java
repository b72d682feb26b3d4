/*
 * Binds video items to rows with a thumbnail loaded from the item's path, its name and a check
 * icon that follows the item's selected flag. Any non-empty payload takes the short path that
 * redraws only the check icon, and the base class handles every other case.
 */
package com.miremex.pmlzgj.videoedit.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.utils.image.ImageLoadUtils;
import com.miremex.pmlzgj.videoedit.bean.MyVideo;

import java.util.List;

public class InputVideoRvAdapter extends BaseQuickAdapter<MyVideo, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, MyVideo item) {

        //视频预览图
        ImageView ivThumb = helper.getView(R.id.iv_thumb);
        ImageLoadUtils.loadImage(getContext(), item.getPath(), ivThumb);

        //选中按钮
        ImageView ivCheckBtn = helper.getView(R.id.iv_checkBtn);

        //视频名
        helper.setText(R.id.tv_name, item.getName());

        // Selected items get the filled check icon and the rest get the plain one; the payload
        // path below makes the same choice, so the two must be changed together.
        int resId = item.isSelect()?R.drawable.ic_select_selected2:R.drawable.ic_select_normal;
        ivCheckBtn.setImageResource(resId);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyVideo item, List<?> payloads) {
        // A non-empty payload is read as a selection change, so the thumbnail is not reloaded and
        // the name is not reset.
        if (payloads.size()>0){
            ImageView ivCheckBtn = helper.getView(R.id.iv_checkBtn);
            int resId = item.isSelect()?R.drawable.ic_select_selected2:R.drawable.ic_select_normal;
            ivCheckBtn.setImageResource(resId);
        }else {
            super.convert(helper, item,payloads);
        }
    }

    public InputVideoRvAdapter(List<MyVideo> data) {
        super(R.layout.item_input_video, data);
    }
}

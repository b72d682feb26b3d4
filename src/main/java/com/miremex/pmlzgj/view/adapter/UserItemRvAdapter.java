/*
 * Binds OtherViewItemBean rows into item_self_detail as an icon, a title and one content text that
 * is shown only when non-empty.
 */
package com.miremex.pmlzgj.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.bean.OtherViewItemBean;
import com.miremex.pmlzgj.utils.CommonUtils;

import java.util.List;

/**
 * 单个item样式
 */
public class UserItemRvAdapter extends BaseQuickAdapter<OtherViewItemBean, BaseViewHolder> {
    public UserItemRvAdapter(List<OtherViewItemBean> data) {
        super(R.layout.item_self_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OtherViewItemBean bean) {
        ImageView img = holder.getView(R.id.iv_item_icon);
        // An image resource id of 0 means no icon, and the icon view is then set to GONE.
        img.setImageResource(bean.getImgResId());
        // －－ 图标的显示与隐藏
        img.setVisibility(bean.getImgResId() != 0 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_item_title, bean.getTitle());
        holder.setText(R.id.tv_item_content, bean.getContent());
        // The content is always written, then made visible only when CommonUtils finds it
        // non-empty. An empty content gets hidden instead.
        holder.setVisible(R.id.tv_item_content,!CommonUtils.isEmptyString(bean.getContent()));
    }
}

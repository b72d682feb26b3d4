/*
 * Binds OtherViewItemBean rows into item_self_other_item as an icon, a title and two optional
 * texts. The icon and each text are removed from the layout when their value is absent.
 */
package com.miremex.pmlzgj.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.bean.OtherViewItemBean;
import com.miremex.pmlzgj.utils.CommonUtils;

import java.util.List;

public class OtherItemRvAdapter extends BaseQuickAdapter<OtherViewItemBean, BaseViewHolder> {

    public OtherItemRvAdapter(List<OtherViewItemBean> data) {
        super(R.layout.item_self_other_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OtherViewItemBean bean) {
        ImageView img = holder.getView(R.id.iv_item_icon);
        // A resource id of 0 means the row has no icon. The icon is then set to GONE so it takes
        // no space.
        img.setImageResource(bean.getImgResId());
        // －－ 图标的显示与隐藏
        img.setVisibility(bean.getImgResId() != 0 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_item_title, bean.getTitle());
        TextView contentTv = holder.getView(R.id.tv_item_content);
        // GONE rather than INVISIBLE, so an empty content collapses the row. Visibility is set in
        // both branches because holders are recycled between rows.
        if (CommonUtils.isNotEmptyString(bean.getContent())) {
            contentTv.setText(bean.getContent());
            contentTv.setVisibility(View.VISIBLE);
        } else {
            contentTv.setVisibility(View.GONE);
        }
        TextView rightContentTv = holder.getView(R.id.tv_item_rightContent);
        // The right-hand text follows the same rule as the content text: shown only when
        // CommonUtils reports it non-empty, otherwise removed from the layout.
        if (CommonUtils.isNotEmptyString(bean.getRightContent())) {
            rightContentTv.setText(bean.getRightContent());
            rightContentTv.setVisibility(View.VISIBLE);
        } else {
            rightContentTv.setVisibility(View.GONE);
        }
    }
}

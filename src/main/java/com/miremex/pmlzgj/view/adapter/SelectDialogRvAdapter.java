/*
 * Draws each option of a select dialog as a check icon next to its text. Both views get the same
 * selected state from the bean.
 */
package com.miremex.pmlzgj.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.bean.SelectDialogItemBean;

import java.util.List;

/**
 * 选择弹窗的列表适配器
 */
public class SelectDialogRvAdapter extends BaseQuickAdapter<SelectDialogItemBean, BaseViewHolder> {
    public SelectDialogRvAdapter(List<SelectDialogItemBean> data) {
        super(R.layout.item_select_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectDialogItemBean bean) {
        ImageView checkBtn = holder.getView(R.id.iv_checkBtn);
        TextView contentTv = holder.getView(R.id.tv_content);

        // getSelect returns a Boolean wrapper, so null counts as not selected. The check icon and
        // the text always share one state.
        boolean isSelect = bean.getSelect() != null && bean.getSelect();
        checkBtn.setSelected(isSelect);
        contentTv.setSelected(isSelect);
        contentTv.setText(bean.getContent());
    }
}

/*
 * Binds settings rows with an icon, a title, left and right texts, and a trailing control. That
 * control is either an arrow group or a switch group, chosen by the bean's hideArrow flag. The
 * on/off look of the switch is drawn by setSwitchBtn, which both the full bind and the payload
 * bind call. So notifying an item change with any payload redraws just the switch without touching
 * the rest of the row.
 */
package com.miremex.pmlzgj.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.bean.RecordSetItemBean;
import com.miremex.pmlzgj.utils.CommonUtils;

import java.util.List;

public class RecordSetRvAdapter extends BaseQuickAdapter<RecordSetItemBean, BaseViewHolder> {
    public RecordSetRvAdapter(List<RecordSetItemBean> data) {
        super(R.layout.item_record_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordSetItemBean bean) {
        ImageView img = holder.getView(R.id.iv_item_icon);
        img.setImageResource(bean.getImgResId());
        // －－ 图标的显示与隐藏
        img.setVisibility(bean.getImgResId() != 0 ? View.VISIBLE : View.GONE);
        // －－ 标题，左右文本
        holder.setText(R.id.tv_item_title, bean.getTitle());
        holder.setText(R.id.tv_item_leftContent, bean.getLefContent());
        holder.setText(R.id.tv_item_rightContent, bean.getRightContent());
        // Both side texts are written first, then shown only when CommonUtils finds them
        // non-empty.
        holder.setVisible(R.id.tv_item_leftContent, !CommonUtils.isEmptyString(bean.getLefContent()));
        holder.setVisible(R.id.tv_item_rightContent, !CommonUtils.isEmptyString(bean.getRightContent()));
        // －－ 右侧类型
        Group arrowGroup = holder.getView(R.id.view_arrowGroup);
        Group switchGroup = holder.getView(R.id.view_switchGroup);

        // hideArrow is a Boolean wrapper, so null counts as false. For example, a bean with
        // hideArrow null shows the arrow group and hides the switch group.
        if (bean.getHideArrow() != null && bean.getHideArrow()){
            // 不显示箭头，显示开关
            arrowGroup.setVisibility(View.GONE);
            switchGroup.setVisibility(View.VISIBLE);
        } else {
            // 显示箭头，不显示开关
            arrowGroup.setVisibility(View.VISIBLE);
            switchGroup.setVisibility(View.GONE);
        }
        // 设置开关
        setSwitchBtn(holder, bean);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewholder, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload list takes the short path: it reloads the bean from getData() at
        // this position and refreshes only the switch icon and label. An empty list goes to the
        // full bind in super, which ends in convert.
        if (payloads.size() > 0) {
            RecordSetItemBean bean = getData().get(position);
            setSwitchBtn(viewholder, bean);
        } else {
            super.onBindViewHolder(viewholder, position, payloads);
        }
    }

    /**
     * 设置开关
     */
    private void setSwitchBtn(BaseViewHolder holder, RecordSetItemBean bean) {
        // 设置开关
        if (bean.getSwitchOpen() != null && bean.getSwitchOpen()){
            // switchOpen is also a wrapper, and null is drawn as off, with ic_check_normal and
            // "关".
            holder.setImageResource(R.id.iv_item_switch, R.drawable.ic_check_selected);
            holder.setText(R.id.tv_item_switchStatus, "开");
        }else {
            holder.setImageResource(R.id.iv_item_switch, R.drawable.ic_check_normal);
            holder.setText(R.id.tv_item_switchStatus, "关");
        }
    }
}

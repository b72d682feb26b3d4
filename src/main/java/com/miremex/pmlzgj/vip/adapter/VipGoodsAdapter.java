/*
 * Binds VIP plan beans to item_vip_set_meal cards, showing each plan's name, remark and both
 * payment prices. The selected plan is highlighted and enlarged, and recommended plans show a
 * label.
 */
package com.miremex.pmlzgj.vip.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.vip.bean.VipSetMealBean;

import java.util.List;

public class VipGoodsAdapter extends BaseQuickAdapter<VipSetMealBean, BaseViewHolder> {
    /**
     * Returns the index of the first selected plan, or 0 when no plan is selected or the list is
     * empty, so those cases look the same as selecting the first plan.
     */
    public int getSelectPos() {
        int selectPos = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()){
                selectPos = i;
                break;
            }
        }
        return selectPos;
    }


    public VipGoodsAdapter(List<VipSetMealBean> data) {
        super(R.layout.item_vip_set_meal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipSetMealBean item) {
        helper.setText(R.id.tv_vipTime, item.getName());//套餐时长
        helper.setText(R.id.tv_discountTip, item.getRemark());//套餐备注信息 如：首次5折
        // The selected state is pushed to each view so any selector drawables on them follow the
        // selection.
        helper.getView(R.id.tv_vipTime).setSelected(item.isSelect());
        helper.getView(R.id.tv_discountTip).setSelected(item.isSelect());

        TextView mTvTcZfbValue = helper.getView(R.id.tv_tcZfbValue);
        mTvTcZfbValue.setText(item.getPrice());//套餐值支付宝
        mTvTcZfbValue.setSelected(item.isSelect());


        TextView mTvTcWexinValue = helper.getView(R.id.tv_tcWxValue);
        mTvTcWexinValue.setText(item.getXwprice());//套餐值微信
        mTvTcWexinValue.setSelected(item.isSelect());

        helper.getView(R.id.cl_itemBg).setSelected(item.isSelect());

        helper.setVisible(R.id.tv_recommendLabel, item.isRecommend());
        // Both branches set the scale because a recycled item view keeps the scale of the plan it
        // showed before; a selected card grows to 110%.
        if (item.isSelect()) {
            helper.itemView.setScaleX(1.1f);
            helper.itemView.setScaleY(1.1f);
        } else {
            helper.itemView.setScaleX(1.0f);
            helper.itemView.setScaleY(1.0f);
        }
    }
}

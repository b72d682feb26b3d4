/*
 * Title strip: each TitleBean's name is shown in a row. The row at the current position, 0 at the
 * start, gets the main text color and a visible index marker, and the others get the secondary
 * color with the marker removed. setCurrentPosition rebinds the old and new rows so the highlight
 * moves, and the stored context resolves the colors.
 */
package com.miremex.pmlzgj.videoedit.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.videoedit.bean.TitleBean;

import java.util.List;

public class TitleAdapter extends BaseQuickAdapter<TitleBean, BaseViewHolder> {

    private int mCurrentPosition = 0;
    private Context mContext;

    public TitleAdapter(Context mContext, List<TitleBean> stickers) {
        super(R.layout.item_title, stickers);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleBean item) {
        helper.setText(R.id.tv_title, item.getName());
        if (helper.getAdapterPosition() == mCurrentPosition) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.text_main_111111));
            helper.getView(R.id.iv_index).setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.text_second_595959));
            // GONE rather than INVISIBLE means unselected rows leave no space for the marker.
            helper.getView(R.id.iv_index).setVisibility(View.GONE);
        }
    }

    public void setCurrentPosition(int position) {
        int oldPosition = mCurrentPosition;
        mCurrentPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(mCurrentPosition);
    }
}

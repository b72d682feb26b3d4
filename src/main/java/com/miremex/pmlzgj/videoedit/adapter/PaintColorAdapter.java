/*
 * Paint-color swatch list: each integer becomes a row's background color, and only the row at the
 * current position, 0 at the start, shows the selected mark. setCurrentPosition moves the mark by
 * rebinding the previous row and the new row.
 */
package com.miremex.pmlzgj.videoedit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;

import java.util.List;

public class PaintColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private int mCurrentPosition = 0;

    public PaintColorAdapter(List<Integer> colors) {
        super(R.layout.item_paint_color, colors);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.iv_color, item);
        // The check uses the row index, not the color, so duplicate colors in the list are marked
        // separately.
        if (helper.getAdapterPosition() == mCurrentPosition) {
            helper.setVisible(R.id.iv_selected, true);
        } else {
            helper.setVisible(R.id.iv_selected, false);
        }
    }

    public void setCurrentPosition(int position) {
        int oldPosition = mCurrentPosition;
        mCurrentPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(mCurrentPosition);
    }
}

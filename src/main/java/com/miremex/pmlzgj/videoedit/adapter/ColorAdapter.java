/*
 * Shows a list of color values as swatches and marks the row at one current position, starting at
 * 0, with a selected overlay; setCurrentPosition moves that mark by rebinding only the rows
 * involved.
 */
package com.miremex.pmlzgj.videoedit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;

import java.util.List;

public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int mCurrentPosition = 0;

    public ColorAdapter(List<Integer> colors) {
        super(R.layout.item_color, colors);
    }

    public void setCurrentPosition(int position) {
        int oldPosition = mCurrentPosition;
        mCurrentPosition = position;
        // The old row is rebound to hide its mark and the new row to show it; picking the same row
        // twice just rebinds it twice.
        notifyItemChanged(oldPosition);
        notifyItemChanged(mCurrentPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.iv_color, item);
        helper.setVisible(R.id.iv_selected, helper.getAdapterPosition() == mCurrentPosition);
    }
}

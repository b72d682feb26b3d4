/*
 * Lists music items with a name and a play or pause icon, and tracks one current row, where -1
 * means none. setmCurrentPosition records whether a different row was picked and rebinds the
 * affected rows. convert then picks that row's icon and toggles it each time the same row is
 * picked again.
 */
package com.miremex.pmlzgj.videoedit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.videoedit.bean.MusicBean;

import java.util.Collection;
import java.util.List;

public class MusicSelectAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    private int mCurrentPosition = -1;
    private boolean isSwitch = false;
    private boolean change = false;

    public MusicSelectAdapter(List<MusicBean> data) {
        super(R.layout.item_select_music, data);
    }

    @Override
    public void replaceData(Collection<? extends MusicBean> newData) {
        // The position is reset first, so an old index can't mark a row in the new list.
        mCurrentPosition = -1;
        super.replaceData(newData);
    }

    public int getmCurrentPosition() {
        return mCurrentPosition;
    }

    public void setmCurrentPosition(int currentPosition) {
        int oldPosition = mCurrentPosition;
        // isSwitch is true only when a different row becomes current; picking the same row leaves
        // it false, so convert toggles the icon.
        if(oldPosition!=currentPosition){
            isSwitch = true;
        }else {
            isSwitch = false;
        }
        this.mCurrentPosition = currentPosition;
        if (currentPosition==-1){
            notifyItemChanged(oldPosition);
        }else {
            notifyItemChanged(oldPosition);
            notifyItemChanged(mCurrentPosition);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {

        //歌曲名
        helper.setText(R.id.tv_name, item.getmName());

//无不显示播放按钮
        if(item.getmPath().equals("无")){
            helper.setVisible(R.id.iv_play, false);
        }else {
            helper.setVisible(R.id.iv_play, true);
        }

        if (helper.getAdapterPosition() != mCurrentPosition) {
            helper.setImageResource(R.id.iv_play, R.drawable.ic_play4);
        } else {
            if (isSwitch) {
                helper.setImageResource(R.id.iv_play, R.drawable.ic_float_pause_main);
                change = false;
            } else {
                // While the same row stays current, each rebind flips the icon through change. For
                // example, tapping row 2 shows pause, tapping it again shows play, and a third tap
                // shows pause again.
                if (!change) {
                    helper.setImageResource(R.id.iv_play, R.drawable.ic_play4);
                    change = true;
                } else {
                    helper.setImageResource(R.id.iv_play, R.drawable.ic_float_pause_main);
                    change = false;
                }

            }
        }

    }
}

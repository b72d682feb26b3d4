/*
 * Lists recorded videos with a cover image, name, creation time and file size. The cover falls
 * back to the launcher icon when there is no thumbnail. Full binds and payload binds write the
 * same fields, so a payload refresh gives the same row as a full rebind. A boolean show flag is
 * kept for callers through isShow and setShow.
 */
package com.miremex.pmlzgj.view.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.record.bean.MyFileInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VideoItemAdapter extends BaseQuickAdapter<MyFileInfo, BaseViewHolder> {

    private boolean isShow;
    public boolean isShow() {
        return isShow;
    }
    public void setShow(boolean b) {
        isShow = b;
    }

    public VideoItemAdapter(List<MyFileInfo> data) {
        super(R.layout.item_video_lin3, data);
    }

    /**
     * 毫秒时间戳转换为日期字符串
     */
    public String getVideoCreateTime(String createTime) {//传入的毫秒

        // createTime must be epoch milliseconds as decimal digits. Long.parseLong throws
        // NumberFormatException on null, empty or non-numeric text, and that exception would
        // escape convert.
        Date date = new Date(Long.parseLong(createTime));

        // The pattern uses 24-hour HH and formats in the default time zone. A new formatter is
        // built on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return sdf.format(date);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFileInfo item) {
        ImageView view = helper.getView(R.id.cover);
        Bitmap thumbnail = item.getThumbnail();
        // Both branches set an image, so a recycled holder never keeps the previous row's bitmap
        // when this item has no thumbnail.
        if (thumbnail != null) {
            view.setImageBitmap(thumbnail);
        } else {
            view.setImageResource(R.mipmap.ic_launcher);
        }
        helper.setText(R.id.video_list_item_tv_title, item.getName());
        // The item's date string goes through getVideoCreateTime, so every item must carry a
        // millisecond value here.
        helper.setText(R.id.video_list_item_tv_duration, getVideoCreateTime(item.getDates()) + "");
        helper.setText(R.id.video_list_item_tv_time, item.getFileSize());
        item.isChoose();

    }
    @Override
    protected void convert(BaseViewHolder holder, MyFileInfo item, List<?> payloads) {
        // A non-empty payload repeats the full field writes directly instead of calling super. An
        // empty payload falls back to the normal bind through super.
        if (payloads.size() > 0) {
            ImageView view = holder.getView(R.id.cover);
            Bitmap thumbnail = item.getThumbnail();
            if (thumbnail != null) {
                view.setImageBitmap(thumbnail);
            } else {
                view.setImageResource(R.mipmap.ic_launcher);
            }
            holder.setText(R.id.video_list_item_tv_title, item.getName());
            holder.setText(R.id.video_list_item_tv_duration, getVideoCreateTime(item.getDates()) + "");
            holder.setText(R.id.video_list_item_tv_time, item.getFileSize());
        } else {
            super.convert(holder, item, payloads);
        }
    }
}

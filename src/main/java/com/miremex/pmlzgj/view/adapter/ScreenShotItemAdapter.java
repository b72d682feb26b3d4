/*
 * Lists screenshot files with a thumbnail, a name and a time. A partial refresh with a payload
 * rewrites only the name.
 */
package com.miremex.pmlzgj.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.record.bean.MyFileInfo;
import com.miremex.pmlzgj.utils.image.ImageLoadUtils;

import java.util.List;

public class ScreenShotItemAdapter extends BaseQuickAdapter<MyFileInfo, BaseViewHolder> {
    public ScreenShotItemAdapter(List<MyFileInfo> data) {
        super(R.layout.item_screen_shot3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFileInfo item) {
        ImageView view = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_name, item.getName());
        // Appending "" turns the time value into a String for setText. It is shown as-is, without
        // date formatting.
        helper.setText(R.id.tv_date, item.getTime() + "");
        // The image is loaded through ImageLoadUtils, using the adapter's context and the item's
        // path.
        ImageLoadUtils.loadImage(getContext(), item.getPath(),view);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyFileInfo item, List<?> payloads) {
        // A non-empty payload writes only the name, so a name change shows up without reloading
        // the image. Without a payload, super does the full bind.
        if (payloads.size() > 0) {
            holder.setText(R.id.tv_name, item.getName());
        } else {
            super.convert(holder, item, payloads);
        }
    }
}

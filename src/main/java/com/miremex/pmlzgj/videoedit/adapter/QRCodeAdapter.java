/*
 * Shows QR-code stickers along with an add cell. Each bind builds a fresh rounded background with
 * a transparent fill. Add cells get a white 1dp border and the visible add button. QR cells get a
 * transparent border and an image decoded from the sticker's bytes.
 */
package com.miremex.pmlzgj.videoedit.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.videoedit.bean.Sticker;

import java.util.List;

public class QRCodeAdapter extends BaseQuickAdapter<Sticker, BaseViewHolder> {
    public QRCodeAdapter(List<Sticker> data) {
        super(R.layout.item_paster1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Sticker item) {
        helper.setVisible(R.id.iv_addBtn, item.isAdd());
        //获取二维码
        ImageView ivQrCode = helper.getView(R.id.iv_pasteView);
        //为二维码添加边框和背景
        GradientDrawable drawable = new GradientDrawable();
        // Radius and stroke widths are given in dp and passed through MyUiUtils.dip2px before they
        // reach the drawable.
        drawable.setCornerRadius(MyUiUtils.dip2px(5));
        drawable.setColor(Color.TRANSPARENT);

        //添加二维码按钮
        if (item.isAdd()) {
            // The same drawable is built on every bind, so a recycled cell never keeps the border
            // from its earlier item.
            drawable.setStroke(MyUiUtils.dip2px(1), Color.WHITE);
            ivQrCode.setBackground(drawable);
        } else {
            drawable.setStroke(MyUiUtils.dip2px(1), Color.TRANSPARENT);
            ivQrCode.setBackground(drawable);
            ivQrCode.setImageDrawable(drawable);
            //二维码
            byte[] bytes = item.getPicData();
            // Empty byte data shows the welcome icon instead of being decoded into a bitmap.
            if (bytes.length <= 0) {
                ivQrCode.setImageResource(R.drawable.ic_welcome_icon);
            } else {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                ivQrCode.setImageBitmap(bitmap);
            }
        }
    }
}

package com.miremex.pmlzgj.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;

import java.util.List;

/**
 * Pages of zoomable images, one per ImageBean path (a url or a local file); a tap on a page is
 * reported through the listener.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<ImageBean> datas;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick();
    }

    public ImagePagerAdapter(Context context, List<ImageBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getSize() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public int getCount() {
        return getSize();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        photoView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick();
            }
        });
        Glide.with(context).load(datas.get(position).getPath()).into(photoView);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

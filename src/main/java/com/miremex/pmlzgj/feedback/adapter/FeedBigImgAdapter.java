/*
 * Supplies a ViewPager with one zoomable PhotoView per ImageBean for full-screen browsing of
 * feedback images. instantiateItem builds each page fresh, loads it through Glide, adds it to the
 * container and returns the view itself as the page key. isViewFromObject compares that key by
 * identity, and destroyItem removes it. The click listener is read only when a page is built, so
 * it must be set before pages are created to reach them.
 */
package com.miremex.pmlzgj.feedback.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.List;

public class FeedBigImgAdapter extends PagerAdapter {
    private List<ImageBean> datas;
    private Context context;
    private OnItemClickListener listener;
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick();//点击图片监听
    }
    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page rather than keep pages built
        // for an earlier list.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        if (listener != null) {
            photoView.setOnClickListener(v -> {
                listener.onItemClick();
            });
        }
        String path = datas.get(position).getPath();
        if (Utils.isNotEmpty(path)) {
            if (path.contains("oss")) {
                Glide.with(context).load(path).into(photoView);
            } else {
                String baseUrl = SpUtils.getInstance().getString("common_url", "http://server.example/app/");
                baseUrl = baseUrl.replace("app/", "");

                Glide.with(context).load(baseUrl + path).into(photoView);
            }
        }
        container.addView(photoView);
        return photoView;
    }
    public int getSize(){
        return datas != null ? datas.size() : 0;
    }

    public FeedBigImgAdapter(Context context, List<ImageBean> datas) {
        this.context = context;
        this.datas = datas;
    }
}

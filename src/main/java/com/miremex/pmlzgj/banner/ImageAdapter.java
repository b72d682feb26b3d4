/*
 * Banner adapter whose items are drawable resource ids: each page inflates item_banner and shows
 * one id in its image view.
 */
package com.miremex.pmlzgj.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youth.banner.adapter.BannerAdapter;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.adset.DislikeDialog;

import java.util.List;

public class ImageAdapter extends BannerAdapter<Integer, ImageHolder> {

    private Context mContext;

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        DislikeDialog.getMethodString();
        // Inflated against the parent but not attached, because the banner's RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindView(ImageHolder holder, Integer data, int position, int size) {
        // data must be a drawable resource id; position and size are not used.
        holder.imageView.setImageResource(data);
    }

    public ImageAdapter(Context context, List<Integer> mDatas) {
        super(mDatas);
        this.mContext = context;
    }


}

package com.miremex.pmlzgj.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miremex.pmlzgj.databinding.ItemGtSuggestImageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈页选择图片的网格：已选的图片（可删除、点击替换）加上末尾的添加格，满 maxNum 张后不再显示添加格
 */
public class FeedImgAddAdapter extends RecyclerView.Adapter<FeedImgAddAdapter.ImgHolder> {
    private static final int TYPE_IMG = 1;
    private static final int TYPE_ADD = 2;

    private final Context mContext;
    private final int mMaxNum;
    private final List<String> mDatas = new ArrayList<>();
    private final OnItemClickListener mListener;

    public interface OnItemClickListener {
        /**
         * 点击已选的图片
         */
        void OnItemClick(int position);

        /**
         * 点击添加格，nNumber 为还能添加的张数
         */
        void OnAddItemClick(int nNumber);
    }

    public FeedImgAddAdapter(Context context, int maxNum, List<String> datas, OnItemClickListener listener) {
        mContext = context;
        mMaxNum = maxNum;
        mListener = listener;
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    /**
     * 追加图片，超出上限的部分丢弃
     */
    public void AddDatas(List<String> datas) {
        if (datas == null) {
            return;
        }
        for (String path : datas) {
            if (mDatas.size() >= mMaxNum) {
                break;
            }
            if (path != null) {
                mDatas.add(path);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 替换 position 处的图片
     */
    public void repeleceData(String path, int position) {
        if (path == null || position < 0 || position >= mDatas.size()) {
            return;
        }
        mDatas.set(position, path);
        notifyItemChanged(position);
    }

    public List<String> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mDatas.size() ? TYPE_IMG : TYPE_ADD;
    }

    @Override
    public int getItemCount() {
        // 未选满时多出一个添加格
        return mDatas.size() < mMaxNum ? mDatas.size() + 1 : mDatas.size();
    }

    @NonNull
    @Override
    public ImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGtSuggestImageBinding binding = ItemGtSuggestImageBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ImgHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImgHolder holder, int position) {
        ItemGtSuggestImageBinding binding = holder.binding;
        if (getItemViewType(position) == TYPE_ADD) {
            binding.ivDel.setVisibility(View.GONE);
            Glide.with(mContext).clear(binding.ivPic);
            binding.ivPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            binding.ivPic.setImageResource(android.R.drawable.ic_menu_add);
            binding.ivPic.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnAddItemClick(mMaxNum - mDatas.size());
                }
            });
        } else {
            binding.ivDel.setVisibility(View.VISIBLE);
            binding.ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(mDatas.get(position)).into(binding.ivPic);
            binding.ivPic.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.OnItemClick(pos);
                }
            });
            binding.ivDel.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && pos < mDatas.size()) {
                    mDatas.remove(pos);
                    notifyDataSetChanged();
                }
            });
        }
    }

    static class ImgHolder extends RecyclerView.ViewHolder {
        final ItemGtSuggestImageBinding binding;

        ImgHolder(ItemGtSuggestImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

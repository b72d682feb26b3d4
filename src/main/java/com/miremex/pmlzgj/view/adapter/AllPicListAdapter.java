/*
 * Binds image files into list cells, loading each through Glide with rounded corners and
 * forwarding taps to the owning PicFragment. The constructor hands the same List reference to the
 * superclass and keeps it in fileInfos. Click and delete listeners look up the tapped file in that
 * list, so the fragment's clickItem and deleteItem receive indexes into the list it supplied.
 * Alternating adapter positions draw the picture into one of two ImageViews and hide the other.
 */
package com.miremex.pmlzgj.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.utils.image.glide.GlideRoundTransform;
import com.miremex.pmlzgj.view.adapter.holder.MyBaseViewHolder;
import com.miremex.pmlzgj.view.fragment.PicFragment;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class AllPicListAdapter extends BaseQuickAdapter<File, MyBaseViewHolder> {


    private static final DateFormat DAY_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault());
    /**
     * The same list object passed to super, searched by the listeners when a tap happens.
     */
    List<File> fileInfos;
    public PicFragment mPicFragment;
    private Context mContext;

    public AllPicListAdapter(Context context, int layoutResId, List<File> fileInfos, PicFragment mPicFragment) {
        super(layoutResId, fileInfos);
        mContext = context;
        this.mPicFragment = mPicFragment;
        this.fileInfos = fileInfos;
    }

    @Override
    protected void convert(final MyBaseViewHolder viewHolder, final File item) {
        ImageView iv = viewHolder.itemView.findViewById(R.id.image_view);
        ImageView iv1 = viewHolder.itemView.findViewById(R.id.image_view01);
        ImageView delete_btn = viewHolder.itemView.findViewById(R.id.delete_btn);
        CardView image_parent = viewHolder.itemView.findViewById(R.id.image_parent);

        image_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at tap time, not captured at bind time, so it follows the
                // file's current place in the list. indexOf gives -1 if the file is no longer
                // present and the first match if the same File appears twice.
                mPicFragment.clickItem(fileInfos.indexOf(item));
            }
        });
        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPicFragment.deleteItem(fileInfos.indexOf(item));
            }
        });
        // Parity picks the target view: positions 0, 2, 4 load into image_view and 1, 3, 5 into
        // image_view01. Both visibilities are set on every bind because a recycled holder may
        // still show the other view.
        int position = viewHolder.getAdapterPosition();
        if (position % 2 == 0) {
            iv.setVisibility(View.VISIBLE);
            iv1.setVisibility(View.GONE);
            Glide.with(mContext).load(Uri.parse("file://" + item.getAbsolutePath()))
                    .transform(new GlideRoundTransform(20)).centerCrop().into(iv);

        } else {
            iv.setVisibility(View.GONE);
            iv1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(Uri.parse("file://" + item.getAbsolutePath()))
                    .transform(new GlideRoundTransform(20)).centerCrop().into(iv1);

        }

    }
}

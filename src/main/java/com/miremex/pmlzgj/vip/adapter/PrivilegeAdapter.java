/*
 * Feeds a list of Privilege entries into an AdapterView. Each entry gets one item_privlege row,
 * and the row's icon, title and content are filled from the entry's resource id and texts.
 */
package com.miremex.pmlzgj.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.vip.bean.Privilege;

import java.util.List;

public class PrivilegeAdapter extends BaseAdapter {
    private List<Privilege> list;
    private Context context;

    public PrivilegeAdapter(List<Privilege> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than failing.
        return null == list ? 0 : list.size();

    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so they do not stay fixed when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HolderView holderView = null;
        // New rows are inflated and their child lookups cached once; recycled rows reuse the
        // HolderView stored in their tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_privlege, null);
            holderView = new HolderView(view);
            view.setTag(holderView);
        } else {
            holderView = (HolderView) view.getTag();
        }
        // getpImgId must be a drawable resource id, because it goes straight to setImageResource.
        holderView.mImg.setImageResource(list.get(i).getpImgId());
        holderView.mTitle.setText(list.get(i).getpName());
        holderView.mContent.setText(list.get(i).getpContent());
        return view;
    }


    /**
     * Caches the three child views so each bind avoids repeated findViewById calls.
     */
    class HolderView {
        TextView mTitle;
        TextView mContent;
        ImageView mImg;


        HolderView(View view) {
            mImg = view.findViewById(R.id.privlege_img);
            mTitle = view.findViewById(R.id.privlege_title);
            mContent = view.findViewById(R.id.privlege_content);
        }
    }

}

/*
 * View holder for one banner page that looks up the iv_content image view once, so binding only
 * has to set its image.
 */
package com.miremex.pmlzgj.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.adset.DislikeDialog;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        DislikeDialog.getMethodString();
        this.imageView = view.findViewById(R.id.iv_content);
    }

}

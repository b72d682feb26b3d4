package com.miremex.pmlzgj.utils.image.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.miremex.pmlzgj.utils.image.ImageLoaderStrategy;

import android.graphics.drawable.Drawable;

/**
 * ImageLoader backed by Glide.
 */
public class GlideLoader implements ImageLoaderStrategy.ImageLoader {

    @Override
    public void loadImage(Context context, Object source, int placeholder, ImageView imageView) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(source);
        if (placeholder != 0) {
            builder = builder.apply(new RequestOptions().placeholder(placeholder).error(placeholder));
        }
        builder.into(imageView);
    }

    @Override
    public void loadCircleImage(Context context, Object source, int placeholder, ImageView imageView) {
        RequestOptions options = RequestOptions.circleCropTransform();
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(source).apply(options).into(imageView);
    }
}

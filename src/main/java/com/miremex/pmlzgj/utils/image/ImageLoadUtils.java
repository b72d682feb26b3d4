package com.miremex.pmlzgj.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.miremex.pmlzgj.utils.image.glide.GlideLoader;

/**
 * Loads images (urls, file paths, gifs) into ImageViews through the loader set in
 * ImageLoaderStrategy.
 */
public class ImageLoadUtils {
    private ImageLoadUtils() {
    }

    private static ImageLoaderStrategy.ImageLoader loader() {
        ImageLoaderStrategy strategy = ImageLoaderStrategy.getInstance();
        // Before MyApplication has set one, Glide is used.
        if (strategy.getImageLoader() == null) {
            strategy.setImageLoader(new GlideLoader());
        }
        return strategy.getImageLoader();
    }

    public static void loadImage(Context context, Object source, ImageView imageView) {
        loader().loadImage(context, source, 0, imageView);
    }

    /**
     * placeholder shows while loading and when the load fails.
     */
    public static void loadImage(Context context, Object source, int placeholder, ImageView imageView) {
        loader().loadImage(context, source, placeholder, imageView);
    }

    /**
     * Loads the url cropped to a circle, as for user avatars.
     */
    public static void loadCircleImageWithUrl(Context context, String url, int placeholder, ImageView imageView) {
        loader().loadCircleImage(context, url, placeholder, imageView);
    }
}

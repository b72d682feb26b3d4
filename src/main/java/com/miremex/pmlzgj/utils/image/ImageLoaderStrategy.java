package com.miremex.pmlzgj.utils.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * Holds the image loader the app uses (set once in MyApplication), so pages do not depend on the
 * loading library.
 */
public class ImageLoaderStrategy {
    private static volatile ImageLoaderStrategy instance;
    private ImageLoader mImageLoader;

    /**
     * What an image loader has to do.
     */
    public interface ImageLoader {
        void loadImage(Context context, Object source, int placeholder, ImageView imageView);

        void loadCircleImage(Context context, Object source, int placeholder, ImageView imageView);
    }

    private ImageLoaderStrategy() {
    }

    public static ImageLoaderStrategy getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderStrategy.class) {
                if (instance == null) {
                    instance = new ImageLoaderStrategy();
                }
            }
        }
        return instance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.mImageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}

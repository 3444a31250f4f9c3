package com.lorretra.xysdk.tools;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载（Universal Image Loader），全局只初始化一次
 */
public class ImageLoaderManager {
    private static ImageLoaderManager instance;
    private final ImageLoader mLoader;
    private final DisplayImageOptions options;

    private ImageLoaderManager(Context context) {
        mLoader = ImageLoader.getInstance();
        if (!mLoader.isInited()) {
            mLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public static synchronized ImageLoaderManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderManager(context);
        }
        return instance;
    }

    public void displayImage(ImageView imageView, String url) {
        mLoader.displayImage(url, imageView, options);
    }

    public ImageLoader getLoader() {
        return mLoader;
    }
}

package com.ixlarex.superzan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        loadImage(context, path, (ImageView) imageView);
    }

    /**
     * Exceptions from the image load are printed and swallowed, so a bad banner path does not
     * propagate into the banner.
     */
    public void loadImage(Context context, Object path, ImageView imageView) {
        try {
            unnamed.ImageLoader.load(context, path, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

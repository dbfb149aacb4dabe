package com.renvotor.lazybearuser.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvotor.lazybearuser.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banners' pictures; one that can't be loaded shows the default logo.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path + "").error(R.mipmap.default_logo).centerCrop().into(imageView);
    }
}

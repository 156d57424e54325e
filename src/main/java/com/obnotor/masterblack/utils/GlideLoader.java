package com.obnotor.masterblack.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.levey.bannerlib.impl.RxBannerLoaderInterface;

/**
 * Loads each banner image (a URL) into its page with Glide.
 */
public class GlideLoader implements RxBannerLoaderInterface {

    @Override
    public void show(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}

/*
 * Loads remote images into ImageViews through Glide, each static method fixing a placeholder, an
 * error image, full disk caching and a display treatment for one kind of picture. The two general
 * methods decode to bitmaps and fade in. One crops the image to fill the view, and the other
 * leaves scaling to the view's own settings. Avatars get a circular transform and home-page
 * banners a rounded transform, both with a cross-fade, and no method shares state with another.
 */
package com.ixtalix.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtalix.R;
import com.ixtalix.common.component.GlideCircleTransform;
import com.ixtalix.common.component.GlideRoundTransform;

/**
 * Glide 扩展类
 */

public class GlideHelper {
    public static void showImage(final Context context, String url, ImageView img) {
        // The same drawable is both placeholder and error image, so the default picture is still
        // showing if the load fails.
        Glide.with(context).load(url).asBitmap().centerCrop().placeholder(R.mipmap.icon_default_small)
                .error(R.mipmap.icon_default_small).animate(android.R.anim.fade_in)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
    }

    public static void showImageNoCenter(final Context context, String url, ImageView img) {
        // Identical to showImage except that centerCrop is omitted.
        Glide.with(context).load(url).asBitmap().placeholder(R.mipmap.icon_default_small)
                .error(R.mipmap.icon_default_small).animate(android.R.anim.fade_in)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
    }

    public static void showAvatar(Context context, String url, ImageView img) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.icon_header)
                .error(R.mipmap.icon_header)
                .transform(new GlideCircleTransform(context))
                .crossFade()
                .into(img);
    }

    public static void showHomeAds(Context context, String url, ImageView img) {
        // The rounded transform is built with 0 as its second argument; what that value does is
        // decided inside GlideRoundTransform.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.icon_default_cover)
                .error(R.mipmap.icon_default_cover)
                .transform(new GlideRoundTransform(context, 0))
                .crossFade()
                .into(img);
    }
}

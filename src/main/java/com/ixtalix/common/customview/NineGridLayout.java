/*
 * Concrete nine-grid that loads pictures with Glide and opens a picture viewer activity on tap.
 * Grid cells load through a shared helper. A lone picture is loaded as a bitmap, and once it
 * arrives it is resized by its aspect ratio and this view's height is set to match.
 */
package com.ixtalix.common.customview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixtalix.R;
import com.ixtalix.common.util.GlideHelper;
import com.ixtalix.module.construction.model.TrendBean;
import com.ixtalix.module.construction.view.activity.ShowPicActivity;

import java.util.ArrayList;
import java.util.List;

public class NineGridLayout extends NineGrid {

    /**
     * Height-to-width ratio above which an image is treated as very tall.
     */
    protected static final int MAX_W_H_RATIO = 3;

    public NineGridLayout(Context context) {
        super(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        GlideHelper.showImage(mContext, url, imageView);
    }

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, String url, final int totalWidth) {
        // Loading is asynchronous, so sizing happens only in onResourceReady, after this method
        // has already returned.
        Glide.with(mContext)
                .load(url)
                .asBitmap()
                .placeholder(R.mipmap.icon_default_small)
                .error(R.mipmap.icon_default_small)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Log.i("llj", "arg0.getWidth()+arg0.getHeight()" + resource.getWidth() + resource.getHeight());
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        int newWidth;
                        int newHeight;
                        // Examples with totalWidth 600: a 100x400 image (400 > 300) becomes
                        // 300x500, a 400x300 image becomes 400x266, and a 300x450 image becomes
                        // 300 wide and 300 * 450 / 300 = 450 high, with the multiplication done
                        // before the division.
                        if (height > width * MAX_W_H_RATIO) {
                            newWidth = totalWidth / 2;
                            newHeight = newWidth * 5 / 3;
                        } else if (height < width) {
                            newWidth = totalWidth * 2 / 3;
                            newHeight = newWidth * 2 / 3;
                        } else {
                            newWidth = totalWidth / 2;
                            newHeight = newWidth * height / width;
                        }

                        setOneImageLayoutParams(imageView, newWidth, newHeight);

                        // False lets Glide still put the bitmap into the image view.
                        return false;
                    }
                })
                .into(imageView);

        // Always false, so NineGrid adds the view directly and the size is set later in the
        // callback.
        return false;
    }

    @Override
    protected void onClickImage(int index, String url, List<TrendBean.PicturesBean> urlList) {
        // Copied into an ArrayList because putSerializable needs a Serializable list type.
        ArrayList<TrendBean.PicturesBean> list = new ArrayList<>();
        list.addAll(urlList);

        Intent intent = new Intent(mContext, ShowPicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("total", list.size());
        // The position is one-based; e.g. tapping the first picture sends 1.
        bundle.putInt("currentPos", index + 1);
        bundle.putSerializable("datas", list);

        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}

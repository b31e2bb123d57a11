/*
 * Pages through ad banners in a ViewPager, one image per AdBean, and each page opens
 * AdDetailActivity when tapped. instantiateItem inflates item_view_ad, loads the image with Glide,
 * adds the page to the container and returns the view as its key. destroyItem removes that same
 * view, and isViewFromObject matches by identity. MyItemListener reads the ad's ref and caption
 * from mList at click time.
 */
package com.ixtalix.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtalix.R;
import com.ixtalix.module.home.model.AdBean;
import com.ixtalix.module.home.view.activity.AdDetailActivity;

import java.util.ArrayList;

/**
 * 横向滑动广告适配器
 **/
public class SlideBannerAdapter extends PagerAdapter {

    private Context context;
    /**
     * The list is used as given, so getCount reflects its size whenever ViewPager asks.
     */
    private ArrayList<AdBean> mList;
    private LayoutInflater inflater;


    public SlideBannerAdapter(LayoutInflater inflater, Context context, ArrayList<AdBean> mList) {
        super();
        this.inflater = inflater;
        this.context = context;
        this.mList = mList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned, so it can be removed directly.
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
//        这里获取资源文件中没有什么特别的，只是加载xml需要使用到inflater。
        View view = inflater.inflate(R.layout.item_view_ad, container, false);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_ad);
//        但是，记得很关键的一句：container.addView(view)
        AdBean adBean = mList.get(position);
//        传递position是为了当具体的item被点击时，响应点击事件知道当前被点击是哪个Item。
        iv.setOnClickListener(new MyItemListener(context, position % mList.size()));
        // Glide loads the image asynchronously and shows the default cover while it loads and if
        // it fails. DiskCacheStrategy.ALL caches both the source and the resized result.
        Glide.with(context)
                .load(adBean.getImage())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.icon_default_cover)
                .error(R.mipmap.icon_default_cover)
                .crossFade()
                .into(iv);
        try {
            // The page is added only when it has no parent, because adding a view that already has
            // one throws. Any exception here is just logged, and the view is still returned.
            if (view.getParent() == null) {
                container.addView(view);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // ViewPager hands this view back to destroyItem and isViewFromObject as the page's key.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * An inner class, so onClick can read the adapter's mList when the tap happens, using the
     * stored index.
     */
    private class MyItemListener implements View.OnClickListener {
        private Context context;
        private int position;

        public MyItemListener(Context context, int position) {
            this.context = context;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // A null or empty ref becomes "", so url is never null. For example, a null ref yields
            // "".
            String url = mList.get(position).getRef() != null && !mList.get(position).getRef().equals("") ? mList.get(position).getRef() : "";

            Intent intent = new Intent();
            // A ref of exactly "999" is replaced by a fixed web link, and any other value is
            // passed through unchanged.
            intent.putExtra("url", url.equals("999") ? "http://m.home-deco.example/999-app.html" : url);
            // The caption 首页头图 is sent as an empty title, and every other caption is sent as is.
            // getCaption must not return null.
            if (mList.get(position).getCaption().equals("首页头图"))
                intent.putExtra("title", "");
            else
                intent.putExtra("title", mList.get(position).getCaption());
            // An explicit class target, so the intent always starts AdDetailActivity from the
            // stored context.
            intent.setClass(context, AdDetailActivity.class);
            context.startActivity(intent);
        }
    }
}

/*
 * Binds each ad in the list to an item_view_activity row: the image goes through
 * GlideHelper.showHomeAds, and a tap opens AdDetailActivity with the ad's ref as url and its
 * caption as title. The context and data live in the BaseAdapter fields set by the constructor.
 */
package com.ixtalix.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtalix.R;
import com.ixtalix.adapter.BaseAdapter;
import com.ixtalix.common.util.GlideHelper;
import com.ixtalix.module.home.model.AdBean;
import com.ixtalix.module.home.view.activity.AdDetailActivity;

import java.util.ArrayList;

/**
 * 首页活动：每张图打开其广告页
 */
public class ActivitiesAdapter extends BaseAdapter<AdBean> {
    private LayoutInflater inflater;

    public ActivitiesAdapter(Context context, ArrayList<AdBean> list) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        setDataList(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener made below keeps the ad of this bind; each reuse of the row
        // sets a new listener in place of the old one.
        final AdBean data = mDataList.get(position);
        ImageView iv_ad = (ImageView) holder.itemView.findViewById(R.id.iv_ad);
        GlideHelper.showHomeAds(mContext, data.getImage(), iv_ad);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AdDetailActivity.class);
                intent.putExtra("url", data.getRef());
                intent.putExtra("title", data.getCaption());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_view_activity, parent, false)) {
        };
    }
}

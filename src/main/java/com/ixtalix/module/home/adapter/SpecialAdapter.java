/*
 * Binds each topic in the list to an item_view_special row, with its icon shown through
 * GlideHelper.showImage and its title as text. A tap opens ArticleDetailActivity with the topic's
 * page as url and its title as title. The context and data live in the BaseAdapter fields set by
 * the constructor.
 */
package com.ixtalix.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalix.R;
import com.ixtalix.adapter.BaseAdapter;
import com.ixtalix.common.util.GlideHelper;
import com.ixtalix.module.discovery.view.activity.ArticleDetailActivity;
import com.ixtalix.module.home.model.SpecialBean;

import java.util.ArrayList;

/**
 * 精彩专题：图标与标题，点击打开专题页
 */
public class SpecialAdapter extends BaseAdapter<SpecialBean> {
    private LayoutInflater inflater;

    public SpecialAdapter(Context context, ArrayList<SpecialBean> list) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        setDataList(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener made below keeps the topic of this bind; each reuse of the
        // row sets a new listener in place of the old one.
        final SpecialBean data = mDataList.get(position);
        GlideHelper.showImage(mContext, data.getIcon(), (ImageView) holder.itemView.findViewById(R.id.iv_icon));
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(data.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                intent.putExtra("url", data.getPage());
                intent.putExtra("title", data.getTitle());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_view_special, parent, false)) {
        };
    }
}

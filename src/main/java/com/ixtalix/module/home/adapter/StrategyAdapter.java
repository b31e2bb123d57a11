/*
 * Shows article items, each as a cover image and title, in a RecyclerView and opens the article
 * page on a tap. The constructor hands the list to the BaseAdapter's mDataList. onCreateViewHolder
 * inflates a bare row, and onBindViewHolder fills that row from mDataList by position and wires
 * its click.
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
import com.ixtalix.module.discovery.model.ArticleBean;
import com.ixtalix.module.discovery.view.activity.ArticleDetailActivity;

import java.util.ArrayList;

/**
 * 装修攻略：封面与标题，点击打开文章页
 */
public class StrategyAdapter extends BaseAdapter<ArticleBean> {
    private LayoutInflater inflater;

    public StrategyAdapter(Context context, ArrayList<ArticleBean> list) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        setDataList(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ArticleBean data = mDataList.get(position);
        // The anonymous holder keeps no view fields, so both views are looked up again on every
        // bind.
        GlideHelper.showImage(mContext, data.getCover(), (ImageView) holder.itemView.findViewById(R.id.iv_cover));
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(data.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                // The article page gets the item's page value under "url" and its title under
                // "title".
                intent.putExtra("url", data.getPage());
                intent.putExtra("title", data.getTitle());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; false leaves
        // the row unattached so RecyclerView can add it itself.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_view_strategy, parent, false)) {
        };
    }
}

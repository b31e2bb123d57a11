/*
 * Binds each case in the list to an item_view_cases row, showing its cover through
 * GlideHelper.showImage, its caption as title and its style as type. A tap opens
 * ArticleDetailActivity with the page url and the caption as title. The context and data live in
 * the BaseAdapter fields set by the constructor.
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
import com.ixtalix.module.discovery.model.CaseBean;
import com.ixtalix.module.discovery.view.activity.ArticleDetailActivity;

import java.util.ArrayList;

/**
 * 案例：封面、标题与风格，点击打开案例页
 */
public class CasesAdapter extends BaseAdapter<CaseBean> {
    private LayoutInflater inflater;

    public CasesAdapter(Context context, ArrayList<CaseBean> list) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        setDataList(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener made below keeps the case of this bind; each reuse of the
        // row sets a new listener in place of the old one.
        final CaseBean data = mDataList.get(position);
        GlideHelper.showImage(mContext, data.getCover_url(), (ImageView) holder.itemView.findViewById(R.id.iv_case));
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(data.getCaption());
        ((TextView) holder.itemView.findViewById(R.id.tv_type)).setText(data.getStyle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                intent.putExtra("url", data.getPage_url());
                intent.putExtra("title", data.getCaption());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row, and the child views are looked up on each bind.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_view_cases, parent, false)) {
        };
    }
}

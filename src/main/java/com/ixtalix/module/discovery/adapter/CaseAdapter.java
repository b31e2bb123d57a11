/*
 * Binds a list of CaseBean to rows showing a cover, caption and style. A tap opens the same
 * ArticleDetailActivity that articles use, passing the case's page URL as "url" and its caption as
 * "title". Like ArticleAdapter, it holds the caller's list itself and reports its size as the item
 * count.
 */
package com.ixtalix.module.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtalix.R;
import com.ixtalix.module.discovery.model.CaseBean;
import com.ixtalix.module.discovery.view.activity.ArticleDetailActivity;

import java.util.ArrayList;

public class CaseAdapter extends RecyclerView.Adapter<CaseAdapter.ViewHolder> {

    private Context context;
    private ArrayList<CaseBean> data;
    private LayoutInflater inflater;
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_case) ImageView iv_case;
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_type) TextView tv_type;
        @BindView(R.id.rl_item) RelativeLayout rl_item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public CaseAdapter(Context context, ArrayList<CaseBean> list) {
        this.context     = context;
        this.data        = list;
        this.inflater    = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The cover is decoded as a bitmap, center-cropped and faded in. The default cover shows
        // while it loads and if it fails. With DiskCacheStrategy.ALL, both the source and the
        // transformed image are cached on disk.
        Glide.with(context)
                .load(data.get(position).getCover_url())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.icon_default_cover)
                .error(R.mipmap.icon_default_cover)
                .animate(android.R.anim.fade_in)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.iv_case);
        viewHolder.tv_title.setText(data.get(position).getCaption());
        viewHolder.tv_type.setText(data.get(position).getStyle());
        // The click listener is replaced on each bind and reads the entry at the captured position
        // when tapped.
        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url",data.get(position).getPage_url());
                intent.putExtra("title",data.get(position).getCaption());
                intent.setClass(context, ArticleDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_view_case, parent, false);
        return new ViewHolder(view);
    }
}

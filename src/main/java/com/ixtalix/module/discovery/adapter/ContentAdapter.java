/*
 * Shows ArticleBean rows with the same layout and tap behaviour as ArticleAdapter, but builds on
 * the project's BaseAdapter. The context and data list are kept in that base class's mContext and
 * mDataList fields, set here through setDataList. The cover uses an inline Glide request with a
 * default image.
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
import com.ixtalix.adapter.BaseAdapter;
import com.ixtalix.common.util.DateUtils;
import com.ixtalix.module.discovery.model.ArticleBean;
import com.ixtalix.module.discovery.view.activity.ArticleDetailActivity;

import java.util.ArrayList;

public class ContentAdapter extends BaseAdapter<ArticleBean> {

    private LayoutInflater inflater;
    public ContentAdapter(Context mContext,ArrayList<ArticleBean> list){
        this.inflater   = LayoutInflater.from(mContext);
        this.mContext   = mContext;
        setDataList(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read once and captured as final, so the click listener opens the article
        // that was bound, not whatever is at that position at tap time.
        final ArticleBean item = mDataList.get(position);
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        ViewHolder h = (ViewHolder)holder;
        // The cover is loaded as a center-cropped bitmap with a fade-in, and the default cover
        // shows while loading and on error. Both the source and the result are cached on disk.
        Glide.with(mContext)
                .load(item.getCover())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.icon_default_cover)
                .error(R.mipmap.icon_default_cover)
                .animate(android.R.anim.fade_in)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(h.iv_article);
        h.tv_title.setText(item.getTitle());
        h.tv_date.setText(DateUtils.getCommonDate(item.getCreated_at()));
        h.rl_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url",item.getPage());
                intent.putExtra("title",item.getTitle());
                intent.setClass(mContext, ArticleDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as ArticleAdapter, inflated without attaching to the parent.
        return new ViewHolder(inflater.inflate(R.layout.item_view_article, parent, false));
    }

    /**
     * Its fields are filled by ButterKnife in the constructor, through
     * ContentAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_article) ImageView iv_article;
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_date) TextView tv_date;
        @BindView(R.id.rl_item) RelativeLayout rl_item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Binds a list of ArticleBean to rows showing a cover image, title and formatted date. A tap on a
 * row opens ArticleDetailActivity with the article's page as "url" and its title as "title". The
 * adapter holds the caller's list itself, so the row count follows that list's size, and the
 * caller must notify the adapter after it changes the list.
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

import com.ixtalix.R;
import com.ixtalix.common.util.DateUtils;
import com.ixtalix.common.util.GlideHelper;
import com.ixtalix.module.discovery.model.ArticleBean;
import com.ixtalix.module.discovery.view.activity.ArticleDetailActivity;

import java.util.ArrayList;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ArticleBean> data;
    private LayoutInflater inflater;
    /**
     * Its four fields are filled by ButterKnife from the row view in the constructor, through
     * ArticleAdapter$ViewHolder_ViewBinding.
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
    public ArticleAdapter(Context context, ArrayList<ArticleBean> list) {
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
        // The cover is loaded through GlideHelper, whereas CaseAdapter and ContentAdapter build
        // their Glide request inline.
        GlideHelper.showImage(context,data.get(position).getCover(),viewHolder.iv_article);
        viewHolder.tv_title.setText(data.get(position).getTitle());
        viewHolder.tv_date.setText(DateUtils.getCommonDate(data.get(position).getCreated_at()));
        // A new listener is set on each bind, replacing the one from the row's earlier use. It
        // reads the item at the captured position when it is tapped.
        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url",data.get(position).getPage());
                intent.putExtra("title",data.get(position).getTitle());
                // The Intent is explicit, naming the activity class, and it is started from the
                // adapter's context.
                intent.setClass(context, ArticleDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but is not attached;
        // RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.item_view_article, parent, false);
        return new ViewHolder(view);
    }
}

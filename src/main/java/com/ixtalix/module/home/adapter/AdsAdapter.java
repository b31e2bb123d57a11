/*
 * Shows ad images in a RecyclerView, and each row opens AdDetailActivity with that ad's link and
 * caption when tapped. onCreateViewHolder inflates item_view_ads, and the ViewHolder binds its
 * views through ButterKnife once. onBindViewHolder then loads the row's image and attaches the
 * click handler. The adapter reads the list it was given directly, so the row count always follows
 * that list's current size.
 */
package com.ixtalix.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtalix.R;
import com.ixtalix.common.util.GlideHelper;
import com.ixtalix.module.home.model.AdBean;
import com.ixtalix.module.home.view.activity.AdDetailActivity;

import java.util.ArrayList;

public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept as is, so after changing it the caller has to notify the adapter.
     */
    private ArrayList<AdBean> data;

    public AdsAdapter(Context context, ArrayList<AdBean> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GlideHelper.showHomeAds(context, data.get(position).getImage(), holder.iv_ad);
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The extras are looked up in data when the click happens, using the position the
                // row was bound with; the keys url and title carry the ref and caption.
                intent.putExtra("url", data.get(position).getRef());
                intent.putExtra("title", data.get(position).getCaption());
                intent.setClass(context, AdDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_view_ads,parent,false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.iv_ad)
        ImageView iv_ad;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to views inside itemView once per holder, so later binds
            // reuse the same views.
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Binds a list of CheckBean items to RecyclerView rows. Each row shows a title with a
 * finished/total count, is styled by whether any point is finished, and launches MyReactActivity
 * when tapped. The constructor passes the list to the inherited setDataList, and onBindViewHolder
 * reads items by position from the inherited mDataList. All rows share one layout and one
 * ViewHolder type.
 */
package com.ixtalix.module.construction.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalix.R;
import com.ixtalix.adapter.BaseAdapter;
import com.ixtalix.module.construction.model.CheckBean;
import com.ixtalix.module.home.view.activity.MyReactActivity;

import java.util.ArrayList;

public class CheckAdapter extends BaseAdapter<CheckBean> {
    private final int COMMON = 0;
    private final int PLAN = 1;
    private final int STANDARD = 2;
    private Context mContext;
    protected LayoutInflater inflater;

    /**
     * Keeps the context because the click handler needs it both as the Intent's source and to call
     * startActivity.
     */
    public CheckAdapter(Context context, ArrayList<CheckBean> list) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        setDataList(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_check, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The label joins title and counts, so a title of Roof with 3 of 10 points finished reads
        // Roof(3/10). The click handler rebuilds the same string as its title extra.
        viewHolder.title.setText(mDataList.get(position).getTitle() + "(" + mDataList.get(position).getFinished_point() + "/" + mDataList.get(position).getTotal_point() + ")");
        // Both branches set colour and icon, so a recycled row never keeps its previous item's
        // styling. Zero finished points gives grey text and the grey arrow; any other count gives
        // dark text and the normal arrow.
        if (mDataList.get(position).getFinished_point() == 0) {
            viewHolder.title.setTextColor(Color.parseColor("#aaaaaa"));
            viewHolder.iv.setImageResource(R.mipmap.icon_check_gray_right_arrow);
        } else {
            viewHolder.title.setTextColor(Color.parseColor("#323232"));
            viewHolder.iv.setImageResource(R.mipmap.icon_check_right_arrow);
        }
        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The bundle carries a fixed component value of 4, the item's title string, and
                // its project and confirmation ids.
                bundle.putInt("component", 4);
                bundle.putString("title", mDataList.get(position).getTitle() + "(" + mDataList.get(position).getFinished_point() + "/" + mDataList.get(position).getTotal_point() + ")");
                bundle.putString("project_id", mDataList.get(position).getProject_id());
                bundle.putString("confirmation_id", mDataList.get(position).getConfirmation_id());
                intent.putExtras(bundle);
                intent.setClass(mContext, MyReactActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Looks up the row container, title and arrow icon once per inflated view, so binding does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        RelativeLayout rl_item;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}

/*
 * Binds each team member in the list it is given to a row of the item_view_call layout. The
 * adapter itself serves as the one click listener for every row. onBindViewHolder stores the
 * member in the row view's tag and onClick reads it back, so a recycled row always reports the
 * member it shows now.
 */
package com.ixtalix.module.construction.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalix.R;
import com.ixtalix.module.construction.model.TeamBean;

import java.util.ArrayList;

/**
 * The project's team: name, role and mobile per row. A tap hands the member to the listener.
 */
public class CallAdapter extends RecyclerView.Adapter<CallAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * The caller's list is kept without copying; after changing it, the caller must notify the
     * adapter for rows to update.
     */
    private ArrayList<TeamBean> data;
    private LayoutInflater inflater;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public CallAdapter(Context context, ArrayList<TeamBean> data) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, TeamBean team);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // With no listener set, taps are ignored.
            mOnItemClickListener.onItemClick(view, (TeamBean) view.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_view_call, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TeamBean team = data.get(position);
        holder.name.setText(team.getName());
        holder.title.setText(team.getTitle());
        holder.mobile.setText(team.getMobile());
        // The tag is set on every bind, so it is replaced when the row is reused for another
        // position.
        holder.itemView.setTag(team);
        holder.itemView.setOnClickListener(this);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView title;
        TextView mobile;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            mobile = (TextView) itemView.findViewById(R.id.tv_mobile);
        }
    }
}

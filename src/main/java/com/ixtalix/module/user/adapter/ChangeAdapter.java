/*
 * Shows a list of ChangeItemBean records as RecyclerView rows, each with its subject, a signed
 * yuan amount and the leading part of its action_at text. onCreateViewHolder inflates
 * item_view_change, and the ViewHolder constructor binds its views through ButterKnife.
 * onBindViewHolder then fills those views from the list entry at that position. Tapping a row
 * opens MyChangeDetailActivity with the adapter's project_id and that entry's change_id.
 */
package com.ixtalix.module.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtalix.R;
import com.ixtalix.module.user.model.ChangeItemBean;
import com.ixtalix.module.user.view.activity.MyChangeDetailActivity;

import java.util.ArrayList;

public class ChangeAdapter extends RecyclerView.Adapter<ChangeAdapter.ViewHolder> {

    /**
     * Shared by every row; it is only passed on as the project_id extra when a row is tapped.
     */
    private String project_id;
    /**
     * Held by reference, not copied; getItemCount reads its current size.
     */
    private ArrayList<ChangeItemBean> data;
    private Context context;
    private LayoutInflater inflater;

    public ChangeAdapter(Context context, String project_id, ArrayList<ChangeItemBean> data) {
        this.context = context;
        this.project_id = project_id;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(data.get(position).getSubject());
        String amount = data.get(position).getAmount();
        // A minus anywhere marks the amount as negative. The first character is dropped and the
        // sign is placed before the currency sign, so "-12.50" shows as "-￥12.50".
        if (amount.contains("-")) {
            holder.tv_amount.setText("-￥" + amount.substring(1, amount.length()));
        } else {
            holder.tv_amount.setText("￥" + data.get(position).getAmount());
        }
        // Expects action_at to hold at least 11 characters and keeps only the first 11.
        holder.tv_date.setText(data.get(position).getAction_at().substring(0, 11));
        // A new listener is set on every bind, replacing the one left by the row's previous item.
        // It reads the list at the position captured here.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyChangeDetailActivity.class);
                intent.putExtra("project_id", project_id);
                intent.putExtra("change_id", data.get(position).getChange_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_view_change, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        RelativeLayout ll_item;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_date)
        TextView tv_date;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }
}

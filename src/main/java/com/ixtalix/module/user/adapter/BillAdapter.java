/*
 * Lists bill entries in a RecyclerView, one row per BillItemBean in the list passed in. Each row
 * shows a type label chosen from words in the subject, the subject itself, the amount with
 * thousands separators and two decimals, and the leading part of the creation time.
 */
package com.ixtalix.module.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtalix.R;
import com.ixtalix.module.user.model.BillItemBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied. getItemCount reads its current size, so changes to the
     * caller's list show up after a notify call.
     */
    private ArrayList<BillItemBean> data;
    private LayoutInflater inflater;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        RelativeLayout ll_item;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_date)
        TextView tv_date;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public BillAdapter(Context context, ArrayList<BillItemBean> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(BillAdapter.ViewHolder holder, final int position) {

        data.get(position).getAmount();
        String name = data.get(position).getSubject();
        // subject must be non-null. The checks run in order, so a subject that contains both 合同
        // and 变更 is labelled 合同款.
        if(name.contains("合同")){
            holder.tv_type.setText("合同款");
        }else if(name.contains("变更")){
            holder.tv_type.setText("变更款");
        }else {
            holder.tv_type.setText("其他款");
        }
        holder.tv_name.setText(data.get(position).getSubject());
        // For example, 1234.5 becomes "1,234.50" and is shown as "￥1,234.50".
        String getAmountString = new DecimalFormat("#,###.00").format(data.get(position).getAmount());
        holder.tv_amount.setText("￥"+getAmountString);
        // Keeps the first 11 characters of created_at, which must be at least that long or
        // substring throws.
        holder.tv_date.setText(data.get(position).getCreated_at().substring(0,11));

    }

    @Override
    public BillAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillAdapter.ViewHolder(inflater.inflate(R.layout.item_view_bill_detail, parent, false));
    }

}

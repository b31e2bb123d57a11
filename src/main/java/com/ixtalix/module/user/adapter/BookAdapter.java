/*
 * Shows archive folders by name and, on a tap, opens MyBookDetailActivity for that folder. The
 * adapter keeps the caller's list itself, so later changes to that list appear after the caller
 * notifies the adapter.
 */
package com.ixtalix.module.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalix.R;
import com.ixtalix.module.user.model.BookItemBean;
import com.ixtalix.module.user.view.activity.MyBookDetailActivity;

import java.util.ArrayList;

/**
 * Archive folders in a grid; a folder opens its files.
 */
public class BookAdapter extends RecyclerView.Adapter<BookAdapter.ViewHolder> {

    private Context context;
    private ArrayList<BookItemBean> data;
    private LayoutInflater inflater;

    public BookAdapter(Context context, ArrayList<BookItemBean> data) {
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
        holder.tv_name.setText(data.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookItemBean bean = data.get(position);
                Intent intent = new Intent(context, MyBookDetailActivity.class);
                intent.putExtra("name", bean.getName());
                intent.putExtra("project_id", bean.getProject_id());
                intent.putExtra("folder_id", bean.getFolder_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_view_book, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View v) {
            super(v);
            // The holder looks up tv_name once, so binding only sets text.
            tv_name = (TextView) v.findViewById(R.id.tv_name);
        }
    }
}

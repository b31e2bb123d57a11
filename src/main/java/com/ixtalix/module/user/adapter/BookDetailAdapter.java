/*
 * Binds each file's name and thumbnail from the list it holds. A tap sends ShowImageActivity a
 * 1-based position, the total given to the constructor and the entire list.
 */
package com.ixtalix.module.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtalix.R;
import com.ixtalix.common.util.GlideHelper;
import com.ixtalix.module.user.model.BookItemDetailBean;
import com.ixtalix.module.user.view.activity.ShowImageActivity;

import java.util.ArrayList;

/**
 * The files of an archive folder as thumbnails; a file opens the viewer at its place among the
 * folder's total.
 */
public class BookDetailAdapter extends RecyclerView.Adapter<FileViewHolder> {

    private Context context;
    private ArrayList<BookItemDetailBean> data;
    /**
     * total comes from the caller and is passed on as is; it is not derived from data.size().
     */
    private int total;

    public BookDetailAdapter(Context context, ArrayList<BookItemDetailBean> data, int total) {
        this.context = context;
        this.data = data;
        this.total = total;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, final int position) {
        holder.tv_name.setText(data.get(position).getName());
        GlideHelper.showImage(context, data.get(position).getThumbnail(), holder.iv_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShowImageActivity.class);
                // Position is made 1-based: the third thumbnail, at position 2, opens with
                // currentPos 3.
                intent.putExtra("currentPos", position + 1);
                intent.putExtra("total", total);
                // The ArrayList goes through the Serializable overload of putExtra, so every
                // element must be serializable too.
                intent.putExtra("datas", data);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A fresh inflater is taken from the context for each new holder.
        return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view_file, parent, false));
    }
}

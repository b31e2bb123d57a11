/*
 * Holds the rows of a RecyclerView adapter in mDataList and tells the view which rows changed;
 * subclasses supply the view holders and binding, while the row count always comes from this list.
 */
package com.ixtalix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView 适配器的基类：持有数据列表，增删后刷新
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();

    public BaseAdapter() {
    }

    /**
     * Keeps the caller's list itself, so a caller that adds to it later sees the same rows.
     */
    @SuppressWarnings("unchecked")
    public void setDataList(Collection<T> list) {
        mDataList = list instanceof List ? (List<T>) list : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        int start = mDataList.size();
        mDataList.addAll(list);
        // start is the size before appending, so 5 existing rows plus 3 new ones report positions
        // 5 to 7 as inserted.
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}

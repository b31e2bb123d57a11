/*
 * Stand-in for LRecyclerView's (com.github.jdsjlzx) wrapping adapter, written from the app's
 * callers: shows the inner adapter's rows, a refresh header while the list refreshes and a
 * LoadingFooter row while the footer state is not Normal. Changes of the inner adapter reach the list.
 */
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.jdsjlzx.view.LoadingFooter;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = -10001;
    private static final int TYPE_FOOTER = -10002;

    private final RecyclerView.Adapter inner;
    boolean headerShown;
    int arrowRes;
    LoadingFooter.State footerState = LoadingFooter.State.Normal;
    View.OnClickListener footerClick;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        inner = innerAdapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setFooter(LoadingFooter.State state, View.OnClickListener errorListener) {
        footerState = state;
        footerClick = errorListener;
        notifyDataSetChanged();
    }

    public LoadingFooter.State getFooterState() {
        return footerState;
    }

    private int headerCount() {
        return headerShown ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + inner.getItemCount() + (footerState == LoadingFooter.State.Normal ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        if (position - headerCount() >= inner.getItemCount()) {
            return TYPE_FOOTER;
        }
        return inner.getItemViewType(position - headerCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            ImageView arrow = new ImageView(parent.getContext());
            arrow.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(arrow) {
            };
        }
        if (viewType == TYPE_FOOTER) {
            LoadingFooter footer = new LoadingFooter(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_HEADER) {
            if (arrowRes != 0) {
                ((ImageView) holder.itemView).setImageResource(arrowRes);
            }
        } else if (type == TYPE_FOOTER) {
            LoadingFooter footer = (LoadingFooter) holder.itemView;
            footer.setState(footerState);
            footer.setOnClickListener(footerState == LoadingFooter.State.NetWorkError ? footerClick : null);
        } else {
            inner.onBindViewHolder(holder, position - headerCount());
        }
    }
}

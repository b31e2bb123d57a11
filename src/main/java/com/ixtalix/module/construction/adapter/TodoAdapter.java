/*
 * Shows a list of reminders in rows of the item_view_todo layout, with one type for the whole
 * list: 1 ticks each checkbox and disables the subject, while 0 leaves the checkbox unticked and
 * the subject enabled. Each bind stores the reminder in the row's tag and sets the adapter itself
 * as click listener, so onClick passes on the reminder the tapped row shows now.
 */
package com.ixtalix.module.construction.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtalix.R;
import com.ixtalix.module.construction.model.TodoBean;

import java.util.ArrayList;

/**
 * Reminders of one list: type 0 the pending ones, type 1 the done ones (ticked and greyed). A tap
 * hands the reminder to the listener, which toggles it.
 */
public class TodoAdapter extends RecyclerView.Adapter<TodoAdapter.ViewHolder> implements View.OnClickListener {

    private ArrayList<TodoBean> data;
    /**
     * Compared only to 0 and 1; any other value gives an unticked box and a disabled subject.
     */
    private int type;
    private LayoutInflater inflater;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public TodoAdapter(Context context, ArrayList<TodoBean> data, int type) {
        this.data = data;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, TodoBean bean);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // With no listener set, a tap does nothing.
            mOnItemClickListener.onItemClick(view, (TodoBean) view.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_view_todo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TodoBean bean = data.get(position);
        holder.status.setChecked(type == 1);
        holder.subject.setText(bean.getSubject());
        holder.subject.setEnabled(type == 0);
        holder.deadline.setText(bean.getDeadline());
        TodoBean.HandlerBean handler = bean.getHandler();
        // A missing handler leaves the field empty; otherwise name and title are joined by one
        // space, and a null name or title appears as the text "null".
        holder.handler.setText(handler == null ? "" : handler.getName() + " " + handler.getTitle());
        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(this);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox status;
        TextView subject;
        TextView deadline;
        TextView handler;

        public ViewHolder(View itemView) {
            super(itemView);
            status = (CheckBox) itemView.findViewById(R.id.cb_status);
            subject = (TextView) itemView.findViewById(R.id.tv_subject);
            deadline = (TextView) itemView.findViewById(R.id.tv_deadline);
            handler = (TextView) itemView.findViewById(R.id.tv_handler);
        }
    }
}

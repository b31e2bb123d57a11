/*
 * Lists site managers in a RecyclerView on top of the shared BaseAdapter, which supplies the
 * context and data list. The constructor stores the list through setDataList, onCreateViewHolder
 * inflates item_view_manager, and ViewHolder binds its views with ButterKnife. onBindViewHolder
 * fills the avatar, name, tags, experience line and introduction from the ManagerBean at the given
 * position.
 */
package com.ixtalix.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtalix.R;
import com.ixtalix.adapter.BaseAdapter;
import com.ixtalix.common.util.GlideHelper;
import com.ixtalix.module.home.model.ManagerBean;

import java.util.ArrayList;

public class ManagerAdapter extends BaseAdapter<ManagerBean> {
    private LayoutInflater inflater;

    public ManagerAdapter(Context mContext, ArrayList<ManagerBean> list) {
        inflater = LayoutInflater.from(mContext);
        // The avatar loading in onBindViewHolder relies on mContext being set here.
        this.mContext = mContext;
        setDataList(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ManagerBean data = mDataList.get(position);
        // The cast is valid because onCreateViewHolder creates only this holder type.
        ViewHolder managerHerder = (ViewHolder) holder;
        GlideHelper.showAvatar(mContext, data.getAvatar(), managerHerder.iv_manager);
        managerHerder.tv_name.setText(data.getName());
        managerHerder.tv_tag.setText(data.getTags());
        // Joins years of experience and project count into one line. For example, experience 5 and
        // project_count 12 give "5年 经验 | 12 工地".
        managerHerder.tv_ex.setText(data.getExperience() + "年 经验 | " + data.getProject_count() + " 工地");
        managerHerder.tv_desc.setText(data.getIntroduction());
        // A listener is attached on every bind and replaces the one left on a recycled row.
        managerHerder.ll_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself and only borrows
        // parent's layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_view_manager, parent, false));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_manager)
        LinearLayout ll_manager;
        @BindView(R.id.iv_manager)
        ImageView iv_manager;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_ex)
        TextView tv_ex;

        public ViewHolder(View itemView) {
            super(itemView);
            // Field binding runs once per holder, not on every bind.
            ButterKnife.bind(this,itemView);
        }
    }
}

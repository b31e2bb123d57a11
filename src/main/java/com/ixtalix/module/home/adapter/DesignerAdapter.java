/*
 * Lists designer profiles in a RecyclerView on top of the shared BaseAdapter, which holds the
 * context and the data list. The constructor passes the list to setDataList. onCreateViewHolder
 * inflates item_view_designer and binds its views through ButterKnife. onBindViewHolder fills the
 * avatar, gender checkbox, name, tags, speciality and introduction from the DesignerBean at that
 * position.
 */
package com.ixtalix.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtalix.R;
import com.ixtalix.adapter.BaseAdapter;
import com.ixtalix.common.util.GlideHelper;
import com.ixtalix.module.home.model.DesignerBean;

import java.util.ArrayList;

public class DesignerAdapter extends BaseAdapter<DesignerBean> {
    private LayoutInflater inflater;


    public DesignerAdapter(Context mContext, ArrayList<DesignerBean> list) {
        inflater = LayoutInflater.from(mContext);
        // mContext is an inherited field, and it must be set before any bind because the avatar
        // loading uses it.
        this.mContext = mContext;
        setDataList(list);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The row's bean is read from the inherited mDataList by adapter position.
        final DesignerBean data = mDataList.get(position);
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        GlideHelper.showAvatar(mContext, data.getAvatar(), viewHolder.iv_designer);
        // A gender of "0" unchecks the box and any other value, such as "1", checks it. Both
        // branches set the state, so a recycled row never keeps its old value. getGender must not
        // return null here.
        if (data.getGender().equals("0")) {
            viewHolder.ck_gender.setChecked(false);
        } else {
            viewHolder.ck_gender.setChecked(true);
        }
        viewHolder.tv_name.setText(data.getName());
        viewHolder.tv_tags.setText(data.getTags());
        // The speciality is shown after a fixed label ending in a full-width colon.
        viewHolder.tv_spec.setText("擅长：" + data.getSpeciality());
        viewHolder.tv_desc.setText(data.getIntroduction());
        // A new listener is set on every bind and replaces the one left from the row's earlier
        // use.
        viewHolder.rl_designer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_view_designer, parent, false));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_designer)
        RelativeLayout rl_designer;
        @BindView(R.id.iv_designer)
        ImageView iv_designer;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.ck_gender)
        CheckBox ck_gender;
        @BindView(R.id.tv_tags)
        TextView tv_tags;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_spec)
        TextView tv_spec;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields once per holder, and later binds reuse the same views.
            ButterKnife.bind(this, itemView);
        }
    }
}

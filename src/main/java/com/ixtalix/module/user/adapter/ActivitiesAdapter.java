/*
 * Displays activity cards in a RecyclerView, reading each bean from the base adapter's mDataList
 * by position. Each card shows the cover image, top title, title and caption. A card whose status
 * is "0" is dimmed and shows a not-started label. Every card gets a shadow, and negative side
 * margins widen the card by the shadow's offset.
 */
package com.ixtalix.module.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtalix.R;
import com.ixtalix.adapter.BaseAdapter;
import com.ixtalix.common.component.ShadowProperty;
import com.ixtalix.common.component.ShadowViewHelper;
import com.ixtalix.common.util.GlideHelper;
import com.ixtalix.module.user.model.ActivitiesBean;

import java.util.ArrayList;

public class ActivitiesAdapter extends BaseAdapter<ActivitiesBean> {
    private LayoutInflater inflater;

    /**
     * Its views are bound in the constructor, so they are ready when onBindViewHolder runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_detail)
        RelativeLayout ll_detail;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_caption)
        TextView tv_caption;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_not_start)
        TextView tv_not_start;
        @BindView(R.id.btn)
        Button btn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ActivitiesAdapter(Context context, ArrayList<ActivitiesBean> list) {
        super();
        this.inflater = LayoutInflater.from(context);
        // onBindViewHolder passes mContext to GlideHelper.
        this.mContext = context;
        setDataList(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivitiesBean bean = mDataList.get(position);

        ActivitiesAdapter.ViewHolder viewHolder = (ActivitiesAdapter.ViewHolder) holder;
        GlideHelper.showImage(mContext,bean.getCover(),viewHolder.iv_img);
        // The top title is framed by dashes: "Spring" is shown as "--  Spring  --".
        viewHolder.tv_name.setText("--  "+bean.getTop_title()+"  --");
        viewHolder.tv_title.setText(bean.getTitle());
        viewHolder.tv_caption.setText(bean.getCaption());

        viewHolder.ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // status must be non-null, or equals throws; any value other than "0" counts as started.
        // Holders are reused, so both branches set alpha and label visibility explicitly.
        if (bean.getStatus().equals("0")) {
            ((ViewHolder) holder).ll_detail.setBackgroundColor(Color.parseColor("#55999999"));
            ((ViewHolder) holder).iv_img.setAlpha(0.3f);
            ((ViewHolder) holder).tv_not_start.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).iv_img.setAlpha(1f);
            ((ViewHolder) holder).tv_not_start.setVisibility(View.GONE);
        }

        //add shadow
        ShadowProperty mShadowProperty = new ShadowProperty()
                .setShadowColor(0x99000000)
                .setShadowRadius(15);
        // A new ShadowProperty is built and attached to ll_detail on every bind.
        ShadowViewHelper.bindShadowHelper(mShadowProperty, viewHolder.ll_detail);

        //Let shadow show all
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.ll_detail.getLayoutParams();
        // Each side margin becomes minus the shadow offset; an offset of 8 gives -8 on both sides.
        // The cast requires ll_detail's parent to be a RelativeLayout, because the type of layout
        // params comes from the parent.
        layoutParams.leftMargin = -mShadowProperty.getShadowOffset();
        layoutParams.rightMargin = -mShadowProperty.getShadowOffset();
        viewHolder.ll_detail.setLayoutParams(layoutParams);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so RecyclerView adds the item itself while the parent
        // still supplies the layout params.
        return new ActivitiesAdapter.ViewHolder(inflater.inflate(R.layout.item_view_activities, parent, false));
    }
}

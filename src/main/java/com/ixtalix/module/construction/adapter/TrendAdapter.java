/*
 * Shows a feed of TrendBean items in a RecyclerView, using three row layouts picked by each item's
 * news_type. The list is supplied after construction through setList and held by reference; until
 * then getItemCount reports zero. getItemViewType maps an item to a constant, onCreateViewHolder
 * inflates the layout and holder for that constant, and onBindViewHolder casts the holder back by
 * the same mapping. These three methods must change together when a type is added. No click
 * handling is attached to any row.
 */
package com.ixtalix.module.construction.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalix.R;
import com.ixtalix.common.customview.NineGridLayout;
import com.ixtalix.common.util.DateUtils;
import com.ixtalix.common.util.GlideHelper;
import com.ixtalix.module.construction.model.TrendBean;

import java.util.ArrayList;
import java.util.List;

public class TrendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type constants shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private final int COMMON = 0;
    private final int PLAN = 1;
    private final int STANDARD = 2;
    private Context mContext;
    protected LayoutInflater inflater;
    private ArrayList<TrendBean.PicturesBean> mPic = new ArrayList<>();


    public TrendAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Treats a null list the same as an empty one, so the RecyclerView can query the adapter
     * before setList has been called.
     */
    private int getListSize(List<TrendBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemCount() {
        return getListSize(mList);
    }

    private ArrayList<TrendBean> mList;

    @Override
    public int getItemViewType(int position) {
        // news_type 3 maps to PLAN, 6 maps to STANDARD, and every other value maps to COMMON.
        // onCreateViewHolder switches on these constants and returns null for any other type.
        int type = mList.get(position).getNews_type();
        if (type == 3) {//计划提醒
            return PLAN;
        } else if (type == 6) {
            return STANDARD;
        }
        return COMMON;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView hands over a holder created for the type getItemViewType reports at this
        // position, so each cast below matches the holder's class.
        switch (getItemViewType(position)) {
            case COMMON:
                ViewHolderCommon common_holder = (ViewHolderCommon) holder;
                common_holder.layout.setIsShowAll(false);
                // Common rows fill the picture grid, the formatted creation date, the text, and
                // the creator's name and avatar. The avatar is loaded through GlideHelper with the
                // adapter's context.
                common_holder.layout.setUrlList(mList.get(position).getPictures());
                common_holder.date.setText(DateUtils.getCommonDate(mList.get(position).getCreated_at()));
                common_holder.content.setText(mList.get(position).getText());
                common_holder.name.setText(mList.get(position).getCreator().getName());
                GlideHelper.showAvatar(mContext,mList.get(position).getCreator().getAvatar(),common_holder.avatar);
                // Only news types 1 and 8 show the ll_root section. The else branch is needed
                // because a recycled holder may still be showing it from an earlier item.
                if (mList.get(position).getNews_type() == 1 || mList.get(position).getNews_type() == 8) {
                    common_holder.root.setVisibility(View.VISIBLE);
                } else {
                    common_holder.root.setVisibility(View.GONE);
                }
                break;
            case PLAN:
                ViewHolderPlan plan_holder = (ViewHolderPlan) holder;
                // Plan rows show only the date and text; standard rows below show only the text.
                plan_holder.date.setText(DateUtils.getCommonDate(mList.get(position).getCreated_at()));
                plan_holder.content.setText(mList.get(position).getText());
                break;
            case STANDARD:
                ViewHolderStandard standard_holder = (ViewHolderStandard) holder;
                standard_holder.content.setText(mList.get(position).getText());
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case COMMON:
                view = inflater.inflate(R.layout.item_trend_common, parent, false);
                viewHolder = new ViewHolderCommon(view);
                break;
            case PLAN:
                view = inflater.inflate(R.layout.item_trend_plan, parent, false);
                viewHolder = new ViewHolderPlan(view);
                break;
            case STANDARD:
                view = inflater.inflate(R.layout.item_trend_standard, parent, false);
                viewHolder = new ViewHolderStandard(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Stores the caller's list itself rather than a copy. No change notification is sent here, so
     * the caller decides when the view refreshes.
     */
    public void setList(ArrayList<TrendBean> list) {
        this.mList = list;
    }

    public class ViewHolderStandard extends RecyclerView.ViewHolder {
        TextView content;

        public ViewHolderStandard(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    public class ViewHolderPlan extends RecyclerView.ViewHolder {
        TextView date;
        TextView content;

        public ViewHolderPlan(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Holds the grid, ll_root section, date, text, name and avatar views of the common layout,
     * found once when the holder is created.
     */
    public class ViewHolderCommon extends RecyclerView.ViewHolder {
        NineGridLayout layout;
        TextView date;
        TextView content;
        LinearLayout root;
        TextView name;
        ImageView avatar;

        public ViewHolderCommon(View itemView) {
            super(itemView);
            layout = (NineGridLayout) itemView.findViewById(R.id.layout_nine_grid);
            root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            avatar=(ImageView) itemView.findViewById(R.id.iv_avatar);
        }
    }
}

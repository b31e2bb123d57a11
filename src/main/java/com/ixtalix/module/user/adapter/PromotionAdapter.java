/*
 * Shows PromotionBean coupons as RecyclerView rows. Each row gets its name and caption, a status
 * label and color chosen from the numeric status, and a type label, icon and color strip chosen
 * from term_id. The adapter is itself the click listener of every row. Each row's tag carries its
 * caption, and onClick passes that text to whatever OnRecyclerViewItemClickListener was last set
 * through setOnItemClickListener. Each ViewHolder keeps the text colors tv_status had when
 * inflated, so binding can restore them on recycled rows.
 */
package com.ixtalix.module.user.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtalix.R;
import com.ixtalix.module.user.model.PromotionBean;

import java.util.ArrayList;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.ViewHolder>
        implements View.OnClickListener {

    private Context context;
    /**
     * Held by reference, not copied; getItemCount reads its current size.
     */
    private ArrayList<PromotionBean> data;
    private LayoutInflater inflater;

    public PromotionAdapter(Context context, ArrayList<PromotionBean> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(data.get(position).getPromotion_name());
        holder.tv_desc.setText(data.get(position).getCaption());
        String statusText = "";
        // getStatus must hold an integer string, or parseInt throws NumberFormatException. A
        // status outside 0 to 3 leaves the label empty and keeps whatever color the recycled row
        // last had.
        switch (Integer.parseInt(data.get(position).getStatus())) {
            case 0:
                statusText = "未使用";
                holder.tv_status.setTextColor(Color.parseColor("#111111"));
                break;
            // Statuses 1 and 3 take back the layout's own color, which a recycled row may have
            // lost to its previous item.
            case 1:
                statusText = "未激活";
                holder.tv_status.setTextColor(holder.statusColors);
                break;
            case 2:
                statusText = "已使用";
                holder.tv_status.setTextColor(Color.parseColor("#BEBEBE"));
                break;
            case 3:
                statusText = "已过期";
                holder.tv_status.setTextColor(holder.statusColors);
                break;
        }
        holder.tv_status.setText(statusText);
        // Only term_id 5 and 7 have their own icon and strip color. Every other value, such as 6,
        // falls to default, which reuses the label of case 5 but uses the level icon and color.
        switch (Integer.parseInt(data.get(position).getTerm_id())) {
            case 5:
                holder.tv_type.setText("装修优惠券");
                holder.iv_type.setImageResource(R.mipmap.icon_type_new);
                holder.v_type.setBackgroundResource(R.color.color_promotion_new);
                break;
            case 7:
                holder.tv_type.setText("现金优惠券");
                holder.iv_type.setImageResource(R.mipmap.icon_flower_small);
                holder.v_type.setBackgroundResource(R.color.color_promotion_flower);
                break;
            default:
                holder.tv_type.setText("装修优惠券");
                holder.iv_type.setImageResource(R.mipmap.icon_level_pre);
                holder.v_type.setBackgroundResource(R.color.color_promotion_level);
                break;
        }
        // Setting the tag on each bind stops a recycled row from reporting its previous item's
        // caption.
        holder.rl_item.setTag(data.get(position).getCaption());
        // One adapter instance serves as the listener for all rows, so onClick tells rows apart
        // only by the tag of the clicked view.
        holder.rl_item.setOnClickListener(this);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String info);
    }

    /**
     * Only one listener is held. Setting another replaces it, and passing null turns row taps off
     * again.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(View view) {
        //如果mOnItemClickListener不为空的时候调用监听器的方法
        if (mOnItemClickListener != null) {
            //rl_item.setTag()要和这里的getTag相对应
            mOnItemClickListener.onItemClick(view, view.getTag().toString());
        }
    }

    //暴露给外部的方法用来设置监听器
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_view_promotion, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.v_type)
        View v_type;
        /**
         * Read once per holder, before any bind has called setTextColor, so it holds the layout's
         * own colors.
         */
        ColorStateList statusColors;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Must follow ButterKnife.bind, since tv_status is null until then.
            statusColors = tv_status.getTextColors();
        }
    }
}

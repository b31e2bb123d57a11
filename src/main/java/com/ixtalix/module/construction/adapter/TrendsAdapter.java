/*
 * Renders a feed of TrendBean items in three row layouts chosen by news_type, like TrendAdapter,
 * but takes its data through the inherited setDataList and adds click actions. Common rows with
 * pictures get an ask button that opens ChatActivity with the item's text, creator name and first
 * picture URL. When no current chat user info is available, it first logs in to JMessage with
 * stored credentials. Standard rows open the item's extra field as a web page. Settings are read
 * at click time from an SpUtils store named UWorkshop, created in the constructor.
 */
package com.ixtalix.module.construction.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.ixtalix.R;
import com.ixtalix.adapter.BaseAdapter;
import com.ixtalix.common.customview.MyLoadingDialog;
import com.ixtalix.common.customview.NineGridLayout;
import com.ixtalix.common.util.DateUtils;
import com.ixtalix.common.util.GlideHelper;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.common.util.ToastUtils;
import com.ixtalix.module.chat.ChatActivity;
import com.ixtalix.module.construction.model.TrendBean;
import com.orhanobut.logger.Logger;
import com.thefinestartist.finestwebview.FinestWebView;

import java.util.ArrayList;

public class TrendsAdapter extends BaseAdapter<TrendBean> {
    /**
     * View-type constants shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private final int COMMON = 0;
    private final int PLAN = 1;
    private final int STANDARD = 2;
    private Context mContext;
    protected LayoutInflater inflater;
    /**
     * Preference store that the click handlers read for groupId, account and password.
     */
    private SpUtils mSpUtils;
    /**
     * Created anew for each login attempt and dismissed from the login callback.
     */
    private MyLoadingDialog loadingDialog;

    public TrendsAdapter(Context context, ArrayList<TrendBean> list) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        if (mSpUtils == null) {
            mSpUtils = new SpUtils(mContext, "UWorkshop");
        }
        setDataList(list);
    }


    @Override
    public int getItemViewType(int position) {
        // news_type 3 gives PLAN, 6 gives STANDARD, anything else gives COMMON.
        int type = mDataList.get(position).getNews_type();
        if (type == 3) {//计划提醒
            return PLAN;
        } else if (type == 6) {
            return STANDARD;
        }
        return COMMON;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case COMMON:
                ViewHolderCommon common_holder = (ViewHolderCommon) holder;
                common_holder.layout.setIsShowAll(false);
                common_holder.layout.setUrlList(mDataList.get(position).getPictures());
                common_holder.date.setText(DateUtils.getCommonDate(mDataList.get(position).getCreated_at()));
                common_holder.content.setText(mDataList.get(position).getText());
                common_holder.name.setText(mDataList.get(position).getCreator().getName());
                GlideHelper.showAvatar(mContext, mDataList.get(position).getCreator().getAvatar(), common_holder.avatar);
                if (mDataList.get(position).getNews_type() == 1 || mDataList.get(position).getNews_type() == 8) {
                    common_holder.root.setVisibility(View.VISIBLE);
                } else {
                    common_holder.root.setVisibility(View.GONE);
                }
                // The ask button appears only when the item has at least one picture, which the
                // handler relies on when it reads getPictures().get(0) as the cover. getPictures()
                // must not return null here, since size() is called on it.
                if(mDataList.get(position).getPictures().size()==0){
                    common_holder.ask.setVisibility(View.GONE);
                }else{
                    common_holder.ask.setVisibility(View.VISIBLE);
                    common_holder.ask.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A groupId of 0, which is also the default when none is stored,
                            // blocks the chat and shows a toast instead.
                            if (mSpUtils.getValue("groupId", 0) == 0) {
                                ToastUtils.showToast(mContext, "暂无法接入在线服务");
                            } else {
                                // Any exception in this block, including the one info.toString()
                                // raises when getMyInfo returns null, sends control to the catch
                                // branch. That branch logs in and then opens the chat; with user
                                // info present, the chat opens at once.
                                UserInfo info = JMessageClient.getMyInfo();
                                try {
                                    Logger.e("用户信息：" + info.toString());
                                    // Starts the chat with isCustomMsg set and the item's text,
                                    // creator name and first picture URL as extras. The login path
                                    // below builds the same intent.
                                    Intent intent = new Intent(mContext, ChatActivity.class);
                                    intent.putExtra("isCustomMsg", true);
                                    intent.putExtra("text", mDataList.get(position).getText());
                                    intent.putExtra("employee_name", mDataList.get(position).getCreator().getName());
                                    intent.putExtra("cover", mDataList.get(position).getPictures().get(0).getUrl());
                                    mContext.startActivity(intent);
                                } catch (Exception e) {
                                    // The dialog cannot be dismissed by touching outside it, so it
                                    // stays up until the login callback dismisses it.
                                    loadingDialog = new MyLoadingDialog(mContext, "正在接入在线服务，请稍候");
                                    loadingDialog.setCanceledOnTouchOutside(false);
                                    loadingDialog.show();

                                    // Logs in with the account and password kept in the preference
                                    // store, or empty strings when none are stored.
                                    JMessageClient.login(mSpUtils.getValue("account", ""), mSpUtils.getValue("password", ""), new BasicCallback() {
                                        @Override
                                        public void gotResult(int code, String loginDesc) {

                                            Logger.e("登录状态：" + code);
                                            loadingDialog.dismiss();
                                            // The dialog is dismissed before this check in either
                                            // case. The code treats result 0 as success and opens
                                            // the chat; any other code shows a failure toast.
                                            if (code == 0) {
                                                Intent intent = new Intent(mContext, ChatActivity.class);
                                                intent.putExtra("isCustomMsg", true);
                                                intent.putExtra("text", mDataList.get(position).getText());
                                                intent.putExtra("employee_name", mDataList.get(position).getCreator().getName());
                                                intent.putExtra("cover", mDataList.get(position).getPictures().get(0).getUrl());
                                                mContext.startActivity(intent);
                                            } else {
                                                ToastUtils.showToast(mContext, "接入失败");
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
                break;
            case PLAN:
                ViewHolderPlan plan_holder = (ViewHolderPlan) holder;
                plan_holder.date.setText(DateUtils.getCommonDate(mDataList.get(position).getCreated_at()));
                plan_holder.content.setText(mDataList.get(position).getText());
                break;
            case STANDARD:
                final ViewHolderStandard standard_holder = (ViewHolderStandard) holder;
                standard_holder.content.setText(mDataList.get(position).getText());
                // Tapping tv_view loads the item's extra string as the page, with the item's text
                // as the title shown before loading. JavaScript and the app cache are enabled, and
                // the URL and menu icon are hidden.
                standard_holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new FinestWebView.Builder(mContext)
                                .titleDefault(mDataList.get(position).getText()) // 加载页面之前默认显示的标题
                                .toolbarScrollFlags(0)
                                .titleSizeRes(R.dimen.title_size) // 标题文字大小
                                .showIconMenu(false)
                                .showUrl(false)
                                .webViewJavaScriptEnabled(true) // 是否允许执行js代码
                                .progressBarColorRes(R.color.colorAccent) // progressbar 颜色
                                .webViewAppCacheEnabled(true)
                                .show(mDataList.get(position).getExtra());
                    }
                });
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a viewType other than the three constants, which getItemViewType never
        // produces.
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
     * Holder for the standard layout; tv_view is the tap target that opens the web page.
     */
    public class ViewHolderStandard extends RecyclerView.ViewHolder {
        TextView content;
        TextView view;

        public ViewHolderStandard(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            view = (TextView) itemView.findViewById(R.id.tv_view);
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
     * Holder for the common layout; ll_ask is the ask button whose visibility depends on the
     * picture count.
     */
    public class ViewHolderCommon extends RecyclerView.ViewHolder {
        NineGridLayout layout;
        TextView date;
        TextView content;
        LinearLayout root, ask;
        TextView name;
        ImageView avatar;

        public ViewHolderCommon(View itemView) {
            super(itemView);
            layout = (NineGridLayout) itemView.findViewById(R.id.layout_nine_grid);
            root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            ask = (LinearLayout) itemView.findViewById(R.id.ll_ask);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        }
    }
}

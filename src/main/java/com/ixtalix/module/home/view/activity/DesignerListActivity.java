/*
 * Pages through designers in a list with pull-to-refresh and load-more. Every load goes through
 * requestData, which checks the network on a background thread. It then posts message 200 (load)
 * or 401 (network error) to PreviewHandler, which handles it on the thread that created it. For
 * 200, the handler asks the presenter for the current page of REQUEST_COUNT items. The presenter
 * answers through showDesigners, which sets the total and advances mCurrentCounter, or through
 * showFailure.
 */
package com.ixtalix.module.home.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.util.NetworkUtils;
import com.ixtalix.module.home.adapter.DesignerAdapter;
import com.ixtalix.module.home.model.DesignerBean;
import com.ixtalix.module.home.presenter.DesignerContract;
import com.ixtalix.module.home.presenter.DesignerPresenter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 设计师列表
 */
public class DesignerListActivity extends BaseActivity implements DesignerContract.View {
    private DesignerAdapter adapter;
    /**
     * Shared with the adapter, which receives this list in initData.
     */
    private ArrayList<DesignerBean> designers = new ArrayList<>();
    @BindView(R.id.rv_designers)
    LRecyclerView rv_designers;
    /**
     * Total reported by the last showDesigners call. Because it starts at 0, load-more shows the
     * end state until the first page arrives.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Page size sent to the presenter and passed to the footer helper.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Static, so the static handler can reset it without an instance. It is zeroed when the list
     * opens and on refresh.
     */
    private static int mCurrentCounter = 0;
    /**
     * One-based page number sent with each request; refresh resets it to 1 and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * Created in a field initializer, so it is bound to the thread that constructs the activity,
     * and its messages are handled there.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Set by pull-to-refresh, so the handler clears the list and ends the refresh animation once.
     */
    private boolean isRefresh = false;
    /**
     * True until the first pull-to-refresh. While it is true, a request made offline still posts
     * 200 instead of the error message.
     */
    private boolean isUseCache = true;
    private DesignerContract.Presenter mPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_designer_list;
    }

    @Override
    protected void init() {
        setTitleName(R.string.titlebar_designer);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresenter = new DesignerPresenter(this);
        initData();
    }

    /**
     * Resets the counter, attaches the adapter and layout manager, and registers the refresh and
     * load-more listeners. It then issues the first request, for page 1.
     */
    private void initData() {
        mCurrentCounter = 0;
        adapter = new DesignerAdapter(mContext, designers);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rv_designers.setAdapter(mLRecyclerViewAdapter);
        rv_designers.setLayoutManager(new LinearLayoutManager(mContext));
        rv_designers.setRefreshProgressStyle(22);
        rv_designers.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rv_designers.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // An offline refresh only ends the spinner and leaves the current list as it is.
                if (!NetworkUtils.isNetWorkAvailable(mContext)) {
                    showTip("请先连接网络");
                    rv_designers.refreshComplete();
                    return;
                }
                isUseCache = false;
                RecyclerViewStateUtils.setFooterViewState(rv_designers, LoadingFooter.State.Normal);
                // Clears existing items before the request; the handler clears them again because
                // isRefresh is set.
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                page = 1;
                isRefresh = true;
                requestData();
            }
        });
        rv_designers.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(rv_designers);
                // A load-more while the footer still shows Loading is ignored, so this path keeps
                // at most one page request in flight.
                if (state == LoadingFooter.State.Loading) {
                    Logger.e("the state is Loading, just wait..");
                    return;
                }
                // With a total of 25, the counter is 20 after pages 1 and 2, so page 3 is
                // requested. After page 3 it is 25 and the footer shows the end.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    page++;
                    RecyclerViewStateUtils.setFooterViewState(mContext, rv_designers, REQUEST_COUNT, LoadingFooter.State.Loading, null);
                    requestData();
                } else {
                    //the end
                    RecyclerViewStateUtils.setFooterViewState(mContext, rv_designers, REQUEST_COUNT, LoadingFooter.State.TheEnd, null);
                }
            }
        });
        rv_designers.setRefreshing(false);
        requestData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setPresenter(DesignerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showProgress() {
        showLoadingDialog("加载中");
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showTip(String tip) {
        showToast(tip);
    }

    @Override
    public void showFailure() {
        RecyclerViewStateUtils.setFooterViewState(mContext, rv_designers, REQUEST_COUNT, LoadingFooter.State.NetWorkError, mFooterClick);
    }

    /**
     * Adds the page to the adapter and counts it; the total replaces any earlier value.
     */
    @Override
    public void showDesigners(List<DesignerBean> designers, int total) {
        TOTAL_COUNTER = total;
        adapter.addAll(designers);
        mCurrentCounter += designers.size();
    }



    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * Static with a weak reference, so queued messages do not keep a finished activity alive; once
     * the activity is collected, messages are dropped.
     */
    private static class PreviewHandler extends Handler {

        private WeakReference<DesignerListActivity> ref;

        PreviewHandler(DesignerListActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final DesignerListActivity activity = ref.get();
            if (activity == null) {
                return;
            }
            // Message 200 clears the list on refresh, requests the page, ends the refresh and
            // resets the footer. Message 401 ends the refresh and shows the error footer with a
            // retry listener.
            switch (msg.what) {
                case 200:
                    //这部分应该是去服务器拿数据
                    if (activity.isRefresh) {
                        activity.adapter.clear();
                        mCurrentCounter = 0;
                    }
                    activity.mPresenter.getDesigners(activity.page, REQUEST_COUNT);
                    if (activity.isRefresh) {
                        activity.isRefresh = false;
                        activity.rv_designers.refreshComplete();
                    }
                    RecyclerViewStateUtils.setFooterViewState(activity.rv_designers, LoadingFooter.State.Normal);
                    activity.notifyDataSetChanged();
                    break;
                case 401: {
                    if (activity.isRefresh) {
                        activity.isRefresh = false;
                        activity.rv_designers.refreshComplete();
                    }
                    activity.notifyDataSetChanged();
                    RecyclerViewStateUtils.setFooterViewState(activity.mContext, activity.rv_designers, REQUEST_COUNT, LoadingFooter.State.NetWorkError, activity.mFooterClick);
                    break;
                }
            }
        }
    }

    /**
     * Retry from the error footer shows Loading again and repeats the request for the same page.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //on Footer click
            RecyclerViewStateUtils.setFooterViewState(mContext, rv_designers, REQUEST_COUNT, LoadingFooter.State.Loading, null);
            requestData();
        }
    };

    /**
     * 有网络或允许使用缓存时通知加载数据，否则通知显示网络错误
     */
    private void requestData() {
        // Starts a new thread on each call. The thread only checks connectivity and posts a
        // message; all list work happens in the handler.
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (NetworkUtils.isNetWorkAvailable(mContext)) {
                    mHandler.sendEmptyMessage(200);
                } else {
                    if (isUseCache) {
                        mHandler.sendEmptyMessage(200);
                    } else {
                        mHandler.sendEmptyMessage(401);
                    }


                }

            }
        }.start();
    }


}

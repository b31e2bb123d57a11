/*
 * Shows a project's construction updates in a paged pull-to-refresh list and works with a
 * presenter through TrendContract. The project id goes into the arguments in newInstance and is
 * read back in onCreate, which also builds the presenter; init then sets up the list and its
 * refresh and load-more listeners. Both listeners end in requestData, whose worker thread checks
 * the network and posts one of two message codes to PreviewHandler. Only code 200 makes the
 * presenter call with project_id, page and REQUEST_COUNT. Outcomes arrive in trendSuccess and
 * trendFailure, and page, mCurrentCounter, TOTAL_COUNTER and isRefresh are the state all these
 * paths share.
 */
package com.ixtalix.module.construction.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseFragment;
import com.ixtalix.common.component.SpaceItemDecoration;
import com.ixtalix.common.util.NetworkUtils;
import com.ixtalix.module.construction.adapter.TrendsAdapter;
import com.ixtalix.module.construction.model.TrendBean;
import com.ixtalix.module.construction.presenter.TrendContract;
import com.ixtalix.module.construction.presenter.TrendPresenter;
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

public class TrendFragment extends BaseFragment implements TrendContract.View {
    /**
     * Package-private because TrendFragment_ViewBinding assigns it directly; it is null again
     * after unbind.
     */
    @BindView(R.id.rv_trends)
    LRecyclerView rv_trends;
    private static final int REQUEST_COUNT = 10;	//每页的数据是10条
    /**
     * Count of items loaded so far across pages. It is compared with TOTAL_COUNTER to decide
     * whether another page exists. Per instance, like TOTAL_COUNTER.
     */
    private int mCurrentCounter = 0;

    private TrendContract.Presenter mPresenter;
    private TrendsAdapter mTrendsAdapter;
    private static final String PARAM = "param";

    private ArrayList<TrendBean> trends = new ArrayList<TrendBean>();
    private String project_id;
    /**
     * Total item count from the latest successful response. It stays 0 until the first one, so a
     * load-more before that compares 0 < 0 and shows TheEnd.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * One-based page index sent to the presenter. It rises only in onLoadMore and goes back to 1
     * on refresh; a failed load-more keeps the raised value, so a retry asks for that same page.
     */
    private int page = 1;
    /**
     * Created with Handler's no-argument constructor, so it runs on the Looper of the thread that
     * constructs the fragment, normally the main thread.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Set by onRefresh and cleared by the handler in either message branch, right after the
     * refresh header is closed.
     */
    private boolean isRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trend;
    }

    /**
     * Puts the project id in the argument bundle, which onCreate reads back; the framework
     * restores a fragment's arguments when it is recreated.
     */
    public static TrendFragment newInstance(String pro_id) {
        TrendFragment fragment = new TrendFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, pro_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showTip(String tip) {
        showToast(tip);
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showProgress() {
        showLoadingDialog("加载中");
    }

    @Override
    public void setPresenter(TrendContract.Presenter presenter) {
       mPresenter = presenter;
    }

    @Override
    public void trendSuccess(List<TrendBean> items, int total) {
        if (items.size() == 0) {
            showTip("暂无施工动态");
        }
        TOTAL_COUNTER = total;
        mTrendsAdapter.addAll(items);
        mCurrentCounter += items.size();
        // The footer leaves Loading only once the page is here, so load-more waits for it (the
        // view may be gone by then).
        if (rv_trends != null) {
            RecyclerViewStateUtils.setFooterViewState(rv_trends, LoadingFooter.State.Normal);
        }
    }

    @Override
    public void trendFailure() {
        showTip("加载动态信息失败");
        // The footer's tap asks for the same page again.
        if (rv_trends != null) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_trends, REQUEST_COUNT, LoadingFooter.State.NetWorkError, mFooterClick);
        }
    }

    @Override
    protected void init() {
        // Runs once per view. It rebuilds the adapters over the same trends list, so items kept
        // from an earlier view appear again.
        Logger.e(">>>>>动态被执行");
        initContent();
        // If the backing list already has items (a new view after a tab switch), they are shown
        // again without a new request.
        if (trends.size() != 0) {
            Logger.e("有数据，不执行" + trends.size());
        } else {
            rv_trends.setRefreshing(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            project_id = getArguments().getString(PARAM);

            // The presenter exists only when arguments were given; without them mPresenter stays
            // null unless setPresenter is called.
            mPresenter = new TrendPresenter(this, mContext);
        }
    }

    private void initContent() {
        // A new TrendsAdapter is made each time over the same trends field, and
        // LRecyclerViewAdapter wraps it so the list can add its own header and footer.
        mTrendsAdapter = new TrendsAdapter(getActivity(),trends);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mTrendsAdapter);
        rv_trends.setAdapter(mLRecyclerViewAdapter);
        rv_trends.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_trends.setRefreshProgressStyle(22);
        rv_trends.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        // The gap between items comes from a dimension resource, converted to whole pixels.
        int gv_item_height = getResources().getDimensionPixelSize(R.dimen.gv_item_height);
        rv_trends.addItemDecoration(new SpaceItemDecoration(gv_item_height));
        // 设置下拉刷新监听
        rv_trends.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no network the header is closed at once and the items already shown stay in
                // place.
                if (!NetworkUtils.isNetWorkAvailable(getActivity())) {
                    showTip("请先连接网络");
                    rv_trends.refreshComplete();
                } else {
                    //重置底部加载状态
                    RecyclerViewStateUtils.setFooterViewState(rv_trends, LoadingFooter.State.Normal);
                    //清除原有数据
                    mTrendsAdapter.clear();
                    // The counter and page are reset before requestData, so the first request
                    // after a refresh always asks for page 1.
                    mCurrentCounter = 0;
                    page = 1;
                    isRefresh = true;
                    requestData();
                }
            }
        });

        // 设置底部加载更多监听
        rv_trends.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 1/2 判断是否在刷新和加载
                if (RecyclerViewStateUtils.getFooterViewState(rv_trends) == LoadingFooter.State.Loading) {
                    Logger.e("the state is Loading, just wait..");
                    return;
                }

                // Example with total 23: after page 1 the counter is 10, which is below 23, so
                // page becomes 2. After page 2 it is 20, so page 3 is requested. After page 3 it
                // is 23, so the next scroll shows TheEnd.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // 2/2 loading more
                    page++;
                    // Setting Loading here is what makes the guard above reject further scrolls
                    // until trendSuccess, trendFailure or the 401 branch changes the footer state.
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_trends, REQUEST_COUNT, LoadingFooter.State.Loading, null);
                    //核心代码：获取下一页数据
                    requestData();
                } else {
                    //the end
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_trends, REQUEST_COUNT, LoadingFooter.State.TheEnd, null);
                }
                Logger.e("当前已获取数量：" + mCurrentCounter);
            }
        });
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void requestData() {
        // The network check runs on a new thread. The result comes back to the UI as a message, so
        // all state changes happen in PreviewHandler.
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (NetworkUtils.isNetWorkAvailable(getActivity())) {
                    mHandler.sendEmptyMessage(200);
                } else {
                    mHandler.sendEmptyMessage(401);
                }
            }
        }.start();
    }

    private class PreviewHandler extends Handler {
        /**
         * The fragment is read through this reference, and a message that arrives after it has
         * been cleared is dropped.
         */
        private WeakReference<TrendFragment> ref;

        PreviewHandler(TrendFragment fragment) {
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TrendFragment fragment = ref.get();
            if (fragment == null)
                return;

            switch (msg.what) {
                case 200:
                    // On a refresh the adapter and counter are emptied again here, just before the
                    // page-1 request is sent.
                    if (fragment.isRefresh) {
                        fragment.mTrendsAdapter.clear();
                        mCurrentCounter = 0;
                    }
                    // The request uses the current page; trendSuccess and trendFailure are this
                    // view's handlers for the outcome.
                    mPresenter.getTrends(project_id,page,REQUEST_COUNT);
                    // The refresh header closes once the request is sent, not when its response
                    // arrives; trendSuccess resets the footer.
                    if (fragment.isRefresh) {
                        fragment.isRefresh = false;
                        fragment.rv_trends.refreshComplete();
                    }
                    fragment.notifyDataSetChanged();
                    break;
                // In this branch no request is made. The header is closed and the footer offers
                // the same retry click as trendFailure.
                case 401:
                    if (fragment.isRefresh) {
                        fragment.isRefresh = false;
                        fragment.rv_trends.refreshComplete();
                    }
                    fragment.notifyDataSetChanged();
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), fragment.rv_trends, REQUEST_COUNT, LoadingFooter.State.NetWorkError, fragment.mFooterClick);
                    break;
            }
        }
    }

    /**
     * Shared by trendFailure and the 401 branch. The retry leaves page unchanged, so it asks for
     * the page that just failed.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_trends, REQUEST_COUNT, LoadingFooter.State.Loading, null);
            //重新请求数据
            requestData();
        }
    };
}

/*
 * Paged list of checks for one project, with pull-to-refresh and load-more. newInstance stores the
 * project id in the arguments, and onCreate reads it and builds the presenter. Every load goes
 * through requestData: a worker thread checks the network and posts 200 or 401 to PreviewHandler.
 * On 200 the handler calls getChecks(project_id, page, REQUEST_COUNT); on 401 it shows a retry
 * footer. checkSuccess appends each page and advances mCurrentCounter toward the total it is
 * given. Load-more increments page only while that count is below the total.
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
import com.ixtalix.common.util.NetworkUtils;
import com.ixtalix.module.construction.adapter.CheckAdapter;
import com.ixtalix.module.construction.model.CheckBean;
import com.ixtalix.module.construction.presenter.CheckContract;
import com.ixtalix.module.construction.presenter.CheckPresenter;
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

public class CheckFragment extends BaseFragment implements CheckContract.View {
    @BindView(R.id.rv_check)
    LRecyclerView rv_check;
    private CheckAdapter mCheckAdapter;
    private CheckContract.Presenter mPresenter;
    private ArrayList<CheckBean> checks=new ArrayList<CheckBean>();
    /**
     * Count of checks loaded so far, per instance like TOTAL_COUNTER, so a new instance starts
     * from 0.
     */
    private int mCurrentCounter = 0;
    /**
     * Page size passed to the footer state calls and to the request in the handler.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * The server's total, overwritten by every checkSuccess. It is 0 until the first page arrives,
     * so load-more before then goes straight to TheEnd. With a total of 25: pages of 10 bring the
     * count to 10, 20 and then 25, and the next load-more shows TheEnd.
     */
    private int TOTAL_COUNTER = 0;

    /**
     * 1-based page number for getChecks. Refresh resets it to 1, load-more increments it before
     * requesting, and a footer retry reuses the current value.
     */
    private int page=1;

    // 初始化Handler
    private PreviewHandler mHandler = new PreviewHandler(this);

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Set by pull-to-refresh and cleared by the handler, which also ends the refresh animation
     * when it sees the flag.
     */
    private boolean isRefresh = false;

    private String project_id;
    private static final String PARAM = "param";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check;
    }

    @Override
    protected void init() {
        Logger.e(">>>>>验收被执行");
        initContent();
    }

    public static CheckFragment newInstance(String param){
        CheckFragment fragment = new CheckFragment();
        Bundle args = new Bundle();
        args.putString(PARAM,param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, neither project_id nor the presenter is set. newInstance always
        // supplies the argument.
        if(getArguments() != null)
        {
            project_id = getArguments().getString(PARAM);
            mPresenter=new CheckPresenter(this,mContext);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setPresenter(CheckContract.Presenter presenter) {
        mPresenter=presenter;
    }

    //RecyclerView数据初始化
    private void initContent(){
        mCheckAdapter = new CheckAdapter(getActivity(), checks);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mCheckAdapter);
        rv_check.setAdapter(mLRecyclerViewAdapter);
        //设置布局管理器
        rv_check.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_check.setRefreshProgressStyle(22);//设置头部加载样式
        rv_check.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置下拉刷新箭头

        rv_check.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no network, the refresh animation stops at once and the current items stay.
                if(!NetworkUtils.isNetWorkAvailable(getActivity())){
                    showTip("请先连接网络");
                    rv_check.refreshComplete();
                }else {
                    RecyclerViewStateUtils.setFooterViewState(rv_check, LoadingFooter.State.Normal);
                    // Clears the items and resets the counter and page before the new request, so
                    // the first page replaces the list instead of adding to it.
                    mCheckAdapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    mCurrentCounter=0;
                    page=1;
                    isRefresh=true;
                    requestData();
                }
            }
        });

        rv_check.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(rv_check);
                // A request is already in flight, so returning here keeps page from being
                // incremented twice for one load.
                if (state == LoadingFooter.State.Loading) {
                    Logger.e("the state is Loading, just wait..");
                    return;
                }
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    page++;
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_check, REQUEST_COUNT, LoadingFooter.State.Loading, null);
                    requestData();
                } else {
                    //the end
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_check, REQUEST_COUNT, LoadingFooter.State.TheEnd, null);
                }
                Logger.e( "当前已获取数量：" + mCurrentCounter);
            }
        });
        // First load on setup, for page 1.
        requestData();
    }

    @Override
    public void showTip(String msg) {
        showToast(msg);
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
    public void checkSuccess(List<CheckBean> mCheckBeen,int total) {
        TOTAL_COUNTER=total;
        mCheckAdapter.addAll(mCheckBeen);
        mCurrentCounter += mCheckBeen.size();
        // The footer leaves Loading only once the page is here, so load-more waits for it.
        RecyclerViewStateUtils.setFooterViewState(rv_check, LoadingFooter.State.Normal);
    }

    @Override
    public void checkFailure() {
        showTip("加载验收信息失败");
        // The footer's tap asks for the same page again.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_check, REQUEST_COUNT, LoadingFooter.State.NetWorkError, mFooterClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //数据加载异步
    private void requestData(){
        // The network check runs off the calling thread, and its result reaches the list only
        // through mHandler's messages.
        new Thread(){
            @Override
            public void run() {
                super.run();
                if(NetworkUtils.isNetWorkAvailable(getActivity())) {
                    mHandler.sendEmptyMessage(200);
                }else {
                    mHandler.sendEmptyMessage(401);
                }
            }
        }.start();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    private class PreviewHandler extends Handler {

        private WeakReference<CheckFragment> ref;

        PreviewHandler(CheckFragment fragment) {
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            CheckFragment fragment = ref.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case 200: {
                    // Inside this inner class, mCurrentCounter, mPresenter, project_id and page
                    // refer to the enclosing instance's fields directly, while isRefresh and the
                    // views are reached through ref.
                    if(fragment.isRefresh){
                        fragment.mCheckAdapter.clear();
                        mCurrentCounter=0;
                    }
                    // The presenter loads asynchronously and delivers into checkSuccess, which
                    // resets the footer. The refresh end below runs right after the request is
                    // issued.
                    mPresenter.getChecks(project_id,page,REQUEST_COUNT);

                    if(fragment.isRefresh) {
                        fragment.isRefresh = false;
                        fragment.rv_check.refreshComplete();
                    }

                    fragment.notifyDataSetChanged();
                    break;
                }

                // Offline path: ends any refresh and shows the error footer. Its tap runs
                // requestData again with the same page.
                case 401: {
                    if(fragment.isRefresh) {
                        fragment.isRefresh = false;
                        fragment.rv_check.refreshComplete();
                    }
                    fragment.notifyDataSetChanged();
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), fragment.rv_check, REQUEST_COUNT, LoadingFooter.State.NetWorkError, fragment.mFooterClick);
                    break;
                }

                default:break;
            }
        }
    }

    /**
     * Shown with the NetWorkError footer. A tap puts the footer back to Loading and repeats the
     * network check, and page is not changed.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_check, REQUEST_COUNT, LoadingFooter.State.Loading, null);
            //再次检测网络状态
            requestData();
        }
    };
}

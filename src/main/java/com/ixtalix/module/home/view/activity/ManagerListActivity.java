/*
 * Lists project managers ten per request, with pull-to-refresh and load-more. The listeners and
 * the view callbacks share page and total: refresh resets page to 1, and load-more raises it only
 * while fewer items are shown than total. showManagers replaces the list on page 1 and appends
 * otherwise. The Loading footer state serves as a busy flag.
 */
package com.ixtalix.module.home.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.module.home.adapter.ManagerAdapter;
import com.ixtalix.module.home.model.ManagerBean;
import com.ixtalix.module.home.presenter.ManagerContract;
import com.ixtalix.module.home.presenter.ManagerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 项目经理列表，分页加载，下拉刷新
 */
public class ManagerListActivity extends BaseActivity implements ManagerContract.View {
    private static final int REQUEST_COUNT = 10;
    private ManagerContract.Presenter mPresenter;
    private ManagerAdapter adapter;
    private LRecyclerView rv_managers;
    /**
     * page is the 1-based page of the last request. total is the server's count from the last
     * success, 0 until one arrives, so a load-more before the first page ends at once.
     */
    private int page = 1;
    private int total = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_manager_list;
    }

    @Override
    protected void init() {
        setTitleName(R.string.titlebar_manager);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter's constructor already calls setPresenter with itself, so this assignment
        // stores the same object.
        mPresenter = new ManagerPresenter(this);
        adapter = new ManagerAdapter(mContext, new ArrayList<ManagerBean>());
        rv_managers = (LRecyclerView) findViewById(R.id.rv_managers);
        rv_managers.setAdapter(new LRecyclerViewAdapter(adapter));
        rv_managers.setLayoutManager(new LinearLayoutManager(mContext));
        rv_managers.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rv_managers.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Resetting the footer clears an end or error state left by earlier paging.
                RecyclerViewStateUtils.setFooterViewState(rv_managers, LoadingFooter.State.Normal);
                mPresenter.getManagers(page, REQUEST_COUNT);
            }
        });
        rv_managers.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A request is already in flight while the footer shows Loading, so a second
                // scroll event must not send another.
                if (RecyclerViewStateUtils.getFooterViewState(rv_managers) == LoadingFooter.State.Loading) {
                    return;
                }
                // With total 25: after page 1 there are 10 items, so page 2 is requested; after
                // page 3 there are 25, 25 < 25 fails, and the footer shows TheEnd.
                if (adapter.getItemCount() < total) {
                    page++;
                    RecyclerViewStateUtils.setFooterViewState(mContext, rv_managers, REQUEST_COUNT, LoadingFooter.State.Loading, null);
                    mPresenter.getManagers(page, REQUEST_COUNT);
                } else {
                    RecyclerViewStateUtils.setFooterViewState(mContext, rv_managers, REQUEST_COUNT, LoadingFooter.State.TheEnd, null);
                }
            }
        });
        mPresenter.getManagers(page, REQUEST_COUNT);
    }

    @Override
    public void setPresenter(ManagerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showTip(String tip) {
        showToast(tip);
    }

    @Override
    public void showManagers(List<ManagerBean> managers, int total) {
        this.total = total;
        // Page 1 comes from the first load or a refresh, so it replaces the list instead of
        // appending.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(managers);
        rv_managers.refreshComplete();
        // Setting Normal also releases the Loading guard used by onLoadMore.
        RecyclerViewStateUtils.setFooterViewState(rv_managers, LoadingFooter.State.Normal);
    }

    /**
     * The footer tells of the error; a tap asks for the same page again.
     */
    @Override
    public void showFailure() {
        rv_managers.refreshComplete();
        RecyclerViewStateUtils.setFooterViewState(mContext, rv_managers, REQUEST_COUNT, LoadingFooter.State.NetWorkError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerViewStateUtils.setFooterViewState(mContext, rv_managers, REQUEST_COUNT, LoadingFooter.State.Loading, null);
                // page was already raised before the failed call, so the retry asks for that same
                // page.
                mPresenter.getManagers(page, REQUEST_COUNT);
            }
        });
    }
}

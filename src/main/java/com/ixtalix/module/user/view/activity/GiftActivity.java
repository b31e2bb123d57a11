/*
 * Shows a gift and promotion screen: a promotion code can be redeemed, header ads play in an
 * auto-scrolling banner, and a list of activities loads ten at a time as the user scrolls. Loading
 * runs init, then initData, then requestData, where a background thread checks the network and
 * posts 200 or 401 to PreviewHandler. On 200 the handler asks the GiftContract.Presenter for the
 * current page, and the presenter's answer arrives in showActivities. Load-more compares
 * mCurrentCounter, the items received so far, with TOTAL_COUNTER, the total last reported, to
 * decide whether to advance page.
 */
package com.ixtalix.module.user.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.component.SpaceItemDecoration;
import com.ixtalix.common.customview.AutoScrollViewPager;
import com.ixtalix.common.util.NetworkUtils;
import com.ixtalix.module.home.adapter.SlideBannerAdapter;
import com.ixtalix.module.home.model.AdBean;
import com.ixtalix.module.user.adapter.ActivitiesAdapter;
import com.ixtalix.module.user.model.ActivitiesBean;
import com.ixtalix.module.user.presenter.GiftContract;
import com.ixtalix.module.user.presenter.GiftPresenter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 礼品兑换
 */
public class GiftActivity extends BaseActivity implements GiftContract.View {
    private ActivitiesAdapter adapter;
    private GiftContract.Presenter mPresenter;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_prize)
    TextView tv_prize;
    @BindView(R.id.rv_activities)
    LRecyclerView rv_activities;
    @BindView(R.id.viewPager)
    AutoScrollViewPager viewPager;
    private ArrayList<ActivitiesBean> activities = new ArrayList<>();
    private ArrayList<AdBean> ads = new ArrayList<>();
    /**
     * Overwritten by each showActivities call; while it is still zero, load-more goes straight to
     * TheEnd.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Incremented before each load-more request and not reset in this class, so it names the page
     * the next 200 message fetches.
     */
    private int page = 1; // 默认从第一页开始
    private static final int REQUEST_COUNT = 10; // 约定每页请求10条数据
    /**
     * Being static, it is shared by all instances; init zeroes it, and so does a refresh in
     * PreviewHandler.
     */
    private static int mCurrentCounter = 0;
    /**
     * Created with the activity on the main thread, so its messages are handled there even though
     * requestData posts from a worker thread.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Only read and cleared in PreviewHandler; when true, the next 200 message empties the list
     * before fetching.
     */
    private boolean isRefresh = false;

    private String title = ""; //推广的title
    private String url = ""; //推广的url


    @OnClick(R.id.btn)
    void clickBtn() {

        // An empty code after trim shows a tip; a logged-out user is sent to login, otherwise
        // getPromotion receives the stored houseowner_id, with "" passed as the default.
        if (et_code.getText().toString().trim().equals("")) {
            showTip("请输入优惠码");
        } else {
            if (!isLogined()) {
                needLogin();
            } else {
                mPresenter.getPromotion(spUtils.getValue("houseowner_id", ""), et_code.getText().toString().trim());
            }
        }
    }


    @OnClick(R.id.tv_prize)
    void clickPrize() {
        jumpActivity(MyPrizeActivity.class, null);
    }


    private void initData() {
        adapter = new ActivitiesAdapter(mContext, activities);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rv_activities.setAdapter(mLRecyclerViewAdapter);
        // The gv_item_height dimension is reused as the spacing between list items.
        int spacing = getResources().getDimensionPixelSize(R.dimen.gv_item_height);
        rv_activities.addItemDecoration(new SpaceItemDecoration(spacing));
        // 使用线性布局管理器
        rv_activities.setLayoutManager(new LinearLayoutManager(mContext));
        rv_activities.setRefreshProgressStyle(22);//设置下拉刷新Progress的样式
        rv_activities.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置下拉刷新箭头
        // With pull-to-refresh off, requestData runs again only through load-more or the footer
        // retry.
        rv_activities.setPullRefreshEnabled(false);
        rv_activities.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A footer already in Loading means a request is pending, so another scroll event
                // must not advance page twice.
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(rv_activities);
                if (state == LoadingFooter.State.Loading) {
                    Logger.e("the state is Loading, just wait..");
                    return;
                }

                // Example: with TOTAL_COUNTER 25, after pages 1 and 2 mCurrentCounter is 20, so
                // page becomes 3; after that page it reaches 25 and the footer shows TheEnd.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    page++;
                    RecyclerViewStateUtils.setFooterViewState(mContext, rv_activities, REQUEST_COUNT, LoadingFooter.State.Loading, null);
                    requestData();
                } else {
                    //the end
                    RecyclerViewStateUtils.setFooterViewState(mContext, rv_activities, REQUEST_COUNT, LoadingFooter.State.TheEnd, null);
                }
            }
        });
        rv_activities.setRefreshing(false);
        requestData();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void requestData() {
        // Only the network check runs on this thread; the fetch itself starts from the handler.
        new Thread() {
            public void run() {
                super.run();
                if (NetworkUtils.isNetWorkAvailable(mContext)) {
                    mHandler.sendEmptyMessage(200);
                } else {
                    mHandler.sendEmptyMessage(401);
                }
            }
        }.start();
    }

    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The retry keeps the same page, since only onLoadMore advances it.
            RecyclerViewStateUtils.setFooterViewState(mContext, rv_activities, REQUEST_COUNT, LoadingFooter.State.Loading, null);
            requestData();
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_gift;
    }

    @Override
    protected void init() {
        setTitleName(R.string.titlebar_gift);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mPresenter = new GiftPresenter(this, mContext);
        mPresenter.getHeaderAd();
        // The counter is static, so a new visit starts it over.
        mCurrentCounter = 0;
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void setPresenter(GiftContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showTip(String msg) {
        showToast(msg);
    }

    @Override
    public void showActivities(List<ActivitiesBean> data, int count) {
        // An empty batch leaves mCurrentCounter unchanged, so load-more keeps advancing page while
        // it stays below the reported total.
        TOTAL_COUNTER = count;
        adapter.addAll(data);
        mCurrentCounter += data.size();
    }

    @Override
    public void getPromotionSuccess() {
        showTip("优惠券领取成功");
    }

    @Override
    public void headerAdSuccess(List<AdBean> list) {
        // Each call replaces the previous ads and builds a new banner adapter that starts at the
        // first slide.
        ads.clear();
        ads.addAll(list);
        SlideBannerAdapter adapter = new SlideBannerAdapter(LayoutInflater.from(mContext), mContext, ads);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        new Thread(new Runnable() {
            public void run() {
                //设置viewPager一屏停留的时间
                viewPager.setInterval(3000);
                //设置循环方向
                viewPager.setDirection(AutoScrollViewPager.RIGHT);
                //设置自动循环
                viewPager.setCycle(true);
                //设置滑动动画的时间
                viewPager.setAutoScrollDurationFactor(3);
                //手动滑动后是否影响自动循环
                viewPager.setStopScrollWhenTouch(true);
                viewPager.setBorderAnimation(true);
                //调用此方法播放，不调用不会播放
                viewPager.startAutoScroll();
            }
        }).start();
    }

    /**
     * Holds the activity through a WeakReference and drops messages once it has been collected;
     * requestData sends 200 when the network is available and 401 when it is not.
     */
    private class PreviewHandler extends Handler {
        private WeakReference<GiftActivity> ref;

        PreviewHandler(GiftActivity activity) {
            ref = new WeakReference<GiftActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final GiftActivity activity = ref.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 200:
                    if (activity.isRefresh) {
                        activity.adapter.clear();
                        mCurrentCounter = 0;
                    }
                    // The footer goes back to Normal and the list is notified as soon as the
                    // request is issued, not when its data arrives in showActivities.
                    mPresenter.getActivities(page, REQUEST_COUNT);
                    if (activity.isRefresh) {
                        activity.isRefresh = false;
                        activity.rv_activities.refreshComplete();
                    }
                    RecyclerViewStateUtils.setFooterViewState(activity.rv_activities, LoadingFooter.State.Normal);
                    activity.notifyDataSetChanged();
                    break;
                case 401:
                    if (activity.isRefresh) {
                        activity.isRefresh = false;
                        activity.rv_activities.refreshComplete();
                    }
                    activity.notifyDataSetChanged();
                    // The NetWorkError footer carries mFooterClick, so tapping it retries the same
                    // page.
                    RecyclerViewStateUtils.setFooterViewState(mContext, activity.rv_activities, REQUEST_COUNT, LoadingFooter.State.NetWorkError, activity.mFooterClick);
                    break;
                default:
                    break;
            }
        }
    }
}

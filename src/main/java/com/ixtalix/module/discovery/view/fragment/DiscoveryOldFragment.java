/*
 * Fragment that shows a horizontal list of cases, a Baidu map with one marker per project, and a
 * paged, pull-to-refresh list of articles, all filled through the DiscoveryContract.View callbacks
 * of a DiscoveryPresenter. init creates the presenter, sets up the map, asks for cases and project
 * markers, then wires the article list and starts a refresh. Both refresh and load-more go through
 * requestData: a worker thread checks the network and posts a code to PreviewHandler, which then
 * either asks the presenter for the current page or shows a network-error footer. showArticles
 * appends each page and updates the counters that decide whether load-more fetches again or shows
 * the end footer. Tapping a marker shows a popup and opens MapVisitActivity with the project and
 * its coordinates.
 */
package com.ixtalix.module.discovery.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.ixtalix.R;
import com.ixtalix.common.base.BaseFragment;
import com.ixtalix.common.util.NetworkUtils;
import com.ixtalix.module.discovery.adapter.CaseAdapter;
import com.ixtalix.module.discovery.adapter.ContentAdapter;
import com.ixtalix.module.discovery.model.ArticleBean;
import com.ixtalix.module.discovery.model.CaseBean;
import com.ixtalix.module.discovery.model.ProjectMapBean;
import com.ixtalix.module.discovery.presenter.DiscoveryContract;
import com.ixtalix.module.discovery.presenter.DiscoveryPresenter;
import com.ixtalix.module.discovery.view.activity.MapVisitActivity;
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
 * 旧版发现界面
 */
public class DiscoveryOldFragment extends BaseFragment implements DiscoveryContract.View {
    /**
     * Bundle key that newInstance uses for its string argument.
     */
    private static final String PARAM = "param";
    /**
     * Used both as the page size sent to getArticles and as the size passed to
     * RecyclerViewStateUtils when the footer changes.
     */
    private static final int REQUEST_COUNT = 10; // 每次请求的数量
    /**
     * The count of loaded articles of this fragment.
     * Refresh resets it to 0 and showArticles adds each page's size.
     */
    private int mCurrentCounter = 0;
    /**
     * Total article count reported with the latest page by showArticles. Load-more fetches again
     * only while mCurrentCounter is below it, so before any reply (0 and 0) a load-more shows the
     * end footer.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * One-based page number sent to getArticles. Refresh sets it back to 1, and load-more raises
     * it before each request.
     */
    private int page = 1;
    /**
     * Takes the result codes posted by the worker thread in requestData and handles them on the
     * thread it was created on. It holds the fragment only weakly.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);

    private BaiduMap mBaiduMap;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private ContentAdapter mContentAdapter;
    /**
     * True from a pull-to-refresh until the handler answers it. This lets the handler clear the
     * list and end the pull animation for refreshes but not for load-more.
     */
    private boolean isRefresh = false;
    private UiSettings uiSettings;
    private CaseAdapter caseAdapter;

    private ArrayList<CaseBean> cases = new ArrayList<>();
    /**
     * Gathers every batch from showProjectMaps and is only ever appended to, while the map markers
     * are redrawn from each batch alone.
     */
    private ArrayList<ProjectMapBean> projects = new ArrayList<>();
    private ArrayList<ArticleBean> articles = new ArrayList<>();
    /**
     * Popup layout that is built anew on each marker tap and shown in the map's info window.
     */
    private LinearLayout ll_masker_pop;
    /**
     * Created in init; setPresenter can replace it.
     */
    private DiscoveryContract.Presenter mPresenter;

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.rv_case)
    RecyclerView rv_case;

    @BindView(R.id.rv_article)
    LRecyclerView rv_article;

    public DiscoveryOldFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment DiscoveryOldFragment.
     */
    public static DiscoveryOldFragment newInstance(String param) {
        // Stores the string under PARAM in the arguments bundle, which the framework keeps when it
        // recreates the fragment.
        DiscoveryOldFragment fragment = new DiscoveryOldFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected void init() {
        mPresenter = new DiscoveryPresenter(this);

        // The map is set up before the requests below so that mBaiduMap exists when
        // showProjectMaps draws markers.
        initBaiduMap();

        // The loading dialog appears only when a network is available, but the case and project
        // requests are sent either way.
        if (NetworkUtils.isNetWorkAvailable(mContext)) {
            showProgress();
        }
        // Cases are asked for as page 1 of 20 and projects as page 1 of 50; neither is paged
        // further here.
        mPresenter.getCases(1, 20);
        mPresenter.getProjectMaps(1, 50);
        initContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    /**
     * 初始化Content部分的布局
     */
    private void initContent() {
        mContentAdapter = new ContentAdapter(getActivity(), articles);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mContentAdapter);
        // LRecyclerViewAdapter wraps ContentAdapter, so data changes are announced through the
        // wrapper that rv_article holds.
        rv_article.setAdapter(mLRecyclerViewAdapter);
        rv_article.setLayoutManager(new LinearLayoutManager(getActivity()));

        rv_article.setRefreshProgressStyle(22);
        rv_article.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        rv_article.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network the refresh ends at once with a tip, and the list keeps its
                // current articles.
                if (!NetworkUtils.isNetWorkAvailable(getActivity())) {
                    showTip("\u8bf7\u5148\u8fde\u63a5\u7f51\u7edc");
                    rv_article.refreshComplete();
                    return;
                }
                // Clears any end or error footer, empties the list and resets the counters so the
                // first page starts a new listing. isRefresh tells the handler to finish the pull
                // animation.
                RecyclerViewStateUtils.setFooterViewState(rv_article, LoadingFooter.State.Normal);
                mContentAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                page = 1;
                isRefresh = true;
                requestData();
            }
        });

        rv_article.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A load already in flight leaves the footer in Loading, so further
                // scroll-to-bottom events are ignored until that state changes.
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(rv_article);
                if (state == LoadingFooter.State.Loading) {
                    Logger.e("the state is Loading, just wait..");
                    return;
                }
                // Example: with 23 articles in total, two pages bring mCurrentCounter to 20, so
                // page 3 is fetched. Once its 3 items arrive the counter is 23, and the next
                // attempt shows the end footer.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    page++;
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_article, REQUEST_COUNT, LoadingFooter.State.Loading, null);
                    requestData();
                } else {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_article, REQUEST_COUNT, LoadingFooter.State.TheEnd, null);
                }
                Logger.e("\u5f53\u524d\u5df2\u83b7\u53d6\u6570\u91cf\uff1a" + mCurrentCounter);
            }
        });

        // 自动下拉刷新
        rv_article.setRefreshing(true);
    }

    /**
     * 检查网络状态后交由Handler请求文章列表
     */
    private void requestData() {
        // Only the network check runs on the new thread, and only its result code is posted. The
        // handler then makes the presenter call: 200 means go ahead and 401 means no network.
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

    /**
     * Notifies the wrapping adapter, which is the one rv_article actually holds.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Click action of the network-error footer. It retries with the same page, because the refresh
     * or load-more that failed has already set page.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_article, REQUEST_COUNT, LoadingFooter.State.Loading, null);
            requestData();
        }
    };

    /**
     * 初始化BaiduMap的各种设置
     */
    private void initBaiduMap() {
        map.showZoomControls(false);// 不显示缩放控件
        map.removeViewAt(1);// 不显示百度地图Logo
        // Map controller used by every later marker, info-window and camera call.
        mBaiduMap = map.getMap();

        //定义地图状态
        MapStatus mapStatus = new MapStatus.Builder()
                .zoom(12)
                .target(new LatLng(30.663951, 104.071478))
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setCompassEnabled(true);

        // While a finger drags on the map's first child, the map asks its parent views not to
        // intercept, so a scrolling parent does not take the drag. Lifting or cancelling hands
        // scrolling back. Returning false leaves the event to the map itself.
        map.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        map.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        map.requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Handles the codes from requestData. It reads the fragment through a weak reference and drops
     * the message once the fragment has been collected.
     */
    private class PreviewHandler extends Handler {
        private WeakReference<DiscoveryOldFragment> ref;

        PreviewHandler(DiscoveryOldFragment fragment) {
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final DiscoveryOldFragment fragment = ref.get();
            if (fragment == null) {
                return;
            }

            switch (msg.what) {
                case 200:
                    // On a refresh the list is emptied again here, before the new page is asked
                    // for.
                    if (fragment.isRefresh) {
                        fragment.mContentAdapter.clear();
                        mCurrentCounter = 0;
                    }
                    // The articles come back through showArticles, which appends them and advances
                    // mCurrentCounter.
                    mPresenter.getArticles(page, REQUEST_COUNT);

                    if (fragment.isRefresh) {
                        fragment.isRefresh = false;
                        fragment.rv_article.refreshComplete();
                    }
                    RecyclerViewStateUtils.setFooterViewState(fragment.rv_article, LoadingFooter.State.Normal);
                    fragment.notifyDataSetChanged();
                    break;

                case 401://没有网络
                    if (fragment.isRefresh) {
                        fragment.isRefresh = false;
                        fragment.rv_article.refreshComplete();
                    }
                    fragment.notifyDataSetChanged();
                    // The error footer gets mFooterClick, so tapping it retries the request.
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), fragment.rv_article, REQUEST_COUNT, LoadingFooter.State.NetWorkError, fragment.mFooterClick);
                    break;
            }

        }
    }

    @Override
    public void noData() {

    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void setPresenter(DiscoveryContract.Presenter presenter) {
        // Replaces the presenter made in init, so later requests go to the new one.
        mPresenter = presenter;
    }

    @Override
    public void showProgress() {
        showLoadingDialog("\u52a0\u8f7d\u4e2d");
    }

    @Override
    public void showTip(String msg) {
        showToast(msg);
    }

    @Override
    public void showCases(List<CaseBean> caseBeen) {
        // Each answer (a view made anew asks again) replaces the cases, and the adapter and layout
        // manager are rebuilt on every call; the list scrolls horizontally.
        cases.clear();
        cases.addAll(caseBeen);
        caseAdapter = new CaseAdapter(mContext, cases);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_case.setLayoutManager(layoutManager);
        rv_case.setAdapter(caseAdapter);
    }

    @Override
    public void showArticles(List<ArticleBean> articleBeen, int totalCounter) {
        // Each page overwrites the total with the latest reported value and appends its items. A
        // refresh empties the list beforehand, so old and new items are not mixed.
        TOTAL_COUNTER = totalCounter;
        mContentAdapter.addAll(articleBeen);
        mCurrentCounter += articleBeen.size();
    }

    @Override
    public void showProjectMaps(List<ProjectMapBean> projectMapBeen) {
        // Appends to projects, but addProjectsOverlay clears the map, so only this batch's markers
        // are shown.
        projects.addAll(projectMapBeen);
        addOverlay(projectMapBeen);
    }

    /**
     * The MapView follows the fragment through the forwarded resume, pause and view-destruction
     * calls below.
     */
    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onDestroyView() {
        map.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        // The view is hidden when the fragment is marked not menu-visible and shown again when
        // marked visible. Before the view exists, only the flag is set.
        super.setMenuVisibility(visible);
        if (this.getView() != null) {
            this.getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 将项目以Marker添加到Map上，并设置点击事件
     */
    private void addOverlay(List<ProjectMapBean> markProject) {

        // 添加工程地址到Map
        addProjectsOverlay(markProject);

        // 点击Map事件
        initMapClickEvent();

        // 设置Marker点击事件
        initMarkerClickEvent();
    }

    /**
     * Removes all overlays, then adds one marker per project, each carrying its project in the
     * extra bundle under "projects" for the marker tap to read back. The camera then centres on
     * the last project in the list.
     */
    public void addProjectsOverlay(List<ProjectMapBean> markProject) {
        mBaiduMap.clear();
        // 设置Marker图标
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker);
        LatLng result = null;
        for (ProjectMapBean project : markProject) {
            LatLng latLng = new LatLng(project.getLat(), project.getLng());
            result = latLng;
            MarkerOptions options = new MarkerOptions()
                    .position(latLng)
                    .icon(bd)
                    .zIndex(10);
            // addOverlay returns the general overlay type; it is cast to Marker because
            // MarkerOptions were passed in.
            Marker marker = (Marker) (mBaiduMap.addOverlay(options));
            Bundle bundle = new Bundle();
            bundle.putSerializable("projects", project);
            marker.setExtraInfo(bundle);
        }
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(result);
        mBaiduMap.setMapStatus(status);
    }

    /**
     * Tapping empty map closes an open project popup. POI taps are left unhandled by returning
     * false.
     */
    private void initMapClickEvent() {
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                return false;
            }

            @Override
            public void onMapClick(LatLng point) {
                mBaiduMap.hideInfoWindow();
            }
        });
    }

    /**
     * On a marker tap, builds a popup from the project stored on the marker, shows it at the
     * marker, and zooms to 13 centred on it. It then opens MapVisitActivity with the coordinates
     * and the project. Returning true marks the tap as handled.
     */
    private void initMarkerClickEvent() {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                // Same key that addProjectsOverlay uses when it stores the project.
                ProjectMapBean projectMapBean = (ProjectMapBean) bundle.get("projects");

                ll_masker_pop = new LinearLayout(mContext);

                ll_masker_pop.setBackgroundResource(R.mipmap.icon_pop);

                // Padding in pixels: 50 on the left and right, 15 on the top and bottom.
                ll_masker_pop.setPadding(50, 15, 50, 15);
                ll_masker_pop.setOrientation(LinearLayout.VERTICAL);

                TextView nameView = new TextView(getActivity());
                nameView.setTextColor(Color.WHITE);
                nameView.setText(projectMapBean.getProject_name());
                nameView.setPadding(20, 0, 0, 0);

                TextView addressView = new TextView(getActivity());
                addressView.setTextColor(Color.WHITE);
                addressView.setText(projectMapBean.getAddress());
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_address_flag);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                addressView.setCompoundDrawables(drawable, null, null, null);
                addressView.setCompoundDrawablePadding(5);

                TextView styleView = new TextView(getActivity());
                styleView.setTextColor(Color.WHITE);
                styleView.setText(projectMapBean.getStyle());

                // Rows appear in the order they are added: address, then name, then style,
                // whatever order the views were created in.
                ll_masker_pop.addView(addressView);
                ll_masker_pop.addView(nameView);
                ll_masker_pop.addView(styleView);

                //将Marker地理位置LatLng和y轴偏移量传入infoWindow
                LatLng ll = marker.getPosition();
                // The window is anchored at the marker position with a y offset of -100.
                InfoWindow mInfoWindow = new InfoWindow(ll_masker_pop, ll, -100);
                //显示InfoWindow
                mBaiduMap.showInfoWindow(mInfoWindow);

                // 设置地图状态
                MapStatus mapStatus = new MapStatus.Builder()
                        .zoom(13)
                        .target(marker.getPosition()).build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                mBaiduMap.setMapStatus(mMapStatusUpdate);

                Bundle getBundle = new Bundle();
                String getPosition = marker.getPosition().toString();
                // Coordinates are read back from the position's text form. Latitude is the part
                // before the first comma with its label removed; longitude is the part after it
                // with its label removed.
                double lat = Double.valueOf(getPosition.split(",")[0].replace("latitude: ", ""));
                double lng = Double.valueOf(getPosition.split(",")[1].replace("longitude: ", ""));
                getBundle.putDouble("lat", lat);
                getBundle.putDouble("lng", lng);
                getBundle.putSerializable("project", projectMapBean);

                // The activity receives lat, lng and the project under "project", which differs
                // from the "projects" key used on markers.
                jumpActivity(MapVisitActivity.class, getBundle);

                return true;
            }
        });
    }

}

/*
 * Shows the home screen: an auto-scrolling ad banner with page dots, grids and lists of
 * activities, specials, strategy articles and cases, a site count, and entry points to other
 * screens. init sets up the title bar, creates a HomePresenter and fires one request per section.
 * The presenter answers through the HomeContract.View callbacks. Each callback copies the data
 * into a list owned by the fragment and builds a fresh adapter and layout manager for the matching
 * view. Click handlers bound by ButterKnife open other activities with a Bundle carrying a
 * component number and title, or a url.
 */
package com.ixtalix.module.home.view.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseFragment;
import com.ixtalix.common.customview.AutoScrollViewPager;
import com.ixtalix.common.customview.ScrollViewExtend;
import com.ixtalix.module.discovery.model.ArticleBean;
import com.ixtalix.module.discovery.model.CaseBean;
import com.ixtalix.module.discovery.view.activity.MapProjectActivity;
import com.ixtalix.module.home.adapter.ActivitiesAdapter;
import com.ixtalix.module.home.adapter.CasesAdapter;
import com.ixtalix.module.home.adapter.SlideBannerAdapter;
import com.ixtalix.module.home.adapter.SpecialAdapter;
import com.ixtalix.module.home.adapter.StrategyAdapter;
import com.ixtalix.module.home.model.AdBean;
import com.ixtalix.module.home.model.SpecialBean;
import com.ixtalix.module.home.presenter.HomeContract;
import com.ixtalix.module.home.presenter.HomePresenter;
import com.ixtalix.module.home.view.activity.AdDetailActivity;
import com.ixtalix.module.home.view.activity.InquireActivity;
import com.ixtalix.module.home.view.activity.MyReactActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.View {
    /**
     * Argument key under which newInstance stores its string.
     */
    private static final String PARAM = "param";
    private HomeContract.Presenter mPresenter;


    @BindView(R.id.scrollView)
    ScrollViewExtend scrollView;
    @BindView(R.id.viewPager)
    AutoScrollViewPager viewPager;
    @BindView(R.id.ovalLayout)
    LinearLayout ovalLayout;
    @BindView(R.id.ll_technics)
    LinearLayout ll_technics;
    @BindView(R.id.ll_material)
    LinearLayout ll_material;
    @BindView(R.id.ll_product)
    LinearLayout ll_product;
    @BindView(R.id.rv_activities)
    RecyclerView rv_activities;
    @BindView(R.id.rv_strategy)
    RecyclerView rv_strategy;
    @BindView(R.id.rv_special)
    RecyclerView rv_special;
    @BindView(R.id.rv_cases)
    RecyclerView rv_cases;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_view)
    TextView tv_view;
    @BindView(R.id.tv_special)
    TextView tv_special;
    /**
     * Backing lists owned by the fragment. Each callback clears and refills its own list, so an
     * adapter always wraps the fragment's latest copy of the data.
     */
    private ArrayList<AdBean> ads = new ArrayList<>();
    private ArrayList<AdBean> products = new ArrayList<>();
    private ArrayList<AdBean> activities = new ArrayList<>();
    private ArrayList<SpecialBean> specials = new ArrayList<>();
    private ArrayList<ArticleBean> articles = new ArrayList<>();
    private ArrayList<CaseBean> cases = new ArrayList<>();
    private ActivitiesAdapter mActivitiesAdapter;
    private SpecialAdapter mSpecialAdapter;
    private CasesAdapter mCasesdapter;
    private StrategyAdapter mStrategyAdapter;
    /**
     * Index of the dot currently shown as focused, kept across page changes so the previous dot
     * can be reset. curIndex holds the newly selected one.
     */
    private int oldIndex = 0;
    private int curIndex = 0;
    private String title = "";
    private String url = "";
    /**
     * URL opened by the product entry. It stays null until showProductPage has run.
     */
    private String productPage;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param value stored under the "param" argument.
     * @return A new instance of HomeFragment.
     */
    public static HomeFragment newInstance(String param) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    /**
     * Inflates one dot per ad into ovalLayout, marks the first as focused and adds a page listener
     * that moves the focus as pages change. ovaResId is the dot layout, ovalResId the id inside it
     * whose background changes, and focusedId and normalId are the two backgrounds. list must not
     * be empty, because child 0 is read directly and the listener divides by the list size.
     * headerAdSuccess only calls this with two or more ads.
     */
    private void setOvalLayout(final LinearLayout ovalLayout, int ovaResId, final int ovalResId, final int focusedId, final int normalId, final List<AdBean> list) {
        if (ovalLayout == null) return;
        //先移除所有的光点，再添加
        ovalLayout.removeAllViews();

        LayoutInflater mInflater = LayoutInflater.from(getActivity());

        //每条广告添加一个光点
        for (int i = 0; i < list.size(); i++) {
            //加载图片光点布局
            View dotView = mInflater.inflate(ovaResId, null);
            //添加到ovalLayout中
            ovalLayout.addView(dotView);
        }

        //加载完之后给第一张图片添加光点
        View dotView = ovalLayout.getChildAt(0);
        View viewById = dotView.findViewById(ovalResId);
        viewById.setBackgroundResource(focusedId);
        // Resets the tracked focus to match the first dot just highlighted.
        oldIndex = 0;

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions can exceed the list size when the pager cycles, so the modulo maps
                // them back onto a dot. For example, with 3 ads, position 4 gives dot 1.
                curIndex = position % list.size();
                //取出原点，设置为未点中状态
                ovalLayout.getChildAt(oldIndex).findViewById(ovalResId).setBackgroundResource(normalId);
                //设置当前点中的光点
                ovalLayout.getChildAt(curIndex).findViewById(ovalResId).setBackgroundResource(focusedId);
                // Remembered so the next selection resets exactly this dot.
                oldIndex = curIndex;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        setTitleName(R.string.app_name);
        // The right title-bar action opens InquireActivity with no extras.
        setRightOnClickListener("报价", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpActivity(InquireActivity.class, null);
            }
        });

        // Resets the scroll view to the top.
        scrollView.smoothScrollTo(0, 0);

        // The presenter gets this view and the context. It reports back through the callbacks
        // below, which can arrive after init returns.
        mPresenter = new HomePresenter(this, mContext);

        mPresenter.getConstruction();
        // Placeholder count of 0, shown until showConstruction replaces it. The number sits in a
        // coloured font span.
        tv_num.setText(Html.fromHtml("在装工地 <font color='#36a058'>0</font>个"));

        mPresenter.getHeaderAd();
        mPresenter.getActivities();

        // Each call requests one section. The two integer arguments differ per section.
        mPresenter.getSpecials(1, 100);
        mPresenter.getStrategy(1, 10);
        mPresenter.getCases(1, 5);

    }


    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        // Replaces the presenter that init created if this is called afterwards.
        mPresenter = presenter;
    }

    @OnClick(R.id.tv_view)
    void clickView() {
        jumpActivity(MapProjectActivity.class, null);
    }

    @OnClick(R.id.ll_technics)
    void clickTechnics() {
        // The technics, material and special entries differ only in the component number (1, 2 or
        // 6) and the title they send to MyReactActivity.
        Bundle bundle = new Bundle();
        bundle.putInt("component", 1);
        bundle.putString("title", "工艺");
        jumpActivity(MyReactActivity.class, bundle);
    }

    @OnClick(R.id.ll_material)
    void clickMaterial() {
        Bundle bundle = new Bundle();
        bundle.putInt("component", 2);
        bundle.putString("title", "材料");
        jumpActivity(MyReactActivity.class, bundle);
    }

    @OnClick(R.id.ll_product)
    void clickProduct() {
        Bundle bundle = new Bundle();
        // productPage may still be null here if the presenter has not yet delivered
        // showProductPage.
        bundle.putString("url", productPage);
        jumpActivity(AdDetailActivity.class, bundle);
    }

    @OnClick(R.id.tv_special)
    void clickSpecial() {
        Bundle bundle = new Bundle();
        bundle.putInt("component", 6);
        bundle.putString("title", "精彩专题");
        jumpActivity(MyReactActivity.class, bundle);
    }

    @Override
    public void showTip(String tip) {
        showToast(tip);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    public void headerAdSuccess(List<AdBean> data) {
        ads.clear();
        // The banner adapter wraps the fragment's ads list, not the incoming list.
        ads.addAll(data);
        SlideBannerAdapter adapter = new SlideBannerAdapter(LayoutInflater.from(getActivity()), getActivity(), ads);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // Posted so the auto-scroll settings and start run later from the pager's UI queue, after
        // the adapter and first page above are set.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setInterval(2000);  //切换频率
                viewPager.setDirection(AutoScrollViewPager.RIGHT);  //滚动方向
                viewPager.setCycle(true);   //是否循环滚动
                viewPager.setAutoScrollDurationFactor(3);  //滚动速度因子
                viewPager.setStopScrollWhenTouch(true);  //是否在手触摸时停止
                viewPager.setBorderAnimation(true);
                viewPager.startAutoScroll();
            }
        });

        // A single ad, or none, needs no indicator, so the dots are hidden. This also keeps
        // setOvalLayout from running on an empty list.
        if (ads.size() <= 1) {
            ovalLayout.setVisibility(View.GONE);
        } else {

            ovalLayout.setVisibility(View.VISIBLE);
            setOvalLayout(ovalLayout, R.layout.item_view_ad_dot, R.id.ad_item, R.mipmap.icon_dot_sel, R.mipmap.icon_dot_unsel, ads);

        }
    }

    @Override
    public void showActivities(List<AdBean> data) {
        activities.clear();
        activities.addAll(data);
        mActivitiesAdapter = new ActivitiesAdapter(mContext, activities);
        // Activities are laid out as a two-column grid. setHasFixedSize tells RecyclerView that
        // adapter changes will not alter its own size.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rv_activities.setLayoutManager(gridLayoutManager);
        rv_activities.setHasFixedSize(true);
        rv_activities.setAdapter(mActivitiesAdapter);

    }

    @Override
    public void showSpecials(List<SpecialBean> data) {
        this.specials.clear();
        specials.addAll(data);
        mSpecialAdapter = new SpecialAdapter(mContext, specials);
        // Specials use a four-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rv_special.setLayoutManager(gridLayoutManager);


        rv_special.setAdapter(mSpecialAdapter);
    }

    @Override
    public void showStrategy(List<ArticleBean> data) {
        this.articles.clear();
        articles.addAll(data);
        mStrategyAdapter = new StrategyAdapter(mContext, articles);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Articles scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_strategy.setLayoutManager(linearLayoutManager);
        rv_strategy.setAdapter(mStrategyAdapter);
    }

    @Override
    public void showCases(List<CaseBean> data) {
        this.cases.clear();
        cases.addAll(data);
        mCasesdapter = new CasesAdapter(mContext, cases);
        // The manager reports that it cannot scroll vertically, so the cases list never scrolls
        // its rows vertically on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_cases.setLayoutManager(linearLayoutManager);
        rv_cases.setAdapter(mCasesdapter);
    }

    @Override
    public void showConstruction(int data) {
        // Rebuilds the whole text with the delivered count inside the coloured span. For example,
        // 12 shows the prefix, then 12 highlighted, then the suffix.
        tv_num.setText(Html.fromHtml("在装工地" + " " + " <font color='#36a058'>" + data + "</font>" + " " + " 个"));
    }

    @Override
    public void showProductPage(List<AdBean> data) {
        products.clear();
        products.addAll(data);
        // The first item's ref becomes the product URL. An empty list falls back to a fixed
        // address.
        if (products.size() > 0)
            productPage = products.get(0).getRef();
        else productPage = "http://m.homestore.example/999-app.html";
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        // Shows the root view when the fragment is flagged visible and hides it otherwise. getView
        // is null before the view exists, hence the check.
        super.setMenuVisibility(visible);
        if (getView() != null)
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

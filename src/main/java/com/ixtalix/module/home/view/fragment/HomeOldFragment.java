/*
 * Shows a home screen that loads a header ad image, a sideways strip of ads and a short list of
 * cases, and opens other activities from its tiles. init creates a HomeOldPresenter bound to this
 * view and asks it for all three. The presenter answers through the HomeOldContract.View callbacks
 * headerAdSuccess, AdsSuccess and showCases, which fill the bound views. clickAd reads the title
 * and url that headerAdSuccess stored, so a tap before that callback sends the starting empty
 * strings. onResume asks for the cases again each time the fragment comes back.
 */
package com.ixtalix.module.home.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseFragment;
import com.ixtalix.common.util.GlideHelper;
import com.ixtalix.module.discovery.model.CaseBean;
import com.ixtalix.module.home.adapter.AdsAdapter;
import com.ixtalix.module.home.adapter.CasesAdapter;
import com.ixtalix.module.home.model.AdBean;
import com.ixtalix.module.home.presenter.HomeOldContract;
import com.ixtalix.module.home.presenter.HomeOldPresenter;
import com.ixtalix.module.home.view.activity.AdDetailActivity;
import com.ixtalix.module.home.view.activity.BookingActivity;
import com.ixtalix.module.home.view.activity.DesignerListActivity;
import com.ixtalix.module.home.view.activity.InquireActivity;
import com.ixtalix.module.home.view.activity.ManagerListActivity;
import com.ixtalix.module.home.view.activity.MyReactActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeOldFragment extends BaseFragment implements HomeOldContract.View {

    /**
     * Bundle key that newInstance stores its argument under.
     */
    private static final String PARAM = "param";

    @BindView(R.id.rl_manager)
    RelativeLayout rl_manager;
    @BindView(R.id.rl_designer)
    RelativeLayout rl_designer;
    @BindView(R.id.ll_inquire)
    LinearLayout ll_inquire;
    @BindView(R.id.ll_material)
    LinearLayout ll_material;
    @BindView(R.id.ll_technics)
    LinearLayout ll_technics;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;

    @BindView(R.id.rv_activities)
    RecyclerView rv_activities;
    private AdsAdapter mAdsAdapter;

    @BindView(R.id.rv_cases)
    RecyclerView rv_cases;
    private CasesAdapter mCasesdapter;

    private HomeOldContract.Presenter mPresenter;

    /**
     * Backing lists handed to the adapters. Each callback clears and refills its list before
     * building a new adapter over it, so an adapter always sees the list that matches the latest
     * answer.
     */
    private ArrayList<AdBean> ads = new ArrayList<>();
    private ArrayList<CaseBean> cases = new ArrayList<>();
    /**
     * Filled by headerAdSuccess and read by clickAd. Both start empty, so clickAd can call equals
     * on url even before any ad has arrived.
     */
    private String title="";
    private String url="";

    public HomeOldFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the argument in a Bundle because Android recreates fragments through the empty
     * constructor and restores only their arguments.
     */
    public static HomeOldFragment newInstance(String param) {
        HomeOldFragment fragment = new HomeOldFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_old;
    }

    @Override
    protected void init() {
        // The title bar is set up before the loads start. The right button opens BookingActivity
        // with no extras.
        setTitleName(R.string.app_name);
        setRightOnClickListener("预约", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpActivity(BookingActivity.class,null);
            }
        });


        // The presenter must exist before the three requests below, and also before onResume,
        // which calls it directly.
        mPresenter = new HomeOldPresenter(this, mContext);
        mPresenter.getHeaderAd();
        mPresenter.getAds();
        mPresenter.getCases(1,5);
    }

    @Override
    public void setPresenter(HomeOldContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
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
    public void headerAdSuccess(String img, String title, String url) {
        // A null or empty url is stored as empty, so clickAd never calls equals on null; title is
        // stored as given.
        GlideHelper.showHomeAds(mContext, img, iv_ad);
        this.title = title;
        if(url != null && !url.equals("")){
            this.url = url;
        }else {
            this.url = "";
        }

    }

    @OnClick(R.id.iv_ad)
    void clickAd() {
        Intent intent = new Intent();
        // A url equal to "999" is swapped for a fixed page address. The swap is written back to
        // the field, so later taps skip this branch.
        if(url.equals("999")){
            url = "http://m.homeapp.example/999-app.html";
        }
        // AdDetailActivity receives the target under the extra "url" and the caption under
        // "title".
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setClass(mContext, AdDetailActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.ll_technics)
    void clickTechnics() {
        // Both tiles open MyReactActivity and differ only in their extras: component 1 with title
        // 工艺 here, and component 2 with 材料 in clickMaterial.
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

    @OnClick(R.id.ll_inquire)
    void clickInquire() {
        jumpActivity(InquireActivity.class, null);
    }

    @OnClick(R.id.rl_designer)
    void clickDesigner() {
        jumpActivity(DesignerListActivity.class, null);
    }

    @OnClick(R.id.rl_manager)
    void clickManager() {
        jumpActivity(ManagerListActivity.class, null);
    }

    @Override
    public void AdsSuccess(List<AdBean> ads) {
        // An empty answer hides rv_activities, but the steps below still install an adapter over
        // the empty list.
        if(ads.size()==0){
            rv_activities.setVisibility(View.GONE);
        }
        // A view made anew asks again, so each answer replaces the ads.
        this.ads.clear();
        this.ads.addAll(ads);
        mAdsAdapter = new AdsAdapter(mContext, this.ads);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Ads are laid out in one horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_activities.setLayoutManager(layoutManager);
        rv_activities.setAdapter(mAdsAdapter);
    }

    @Override
    public void showCases(List<CaseBean> cases) {
        // init and onResume both ask for the cases, so each answer replaces the list.
        this.cases.clear();
        this.cases.addAll(cases);
        mCasesdapter = new CasesAdapter(mContext, this.cases);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The manager actually installed keeps the default vertical orientation but refuses
        // vertical scrolling, so rv_cases does not scroll by itself.
        layoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_cases.setLayoutManager(layoutManager);
        rv_cases.setAdapter(mCasesdapter);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Ties the root view's visibility to menuVisible. Before the view exists, only the base
        // class state is updated.
        if (getView() != null){
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the same cases that init requested, each time the fragment resumes.
        mPresenter.getCases(1,5);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

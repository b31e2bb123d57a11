package com.ixtalix.module.construction.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseFragment;
import com.ixtalix.common.customview.BadgeView;
import com.ixtalix.common.util.MessageEvent;
import com.ixtalix.module.construction.adapter.SimpleFragmentPagerAdapter;
import com.ixtalix.module.construction.model.TrendBean;
import com.ixtalix.module.construction.presenter.ConstructionContract;
import com.ixtalix.module.construction.presenter.ConstructionPresenter;
import com.ixtalix.module.construction.view.activity.MyPopwindow;
import com.ixtalix.module.user.model.UserBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConstructionFragment extends BaseFragment implements ConstructionContract.View, PopupWindow.OnDismissListener {

    private static final String PARAM = "param";

    @BindView(R.id.iv_service)
    ImageView iv_service;
    @BindView(R.id.view_content)
    LinearLayout view_content;
    @BindView(R.id.view_nodata)
    LinearLayout view_nodata;
    @BindView(R.id.view_nologin)
    ScrollView view_nologin;
    @BindView(R.id.rl_nologin)
    RelativeLayout rl_nologin;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Made in onCreate and replaceable through setPresenter.
     */
    private ConstructionContract.Presenter mPresenter;
    private MyPopwindow mMyPopwindow;
    private ArrayList<TrendBean> trends = new ArrayList<>();
    /**
     * One BadgeView per page, created once by initBadgeViews; stays null until showData first
     * runs.
     */
    private List<BadgeView> mBadgeViews;
    private SimpleFragmentPagerAdapter mPagerAdapter;
    private List<String> mPageTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<Integer> mBadgeCountList = new ArrayList<>();

    /**
     * Mirror of the stored "project_id" value, empty when none is stored.
     */
    private String project_id;
    private int count = 0;

    /**
     * 初始化Badge
     */
    private void initBadgeViews() {
        // The list is built only once, sized to the page count at that moment; later showData
        // calls keep these views even though the pages are rebuilt.
        if (mBadgeViews == null) {
            mBadgeViews = new ArrayList<>();
            for (int i = 0; i < mFragmentList.size(); i++) {
                BadgeView bv = new BadgeView(getActivity());
                bv.setBadgeMargin(0, 6, 10, 0); // 设置badgeview的位置偏移量
                bv.setTextSize(8);
                mBadgeViews.add(bv);
            }
        }
    }

    public static ConstructionFragment newInstance(String param1) {
        ConstructionFragment fragment = new ConstructionFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showTip(String msg) {
        showToast(msg);
    }

    @Override
    public void imSuccess(final String account, final String password, final int groupId) {
        // The credentials are saved before logging in so later code can read them from spUtils;
        // the login result code is only logged, and a failed login leaves the stored values in
        // place.
        spUtils.setValue("groupId", groupId);
        spUtils.setValue("account", account);
        spUtils.setValue("password", password);
        JMessageClient.login(account, password, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                Logger.e("登录状态：" + responseCode);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_construction;
    }

    @Override
    public void notLoginUI() {
        view_content.setVisibility(View.GONE);
        view_nologin.setVisibility(View.VISIBLE);
    }

    @Override
    public void noDataUI() {
        view_content.setVisibility(View.GONE);
        view_nologin.setVisibility(View.GONE);
        view_nodata.setVisibility(View.VISIBLE);
    }

    @Override
    protected void init() {
        // Registered with each view, as onDestroyView unregisters.
        EventBus.getDefault().register(this);
        // Requests the owner's user info by the stored houseowner_id; showUserInfo is the callback
        // that takes a UserBean and picks the panel.
        mPresenter.getUserInfo(spUtils.getValue("houseowner_id", ""));
        project_id = spUtils.getValue("project_id", "");
        mMyPopwindow = new MyPopwindow(mActivity);
        mMyPopwindow.setOnDismissListener(this);
        // Uses the cached project id until fresh user info arrives: logged in with no project
        // shows the no-data panel and hides rl_nologin, while logged out shows the not-logged-in
        // panel.
        if (isLogined()) {
            Logger.e("项目ID:" + project_id);
            if (project_id.equals("")) {
                noDataUI();
                rl_nologin.setVisibility(View.GONE);
            }
            UserInfo my = JMessageClient.getMyInfo();
            // If calling toString on getMyInfo's result throws, as it does when the result is
            // null, the catch asks the presenter for IM credentials by the stored mobile number;
            // imSuccess then stores them and logs in.
            try {
                Logger.e("用户信息：" + my.toString());
            } catch (Exception e) {
                mPresenter.getImInfo(spUtils.getValue("mobile", ""));
                Logger.e("手机号码:" + spUtils.getValue("mobile", ""));
            }
        } else {
            notLoginUI();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEventPostThread(MessageEvent event) {
        Logger.e("onMessageEventPostThread");
        if (event.message.equals("updateReminder")) {
            mPresenter.getTodoCounts(project_id);
        } else if (event.message.equals("logined")) {
            Logger.e("获取用户信息被执行");
            mPresenter.getUserInfo(spUtils.getValue("houseowner_id", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        // Created here rather than in init, so one presenter serves the fragment across view
        // rebuilds.
        mPresenter = new ConstructionPresenter(this, mContext);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init, so a rebuilt view can register again; EventBus
        // throws when the same subscriber registers twice.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_service})
    void clickService() {
        if (mMyPopwindow != null) {
            // The popup's top-left corner goes one icon-width left of the icon and just below it;
            // e.g. an icon at (900, 100) sized 60×60 puts the popup at (840, 160).
            int[] location = new int[2];
            View view = mView.findViewById(R.id.iv_service);
            if (view != null) {
                view.getLocationOnScreen(location);
            }
            mMyPopwindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT,
                    location[0] - view.getWidth(), location[1] + view.getHeight());
        }

    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        // The current project is written to spUtils and read back, so this field, init and
        // onResume all see the same value; empty means no project.
        spUtils.setValue("project_id", userBean.getCurrent_project());
        project_id = spUtils.getValue("project_id", "");
        if (project_id.equals("")) {
            noDataUI();
        } else {
            showData();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Shows the root view only while the menu is visible, so a hidden page takes no space;
        // before the view exists only the flag is updated.
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        Logger.e("onResume");
        super.onResume();
        if (isLogined()) {
            // Re-reads the stored id on each resume, since showUserInfo may have changed it; a
            // non-empty id leaves the panels as they were.
            project_id = spUtils.getValue("project_id", "");
            if (project_id.equals("")) {
                noDataUI();
                rl_nologin.setVisibility(View.GONE);
            }
        } else {
            notLoginUI();
        }
    }

    @Override
    public void showData() {
        view_content.setVisibility(View.VISIBLE);
        view_nodata.setVisibility(View.GONE);
        view_nologin.setVisibility(View.GONE);
        // Built anew on each call (user info can arrive again, e.g. after a login event).
        mPageTitleList.clear();
        mBadgeCountList.clear();
        mFragmentList.clear();
        mPageTitleList.add("    动态");
        mPageTitleList.add("    验收");
        mPageTitleList.add(" 待办");
        mPresenter.getTodoCounts(project_id);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mFragmentList.add(TrendFragment.newInstance(project_id));
        mFragmentList.add(CheckFragment.newInstance(project_id));
        mFragmentList.add(TodoFragment.newInstance(project_id));
        mPagerAdapter = new SimpleFragmentPagerAdapter(getActivity(),
                getChildFragmentManager(), mFragmentList, mPageTitleList, mBadgeCountList);
        viewPager.setAdapter(mPagerAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates one tab per adapter page, which setUpTabBadge needs before it
        // calls getTabAt.
        mTabLayout.setupWithViewPager(viewPager);
        initBadgeViews();
        setUpTabBadge();
    }

    @Override
    public void todoSuccess(int counts) {
        mBadgeCountList.set(2, counts);
        setUpTabBadge();
    }

    /**
     * Tab 加载 数字提示
     */
    private void setUpTabBadge() {
        // For each page, detaches the tab's previous custom view from its parent and installs a
        // fresh one from the adapter, so no view sits in two parents; the tabs must already exist
        // from setupWithViewPager.
        for (int i = 0; i < mFragmentList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View customView = tab.getCustomView();
            if (customView != null) {
                ViewParent parent = customView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            }
            tab.setCustomView(mPagerAdapter.getTabItemView(i));
        }
        // Marks the current tab's new custom view as selected, since freshly made views start
        // unselected and the selection would otherwise not show.
        mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).getCustomView().setSelected(true);
    }

    @OnClick(R.id.tv_login)
    void clickLogin() {
        needLogin();
    }

    @Override
    public void setPresenter(ConstructionContract.Presenter presenter) {

        // Replaces the presenter made in onCreate.
        mPresenter = presenter;
    }
}

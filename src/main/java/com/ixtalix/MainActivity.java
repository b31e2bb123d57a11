/*
 * Shows a four-tab home screen. Checking a bottom radio button puts the matching fragment into the
 * frame container, using a FragmentPagerAdapter that is called by hand. The button's view id
 * serves as the adapter position, and the adapter reuses a fragment it already created for that
 * id. On first launch the home button is clicked in code; after recreation, the button whose id
 * was saved in onSaveInstanceState is clicked instead.
 */
package com.ixtalix;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.base.BaseFragment;
import com.ixtalix.common.component.ActivityMgr;
import com.ixtalix.common.util.UpdateUtils;
import com.ixtalix.module.construction.view.fragment.ConstructionFragment;
import com.ixtalix.module.home.view.fragment.HomeFragment;
import com.ixtalix.module.user.view.fragment.UserFragment;
import com.ixtalix.react.MyReactFragment;
import com.orhanobut.logger.Logger;

/**
 * 首页
 */

public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_container)
    FrameLayout fl_container;  //Fragment容器

    @BindView(R.id.main_radios)
    RadioGroup main_radios;  //底部导航栏

    @BindView(R.id.rb_tab_home)
    RadioButton rb_tab_home;

    @BindView(R.id.rb_tab_discovery)
    RadioButton rb_tab_discovery;

    @BindView(R.id.rb_tab_construction)
    RadioButton rb_tab_construction;

    @BindView(R.id.rb_tab_user)
    RadioButton rb_tab_user;


    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    /**
     * Bundle key under which the checked radio button id is saved and read back.
     */
    private static final String savedTab="savedTab";//保存前台tab

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        //检查更新
        UpdateUtils.checkUpdate(this,false);
    }

    //当RadioButton发生变化时调用此方法
    @OnCheckedChanged({R.id.rb_tab_home, R.id.rb_tab_discovery,R.id.rb_tab_construction,R.id.rb_tab_user})
    public void onChecked(RadioButton rb) { //rb当前点击的RadioButton
        // The listener fires for both the newly checked and the newly unchecked button; only the
        // checked one loads a fragment.
        if (rb.isChecked()) {
            //用于判断当前点击的RB
            int item = rb.getId();

            //加载Fragment
            Fragment frag_item = (Fragment) mFragmentPagerAdapter.instantiateItem(fl_container, item);
            // instantiateItem has just found or created the fragment for this id; setPrimaryItem
            // marks it as the current item, and finishUpdate commits the pending fragment
            // transaction so the fragment is actually shown.
            mFragmentPagerAdapter.setPrimaryItem(fl_container, item, frag_item);
            mFragmentPagerAdapter.finishUpdate(fl_container);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState==null)
        {
            Logger.d("savedInstanceState is null");
            // This needs the views to be bound by the time super.onCreate returns; checking the
            // button triggers onChecked, which loads the home fragment.
            rb_tab_home.performClick();//模拟首页点击

        } else
        {
            Logger.d("savedInstanceState not null");
            // Restores the tab that was in front: clicking the button with the saved id reloads
            // its fragment through onChecked.
            int savedTab=savedInstanceState.getInt(MainActivity.savedTab);
            RadioButton rb=(RadioButton)findViewById(savedTab);
            rb.performClick();

        }

    }

    private FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()){

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;

            // position is a radio button id, not an index; any id other than the first three falls
            // through to the user fragment.
            if (position == R.id.rb_tab_home) {
                //首页
                Logger.e(">>>>>进入首页");
                fragment = HomeFragment.newInstance("home");

            } else if (position == R.id.rb_tab_discovery) {
                //Fragment 发现
                Logger.e(">>>>>进入发现页");
                fragment = MyReactFragment.newInstance("2");

            }else if(position == R.id.rb_tab_construction){
                //施工
                Logger.e(">>>>>进入施工页");
                fragment = ConstructionFragment.newInstance("construction");

            } else {
                //用户中心
                Logger.e(">>>>>进入用户页");
                fragment = UserFragment.newInstance("user");
            }

            return fragment;
        }

    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //返回键：两秒内连按两次退出
            // Example: a press at 10000 ms sets mExitTime; a second press at 11500 ms is 1500 ms
            // later, not over 2000, so the app exits.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                showToast("再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityMgr.getInstance().AppExit(mContext);
            }

            // Consuming the back key keeps the default handling from finishing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //用于保存当前前台的Tab
        outState.putInt(MainActivity.savedTab, main_radios.getCheckedRadioButtonId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

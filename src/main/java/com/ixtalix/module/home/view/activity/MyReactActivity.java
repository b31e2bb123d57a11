/*
 * Hosts a React Native screen inside a native activity. The title bar takes the title extra, and
 * init builds a ReactInstanceManager from the bundled script and starts the RNActivity component
 * in the react root view.
 */
package com.ixtalix.module.home.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.react.MyReactPackage;

/**
 * RN详情页：工艺、材料、专题、验收详情。Intent 的 extras（component、title，验收还有 project_id、
 * confirmation_id）原样作为初始属性传给 RN 的 "RNActivity"。
 */
public class MyReactActivity extends BaseActivity {

    @BindView(R.id.tv_pic)
    TextView tv_pic;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.react)
    ReactRootView react;
    @BindView(R.id.ll_inquire)
    LinearLayout ll_inquire;

    /**
     * Kept as a field so the manager built in init stays referenced for the activity's life.
     */
    private ReactInstanceManager mReactInstanceManager;

    @OnClick(R.id.tv_pic)
    void clickPic() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_react;
    }

    @Override
    protected void init() {
        setTitleName(getIntent().getStringExtra("title"));
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The script is loaded from the asset index.android.bundle with developer support off, and
        // the core package plus MyReactPackage are registered; the lifecycle starts as RESUMED.
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModuleName("index.android")
                .addPackage(new MainReactPackage())
                .addPackage(new MyReactPackage())
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        react.startReactApplication(mReactInstanceManager, "RNActivity", getIntent().getExtras());
    }
}

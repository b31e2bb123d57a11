/*
 * Shows the activity_inquire layout under the inquire title; the back arrow finishes the activity,
 * and nothing else is wired up here.
 */
package com.ixtalix.module.home.view.activity;

import android.view.View;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;

/**
 * Description: 报价
 */
public class InquireActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_inquire;
    }

    @Override
    protected void init() {
        setTitleName(R.string.titlebar_inquire);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

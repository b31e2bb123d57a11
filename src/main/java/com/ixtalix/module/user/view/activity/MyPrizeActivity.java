/*
 * Static screen: shows the prize layout, sets the title and makes the back icon close the
 * activity. It loads no data and binds no views.
 */
package com.ixtalix.module.user.view.activity;

import android.os.Bundle;
import android.view.View;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;

public class MyPrizeActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_my_prize;
    }

    @Override
    protected void init() {
        setTitleName(R.string.titlebar_prize);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

/*
 * Routes taps on four settings rows through one onClick that switches on the view id. Account
 * safety needs a logged-in user, feedback reuses ServiceActivity with the feedback title, and the
 * update row runs an update check directly.
 */
package com.ixtalix.module.user.view.activity;

import android.os.Bundle;
import android.view.View;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.util.UpdateUtils;

/**
 * 设置：账户安全、意见反馈、关于我们、检查更新
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        setTitleName(R.string.titlebar_user_setting);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_account_safe).setOnClickListener(this);
        findViewById(R.id.ll_feedback).setOnClickListener(this);
        findViewById(R.id.ll_about).setOnClickListener(this);
        findViewById(R.id.ll_update).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_account_safe:
                // Without a login, needLogin is called instead of opening account safety.
                if (isLogined()) {
                    jumpActivity(AccountSafeActivity.class, null);
                } else {
                    needLogin();
                }
                break;
            case R.id.ll_feedback:
                Bundle bundle = new Bundle();
                // ServiceActivity sends feedback for any title other than titlebar_user_service,
                // so this row always submits feedback.
                bundle.putInt("title", R.string.titlebar_user_feedback);
                jumpActivity(ServiceActivity.class, bundle);
                break;
            case R.id.ll_about:
                jumpActivity(AboutActivity.class, null);
                break;
            case R.id.ll_update:
                // This activity is passed as the context for the check.
                UpdateUtils.checkUpdate(this, true);
                break;
        }
    }
}

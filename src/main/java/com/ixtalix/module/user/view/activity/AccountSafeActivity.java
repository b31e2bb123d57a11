/*
 * Shows the account security menu. Each of the two bound rows opens its own screen through
 * jumpActivity. init only sets the title and a back button that finishes.
 */
package com.ixtalix.module.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;

/**
 * {@link AccountSafeActivity}
 * 账户安全
 */
public class AccountSafeActivity extends BaseActivity {

	/**
	 * View注入
	 */
	@BindView(R.id.ll_change) LinearLayout ll_change;
	@BindView(R.id.ll_update) LinearLayout ll_update;

	@OnClick(R.id.ll_change)
	void clickChange(){
		// No extras are passed, because ChangeMobileActivity reads the current number from the
		// stored "mobile" preference itself.
		jumpActivity(ChangeMobileActivity.class,null);
	}

	@OnClick(R.id.ll_update)
	void clickUpdate(){
		jumpActivity(UpdatePasswordActivity.class,null);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_account_safe;
	}

	@Override
	protected void init() {
		setTitleName(R.string.titlebar_user_account_safe);
		setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}

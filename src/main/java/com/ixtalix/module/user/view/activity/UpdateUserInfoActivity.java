/*
 * Screen for editing the user's nickname. It takes the current username and avatar from the intent
 * and fills the text field with the username. The "提交" title button trims the entry, checks the
 * network and rejects an empty name, then sends the houseowner id, new name and unchanged avatar
 * to the presenter. On success the new name goes back to the caller as the "newName" result.
 * Leaving with the title-bar back button or the back key returns the original username with
 * RESULT_OK.
 */
package com.ixtalix.module.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.util.NetworkUtils;
import com.ixtalix.common.util.ToastUtils;
import com.ixtalix.module.user.presenter.UpdateUserContract;
import com.ixtalix.module.user.presenter.UpdateUserPresenter;

public class UpdateUserInfoActivity extends BaseActivity implements UpdateUserContract.View {
    @BindView(R.id.et_username)
    EditText et_username;

    private UpdateUserContract.Presenter mUpdateUserPresenter;

    private String username;
    /**
     * Starts empty so the back handlers can call equals on it before any submit.
     */
    private String newName = "";
    private String avatar;

    @Override
    protected int getLayout() {
        return R.layout.activity_update_user_info;
    }

    @Override
    protected void init() {
        username = mContext.getIntent().getStringExtra("username");
        avatar = mContext.getIntent().getStringExtra("avatar");

        setTitleName(R.string.titlebar_user_updateinfo);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches put the original username in the result, so backing out always
                // reports the name the screen was opened with.
                if (newName.equals("") || newName.equals(null)) {
                    Intent data = new Intent();
                    data.putExtra("newName", username);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    Intent data = new Intent();
                    data.putExtra("newName", username);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        setRightOnClickListener("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newName is set before validation, so it keeps the typed text even when the
                // checks below stop the save.
                newName = et_username.getText().toString().trim();
                if (NetworkUtils.isNetWorkAvailable(mContext)) {
                    if (newName.equals("") || newName.equals(null)) {
                        ToastUtils.showToast(mContext,"用户名称不能为空");
                    } else {
                        saveUsername();
                    }
                } else {
                    showTip("请先连接网络");
                }
            }
        });

        et_username.setText(username);
        // Created at the end of init; the presenter is only used from the submit click, which
        // cannot run before init returns.
        mUpdateUserPresenter = new UpdateUserPresenter(this, mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the same back result as the title-bar button, then still passes the key to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (newName.equals("") || newName.equals(null)) {
                Intent data = new Intent();
                data.putExtra("newName", username);
                setResult(RESULT_OK, data);
                finish();
            } else {
                Intent data = new Intent();
                data.putExtra("newName", username);
                setResult(RESULT_OK, data);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void saveUsername() {
        showProgress();
        // The avatar passes through unchanged from the intent; only the name is edited here.
        mUpdateUserPresenter.updateUserInfo(
                spUtils.getValue("houseowner_id", ""),
                newName,
                this.avatar);
    }

    @Override
    public void setPresenter(UpdateUserContract.Presenter presenter) {
        this.mUpdateUserPresenter = presenter;
    }

    @Override
    public void showProgress() {
        showLoadingDialog("更新中");
    }

    @Override
    public void showTip(String tip) {
        showToast(tip);
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void updateSuccessed() {
        showTip("昵称更新成功");
        Intent data = new Intent();
        // Unlike the back handlers, this returns the newly saved name.
        data.putExtra("newName", newName);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void updateFailed() {

    }
}

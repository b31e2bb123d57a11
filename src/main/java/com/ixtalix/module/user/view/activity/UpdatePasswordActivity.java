/*
 * Screen for changing the logged-in user's password. init loads the mobile number, houseowner id
 * and token parts from shared preferences and creates the presenter. Two text watchers keep the
 * submit button enabled only while both trimmed fields hold at least six characters. A click
 * MD5-hashes both entries and sends them to the presenter with an authorization string. The
 * presenter answers through showTip, hideProgress, updateFailed or updateSuccess. On success the
 * hash of the new password is saved under "password" and the screen closes.
 */
package com.ixtalix.module.user.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.util.EncryptUtils;
import com.ixtalix.module.user.presenter.UpdatePasswordContract;
import com.ixtalix.module.user.presenter.UpdatePasswordPresenter;

public class UpdatePasswordActivity extends BaseActivity implements UpdatePasswordContract.View {
    @BindView(R.id.btn)     Button btn;
    @BindView(R.id.et_old)  EditText et_old;
    @BindView(R.id.et_new)  EditText et_new;
    private UpdatePasswordContract.Presenter presenter;
    private String mobile;
    private String houseowner_id;
    private String token_type;
    private String access_token;

    /**
     * Wired to the button by the generated binding through a debouncing listener. The progress
     * dialog is shown here and closed only when the presenter calls hideProgress.
     */
    @OnClick(R.id.btn) void clickBtn(){
        showProgress();
        // Passwords are trimmed before hashing, so leading and trailing spaces are not part of the
        // sent password.
        presenter.doUpdatePassword(mobile,houseowner_id, EncryptUtils.md5Encrypt32(et_old.getText().toString().trim()),
                EncryptUtils.md5Encrypt32(et_new.getText().toString().trim()),
                token_type+" "+access_token);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_update_password;
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void init() {
        setTitleName(R.string.titlebar_user_update_password);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The presenter is built here, and setPresenter can later replace it.
        presenter = new UpdatePasswordPresenter(this);
        // Each preference falls back to an empty string when it has not been stored.
        mobile = spUtils.getValue("mobile","");
        houseowner_id = spUtils.getValue("houseowner_id","");
        token_type = spUtils.getValue("token_type","");
        access_token = spUtils.getValue("access_token","");

        et_old.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Both watchers apply the same rule and check both fields, because typing in either
            // one can change the result. Old "abc123" with new "12345" keeps the button disabled
            // until one more character is typed into new.
            @Override
            public void afterTextChanged(Editable editable) {
                if(et_old.getText().toString().trim().length()>=6){
                    if(et_new.getText().toString().trim().length()>=6){
                        btn.setEnabled(true);
                    }else{
                        btn.setEnabled(false);
                    }
                }else{
                    btn.setEnabled(false);
                }
            }
        });

        et_new.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(et_new.getText().toString().trim().length()>=6){
                    if(et_old.getText().toString().trim().length()>=6){
                        btn.setEnabled(true);
                    }else{
                        btn.setEnabled(false);
                    }
                }else{
                    btn.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setPresenter(UpdatePasswordContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {
        showProgressDialog("修改中~~~");
    }

    @Override
    public void showTip(String tip) {
        showToast(tip);
    }

    @Override
    public void updateFailed() {
        // Shows a fixed message and ignores any detail from the presenter; the screen stays open
        // for another try.
        showTip("原密码错误");
    }

    @Override
    public void updateSuccess(String msg) {
        // The msg argument is unused. The saved value is rehashed from the same trimmed text, so
        // it matches the hash that was sent.
        showTip("密码修改成功");
        spUtils.setValue("password", EncryptUtils.md5Encrypt32(et_new.getText().toString().trim()));
        finish();
    }
}

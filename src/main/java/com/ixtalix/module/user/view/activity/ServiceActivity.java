/*
 * Collects a text and a contact and submits them either as a service request or as feedback,
 * chosen by the title resource id in the intent. The presenter makes the request and calls back
 * submitSuccess or submitFailure. The activity shows a loading dialog while it waits and closes
 * itself on success.
 */
package com.ixtalix.module.user.view.activity;

import android.view.View;
import android.widget.EditText;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.util.NetworkUtils;
import com.ixtalix.module.user.presenter.ServiceContract;
import com.ixtalix.module.user.presenter.ServicePresenter;

import java.util.ArrayList;

/**
 * 服务申请 / 意见反馈：由 title 决定提交到哪里
 */
public class ServiceActivity extends BaseActivity implements ServiceContract.View {

    private ServiceContract.Presenter presenter;
    private EditText et_text;
    private EditText et_contact;
    private int title;

    @Override
    protected int getLayout() {
        return R.layout.activity_service;
    }

    @Override
    protected void init() {
        // A missing extra defaults to the feedback title, so a plain launch submits feedback.
        title = getIntent().getIntExtra("title", R.string.titlebar_user_feedback);
        setTitleName(title);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter is created here, and setPresenter also assigns the field if the presenter
        // registers itself.
        presenter = new ServicePresenter(this);
        et_text = (EditText) findViewById(R.id.et_text);
        et_contact = (EditText) findViewById(R.id.et_contact);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked before showProgress, so no dialog opens while offline.
                if (!NetworkUtils.isNetWorkAvailable(mContext)) {
                    showTip("请先连接网络");
                    return;
                }
                String text = et_text.getText().toString().trim();
                String contact = et_contact.getText().toString().trim();
                showProgress();
                // Only the service title picks the service request; any other title, including the
                // default, sends feedback.
                if (title == R.string.titlebar_user_service) {
                    // Both submissions pass an empty list as the third argument.
                    presenter.doServiceSubmit(contact, text, new ArrayList<String>());
                } else {
                    presenter.doFeedbackSubmit(contact, text, new ArrayList<String>());
                }
            }
        });
    }

    @Override
    public void setPresenter(ServiceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTip(String msg) {
        showToast(msg);
    }

    @Override
    public void showProgress() {
        showLoadingDialog("提交中");
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void submitSuccess() {
        showTip("提交成功，我们会尽快与您联系");
        // Closing on success returns to the screen that opened this one.
        finish();
    }

    @Override
    public void submitFailure() {
        showTip("提交失败，请稍后再试");
    }
}

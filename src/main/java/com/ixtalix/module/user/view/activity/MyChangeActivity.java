/*
 * Shows a project's change entries in a vertical list. init reads the stored token pair and the
 * "project" extra, asks the presenter for page 1 with a page size of 10, and opens a loading
 * dialog. The presenter then answers through the ChangeContract.View methods: showData, noData,
 * showTip and the progress pair. Entries that arrive are appended to data, which backs the
 * adapter. page never changes here, so only the first page is requested.
 */
package com.ixtalix.module.user.view.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.module.user.adapter.ChangeAdapter;
import com.ixtalix.module.user.model.ChangeItemBean;
import com.ixtalix.module.user.presenter.ChangeContract;
import com.ixtalix.module.user.presenter.ChangePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyChangeActivity extends BaseActivity implements ChangeContract.View {
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_empty_change)
    RelativeLayout rl_empty_change;

    private ChangeAdapter changeAdapter;
    /**
     * Holds every entry passed to showData; the adapter is built over this same list, not over a
     * copy.
     */
    private ArrayList<ChangeItemBean> data;
    /**
     * page and per are sent as they are for the page number and page size; nothing in this class
     * moves page forward.
     */
    private int page = 1;
    private int per = 10;
    private String project_id;
    private String token_type;
    private String access_token;
    private ChangeContract.Presenter presenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_change;
    }

    @Override
    protected void init() {
        presenter = new ChangePresenter(this, mContext);
        data = new ArrayList<>();
        token_type = spUtils.getValue("token_type", "");
        access_token = spUtils.getValue("access_token", "");
        setTitleName(R.string.titlebar_user_change);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Bundle bundle = mContext.getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras, so the screen has to be
        // started with a "project" string in its extras.
        project_id = bundle.getString("project");
        // The authorization value is token_type and access_token joined by one space, for example
        // "Bearer abc123".
        presenter.getUserChange(project_id, token_type + " " + access_token, page, per);
        // The dialog is opened after the request is issued; closing it is left to hideProgress.
        showProgress();
    }

    @Override
    public void setPresenter(ChangeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {
        showLoadingDialog("加载中");
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showTip(String msg) {
        showToast(msg);
    }

    @Override
    public void showData(List<ChangeItemBean> list) {
        // Entries are appended, not replaced. Each call also builds a new adapter over the whole
        // list and sets up the RecyclerView again.
        data.addAll(list);
        changeAdapter = new ChangeAdapter(mContext, project_id, data);
        // Turns off the swipe gesture, so the refresh layout only acts as a container around the
        // list.
        refresh.setEnabled(false);
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(changeAdapter);
    }

    @Override
    public void noData() {
        // Shows the empty-state layout; nothing in this class hides it again.
        rl_empty_change.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

/*
 * Shows one book folder's contents as a three-column grid. init titles the screen with the "name"
 * extra followed by "详情". It then reads the stored token pair and the "project_id" and "folder_id"
 * extras and asks BookPresenter for page 1 of 10 entries. The answer arrives in showBookDetail,
 * which passes the received type on to the adapter.
 */
package com.ixtalix.module.user.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.module.user.adapter.BookDetailAdapter;
import com.ixtalix.module.user.model.BookItemBean;
import com.ixtalix.module.user.model.BookItemDetailBean;
import com.ixtalix.module.user.presenter.BookContract;
import com.ixtalix.module.user.presenter.BookPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyBookDetailActivity extends BaseActivity implements BookContract.View {

    private BookContract.Presenter presenter;
    @BindView(R.id.rv)
    RecyclerView rv;

    private String token_type;
    private String access_token;
    private String project_id;
    private int page = 1;
    private int per = 10;
    private BookDetailAdapter detailAdapter;
    private ArrayList<BookItemDetailBean> data = new ArrayList<>();
    private String name;
    private String folder_id;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_book_detail;
    }

    @Override
    public void hideProgress() {
     dismissProgressDialog();
    }

    @Override
    protected void init() {
       // getExtras is used without a null check, so the intent must carry extras. Unlike
       // MyBookActivity, the project id is read under "project_id", not "project".
       Bundle bundle = mContext.getIntent().getExtras();
       name= bundle.getString("name");
        setTitleName(name+"详情");
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new BookPresenter(this, mContext);
        token_type = spUtils.getValue("token_type", "");
        access_token = spUtils.getValue("access_token", "");

        project_id = mContext.getIntent().getExtras().getString("project_id");
        folder_id = mContext.getIntent().getExtras().getString("folder_id");

        presenter.getUserBookDetail(project_id, folder_id, token_type + " " + access_token, page, per);
        showProgress();
    }

    /**
     * Empty body, so an empty answer leaves the grid as it is.
     */
    @Override
    public void noData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setPresenter(BookContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Empty here; this screen shows folder contents only through showBookDetail.
     */
    @Override
    public void showData(List<BookItemBean> data) {

    }

    /**
     * Appends to data and builds a new BookDetailAdapter with the given type on every call, so
     * repeated answers add up in the grid.
     */
    @Override
    public void showBookDetail(List<BookItemDetailBean> data,int type) {
        this.data.addAll(data);
        detailAdapter = new BookDetailAdapter(mContext, this.data,type);
        rv.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rv.setLayoutManager(manager);
        rv.setAdapter(detailAdapter);
    }

    /**
     * Uses showProgressDialog, paired with dismissProgressDialog in hideProgress, not the loading
     * dialog of the other two screens.
     */
    @Override
    public void showProgress() {
        showProgressDialog("加载中~~~");
    }

    @Override
    public void showTip(String tip) {
        showToast(tip);
    }
}

/*
 * Shows a project's books as a three-column grid. init reads the stored token pair and the
 * "project" extra, asks BookPresenter for page 1 of 10 books and shows a loading dialog. The list
 * comes back through showData, and noData shows the empty layout.
 */
package com.ixtalix.module.user.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.module.user.adapter.BookAdapter;
import com.ixtalix.module.user.model.BookItemBean;
import com.ixtalix.module.user.model.BookItemDetailBean;
import com.ixtalix.module.user.presenter.BookContract;
import com.ixtalix.module.user.presenter.BookPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyBookActivity extends BaseActivity implements BookContract.View {

    private BookContract.Presenter presenter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    private String token_type;
    private String access_token;
    private String project_id;
    private int page = 1;
    private int per = 10;
    private BookAdapter bookAdapter;
    /**
     * Collects every list passed to showData; the adapter is built over this list, so repeated
     * calls add up.
     */
    private ArrayList<BookItemBean> data = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_my_book;
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    protected void init() {
        presenter = new BookPresenter(this,mContext);
        token_type = spUtils.getValue("token_type", "");
        access_token = spUtils.getValue("access_token", "");

        setTitleName(R.string.titlebar_user_book);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       // getExtras is used without a null check, so the intent must carry extras; project_id is
       // null when "project" is absent.
       Bundle bundle= mContext.getIntent().getExtras();
        project_id=bundle.getString("project");
        presenter.getUserBook(project_id,token_type+" "+access_token,page,per);
        showProgress();
    }

    @Override
    public void noData() {
        // Only shows the empty layout; the grid's visibility is left unchanged.
        rl_empty.setVisibility(View.VISIBLE);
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
     * Appends the new entries, then builds a fresh adapter and a vertical three-column
     * GridLayoutManager on every call.
     */
    @Override
    public void showData(List<BookItemBean> data) {
        this.data.addAll(data);
        bookAdapter=new BookAdapter(mContext,this.data);

        rv.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(bookAdapter);

    }

    /**
     * Empty here; folder contents are shown by MyBookDetailActivity.
     */
    @Override
    public void showBookDetail(List<BookItemDetailBean> data,int type) {

    }

    @Override
    public void showProgress() {
     showLoadingDialog("加载中");
    }

    @Override
    public void showTip(String tip) {
     showToast(tip);
    }
}

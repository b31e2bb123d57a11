/*
 * Shows one change record. init hides the header, reads the "project_id" and "change_id" extras
 * and the stored token pair, then asks the presenter for the detail. The presenter answers through
 * showData, which fills the header texts and lays the detail items out in a grid, or through
 * showTip for messages. showProgress and hideProgress do nothing on this screen, so no loading
 * indicator is shown.
 */
package com.ixtalix.module.user.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.util.DateUtils;
import com.ixtalix.module.user.adapter.ChangeDetailAdapter;
import com.ixtalix.module.user.model.ChangeItemDetailBean;
import com.ixtalix.module.user.presenter.ChangeDetailContract;
import com.ixtalix.module.user.presenter.ChangeDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyChangeDetailActivity extends BaseActivity implements ChangeDetailContract.View {
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ChangeDetailContract.Presenter presenter;
    private ChangeDetailAdapter adapter;

    private ArrayList<ChangeItemDetailBean> details;
    private String project_id, access_token, token_type, change_id;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_change_detail;
    }

    @Override
    protected void init() {
        details = new ArrayList<>();
        // Hides the header block before the request goes out, so it stays hidden until showData
        // makes it visible.
        noData();
        presenter = new ChangeDetailPresenter(this, mContext);
        setTitleName(R.string.titlebar_user_change_detail);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        project_id = getIntent().getStringExtra("project_id");
        change_id = getIntent().getStringExtra("change_id");
        token_type = spUtils.getValue("token_type", "");
        access_token = spUtils.getValue("access_token", "");
        // The authorization value is token_type and access_token joined by one space, the same
        // format the change list uses.
        presenter.getUserChangeDetail(project_id, token_type + " " + access_token, change_id);
    }

    @Override
    public void setPresenter(ChangeDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showTip(String msg) {
        showToast(msg);
    }

    @Override
    public void showData(String name, String money, String num, String date, List<ChangeItemDetailBean> list) {
        ll_top.setVisibility(View.VISIBLE);
        tv_name.setText(name);
        // Chooses the sign and the type label. For "-120.50", the first character is dropped and
        // "-￥120.50" is shown with the deduction label. For "300", "￥300" is shown with the
        // addition label.
        if (money.contains("-")) {
            tv_money.setText("-￥" + money.substring(1, money.length()));
            tv_type.setText("减项");
        } else {
            tv_money.setText("￥" + money);
            tv_type.setText("增项");
        }

        tv_num.setText(num);
        tv_date.setText(DateUtils.getCommonDateByYMD(date));
        // Items are appended to details, and the adapter is built over that list, so a second call
        // would keep the earlier items.
        details.addAll(list);
        adapter = new ChangeDetailAdapter(mContext, details);
        rv.setHasFixedSize(true);
        // Three items per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
    }

    @Override
    public void noData() {
        ll_top.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

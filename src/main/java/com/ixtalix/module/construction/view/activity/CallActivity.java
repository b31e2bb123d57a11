/*
 * Shows a project's teams in a list and lets the user dial a team member's mobile number. init
 * reads project_id from shared preferences and asks the presenter for team info. The team list
 * comes back through the CallContract.View callback teamSuccess, which fills the list, builds the
 * adapter and wires item clicks. A click opens a dialog showing the number: the positive button
 * hands it to call, which opens the dialer with a tel: URI, and the negative button only closes
 * the dialog.
 */
package com.ixtalix.module.construction.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.customview.CornersDialog;
import com.ixtalix.module.construction.adapter.CallAdapter;
import com.ixtalix.module.construction.model.TeamBean;
import com.ixtalix.module.construction.presenter.CallContract;
import com.ixtalix.module.construction.presenter.CallPresenter;

import java.util.ArrayList;
import java.util.List;

public class CallActivity extends BaseActivity implements CallContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    private CallContract.Presenter mPresenter;
    private CallAdapter mCallAdapter;
    /**
     * Backing list for the adapter. teamSuccess appends to it rather than replacing it, and the
     * adapter is built over this same list object.
     */
    private ArrayList<TeamBean> teams=new ArrayList<TeamBean>();
    private String project_id;
    @Override
    protected int getLayout() {
        return R.layout.activity_call;
    }

    @Override
    protected void init() {
        setTitleName(R.string.titlebar_call);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter gets this activity as its view, so its results arrive in showTip and
        // teamSuccess; setPresenter can replace this instance later.
        mPresenter=new CallPresenter(this,mContext);
        // The project id is read from the "project_id" preference, with an empty string if it is
        // absent, and is passed unchanged to getTeamInfo.
        project_id=spUtils.getValue("project_id","");
        mPresenter.getTeamInfo(project_id);
    }

    @Override
    public void setPresenter(CallContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void showTip(String msg) {
        showToast(msg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void teamSuccess(List<TeamBean> mTeamBeen) {
        // Each call builds a new adapter over the accumulated list and attaches it to the
        // RecyclerView again, replacing the previous adapter and item listener.
        teams.addAll(mTeamBeen);
        //创建适配器
        mCallAdapter = new CallAdapter(mContext,teams);
        //设置布局管理器
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new  DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setHasFixedSize(true);
        rv.setAdapter(mCallAdapter);
        mCallAdapter.setOnItemClickListener(new CallAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final TeamBean team) {
                View dialogView= LayoutInflater.from(mContext).inflate(R.layout.view_dialog_call,null);
                TextView msgTV=(TextView)dialogView.findViewById(R.id.tv_msg);
                final Button negBtn=(Button)dialogView.findViewById(R.id.btn_neg);
                Button posBtn=(Button)dialogView.findViewById(R.id.btn_pos);
                msgTV.setText(team.getMobile());
                final CornersDialog dialog = new CornersDialog(mContext,0,0,0.8,dialogView,R.style.CornerDialog);
                // With both flags false, touching outside and pressing back do nothing, so the
                // dialog closes only through its two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                negBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                posBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call. The dialog is dismissed whether or not the number passed
                        // the check in call.
                        call(Intent.ACTION_DIAL,team.getMobile());
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only a non-null number that is not blank after trimming starts the intent, and the trimmed
     * form is used. For example, " 123 " becomes "tel:123". A null, empty or all-space number
     * shows an error tip instead.
     */
    private void call(String action, String number) {
        if(null != number&&number.trim().length()>0){
            startActivity(new Intent(action, Uri.parse("tel:" + number.trim())));
        }else
            showTip("电话号码有误");
    }
}

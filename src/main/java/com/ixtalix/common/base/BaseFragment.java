/*
 * Base for the app's fragments: onAttach stores the context, host activity and the "UWorkshop"
 * preference store, onCreateView inflates the subclass layout, binds it and runs init before
 * handing the view back, and onDestroyView closes the loading dialog and unbinds. The title,
 * toast, dialog, navigation and login helpers mirror BaseActivity but search inside mView, so they
 * work only once onCreateView has run.
 */
package com.ixtalix.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalix.R;
import com.ixtalix.common.customview.MyLoadingDialog;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.common.util.ToastUtils;
import com.ixtalix.module.user.view.activity.LoginActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    protected View mView;
    protected SpUtils spUtils;
    private Unbinder unbinder;
    private MyLoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    /**
     * Set here, before onCreate, since subclasses build presenters in onCreate from mContext.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
        spUtils = new SpUtils(context, "UWorkshop");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        // init runs before the view is attached, so bound fields are ready but the view has no
        // parent yet.
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        // Unbinding here rather than in onDestroy matters because a fragment on the back stack
        // outlives its view and binds a new one in the next onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public void setTitleName(int resId) {
        // Needs mView, which is set only in onCreateView.
        TextView tv = (TextView) mView.findViewById(R.id.tv_titlebar);
        if (tv != null) {
            tv.setText(resId);
        }
    }

    public void setRightOnClickListener(String text, View.OnClickListener listener) {
        TextView tv = (TextView) mView.findViewById(R.id.tv_right);
        if (tv != null) {
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        }
        View fl = mView.findViewById(R.id.fl_right);
        if (fl != null) {
            fl.setOnClickListener(listener);
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    public void showLoadingDialog(String msg) {
        dismissLoadingDialog();
        // Built on the context saved in onAttach.
        loadingDialog = new MyLoadingDialog(mContext, msg);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public void jumpActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public boolean isLogined() {
        // Same key and rule as BaseActivity, since both read the same store.
        return !spUtils.getValue("houseowner_id", "").equals("");
    }

    public void needLogin() {
        Bundle bundle = new Bundle();
        bundle.putInt("login_type", 1);
        jumpActivity(LoginActivity.class, bundle);
    }
}

/*
 * Base for the app's activities: onCreate stores the activity and a preference store named
 * "UWorkshop", registers with ActivityMgr, sets the subclass layout, binds views and only then
 * calls init, and onDestroy closes dialogs, unbinds and deregisters. Title-bar helpers find their
 * views by id and skip any the layout lacks. Loading and progress dialogs live in fields so each
 * show replaces the previous one. Permission requests end in the permissionSuccess or
 * permissionFail hooks, either at once or after the system's answer.
 */
package com.ixtalix.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalix.R;
import com.ixtalix.common.component.ActivityMgr;
import com.ixtalix.common.customview.MyLoadingDialog;
import com.ixtalix.common.util.DialogUtils;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.common.util.ToastUtils;
import com.ixtalix.module.user.view.activity.LoginActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有Activity的基类：布局、绑定、标题栏、提示、加载框与权限
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;
    protected SpUtils spUtils;
    private Unbinder unbinder;
    private MyLoadingDialog loadingDialog;
    private Dialog progressDialog;

    protected abstract int getLayout();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        spUtils = new SpUtils(this, "UWorkshop");
        // Registered before the layout is set so ActivityMgr can finish it; onDestroy removes it
        // again.
        ActivityMgr.getInstance().addActivity(this);
        setContentView(getLayout());
        // Binding must follow setContentView so the views exist, and init follows binding so
        // subclasses see their bound fields.
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Dialogs still on screen are closed before the window goes away.
        dismissLoadingDialog();
        dismissProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        ActivityMgr.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void setTitleName(int resId) {
        setTitleName(getString(resId));
    }

    public void setTitleName(String title) {
        // Layouts without a title bar have no such view, and the call then does nothing.
        TextView tv = (TextView) findViewById(R.id.tv_titlebar);
        if (tv != null) {
            tv.setText(title);
        }
    }

    public void setLeftOnClickListener(int iconRes, View.OnClickListener listener) {
        ImageView iv = (ImageView) findViewById(R.id.iv_left);
        if (iv != null) {
            iv.setImageResource(iconRes);
            iv.setVisibility(View.VISIBLE);
        }
        // The listener goes on the surrounding frame, not the icon, so the whole frame takes the
        // tap.
        View fl = findViewById(R.id.fl_left);
        if (fl != null) {
            fl.setOnClickListener(listener);
        }
    }

    public void setRightOnClickListener(String text, View.OnClickListener listener) {
        TextView tv = (TextView) findViewById(R.id.tv_right);
        if (tv != null) {
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        }
        View fl = findViewById(R.id.fl_right);
        if (fl != null) {
            fl.setOnClickListener(listener);
        }
    }

    /**
     * 透明状态栏
     */
    public void setTranslateBar() {
        // The translucent status flag exists only from API 19 onwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void showLoadingDialog(String msg) {
        // Closing first keeps repeated calls from stacking dialogs with only the last one
        // reachable.
        dismissLoadingDialog();
        loadingDialog = new MyLoadingDialog(this, msg);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared in every case so a later dismiss is a no-op.
        loadingDialog = null;
    }

    public void showProgressDialog(String msg) {
        dismissProgressDialog();
        progressDialog = DialogUtils.createProgressDialog(this, msg);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public void jumpActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public boolean isLogined() {
        // Logged in means a non-empty houseowner_id is stored; an absent key reads as empty.
        return !spUtils.getValue("houseowner_id", "").equals("");
    }

    /**
     * 跳转登录；login_type 非0表示登录后返回原页面
     */
    public void needLogin() {
        Bundle bundle = new Bundle();
        bundle.putInt("login_type", 1);
        jumpActivity(LoginActivity.class, bundle);
    }

    /**
     * 请求权限：已授权（或低于6.0）直接回调成功，否则向系统申请，结果在 onRequestPermissionsResult 回调
     */
    public void requestPermission(String[] permissions, int requestCode) {
        // Stays true only if every permission is already granted; an empty array leaves it true
        // and succeeds at once.
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // Below API 23 permissions are granted at install, so success is reported without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || granted) {
            permissionSuccess(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, which the system gives when the request is interrupted, counts as
        // failure.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            permissionSuccess(requestCode);
        } else {
            permissionFail(requestCode);
        }
    }

    /**
     * Both hooks do nothing here; subclasses override them and tell requests apart by requestCode.
     */
    public void permissionSuccess(int requestCode) {
    }

    public void permissionFail(int requestCode) {
    }
}

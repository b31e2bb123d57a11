/*
 * Drives a two-step password recovery screen: first an 11-digit mobile number and a 4-character
 * code, then a new password of at least six characters. Taps on the request text, the main button
 * and the back controls go to a FindPasswordContract.Presenter, which receives the mobile number,
 * the device's Android ID and the code; the presenter answers through showCodeUI, showPasswordUI,
 * showTip, findSuccess and findFailed. The field buttonType records which step is showing. It
 * decides what the main button sends and whether back closes the screen or returns to the first
 * step. Text watchers set the main button's enabled state from the input lengths.
 */
package com.ixtalix.module.user.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.component.ActivityMgr;
import com.ixtalix.common.customview.CornersDialog;
import com.ixtalix.common.util.CommonUtils;
import com.ixtalix.common.util.EncryptUtils;
import com.ixtalix.common.util.NetworkUtils;
import com.ixtalix.common.util.SystemUtils;
import com.ixtalix.common.util.TimeCount;
import com.ixtalix.module.user.presenter.FindPasswordContract;
import com.ixtalix.module.user.presenter.FindPasswordPresenter;
import com.orhanobut.logger.Logger;

/**
 * 找回密码/修改密码
 */
public class FindPasswordActivity extends BaseActivity implements FindPasswordContract.View {

    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_newpassword)
    EditText et_newpassword;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tv_request)
    TextView tv_request;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.ll_new)
    LinearLayout ll_new;
    private String mobile; //电话号码

    private FindPasswordContract.Presenter presenter;

    /**
     * Replaced on every accepted code request and cancelled in onDestroy if one was ever created.
     */
    private TimeCount timeCount;

    /**
     * Only showCodeUI and showPasswordUI change this after construction; clickBtn, clickBack and
     * onKeyDown all branch on it.
     */
    private int buttonType = FLAG_CODE; //按钮点击 1-验证  2-重置密码
    private static final int FLAG_CODE = 1; //标志用户当前操作步骤是获取验证码
    private static final int FLAG_PASS = 2; //标志用户当前操作步骤是显示重置密码输入框


    /**
     * In the password step this returns to the code step and forces the button on, since the
     * mobile and code fields still hold what was entered earlier.
     */
    @OnClick(R.id.iv_back)
    void clickBack() {
        if (buttonType == FLAG_CODE) {
            finish();
        } else {
            btn.setEnabled(true);
            showCodeUI();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void init() {
        presenter = new FindPasswordPresenter(this);
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Enabled only when the trimmed mobile is exactly 11 characters and the trimmed code
            // exactly 4; e.g. "12345678901" with "123" stays disabled, and typing a fourth digit
            // enables it.
            @Override
            public void afterTextChanged(Editable s) {
                if (et_mobile.getText().toString().trim().length() == 11) {
                    if (et_code.getText().toString().trim().length() == 4) {
                        btn.setEnabled(true);
                    } else {
                        btn.setEnabled(false);
                    }
                } else {
                    btn.setEnabled(false);
                }
            }
        });
        // Repeats the same two-length check, so editing either field re-evaluates the button.
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_mobile.getText().toString().trim().length() == 11) {
                    if (et_code.getText().toString().trim().length() == 4) {
                        btn.setEnabled(true);
                    } else {
                        btn.setEnabled(false);
                    }
                } else {
                    btn.setEnabled(false);
                }
            }
        });
        // This watcher also writes to btn, so in the password step only the new password's length
        // decides the button.
        et_newpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counted after trim, so "  12345 " is 5 characters and keeps the button disabled.
                if (et_newpassword.getText().toString().trim().length() >= 6) {
                    btn.setEnabled(true);
                } else {
                    btn.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.tv_request)
    void clickRequest() {
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            showTip("请先连接网络");
        } else {
            // The value is read fresh from et_mobile each time; the mobile field is not updated
            // here.
            String mobile = et_mobile.getText().toString().trim();
            if (!CommonUtils.isMobile(mobile)) {
                showTip("请先输入正确的手机号");
            } else {
                // Started before requestCode is called, with 60000, 1000 and tv_request as
                // arguments; any earlier TimeCount in the field is replaced without being
                // cancelled first.
                timeCount = new TimeCount(60000, 1000, tv_request);
                timeCount.start();
                // The same literal "5" is passed to checkCode in clickBtn, so the two calls agree
                // on it.
                presenter.requestCode(mobile, SystemUtils.getAndroidID(this), "5");
            }
        }
    }

    @OnClick(R.id.tv_help)
    void clickHelp() {
        // The dialog can't be closed by tapping outside or pressing back, only by its two buttons.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_call, null);
        TextView msgTv = (TextView) view.findViewById(R.id.tv_msg);
        Button btn_neg = (Button) view.findViewById(R.id.btn_neg);
        Button btn_pos = (Button) view.findViewById(R.id.btn_pos);
        msgTv.setText("400-0000-000");//需要显示的内容
        final CornersDialog cornersDialog = new CornersDialog(mContext, 0, 0, 0.8, view, R.style.CornerDialog);
        cornersDialog.setCanceledOnTouchOutside(false); // 外部点击不取消
        cornersDialog.setCancelable(false);
        cornersDialog.show();
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cornersDialog.dismiss();

            }
        });
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call; the number must match the one shown in msgTv above.
                call(Intent.ACTION_DIAL, "400-0000-000");
                cornersDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.btn)
    void clickBtn() {
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            showTip("请先连接网络");
        } else {
            // Step one sends mobile, Android ID, "5" and the code; step two sends mobile, code and
            // the MD5 of the trimmed new password, so the presenter gets only the hash.
            if (buttonType == FLAG_CODE) {//验证
                Logger.e(">>>>>校验验证码");
                presenter.checkCode(et_mobile.getText().toString().trim(), SystemUtils.getAndroidID(this), "5", et_code.getText().toString().trim());
            } else {//重置密码
                Logger.e(">>>>>设置新密码");
                presenter.doFindPassword(et_mobile.getText().toString().trim(), et_code.getText().toString().trim(), EncryptUtils.md5Encrypt32(et_newpassword.getText().toString().trim()));
            }
        }
    }

    @Override
    public void setPresenter(FindPasswordContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the screen closes before any code was requested.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In the code step the activity finishes and the key still reaches super; in the password
        // step returning true consumes it so only the step switch happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (buttonType == FLAG_CODE) {
                finish();
            } else {
                btn.setEnabled(true);
                showCodeUI();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showCodeUI() {
        // Leaves btn's enabled state to the caller, which is why both back paths set it to true
        // first.
        buttonType = FLAG_CODE;
        ll_check.setVisibility(View.VISIBLE);
        tv_help.setVisibility(View.VISIBLE);
        ll_new.setVisibility(View.GONE);
        tv_title.setText("验证当前手机");
        btn.setText("验证");
    }

    @Override
    public void showPasswordUI() {
        // Disabled until the password watcher sees at least six characters.
        buttonType = FLAG_PASS;
        ll_check.setVisibility(View.GONE);
        tv_help.setVisibility(View.GONE);
        ll_new.setVisibility(View.VISIBLE);
        tv_title.setText("找回密码");
        btn.setEnabled(false);
        btn.setText("确认");
    }

    @Override
    public void showTip(String message) {
        showToast(message);
    }

    @Override
    public void findSuccess(String message) {
        // Closes the LoginActivity tracked by ActivityMgr, then opens a new one with login_type 0
        // and finishes this screen.
        ActivityMgr.getInstance().finishActivity(LoginActivity.class);
        showTip(message);
        Bundle bundle = new Bundle();
        bundle.putInt("login_type", 0);
        jumpActivity(LoginActivity.class, bundle);
        finish();
    }

    @Override
    public void findFailed() {
        showTip("密码找回失败");
    }

    /**
     * 拨打电话
     *
     * @param action   Intent 动作
     * @param phoneNum 电话号码
     */
    private void call(String action, String phoneNum) {
        // A null or blank number shows a tip instead of starting an Intent; otherwise the trimmed
        // number becomes a tel: URI.
        if (phoneNum != null && phoneNum.trim().length() > 0) {
            Intent intent = new Intent(action, Uri.parse("tel:" + phoneNum.trim()));
            startActivity(intent);
        } else {
            showTip("电话号码有误");
        }
    }
}

/*
 * Runs a three-step phone registration screen: mobile number, then verification code, then a
 * password entered twice, all sharing one next button whose meaning is held in buttonType. Text
 * watchers enable that button only while the current step's input has the right length. clickNext
 * validates the input, then either advances the UI or calls the presenter, which answers through
 * the RegisterContract.View methods. EventBus messages are shown as tips. The back arrow and the
 * hardware back key step back one stage, and leave the screen only from the first step.
 */
package com.ixtalix.module.user.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.util.CommonUtils;
import com.ixtalix.common.util.EncryptUtils;
import com.ixtalix.common.util.MessageEvent;
import com.ixtalix.common.util.NetworkUtils;
import com.ixtalix.common.util.SystemUtils;
import com.ixtalix.common.util.TimeCount;
import com.ixtalix.module.user.presenter.RegisterContract;
import com.ixtalix.module.user.presenter.RegisterPresenter;
import com.thefinestartist.finestwebview.FinestWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity implements RegisterContract.View {

    @BindView(R.id.btn_next) Button btn_next;

    @BindView(R.id.view_mobile) RelativeLayout view_mobile;
    @BindView(R.id.et_mobile) EditText et_mobile;

    @BindView(R.id.view_code) RelativeLayout view_code;
    @BindView(R.id.et_code) EditText et_code;
    @BindView(R.id.tv_request) TextView tv_request;

    @BindView(R.id.view_password) LinearLayout view_password;
    @BindView(R.id.et_password) EditText et_password;
    @BindView(R.id.et_repassword) EditText et_repassword;
    @BindView(R.id.tv_protocol) TextView tv_protocol;

    /**
     * Created on each code request and kept so onDestroy can cancel a countdown that is still
     * running.
     */
    private TimeCount timeCount;

    /**
     * Steps held in buttonType: FLAG_CODE shows the mobile panel and next validates the number;
     * FLAG_PASS shows the code panel and next sends the code for checking; FLAG_REGISTER shows the
     * password panel and next submits the registration.
     */
    private static final int FLAG_CODE = 1;
    private static final int FLAG_PASS = 2;
    private static final int FLAG_REGISTER = 3;
    private int buttonType = FLAG_CODE;

    /**
     * Set in init; setPresenter can replace it.
     */
    private RegisterContract.Presenter presenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        setTitleName("手机快速注册");
        // Mirrors onKeyDown. From the code step it returns to the mobile panel and re-enables
        // next, because the number was already validated. From the password step showCodeUI sets
        // FLAG_PASS and disables next, so the lines after it restore the label and re-enable the
        // button.
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonType == FLAG_CODE) {
                    finish();
                } else if (buttonType == FLAG_PASS) {
                    view_mobile.setVisibility(View.VISIBLE);
                    view_code.setVisibility(View.GONE);
                    buttonType = FLAG_CODE;
                    btn_next.setEnabled(true);
                } else if (buttonType == FLAG_REGISTER) {
                    showCodeUI();
                    view_password.setVisibility(View.GONE);
                    btn_next.setText("下一步");
                    buttonType = FLAG_PASS;
                    btn_next.setEnabled(true);
                }
            }
        });

        presenter = new RegisterPresenter(this);
        // Paired with the unregister in onDestroy, so the activity does not stay subscribed after
        // it is destroyed.
        EventBus.getDefault().register(this);

        // Required lengths are exactly 11 for the number, exactly 4 for the code and at least 6
        // for each password field. All four watchers write to the same btn_next, so the field
        // edited last decides its state.
        checkNum(et_mobile, 11, false);
        checkNum(et_code, 4, false);
        checkNum(et_password, 6, true);
        checkNum(et_repassword, 6, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Enables the next button only when the input has the required length;
    // for password fields both entries must reach the minimum length.
    private void checkNum(final EditText et, final int num, final boolean isRepeat) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With num 6, a password of "abcdef" and a repeat of "abc" keep next disabled
                // until the repeat reaches six characters. Lengths are counted after trim, so
                // surrounding spaces don't count.
                if (isRepeat) {
                    if (et.getText().toString().trim().length() >= num) {
                        if (et_password.getText().toString().trim().length() >= num && et_repassword.getText().toString().trim().length() >= num) {
                            btn_next.setEnabled(true);
                        } else {
                            btn_next.setEnabled(false);
                        }
                    } else {
                        btn_next.setEnabled(false);
                    }
                } else {
                    // Non-password fields need exactly num characters, so a 12-digit number keeps
                    // next disabled.
                    if (et.getText().toString().trim().length() == num) {
                        btn_next.setEnabled(true);
                    } else {
                        btn_next.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Opens the user agreement in an in-app web view, with JavaScript and app cache on and the
     * address bar hidden.
     */
    @OnClick(R.id.tv_protocol) void clickProtocol() {
        new FinestWebView.Builder(mContext)
                .titleDefault("用户协议")
                .toolbarScrollFlags(0)
                .titleSizeRes(R.dimen.title_size)
                .showIconMenu(false)
                .showUrl(false)
                .webViewJavaScriptEnabled(true)
                .progressBarColorRes(R.color.colorAccent)
                .webViewAppCacheEnabled(true)
                .show("http://h5.service.example/appterm.html");
    }

    @OnClick(R.id.btn_next) void clickNext() {
        switch (buttonType) {
            case FLAG_CODE:
                // Only the format is checked here; the code itself is requested through
                // tv_request.
                if (CommonUtils.isMobile(et_mobile.getText().toString().trim())) {
                    showCodeUI();
                } else {
                    showTip("无效的手机号码");
                }
                break;
            case FLAG_PASS:
                if (!NetworkUtils.isNetWorkAvailable(this)) {
                    showTip("请先连接网络");
                    return;
                }
                // This step only sends the code for checking. buttonType stays FLAG_PASS until
                // showPasswordUI runs.
                presenter.checkCode(et_mobile.getText().toString().trim(), SystemUtils.getAndroidID(this), "0", et_code.getText().toString().trim());
                break;
            case FLAG_REGISTER:
                // Both entries are compared after trim, matching the trimmed lengths the watchers
                // count.
                if (!et_password.getText().toString().trim().equals(et_repassword.getText().toString().trim())) {
                    showTip("两次密码不一致");
                    return;
                }
                if (!NetworkUtils.isNetWorkAvailable(this)) {
                    showTip("请先连接网络");
                    return;
                }
                showProgress();
                // The repeated entry, equal to the first after the check above, is passed through
                // md5Encrypt32. The verification code is sent again alongside it.
                presenter.doRegister(et_mobile.getText().toString().trim(), EncryptUtils.md5Encrypt32(et_repassword.getText().toString().trim()), et_code.getText().toString().trim());
                break;
        }
    }

    /**
     * Network and number checks run before the countdown, so an offline tap or a bad number starts
     * no countdown.
     */
    @OnClick(R.id.tv_request) void clickRequest() {
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            showTip("请先连接网络");
            return;
        }
        if (!CommonUtils.isMobile(et_mobile.getText().toString().trim())) {
            showTip("无效的手机号码");
            return;
        }
        // 60000 ms in total with 1000 ms ticks, driving tv_request. Each tap creates a new
        // TimeCount, and only the latest one is held for onDestroy to cancel.
        timeCount = new TimeCount(60000L, 1000L, tv_request);
        timeCount.start();

        presenter.requestCode(et_mobile.getText().toString().trim(), SystemUtils.getAndroidID(this), "0");
    }

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {
        showProgressDialog("注册中~~~");
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showTip(String s) {
        showToast(s);
    }

    /**
     * Next stays disabled until the code watcher sees four characters. The back handlers call this
     * too and re-enable the button afterwards.
     */
    @Override
    public void showCodeUI() {
        view_mobile.setVisibility(View.GONE);
        view_code.setVisibility(View.VISIBLE);
        buttonType = FLAG_PASS;
        btn_next.setEnabled(false);
        setTitleName("输入验证码");
    }

    /**
     * Leaves next disabled until both password fields reach six characters, then relabels it for
     * submission.
     */
    @Override
    public void showPasswordUI() {
        view_code.setVisibility(View.GONE);
        view_password.setVisibility(View.VISIBLE);
        buttonType = FLAG_REGISTER;
        btn_next.setEnabled(false);
        setTitleName("输入密码");
        btn_next.setText("提交注册");
    }

    @Override
    public void registerFailed() {
        showTip("注册失败");
    }

    /**
     * Opens LoginActivity with login_type 0 and finishes this screen, so back does not return to
     * the form; s is not used.
     */
    @Override
    public void registerSuccess(String s) {
        showTip("注册成功");
        Bundle bundle = new Bundle();
        bundle.putInt("login_type", 0);
        jumpActivity(LoginActivity.class, bundle);
        finish();
    }

    /**
     * POSTING delivers on the thread that posted the event, so showToast runs on that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEventPostThread(MessageEvent event) {
        showTip(event.message);
    }

    /**
     * Cancels a running countdown so it stops updating tv_request after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * On the later steps back is consumed by returning true. On the first step it calls finish and
     * still passes the key to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (buttonType == FLAG_CODE) {
                finish();
            } else if (buttonType == FLAG_PASS) {
                view_mobile.setVisibility(View.VISIBLE);
                view_code.setVisibility(View.GONE);
                buttonType = FLAG_CODE;
                btn_next.setEnabled(true);
                return true;
            } else if (buttonType == FLAG_REGISTER) {
                showCodeUI();
                view_password.setVisibility(View.GONE);
                btn_next.setText("下一步");
                buttonType = FLAG_PASS;
                btn_next.setEnabled(true);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

}

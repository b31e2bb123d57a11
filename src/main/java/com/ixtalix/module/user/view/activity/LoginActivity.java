/*
 * A login screen with two modes: mobile number plus SMS code, and phone number plus password. Text
 * watchers enable the login button only while the inputs meet their length rules. In code mode,
 * clickLogin asks the presenter to check the code, and the real login starts only when a
 * MessageEvent "ok" arrives on the EventBus. Password mode sends an MD5 hash straight to the
 * presenter. The presenter answers through the LoginContract.View methods; loginSuccess saves the
 * credentials, posts "logined" and closes the screen. init reads the bound views and registers
 * with EventBus, and onDestroy undoes that registration.
 */
package com.ixtalix.module.user.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalix.MainActivity;
import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.util.CommonUtils;
import com.ixtalix.common.util.EncryptUtils;
import com.ixtalix.common.util.MessageEvent;
import com.ixtalix.common.util.NetworkUtils;
import com.ixtalix.common.util.SystemUtils;
import com.ixtalix.common.util.TimeCount;
import com.ixtalix.module.user.presenter.LoginContract;
import com.ixtalix.module.user.presenter.LoginPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_request)
    TextView tv_request;
    @BindView(R.id.view_bottom_code)
    RelativeLayout view_bottom_code;
    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.tv_reg)
    TextView tv_reg;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.view_bottom_password)
    RelativeLayout view_bottom_password;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_forget)
    TextView tv_forget;

    private LoginContract.Presenter presenter;
    /**
     * Starts in code mode; clickCode and clickPassword toggle it, and it picks the branch
     * clickLogin takes.
     */
    private boolean isCodeLogin = true;
    /**
     * Created anew on each code request, and cancelled in onDestroy if one exists.
     */
    private TimeCount timeCount;

    /**
     * Read from the "login_type" extra. 0 means MainActivity opens after a successful login; any
     * other value just closes this screen.
     */
    private int login_type;

    /**
     * Recorded when login is clicked so loginSuccess can save them. password holds the MD5 hash,
     * or null after a code login.
     */
    private String phone,password;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {
        showLoadingDialog("登录中");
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
    protected void init() {
        Bundle bundle = mContext.getIntent().getExtras();
        login_type = bundle.getInt("login_type");

        // This instance replaces whatever setPresenter stored before init ran.
        presenter = new LoginPresenter(this, mContext);

        // Needed so onMessageEventPostThread receives events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // The code must be exactly 4 characters long, while the password only needs at least 6.
        // Each check is also paired with its phone field being 11 characters.
        checkNum(et_code, 4, false);
        checkNum(et_password, 6, true);
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lengths are counted after trim. For example, an 11-character mobile with a
                // 4-character code enables the button, but a 10-character mobile disables it
                // whatever the code holds.
                if (et_mobile.getText().toString().trim().length() == 11) {
                    if (et_code.getText().toString().trim().length() == 4) {
                        btn_login.setEnabled(true);
                    } else {
                        btn_login.setEnabled(false);
                    }
                } else {
                    btn_login.setEnabled(false);
                }
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the code pair, except the password allows any length from 6 up, so
                // 11 and 8 enables the button.
                if (et_phone.getText().toString().trim().length() == 11) {
                    if (et_password.getText().toString().trim().length() >= 6) {
                        btn_login.setEnabled(true);
                    } else {
                        btn_login.setEnabled(false);
                    }
                } else {
                    btn_login.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    //当传递数据的线程和接收数据的线程为同一线程时使用

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEventPostThread(MessageEvent event) {
        // Both fields are read when the event arrives, not when login was clicked. An edit made in
        // between changes what is sent.
        if (event.message.equals("ok")) {
            presenter.doLoginWithCode("verification_code", et_mobile.getText().toString().trim(), et_code.getText().toString().trim());
        }
    }

    /**
     * Adds a watcher to et. If isPassword is true, it checks a minimum length against et_phone;
     * otherwise it checks an exact length against et_mobile.
     */
    private void checkNum(final EditText et, final int num, final boolean isPassword) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In password mode, when et_phone is not 11 characters, this branch leaves the
                // button as it was instead of disabling it.
                if (isPassword) {
                    if (et_phone.getText().toString().trim().length() == 11) {
                        if (et.getText().toString().trim().length() >= num) {
                            btn_login.setEnabled(true);
                        } else {
                            btn_login.setEnabled(false);
                        }
                    }
                } else {
                    if (et.getText().toString().trim().length() == num && et_mobile.getText().toString().trim().length() == 11) {
                        btn_login.setEnabled(true);
                    } else {
                        btn_login.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void loginSuccess(String msg) {

        // Stores the number under "mobile". The password key is written only after a password
        // login, so a code login keeps any earlier stored value.
        spUtils.setValue("mobile", phone);
        if (password != null) {
            spUtils.setValue("password", password);
        }

        showTip(msg);
        EventBus.getDefault().post(new MessageEvent("logined"));
        finish();
        // The screen is finished before this branch either way; only login_type 0 also starts
        // MainActivity.
        if (login_type == 0) {
            jumpActivity(MainActivity.class, null);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void loginFailed() {

    }

    /**
     * Shows the code input block and its bottom view and hides the password ones; showPasswordUI
     * does the reverse.
     */
    @Override
    public void showCodeUI() {
        ll_code.setVisibility(android.view.View.VISIBLE);
        view_bottom_code.setVisibility(android.view.View.VISIBLE);
        ll_password.setVisibility(android.view.View.GONE);
        view_bottom_password.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showPasswordUI() {
        ll_code.setVisibility(android.view.View.GONE);
        view_bottom_code.setVisibility(android.view.View.GONE);
        ll_password.setVisibility(android.view.View.VISIBLE);
        view_bottom_password.setVisibility(android.view.View.VISIBLE);
    }

    @OnClick(R.id.iv_close)
    void clickClose() {
        finish();
    }

    @OnClick(R.id.btn_login)
    void clickLogin() {
        // Both login and code request stop here with a toast when there is no network, before any
        // presenter call.
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            showTip("请先连接网络");
            return;
        }
        String mobile = et_mobile.getText().toString().trim();
        if (isCodeLogin) {
            showProgress();
            // This only checks the code. The login call happens later in onMessageEventPostThread
            // once "ok" is posted. phone and password are set after the request goes out.
            presenter.checkCode(mobile, SystemUtils.getAndroidID(this), "1", et_code.getText().toString().trim());
            phone = mobile;
            password = null;
        } else {
            showProgress();
            // The trimmed password is MD5-hashed here and again for the password field. Both calls
            // get the same input, so the sent and stored values match.
            presenter.doLoginWithPassword("password",et_phone.getText().toString().trim(),EncryptUtils.md5Encrypt32(et_password.getText().toString().trim()));
            phone = et_phone.getText().toString().trim();
            password = EncryptUtils.md5Encrypt32(et_password.getText().toString().trim());
        }
    }

    @OnClick(R.id.tv_request)
    void clickRequest() {
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            showTip("请先连接网络");
            return;
        }
        // The mobile format is checked before the countdown starts, so an invalid number starts no
        // timer.
        if (!CommonUtils.isMobile(et_mobile.getText().toString().trim())) {
            showTip("请先输入正确的手机号");
            return;
        }
        // Counts down 60000 ms in 1000 ms ticks, 60 ticks in all, and is given tv_request to
        // update.
        timeCount = new TimeCount(60000L, 1000L, tv_request);
        timeCount.start();
        presenter.requestCode(et_mobile.getText().toString().trim(), SystemUtils.getAndroidID(this), "1");
    }

    @OnClick(R.id.tv_code)
    void clickCode() {
        isCodeLogin = true;
        showCodeUI();
    }

    @OnClick(R.id.tv_password)
    void clickPassword() {
        isCodeLogin = false;
        showPasswordUI();
    }

    @OnClick(R.id.tv_reg)
    void clickReg() {
        jumpActivity(RegisterActivity.class, null);
    }

    @OnClick(R.id.tv_forget)
    void clickForget() {
        jumpActivity(FindPasswordActivity.class, null);
    }
}

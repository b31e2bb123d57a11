/*
 * Runs a two-step phone number change on one screen. Step one shows the stored number masked, plus
 * a code field. Step two, entered through showNewUI, asks for a new number and its code.
 * buttonType records the active step so the shared button and the back button act on it. Code
 * requests, the check and the update go to ChangeMobileContract.Presenter, which answers through
 * this class's View methods. changeSuccess saves the new number and returns to step one.
 */
package com.ixtalix.module.user.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.customview.CornersDialog;
import com.ixtalix.common.util.CommonUtils;
import com.ixtalix.common.util.NetworkUtils;
import com.ixtalix.common.util.SystemUtils;
import com.ixtalix.common.util.TimeCount;
import com.ixtalix.module.user.presenter.ChangeMobileContract;
import com.ixtalix.module.user.presenter.ChangeMobilePresenter;

/**
 * {@link ChangeMobileActivity}
 * 更改手机号
 */
public class ChangeMobileActivity extends BaseActivity implements ChangeMobileContract.View {

	/**
	 * Step one: confirm the current number with a requested code.
	 */
	private static final int FLAG_CHECK = 1;

	/**
	 * Step two: enter and confirm the new number.
	 */
	private static final int FLAG_NEW = 2;

	private ChangeMobileContract.Presenter mPresenter;

	/**
	 * Holds only the most recently started countdown, because each request tap creates a new one.
	 */
	private TimeCount timeCount;

	/**
	 * Starts at FLAG_CHECK and is set only by showCurrentUI and showNewUI. clickBtn and the back
	 * button read it.
	 */
	private int buttonType = ChangeMobileActivity.FLAG_CHECK;

	/**
	 * Current number taken from the "mobile" preference in init and replaced after a successful
	 * change. It is sent with the step-one check, the step-one code request and the update.
	 */
	private String oldMobile;

	/**
	 * View注入
	 */
	@BindView(R.id.ll_check) LinearLayout ll_check;
	@BindView(R.id.et_mobile) EditText et_mobile;
	@BindView(R.id.et_code) EditText et_code;
	@BindView(R.id.tv_request) TextView tv_request;
	@BindView(R.id.tv_help) TextView tv_help;

	@BindView(R.id.ll_new) LinearLayout ll_new;
	@BindView(R.id.et_newmobile) EditText et_newmobile;
	@BindView(R.id.et_newcode) EditText et_newcode;
	@BindView(R.id.tv_newrequest) TextView tv_newrequest;

	/**
	 * Shared by both steps; checkNum enables it only when a watched field reaches the required
	 * length.
	 */
	@BindView(R.id.btn) Button btn;

	@OnClick(R.id.btn)
	void clickBtn(){
		switch (buttonType){
			case ChangeMobileActivity.FLAG_CHECK: // 验证当前手机号
				// Example: in step one with code "1234", the presenter gets the stored number, the
				// device Android ID, "3" and "1234".
				mPresenter.checkCode(oldMobile,SystemUtils.getAndroidID(this),"3",et_code.getText().toString().trim());
				break;
			case ChangeMobileActivity.FLAG_NEW:	// 更改手机号
				showProgress();
				// The step-one code is sent again with the new number and its code, so the text
				// left in et_code after step one becomes part of the update.
				mPresenter.doUpdate(oldMobile,et_code.getText().toString().trim(),et_newmobile.getText().toString().trim(),et_newcode.getText().toString().trim());
				break;
			default:
				break;
		}
	}

	@OnClick(R.id.tv_help)
	void clickHelp(){
		final View view = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_call, null);
		Button btn_neg = view.findViewById(R.id.btn_neg);
		Button btn_pos = view.findViewById(R.id.btn_pos);
		// Outside touches and Back are disabled here, so only the two buttons close the dialog.
		final CornersDialog dialog = new CornersDialog(mContext, 0, 0, 0.8, view, R.style.CornerDialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();

		btn_neg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btn_pos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call itself.
				call(Intent.ACTION_DIAL, "400-0000-000");
				dialog.dismiss();
			}
		});
	}

	/**
	 * 拨打电话
	 */
	private void call(String action, String phoneNum) {
		// A null or blank number shows a tip instead of starting an intent.
		if (phoneNum != null && phoneNum.trim().length() > 0) {
			Intent intent = new Intent(action, Uri.parse("tel:" + phoneNum.trim()));
			startActivity(intent);
		} else {
			showTip("电话号码有误");
		}
	}

	@OnClick(R.id.tv_newrequest)
	void clickNewRequest(){
		if(!NetworkUtils.isNetWorkAvailable(this)){
			showTip("请先连接网络");
			return;
		}

		// Only the new number is validated here, since the current one comes from preferences.
		if(!CommonUtils.isMobile(et_newmobile.getText().toString().trim())){
			showTip("请输入正确的手机号码");
			return;
		}

		// The countdown is given 60 000 ms in total with a 1 000 ms interval on tv_newrequest. It
		// is started before the request is sent.
		timeCount = new TimeCount(60 * 1000, 1000,tv_newrequest);
		timeCount.start();
		// Sent with the stored "houseowner_id" (empty if unset), the Android ID and "4", where
		// step one's request sends "3".
		mPresenter.requestCode(et_newmobile.getText().toString().trim(),
				spUtils.getValue("houseowner_id", ""),SystemUtils.getAndroidID(this),"4");
	}

	@OnClick(R.id.tv_request)
	void clickRequest(){
		if(!NetworkUtils.isNetWorkAvailable(this)){
			showTip("请先连接网络");
			return;
		}

		// Replaces any countdown from an earlier tap; onDestroy cancels only the one held in
		// timeCount.
		timeCount = new TimeCount(60 * 1000, 1000,tv_request);
		timeCount.start();
		mPresenter.requestCode(oldMobile,
				spUtils.getValue("houseowner_id", ""),SystemUtils.getAndroidID(this),"3");
	}

	private void checkNum(final EditText et, final int num){
		et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Enables the button only on an exact trimmed length. For a length of 4, both
				// "123" and "12345" disable it.
				if(et.getText().toString().trim().length() == num){
					btn.setEnabled(true);
				}else{
					btn.setEnabled(false);
				}
			}
		});
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_change_mobile;
	}

	@Override
	protected void init() {
		setTitleName(R.string.titlebar_check_current_mobile);
		setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// From step one Back leaves the screen; from step two it returns to step one.
				if(buttonType == ChangeMobileActivity.FLAG_CHECK){
					finish();
				}else{
					showCurrentUI();
				}
			}
		});

		// The empty default keeps oldMobile non-null, which showCurrentUI needs when it calls
		// length().
		oldMobile = spUtils.getValue("mobile","");
		// Created after oldMobile is read; setPresenter can later replace it.
		mPresenter = new ChangeMobilePresenter(this,mContext);
		showCurrentUI();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers a screen closed before any code was requested.
		if (timeCount != null) {
			timeCount.cancel();
		}
	}

	@Override
	public void setPresenter(ChangeMobileContract.Presenter presenter) {
		this.mPresenter = presenter;
	}

	@Override
	public void showTip(String error) {
		showToast(error);
	}

	@Override
	public void showProgress() {
		// clickBtn calls this before doUpdate; the dialog is dismissed through hideProgress.
		showLoadingDialog("更换新手机号中");
	}

	@Override
	public void hideProgress() {
		dismissLoadingDialog();
	}

	@Override
	public void showCurrentUI() {
		ll_check.setVisibility(View.VISIBLE);
		tv_help.setVisibility(View.VISIBLE);
		ll_new.setVisibility(View.GONE);
		buttonType = ChangeMobileActivity.FLAG_CHECK;

		// 隐藏手机号中间四位
		if (oldMobile.length() >= 7) {
			// Masks characters 4 to 7, so "12345678901" shows as "123****8901". A 7-character
			// value gives "123****", and shorter values are shown unmasked.
			et_mobile.setText(oldMobile.substring(0, 3) + "****" + oldMobile.substring(7));
		} else {
			et_mobile.setText(oldMobile);
		}
		// In step one the button is enabled once the code has exactly 4 characters.
		checkNum(et_code,4);
	}

	@Override
	public void showNewUI() {
		ll_check.setVisibility(View.GONE);
		tv_help.setVisibility(View.GONE);
		ll_new.setVisibility(View.VISIBLE);
		buttonType = ChangeMobileActivity.FLAG_NEW;

		// In step two the new number needs exactly 11 characters and the code exactly 4.
		checkNum(et_newmobile,11);
		checkNum(et_newcode,4);
	}

	@Override
	public void changeSuccess(String msg) {
		showTip(msg);
		// Saves the new number, then makes it the current one so step one shows it masked.
		spUtils.setValue("mobile",et_newmobile.getText().toString().trim());
		oldMobile = et_newmobile.getText().toString().trim();
		showCurrentUI();
	}

	@Override
	public void changeFailure() {
		showTip("更改手机号失败");
	}
}

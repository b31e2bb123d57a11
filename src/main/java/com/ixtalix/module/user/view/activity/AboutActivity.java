/*
 * Shows the about screen. init sets the title, a back button that finishes, and a version line
 * built by getAppVersionName. Two bound rows open the app store listing or the user terms page.
 * init writes to tv_version, so it relies on the view binding having run before it.
 */
package com.ixtalix.module.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.thefinestartist.finestwebview.FinestWebView;

/**
 * {@link AboutActivity}
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
	/**
	 * View注入
	 */
	@BindView(R.id.tv_version)  TextView tv_version;

	@BindView(R.id.ll_comment) LinearLayout ll_comment;

	@BindView(R.id.ll_protocol) LinearLayout ll_protocol;

	@OnClick(R.id.ll_comment)
	void clickComment(){
		try{
			// The market scheme asks an installed app store to open this package's listing. If
			// nothing handles it, startActivity throws, the empty catch drops the error, and the
			// tap does nothing.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
			goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(goMarket);
		}catch(Exception e){

		}
	}

	@OnClick(R.id.ll_protocol)
	void clickProtocol(){
		// Opens the terms page in an in-app web view with JavaScript and app cache turned on, the
		// URL hidden and no icon menu.
		new FinestWebView.Builder(mContext).titleDefault("用户协议")
				.toolbarScrollFlags(0).titleSizeRes(R.dimen.title_size).showIconMenu(false)
				.showUrl(false).webViewJavaScriptEnabled(true).progressBarColorRes(R.color.colorAccent)
				.webViewAppCacheEnabled(true).show("http://h5.app-terms.example/appterm.html");
	}

	/**
	 * Returns the installed versionName, or "" when it is null or empty or the package lookup
	 * throws. It is static, so any Context can call it.
	 */
	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionName;
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_about;
	}

	@Override
	protected void init() {
		setTitleName(R.string.titlebar_about);
		setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// With version 1.2 the label is the fixed prefix, two spaces, then 1.2. If the lookup
		// fails it ends in the two spaces.
		tv_version.setText("示例应用" + "  " + getAppVersionName(mContext));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}

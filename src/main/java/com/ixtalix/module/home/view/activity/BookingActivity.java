/*
 * A booking form collects a building name, a floor area and a mobile number, checks them in order
 * and asks BookingPresenter to submit them. The presenter reports back through the
 * BookingContract.View callbacks: progress, tips, success or failure, and the advert image with
 * its title and link. Tapping the advert opens AdDetailActivity with the title and link most
 * recently delivered by adSuccess.
 */
package com.ixtalix.module.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.customview.CornersDialog;
import com.ixtalix.common.util.CommonUtils;
import com.ixtalix.common.util.GlideHelper;
import com.ixtalix.common.util.NetworkUtils;
import com.ixtalix.module.home.presenter.BookingContract;
import com.ixtalix.module.home.presenter.BookingPresenter;

/**
 * Description: 预约量房
 */

public class BookingActivity extends BaseActivity implements BookingContract.View {
    private BookingContract.Presenter mPresenter;
    @BindView(R.id.et_building)
    EditText et_building;
    @BindView(R.id.et_square)
    EditText et_square;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    /**
     * Empty until adSuccess runs, so a tap on the advert before then passes empty extras.
     */
    private String title = "";
    private String url = "";
    /**
     * Refilled from the inputs on each tap of the booking button.
     */
    private String building;
    private String square;
    private String mobile;

    /**
     * Checks stop at the first failure and show one tip, in this order: empty building, empty
     * area, a number that CommonUtils.isMobile rejects, then no network. The presenter is called
     * only when every check passes.
     */
    @OnClick(R.id.btn_booking)
    void clickBooking() {
        mobile = et_mobile.getText().toString().trim();
        square = et_square.getText().toString().trim();
        building = et_building.getText().toString().trim();
        if (building.equals("")) {
            showTip("请填写小区名称");
        } else if (square.equals("")) {
            showTip("请填写房屋面积");
        } else if (!CommonUtils.isMobile(mobile)) {
            showTip("请填写正确的电话号码");
        } else if (!NetworkUtils.isNetWorkAvailable(mContext)) {
            showTip("请先连接网络");
        } else {
            mPresenter.booking(building, square, mobile);
        }
    }

    @OnClick(R.id.iv_ad)
    void clickAd() {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setClass(mContext, AdDetailActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_booking;
    }

    @Override
    protected void init() {
        setTitleName(R.string.titlebar_booking);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created before getAd is called, so the advert request has a presenter; setPresenter can
        // replace it later.
        mPresenter = new BookingPresenter(this, mContext);
        mPresenter.getAd();
        // For logged-in users, the phone field is prefilled with the value spUtils holds under the
        // key "mobile".
        if(isLogined()){
            et_mobile.setText(spUtils.getValue("mobile", ""));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void setPresenter(BookingContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showProgress() {
        showLoadingDialog("预约中");
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showTip(String tip) {
        showToast(tip);
    }

    /**
     * Modal confirmation dialog; only its confirm text closes it.
     */
    private void showSuccess() {
        final View builder = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_booking_confirm, null);
        TextView tv_confirm = (TextView) builder.findViewById(R.id.tv_confirm);
        final CornersDialog dialog = new CornersDialog(mContext, 0, 0, 0.8, builder, R.style.CornerDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Clears all three inputs after showing the confirmation, including any prefilled phone
     * number.
     */
    @Override
    public void bookingSuccess() {
        showSuccess();
        et_building.setText("");
        et_mobile.setText("");
        et_square.setText("");
    }

    @Override
    public void bookingFailure() {
        showTip("预约失败，请稍后再试");
    }

    /**
     * A null or empty link is replaced by a fixed default address, so the advert always opens some
     * page. The title is stored as given, even if it is null.
     */
    @Override
    public void adSuccess(String thumb, String title, String url) {
        GlideHelper.showHomeAds(mContext, thumb, iv_ad);
        this.title = title;
        if (url == null || url.equals("")) {
            this.url = "http://www.home-decor.example/";
        } else {
            this.url = url;
        }
    }
}

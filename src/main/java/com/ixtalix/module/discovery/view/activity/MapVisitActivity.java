/*
 * Shows a project's location on a Baidu map with a marker and an info window, and lets the user
 * book a visit with a mobile number. init reads the coordinates and the project from the launching
 * intent and sets up the map. The visit button opens a dialog that checks the number and passes
 * it, with the project's address and name, to MapVisitPresenter. The presenter answers through the
 * MapVisitContract.View methods, which show a loading dialog, a toast or a success dialog. The
 * activity forwards its resume, pause and destroy to the MapView.
 */
package com.ixtalix.module.discovery.view.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.customview.CornersDialog;
import com.ixtalix.common.util.CommonUtils;
import com.ixtalix.module.discovery.model.ProjectMapBean;
import com.ixtalix.module.discovery.presenter.MapVisitContract;
import com.ixtalix.module.discovery.presenter.MapVisitPresenter;

public class MapVisitActivity extends BaseActivity implements MapVisitContract.View {

    @BindView(R.id.map)
    MapView map;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.btn_visit)
    Button btn_visit;

    /**
     * Created in init with this view; setPresenter can later replace it.
     */
    private MapVisitContract.Presenter mPresenter;
    private UiSettings uiSettings;
    private BaiduMap mBaiduMap;
    /**
     * Read from the intent extra "project" in init; clickVisit and the info window rely on it
     * being set.
     */
    private ProjectMapBean mapBean;
    private String mobile;

    @OnClick(R.id.iv_back)
    void clickBack() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_map_visit;
    }

    /**
     * Builds the booking dialog each time the button is pressed; only the close icon or a valid
     * submit dismisses it, because back presses and outside touches are disabled.
     */
    @OnClick(R.id.btn_visit)
    void clickVisit() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.view_dialog_visit_input, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        final EditText et_mobile = view.findViewById(R.id.et_mobile);
        // A logged-in user gets the number stored under "mobile" prefilled; otherwise the field
        // starts empty.
        if (isLogined()) {
            et_mobile.setText(spUtils.getValue("mobile", ""));
        }
        TextView tv_order = view.findViewById(R.id.tv_order);
        final CornersDialog dialog = new CornersDialog(mContext, 0, 0, 0.8, view, R.style.CornerDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is checked with CommonUtils.isMobile; a failing number keeps
                // the dialog open and shows a tip asking for a correct mobile number.
                if (!CommonUtils.isMobile(et_mobile.getText().toString().trim())) {
                    showTip("请输入正确的手机号码");
                } else {
                    // Passes the trimmed number, address and project name; the dialog closes right
                    // away, and the outcome arrives later through visitSuccess or visitFailure.
                    mPresenter.visitProjects(et_mobile.getText().toString().trim(), mapBean.getAddress(), mapBean.getProject_name());
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Requires the launching intent to carry the "lat" and "lng" doubles and a serializable
     * "project" extra; if there are no extras at all, getExtras returns null and the lookup
     * throws.
     */
    @Override
    protected void init() {
        mPresenter = new MapVisitPresenter(this);
        map.showZoomControls(false);
        mBaiduMap = map.getMap();
        LatLng latLng = new LatLng(mContext.getIntent().getExtras().getDouble("lat"), mContext.getIntent().getExtras().getDouble("lng"));
        // Centers the map on the project at zoom level 16.
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16f).build());
        mBaiduMap.setMapStatus(status);
        uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker);
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
        mBaiduMap.addOverlay(option);
        mapBean = (ProjectMapBean) mContext.getIntent().getSerializableExtra("project");

        // The info window content is a vertical layout on the popup background, holding three
        // white text rows in the order address, name, then style.
        LinearLayout ll = new LinearLayout(mContext);
        ll.setBackgroundResource(R.mipmap.icon_pop);
        ll.setPadding(50, 15, 50, 15);
        ll.setOrientation(LinearLayout.VERTICAL);
        TextView txtTitle = new TextView(mContext);
        txtTitle.setTextColor(Color.WHITE);
        txtTitle.setText(mapBean.getProject_name());
        TextView txtAddress = new TextView(mContext);
        txtAddress.setTextColor(Color.WHITE);
        txtAddress.setText(mapBean.getAddress());
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_address_flag);
        // Compound drawables need explicit bounds to be drawn, so the flag icon is given its own
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtAddress.setCompoundDrawables(drawable, null, null, null);
        txtAddress.setCompoundDrawablePadding(5);
        TextView txtStyle = new TextView(mContext);
        txtStyle.setTextColor(Color.WHITE);
        txtStyle.setText(mapBean.getStyle());
        ll.addView(txtAddress);
        ll.addView(txtTitle);
        ll.addView(txtStyle);

        // Anchored at the same point as the marker, with a y offset of -100 pixels so the window
        // is shifted relative to the marker.
        InfoWindow infoWindow = new InfoWindow(ll, latLng, -100);
        mBaiduMap.showInfoWindow(infoWindow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslateBar();
    }

    /**
     * The MapView needs the activity's lifecycle calls passed on to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    /**
     * The map is destroyed before super.onDestroy, while the activity is still in place.
     */
    @Override
    protected void onDestroy() {
        map.onDestroy();
        super.onDestroy();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void setPresenter(MapVisitContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Called by the presenter while the booking request is running; the dialog text says a booking
     * is in progress.
     */
    @Override
    public void showProgress() {
        showLoadingDialog("正在预约中");
    }

    @Override
    public void showTip(String message) {
        showToast(message);
    }

    /**
     * Shows a toast saying the booking failed.
     */
    @Override
    public void visitFailure() {
        showTip("预约失败");
    }

    @Override
    public void visitSuccess() {
        showSuccess();
    }

    /**
     * Shows a non-cancelable confirmation dialog that the user closes with its close icon.
     */
    private void showSuccess() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.view_dialog_visit_success, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        final CornersDialog dialog = new CornersDialog(mContext, 0, 0, 0.8, view, R.style.CornerDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}

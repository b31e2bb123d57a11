/*
 * Shows project locations as markers on a Baidu map. init creates the presenter, sets the starting
 * camera and requests the first 50 points. When the points arrive, the map is cleared, one marker
 * is drawn per project with its bean in the marker's extra Bundle, and the map and marker click
 * handlers are installed. Tapping a marker builds an info popup, zooms to it and opens
 * MapVisitActivity with the marker's coordinates and project. The MapView lifecycle is forwarded
 * from onResume, onPause and onDestroy.
 */
package com.ixtalix.module.discovery.view.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.util.NetworkUtils;
import com.ixtalix.module.discovery.model.ProjectMapBean;
import com.ixtalix.module.discovery.presenter.MapProjectContract;
import com.ixtalix.module.discovery.presenter.MapProjectPresenter;

import java.util.ArrayList;
import java.util.List;

public class MapProjectActivity extends BaseActivity implements MapProjectContract.View {
    //百度Map初始化设置
    @BindView(R.id.map) MapView map;
    @BindView(R.id.iv_back) ImageView iv_back;
    private BaiduMap mBaiduMap;
    private UiSettings uiSettings;
    private MapProjectContract.Presenter mPresenter;
    private ArrayList<ProjectMapBean> projects = new ArrayList<>();
    private LinearLayout ll_masker_pop;

    @OnClick(R.id.iv_back) void clickBack() {finish();}
    @Override
    protected int getLayout() {
        return R.layout.activity_map_project;
    }

    @Override
    protected void init() {
        // Without a network only a tip is shown; the request below still goes out.
        if (!NetworkUtils.isNetWorkAvailable(mContext)){
            showTip("目前暂无网络连接");
        }

        // The presenter constructor calls setPresenter on this activity, which assigns the same
        // object to mPresenter again.
        mPresenter = new MapProjectPresenter(this);
        //初始化基本设置
        initBaiduMap();
        //获取地图数据
        mPresenter.getProjectMaps(1, 50);
    }

    private void initBaiduMap() {
        map.showZoomControls(false);
        //去掉地图标题 LogoView
        map.removeViewAt(1);

        mBaiduMap = map.getMap();
        // Fixed starting center at zoom 12, kept until arriving project data moves the camera.
        LatLng point = new LatLng(30.663951,104.071478);
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().zoom(12.0f).target(point).build()
        );
        mBaiduMap.setMapStatus(msu);

        //创建UiSettings实例
        uiSettings = mBaiduMap.getUiSettings();
        //打开指南针图层
        uiSettings.setCompassEnabled(true);

    }

    /**
     * Runs for each batch the presenter delivers, and the click listeners are set again every
     * time, each new one replacing the previous one.
     */
    private void addOverlay(List<ProjectMapBean> projects) {
        addProjectsOverlay(projects);
        //地图点击操作
        initMapClickEvent();
        //Marker点击事件
        initMarkerClickEvent();

    }

    private void initMapClickEvent() {
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

                @Override
                public void onMapClick(LatLng position) {
                    // A tap anywhere on the map closes the open popup, and a POI tap is not
                    // consumed.
                    mBaiduMap.hideInfoWindow();
                }

                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {
                    return false;
                }

            });
    }

    /**
     * Each call starts from an empty map, so only the projects passed to this call remain drawn.
     */
    public void addProjectsOverlay(List<ProjectMapBean> projects){
        //清楚原有标记信息
        mBaiduMap.clear();
        //设置 Marker 基本信息
        BitmapDescriptor mMarker = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marker);
        // After the loop this holds the last project's position, which becomes the new map center.
        LatLng latLng =null;
        for (ProjectMapBean project : projects) {
            //设置 Marker 覆盖物位置坐标
            latLng = new LatLng(project.getLat(), project.getLng());
            //创建 MarkerOptions 对象
            MarkerOptions options = new MarkerOptions().position(latLng)
                    .icon(mMarker)
                    .zIndex(10);
            //在地图上添加 Marker ，并显示
            Marker marker = (Marker) mBaiduMap.addOverlay(options);
            //将项目信息绑定到 Marker 上
            Bundle bundle = new Bundle();
            // The whole bean is stored under the key "projects", which the marker click handler
            // reads back to fill the popup.
            bundle.putSerializable("projects", project);
            marker.setExtraInfo(bundle);
        }

        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.setMapStatus(msu);

    }

    private void initMarkerClickEvent(){
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                //从 Marker 中获取项目信息，填充布局
                Bundle b = marker.getExtraInfo();
                // The cast relies on the bean that addProjectsOverlay stored under the same key.
                final ProjectMapBean project = (ProjectMapBean) b.get("projects");

                // A new popup layout is built on every tap; the field keeps only the most recent
                // one.
                ll_masker_pop = new LinearLayout(mContext);
                ll_masker_pop.setBackgroundResource(R.mipmap.icon_pop);
                // The padding is in raw pixels, since setPadding takes pixel values.
                ll_masker_pop.setPadding(50, 15, 50, 15);
                ll_masker_pop.setOrientation(LinearLayout.VERTICAL);

                TextView project_name = new TextView(mContext);
                project_name.setTextColor(Color.WHITE);
                project_name.setText(project.getProject_name());
                project_name.setPadding(20, 0, 0, 0);

                TextView project_address = new TextView(mContext);
                project_address.setTextColor(Color.WHITE);
                project_address.setText(project.getAddress());
                //设置项目地址前的小图标
                Drawable projectDrawable = getResources().getDrawable(R.mipmap.icon_address_flag);
                projectDrawable.setBounds(0, 0, projectDrawable.getMinimumWidth(),
                        projectDrawable.getMinimumHeight());
                project_address.setCompoundDrawables(projectDrawable, null, null, null);
                project_address.setCompoundDrawablePadding(5);
                
                TextView project_style = new TextView(mContext);
                project_style.setTextColor(Color.WHITE);
                project_style.setText(project.getStyle());

                // Rows are added in the order address, name, style, so the address with its flag
                // icon sits on top.
                ll_masker_pop.addView(project_address);
                ll_masker_pop.addView(project_name);
                ll_masker_pop.addView(project_style);

                final LatLng dest = marker.getPosition();
                // A y offset of -100 places the popup above the marker position instead of over
                // it.
                InfoWindow infoWindow = new InfoWindow(ll_masker_pop, dest, -100);
                mBaiduMap.showInfoWindow(infoWindow);

                MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().zoom(13)
                                .target(marker.getPosition()).build()
                );
                mBaiduMap.setMapStatus(msu);

                //跳转至项目预约界面
                Bundle bundle = new Bundle();
                // Expects the position's string form to look like "latitude: 12.5, longitude:
                // 45.25". Splitting on the comma gives "latitude: 12.5" and " longitude: 45.25",
                // and the prefixes are then removed. Double.valueOf accepts the leftover leading
                // space, yielding 12.5 and 45.25.
                String latlngStr = marker.getPosition().toString();
                double lat = Double.valueOf(latlngStr.split(",")[0].replace("latitude: ", ""));
                double lng = Double.valueOf(latlngStr.split(",")[1].replace("longitude: ", ""));
                bundle.putDouble("lat", lat);
                bundle.putDouble("lng", lng);
                bundle.putSerializable("project", project);
                // The visit screen opens right after the popup is shown, and returning true marks
                // the tap as handled.
                jumpActivity(MapVisitActivity.class, bundle);
                return true;
            }
        });
    }

    /**
     * Both progress methods are empty, so this screen shows no loading indicator.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showTip(String str) {
        showToast(str);
    }

    @Override
    public void setPresenter(MapProjectContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showProjectMaps(List<ProjectMapBean> projects) {
        // Points accumulate in this list across deliveries, while the map is redrawn with only the
        // new batch.
        this.projects.addAll(projects);
        addOverlay(projects);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslateBar();
    }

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

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before super.onDestroy runs.
        map.onDestroy();
        super.onDestroy();
    }
}

/*
 * Lets the user pick a map point from a tap, from coordinates passed in, or from the device's
 * current location, and returns it with the city, typed address and radius. initData sets up the
 * title bar and mode, wires map taps and the radius seek bar, and preselects any passed
 * show_lat/show_lon. It then asks for location permission. Once permission is granted, a location
 * client reports the position repeatedly and auto-selects it only while nothing is chosen. chosen,
 * myLocation, city and radius are shared state that commit packs into the returned AddressBean,
 * and the MapView's lifecycle calls follow the activity's.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AddressBean;
import com.evvatec.rentcar.mvp.presenter.LocationBDPresenter;
import com.evvatec.rentcar.widget.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 地图选点: type 0 选择地址, type 1 电子围栏 (中心点 + 半径). 以 RESULT_OK + "bean" (AddressBean) 返回
 */
public class LocationBDActivity extends BaseActivity<LocationBDPresenter> implements IView {
    SeekBar seekBar;
    TextView tvRange;
    MapView mMapView;
    ImageView icon_red_locating_point_iv;
    RecyclerView address_list_RecyclerView;
    TitleBar mTitleBar;
    EditText search_et;
    TextView city_tv;
    LinearLayout top_ll;
    LinearLayout llEnclosure;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * type 1 hides the search bar and shows the radius controls; any other value gets address-mode
     * visibility, but commit requires the address text only when type is exactly 0.
     */
    private int type;
    /**
     * Meters; starts from the radius extra (default 500) and then follows the seek bar.
     */
    private int radius;
    /**
     * Stays empty until a location fix reports a city; commit sends whatever it holds.
     */
    private String city = "";
    /**
     * Null until a point is chosen; commit refuses to return while it is null.
     */
    private LatLng chosen;
    /**
     * Latest fix from the location client; onClick recenters on it.
     */
    private LatLng myLocation;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_location_bd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        mTitleBar.setTitleText(type == 1 ? "电子围栏" : "选择地址");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setRightButtonText("确定");
        mTitleBar.setRightButtonListener(v -> commit());
        top_ll.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        llEnclosure.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        icon_red_locating_point_iv.setVisibility(View.GONE);
        address_list_RecyclerView.setVisibility(View.GONE);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                choose(latLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        radius = getIntent().getIntExtra("radius", 500);
        // The change listener is attached after this call, so radius and the label are set
        // directly here rather than through onProgressChanged.
        seekBar.setProgress(radius);
        tvRange.setText(radius + "米");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used as meters directly: dragging to 800 gives radius 800 and the
                // label 800米.
                radius = progress;
                tvRange.setText(radius + "米");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        String lat = getIntent().getStringExtra("show_lat");
        String lon = getIntent().getStringExtra("show_lon");
        // Both extras must be non-empty and are parsed as decimal degrees; a non-numeric value
        // throws NumberFormatException. Preselecting sets chosen, so later location fixes will not
        // move the marker.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            choose(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));
        }
        // Both permissions are requested together with one combined result, and the client starts
        // only when every one is granted.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(granted -> {
            if (granted) {
                initLocation();
            } else {
                ToastUtils.show("请检查定位权限");
            }
        });
    }

    private void initLocation() {
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll coordinates match the Baidu map, so fixes can place markers without conversion.
        option.setCoorType("bd09ll");
        // A 1000 ms scan span makes the client report repeatedly rather than once.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null || mMapView == null) {
                    return;
                }
                myLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                if (bdLocation.getCity() != null) {
                    city = bdLocation.getCity();
                    city_tv.setText(city);
                }
                // Only the first fix auto-selects; after a tap or passed coordinates, later fixes
                // just update myLocation and city.
                if (chosen == null) {
                    choose(myLocation);
                }
            }
        });
        mLocationClient.start();
    }

    private void choose(LatLng latLng) {
        chosen = latLng;
        // Clearing first keeps a single marker; each choice replaces the previous one.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dw_red)));
        // Zoom 16 is applied on every choice, resetting any zoom the user set.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16).build()));
    }

    private void commit() {
        if (chosen == null) {
            ToastUtils.show("请在地图上选择位置");
            return;
        }
        // In address mode the typed address is required; in fence mode the field is hidden and may
        // stay empty.
        if (type == 0 && TextUtils.isEmpty(search_et.getText().toString())) {
            ToastUtils.show("请输入详细地址");
            return;
        }
        AddressBean bean = new AddressBean();
        bean.setLat(chosen.latitude);
        bean.setLon(chosen.longitude);
        // Province is always sent empty; city is the last city a fix reported, or empty if none
        // did.
        bean.setProvince("");
        bean.setCity(city);
        bean.setAddress(search_et.getText().toString());
        // Radius is included in both modes, so address-mode results also carry the seek bar's
        // value.
        bean.setRadius(radius);
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        setResult(RESULT_OK, intent);
        killMyself();
    }

    public void onClick(View v) {
        // Before the first fix arrives this does nothing.
        if (myLocation != null) {
            choose(myLocation);
        }
    }

    @Override
    public LocationBDPresenter obtainPresenter() {
        return new LocationBDPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The client exists only if permission was granted; stopping it ends the periodic updates.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // MapView teardown runs before super.onDestroy.
        mMapView.onDestroy();
        super.onDestroy();
    }
}

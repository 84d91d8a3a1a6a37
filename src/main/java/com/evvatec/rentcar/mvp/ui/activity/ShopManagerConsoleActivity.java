/*
 * Shows the control console for one vehicle on a Baidu map, with its battery, lock state and
 * device code. The vehicle id comes from the int extra "id", and the presenter is asked for the
 * vehicle's data. That data arrives in handleMessage with what 2, which fills carControlBean and
 * hardware. OnClick later reads id, hardware and carControlBean to send command codes through the
 * presenter. Separately, a LocationClient keeps moving the user's own location dot until onDestroy
 * stops it.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ShopConsoleBean;
import com.evvatec.rentcar.mvp.presenter.ShopMagConsolePresenter;
import com.evvatec.rentcar.utils.PermissionUtils;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TitleBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import rx.Observer;

/**
 * @description 商家控制台
 */
public class ShopManagerConsoleActivity extends BaseActivity<ShopMagConsolePresenter> implements IView {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_electQuantity_)
    TextView electQuantity_tv;
    @BindView(R.id.tv_Type_name)
    TextView tvType_name;
    @BindView(R.id.tv_sy_)
    TextView sy_tv;
    @BindView(R.id.img_sy_iv)
    ImageView sy_iv;
    @BindView(R.id.tv_bottom_device_num_)
    TextView bottom_device_num_tv;
    @BindView(R.id.shopMapView)
    MapView mMapView;
    @BindView(R.id.ll_qz_sc_)
    LinearLayout ll_qz_sc_;
    /**
     * Map controller taken from mMapView in initData; the marker, camera and location-dot calls
     * all go through it.
     */
    private BaiduMap mBaiduMap;
    /**
     * Vehicle id as a string, sent with most commands and passed to the track screen.
     */
    private String id;
    /**
     * Stays null until a what-2 message arrives; OnClick sends it instead of id for the tv_xc_
     * command.
     */
    private String hardware;
    /**
     * Latest own-position fix from the listener, replaced on every callback.
     */
    private MyLocationData mMyLocationData = null;
    /**
     * Last vehicle data received; OnClick checks it for null before reading its type name.
     */
    private ShopConsoleBean carControlBean = null;
    private LocationClient mLocationClient;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("控制台");
        mTitleBar.setLeftButtonListener(viw -> killMyself());

        mBaiduMap = mMapView.getMap();
        String[] per = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        boolean checkAllPermission = PermissionUtils.INSTANCE.checkAllPermission(per);
        if (!checkAllPermission) {
            PermissionUtils.INSTANCE.descriptionTool(this, "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片");
        }
        requestPermission();

        mMapView.showScaleControl(true);
        mMapView.showZoomControls(false);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Zoom is clamped to 5..21, so the fixed zoom of 13 used by animateMapStatusToCenter falls
        // inside the range.
        mBaiduMap.setMaxAndMinZoomLevel(21f, 5f);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // A missing extra falls back to 0, so the request is sent with id "0".
        id = String.valueOf(getIntent().getIntExtra("id",0));
        // The response comes back asynchronously through handleMessage.
        mPresenter.carControl(Message.obtain(this, "1"), id);

        mLocationClient = new LocationClient(this);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true); // 打开gps

        // Asks for bd09ll latitude/longitude so each fix can go straight into MyLocationData for
        // this map.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Requests a new fix every 1000 ms; each one calls MyLocationListener.onReceiveLocation.
        option.setScanSpan(1000);

        //设置locationClientOption
        mLocationClient.setLocOption(option);
        //注册LocationListener监听器
        MyLocationListener myLocationListener = new MyLocationListener();
        // Must be registered before start() so the first fix is delivered to the listener.
        mLocationClient.registerLocationListener(myLocationListener);
        //开启定位
        mLocationClient.start();
    }

    @Override
    public ShopMagConsolePresenter obtainPresenter() {
        return new ShopMagConsolePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shop_manager_console;
    }

    @Override
    public void showLoading() {
        showProgressDialog("请稍后", this);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog(this);
    }

    /**
     * Dispatches on message.what: 1 toasts success, 2 renders vehicle data from message.obj, and 0
     * hides the loading dialog. Any other value is ignored.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                ToastUtils.show("操作成功");
                break;
            case 2:
                carControlBean = (ShopConsoleBean) message.obj;
                // isTrimEmpty treats null, "" and whitespace-only as empty, so the map step is
                // skipped unless both coordinates are present.
                if (!StringUtils.isTrimEmpty(carControlBean.getLat()) && !StringUtils.isTrimEmpty(carControlBean.getLng())) {
                    // parseDouble throws NumberFormatException on non-numeric text such as "abc".
                    double latDouble = Double.parseDouble(carControlBean.getLat());
                    double longDouble = Double.parseDouble(carControlBean.getLng());
                    animateMapStatusToCenter(latDouble,longDouble);
                    // 构建Marker图标
                    LatLng point = new LatLng(latDouble, longDouble);

                    //构建MarkerOption，用于在地图上添加Marker
                    List<OverlayOptions> list = new ArrayList<>();
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_cl);
                    OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
                    list.add(option);
                    // Clearing first keeps exactly one vehicle marker after repeated updates, but
                    // it also removes any other overlay on the map.
                    mBaiduMap.clear();
                    mBaiduMap.addOverlays(list);
                }
                electQuantity_tv.setText(carControlBean.getElectQuantity());
                // Exact, case-sensitive match. "AT-MX5D" gets the first label and icon; any other
                // type name, including "at-mx5d", gets the alarm label.
                boolean type = carControlBean.getTypeName().equals("AT-MX5D");
                if (type) {
                    tvType_name.setText("开启电仓");
                    Drawable unSelectedDrawable = getResources().getDrawable(R.mipmap.icon_js);
                    // setCompoundDrawables needs explicit bounds, so the drawable is sized to its
                    // intrinsic minimum size and drawn above the text.
                    unSelectedDrawable.setBounds(0, 0, unSelectedDrawable.getMinimumWidth(), unSelectedDrawable.getMinimumHeight());
                    tvType_name.setCompoundDrawables(null, unSelectedDrawable, null, null);
                } else {
                    tvType_name.setText("报警");
                    Drawable unSelectedDrawable = getResources().getDrawable(R.mipmap.icon_bj);
                    unSelectedDrawable.setBounds(0, 0, unSelectedDrawable.getMinimumWidth(), unSelectedDrawable.getMinimumHeight());
                    tvType_name.setCompoundDrawables(null, unSelectedDrawable, null, null);
                }
                // Only accStatus 0 counts as locked; any other value, for example 1 or 2, shows
                // the unlocked text and icon.
                sy_tv.setText(carControlBean.getAccStatus() == 0 ? "已上锁" : "已解锁");
                sy_iv.setImageResource(carControlBean.getAccStatus() == 0 ? R.mipmap.icon_s : R.mipmap.icon_js);
                bottom_device_num_tv.setText(carControlBean.getErcode());
                // Stored for OnClick. For example, hardware id 1024 becomes "1024".
                hardware = String.valueOf(carControlBean.getHardwareId());
                break;
            case 0:
                hideLoading();
                break;
        }
    }

    /**
     * 移动到新的位置
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void animateMapStatusToCenter(double latitude, double longitude) {
        // Centers the camera on the given point and zooms to level 13 with an animation.
        LatLng ll = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(13.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Runs once per fix (about every second) and only updates the location-dot layer, which is
         * turned on in initData.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // Kept as a field so the most recent own position remains available after the callback
            // returns.
            mMyLocationData = locData;
            mBaiduMap.setMyLocationData(locData);

        }
    }

    /**
     * Stopping the client ends the one-second callbacks before the base class tears down the
     * activity.
     */
    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void requestPermission() {
        String[] per = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean checkAllPermission = PermissionUtils.INSTANCE.checkAllPermission(per);
        if (!checkAllPermission) {
            PermissionUtils.INSTANCE.descriptionTool(this, "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片");
        }
        // Requests storage, network-state and both location permissions in one prompt; the
        // observer takes no action on the result.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }


    /**
     * Called by the generated binding for each bound clickable view. Each view id maps to one
     * fixed command code sent through carSend.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_track_:
                // If isFrist() returns false, it shows the SDK initialisation prompt and returns
                // without opening the track screen.
                if (!SharedPreferenceUtil.isFrist()) {
                    showInitSDK();
                    return;
                }
                Intent intent = new Intent(mContext, CarTrackActivity.class);
                intent.putExtra("car_id", id);
                launchActivity(intent);
                break;
            case R.id.tv_qd_:
                mPresenter.carSend(Message.obtain(this, "1"), id, 3);
                break;
            case R.id.ll_qd_:
                mPresenter.carSend(Message.obtain(this, "1"), id, 6);
                break;
            case R.id.tv_xc_:
                // The type check guards against a null bean, since data may not have arrived yet.
                // Type "AT-MX5D" sends code 10, and anything else sends code 7. Both branches send
                // hardware rather than id and show a progress dialog.
                if (carControlBean != null && carControlBean.getTypeName().equals("AT-MX5D")) {
                    showProgressDialog("请稍后", this);
                    mPresenter.carSend(Message.obtain(this, "1"), hardware, 10);
                    break;
                }
                showProgressDialog("请稍后", this);
                mPresenter.carSend(Message.obtain(this, "1"), hardware, 7);
                break;
            case R.id.ll_ss_:
                mPresenter.carSend(Message.obtain(this, "1"), id, 5);
                break;
            case R.id.ll_js_:
                mPresenter.carSend(Message.obtain(this, "1"), id, 1);
                break;
            case R.id.cp_tv:
                mPresenter.carSend(Message.obtain(this, "1"), id, 11);
                break;
            case R.id.ll_qz_sc_:
                mPresenter.carSend(Message.obtain(this, "1"), id, 9);
                break;
        }
    }
}

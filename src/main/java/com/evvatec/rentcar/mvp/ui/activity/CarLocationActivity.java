/*
 * Shows vehicles on a map and lets an operator send control commands to a chosen vehicle, either
 * through the presenter or, once a Bluetooth link is up, through the BLE client directly. initData
 * reads the launch extras and picks one of two modes. With a "type" extra it asks the presenter
 * for the fleet map. Without one it asks for a single device's control data and starts a Bluetooth
 * connection to that hardware id. Presenter results come back through handleMessage, which either
 * draws filtered markers via addMark or draws the single controlled vehicle and fills the bottom
 * panel. Marker taps, map taps and map moves share the selection fields that OnClick reads, and
 * controlType, set by the BLE connect and disconnect callbacks, decides which command path OnClick
 * takes.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CarControlBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarLocationBean;
import com.evvatec.rentcar.mvp.presenter.CarLocationPresenter;
import com.evvatec.rentcar.utils.PermissionUtils;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyvivan.sdk.XiaoanBleApiClient;
import com.cyvivan.sdk.ble.model.Response;
import com.cyvivan.sdk.ble.scanner.ScanResult;
import com.cyvivan.sdk.listeners.BleCallback;
import com.cyvivan.sdk.listeners.BleStateChangeListener;
import com.cyvivan.sdk.listeners.ScanResultCallback;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class CarLocationActivity extends BaseActivity<CarLocationPresenter> implements IView, BleStateChangeListener, ScanResultCallback {
    private BaiduMap mBaiduMap;
    MapView mMapView;
    TitleBar mTitleBar;
    /**
     * Device code passed to carControl; it starts as the hardware extra and is replaced by the
     * code of any tapped marker.
     */
    private String title = "";
    /**
     * Launch mode from the "type" extra: 0 titles the screen as the console and hides the left
     * filter panel, and any other value shows that panel.
     */
    private int type = 0;
    /**
     * True only when launched with a hardware extra; addMark uses it once to preselect the first
     * vehicle and then clears it.
     */
    private boolean isFirst = false;
    TextView bottom_device_num_tv;
    TextView device_num_tv;
    RelativeLayout top_device_rel;
    private LocationClient mLocationClient;
    /**
     * Latest fleet list from a what 0 message; the filter buttons redraw from it without a new
     * request, so it must already be set before any of them is tapped.
     */
    private List<CarLocationBean> carLocationBeans;
    RelativeLayout top_rel;
    RelativeLayout left_rel;
    /**
     * Filter case used by addMark, normally 1 through 6, read from the "stutas" extra; any other
     * value matches no switch case and so draws no markers at all.
     */
    private int chooseType = 1;//地图上显示的车辆筛选类型
    /**
     * Sub-filter for chooseType 3: 1 keeps only vehicles with the mileage warning flag, 2 only
     * those with the scope warning flag, and any other value keeps every warned vehicle.
     */
    private int lucky = 0;
    /**
     * When not -1, passed to carMaps to narrow the fleet request.
     */
    private int typeId = -1;
    /**
     * When not -1, chooseType 1 draws only vehicles with status 1, all with the same icon.
     */
    private int onlin = -1;
    /**
     * True while the BLE client reports a connection; OnClick then sends lock, shutdown, restart
     * and the find action over Bluetooth instead of through the presenter.
     */
    private boolean controlType = false;
    private XiaoanBleApiClient apiClient;
    /**
     * Set by a what 2 message; OnClick's xc_tv branch checks its type name to choose between
     * command codes.
     */
    private CarControlBean carControlBean;
    EditText search_et;
    LinearLayout bottom_ll;

    TextView cl_type_tv;
    TextView electQuantity_tv;
    TextView tvType_name;
    TextView gps_num_tv;
    TextView acc_status_tv;
    TextView sy_tv;
    ImageView sy_iv;
    TextView tvStatus;
    /**
     * Current selection read by OnClick together with hardware and dl; map taps, map moves,
     * refresh and the filter buttons reset all three to empty strings.
     */
    private String car_id = "";
    private String hardware = "";
    private String dl = "";
    /**
     * Last fix from MyLocationListener; it stays null until the first fix arrives, and until then
     * the my-location button does nothing.
     */
    private MyLocationData mMyLocationData = null;

    ImageView my_location_iv;//定位

    LinearLayout llCarCode;

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        chooseType = getIntent().getIntExtra("stutas", 1);
        lucky = getIntent().getIntExtra("lucky", 0);
        onlin = getIntent().getIntExtra("onlin", -1);
        typeId = getIntent().getIntExtra("typeId", -1);
        mTitleBar.setTitleText(type == 0 ? "控制台" : "车辆分布");
        top_device_rel.setVisibility(View.GONE);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The explanation dialog appears only when the storage permission is missing, while
        // requestPermission runs in every case.
        if (!PermissionUtils.INSTANCE.checkAllPermission(permissions)) {
            PermissionUtils.INSTANCE.descriptionTool(this, "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片");
        }
        requestPermission();
        mTitleBar.setLeftButtonListener((View) -> {
            killMyself();
        });
        left_rel.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        mBaiduMap = mMapView.getMap();

        //显示比例尺，隐藏缩放控件
        mMapView.showScaleControl(true);
        mMapView.showZoomControls(false);
        //设置地图类型
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图

        //设置缩放级别范围
        mBaiduMap.setMaxAndMinZoomLevel(21, 5);
        // Built before the mode branch because connectDevice below needs it; the activity itself
        // receives the BLE state and scan callbacks.
        apiClient = new XiaoanBleApiClient.Builder(this).setBleStateChangeListener(this).setScanResultCallback(this).build();


        // A hardware extra marks a launch for one device: title and hardware both take that code,
        // and car_id comes from its own extra.
        if (getIntent().hasExtra("hardware")) {
            title = getIntent().getStringExtra("hardware");
            hardware = getIntent().getStringExtra("hardware");
            car_id = getIntent().getStringExtra("car_id");
            isFirst = true;
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", 0);
            bottom_ll.setVisibility(View.GONE);
            top_rel.setVisibility(View.GONE);
            // Each carMaps call returns asynchronously, and its result arrives later through
            // handleMessage.
            if (typeId != -1) {
                mPresenter.carMaps(Message.obtain(this, "1"), typeId);
            } else {
                mPresenter.carMaps(Message.obtain(this, "1"));

            }
        } else {
            // Single-device mode: the control data request and the Bluetooth connection to the
            // same id start together, and neither waits for the other.
            mPresenter.carControl(Message.obtain(this, "1"), title);
            connectDevice(hardware);
        }

        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocationClient = new LocationClient(this);

        // 通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 1000 ms while the client runs; onDestroy stops it.
        option.setScanSpan(1000);

        // 设置locationClientOption
        mLocationClient.setLocOption(option);

        // 注册LocationListener监听器
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);


        // 开始定位
        mLocationClient.start();
    }

    /**
     * Receives the periodic fixes from the location client and pushes each one to the map's
     * my-location layer, keeping a copy for the my-location button.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * 定位请求回调
         *
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {

            // map view 销毁后不再处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }

            // The accuracy radius and direction come with the fix, so the location marker shows
            // both the error circle and the heading.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mMyLocationData = locData;
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);

        }

    }

    /**
     * 蓝牙连接---开始连接
     *
     * @param hardware
     */
    public void connectDevice(String hardware) {
        // Connects by IMEI; the result arrives later through onConnect or onDisConnect, which flip
        // controlType.
        if (apiClient != null) {
            apiClient.connectToIMEI(hardware);
        }
    }


    @Override
    public CarLocationPresenter obtainPresenter() {
        // Builds the presenter from the app component that the framework keeps in the application
        // context.
        return new CarLocationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        showProgressDialog("请稍后", this);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog(this);
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message, so no toast is ever shown for one.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        // Dispatches presenter results by what: 0 carries the fleet list, 1 a command success and
        // 2 one device's control data, while other values are ignored.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                dismissProgressDialog(this);
                // An unchecked cast, so the presenter must put a List of CarLocationBean in obj.
                // Latitude and longitude arrive as strings and go through parseDouble, which
                // throws on text that is not a number.
                carLocationBeans = (List<CarLocationBean>) message.obj;
                if (carLocationBeans.size() > 0) {
                    // Centers on the first vehicle only when the list is non-empty; an empty list
                    // simply clears the map through addMark.
                    animateMapStatusToCenter(Double.parseDouble(carLocationBeans.get(0).getLat()), Double.parseDouble(carLocationBeans.get(0).getLng()));
                }
                addMark(carLocationBeans);

                break;
            // Every successful carSend lands here, and the toast is the same whatever command code
            // was sent.
            case 1:
                dismissProgressDialog(this);
                ToastUtils.show("操作成功");
                break;
            case 2:
                bottom_ll.setVisibility(View.VISIBLE);
                carControlBean = (CarControlBean) message.obj;
                // Unlike the fleet list, this bean already holds its coordinates as doubles, so no
                // parsing is needed.
                animateMapStatusToCenter(carControlBean.getLat(), carControlBean.getLng());
                LatLng ll = new LatLng(carControlBean.getLat(), carControlBean.getLng());

                List<OverlayOptions> options = new ArrayList<OverlayOptions>();
                BitmapDescriptor bitmap1 = null;
                Bundle bundle1 = new Bundle();
                // The same bundle keys as addMark's markers, minus the state key.
                bundle1.putString("car_id", car_id);
                bundle1.putString("code", title);
                bundle1.putString("ercode", carControlBean.getErcode());
                bitmap1 = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_cl);
                // 将创建的marker点加入到要绘制的列表中
                OverlayOptions mark1 = new MarkerOptions().position(ll).icon(bitmap1)
                        .extraInfo(bundle1);
                options.add(mark1);
                //清除所有图层
                mBaiduMap.clear();
                //添加Marker点
                mBaiduMap.addOverlays(options);


                electQuantity_tv.setText(carControlBean.getElectQuantity());

                // The type names AT-MX5D and tbt turn this action into the open-compartment label
                // with icon_js, and every other name gets the alarm label with icon_bj. The type
                // name must not be null, since equals is called on it. The same two names decide
                // the xc_tv command code in OnClick.
                if (carControlBean.getType_name().equals("AT-MX5D") || carControlBean.getType_name().equals("tbt")) {
                    tvType_name.setText("开启电仓");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_js);
                    // 首先要设置图片的大小 (0,0):是图片的左上角坐标  (xxx,yyy): 是图片的宽高
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // The drawable goes in the top slot, above the label text.
                    tvType_name.setCompoundDrawables(null, drawable, null, null);
                } else {
                    tvType_name.setText("报警");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_bj);
                    // 首先要设置图片的大小 (0,0):是图片的左上角坐标  (xxx,yyy): 是图片的宽高
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType_name.setCompoundDrawables(null, drawable, null, null);
                }
                // Appending an empty string turns the count into text, because setText with a bare
                // int would be read as a resource id.
                gps_num_tv.setText(carControlBean.getGpsNum() + "");
                // An AccStatus of exactly "0" shows locked with icon_s, and any other string shows
                // unlocked with icon_js.
                sy_tv.setText(carControlBean.getAccStatus().equals("0") ? "已上锁" : "已解锁");
                sy_iv.setImageResource(carControlBean.getAccStatus().equals("0") ? R.mipmap.icon_s : R.mipmap.icon_js);
                bottom_device_num_tv.setText(carControlBean.getErcode());
                break;
        }

    }

    /**
     * Animates rather than jumps, and always resets the zoom to 13 whatever level the user had
     * chosen.
     */
    private void animateMapStatusToCenter(double lat, double lng) {
        // 定义底图标注图层位置经纬度坐标
        LatLng ll = new LatLng(lat, lng);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(13.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Turns the fleet list into markers filtered by chooseType, with onlin and lucky refining
     * cases 1 and 3. It then replaces every overlay and sets the tap, map-click and map-move
     * listeners again. Each marker carries car_id, code, ercode and state in its extra bundle so
     * the tap handler can fill the panels without looking the vehicle up again.
     */
    private void addMark(List<CarLocationBean> carLocationBeans) {
        // 定义Maker坐标点
        // 构建MarkerOption，用于在地图上添加Marker
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        for (int i = 0; i < carLocationBeans.size(); i++) {
            // The coordinates are parsed for every vehicle, even one the filter later drops, so a
            // single malformed value throws and stops the whole redraw.
            LatLng point = new LatLng(Double.parseDouble(carLocationBeans.get(i).getLat()), Double.parseDouble(carLocationBeans.get(i).getLng()));
            BitmapDescriptor bitmap = null;
            // Worked case: a vehicle with yq_status 0, warning_status 1 and status 2 gets
            // icon_cllx under chooseType 1 with onlin -1, because the warning check comes before
            // the status check. Under chooseType 4 the same vehicle shows icon_dzcllx, and under
            // chooseType 2 it is dropped.
            switch (chooseType) {
                case 1:
                    if (onlin != -1) {
                        if (carLocationBeans.get(i).getStatus() == 1) {
                            bitmap = BitmapDescriptorFactory
                                    .fromResource(R.mipmap.icon_yca);
                            // 将创建的marker点加入到要绘制的列表中
                            Bundle bundle = new Bundle();
                            bundle.putString("car_id", carLocationBeans.get(i).getCar_id() + "");
                            bundle.putString("code", carLocationBeans.get(i).getCode());
                            bundle.putString("ercode", carLocationBeans.get(i).getErcode());
                            bundle.putInt("state", carLocationBeans.get(i).getOnline());
                            OverlayOptions mark = new MarkerOptions().position(point).icon(bitmap)
                                    .extraInfo(bundle);
                            options.add(mark);
                        }

                    } else {
                        // Icon precedence: yq_status 1 gives icon_wcz, otherwise warning_status 1
                        // gives icon_cllx, otherwise status 2 gives icon_dzcllx, and anything else
                        // gets icon_yca. Every vehicle in the list is drawn in this branch.
                        bitmap = carLocationBeans.get(i).getYq_status() == 1 ? BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_wcz) : carLocationBeans.get(i).getWarning_status() == 1 ? BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_cllx) : carLocationBeans.get(i).getStatus() == 2 ? BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_dzcllx) : BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_yca);
                        // 将创建的marker点加入到要绘制的列表中
                        Bundle bundle = new Bundle();
                        bundle.putString("car_id", carLocationBeans.get(i).getCar_id() + "");
                        bundle.putString("code", carLocationBeans.get(i).getCode());
                        bundle.putString("ercode", carLocationBeans.get(i).getErcode());
                        bundle.putInt("state", carLocationBeans.get(i).getOnline());
                        OverlayOptions mark = new MarkerOptions().position(point).icon(bitmap)
                                .extraInfo(bundle);
                        options.add(mark);
                    }

                    break;
                case 2:
                    if (carLocationBeans.get(i).getYq_status() == 1) {
                        bitmap = BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_wcz);
                        // 将创建的marker点加入到要绘制的列表中
                        Bundle bundle = new Bundle();
                        bundle.putString("car_id", carLocationBeans.get(i).getCar_id() + "");
                        bundle.putString("code", carLocationBeans.get(i).getCode());
                        bundle.putString("ercode", carLocationBeans.get(i).getErcode());
                        bundle.putInt("state", carLocationBeans.get(i).getOnline());
                        OverlayOptions mark = new MarkerOptions().position(point).icon(bitmap)
                                .extraInfo(bundle);
                        options.add(mark);
                    }

                    break;
                case 3:
                    if (carLocationBeans.get(i).getWarning_status() == 1) {
                        // Only vehicles that already have warning_status 1 reach this lucky check.
                        if (lucky == 1) {
                            if (carLocationBeans.get(i).getIs_mileage_warning() == 1) {
                                bitmap = BitmapDescriptorFactory
                                        .fromResource(R.mipmap.icon_cllx);
                                // 将创建的marker点加入到要绘制的列表中
                                Bundle bundle = new Bundle();
                                bundle.putString("car_id", carLocationBeans.get(i).getCar_id() + "");
                                bundle.putString("code", carLocationBeans.get(i).getCode());
                                bundle.putString("ercode", carLocationBeans.get(i).getErcode());
                                bundle.putInt("state", carLocationBeans.get(i).getOnline());
                                OverlayOptions mark = new MarkerOptions().position(point).icon(bitmap)
                                        .extraInfo(bundle);
                                options.add(mark);
                            }
                        } else if (lucky == 2) {
                            if (carLocationBeans.get(i).getIs_scope_warning() == 1) {
                                bitmap = BitmapDescriptorFactory
                                        .fromResource(R.mipmap.icon_cllx);
                                // 将创建的marker点加入到要绘制的列表中
                                Bundle bundle = new Bundle();
                                bundle.putString("car_id", carLocationBeans.get(i).getCar_id() + "");
                                bundle.putString("code", carLocationBeans.get(i).getCode());
                                bundle.putString("ercode", carLocationBeans.get(i).getErcode());
                                bundle.putInt("state", carLocationBeans.get(i).getOnline());
                                OverlayOptions mark = new MarkerOptions().position(point).icon(bitmap)
                                        .extraInfo(bundle);
                                options.add(mark);
                            }
                        } else {
                            // Any lucky value other than 1 or 2, including the 0 set by the
                            // yzcl_offline_ll button, keeps every warned vehicle.
                            bitmap = BitmapDescriptorFactory
                                    .fromResource(R.mipmap.icon_cllx);
                            // 将创建的marker点加入到要绘制的列表中
                            Bundle bundle = new Bundle();
                            bundle.putString("car_id", carLocationBeans.get(i).getCar_id() + "");
                            bundle.putString("code", carLocationBeans.get(i).getCode());
                            bundle.putString("ercode", carLocationBeans.get(i).getErcode());
                            bundle.putInt("state", carLocationBeans.get(i).getOnline());
                            OverlayOptions mark = new MarkerOptions().position(point).icon(bitmap)
                                    .extraInfo(bundle);
                            options.add(mark);
                        }

                    }

                    break;
                case 4:
                    if (carLocationBeans.get(i).getStatus() == 2) {
                        bitmap = BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_dzcllx);
                        // 将创建的marker点加入到要绘制的列表中
                        Bundle bundle = new Bundle();
                        bundle.putString("car_id", carLocationBeans.get(i).getCar_id() + "");
                        bundle.putString("code", carLocationBeans.get(i).getCode());
                        bundle.putString("ercode", carLocationBeans.get(i).getErcode());
                        bundle.putInt("state", carLocationBeans.get(i).getOnline());
                        OverlayOptions mark = new MarkerOptions().position(point).icon(bitmap)
                                .extraInfo(bundle);
                        options.add(mark);
                    }
                    break;
                case 5:
                    // Cases 5 and 6 both use icon_wcz and differ only in the c_status value they
                    // keep, 2 or 3.
                    if (carLocationBeans.get(i).getC_status() == 2) {
                        bitmap = BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_wcz);
                        // 将创建的marker点加入到要绘制的列表中
                        Bundle bundle = new Bundle();
                        bundle.putString("car_id", carLocationBeans.get(i).getCar_id() + "");
                        bundle.putString("code", carLocationBeans.get(i).getCode());
                        bundle.putString("ercode", carLocationBeans.get(i).getErcode());
                        bundle.putInt("state", carLocationBeans.get(i).getOnline());
                        OverlayOptions mark = new MarkerOptions().position(point).icon(bitmap)
                                .extraInfo(bundle);
                        options.add(mark);
                    }

                    break;
                case 6:
                    if (carLocationBeans.get(i).getC_status() == 3) {
                        bitmap = BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_wcz);
                        // 将创建的marker点加入到要绘制的列表中
                        Bundle bundle = new Bundle();
                        bundle.putString("car_id", carLocationBeans.get(i).getCar_id() + "");
                        bundle.putString("code", carLocationBeans.get(i).getCode());
                        bundle.putString("ercode", carLocationBeans.get(i).getErcode());
                        bundle.putInt("state", carLocationBeans.get(i).getOnline());
                        OverlayOptions mark = new MarkerOptions().position(point).icon(bitmap)
                                .extraInfo(bundle);
                        options.add(mark);
                    }

                    break;
            }

        }

        //清除所有图层
        mBaiduMap.clear();
        //添加Marker点
        mBaiduMap.addOverlays(options);

        // A tap centers on the marker, shows both device panels and copies the marker's code into
        // hardware and title, so later commands and carControl target that vehicle.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                animateMapStatusToCenter(marker.getPosition().latitude, marker.getPosition().longitude);
                View inflate = View.inflate(getApplicationContext(), R.layout.item_maker, null);
                TextView car_num = (TextView) inflate.findViewById(R.id.car_num_tv);
                TextView dl = (TextView) inflate.findViewById(R.id.dl_tv);
                LatLng latLng = marker.getPosition();
                InfoWindow infoWindow = new InfoWindow(inflate, latLng, -100);
                top_device_rel.setVisibility(View.VISIBLE);
                Bundle extraInfo = marker.getExtraInfo();
                car_id = extraInfo.getString("car_id");
                car_num.setText("设备号：" + extraInfo.getString("code"));
                dl.setText("电压：" + extraInfo.getString("dl"));
                CarLocationActivity.this.dl = extraInfo.getString("dl");
                device_num_tv.setText("设备号：" + extraInfo.getString("code"));
                bottom_device_num_tv.setText(extraInfo.getString("ercode"));
                hardware = extraInfo.getString("code");
                title = extraInfo.getString("code");
                bottom_ll.setVisibility(View.VISIBLE);
                // getInt returns 0 for a missing state key, so only an explicit 1 shows online.
                tvStatus.setText(extraInfo.getInt("state") == 1 ? "在线" : "离线");
                // Returning true consumes the tap, so the map's own marker handling does not also
                // run.
                return true;
            }
        });

        // One-time preselection for a device launch: center on the first vehicle, show an info
        // window there and fetch control data for the launch hardware code. Clearing isFirst right
        // after keeps later redraws from refresh or the filters from repeating it.
        if (isFirst && carLocationBeans.size() > 0) {
            animateMapStatusToCenter(Double.parseDouble(carLocationBeans.get(0).getLat()), Double.parseDouble(carLocationBeans.get(0).getLng()));
            View inflate = View.inflate(getApplicationContext(), R.layout.item_maker, null);
            TextView car_num = (TextView) inflate.findViewById(R.id.car_num_tv);
            TextView dl = (TextView) inflate.findViewById(R.id.dl_tv);
            LatLng latLng = new LatLng(Double.parseDouble(carLocationBeans.get(0).getLat()), Double.parseDouble(carLocationBeans.get(0).getLng()));
            InfoWindow infoWindow = new InfoWindow(inflate, latLng, -100);
            mBaiduMap.showInfoWindow(infoWindow);
            car_id = carLocationBeans.get(0).getCar_id() + "";
            // Uses hardware from the launch extra rather than the first vehicle's code, so the
            // panel describes the centered vehicle only when the two match.
            mPresenter.carControl(Message.obtain(this, "1"), hardware);
            bottom_device_num_tv.setText(carLocationBeans.get(0).getErcode());
        }
        isFirst = false;

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map clears the selection, hides both panels and the info window,
                // and shows the my-location button again.
                hardware = "";
                car_id = "";
                dl = "";
                mBaiduMap.hideInfoWindow();
                bottom_ll.setVisibility(View.GONE);
                top_device_rel.setVisibility(View.GONE);
                my_location_iv.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves point-of-interest taps to the map's default handling.
                return false;
            }

        });

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // The single-argument start callback clears the selection and hides both panels
                // whenever a map move begins.
                hardware = "";
                car_id = "";
                dl = "";
                mBaiduMap.hideInfoWindow();
                bottom_ll.setVisibility(View.GONE);
                top_device_rel.setVisibility(View.GONE);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                Log.e("onMapStatusChangeStart", i + "");
                // The overload that carries a reason clears the selection only for reason codes 1
                // and 3, and it leaves both panels visible.
                if (i == 1 || i == 3) {
                    hardware = "";
                    car_id = "";
                    dl = "";
                    mBaiduMap.hideInfoWindow();
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
            }
        });

    }

    private void initBottomData(Bundle extraInfo) {
        bottom_device_num_tv.setText(extraInfo.getString("ercode"));
    }

    @Override
    protected void onResume() {
        // The map view has to follow the activity lifecycle. Location permission is asked for on
        // every resume, and a refusal only shows a toast while the map stays open.
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (!granted) {
                        ToastUtils.show("请检查定位权限");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including request code 6 from the llCarCode launch, is also passed to the
        // BLE client.
        apiClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause (),实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop first, then the map view and the BLE client are released, and the
        // framework teardown runs last.
        mLocationClient.stop();
        //在activity执行onDestroy时执行mMapView.onDestroy(),实现地图生命周期管理
        mMapView.onDestroy();
        apiClient.onDestroy();
        super.onDestroy();
    }

    /**
     * Routes each clicked view id to an action. Command buttons check controlType: when it is
     * false they send a command code for the current hardware through carSend, and when it is true
     * they talk to the connected device over Bluetooth. Filter buttons set chooseType and redraw
     * from the cached list without a new request.
     */
    public void OnClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.car_rent_info_tv:
                Intent intent = new Intent(mContext, CarRentInfoActivity.class);
                intent.putExtra("car_id", car_id);
                launchActivity(intent);
                break;
            case R.id.track_tv:
                // The track screen opens only when SharedPreferenceUtil.isFrist returns true;
                // otherwise showInitSDK runs and nothing is launched.
                if (!SharedPreferenceUtil.isFrist()) {
                    showInitSDK();
                    return;
                }
                intent = new Intent(mContext, CarTrackActivity.class);
                intent.putExtra("device_code", hardware);
                launchActivity(intent);
                break;
            case R.id.cp_tv:
                mPresenter.carSend(Message.obtain(this, "1"), hardware, 11);
                break;
            case R.id.qd_tv:
                // With Bluetooth connected, this button opens FindCarActivity instead of sending
                // command 3.
                if (!controlType) {
                    mPresenter.carSend(Message.obtain(this, "1"), hardware, 3);
                } else {
                    startActivity(new Intent(this, FindCarActivity.class));
                }
                break;
            case R.id.jy_tv:
                mPresenter.carSend(Message.obtain(this, "1"), hardware, 4);
                break;
            case R.id.js_ll:
                //开锁
                if (!controlType) {
                    mPresenter.carSend(Message.obtain(this, "1"), hardware, 1);
                } else {
                    // The response is posted to the UI thread and only logged, so nothing on
                    // screen confirms the result.
                    apiClient.setDefend(false, new BleCallback() {
                        @Override
                        public void onResponse(final Response response) {
                            CarLocationActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("defend: ", response.toString());
                                }
                            });
                        }
                    });

                }
                break;
            case R.id.ss_ll:
                if (!controlType) {
                    mPresenter.carSend(Message.obtain(this, "1"), hardware, 5);
                } else {
                    apiClient.setDefend(true, new BleCallback() {
                        @Override
                        public void onResponse(final Response response) {
                            CarLocationActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("defend: ", response.toString());
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.qz_sc_ll:
                //关机
                if (!controlType) {
                    mPresenter.carSend(Message.obtain(this, "1"), hardware, 9);
                } else {
                    // Unlike the setDefend callbacks, this one logs on whatever thread calls it.
                    apiClient.shutdown(new BleCallback() {
                        @Override
                        public void onResponse(Response response) {
                            Log.d("shutdown", response.toString());
                        }
                    });
                }
                break;
            case R.id.xc_tv:
                if (!controlType) {
                    // With no control data yet, carControlBean is null and code 7 is sent; code 10
                    // goes only to the AT-MX5D and tbt types.
                    if (carControlBean != null && (carControlBean.getType_name().equals("AT-MX5D") || carControlBean.getType_name().equals("tbt"))) {
                        mPresenter.carSend(Message.obtain(this, "1"), hardware, 10);
                    } else {
                        mPresenter.carSend(Message.obtain(this, "1"), hardware, 7);
                    }
                } else {
                    // Over Bluetooth, this button sends the same setDefend(true) as ss_ll and
                    // ignores the response.
                    apiClient.setDefend(true, new BleCallback() {
                        @Override
                        public void onResponse(final Response response) {
                            CarLocationActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                        }
                    });
                }
                break;
            case R.id.qd_ll:
                if (!controlType) {
                    mPresenter.carSend(Message.obtain(this, "1"), hardware, 6);
                } else {
                    apiClient.restart(new BleCallback() {
                        @Override
                        public void onResponse(Response response) {
                            Log.d("reboot: ", response.toString());
                        }
                    });
                }
                break;
            case R.id.refresh_iv:
                // Always requests the unfiltered fleet, without typeId, and the redraw keeps
                // whatever chooseType is current.
                mBaiduMap.clear();
                hardware = "";
                car_id = "";
                dl = "";
                bottom_ll.setVisibility(View.GONE);
                mPresenter.carMaps(Message.obtain(this, "1"));
                break;
            case R.id.dzcl_online_ll:
                // Filter buttons: dzcl_online_ll sets chooseType 2, dzcl_offline_ll sets 4,
                // yzcl_online_ll sets 1, and yzcl_offline_ll sets 3 with lucky reset to 0. Each
                // one redraws from carLocationBeans.
                chooseType = 2;
                type = 3;
                mBaiduMap.clear();
                mBaiduMap.clear();
                hardware = "";
                car_id = "";
                dl = "";
                bottom_ll.setVisibility(View.GONE);
                if (carLocationBeans.size() > 0) {
                    animateMapStatusToCenter(Double.parseDouble(carLocationBeans.get(0).getLat()), Double.parseDouble(carLocationBeans.get(0).getLng()));
                }
                addMark(carLocationBeans);
                break;
            case R.id.dzcl_offline_ll:
                chooseType = 4;
                type = 4;
                mBaiduMap.clear();
                mBaiduMap.clear();
                hardware = "";
                car_id = "";
                dl = "";
                bottom_ll.setVisibility(View.GONE);
                if (carLocationBeans.size() > 0) {
                    animateMapStatusToCenter(Double.parseDouble(carLocationBeans.get(0).getLat()), Double.parseDouble(carLocationBeans.get(0).getLng()));
                }
                addMark(carLocationBeans);
                break;
            case R.id.yzcl_online_ll:
                chooseType = 1;
                type = 1;
                mBaiduMap.clear();
                mBaiduMap.clear();
                hardware = "";
                car_id = "";
                dl = "";
                bottom_ll.setVisibility(View.GONE);
                if (carLocationBeans.size() > 0) {
                    animateMapStatusToCenter(Double.parseDouble(carLocationBeans.get(0).getLat()), Double.parseDouble(carLocationBeans.get(0).getLng()));
                }
                addMark(carLocationBeans);
                break;
            case R.id.yzcl_offline_ll:
                chooseType = 3;
                lucky = 0;
                type = 2;
                mBaiduMap.clear();
                mBaiduMap.clear();
                hardware = "";
                car_id = "";
                dl = "";
                bottom_ll.setVisibility(View.GONE);
                if (carLocationBeans.size() > 0) {
                    animateMapStatusToCenter(Double.parseDouble(carLocationBeans.get(0).getLat()), Double.parseDouble(carLocationBeans.get(0).getLng()));
                }
                addMark(carLocationBeans);
                dismissProgressDialog(this);
                break;

            case R.id.llCarCode:
                intent = new Intent(mContext, CarDetailActivity.class);
                intent.putExtra("id", car_id);
                intent.putExtra("hardware", hardware);
                // Request code 6; its result also reaches the BLE client through onActivityResult.
                startActivityForResult(intent, 6);
                break;
            case R.id.my_location_iv:
                // Centers on the last fix at zoom 13, and does nothing before the first fix
                // arrives.
                if (mMyLocationData != null) {
                    animateMapStatusToCenter(mMyLocationData.latitude, mMyLocationData.longitude);
                }
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_car_location;
    }

    /**
     * Empty callbacks required by the BLE state and scan listener interfaces.
     */
    @Override
    public void onBleAdapterStateChanged(int state) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onConnect(BluetoothDevice device) {
        // Switches OnClick to Bluetooth commands once the connection started in connectDevice
        // succeeds.
        hideLoading();
        controlType = true;
        ToastUtils.show("连接成功");

    }

    @Override
    public void onDisConnect(BluetoothDevice device) {
        // Restores the server command path for OnClick and shows the failure toast on every
        // disconnect callback.
        hideLoading();
        controlType = false;
        ToastUtils.show("连接失败");
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {

    }

    @Override
    public void onError(BluetoothDevice device, String errorMessage, int errorCode) {

    }

    @Override
    public void onResult(ScanResult result) {

    }

    @Override
    public void onReadRemoteRssi(int rssi) {

    }
}

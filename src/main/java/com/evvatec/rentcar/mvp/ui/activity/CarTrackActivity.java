/*
 * Shows a vehicle's recorded GPS track on a Baidu map and replays it as a moving red marker. A
 * time range comes from the preset buttons (initTimeSelect with the date helpers) or from the two
 * pickers. Commit asks the presenter for track points, and handleMessage then draws start and end
 * markers and a polyline and shows the total distance. startBP schedules a Timer task that steps
 * the shared index through the points and posts Bundles tagged by a "type" string to myHandler to
 * update the speed text, pan the map or reset at the end. STATE, STOP_STATE, isReplay, index,
 * markerList and timer are shared by the click handler, the timer task and the handler, while a
 * location client separately feeds the device's own position to the map.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CarTrackBean;
import com.evvatec.rentcar.mvp.presenter.CarTrackPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * MVP view for CarTrackPresenter; presenter results come back through handleMessage, and UI events
 * arrive through OnClick.
 */
public class CarTrackActivity extends BaseActivity<CarTrackPresenter> implements IView {

    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    TitleBar mTitleBar;
    MapView mMapView;
    TextView hardware_tv;
    TextView mileage_tv;
    TextView time_tv;
    TextView shisu_tv;
    TextView device_num_tv;
    ImageView iv_play;
    TextView sd_tv;
    Marker marker;
    ProgressBar progressBar;
    LinearLayout bottom_result_ll;
    LinearLayout bottom_time_ll;
    TextView last_week_tv;
    TextView this_week_tv;
    TextView yesterday_tv;
    TextView today_tv;
    TextView start_time_tv;
    TextView end_time_tv;
    /**
     * Playback speed step, cycled 1 to 2 to 3 and back to 1 by sd_tv, paired with timeSize 200,
     * 100 and 50.
     */
    private int sdType = 1;
    /**
     * Starts at 3, so the screen opens with today's range selected.
     */
    private int timeSelectType = 3;
    private TimePickerView startPicker = null;
    private TimePickerView endPicker = null;
    /**
     * Start and end of the query as "yyyy-MM-dd HH:mm:ss" strings, written by initTimeSelect and
     * by the pickers and sent to the presenter on commit.
     */
    private String stTime = "";
    private String enTime = "";
    /**
     * When non-empty, commit queries by car through shopTrack; otherwise it queries by device_num
     * through carTrack.
     */
    private String car_id = "";
    private String device_num;
    /**
     * Null until the first presenter result; replaced on every result, even one with a single
     * point.
     */
    private List<CarTrackBean> trackBeans;
    /**
     * Timer period is timeSize * 10 ms, so 200 gives one point every 2000 ms, 100 every 1000 ms
     * and 50 every 500 ms.
     */
    private int timeSize = 200;
    /**
     * Red playback markers added so far, in point order; each timer step removes the earlier ones
     * from the map but keeps them in the list.
     */
    List<Marker> markerList = new ArrayList<>();
    /**
     * When 1, the next timer step or play press first resets playback to the first point.
     */
    private int STOP_STATE = 0;
    /**
     * 1 means paused or idle, 2 means playing; iv_play toggles between them.
     */
    private int STATE = 1;
    private Timer timer;
    /**
     * When true, the next timer run sleeps 2 seconds before drawing and then clears the flag,
     * giving a pause after a reset.
     */
    private boolean isReplay = false;
    /**
     * Position in trackBeans of the next point to draw; reaching the list size ends playback.
     */
    int index = 0;
    /**
     * 动画到地图中心点
     */
    private void animateMapStatusToCenter(double lat, double lng) {
        // Animates the camera to the point at zoom 16; used once when a new track arrives.
        final LatLng latlng = new LatLng(lat, lng);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latlng).zoom(16);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Created with the activity on the main thread, so the timer task's map and text updates
     * posted here run there. The Bundle's "type" picks the action: 1 shows speed, 2 resets after
     * the last point, 3 pans to the point after index, 4 pans to a given lat/lng.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            if (bundle.getString("type").equals("1")) {
                // A speed of "-1" is shown as 0KM/h; any other value gets the unit appended, e.g.
                // "35.0" becomes "35.0KM/h".
                shisu_tv.setText(bundle.getString("speed").equals("-1") ? "0KM/h" : bundle.getString("speed") + "KM/h");
            } else if (bundle.getString("type").equals("2")) {
                // End-of-track reset: remove all playback markers, put one red marker back on the
                // first point, zoom to 18 there, zero the progress and set index to 1, so the next
                // play press continues from the second point after the 2 s wait set by isReplay.
                STOP_STATE = 1;
                STATE = 1;
                STOP_STATE = 0;
                isReplay = true;
                for (int i = 0; i < markerList.size(); i++) {
                    markerList.get(i).remove();
                }
                markerList.clear();
                iv_play.setImageResource(R.mipmap.icon_play_small);
                //添加初始位置
                marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(new LatLng(trackBeans.get(0).getLat(), trackBeans.get(0).getLng())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dw_red)).zIndex(1000));
                //改变地图状态
                MapStatus mMapStatus = new MapStatus.Builder().zoom(18).build();
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(trackBeans.get(0).getLat(), trackBeans.get(0).getLng())));
                STOP_STATE = 0;
                progressBar.setProgress(0);
                markerList.add(marker);
                index = 1;
            } else if (bundle.getString("type").equals("3")) {
                mBaiduMap.hideInfoWindow();
                // Pans to the point after the current index; the size check only skips an empty
                // list.
                if (trackBeans.size() != 0) {
                    LatLng llText = new LatLng(trackBeans.get(index + 1).getLat(), trackBeans.get(index + 1).getLng());

                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(llText));
                }
            } else if (bundle.getString("type").equals("4")) {
                mBaiduMap.hideInfoWindow();
                // Recentres on the coordinates the timer task put in the Bundle.
                LatLng llText = new LatLng(bundle.getDouble("lat"), bundle.getDouble("lng"));
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(llText));
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_car_track;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Title bar back button closes the activity.
        mTitleBar.setTitleText("行驶轨迹");
        mTitleBar.setLeftButtonListener((view) -> {
            killMyself();
        });
        // A missing extra leaves car_id null, which StringUtils.isEmpty treats as empty, so commit
        // falls back to the device query.
        car_id = getIntent().getStringExtra("car_id");
        //初始化地图设置
        mBaiduMap = mMapView.getMap();
        // Scale bar shown, zoom buttons hidden; zooming stays limited to levels 5 to 21 below.
        mMapView.showScaleControl(true);
        mMapView.showZoomControls(false);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //缩放级别
        mBaiduMap.setMaxAndMinZoomLevel(21, 5);
        //初始化定位插件
        mLocationClient = new LocationClient(this);
        // GPS on, bd09ll coordinates to match the map, and a 1000 ms scan span, so the listener
        // receives about one fix per second until onDestroy stops the client.
        LocationClientOption option = new LocationClientOption();
        //是否打开GPS
        option.setOpenGps(true);
        //设置坐标类型
        option.setCoorType("bd09ll");
        //设置扫描间隔，单位毫秒
        option.setScanSpan(1000);
        //将参数传到声明的定位插件
        mLocationClient.setLocOption(option);
        //注册位置监听器
        MyLocationListener listener = new MyLocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(listener);
        //启动定位插件
        mLocationClient.start();
        //0表示上周 1表示本周，2表示昨天，3表示今天
        initTimeSelect(timeSelectType);
        // Pickers are built once here and reused on every start or end tap.
        initStartPicker();
        initEndPicker();
        // The same device code is shown now, used for carTrack queries and repeated in the result
        // panel.
        device_num_tv.setText(getIntent().getStringExtra("device_code"));
        device_num = getIntent().getStringExtra("device_code");
    }

    /**
     * All six fields from year to second are shown; a pick overwrites both the start text and
     * stTime, replacing any preset range.
     */
    private void initStartPicker() {
        startPicker = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 回调接口，获得选中的时间
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format = simpleDateFormat.format(date);
                start_time_tv.setText(format);
                stTime = format;
            }
        }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    /**
     * Same as the start picker, but writes end_time_tv and enTime.
     */
    private void initEndPicker() {
        endPicker = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 回调接口，获得选中的时间
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format = simpleDateFormat.format(date);
                end_time_tv.setText(format);
                enTime = format;
            }
        }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    /**
     * 初始化时间选择
     */
    private void initTimeSelect(int timeSelectType) {
        // Colours the chosen preset blue and the other three grey, then fills the start and end
        // text; a value outside 0 to 3 leaves the text as it was.
        switch (timeSelectType) {
            case 0:
                last_week_tv.setTextColor(Color.parseColor("#2FBAFF"));
                this_week_tv.setTextColor(Color.parseColor("#666666"));
                yesterday_tv.setTextColor(Color.parseColor("#666666"));
                today_tv.setTextColor(Color.parseColor("#666666"));
                start_time_tv.setText(getMondayOfLastWeek());
                end_time_tv.setText(getSundayOfLastWeek());
                break;
            case 1:
                last_week_tv.setTextColor(Color.parseColor("#666666"));
                this_week_tv.setTextColor(Color.parseColor("#2FBAFF"));
                yesterday_tv.setTextColor(Color.parseColor("#666666"));
                today_tv.setTextColor(Color.parseColor("#666666"));
                start_time_tv.setText(getMondayOfThisWeek());
                end_time_tv.setText(getSundayOfThisWeek());
                break;
            case 2:
                last_week_tv.setTextColor(Color.parseColor("#666666"));
                this_week_tv.setTextColor(Color.parseColor("#666666"));
                yesterday_tv.setTextColor(Color.parseColor("#2FBAFF"));
                today_tv.setTextColor(Color.parseColor("#666666"));
                start_time_tv.setText(getDayStart(-1));
                end_time_tv.setText(getDayEnd(-1));
                break;
            case 3:
                last_week_tv.setTextColor(Color.parseColor("#666666"));
                this_week_tv.setTextColor(Color.parseColor("#666666"));
                yesterday_tv.setTextColor(Color.parseColor("#666666"));
                today_tv.setTextColor(Color.parseColor("#2FBAFF"));
                start_time_tv.setText(getDayStart(0));
                end_time_tv.setText(getDayEnd(0));
                break;
        }
        // Reading back from the text views keeps stTime and enTime equal to what the user sees.
        stTime = start_time_tv.getText().toString();
        enTime = end_time_tv.getText().toString();
    }

    @Override
    public CarTrackPresenter obtainPresenter() {
        return new CarTrackPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        // Only what 0 is handled, with obj carrying the track list. Lists of two or more points
        // are drawn; zero or one point only shows a toast, though index is still reset and
        // trackBeans replaced.
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            trackBeans = (List<CarTrackBean>) message.obj;
            index = 0;
            if (trackBeans.size() > 1) {
                animateMapStatusToCenter(trackBeans.get(0).getLat(), trackBeans.get(0).getLng());
                // Start and end markers, then the polyline, whose total distance comes back as a
                // km string.
                addStartEndMark(trackBeans);
                String allDistance = initLine(trackBeans);
                // Swaps the time-selection panel for the result panel.
                bottom_time_ll.setVisibility(View.GONE);
                bottom_result_ll.setVisibility(View.VISIBLE);
                //显示结果
                hardware_tv.setText(device_num);
                mileage_tv.setText(allDistance + "KM");
                time_tv.setText("日期：" + stTime + "-" + enTime);
            } else {
                ToastUtils.show("暂无轨迹");
            }
        }
    }

    /**
     * Starts playback from the current index. It sets the progress maximum to the point count,
     * posts the first point's speed, and schedules a new Timer whose task draws one point per run.
     * Callers cancel any previous timer first so only one task steps index.
     */
    public void startBP() {
        // An empty list shows a toast and starts no timer.
        if (trackBeans.size() <= 0) {
            ToastUtils.show("暂无轨迹信息");
            return;
        }
        //设置进度条的最大值
        progressBar.setMax(trackBeans.size());
        progressBar.setProgress(0);
        //显示第一条轨迹速度
        Message mv = new Message();
        Bundle bv = new Bundle();
        bv.putString("type", "1");
        bv.putString("time", trackBeans.get(0).getGpsTime());
        bv.putString("speed", "" + trackBeans.get(0).getGpsSpeed());
        mv.setData(bv);
        myHandler.sendMessage(mv);
        // Point count captured when the task is created; the end test compares index with it.
        final int count = trackBeans.size();
        // TimerTask由Timer对象专门安排调度进行
        timer = new Timer();
        //The timer task to be scheduled.
        java.util.TimerTask task = new java.util.TimerTask() {
            @Override
            public void run() {
                // After a reset, waits 2 seconds once before drawing.
                if (isReplay) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    isReplay = false;
                }
                // All points drawn: stop this timer, mark paused and let the handler reset the map
                // on the main thread.
                if (count == (index)) {
                    timer.cancel();
                    STATE = 1;
                    Message m = new Message();
                    Bundle b = new Bundle();
                    b.putString("type", "2");
                    m.setData(b);
                    myHandler.sendMessage(m);
                    return;
                }
                // Pending reset handled inside the task: same steps as the type 2 handler, then
                // drawing continues from index 1.
                if (STOP_STATE == 1) {
                    STATE = 1;
                    STOP_STATE = 0;
                    isReplay = true;
                    for (int i = 0; i < markerList.size(); i++) {
                        markerList.get(i).remove();
                    }
                    markerList.clear();
                    iv_play.setImageResource(R.mipmap.icon_play_small);
                    //添加初始位置
                    marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(new LatLng(trackBeans.get(0).getLat(), trackBeans.get(0).getLng())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dw_red)).zIndex(1000));
                    //改变地图状态
                    MapStatus mMapStatus = new MapStatus.Builder().zoom(18).build();
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(trackBeans.get(0).getLat(), trackBeans.get(0).getLng())));
                    STOP_STATE = 0;
                    progressBar.setProgress(0);
                    markerList.add(marker);
                    index = 1;
                }
                LatLng llText = new LatLng(trackBeans.get(index).getLat(), trackBeans.get(index).getLng());
                // Only when a next point exists. targetScreen is the map centre in pixels, so
                // twice it approximates the view size; e.g. with centre (540, 960) a next point at
                // x = 1200 is off screen and a type 4 pan is posted.
                if (index < trackBeans.size() - 1) {
                    //地理坐标基于地图渲染坐标的转换
                    //得到当前地图状态
                    Point centerPoint = mBaiduMap.getMapStatus().targetScreen;
                    Point nextPoint = mBaiduMap.getProjection().toScreenLocation(new LatLng(trackBeans.get(index + 1).getLat(), trackBeans.get(index + 1).getLng()));
                    if (nextPoint.x < 0 || nextPoint.x > centerPoint.x * 2 || nextPoint.y < 0 || nextPoint.y > centerPoint.y * 2) {
                        //移动到中心点
                        Message mvc = new Message();
                        Bundle bvc = new Bundle();
                        bvc.putString("type", "4");
                        bvc.putDouble("lat", trackBeans.get(index + 1).getLat());
                        bvc.putDouble("lng", trackBeans.get(index + 1).getLng());
                        mvc.setData(bvc);
                        myHandler.sendMessage(mvc);
                    }
                }
                // The point's index is stored as extra info on the marker.
                Marker markerr = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(llText).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dw_red)).zIndex(1000));
                Bundle bundle = new Bundle();
                bundle.putInt("index", index);
                //给标记绑定信息
                markerr.setExtraInfo(bundle);
                markerList.add(markerr);
                // Removes entries 0 to index-1 from the map so only the newest red marker shows.
                // List position matches index when playback starts from an empty list at 0 or from
                // the single reset marker at 1; e.g. at index 3 the list holds entries 0 to 3 and
                // 0 to 2 are removed.
                if (index > 0) {
                    for (int i = 0; i < index; i++) {
                        markerList.get(i).remove();
                    }
                }
                Message m = new Message();
                Bundle b = new Bundle();
                b.putString("type", "1");
                b.putString("speed", "" + trackBeans.get(index).getGpsSpeed());
                b.putString("time", trackBeans.get(index).getGpsTime());
                m.setData(b);
                myHandler.sendMessage(m);
                // Progress equals the number of points drawn, reaching the maximum set in startBP
                // on the last step.
                index++;
                progressBar.setProgress(index);
                // Holds the timer's background thread for 200 ms at the end of each step.
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        };
        // First run is immediate, then repeats every timeSize * 10 ms, e.g. 50 gives 500 ms.
        timer.schedule(task, 0, timeSize * 10);
    }

    /**
     * Builds the polyline and sums straight-line distances in metres between consecutive points;
     * the size-2 >= i test stops before the last point, so n points give n-1 segments.
     */
    private String initLine(List<CarTrackBean> list) {
        //设置轨迹线路
        List<LatLng> points = new ArrayList<>();
        double allDistance = 0;
        for (int i = 0; i < list.size(); i++) {
            points.add(new LatLng(list.get(i).getLat(), list.get(i).getLng()));
            if (list.size() - 2 >= i) {
                allDistance += DistanceUtil
                        .getDistance(new LatLng(list.get(i).getLat(), list.get(i).getLng()), new LatLng(list.get(i + 1).getLat(), list.get(i + 1).getLng()));
            }
        }
        //设置折线的属性
        PolylineOptions mOverlayOptions = new PolylineOptions()
                .width(13)
                .color(Color.parseColor("#2FBAFF"))
                .points(points);
        //在地图上绘制折线
        //mPloyline 折线对象
        mPolyline = (Polyline) mBaiduMap.addOverlay(mOverlayOptions);
        // Line kept in mPolyline at z-index 3.
        mPolyline.setZIndex(3);
        // Metres to km, rounded half up to two places; e.g. 12345.6 m gives 12.35, and 3100 m
        // gives "3.1", since doubleValue drops trailing zeros.
        return String.valueOf(new BigDecimal(allDistance / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * 添加起点的结束为默认图标
     */
    private void addStartEndMark(List<CarTrackBean> trackBeans) {
        // Empty list draws nothing; a single point would put both markers on the same spot.
        if (trackBeans.size() == 0) {
            return;
        }
        BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.mipmap.icon_dw);
        BitmapDescriptor bdb = BitmapDescriptorFactory.fromResource(R.mipmap.icon_dw);
        MarkerOptions ooA = new MarkerOptions();
        ooA.position(new LatLng(trackBeans.get(0).getLat(), trackBeans.get(0).getLng()));
        ooA.icon(bdA);
        // End marker gets z-index 2 and start 1, so the end shows on top when the track returns to
        // its start.
        ooA.zIndex(1);
        Marker mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
        MarkerOptions ooB = new MarkerOptions()
                .position(new LatLng(trackBeans.get(trackBeans.size() - 1).getLat(), trackBeans.get(trackBeans.size() - 1).getLng()))
                .icon(bdb)
                .zIndex(2);
        Marker mMarkerB = (Marker) mBaiduMap.addOverlay(ooB);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must get the activity's resume and pause calls to manage its rendering.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further steps, and removing handler messages drops updates
        // already posted, before the location client stops and the activity is destroyed.
        mMapView.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Feeds each location fix into the map's my-location data, using the fix radius as accuracy;
     * null fixes or a missing map view are ignored.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
        }
    }

    /**
     * Most recent track line, drawn by initLine; yc_tv removes it with everything else through
     * mBaiduMap.clear.
     */
    private Polyline mPolyline;

    /**
     * With Monday as the first day of the week, setting DAY_OF_WEEK to MONDAY moves to the Monday
     * of the week holding today; e.g. any day from a Monday to the following Sunday gives that
     * Monday at 00:00:00.
     */
    public String getMondayOfThisWeek() {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.add(Calendar.DATE, 0);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Date monday = c.getTime();
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        SimpleDateFormat system = new SimpleDateFormat("yyyy-MM-dd");
        String preMonday = system.format(monday) + " 00:00:00";
        return preMonday;
    }

    /**
     * Finds this week's Sunday, then caps it at today. The calendar keeps the current time of day,
     * so Sunday is later than now from Monday to Saturday and the result becomes today at
     * 23:59:59; on Sunday both are today.
     */
    public String getSundayOfThisWeek() {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.add(Calendar.DATE, 0);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        Date sunday = c.getTime();
        SimpleDateFormat system = new SimpleDateFormat("yyyy-MM-dd");
        String preSunday = system.format(sunday) + " 23:59:59";

        if (sunday.getTime() > System.currentTimeMillis()) {
            preSunday = system.format(System.currentTimeMillis()) + " 23:59:59";
        }
        return preSunday;
    }

    /**
     * Goes back seven days, then to that week's Monday; e.g. from Wednesday the 10th to Wednesday
     * the 3rd, then Monday the 1st at 00:00:00.
     */
    public String getMondayOfLastWeek() {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);//设置每周的开始天
        c.add(Calendar.DATE, -7);     //整数往后推,负数往前移动
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//设置为周一
        Date monday = c.getTime();
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);//最后设置为周日的天.
        SimpleDateFormat system = new SimpleDateFormat("yyyy-MM-dd");
        String preMonday = system.format(monday) + " 00:00:00";
        return preMonday;
    }

    /**
     * Same shift as the Monday helper but ends on that week's Sunday, e.g. the 7th at 23:59:59,
     * with no cap at today.
     */
    public String getSundayOfLastWeek() {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);//设置每周的开始天
        c.add(Calendar.DATE, -7);     //整数往后推,负数往前移动
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//设置为周一
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);//最后设置为周日的天.
        Date sunday = c.getTime();
        SimpleDateFormat system = new SimpleDateFormat("yyyy-MM-dd");
        String preSunday = system.format(sunday) + " 23:59:59";
        return preSunday;
    }

    /**
     * Shifts today by postion days, -1 for yesterday and 0 for today, and returns that date at
     * 00:00:00.
     */
    public String getDayStart(int postion) {
        Calendar currentDate = Calendar.getInstance();
        currentDate.add(currentDate.DAY_OF_YEAR, postion);//按天偏移,整数往后推,负数往前移动
        Date monday = currentDate.getTime();
        SimpleDateFormat system = new SimpleDateFormat("yyyy-MM-dd");
        String preMonday = system.format(monday) + " 00:00:00";
        return preMonday;
    }

    /**
     * Same day shift as getDayStart, returning the date at 23:59:59.
     */
    public String getDayEnd(int postion) {
        Calendar currentDate = Calendar.getInstance();
        currentDate.add(currentDate.DAY_OF_YEAR, postion);//按天偏移,整数往后推,负数往前移动
        Date monday = currentDate.getTime();
        SimpleDateFormat system = new SimpleDateFormat("yyyy-MM-dd");
        String preMonday = system.format(monday) + " 23:59:59";
        return preMonday;
    }


    /**
     * Handles every tappable view by id; playback buttons cancel the running timer before changing
     * state so only one task steps index.
     */
    public void OnClick(View view) {

        switch (view.getId()) {

            // Stops playback and returns to the time panel but leaves the drawn overlays on the
            // map.
            case R.id.change_time_tv:
                if (timer != null) {
                    timer.cancel();
                }
                STATE = 1;
                bottom_result_ll.setVisibility(View.GONE);
                bottom_time_ll.setVisibility(View.VISIBLE);
                break;

            case R.id.commit_tv:
                // A car id takes priority; otherwise the device code is used, both with the
                // current stTime and enTime.
                if (!StringUtils.isEmpty(car_id)) {
                    mPresenter.shopTrack(me.jessyan.art.mvp.Message.obtain(this, "1"), car_id, stTime, enTime);
                } else {
                    mPresenter.carTrack(me.jessyan.art.mvp.Message.obtain(this, "1"), device_num, stTime, enTime);
                }
                break;

            // Stops playback, shows the time panel and clears every overlay, including the line,
            // the start and end markers and the red markers.
            case R.id.yc_tv:
                if (timer != null) {
                    timer.cancel();
                }
                bottom_result_ll.setVisibility(View.GONE);
                bottom_time_ll.setVisibility(View.VISIBLE);
                mBaiduMap.clear();
                break;
            // Presets rewrite the range text and stTime and enTime at once; no query runs until
            // commit.
            case R.id.last_week_tv:
                initTimeSelect(0);
                break;
            case R.id.this_week_tv:
                initTimeSelect(1);
                break;
            case R.id.yesterday_tv:
                initTimeSelect(2);
                break;
            case R.id.today_tv:
                initTimeSelect(3);
                break;
            case R.id.start_time_tv:
                startPicker.show();
                break;
            case R.id.end_time_tv:
                endPicker.show();
                break;
            // Play and pause toggle. From STATE 1 it resets first if STOP_STATE is set, marks
            // playing and restarts the timer at the current index; from STATE 2 the cancel above
            // already paused it, and index is kept so the next press resumes.
            case R.id.iv_play:
                if (trackBeans != null && trackBeans.size() > 0) {
                    //播放或停止
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (STATE == 1) {
                        iv_play.setImageResource(R.mipmap.icon_zt);
                        if (STOP_STATE == 1) {
                            isReplay = true;
                            for (int i = 0; i < markerList.size(); i++) {
                                markerList.get(i).remove();
                            }
                            markerList.clear();
                            iv_play.setImageResource(R.mipmap.icon_play_small);
                            //添加初始位置
                            marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions()
                                    .position(new LatLng(trackBeans.get(0).getLat(), trackBeans.get(0).getLng()))
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dw_red))
                                    .zIndex(1000));
                            //改变地图状态
                            MapStatus mMapStatus = new MapStatus.Builder().zoom(18).build();
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(trackBeans.get(0).getLat(), trackBeans.get(0).getLng())));
                            STOP_STATE = 0;
                            progressBar.setProgress(0);
                            markerList.add(marker);
                            index = 1;
                        }
                        STATE = 2;
                        startBP();
                    } else {
                        STATE = 1;
                        iv_play.setImageResource(R.mipmap.icon_play_small);
                    }
                } else {
                    ToastUtils.show("暂无轨迹");
                }

                break;
            // Cycles slow (2000 ms), medium (1000 ms) and fast (500 ms) per point, restarting the
            // timer at the current index with the new period.
            case R.id.sd_tv:
                iv_play.setImageResource(R.mipmap.icon_zt);
                switch (sdType) {
                    case 1:
                        timeSize = 100;
                        sd_tv.setText("中");
                        sdType = 2;
                        if (timer != null) {
                            timer.cancel();
                        }
                        startBP();
                        break;
                    case 2:
                        timeSize = 50;
                        sd_tv.setText("快");
                        sdType = 3;
                        if (timer != null) {
                            timer.cancel();
                        }
                        startBP();
                        break;
                    case 3:
                        timeSize = 200;
                        sd_tv.setText("慢");
                        sdType = 1;
                        if (timer != null) {
                            timer.cancel();
                        }
                        startBP();
                        break;
                }
                break;
            // Restarts from the beginning: one red marker on the first point at zoom 18, zero
            // progress and index 1, then playback after the 2 s replay wait.
            case R.id.replay_tv:
                iv_play.setImageResource(R.mipmap.icon_zt);
                if (timer != null) {
                    timer.cancel();
                }
                isReplay = true;
                for (int i = 0; i < markerList.size(); i++) {
                    markerList.get(i).remove();
                }
                markerList.clear();
                STATE = 2;
                STOP_STATE = 1;
                //添加初始位置
                marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions()
                        .position(new LatLng(trackBeans.get(0).getLat(), trackBeans.get(0).getLng()))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dw_red))
                        .zIndex(1000));
                //改变地图状态
                MapStatus mMapStatus = new MapStatus.Builder().zoom(18).build();
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(trackBeans.get(0).getLat(), trackBeans.get(0).getLng())));
                STOP_STATE = 0;

                progressBar.setProgress(0);
                markerList.add(marker);
                index = 1;
                startBP();
                break;

        }
    }
}

/*
 * Robolectric tests that drive the fleet map, the vehicle console (by server and by Bluetooth),
 * the track player, the electronic fence and the goods console against the rows in server.store.
 * Each test sets acc through merchant(), seeds hardware, track and car rows with car(), starts a
 * screen with intent extras, then clicks views. It waits on markers, polylines, texts or toasts,
 * and finally checks the rows the app changed. The helpers share acc, so it must be set before
 * car() or shop() run. clearSettings removes the location and Bluetooth system properties after
 * each test so they cannot steer the next one.
 */
package com.evvatec.rentcar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.evvatec.rentcar.mvp.ui.activity.CarControlActivity;
import com.evvatec.rentcar.mvp.ui.activity.CarDetailActivity;
import com.evvatec.rentcar.mvp.ui.activity.CarLocationActivity;
import com.evvatec.rentcar.mvp.ui.activity.CarRentInfoActivity;
import com.evvatec.rentcar.mvp.ui.activity.CarTrackActivity;
import com.evvatec.rentcar.mvp.ui.activity.FindCarActivity;
import com.evvatec.rentcar.mvp.ui.activity.LocationBDActivity;
import com.evvatec.rentcar.mvp.ui.activity.ShopManagerConsoleActivity;
import com.evvatec.rentcar.server.Store;
import com.evvatec.rentcar.widget.TitleBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M-CAR-MAP, M-CAR-CONSOLE (server and Bluetooth), M-CAR-TRACK, M-CAR-FENCE, M-GOODS-CONSOLE. */
public class MapControlTest extends AppTest {
    /**
     * Both location permissions are granted together. Denying only the first later is enough for a
     * new map screen to show the permission toast.
     */
    private static final String[] LOCATION = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Account row of the current test's merchant. shop() and car() read its id, so every test
     * assigns it first.
     */
    private Map<String, Object> acc;

    @After
    public void clearSettings() {
        // These are the Bluetooth IMEI and device position that single tests set. Clearing them
        // keeps later tests on the server path and at no fixed location.
        System.clearProperty("rentcar.ble.imei");
        System.clearProperty("rentcar.location.lat");
        System.clearProperty("rentcar.location.lon");
    }

    @Test
    public void fleetMapShowsCarsAndFilters() {
        acc = merchant("13800000091", "地图店");
        // E001 gets model "AT-MX5D" and E002 an empty model. The console tests show the model
        // decides what the xc button does.
        Map<String, Object> a = car("E001", "860000000000001", "AT-MX5D", 30.10, 120.10);
        car("E002", "860000000000002", "", 30.20, 120.20);
        // The order row with status 1 exists only for car a. After the filter click below, only
        // a's marker is left.
        server.store.insert("order", Store.row("car_id", a.get("id"), "status", 1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // The app reads these properties as the phone's position. The my_location click later
        // recentres the map on latitude 30.5.
        System.setProperty("rentcar.location.lat", "30.5");
        System.setProperty("rentcar.location.lon", "120.5");
        // The extra keys are spelled as the screen reads them, including "stutas".
        CarLocationActivity m = start(CarLocationActivity.class, new Intent().putExtra("stutas", 1).putExtra("type", 2));
        BaiduMap map = map(m, R.id.mMapView);
        // Both markers must be drawn before any filter click, or the counts would race the load.
        waitFor(() -> markers(map).size() == 2);
        assertEquals("车辆分布", ((TitleBar) m.findViewById(R.id.mTitleBar)).getTvTitle().getText().toString());
        click(m, R.id.dzcl_offline_ll);
        List<Marker> rented = markers(map);
        assertEquals(1, rented.size());
        // A latitude of 30.10 identifies E001's seed track point.
        assertEquals(30.10, rented.get(0).getPosition().latitude, 1e-9);
        // Calling the listener directly stands for a tap on that marker and opens the bottom
        // panel.
        map.getOnMarkerClickListener().onMarkerClick(rented.get(0));
        assertEquals(View.VISIBLE, m.findViewById(R.id.bottom_ll).getVisibility());
        assertEquals("设备号：860000000000001", text(m, R.id.device_num_tv));
        assertEquals("E001", text(m, R.id.bottom_device_num_tv));
        assertEquals("在线", text(m, R.id.tvStatus));
        click(m, R.id.llCarCode);
        // The car id travels to the detail screen as a String extra.
        assertEquals(String.valueOf(a.get("id")), opened(m, CarDetailActivity.class).getStringExtra("id"));
        click(m, R.id.yzcl_online_ll);
        // The other filter brings back both cars.
        assertEquals(2, markers(map).size());
        click(m, R.id.my_location_iv);
        assertEquals(30.5, map.getMapStatus().target.latitude, 1e-9);
        // Revoking only fine location makes the next map screen fail its permission check with a
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION[0]);
        start(CarLocationActivity.class, new Intent().putExtra("type", 2));
        waitForToast("请检查定位权限");
    }

    @Test
    public void consoleSendsCommandsToTheServer() {
        acc = merchant("13800000092", "控制店");
        // Car a has model "AT-MX5D" and b an empty model. On a, the xc button opens the battery
        // compartment; on b, it raises the alarm.
        Map<String, Object> a = car("E011", "860000000000011", "AT-MX5D", 30.1, 120.1), b = car("E012", "860000000000012", "", 30.2, 120.2);
        CarDetailActivity d = start(CarDetailActivity.class, new Intent().putExtra("id", "" + a.get("id")));
        // Wait for the detail to load before opening the console, otherwise the click finds no
        // car.
        waitFor(() -> "E011".equals(text(d, R.id.qr_code_tv)));
        click(d, R.id.car_control_ll);
        CarLocationActivity c = next(d, CarLocationActivity.class);
        // accStatus "0" from car() shows as locked; electQuantity "80%" and gpsNum 9 also come
        // from that row.
        waitFor(() -> "已上锁".equals(text(c, R.id.sy_tv)));
        assertEquals("80%", text(c, R.id.electQuantity_tv));
        assertEquals("9", text(c, R.id.gps_num_tv));
        assertEquals("开启电仓", text(c, R.id.tvType_name));
        // The console map centres on the car's single track point, latitude 30.1.
        assertEquals(30.1, map(c, R.id.mMapView).getMapStatus().target.latitude, 1e-9);
        click(c, R.id.car_rent_info_tv);
        assertEquals("" + a.get("id"), opened(c, CarRentInfoActivity.class).getStringExtra("car_id"));
        // send() waits for the success toast, so reading h afterwards sees the values the command
        // stored.
        Map<String, Object> h = hw(a);
        send(c, R.id.js_ll);
        assertEquals("1", h.get("accStatus"));
        send(c, R.id.xc_tv);
        assertEquals(1, h.get("battery_open"));
        // A second console opened by hardware code reads the row after js_ll set accStatus to "1",
        // so it shows unlocked.
        CarLocationActivity c2 = start(CarLocationActivity.class, new Intent().putExtra("hardware", "860000000000011"));
        waitFor(() -> "已解锁".equals(text(c2, R.id.sy_tv)));
        // ss_ll puts accStatus back to "0" and sets is_lock to 1.
        send(c, R.id.ss_ll);
        assertEquals("0", h.get("accStatus"));
        assertEquals(1, h.get("is_lock"));
        click(c, R.id.track_tv);
        assertEquals("860000000000011", opened(c, CarTrackActivity.class).getStringExtra("device_code"));

        // the list's 管理 button: CarControlActivity(id = device code, car_id)
        CarControlActivity cc = start(CarControlActivity.class, new Intent().putExtra("id", "860000000000012").putExtra("car_id", "" + b.get("id")));
        // The id extra here is the device code, not the car id.
        assertEquals("设备号：860000000000012", text(cc, R.id.device_num_tv));
        send(cc, R.id.qd_ll);
        assertEquals("1", hw(b).get("fire"));
        send(cc, R.id.xc_tv);
        assertEquals(1, hw(b).get("alarm"));
        send(cc, R.id.qz_sc_ll);
        assertEquals("0", hw(b).get("fire"));
        click(cc, R.id.car_rent_info_tv);
        assertEquals("" + b.get("id"), opened(cc, CarRentInfoActivity.class).getStringExtra("car_id"));

        // Once the hardware is offline, the next command fails with a toast. That is why click is
        // used instead of send.
        hw(b).put("is_online", 0);
        click(cc, R.id.js_ll);
        waitForToast("设备不在线");
        // hardware_id 0 matches no hardware row, so the console reports that no device is bound.
        Map<String, Object> none = server.store.insert("car", Store.row("shop_id", shop(), "business_id", acc.get("id"), "ercode", "E013", "hardware_id", 0));
        CarDetailActivity d2 = start(CarDetailActivity.class, new Intent().putExtra("id", "" + none.get("id")));
        waitFor(() -> "E013".equals(text(d2, R.id.qr_code_tv)));
        click(d2, R.id.car_control_ll);
        next(d2, CarLocationActivity.class);
        waitForToast("该车辆暂未绑定设备");
    }

    @Test
    public void consoleUsesTheBluetoothLockWhenItIsNear() {
        acc = merchant("13800000093", "蓝牙店");
        Map<String, Object> a = car("E021", "860000000000021", "", 30.1, 120.1);
        // Only this IMEI counts as a nearby Bluetooth lock. E022 later stays on the server path.
        System.setProperty("rentcar.ble.imei", "860000000000021");
        CarLocationActivity c = start(CarLocationActivity.class, new Intent().putExtra("hardware", "860000000000021"));
        Intent on = shadowOf(c).getNextStartedActivity(); // Bluetooth is off: the SDK asks to turn it on
        assertEquals(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE, on.getAction());
        // Turning the adapter on and then returning RESULT_OK lets the SDK go on to connect.
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(c).receiveResult(on, Activity.RESULT_OK, null);
        waitForToast("连接成功");
        waitFor(() -> "已上锁".equals(text(c, R.id.sy_tv)));
        click(c, R.id.js_ll);
        // Bluetooth commands leave log lines under these tags. The cmd and code values in the
        // message show what was sent and the result.
        waitFor(() -> ShadowLog.getLogsForTag("defend: ").size() == 1);
        assertTrue(ShadowLog.getLogsForTag("defend: ").get(0).msg.contains("cmd=32, code=0"));
        click(c, R.id.qd_ll);
        waitFor(() -> ShadowLog.getLogsForTag("reboot: ").size() == 1);
        assertTrue(ShadowLog.getLogsForTag("reboot: ").get(0).msg.contains("cmd=38, code=0"));
        // The commands went over Bluetooth, so the hardware row is untouched: accStatus is still
        // "0" and last_cmd is absent.
        assertEquals("0", hw(a).get("accStatus"));
        assertNull(hw(a).get("last_cmd"));
        click(c, R.id.qd_tv);
        FindCarActivity f = next(c, FindCarActivity.class);
        assertTrue(screen(f.getWindow().getDecorView()).contains("蓝牙寻车"));

        // another lock nearby: no connection, the console stays on the server
        car("E022", "860000000000022", "", 30.2, 120.2);
        // No IMEI matches this car, so its console sends js_ll to the server and gets the success
        // toast.
        CarLocationActivity c2 = start(CarLocationActivity.class, new Intent().putExtra("hardware", "860000000000022"));
        waitFor(() -> "已上锁".equals(text(c2, R.id.sy_tv)));
        click(c2, R.id.js_ll);
        waitForToast("操作成功");
    }

    @Test
    public void trackByDayWeekAndCustomRange() {
        acc = merchant("13800000094", "轨迹店");
        car("E031", "860000000000031", "", 30.0, 120.0);
        car("E032", "860000000000032", "", 31.0, 121.0);
        // previousOrSame(MONDAY) gives this week's Monday, and minusWeeks(1) gives the Monday
        // before. For a Wednesday, lastWeek.plusDays(2) is the previous week's Wednesday.
        LocalDate today = LocalDate.now(), lastWeek = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(1);
        boolean monday = today.getDayOfWeek() == DayOfWeek.MONDAY; // then yesterday is in last week
        String code = "860000000000031";
        // Three points today, two yesterday and two in last week. The car() seed point has an old
        // fixed gpsTime, so none of the ranges below include it.
        point(code, today.atTime(8, 0), 30.000);
        point(code, today.atTime(8, 10), 30.010);
        point(code, today.atTime(8, 20), 30.020);
        point(code, today.minusDays(1).atTime(9, 0), 30.100);
        point(code, today.minusDays(1).atTime(9, 30), 30.110);
        point(code, lastWeek.plusDays(2).atTime(10, 0), 30.200);
        point(code, lastWeek.plusDays(2).atTime(11, 0), 30.300);
        CarTrackActivity t = start(CarTrackActivity.class, new Intent().putExtra("device_code", "860000000000031"));
        // Playing before any query gives the no-track toast.
        click(t, R.id.iv_play);
        waitForToast("暂无轨迹");
        // The default range starts at today's midnight.
        assertEquals(today + " 00:00:00", text(t, R.id.start_time_tv));
        click(t, R.id.commit_tv);
        waitFor(() -> line(t) != null && line(t).getPoints().size() == 3);
        assertEquals(View.VISIBLE, t.findViewById(R.id.bottom_result_ll).getVisibility());
        // Today's points step 0.01° of latitude twice. 0.02° × about 111.2 km per degree ≈ 2.22
        // km.
        assertEquals("2.22KM", text(t, R.id.mileage_tv));
        click(t, R.id.iv_play);
        // Playback moves the progress bar at least one step.
        waitFor(() -> ((ProgressBar) t.findViewById(R.id.progressBar)).getProgress() >= 1);
        // One click on the speed button switches it to 中.
        click(t, R.id.sd_tv);
        assertEquals("中", text(t, R.id.sd_tv));
        click(t, R.id.iv_play);
        query(t, R.id.yesterday_tv, 2);
        assertEquals(30.1, line(t).getPoints().get(0).latitude, 1e-9);
        // On a Monday, yesterday is Sunday of last week, so the count is 2 + 2 = 4. Otherwise only
        // the two last-week points count.
        query(t, R.id.last_week_tv, monday ? 4 : 2);
        assertEquals(30.3, line(t).getPoints().get(1).latitude, 1e-9);
        // On a Monday, only today's 3 points fall in this week. On other days, yesterday's 2 are
        // added, making 5.
        query(t, R.id.this_week_tv, monday ? 3 : 5);
        click(t, R.id.change_time_tv);
        click(t, R.id.start_time_tv);
        // A custom range from last week's Monday midnight to today 23:59:59 covers all 7 seeded
        // points.
        pick(lastWeek.atTime(0, 0, 0));
        click(t, R.id.end_time_tv);
        pick(today.atTime(23, 59, 59));
        // A range of 0 makes query skip the preset click and commit the picked times.
        query(t, 0, 7);

        // E032 has only its old seed point, so today's default query finds nothing.
        CarTrackActivity other = start(CarTrackActivity.class, new Intent().putExtra("device_code", "860000000000032"));
        click(other, R.id.commit_tv);
        waitForToast("暂无轨迹");
    }

    @Test
    public void fenceIsSetThenMovedFromCarDetail() {
        acc = merchant("13800000095", "围栏店");
        Map<String, Object> a = car("E041", "860000000000041", "", 30.1, 120.1);
        CarDetailActivity d = start(CarDetailActivity.class, new Intent().putExtra("id", "" + a.get("id")));
        waitFor(() -> "E041".equals(text(d, R.id.qr_code_tv)));
        click(d, R.id.center_location_ll);
        LocationBDActivity l = next(d, LocationBDActivity.class);
        assertEquals("电子围栏", ((TitleBar) l.findViewById(R.id.mTitleBar)).getTvTitle().getText().toString());
        // Confirming before tapping the map gives the choose-a-location toast.
        click(((TitleBar) l.findViewById(R.id.mTitleBar)).getTvRightNext());
        waitForToast("请在地图上选择位置");
        fence(d, l, 30.15, 800);
        // The detail screen saves the latitude as the string "30.15" and the radius as the int 800
        // on the car row.
        assertEquals("30.15", a.get("instruct_lat"));
        assertEquals(800, a.get("instruct_radius"));

        CarDetailActivity d2 = start(CarDetailActivity.class, new Intent().putExtra("id", "" + a.get("id")));
        waitFor(() -> "E041".equals(text(d2, R.id.qr_code_tv)));
        click(d2, R.id.center_location_ll);
        LocationBDActivity l2 = next(d2, LocationBDActivity.class);
        // Reopening shows the stored radius and puts a marker at the stored centre.
        assertEquals("800米", text(l2, R.id.tvRange));
        assertEquals(30.15, markers(map(l2, R.id.bmapView)).get(0).getPosition().latitude, 1e-9);
        fence(d2, l2, 30.25, 300);
        assertEquals("30.25", a.get("instruct_lat"));
        assertEquals(300, a.get("instruct_radius"));

        // With the "frist" preference key removed, the next click shows a dialog instead of
        // opening the fence screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("rentcar", 0).edit().remove("frist").commit();
        click(d2, R.id.center_location_ll);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(d2).getNextStartedActivity());
    }

    @Test
    public void goodsConsoleControlsTheCarAndShowsItsTrack() {
        acc = merchant("13800000096", "商品店");
        Map<String, Object> g = car("G051", "860000000000051", "AT-MX5D", 30.1, 120.1), g2 = car("G052", "860000000000052", "", 30.2, 120.2);
        // Both cars get good_id 1 on the row maps that car() returned.
        g.put("good_id", 1);
        g2.put("good_id", 1);
        point("860000000000051", LocalDate.now().atTime(7, 0), 30.05);
        point("860000000000051", LocalDate.now().atTime(7, 30), 30.06);
        // This screen takes the car id as an int extra, unlike the String ids elsewhere.
        ShopManagerConsoleActivity s = start(ShopManagerConsoleActivity.class, new Intent().putExtra("id", (int) g.get("id")));
        waitFor(() -> "已上锁".equals(text(s, R.id.tv_sy_)));
        assertEquals("G051", text(s, R.id.tv_bottom_device_num_));
        assertEquals("开启电仓", text(s, R.id.tv_Type_name));
        // Only the opened car's own marker is drawn.
        assertEquals(1, markers(map(s, R.id.shopMapView)).size());
        send(s, R.id.ll_js_);
        assertEquals("1", hw(g).get("accStatus"));
        send(s, R.id.tv_xc_);
        assertEquals(1, hw(g).get("battery_open"));
        send(s, R.id.ll_qz_sc_);
        assertEquals("0", hw(g).get("fire"));
        click(s, R.id.tv_track_);
        CarTrackActivity t = next(s, CarTrackActivity.class);
        click(t, R.id.commit_tv);
        waitFor(() -> line(t) != null && line(t).getPoints().size() == 2);

        ShopManagerConsoleActivity s2 = start(ShopManagerConsoleActivity.class, new Intent().putExtra("id", (int) g2.get("id")));
        waitFor(() -> "G052".equals(text(s2, R.id.tv_bottom_device_num_)));
        // The empty model gives g2 the 报警 label, and xc sets alarm rather than battery_open.
        assertEquals("报警", text(s2, R.id.tv_Type_name));
        send(s2, R.id.tv_xc_);
        assertEquals(1, hw(g2).get("alarm"));
        send(s2, R.id.ll_ss_);
        assertEquals(1, hw(g2).get("is_lock"));
        // g's row still reads is_lock 0, so the lock reached only g2's hardware.
        assertEquals(0, hw(g).get("is_lock"));
        hw(g2).put("is_online", 0);
        click(s2, R.id.ll_qd_);
        waitForToast("设备不在线");
    }

    private Object shop() {
        // This is the shop whose owner_id is the current merchant's id. Car rows need it as
        // shop_id.
        return server.store.first("shop", s -> s.get("owner_id").equals(acc.get("id"))).get("id");
    }

    private Map<String, Object> car(String er, String code, String model, double lat, double lng) {
        // The hardware starts online, with 80% charge, 9 satellites and accStatus "0". The console
        // tests read these values as their starting state.
        Map<String, Object> h = server.store.insert("hardware", Store.row("business_id", acc.get("id"), "code", code, "type_name", model,
                "is_online", 1, "electQuantity", "80%", "gpsNum", 9, "accStatus", "0"));
        // This single seed point places the car on the map. Its gpsTime lies outside every track
        // range the tests query.
        server.store.insert("track", Store.row("code", code, "lat", lat, "lng", lng, "gpsTime", "2020-01-01 00:00:00", "gpsSpeed", 0));
        // The car links to its hardware through hardware_id. vin is "V" plus the ercode, and the
        // car row is returned.
        return server.store.insert("car", Store.row("shop_id", shop(), "business_id", acc.get("id"), "car_type_id", 0, "ercode", er,
                "hardware_id", h.get("id"), "vin", "V" + er));
    }

    private Map<String, Object> hw(Map<String, Object> car) {
        // Finds the car's hardware row again by hardware_id, so asserts read its current values.
        return server.store.first("hardware", h -> h.get("id").equals(car.get("hardware_id")));
    }

    private void point(String code, LocalDateTime at, double lat) {
        // Every point has lng 120.0 and speed 10, so only the latitude varies. The time uses the
        // same pattern as the seed gpsTime.
        server.store.insert("track", Store.row("code", code, "lat", lat, "lng", 120.0, "gpsTime", at.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "gpsSpeed", 10));
    }

    private static void send(Activity a, int button) {
        // Resetting first stops an earlier success toast from satisfying the wait.
        ShadowToast.reset();
        click(a, button);
        waitForToast("操作成功");
    }

    private static void query(CarTrackActivity t, int range, int points) {
        // yc_tv opens the range choices. A preset is clicked unless range is 0.
        click(t, R.id.yc_tv);
        if (range != 0) {
            click(t, range);
        }
        click(t, R.id.commit_tv);
        // Waits for the newest polyline to hold exactly points vertices. A stale line with another
        // count cannot pass.
        waitFor(() -> line(t) != null && line(t).getPoints().size() == points);
    }

    /** Turns the open time picker's wheels to the given time and confirms. */
    private static void pick(LocalDateTime at) {
        // The wheels are set in order: year, month, day, hour, minute, second.
        wheels(dialogRoot(), at.getYear(), at.getMonthValue(), at.getDayOfMonth(), at.getHour(), at.getMinute(), at.getSecond());
        tap("确定");
    }

    /** Taps the fence centre on the map, sets the radius, confirms, and hands the result back to CarDetail. */
    private static void fence(CarDetailActivity d, LocationBDActivity l, double lat, int radius) {
        // Only the latitude varies between fences; the longitude is fixed at 120.2.
        map(l, R.id.bmapView).getOnMapClickListener().onMapClick(new LatLng(lat, 120.2));
        ((SeekBar) l.findViewById(R.id.seekBar)).setProgress(radius);
        assertEquals(radius + "米", text(l, R.id.tvRange));
        // Without this reset, the previous fence's 保存成功 toast would end the wait early.
        ShadowToast.reset();
        click(((TitleBar) l.findViewById(R.id.mTitleBar)).getTvRightNext());
        // Going back hands the chosen centre and radius to the detail screen, which then saves
        // them.
        back(d, l);
        waitForToast("保存成功");
    }

    private static BaiduMap map(Activity a, int id) {
        return ((MapView) a.findViewById(id)).getMap();
    }

    private static List<Marker> markers(BaiduMap map) {
        // Other overlays, such as polylines, are ignored.
        return map.getOverlays().stream().filter(o -> o instanceof Marker).map(o -> (Marker) o).collect(Collectors.toList());
    }

    private static Polyline line(CarTrackActivity t) {
        // Keeps the last Polyline in overlay order, so the newest query's line wins. It returns
        // null when no line is drawn, which is why callers check for null first.
        Polyline last = null;
        for (Object o : map(t, R.id.mMapView).getOverlays()) {
            last = o instanceof Polyline ? (Polyline) o : last;
        }
        return last;
    }
}

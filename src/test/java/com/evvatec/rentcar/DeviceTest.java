/*
 * Drives the merchant's fleet screens under Robolectric against a server object seeded per test.
 * The areas covered are: car types with discount ladders and images, batteries per shop, abnormal
 * cars, device stock, search and unbinding, device applications, insurance renewal records, and
 * paying for renewals. Each test starts from one merchant account and its first shop, both held in
 * fields. The private helpers insert hardware, cars, renewal orders and policies tied to them. The
 * saved common settings fix policy_money at 120 and policy_money_again at 100, and the payment
 * tests' totals are built from those two figures.
 */
package com.evvatec.rentcar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BatteryType;
import com.evvatec.rentcar.mvp.model.api.bean.CarInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarListBean;
import com.evvatec.rentcar.mvp.model.api.bean.CommonBean;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.ui.activity.*;
import com.evvatec.rentcar.server.StandInServer;
import com.evvatec.rentcar.server.Store;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M-CARTYPE, M-BATTERY, M-ABNORMAL, M-DEV-LIST, M-DEV-ADD, M-DEV-APPLY, M-CAR-RENEWREC, M-DEVICE-RENEW. */
public class DeviceTest extends AppTest {
    /**
     * Times are formatted this way for both seeding and checking, so seeded and displayed times
     * compare as plain strings.
     */
    private static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * The merchant's account row; tests change its money field in place to set the balance the pay
     * screens read.
     */
    private Map<String, Object> me;
    /**
     * The id of the first shop row, which is the merchant's own shop that cars use and the 八号店
     * dropdown entry points to.
     */
    private Object shop;

    @Before
    public void setUp() {
        me = merchant("13800000008", "八号店");
        shop = server.store.first("shop", x -> true).get("id");
        // 120 and 100 are the per-car prices: in severalDevicesRenewedAtOnce the new car costs 120
        // and the car with policy_status 3 costs 100, 220 in all.
        SharedPreferenceUtil.saveCommonBean(StandInServer.GSON.fromJson("{policy_money:'120',policy_money_again:'100'}", CommonBean.class));
    }

    @Before
    public void allShops() {
        // BaseActivity.name is static and outlives a test, so it is reset to 全部 before each one.
        BaseActivity.name = "全部";
    }

    @Test
    public void addAndEditCarTypes() throws Exception {
        File img = File.createTempFile("car", ".jpg");
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        // Names the file the picker step hands back; it is cleared in finally so no later test
        // picks it up.
        System.setProperty("rentcar.picker.image", img.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        try {
            for (String name : new String[]{"小龟", "大龟"}) {
                EditAddCarTypeActivity a = start(EditAddCarTypeActivity.class);
                click(a, R.id.add_car_type_tv);
                waitForToast("请输入型号名称");
                type(a, R.id.type_name_et, name);
                // Picks one option in each choice group; car_type_1 is why the edit check below
                // expects car_type to stay 1.
                for (int id : new int[]{R.id.battery_type_2_tv, R.id.car_type_1_tv, R.id.has_tag_1_tv, R.id.has_goods_2_tv, R.id.has_money_2_tv}) {
                    click(a, id);
                }
                int[] ids = {R.id.mileage_et, R.id.money_et, R.id.money_month_et, R.id.price_et, R.id.max_month_et, R.id.max_day_et,
                        R.id.per_reward_et, R.id.money_day_et, R.id.money_month_et1};
                // The values follow the order of ids; money_month_et and money_month_et1 are
                // separate fields.
                String[] v = {"60", "300", "400", "2000", "12", "30", "20", "20", "380"};
                for (int i = 0; i < ids.length; i++) {
                    type(a, ids[i], v[i]);
                }
                click(a, R.id.add_car_type_tv);
                // The base prices alone do not pass; all five ladder fields must be filled.
                waitForToast("请填写完整优惠阶梯策略");
                int[] ladder = {R.id.money_month_et2, R.id.money_month_et3, R.id.money_month_et4, R.id.money_month_et5, R.id.money_month_et6};
                for (int i = 0; i < ladder.length; i++) {
                    // The ladder becomes 370, 360, 350, 340, 330: 370 minus 10 per step.
                    type(a, ladder[i], String.valueOf(370 - i * 10));
                }
                click(a, R.id.add_car_type_tv);
                waitForToast("请选择车款图片");
                // Tapping the first image slot opens the picker, which returns the file named by
                // the property.
                click(row(a, R.id.car_type_img_rv, 0));
                deliver(a, PictureSelectorActivity.class);
                click(a, R.id.add_car_type_tv);
                waitForToast("添加成功");
                assertTrue(a.isFinishing());
            }
        } finally {
            System.clearProperty("rentcar.picker.image");
        }
        List<Map<String, Object>> types = server.store.all("car_type");
        assertEquals(2, types.size());
        // The second inserted type, 大龟; its map is live, so the edit below shows up in it.
        Map<String, Object> t = types.get(1);
        assertEquals("300", t.get("money"));
        assertEquals(5, ((List<?>) t.get("month_discounts_rule")).size());
        // Passing the id with type 1 opens the screen in edit mode, prefilled from the stored
        // type.
        EditAddCarTypeActivity e = start(EditAddCarTypeActivity.class, new Intent().putExtra("id", (int) t.get("id")).putExtra("type", 1));
        waitFor(() -> text(e, R.id.type_name_et).equals("大龟"));
        assertEquals("300", text(e, R.id.money_et));
        assertEquals("370", text(e, R.id.money_month_et2));
        type(e, R.id.type_name_et, "大龟Pro");
        type(e, R.id.money_day_et, "25");
        click(e, R.id.add_car_type_tv);
        waitForToast("编辑成功");
        assertEquals("大龟Pro", t.get("type_name"));
        assertEquals("25", t.get("money_day"));
        // Fields left untouched keep their values: car_type stays 1 and the single cover image
        // remains.
        assertEquals(1, t.get("car_type"));
        assertEquals(1, ((List<?>) t.get("cover")).size());
    }

    @Test
    public void batteriesOfTheChosenShop() {
        // A second shop of the same merchant, 九号店, which already holds one 48V20Ah battery.
        Object shopB = server.store.insert("shop", Store.row("owner_id", me.get("id"), "company_id", me.get("id"), "shop_name", "九号店",
                "shop_type", 1, "is_audit", 2, "is_hide", 0, "is_contract", 0)).get("id");
        Object t1 = server.store.insert("battery_type", Store.row("name", "48V20Ah", "logo", "")).get("id");
        server.store.insert("battery_type", Store.row("name", "60V32Ah", "logo", ""));
        server.store.insert("battery", Store.row("shop_id", shopB, "battery_type_id", t1, "name", "48V20Ah", "logo", "", "status", 1,
                "day_price", "2", "month_price", "50"));
        // The dropdown list: position 0 is 全部, 1 is 八号店 and 2 is 九号店; ids are cast to int, so shop
        // must hold an Integer.
        MainActivity.shopBeans = new ArrayList<>();
        for (Object[] s : new Object[][]{{0, "全部"}, {shop, "八号店"}, {shopB, "九号店"}}) {
            ShopBean b = new ShopBean();
            b.setId((int) s[0]);
            b.setShop_name((String) s[1]);
            MainActivity.shopBeans.add(b);
        }
        BatteryManagementActivity a = start(BatteryManagementActivity.class);
        // Under 全部, the one existing 九号店 battery is listed.
        waitFor(() -> rows(a, R.id.car_type_rv) == 1);
        click(a, R.id.title_bar_right_tv);
        // Adding is refused while 全部 is selected.
        waitForToast("请先选择店铺");
        chooseShop(a, 1);
        // Two rounds add both battery types to 八号店; round n starts with n rows listed.
        for (int i = 0; i < 2; i++) {
            int n = i;
            waitFor(() -> rows(a, R.id.car_type_rv) == n);
            click(a, R.id.title_bar_right_tv);
            ChooseBatteryTypeActivity c = next(a, ChooseBatteryTypeActivity.class);
            click(c, R.id.next_tv);
            waitForToast("请选择车型");
            click(row(c, R.id.car_type_rv, 0).findViewById(R.id.name_tv));
            click(c, R.id.next_tv);
            ShadowActivity.IntentForResult r = shadowOf(c).getNextStartedActivityForResult();
            // Starts the details screen with the exact intent the chooser requested, since
            // Robolectric does not launch it on its own.
            BatteryDetailsActivity d = start(BatteryDetailsActivity.class, r.intent);
            click(d, R.id.commit_tv);
            waitForToast("请输入租金");
            type(d, R.id.day_price_et, "3");
            type(d, R.id.month_price_et, "60");
            click(d, R.id.commit_tv);
            waitForToast("保存成功");
            // Passes the details screen's result code back to the chooser, which then finishes.
            shadowOf(c).receiveResult(r.intent, shadowOf(d).getResultCode(), null);
            assertTrue(c.isFinishing());
            // Pausing and resuming makes the list reload with the newly saved battery.
            resume(a);
        }
        waitFor(() -> rows(a, R.id.car_type_rv) == 2);
        assertTrue(screen(row(a, R.id.car_type_rv, 1)).startsWith("60V32Ah|店铺名称：八号店|¥：3|¥：60|"));
        click(a, R.id.title_bar_right_tv);
        // Both types are now in this shop, so nothing is left to add.
        waitForToast("没有可添加电池类型");
        // Row 0 is the first battery added in the loop, stored at index 1 after the 九号店 one; its
        // switch sets status 2 on the server and in the adapter.
        click(row(a, R.id.car_type_rv, 0).findViewById(R.id.distribution_on_off_iv));
        waitFor(() -> Integer.valueOf(2).equals(server.store.all("battery").get(1).get("status")));
        waitFor(() -> ((BatteryType.ListEntity) adapter(a.findViewById(R.id.car_type_rv)).getData().get(0)).getStatus() == 2);
        click(row(a, R.id.car_type_rv, 1).findViewById(R.id.tv_batteryEdit));
        BatteryDetailsActivity d = next(a, BatteryDetailsActivity.class);
        type(d, R.id.day_price_et, "5");
        type(d, R.id.month_price_et, "90");
        click(d, R.id.commit_tv);
        waitForToast("保存成功");
        resume(a);
        waitFor(() -> screen(row(a, R.id.car_type_rv, 1)).contains("¥：5|¥：90|"));
        // Position 2 switches to 九号店, which also changes the title.
        chooseShop(a, 2);
        assertEquals("九号店", text(a, R.id.title_bar_title_tv));
        waitFor(() -> rows(a, R.id.car_type_rv) == 1);
        click(a, R.id.title_bar_right_tv);
        ChooseBatteryTypeActivity c = next(a, ChooseBatteryTypeActivity.class);
        // Only 60V32Ah is offered, because 九号店 already has 48V20Ah.
        assertEquals(1, rows(c, R.id.car_type_rv));
        assertTrue(screen(row(c, R.id.car_type_rv, 0)).startsWith("60V32Ah|"));
    }

    @Test
    public void abnormalCarsCalledAndRevoked() {
        car("E1", "H1", 0);
        Map<String, Object> c2 = car("E2", "H2", 0);
        car("E3", "H3", 1);
        // A status-1 order on E2 supplies the mobile shown in the call dialog and the 已出租 label.
        server.store.insert("order", Store.row("car_id", c2.get("id"), "shop_id", shop, "status", 1, "mobile", "13900000009"));
        AbnormalCarActivity a = start(AbnormalCarActivity.class);
        waitFor(() -> rows(a, R.id.abnormal_car_rv) == 2);
        assertTrue(screen(row(a, R.id.abnormal_car_rv, 1)).startsWith("E2|设备号:H2|已出租|未投保|"));
        click(row(a, R.id.abnormal_car_rv, 1).findViewById(R.id.tv_call));
        TextView msg = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.message);
        assertEquals("是否拨打电话：13900000009", msg.getText().toString());
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.sure_tv));
        assertEquals("tel:13900000009", shadowOf(a).getNextStartedActivity().getDataString());
        // Revoking row 0 removes it, leaving only E2.
        click(row(a, R.id.abnormal_car_rv, 0).findViewById(R.id.tv_cancel));
        waitFor(() -> rows(a, R.id.abnormal_car_rv) == 1);
        assertTrue(screen(row(a, R.id.abnormal_car_rv, 0)).startsWith("E2|"));
    }

    @Test
    public void devicesSearchedAndUnbound() {
        // h1 is the first hardware row, H1, which the first car created.
        Map<String, Object> c1 = car("E1", "H1", 1), c2 = car("E2", "H2", 0), h1 = server.store.first("hardware", x -> true);
        device("H3", 0);
        DeviceManageActivity a = start(DeviceManageActivity.class);
        waitFor(() -> rows(a, R.id.device_rv) == 3);
        // The search runs on the Enter key; the unbound H3 is the only match.
        search(a, "H3");
        waitFor(() -> rows(a, R.id.device_rv) == 1);
        assertTrue(screen(row(a, R.id.device_rv, 0)).contains("设备号：H3|车辆编号：|绑定状态：未绑定|离线|到货时间："));
        // An empty keyword lists all three devices again, with H2 at row 1 and H1 at row 2.
        search(a, "");
        waitFor(() -> rows(a, R.id.device_rv) == 3);
        assertTrue(screen(row(a, R.id.device_rv, 1)).contains("设备号：H2|车辆编号：E2|绑定状态：已绑定"));
        // Unbinding from the list sets the live car row's hardware_id to 0.
        click(row(a, R.id.device_rv, 1).findViewById(R.id.bind_tv));
        waitFor(() -> screen(row(a, R.id.device_rv, 1)).contains("绑定状态：未绑定"));
        assertEquals(0, c2.get("hardware_id"));
        click(row(a, R.id.device_rv, 2));
        // H1's row opens a screen whose car-control action also unbinds, again setting hardware_id
        // to 0.
        RelieveActivity r = next(a, RelieveActivity.class);
        assertEquals("H1|E1|在线|已绑定", text(r, R.id.device_num_tv) + "|" + text(r, R.id.er_code_tv) + "|"
                + text(r, R.id.bind_strut_tv) + "|" + text(r, R.id.device_strut_tv));
        click(r, R.id.car_control_ll);
        waitForToast("成功");
        assertEquals(0, c1.get("hardware_id"));
        // Loading H1 by id confirms the detail screen reports it as unbound.
        DeviceDetailActivity d = start(DeviceDetailActivity.class, new Intent().putExtra("id", (int) h1.get("id")));
        waitFor(() -> text(d, R.id.hardware_tv).equals("设备号：H1"));
        assertEquals("车辆绑定状态：未绑定", text(d, R.id.is_bind_tv));
    }

    @Test
    public void devicesAddedToStock() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AddDeviceActivity a = start(AddDeviceActivity.class);
        click(a, R.id.commit_tv);
        waitForToast("请输入设备号");
        type(a, R.id.code_et, "H7");
        click(a, R.id.commit_tv);
        waitForToast("添加成功");
        assertTrue(a.isFinishing());
        AddDeviceActivity b = start(AddDeviceActivity.class);
        // Makes the scan step return H7, which is already in stock; cleared in finally.
        System.setProperty("rentcar.scan.code", "H7");
        try {
            click(b, R.id.title_bar_right_iv);
            deliver(b, QrScanActivity.class);
        } finally {
            System.clearProperty("rentcar.scan.code");
        }
        assertEquals("H7", text(b, R.id.code_et));
        click(b, R.id.commit_tv);
        waitForToast("该设备已存在");
        type(b, R.id.code_et, "H8");
        click(b, R.id.commit_tv);
        waitForToast("添加成功");
        // Only H7 and H8 ended up stored for this merchant.
        assertEquals(2, server.store.where("hardware", h -> me.get("id").equals(h.get("business_id"))).size());
    }

    @Test
    public void devicesAppliedForAndRecorded() {
        // The apply screen shows this stored page's content.
        server.store.insert("page", Store.row("alias", "hardware_apply", "title", "设备申请", "content", "<p>每台设备押金100元</p>"));
        // Each array holds device count, paper codes and remark; the second leaves the optional
        // fields blank.
        for (String[] f : new String[][]{{"5", "10", "急用"}, {"2", "", ""}}) {
            DeviceApplyActivity a = start(DeviceApplyActivity.class);
            waitFor(() -> text(a, R.id.content_tv).contains("每台设备押金100元"));
            click(a, R.id.commit_tv);
            waitForToast("请输入设备数量");
            type(a, R.id.hardware_et, f[0]);
            type(a, R.id.ercode_et, f[1]);
            type(a, R.id.remark_et, f[2]);
            click(a, R.id.commit_tv);
            waitForToast("申请成功");
            // A successful application sets result code 6.
            assertEquals(6, shadowOf(a).getResultCode());
        }
        DeviceApplyRecordActivity r = start(DeviceApplyRecordActivity.class);
        waitFor(() -> rows(r, R.id.device_record_rv) == 2);
        // The newest application comes first, and its blank fields show as 0 and empty.
        assertTrue(screen(row(r, R.id.device_record_rv, 0)).startsWith("GPS设备:2个|纸质二维码:0个|申请备注:|"));
        assertTrue(screen(row(r, R.id.device_record_rv, 1)).startsWith("GPS设备:5个|纸质二维码:10个|申请备注:急用|"));
    }

    @Test
    public void renewalRecordsAndDetails() {
        Map<String, Object> c1 = car("E1", "H1", 1), c2 = car("E2", "H2", 1);
        LocalDateTime now = LocalDateTime.now();
        // o1 was paid with pay_type 3 three years ago for 240.00, and o2 with pay_type 2 a month
        // ago for 200.00.
        Object o1 = order(3, "240.00", now.minusYears(3)), o2 = order(2, "200.00", now.minusMonths(1));
        policy(c1, o1, "BX1", now.minusYears(3), "120.00");
        policy(c2, o1, "BX2", now.minusYears(3), "120.00");
        policy(c1, o2, "BX3", now.minusMonths(1), "100.00");
        // For E1, BX1 has expired, BX3 began a month ago and is active, and BX4 begins in 11
        // months so it is pending.
        policy(c1, o2, "BX4", now.plusMonths(11), "100.00");
        InsuranceActivity a = start(InsuranceActivity.class);
        waitFor(() -> rows(a, R.id.insurance_rv) == 2);
        // The newest order comes first; pay_type 2 shows as 支付宝, and the trailing date text is cut
        // off before comparing.
        assertEquals("支付方式：支付宝|¥200.00|", screen(row(a, R.id.insurance_rv, 0)).replaceAll("续费日期.*", ""));
        click(row(a, R.id.insurance_rv, 1));
        InsuranceDetailActivity d = next(a, InsuranceDetailActivity.class);
        waitFor(() -> rows(d, R.id.insurance_detail_rv) == 2);
        // Row 1 is o1, with its two policies for E1 and E2 and its 240.00 total.
        assertEquals("¥240.00", text(d, R.id.money_tv));
        assertEquals("续费日期：" + now.minusYears(3).format(F), text(d, R.id.time_tv));
        assertTrue(screen(row(d, R.id.insurance_detail_rv, 1)).contains("车辆编号：E2"));
        RenewRecordActivity r = start(RenewRecordActivity.class, new Intent().putExtra("id", "" + c1.get("id")));
        waitFor(() -> rows(r, R.id.renew_record_rv) == 3);
        // Each entry is a policy number with separator, then a status; substring(0, 4) gives BX4|
        // and substring(4) gives 待生效, with the latest begin listed first.
        String[] rows = {"BX4|待生效", "BX3|生效中", "BX1|已过期"};
        for (int i = 0; i < 3; i++) {
            String s = screen(row(r, R.id.renew_record_rv, i));
            assertTrue(s, s.startsWith(rows[i].substring(0, 4)) && s.endsWith(rows[i].substring(4) + "|"));
        }
        click(row(r, R.id.renew_record_rv, 1));
        RenewDetailActivity rd = next(r, RenewDetailActivity.class);
        assertEquals("生效中|保单号：BX3|缴费金额：100.00", text(rd, R.id.type_tv) + "|" + text(rd, R.id.order_num_tv) + "|" + text(rd, R.id.money_tv));
        // o1's pay_type 3 reads as 余额.
        DeviceRenewDetailActivity dr = start(DeviceRenewDetailActivity.class, new Intent().putExtra("id", "" + o1));
        waitFor(() -> rows(dr, R.id.renew_record_rv) == 2);
        assertEquals("支付金额：￥240.00|支付方式：余额", text(dr, R.id.money_tv) + "|" + text(dr, R.id.pay_type_tv));
    }

    @Test
    public void oneDeviceRenewedFromBalanceButNotByAlipayOrWechat() {
        Map<String, Object> c = car("E1", "H1", 1);
        // A balance of 100.00 is too little for the 240.0 total chosen below.
        me.put("money", 100.0);
        CarInfoBean bean = new CarInfoBean();
        bean.setId((int) c.get("id"));
        bean.setErcode("E1");
        bean.setCode("H1");
        PayActivity a = start(PayActivity.class, new Intent().putExtra("bean", bean));
        waitFor(() -> text(a, R.id.balance_tv).equals("(¥100.00)"));
        assertEquals("E1|设备号：H1", text(a, R.id.center_num_tv) + "|" + text(a, R.id.device_tv));
        click(a, R.id.pay_tv);
        // Paying before choosing a number of years is refused once the confirmation is accepted.
        confirm();
        waitForToast("请选择年限");
        click(a, R.id.time_ll);
        NumberPicker years = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker);
        // Picker value 1 shows as 2 years with a total of 240.0, which is 2 × 120.
        years.setValue(1);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof TextView && "确认".equals(((TextView) v).getText().toString())));
        assertEquals("2|¥240.0", text(a, R.id.time_tv) + "|" + text(a, R.id.all_pay_money_tv));
        click(a, R.id.alipay_ll);
        click(a, R.id.pay_tv);
        // Alipay fails here and WeChat reports it is not installed, so only the balance path
        // completes.
        waitForToast("支付失败");
        click(a, R.id.wx_pay_ll);
        click(a, R.id.pay_tv);
        waitForToast("请安装微信");
        click(a, R.id.ye_ll);
        click(a, R.id.pay_tv);
        confirm();
        waitForToast("余额不足");
        // Raising the live balance to 300 lets the same payment succeed: 300 − 240 leaves 60.
        me.put("money", 300.0);
        click(a, R.id.pay_tv);
        confirm();
        waitForToast("支付成功");
        assertTrue(a.isFinishing());
        assertEquals(60.0, me.get("money"));
        assertEquals(1, server.store.all("policy").size());
        // One policy row is created, and the car's policy end moves two years ahead, compared by
        // date only.
        assertEquals(LocalDateTime.now().plusYears(2).format(F).substring(0, 10), ((String) c.get("policy_end_time")).substring(0, 10));
    }

    @Test
    public void severalDevicesRenewedAtOnce() {
        Map<String, Object> c1 = car("E1", "H1", 1), c2 = car("E2", "H2", 1);
        String end = LocalDateTime.now().plusMonths(1).format(F);
        // E2 already has a policy ending in a month, so its new policy starts there.
        c2.put("policy_end_time", end);
        me.put("money", 100.0);
        ArrayList<CarListBean> cars = StandInServer.GSON.fromJson("[{id:" + c1.get("id") + ",code:'H1'},{id:" + c2.get("id")
                + ",code:'H2',policy_status:3}]", new TypeToken<ArrayList<CarListBean>>() {
        }.getType());
        PayAllActivity a = start(PayAllActivity.class, new Intent().putExtra("data", cars));
        waitFor(() -> text(a, R.id.balance_tv).equals("(¥100.00)"));
        // E1 at 120 plus E2 at the renewal price of 100 gives 220.0.
        assertEquals("共2辆车|¥220.0", text(a, R.id.car_num_tv) + "|" + text(a, R.id.all_pay_money_tv));
        click(a, R.id.pay_tv);
        confirm();
        waitForToast("余额不足");
        me.put("money", 1000.0);
        click(a, R.id.pay_tv);
        confirm();
        waitForToast("支付成功");
        assertTrue(a.isFinishing());
        // 1000 − 220 leaves 780.
        assertEquals(780.0, me.get("money"));
        List<Map<String, Object>> p = server.store.all("policy");
        assertEquals(2, p.size());
        // E2's new policy begins exactly where its old one ends.
        assertEquals(end, p.get(1).get("begin_time"));
    }

    private Map<String, Object> device(String code, int online) {
        // Each device belongs to this merchant, with fixed add and bind times and the given online
        // flag.
        return server.store.insert("hardware", Store.row("business_id", me.get("id"), "code", code, "type_name", "AT-MX5D",
                "is_online", online, "add_time", "2024-03-01 09:00:00", "bind_time", "2024-03-02 09:00:00"));
    }

    private Map<String, Object> car(String er, String code, int online) {
        // Each car gets its own new device row with the given code and online flag, and sits in
        // the merchant's first shop.
        return server.store.insert("car", Store.row("shop_id", shop, "business_id", me.get("id"), "car_type_id", 0, "ercode", er,
                "hardware_id", device(code, online).get("id"), "vin", "VIN" + er, "color", "红", "operating_status", 1, "disposal_status", 1, "c_status", 1));
    }

    private Object order(int payType, String total, LocalDateTime at) {
        // A one-year renewal order paid at the given time; order_no is XF plus the total, and only
        // its id is returned.
        return server.store.insert("policy_order", Store.row("business_id", me.get("id"), "order_no", "XF" + total, "pay_type", payType,
                "total_price", total, "years", 1, "status", 1, "order_time", at.format(F), "pay_time", at.format(F))).get("id");
    }

    private void policy(Map<String, Object> c, Object order, String no, LocalDateTime begin, String money) {
        // A one-year policy whose end_time is its begin plus one year; a begin of one month ago
        // ends in 11 months.
        server.store.insert("policy", Store.row("car_id", c.get("id"), "ercode", c.get("ercode"), "order_id", order, "policy", no,
                "policy_year", 1, "policy_money", money, "begin_time", begin.format(F),
                "end_time", begin.plusYears(1).format(F), "add_time", begin.format(F)));
    }

    private static void chooseShop(Activity a, int position) {
        // Opens the title dropdown, clicks the list row at the given position, then idles so the
        // reload runs.
        click(a, R.id.title_bar_title_tv);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, position, position);
        idle();
    }

    private static void search(Activity a, String keyword) {
        type(a, R.id.search_et, keyword);
        // The search only runs on an Enter key press.
        a.findViewById(R.id.search_et).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static void confirm() {
        // Accepts the latest alert dialog through its sure_tv button.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.sure_tv));
    }

    private static void resume(Activity a) {
        // Pausing and then resuming runs the activity's resume step again; the idle lets the
        // resulting requests finish.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        idle();
    }
}

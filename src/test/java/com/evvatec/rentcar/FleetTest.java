/*
 * Robolectric tests that drive the merchant app's fleet screens against an in-memory server store.
 * Each test seeds rows with the type, car, device and rent helpers, which all insert into
 * server.store under the shop found in the @Before method. It then launches activities, taps
 * views, and checks screen text, toasts, dialogs, started intents and the stored rows. Scanner and
 * photo-picker results are fed in through system properties set by scan and picker and cleared in
 * @After. Lists are laid out on a tall window by lay before page, list and clickRow read or tap
 * them, so RecyclerViews have bound their rows.
 */
package com.evvatec.rentcar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.ui.activity.*;
import com.evvatec.rentcar.server.Store;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fleet jobs of jobs.md §3.4 (M-CAR-LIST … M-CAR-ORDERS, not types, batteries, map and control) and CarInfoActivity's car change. */
public class FleetTest extends AppTest {
    /**
     * acc is the merchant account row; small and big are car-type rows that every car helper call
     * points at.
     */
    private Map<String, Object> acc, small, big;
    /**
     * Id of the merchant's shop; the type, car and rent helpers stamp it on each row they insert.
     */
    private Object shop;

    @Before
    public void fleet() {
        // Granted up front so screens that check camera or storage permission go on without a
        // runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        acc = merchant("13800000071", "车队店");
        // Looks up the shop row whose owner_id matches the new account; its id scopes every row
        // inserted afterwards.
        shop = server.store.first("shop", s -> s.get("owner_id").equals(acc.get("id"))).get("id");
        // small has two cover images joined by '|' and big has one, so big's banner shows "1/1" in
        // the list test and a one-image list in the car-info test.
        small = type("小龟", "a.png|b.png");
        big = type("大龟", "c.png");
    }

    @After
    public void clear() {
        // System properties are shared across the JVM, so a scan code or picked image from one
        // test would otherwise leak into the next.
        System.clearProperty("rentcar.scan.code");
        System.clearProperty("rentcar.picker.image");
    }

    @Test
    public void carListTabsFilterAndDelete() {
        // E001 has an active order, so its row reads 已出租.
        rent(car(small, "E001", "VIN001"), "R1");
        // The later pairs override the helper defaults: operating status 2 shows 下架 and disposal
        // status 3 shows 报废.
        car(small, "E002", "VIN002", "operating_status", 2, "disposal_status", 3);
        // A bound online device and a far-off policy end make the row show 在线 and 保障中.
        car(big, "E003", "VIN003", "hardware_id", device("860003").get("id"), "policy_end_time", "2099-01-01");
        MainActivity m = start(MainActivity.class);
        click(m, R.id.product_ll);
        waitFor(() -> screen(page(m)).contains("全部(3)"));
        String s = lay(m);
        // The expected strings list adjacent view texts with '|' between them, so each assertion
        // pins the order of texts within a row.
        assertTrue(s, s.contains("全部|小龟|大龟|") && s.contains("车辆编号：E001|设备号：|车架号：VIN001|已出租|"));
        assertTrue(s, s.contains("车辆编号：E002") && s.contains("报废|") && s.contains("下架"));
        assertTrue(s, s.contains("车辆编号：E003|设备号：860003") && s.contains("在线") && s.contains("保障中"));
        click(page(m).findViewById(R.id.screen_iv));
        Dialog d = ShadowDialog.getLatestDialog();
        // The not-rented choice drops E001 and leaves E002 and E003, hence 全部(2).
        filter(m, d, R.id.not_rent_rb, "全部(2)");
        assertFalse(screen(page(m)).contains("E001"));
        // The filters combine: adding "online" to "not rented" leaves only E003, the one car with
        // a device.
        filter(m, d, R.id.online_rb, "全部(1)");
        assertTrue(screen(page(m)).contains("车辆编号：E003"));
        ((CompoundButton) d.findViewById(R.id.online_all_rb)).setChecked(true);
        // Online is reset to "all" first; otherwise the scrapped choice would be combined with it
        // and E002, which has no device, would not appear.
        filter(m, d, R.id.rb_car_bf, "车辆编号：E002");
        click(((RecyclerView) page(m).findViewById(R.id.info_rv)).findViewHolderForAdapterPosition(0).itemView);
        CarDetailActivity c = forResult(m, CarDetailActivity.class);
        waitFor(() -> text(c, R.id.qr_code_tv).equals("E002"));
        click(c, R.id.title_bar_right_tv);
        assertEquals("确认删除该车辆么？", text(ShadowDialog.getLatestDialog(), R.id.message));
        sure();
        waitForToast("删除成功");
        back(m, c);
        // The dialog's choices still apply after returning, and the only scrapped car was just
        // deleted, so the count falls to 0.
        waitFor(() -> screen(page(m)).contains("全部(0)"));
        click(m, R.id.more_type_iv);
        // The type popup's RecyclerView is not part of a laid-out window, so it is measured and
        // laid out by hand before any view holder exists.
        RecyclerView types = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        types.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 720, types.getMeasuredHeight());
        // Position 2 is 大龟, after 全部 and 小龟 in the tab order asserted above.
        click(types.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.screen_name_tv));
        waitFor(() -> screen(page(m)).contains("车辆编号：E003"));
        click(((ViewGroup) ((ViewGroup) page(m).findViewById(R.id.banner)).getChildAt(0)).getChildAt(0));
        // big has a single cover, so the image viewer opens at 1/1.
        assertEquals("1/1", text(next(m, ShowImageActivity.class), R.id.index_tv));
    }

    @Test
    public void carListsOutliveTheCarTypesReloading() {
        MainActivity m = start(MainActivity.class);
        click(m, R.id.product_ll);
        // Waits for the shop name held in BaseActivity's static field as well as the empty list,
        // so the tap that follows acts on a fully loaded screen.
        waitFor(() -> "车队店".equals(BaseActivity.name) && screen(page(m)).contains("全部(0)"));
        click(m.findViewById(R.id.llHome));
        ((ListView) shadowOf(m.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        idle();
        for (String er : new String[]{"E201", "E202"}) {
            // AddCarActivity is started directly with the type id, skipping the type chooser; each
            // pass adds a car with VIN "V" plus its code, e.g. VE201.
            AddCarActivity a = start(AddCarActivity.class, new Intent().putExtra("car_type_id", (int) small.get("id")));
            type(a, R.id.vin_et, "V" + er);
            type(a, R.id.color_et, "红");
            click(a, R.id.er_qr_iv);
            scan(a, er);
            click(a, R.id.commit_tv);
            waitForToast("添加车辆成功");
        }
        // The list of the still-running MainActivity must show both new cars without being
        // reopened.
        waitFor(() -> screen(page(m)).contains("全部(2)"));
        assertTrue(screen(page(m)).contains("车辆编号：E201") && screen(page(m)).contains("车辆编号：E202"));
    }

    @Test
    public void searchByVinNumberPresetOrScan() {
        car(small, "E001", "VIN001");
        car(big, "E002", "VIN002", "hardware_id", device("860002").get("id"));
        CarManagerSearchAcitivty a = start(CarManagerSearchAcitivty.class);
        click(a, R.id.sbh_ll);
        // Switches the search field to VIN in the popup; the label at sbh_tv confirms the choice.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cjh_tv));
        assertEquals("车架号", text(a, R.id.sbh_tv));
        type(a, R.id.edSearch, "VIN002");
        click(a, R.id.imSearch);
        waitFor(() -> list(a, R.id.search_rv).contains("车辆编号：E002") && !list(a, R.id.search_rv).contains("E001"));
        type(a, R.id.edSearch, "VIN9");
        ((TextView) a.findViewById(R.id.edSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> a.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        type(a, R.id.edSearch, "");
        // Emptying the field shows the history list, which now holds the unmatched query.
        assertTrue(list(a, R.id.recyclerHistory).contains("VIN9|"));
        click(a, R.id.tvCarCleaner);
        assertEquals("", list(a, R.id.recyclerHistory));
        // With "open" set, the scanner result is handed straight to this screen; a scanned URL is
        // cut to its last path segment, so E001 fills the field.
        CarManagerSearchAcitivty b = start(CarManagerSearchAcitivty.class, new Intent().putExtra("open", true));
        scan(b, "https://www.qrhost.example/qrcode/E001");
        assertEquals("E001", text(b, R.id.edSearch));
        waitFor(() -> list(b, R.id.search_rv).contains("车辆编号：E001"));
        CarManagerSearchAcitivty off = start(CarManagerSearchAcitivty.class, new Intent().putExtra("car_status", "2"));
        // With car_status "2" the list includes E001, which has no device, and leaves out E002,
        // which is bound to 860002.
        waitFor(() -> list(off, R.id.search_rv).contains("车辆编号：E001") && !list(off, R.id.search_rv).contains("E002"));
        click(off, R.id.tvDistribution);
        assertEquals(2, next(off, CarLocationActivity.class).getIntent().getIntExtra("type", 0));
    }

    @Test
    public void addCarAfterChoosingTypeAndForcingTheDevice() {
        // The existing car holds device 860001, which the new car will take over.
        Map<String, Object> old = car(small, "E001", "VIN001", "hardware_id", device("860001").get("id"));
        ChooseAddCarOrBatteryActivity c = start(ChooseAddCarOrBatteryActivity.class);
        click(c, R.id.commit_tv);
        ChooseCarTypeActivity t = next(c, ChooseCarTypeActivity.class);
        waitFor(() -> list(t, R.id.car_type_rv).contains("大龟"));
        click(t, R.id.next_tv);
        waitForToast("请选择车型");
        // Row 1 is 大龟; the assertion on car_type_id below confirms the chosen type reached the
        // saved car.
        clickRow(t, R.id.car_type_rv, 1);
        click(t, R.id.next_tv);
        AddCarActivity a = next(t, AddCarActivity.class);
        click(a, R.id.commit_tv);
        waitForToast("请输入车架号");
        type(a, R.id.vin_et, "VIN777");
        type(a, R.id.color_et, "红");
        click(a, R.id.er_qr_iv);
        scan(a, "E777");
        click(a, R.id.gps_qr_iv);
        scan(a, "860001");
        // The scanned code fills the code field, which commit then sends.
        assertEquals("E777", text(a, R.id.ercode_et));
        click(a, R.id.commit_tv);
        confirm("该设备已绑定过其他车辆，是否强制更换？");
        waitForToast("添加车辆成功");
        assertEquals(big.get("id"), server.store.first("car", x -> "VIN777".equals(x.get("vin"))).get("car_type_id"));
        // The stored row map is the one the test holds, so the forced rebinding shows up here as
        // hardware_id reset to 0.
        assertEquals(0, old.get("hardware_id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void deviceApplyFromTheAddCarLink() {
        // The page row with alias hardware_apply supplies the text this flow shows.
        server.store.insert("page", Store.row("alias", "hardware_apply", "title", "设备申请", "content", "申请后平台客服会联系您"));
        AddCarActivity a = start(AddCarActivity.class, new Intent().putExtra("car_type_id", (int) small.get("id")));
        TextView link = a.findViewById(R.id.device_tv);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        DeviceApplyActivity d = forResult(a, DeviceApplyActivity.class);
        click(d, R.id.commit_tv);
        waitForToast("请输入设备数量");
        type(d, R.id.hardware_et, "2");
        click(d, R.id.commit_tv);
        waitForToast("申请成功");
        back(a, d);
        assertEquals("请等待平台客服与您联系", text(ShadowDialog.getLatestDialog(), R.id.message));
        // String.valueOf makes the check pass whether the count was stored as text or as a number.
        assertEquals("2", String.valueOf(server.store.all("hardware_apply").get(0).get("hardware")));
    }

    @Test
    public void newCarDocumentsUploadThenPay() throws Exception {
        // Sets the image path before any photo row is tapped, so each pick returns that file.
        picker();
        // These extras stand in for what the add-car screen passes on; the hardware id is left
        // blank.
        NewCarInfomationActivity a = start(NewCarInfomationActivity.class, new Intent().putExtra("car_type_id", (int) small.get("id"))
                .putExtra("hardware_id", "").putExtra("ercode", "E100").putExtra("color", "蓝").putExtra("is_used", "")
                .putExtra("vin", "VIN100").putExtra("brand", "雅迪"));
        // Submitting checks documents in order: the certificate first, then the receipt or
        // invoice.
        click(a, R.id.title_bar_right_tv);
        waitForToast("请选择车辆合格证");
        pick(a, R.id.hgz_rv);
        click(a, R.id.title_bar_right_tv);
        waitForToast("请选择收据或发票");
        pick(a, R.id.sj_rv);
        click(a, R.id.title_bar_right_tv);
        waitForToast("添加车辆成功");
        Map<String, Object> c = server.store.first("car", x -> "VIN100".equals(x.get("vin")));
        // Both uploads must land in server.files under the names saved on the new car.
        assertTrue(server.files.containsKey(c.get("car_cert")) && server.files.containsKey(c.get("car_invoice")));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The next screen is payment, started with type 1.
        assertEquals(1, pay.getIntExtra("type", 0));
    }

    @Test
    public void detailShowsTheCarOfThisMerchantOnly() {
        Map<String, Object> c = car(small, "E001", "VIN001", "license_plate", "浙A1", "c_remark", "后视镜坏");
        rent(c, "R1");
        CarDetailActivity d = detail(c);
        // These values come from the helper defaults: color 白, monthly rent 300, daily rent 20 and
        // deposit 500 from the small type.
        assertTrue(screen(d.getWindow().getDecorView()).contains("E001|车架号：VIN001|车辆颜色：白|所属车型：小龟|月租价格：300/月|天租价格：20/天|押金：500元"));
        assertEquals("租赁人：张三", text(d, R.id.tvZUL));
        assertEquals("车牌号：浙A1", text(d, R.id.tvLicensePlate));
        assertEquals("车辆备注：后视镜坏", text(d, R.id.tvRemarks));
        assertEquals("未绑定GPS设备", text(d, R.id.bd_type_tv));
        click(d, R.id.title_bar_right_tv);
        sure();
        // The delete is refused because the car has an active order.
        waitForToast("车辆出租中，无法删除");
        Object other = server.store.insert("shop", Store.row("owner_id", 999, "shop_name", "别家")).get("id");
        // A car in another owner's shop; the detail screen must refuse it even with a valid id.
        Object x = server.store.insert("car", Store.row("shop_id", other, "car_type_id", 0, "ercode", "X1", "vin", "V")).get("id");
        start(CarDetailActivity.class, new Intent().putExtra("id", String.valueOf(x)).putExtra("order_id", "0"));
        waitForToast("车辆不存在");
    }

    @Test
    public void rejectedDocumentsAreCorrected() throws Exception {
        // Policy status 8 with a remark makes the detail line read the remark followed by a
        // request to upload again.
        Map<String, Object> c = car(small, "E001", "VIN001", "policy_status", 8, "remark", "发票不清晰，");
        CarDetailActivity d = detail(c);
        assertEquals("发票不清晰，请重新上传", text(d, R.id.bd_type_tv));
        click(d, R.id.bd_type_tv);
        EditCarInfomationActivity e = next(d, EditCarInfomationActivity.class);
        click(e, R.id.commit_tv);
        waitForToast("请输入车架号");
        type(e, R.id.vin_et, "VIN009");
        type(e, R.id.color_et, "黑");
        type(e, R.id.brand_et, "爱玛");
        click(e, R.id.commit_tv);
        waitForToast("请选择车辆合格证");
        // The picker image is set only now, after the missing-certificate toast has been checked.
        picker();
        click(e, R.id.hgz_iv);
        deliver(e, PictureSelectorActivity.class);
        click(e, R.id.fp_iv);
        deliver(e, PictureSelectorActivity.class);
        type(e, R.id.ed_licensePlateNumber, "浙B2");
        click(e, R.id.commit_tv);
        waitForToast("编辑成功");
        assertEquals("VIN009", c.get("vin"));
        // A successful edit resets policy_status to 0 and saves the new VIN on the stored row.
        assertEquals(0, c.get("policy_status"));
        assertTrue(server.files.containsKey(c.get("car_cert")) && server.files.containsKey(c.get("car_invoice")));
    }

    @Test
    public void updateCarNeedsATypeThenSaves() {
        CarDetailActivity d = detail(car(small, "E001", "VIN001"));
        click(d, R.id.update_car_tv);
        UpdateCarActivity u = forResult(d, UpdateCarActivity.class);
        assertEquals("VIN001", text(u, R.id.car_num_et));
        click(u, R.id.commit_tv);
        // A type must be chosen on this screen even though the car already has one.
        waitForToast("请选择车辆类型");
        click(u, R.id.car_type_tv);
        ChooseCarTypeActivity t = forResult(u, ChooseCarTypeActivity.class);
        waitFor(() -> list(t, R.id.car_type_rv).contains("大龟"));
        // Row 1 is 大龟; the chooser runs for a result and back hands it to the update screen.
        clickRow(t, R.id.car_type_rv, 1);
        click(t, R.id.next_tv);
        back(u, t);
        assertEquals("大龟", text(u, R.id.car_type_tv));
        type(u, R.id.car_num_et, "VIN008");
        click(u, R.id.commit_tv);
        waitFor(u::isFinishing);
        back(d, u);
        waitFor(() -> text(d, R.id.type_name_tv).equals("所属车型：大龟"));
        assertEquals("车架号：VIN008", text(d, R.id.vin_tv));
    }

    @Test
    public void changePriceChecksAndSaves() {
        CarDetailActivity d = detail(car(small, "E001", "VIN001"));
        click(d, R.id.change_price_tv);
        ChangeCarPriceActivity p = forResult(d, ChangeCarPriceActivity.class);
        assertEquals("300", text(p, R.id.money_month_et));
        // 260 is the second value of the type's month_discounts_rule "270,260,250,240,230".
        assertEquals("260", text(p, R.id.money_month_et3));
        type(p, R.id.money_month_et, "");
        click(p, R.id.commit_tv);
        waitForToast("请输入每月租金");
        type(p, R.id.money_month_et, "350");
        // Picks the option that the detail screen then shows as a deposit of 0元.
        click(p, R.id.has_money_1_tv);
        click(p, R.id.commit_tv);
        waitForToast("修改成功");
        back(d, p);
        waitFor(() -> text(d, R.id.money_month_tv).equals("月租价格：350/月"));
        assertEquals("押金：0元", text(d, R.id.money_tv));
        // The price change is stored per car, so the type row keeps its monthly rent of 300.
        assertEquals("300", server.store.get("car_type", small.get("id"), "").get("money_month"));
    }

    @Test
    public void shelfDisposalAndConditionDialogs() {
        Map<String, Object> r = car(small, "E002", "VIN002");
        rent(r, "R1");
        click(detail(r), R.id.tvEdShelves);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llSure));
        // A rented car cannot be taken off the shelf.
        waitForToast("车辆出租中，无法下架");
        Map<String, Object> c = car(small, "E001", "VIN001");
        CarDetailActivity e = detail(c);
        // The disposal edit is hidden while the car is on the shelf and becomes usable once it is
        // taken off.
        assertEquals(View.GONE, e.findViewById(R.id.tvEdOperationStatus).getVisibility());
        click(e, R.id.tvEdShelves);
        assertEquals("确定需要下架车辆吗？", text(ShadowDialog.getLatestDialog(), R.id.tvContent));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llSure));
        waitFor(() -> text(e, R.id.tvShelves).equals("运营状态：下架"));
        click(e, R.id.tvEdOperationStatus);
        Dialog dd = ShadowDialog.getLatestDialog();
        click(dd.findViewById(R.id.stv_cz));
        ((TextView) dd.findViewById(R.id.ed_cz)).setText("1200");
        click(dd.findViewById(R.id.commit_tv));
        waitFor(() -> text(e, R.id.tvOperationStatus).equals("处置状态：处置"));
        assertEquals("1200", c.get("disposal_price"));
        click(e, R.id.tvReporting);
        Dialog vd = ShadowDialog.getLatestDialog();
        // Reports the car as lost with a remark; the remark replaces the car's remark line.
        click(vd.findViewById(R.id.stv_bf));
        ((TextView) vd.findViewById(R.id.edAbnormal)).setText("找不到了");
        click(vd.findViewById(R.id.commit_tv));
        waitFor(() -> text(e, R.id.tvC_status).equals("车辆状态：丢失"));
        assertEquals("车辆备注：找不到了", text(e, R.id.tvRemarks));
        click(e, R.id.tvEdShelves);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llSure));
        waitFor(() -> text(e, R.id.tvShelves).equals("运营状态：上架"));
    }

    @Test
    public void qrCodeChangedByTypingOrScanning() {
        // E009 already belongs to another car, so switching to that code must be refused.
        car(small, "E009", "VIN009");
        CarDetailActivity d = detail(car(small, "E001", "VIN001"));
        click(d, R.id.update_qr_tv);
        UpdateQrCodeActivity u = forResult(d, UpdateQrCodeActivity.class);
        assertEquals("E001", text(u, R.id.qr_et));
        // The QR image URL loads in the background; the private field urlData is read by
        // reflection until it is set.
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(u, "urlData") != null);
        click(u, R.id.image_eq);
        ShowImageEQActivity img = next(u, ShowImageEQActivity.class);
        assertTrue(img.getIntent().getStringArrayListExtra("images").get(0).endsWith("/files/qr_E001.png"));
        type(u, R.id.qr_et, "");
        click(u, R.id.commit_tv);
        waitForToast("请输入二维码编号");
        type(u, R.id.qr_et, "E009");
        click(u, R.id.commit_tv);
        waitForToast("该二维码已绑定其他车辆");
        click(u, R.id.title_bar_right_iv);
        // Scanning a URL keeps only its last segment, E010, which is free and is saved.
        scan(u, "https://www.qrhost.example/qrcode/E010");
        assertEquals("E010", text(u, R.id.qr_et));
        click(u, R.id.commit_tv);
        waitForToast("操作成功");
        back(d, u);
        waitFor(() -> text(d, R.id.qr_code_tv).equals("E010"));
    }

    @Test
    public void orderCarPickerListsIdleCarsOfTheType() {
        // Every car gets a far-off policy end; E001 is excluded only because it is rented, and
        // E003 only because it is of the other type.
        rent(car(small, "E001", "VIN001", "policy_end_time", "2099-01-01"), "R1");
        car(small, "E002", "VIN002", "policy_end_time", "2099-01-01");
        car(big, "E003", "VIN003", "policy_end_time", "2099-01-01");
        // With type 2 this screen works as a car picker for the type in type_car.
        UpdateQrCodeActivity u = start(UpdateQrCodeActivity.class, new Intent().putExtra("type", 2)
                .putExtra("type_car", String.valueOf(small.get("id"))).putExtra("code", ""));
        waitFor(() -> list(u, R.id.info_rv).contains("车辆编号：E002"));
        String s = list(u, R.id.info_rv);
        assertFalse(s, s.contains("E001") || s.contains("E003"));
        clickRow(u, R.id.info_rv, 0);
        sure();
        // Confirming returns result code 6 with the chosen car's code.
        assertEquals(6, shadowOf(u).getResultCode());
        assertEquals("E002", shadowOf(u).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void bindDeviceAsksBeforeTakingItFromAnotherCar() {
        // E009 owns device 860009, which the scan below tries to bind to E001.
        Map<String, Object> other = car(small, "E009", "VIN009", "hardware_id", device("860009").get("id"));
        CarDetailActivity d = detail(car(small, "E001", "VIN001"));
        click(d, R.id.bind_device_tv);
        AddDeviceActivity a = forResult(d, AddDeviceActivity.class);
        assertEquals("绑定设备", text(a, R.id.title_bar_title_tv));
        click(a, R.id.commit_tv);
        waitForToast("请输入设备号");
        click(a, R.id.title_bar_right_iv);
        scan(a, "860009");
        click(a, R.id.commit_tv);
        confirm("该设备已绑定过其他车辆，是否强制更换？");
        waitForToast("绑定成功");
        back(d, a);
        waitFor(() -> text(d, R.id.tvDCarStatus).equals("设备状态：在线"));
        // Forcing the bind clears the device from the other car.
        assertEquals(0, other.get("hardware_id"));
    }

    @Test
    public void warningRemarkOnARentedCar() {
        Map<String, Object> c = car(small, "E001", "VIN001"), o = rent(c, "R1");
        CarDetailActivity d = detail(c);
        click(d, R.id.car_warning_tv);
        EditWarningActivity w = forResult(d, EditWarningActivity.class);
        // The detail screen passes the active order's id, which this screen needs to save the
        // remark.
        assertEquals(String.valueOf(o.get("id")), w.getIntent().getStringExtra("order_id"));
        click(w, R.id.commit_tv);
        waitForToast("请输入预警备注");
        type(w, R.id.content_et, "已逾期三天");
        click(w, R.id.commit_tv);
        waitForToast("保存成功");
        back(d, w);
        waitFor(() -> text(d, R.id.car_warning_tv).equals("已逾期三天"));
    }

    @Test
    public void rentInfoAndRentalRecords() {
        Map<String, Object> c = car(small, "E001", "VIN001");
        // A finished order (status 2) that appears only in the car's order history, not as its
        // current rental.
        server.store.insert("order", Store.row("shop_id", shop, "car_id", c.get("id"), "status", 2, "order_no", "R0",
                "nickname", "李四", "mobile", "13900000002", "order_time", "2024-01-01 10:00:00", "total_price", "900"));
        rent(c, "R1");
        CarDetailActivity d = detail(c);
        click(d, R.id.car_renting_info_ll);
        CarRentInfoActivity r = next(d, CarRentInfoActivity.class);
        waitFor(() -> text(r, R.id.order_num_tv).equals("订单号：R1"));
        assertEquals("用户电话：13900000001", text(r, R.id.phone_tv));
        click(r, R.id.phone_tv);
        confirm("是否拨打电话：13900000001");
        assertEquals("tel:13900000001", shadowOf(r).getNextStartedActivity().getDataString());
        // The active order rents by month with num 2, shown as 2个月.
        assertEquals("2个月", text(r, R.id.rent_time_tv));
        // A car with no active order shows a toast and the empty panel.
        CarRentInfoActivity none = start(CarRentInfoActivity.class, new Intent().putExtra("car_id",
                String.valueOf(car(small, "E002", "VIN002").get("id"))));
        waitForToast("该车辆暂未出租");
        assertEquals(View.VISIBLE, none.findViewById(R.id.none_rel).getVisibility());
        click(d, R.id.car_order_ll);
        CarOrderActivity o = next(d, CarOrderActivity.class);
        waitFor(() -> list(o, R.id.car_order_rv).contains("R0"));
        assertTrue(list(o, R.id.car_order_rv).contains("R1|联系方式：13900000001"));
        // Opens the order detail in mode 1 from the second history row.
        clickRow(o, R.id.car_order_rv, 1);
        assertEquals(1, next(o, OrderDetailActivity.class).getIntent().getIntExtra("type", 0));
    }

    @Test
    public void carInfoChangesTheOrdersCarByCode() {
        Map<String, Object> o = rent(car(small, "E001", "VIN001"), "R1");
        rent(car(small, "E003", "VIN003"), "R2");
        car(big, "E002", "VIN002", "hardware_id", device("860002").get("id"));
        // Base extras shared by both launches; new Intent(in) copies them so each launch adds its
        // own er_code.
        Intent in = new Intent().putExtra("order_id", String.valueOf(o.get("id"))).putExtra("type_id", "小龟");
        CarInfoActivity x = start(CarInfoActivity.class, new Intent(in).putExtra("er_code", "E003"));
        waitFor(() -> text(x, R.id.car_num_tv).equals("二维码：E003"));
        click(x, R.id.commit_tv);
        // E003 is rented under R2, so the order cannot move to it.
        waitForToast("该车辆已出租");
        CarInfoActivity a = start(CarInfoActivity.class, new Intent(in).putExtra("er_code", "E002"));
        waitFor(() -> text(a, R.id.device_num_tv).equals("设备号：860002"));
        assertEquals("每月/元：300元", text(a, R.id.money_month_tv));
        ViewGroup banner = a.findViewById(R.id.banner);
        // The banner is laid out by hand so its first page exists to be tapped.
        banner.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 720, 400);
        click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        assertEquals(1, ((List<?>) next(a, ShowImageActivity.class).getIntent().getSerializableExtra("images")).size());
        click(a, R.id.commit_tv);
        // E002 is of type 大龟 while the order was for 小龟, so a warning must be confirmed first.
        confirm("确认更换车辆类型跟当前车辆类型不一致，更换之后押金和租金不可修改！是否继续当前操作？");
        waitForToast("更换成功");
        // The order's car_id now points at E002's row.
        assertEquals(server.store.first("car", c -> "E002".equals(c.get("ercode"))).get("id"), o.get("car_id"));
    }

    private Map<String, Object> type(String name, String cover) {
        // Fixed prices used by the detail and price assertions: deposit 500, monthly 300, daily
        // 20, discounted monthly 280 and a five-step monthly rule.
        return server.store.insert("car_type", Store.row("shop_id", shop, "type_name", name, "cover", cover, "money", "500",
                "money_month", "300", "money_day", "20", "max_month", "12", "max_day", "30", "month_discounts_price", "280",
                "month_discounts_rule", "270,260,250,240,230"));
    }

    private Map<String, Object> car(Map<String, Object> t, String er, String vin, Object... more) {
        // Defaults give an unbound, white car that is on the shelf with disposal and car status 1.
        Map<String, Object> c = Store.row("shop_id", shop, "business_id", acc.get("id"), "car_type_id", t.get("id"), "ercode", er,
                "hardware_id", 0, "vin", vin, "color", "白", "operating_status", 1, "disposal_status", 1, "c_status", 1);
        // Extra pairs are merged after the defaults, so a pair such as "operating_status", 2
        // overrides the default.
        c.putAll(Store.row(more));
        return server.store.insert("car", c);
    }

    private Map<String, Object> device(String code) {
        // is_online 1 is what makes cars bound to this device show as online.
        return server.store.insert("hardware", Store.row("business_id", acc.get("id"), "code", code, "type_name", "AT-MX5D", "is_online", 1));
    }

    private Map<String, Object> rent(Map<String, Object> c, String no) {
        // An active order (status 1) for two months by renter 张三; the detail helper finds it by
        // this status.
        return server.store.insert("order", Store.row("shop_id", shop, "car_id", c.get("id"), "status", 1, "order_no", no,
                "nickname", "张三", "mobile", "13900000001", "order_time", Store.now(), "rent_type", "month", "num", 2,
                "rent_money", "600", "money", "500", "total_price", "1100"));
    }

    /** The car's detail, launched with the extras its list row passes. */
    private CarDetailActivity detail(Map<String, Object> c) {
        // Passes order id "0" when the car has no active order, as for an idle car.
        Map<String, Object> o = server.store.first("order", x -> x.get("car_id").equals(c.get("id")) && x.get("status").equals(1));
        CarDetailActivity d = start(CarDetailActivity.class, new Intent().putExtra("id", String.valueOf(c.get("id")))
                .putExtra("hardware", "").putExtra("order_id", o == null ? "0" : String.valueOf(o.get("id"))));
        // Waits until the screen shows the car's code, so callers act on loaded data.
        waitFor(() -> text(d, R.id.qr_code_tv).equals(c.get("ercode")));
        return d;
    }

    private void filter(Activity m, Dialog d, int choice, String shows) {
        ((CompoundButton) d.findViewById(choice)).setChecked(true);
        click(d.findViewById(R.id.commit_tv));
        waitFor(() -> screen(page(m)).contains(shows));
    }

    private static void sure() {
        // Confirms the latest dialog with its sure_tv button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
    }

    private static void picker() throws Exception {
        // A three-byte temp file is enough for the upload; its path is what the picker hands back.
        File f = File.createTempFile("car", ".png");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        System.setProperty("rentcar.picker.image", f.getPath());
    }

    /** Taps the add tile of a photo row and hands the picker's choice back. */
    private void pick(Activity a, int rv) {
        // Row 0 is the add tile; its img_iv opens the picker, whose result deliver then returns.
        clickRow(a, rv, 0, R.id.img_iv);
        deliver(a, PictureSelectorActivity.class);
    }

    private void scan(Activity a, String code) {
        // The code must be set before the scanner result is delivered.
        System.setProperty("rentcar.scan.code", code);
        deliver(a, QrScanActivity.class);
    }

    /** The car list of the tab shown. */
    private static View page(Activity m) {
        lay(m);
        // The ViewPager keeps neighbor pages as children, so the shown page is found by position:
        // with item 1 on a 720-wide pager its left edge is 720.
        android.support.v4.view.ViewPager vp = m.findViewById(R.id.car_viewPage);
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (vp.getChildAt(i).getLeft() == vp.getCurrentItem() * vp.getWidth()) {
                return vp.getChildAt(i);
            }
        }
        // Reached when no child sits at the current item's offset.
        throw new AssertionError("no car list shown");
    }

    /** Lays the screen out on a tall window (lists show all rows) and returns its texts. */
    private static String lay(Activity a) {
        View d = a.getWindow().getDecorView();
        // Two passes let views changed by the first layout and idle, such as newly bound rows, be
        // measured again.
        for (int i = 0; i < 2; i++) {
            // An 8000-pixel tall window lets each RecyclerView bind all of its rows instead of
            // only the visible ones.
            d.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 720, 8000);
            idle();
        }
        return screen(d);
    }

    private static String list(Activity a, int rv) {
        lay(a);
        return screen(a.findViewById(rv));
    }

    private static void clickRow(Activity a, int rv, int i, int... child) {
        lay(a);
        // Layout first so the view holder at position i exists; an optional child id taps a view
        // inside the row instead of the row itself.
        View row = ((RecyclerView) a.findViewById(rv)).findViewHolderForAdapterPosition(i).itemView;
        click(child.length == 0 ? row : row.findViewById(child[0]));
    }
}

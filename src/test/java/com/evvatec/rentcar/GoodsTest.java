/*
 * Drives the merchant's goods screens: the goods list and its search, adding and editing goods,
 * cars attached to smart goods, and goods orders from the list and the detail screen. Each test
 * seeds goods, orders, users and cars straight into server.store, then checks what the screens
 * show and the stored rows they change. goodsTab starts MainActivity once per test and opens the
 * goods tab, and goodsTab(page) and tab(i) reach the lists inside it. main is shared by those
 * helpers within a test, so every page belongs to one activity.
 */
package com.evvatec.rentcar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.ui.activity.AddCarActivity;
import com.evvatec.rentcar.mvp.ui.activity.AddItemActivity;
import com.evvatec.rentcar.mvp.ui.activity.MainActivity;
import com.evvatec.rentcar.mvp.ui.activity.OrderRenewActivity;
import com.evvatec.rentcar.mvp.ui.activity.OrderUserInfoActivity;
import com.evvatec.rentcar.mvp.ui.activity.ReplaceShopBannerActivity;
import com.evvatec.rentcar.mvp.ui.activity.SearchShopActivity;
import com.evvatec.rentcar.mvp.ui.activity.SearchShopManagerActivity;
import com.evvatec.rentcar.mvp.ui.activity.SearchShopOderActivity;
import com.evvatec.rentcar.mvp.ui.activity.ShopDataDetailsActivity;
import com.evvatec.rentcar.mvp.ui.activity.ShopOderDetailsActivity;
import com.evvatec.rentcar.mvp.ui.activity.UpdateQrCodeActivity;
import com.evvatec.rentcar.mvp.ui.fragment.shop.ShopChildFragment;
import com.evvatec.rentcar.mvp.ui.fragment.shop.ShopFragment;
import com.evvatec.rentcar.mvp.ui.fragment.shop.ShopManagerFragment;
import com.evvatec.rentcar.mvp.ui.fragment.shop.ShopOderFragment;
import com.evvatec.rentcar.server.Store;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M-GOODS-*, M-SORD-*: goods, the cars attached to smart goods, and goods orders (made by customers, put into the store). */
public class GoodsTest extends AppTest {
    /**
     * Id of the merchant's shop, put into every goods and order row.
     */
    private Object shop;
    /**
     * Null until goodsTab first starts the home activity. A new instance is created for each test,
     * so each test gets its own activity.
     */
    private MainActivity main;

    @Before
    public void merchantWithShop() {
        merchant("13800000011", "一号店");
        // Takes the first shop row, which is the merchant's because no other shop exists yet at
        // this point.
        shop = server.store.first("shop", x -> true).get("id");
    }

    @Test
    public void goodsAreListedSearchedShownAndTakenOffSale() {
        Map<String, Object> a = goods("电动车A", 1), b = goods("智能车B", 2);
        // One sold order on smart goods b gives b a sales count of 1, while a stays at 0.
        order("S1", b, 1, 2);
        Map<String, Object> other = merchantShop();
        // Goods of another merchant's shop must never appear in this shop's list.
        server.store.insert("goods", Store.row("shop_id", other.get("id"), "title", "别家车", "type", 1, "status", 1));
        RecyclerView rv = goodsTab(1).getView().findViewById(R.id.recyclerShop);
        waitFor(() -> screen(laid(rv)).contains("智能车B"));
        String s = screen(rv);
        assertTrue(s, s.contains("价格：￥3000|划线价格：￥3500|库存：5|销量：0|商品类型：普通车|商品状态：上架中")
                && s.contains("销量：1|商品类型：智能车") && !s.contains("别家车"));
        // The add-car and manage buttons appear only on smart goods (type 2).
        assertEquals(View.GONE, row(rv, "电动车A").findViewById(R.id.llAddAndManager).getVisibility());
        assertEquals(View.VISIBLE, row(rv, "智能车B").findViewById(R.id.llAddAndManager).getVisibility());
        click(row(rv, "电动车A").findViewById(R.id.tvShopChange));
        waitFor(() -> screen(row(rv, "电动车A")).contains("商品状态：已下架"));
        // Taking goods off sale sets the stored status from 1 to 0.
        assertEquals(0, a.get("status"));
        click(row(rv, "电动车A"));
        ShopDataDetailsActivity d = next(main, ShopDataDetailsActivity.class);
        waitFor(() -> "商品名称：电动车A".equals(text(d, R.id.tvShopName)));
        assertTrue(screen(d.getWindow().getDecorView()).contains("电池类型：充电|商品类型：普通车|商品状态：已下架"));
        click(d, R.id.title_bar_right_tv);
        assertEquals(a.get("id"), next(d, AddItemActivity.class).getIntent().getIntExtra("id", 0));

        SearchShopActivity sa = start(SearchShopActivity.class);
        RecyclerView sr = sa.findViewById(R.id.recyclerShop);
        waitFor(() -> screen(laid(sr)).contains("电动车A"));
        // The keyword matches only the smart goods, so the plain goods drop out of the results.
        search(sa, "智能");
        waitFor(() -> !screen(laid(sr)).contains("电动车A"));
        assertTrue(screen(sr).contains("智能车B"));
        click(row(sr, "智能车B").findViewById(R.id.tvShopChange));
        waitFor(() -> screen(laid(sr)).contains("已下架"));
        assertEquals(0, b.get("status"));
    }

    @Test
    public void goodsAreAddedWithACoverThenEdited() throws Exception {
        File img = File.createTempFile("goods", ".jpg");
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        // Read when the picker result is delivered, so it must be set before the cover tap. The
        // finally block clears it even if an assertion fails.
        System.setProperty("rentcar.picker.image", img.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        try {
            click(goodsTab().getView().findViewById(R.id.llAdd));
            AddItemActivity a = next(main, AddItemActivity.class);
            click(a, R.id.title_bar_right_tv);
            waitForToast("请输入商品标题");
            type(a, R.id.ercode_et, "智能车C");
            type(a, R.id.edCarPrice, "4000");
            type(a, R.id.ed_h_price, "4500");
            type(a, R.id.edStock, "3");
            // The power and smart-vehicle choices become battery_type 2 and type 2. The switch
            // turns on rent-to-sale, which adds checks for its fields.
            click(a, R.id.tvChangePower);
            click(a, R.id.tvIntelligentVhicle);
            click(a, R.id.tvOpenSwitch);
            click(a, R.id.title_bar_right_tv);
            waitForToast("请输入以租待售总价");
            // Three instalments over 3 months that sum to the total: 2000 + 1400 + 1400 = 4800.
            type(a, R.id.ed_all_ds_price, "4800");
            type(a, R.id.ed_ds_time, "3");
            type(a, R.id.ed_ds_time_1, "2000");
            type(a, R.id.ed_ds_time_2, "1400");
            type(a, R.id.ed_ds_time_3, "1400");
            click(a, R.id.title_bar_right_tv);
            // The cover is checked last, after the price and rent-to-sale fields.
            waitForToast("请添加商品封面");
            click(row(a.findViewById(R.id.car_type_img_rv), 0));
            deliver(a, PictureSelectorActivity.class);
            click(a, R.id.title_bar_right_tv);
            waitForToast("操作成功");
            assertTrue(a.isFinishing());
        } finally {
            System.clearProperty("rentcar.picker.image");
        }
        Map<String, Object> c = server.store.first("goods", x -> "智能车C".equals(x.get("title")));
        assertEquals(shop, c.get("shop_id"));
        assertEquals(2, c.get("type"));
        assertEquals(2, c.get("battery_type"));
        assertEquals("2000,1400,1400", c.get("rent_sale_rule"));
        assertTrue(server.files.containsKey(c.get("img")));

        // The goods list is refreshed so it reloads the goods created above.
        RecyclerView rv = pull(goodsTab(1).getView().findViewById(R.id.recyclerShop));
        waitFor(() -> screen(laid(rv)).contains("智能车C"));
        click(row(rv, "智能车C").findViewById(R.id.tvShopEdit));
        AddItemActivity e = next(main, AddItemActivity.class);
        waitFor(() -> "智能车C".equals(text(e, R.id.ercode_et)));
        // The editor reloads the saved instalments, so the third one reads back 1400.
        assertEquals("1400", text(e, R.id.ed_ds_time_3));
        type(e, R.id.edCarPrice, "3900");
        click(e, R.id.title_bar_right_tv);
        waitFor(e::isFinishing);
        assertEquals("3900", c.get("price"));
        assertEquals("2000,1400,1400", c.get("rent_sale_rule"));
        // Still one goods row, so saving the editor updated c instead of adding a copy.
        assertEquals(1, server.store.all("goods").size());
    }

    @Test
    public void carsAreAddedToSmartGoodsListedAndMovedToOtherGoods() {
        Map<String, Object> b = goods("智能车B", 2), c = goods("智能车C", 2);
        goods("电动车A", 1);
        RecyclerView rv = goodsTab(1).getView().findViewById(R.id.recyclerShop);
        waitFor(() -> screen(laid(rv)).contains("智能车B"));
        // Adds two cars to smart goods B. Both use device H1, so the second add asks before
        // forcing the device over.
        for (String n : new String[]{"1", "2"}) {
            click(row(rv, "智能车B").findViewById(R.id.tvShopAddCrd));
            AddCarActivity a = next(main, AddCarActivity.class);
            // When adding a car to goods, the colour row is hidden.
            assertEquals(View.GONE, a.findViewById(R.id.llColoer).getVisibility());
            click(a, R.id.commit_tv);
            waitForToast("请输入车架号");
            type(a, R.id.vin_et, "V" + n);
            type(a, R.id.ercode_et, "Q" + n);
            type(a, R.id.hardware_id_et, "H1");
            click(a, R.id.commit_tv);
            if (n.equals("2")) {
                confirm("该设备已绑定过其他车辆，是否强制更换？");
            }
            waitForToast("添加车辆成功");
            assertTrue(a.isFinishing());
        }
        Map<String, Object> q1 = car("Q1"), q2 = car("Q2");
        assertEquals(b.get("id"), q1.get("good_id"));
        // The forced change took H1 from Q1, so only Q2 keeps the device.
        assertEquals(0, q1.get("hardware_id"));
        assertEquals(server.store.first("hardware", x -> "H1".equals(x.get("code"))).get("id"), q2.get("hardware_id"));

        RecyclerView mr = pull(goodsTab(2).getView().findViewById(R.id.recyclerShopManager));
        waitFor(() -> screen(laid(mr)).contains("Q1"));
        // A car row shows its goods, code, device and VIN, with Q2 marked idle.
        assertTrue(screen(row(mr, "Q2")).contains("所属商品：智能车B|车辆编号：Q2|设备号：H1|车架号：V2|空闲"));
        SearchShopManagerActivity sm = start(SearchShopManagerActivity.class);
        RecyclerView sr = sm.findViewById(R.id.recyclerShopManager);
        waitFor(() -> screen(laid(sr)).contains("Q1"));
        search(sm, "H1");
        waitFor(() -> !screen(laid(sr)).contains("Q1"));
        assertTrue(screen(sr), screen(sr).contains("车辆编号：Q2|设备号：H1"));

        // Q1's replace button lists other smart goods: C is offered and plain goods A is not.
        click(row(mr, "Q1").findViewById(R.id.tv_replace));
        ReplaceShopBannerActivity r = next(main, ReplaceShopBannerActivity.class);
        RecyclerView gl = r.findViewById(R.id.recyclerShopReplace);
        waitFor(() -> screen(laid(gl)).contains("智能车C"));
        assertFalse(screen(gl).contains("电动车A"));
        click(row(gl, "智能车C").findViewById(R.id.tvShopAddCrd));
        confirm("确认将商品归属变更为:  智能车C?");
        waitForToast("修改成功");
        assertEquals(c.get("id"), q1.get("good_id"));
        // After the move, the refreshed car list shows Q1 under C.
        waitFor(() -> screen(laid(pull(mr))).contains("所属商品：智能车C"));
    }

    @Test
    public void orderTabsAndSearchListByStatus() {
        Map<String, Object> b = goods("智能车B", 2), a = goods("电动车A", 1);
        order("S1", a, 1, 0);
        order("S2", b, 1, 1);
        // The rent end is set one day from the current time, so S3 also shows in the "about to
        // overdue" tab.
        order("S3", b, 2, 5, "rent_end_time", LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        order("S4", b, 2, 7);
        order("S5", a, 1, 3);
        order("S6", a, 1, 2, "complete_time", "2026-07-03 10:00:00");
        goodsTab(0);
        RecyclerView all = tab(0);
        waitFor(() -> screen(laid(all)).contains("S1"));
        String s = screen(all);
        for (int i = 1; i <= 6; i++) {
            assertTrue(s, s.contains("订单号：S" + i));
        }
        // The mobile is a fixed prefix followed by the digits after the order number's leading
        // letter.
        assertTrue(s, s.contains("商品名称：电动车A|下单时间：2026-07-01 10:00:00|租车用户：客户S1|联系电话：13900000001|订单号：S1"));
        assertTrue(s, s.contains("完成时间：2026-07-03 10:00:00"));
        // Each pair is {tab index, order number}, and each such tab holds just that order. {5, 6}
        // means tab 5 lists only S6, the status-2 order; tabs 3 and 9 both list S3.
        int[][] tabs = {{1, 1}, {2, 2}, {3, 3}, {4, 4}, {5, 6}, {6, 5}, {9, 3}};
        for (int[] t : tabs) {
            RecyclerView l = tab(t[0]);
            waitFor(() -> screen(laid(l)).contains("S" + t[1]));
            assertEquals(1, l.getAdapter().getItemCount());
        }
        // The bind button appears on the order that waits for a car.
        assertEquals(View.VISIBLE, row(tab(2), "S2").findViewById(R.id.tvShopDebinding).getVisibility());

        SearchShopOderActivity so = start(SearchShopOderActivity.class, new Intent().putExtra("special_type", "3"));
        RecyclerView sr = so.findViewById(R.id.recyclerShopOderSearch);
        waitFor(() -> screen(laid(sr)).contains("S4"));
        // special_type 3 lists S3 and S4, the only type-2 orders seeded here.
        assertEquals(2, sr.getAdapter().getItemCount());
        search(so, "客户S3");
        waitFor(() -> !screen(laid(sr)).contains("S4"));
        assertTrue(screen(sr).contains("S3"));
        click(row(sr, 0));
        // The detail opens with the order's id, which must be positive.
        assertTrue(next(so, ShopOderDetailsActivity.class).getIntent().getIntExtra("id", 0) > 0);
    }

    @Test
    public void ordersAreCancelledPickedUpReturnedAndEndedFromTheList() {
        Map<String, Object> a = goods("电动车A", 1), b = goods("智能车B", 2);
        Map<String, Object> s1 = order("S1", a, 1, 0), p1 = order("S2", a, 1, 1), p2 = order("S3", a, 2, 1),
                r1 = order("S4", b, 2, 7, "user_over_time", "2026-07-02 10:00:00"), r2 = order("S5", b, 2, 7), f = order("S6", b, 2, 9),
                s7 = order("S7", a, 1, 0);
        goodsTab(0);
        RecyclerView all = tab(0);
        waitFor(() -> screen(laid(all)).contains("S1"));
        // Cancelling the unpaid order S1 sets its status from 0 to 6.
        click(row(all, "S1").findViewById(R.id.tvShopCancel));
        waitFor(() -> screen(laid(all)).contains("已取消"));
        assertEquals(6, s1.get("status"));
        RecyclerView pick = tab(2);
        waitFor(() -> screen(laid(pick)).contains("S3"));
        click(row(pick, "S3").findViewById(R.id.tvShopConfirmPick));
        confirm("是否确认取车？");
        waitFor(() -> !screen(laid(pick)).contains("S3"));
        click(row(pick, "S2").findViewById(R.id.tvShopConfirmPick));
        confirm("是否确认取车？");
        waitFor(() -> !screen(laid(pick)).contains("S2"));
        // Picking up moves S3, a type-2 order, to status 5 and S2, a type-1 order, to status 2.
        assertEquals(5, p2.get("status"));
        assertEquals(2, p1.get("status"));
        RecyclerView back = tab(4);
        waitFor(() -> screen(laid(back)).contains("S5"));
        click(row(back, "S4").findViewById(R.id.tvAgreeReturnCar));
        confirm("是否确认同意还车？");
        waitFor(() -> !screen(laid(back)).contains("S4"));
        click(row(back, "S5").findViewById(R.id.tvRefuseReturnCar));
        confirm("是否确认拒绝还车？");
        waitFor(() -> !screen(laid(back)).contains("S5"));
        // Agreeing to the return sets S4 to status 2, while refusing sends S5 back to status 5.
        assertEquals(2, r1.get("status"));
        assertEquals(5, r2.get("status"));
        RecyclerView late = tab(8);
        waitFor(() -> screen(laid(late)).contains("S6"));
        click(row(late, "S6").findViewById(R.id.tvForcedReturn));
        confirm("是否确认结束订单？");
        // Ending S6 from the overdue tab is checked on the stored row, where status becomes 2 and
        // force_over_time is set.
        waitFor(() -> f.get("status").equals(2));
        assertFalse(((String) f.get("force_over_time")).isEmpty());
        ShopOderDetailsActivity d = start(ShopOderDetailsActivity.class, new Intent().putExtra("id", (int) s7.get("id")));
        waitFor(() -> "待支付".equals(text(d, R.id.tv_car_num)));
        click(d, R.id.tv_shop_cancel);
        waitFor(() -> "已取消".equals(text(d, R.id.tv_car_num)));
        // Cancelling from the detail changes the status text and hides the bottom action bar.
        assertEquals(View.GONE, d.findViewById(R.id.bottom_ll).getVisibility());
    }

    @Test
    public void detailBindsACarCollectsAnInstalmentOfflineAndEndsTheOrder() {
        Map<String, Object> b = goods("智能车B", 2), other = goods("智能车C", 2);
        Map<String, Object> u = server.store.insert("user", Store.row("nickname", "小王", "mobile", "13911112222", "realname", "王五",
                "id_card", "110101199001011234", "is_audit", 2));
        // A rent-to-sale order (type 2) waiting for a car. It is linked to an audited user so the
        // user page has details to load.
        Map<String, Object> o = order("S1", b, 2, 1, "user_id", u.get("id"), "end_contract_time", "2027-07-01 10:00:00");
        for (int i = 1; i <= 3; i++) {
            // Three unpaid instalments of 1600. Their pay dates are built from i, so they sort by
            // period.
            server.store.insert("goods_order_nper", Store.row("order_id", o.get("id"), "number", i, "pay_money", "1600",
                    "pay_date_time", "2099-0" + i + "-01", "status", 0));
        }
        server.store.insert("goods_order_pay", Store.row("order_id", o.get("id"), "order_no", "P1", "total_price", "1600",
                "status_text", "已支付", "order_time", "2026-07-01 10:00:00"));
        // Q9 belongs to other goods and Q1 to b; only Q1 may be bound to this order.
        server.store.insert("car", Store.row("shop_id", shop, "good_id", other.get("id"), "ercode", "Q9", "hardware_id", 0));
        Map<String, Object> q1 = server.store.insert("car", Store.row("shop_id", shop, "good_id", b.get("id"), "ercode", "Q1", "hardware_id", 0));
        goodsTab(0);
        RecyclerView bind = tab(2);
        waitFor(() -> screen(laid(bind)).contains("S1"));
        click(row(bind, "S1"));
        ShopOderDetailsActivity d = next(main, ShopOderDetailsActivity.class);
        waitFor(() -> "订单号：S1".equals(text(d, R.id.tv_order_num)));
        String s = screen(d.getWindow().getDecorView());
        // None of the three instalments is paid yet, so the detail reads 0 of 3.
        assertTrue(s, s.contains("智能车B") && s.contains("以租代售") && s.contains("客户S1") && s.contains("0期/3期") && s.contains("待绑定"));
        click(d, R.id.llShep);
        assertEquals(b.get("id"), next(d, ShopDataDetailsActivity.class).getIntent().getIntExtra("id", 0));
        click(d, R.id.ll_type_user);
        OrderUserInfoActivity ui = next(d, OrderUserInfoActivity.class);
        waitFor(() -> "王五".equals(text(ui, R.id.name_tv)));
        click(d, R.id.llPaymentRecord);
        RecyclerView pays = next(d, OrderRenewActivity.class).findViewById(R.id.order_renew_rv);
        waitFor(() -> screen(laid(pays)).contains("P1"));

        click(d, R.id.tvShopDebinding);
        UpdateQrCodeActivity q = next(d, UpdateQrCodeActivity.class);
        assertEquals("绑定二维码", text(q, R.id.title_bar_title_tv));
        click(q, R.id.commit_tv);
        waitForToast("请输入二维码编号");
        type(q, R.id.qr_et, "Q9");
        click(q, R.id.commit_tv);
        // Q9 is refused because its car belongs to other goods.
        waitForToast("该车辆不属于该商品");
        type(q, R.id.qr_et, "Q1");
        click(q, R.id.commit_tv);
        waitForToast("操作成功");
        assertTrue(q.isFinishing());
        // Binding stores the car's id on the order. The detail shows the change only after the
        // pull-to-refresh below.
        assertEquals(q1.get("id"), o.get("car_id"));
        ((SmartRefreshLayout) d.findViewById(R.id.swipe_Refresh)).autoRefresh();
        waitFor(() -> "租赁中".equals(text(d, R.id.tv_car_num)));
        assertEquals("Q1", text(d, R.id.tv_rent_type));

        click(d, R.id.ll_lease_time);
        Dialog periods = ShadowDialog.getLatestDialog();
        assertTrue(screen(laid(periods.findViewById(R.id.rec_tool))).startsWith("第1期|1600|2099-01-01|待还款|第2期"));
        click(periods.findViewById(R.id.tvOfflineCollection));
        confirm("确定需要发起线下收款？");
        // Each offline collection marks the next period as paid: 0/3 becomes 1/3, then 2/3.
        waitFor(() -> "1期/3期".equals(text(d, R.id.tv_settlement_time)));
        click(d, R.id.ll_lease_time);
        assertTrue(screen(laid(ShadowDialog.getLatestDialog().findViewById(R.id.rec_tool))).startsWith("第1期|1600|2099-01-01|线下收款"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvOfflineCollection));
        confirm("确定需要发起线下收款？");
        waitFor(() -> "2期/3期".equals(text(d, R.id.tv_settlement_time)));
        // With periods 1 and 2 collected, the next due date shown is period 3's pay_date_time.
        assertEquals("2099-03-01", text(d, R.id.pay_last_time_tv));

        click(d, R.id.tv_forced_return);
        confirm("是否确认结束订单？");
        waitFor(() -> "已完成".equals(text(d, R.id.tv_car_num)));
        assertEquals(View.GONE, d.findViewById(R.id.bottom_ll).getVisibility());
        // Ending the order sets status 2, and the detail hides its actions.
        assertEquals(2, o.get("status"));
    }

    private Map<String, Object> merchantShop() {
        // A second account and shop, used only to check that goods of another shop stay out of
        // this merchant's lists.
        Map<String, Object> acc = server.store.insert("account", Store.row("mobile", "13700000000", "token", "x", "is_main", "1"));
        return server.store.insert("shop", Store.row("owner_id", acc.get("id"), "shop_name", "别家店"));
    }

    private Map<String, Object> goods(String title, int type) {
        // Every goods row starts on sale (status 1) with the same prices and stock, so list text
        // differs only by title and type.
        return server.store.insert("goods", Store.row("shop_id", shop, "title", title, "price", "3000", "h_price", "3500", "img", "",
                "battery_type", 1, "type", type, "stock", "5", "content", "说明", "max_speed", "25", "is_rent_sale", 2,
                "status", 1, "create_time", "2026-07-01 10:00:00"));
    }

    private Map<String, Object> order(String no, Map<String, Object> g, int type, int status, Object... kv) {
        // Defaults give an order with no user and no car. The customer name is built from the
        // order number.
        Map<String, Object> r = Store.row("shop_id", shop, "goods_id", g.get("id"), "user_id", 0, "order_no", no, "nickname", "客户" + no,
                "mobile", "1390000000" + no.substring(1), "type", type, "status", status, "car_id", 0, "create_time", "2026-07-01 10:00:00",
                "price", "3000", "service_price", "0", "contract_price", "0", "total_price", "3000");
        // kv is read as key/value pairs applied after the defaults, so a key given in kv replaces
        // its default.
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return server.store.insert("goods_order", r);
    }

    private Map<String, Object> car(String er) {
        return server.store.first("car", x -> er.equals(x.get("ercode")));
    }

    /** The merchant's home with the goods tab (商品) opened the way a user taps it. */
    private ShopFragment goodsTab() {
        // Starts the home activity only once and waits for BaseActivity.id to be set before
        // tapping the goods tab.
        if (main == null) {
            main = start(MainActivity.class);
            waitFor(() -> BaseActivity.id != 0);
            click(main, R.id.tf_ll);
        }
        return frag(main.getSupportFragmentManager(), ShopFragment.class);
    }

    /** The goods tab's page: 0 orders, 1 goods, 2 goods cars. */
    private Fragment goodsTab(int page) {
        ShopFragment g = goodsTab();
        // The radio buttons are indexed by page, so 0 shows orders, 1 goods and 2 goods cars.
        click(g.getView().findViewById(new int[]{R.id.rb_Oder_Manager, R.id.rb_Shop_Manager, R.id.rb_Car_Manager}[page]));
        // Any page other than 1 or 2 resolves to the orders fragment.
        Class<? extends Fragment> c = page == 1 ? ShopChildFragment.class : page == 2 ? ShopManagerFragment.class : ShopOderFragment.class;
        return frag(g.getChildFragmentManager(), c);
    }

    /** The list of the i'th goods-order tab (全部, 待支付, 待绑定, 租赁中, 归还中, 已完成, 售后申请, 已退款, 已逾期, 即将逾期). */
    private RecyclerView tab(int i) {
        // Passes main, the tab index, the pager id and the list id to the inherited page helper.
        return page(main, i, R.id.viewPager, R.id.recyclerShopChild);
    }

    private static void search(Activity a, String keyword) {
        type(a, R.id.et_search, keyword);
        // Puts focus on the search field, as typing into it would, before the search icon is
        // tapped.
        shadowOf(a).setCurrentFocus(a.findViewById(R.id.et_search));
        click(a, R.id.imageSearch);
    }
}

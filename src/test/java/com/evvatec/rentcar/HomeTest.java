/*
 * Robolectric tests that seed rows into the test server's store, start MainActivity and check what
 * the home dashboards, tab bar, mine page, message centre and shop switcher show, and which
 * screens their clicks open. Each test creates its own merchant account and inserts cars, orders,
 * bills, complaints or messages through the private builders at the end. It then reads view texts
 * and the intents that get launched. Times come from NOW and from the fixed PAST day, which tests
 * select through the dashboard date picker so that a single day's counts can be checked apart from
 * today's.
 */
package com.evvatec.rentcar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.ui.activity.CarManagerSearchAcitivty;
import com.evvatec.rentcar.mvp.ui.activity.ComplaintListActivity;
import com.evvatec.rentcar.mvp.ui.activity.MainActivity;
import com.evvatec.rentcar.mvp.ui.activity.MessageActivity;
import com.evvatec.rentcar.mvp.ui.activity.MyBalanceActivity;
import com.evvatec.rentcar.mvp.ui.activity.OderSearchActivity;
import com.evvatec.rentcar.mvp.ui.activity.SearchShopOderActivity;
import com.evvatec.rentcar.mvp.ui.activity.ShopSwitchActivity;
import com.evvatec.rentcar.mvp.ui.fragment.CarListFragment;
import com.evvatec.rentcar.mvp.ui.fragment.CarManagerFragment;
import com.evvatec.rentcar.mvp.ui.fragment.CarRentalFragment;
import com.evvatec.rentcar.mvp.ui.fragment.MineFragment;
import com.evvatec.rentcar.mvp.ui.fragment.OrderFragment;
import com.evvatec.rentcar.mvp.ui.fragment.carrepair.ServiceFragment;
import com.evvatec.rentcar.mvp.ui.fragment.newshome.CarRentalHomeFragment;
import com.evvatec.rentcar.mvp.ui.fragment.newshome.NewHomeFragment;
import com.evvatec.rentcar.mvp.ui.fragment.newshome.SellingCarsFragment;
import com.evvatec.rentcar.mvp.ui.fragment.shop.ShopFragment;
import com.evvatec.rentcar.mvp.ui.fragment.shop.ShopOderFragment;
import com.evvatec.rentcar.server.Store;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M-DASH-RENT, M-DASH-SELL, MainActivity's tabs with MineFragment and ServiceFragment, C-MSG, M-SWITCH, IndexDialog. */
public class HomeTest extends AppTest {
    private static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * NOW is taken once, when the class loads, so every row stamped NOW in a run carries the same
     * second.
     */
    private static final String NOW = LocalDateTime.now().format(F), PAST = "2025-03-15 10:00:00";

    @Test
    public void rentalDashboardCountsStoredOrdersCarsAndComplaintsAndDrillsDown() {
        Map<String, Object> acc = merchant("13800000011", "一号店");
        Object shop = shopId(acc);
        LocalDate today = LocalDate.now();
        // earlier this month (the month's end when today is the 1st)
        String early = (today.getDayOfMonth() > 1 ? today.withDayOfMonth(1) : today.withDayOfMonth(today.lengthOfMonth())) + " 00:00:01";
        // Four cars: two rental cars in status 1, one in status 2, and a goods car (good_id 9).
        // The dashboard expects 3 cars, leaving out the goods car, with 1 rented, 2 idle and 1
        // damaged.
        Map<String, Object> rented = car(shop, 0, 1), damaged = car(shop, 0, 2);
        car(shop, 0, 1);
        car(shop, 9, 1);
        // o1 is today's leased order, bound to the rented car and ending tomorrow.
        Map<String, Object> o1 = order(shop, 1, NOW, rented.get("id"), LocalDateTime.now().plusDays(1).format(F));
        // o2 uses early, so it counts for the month but never for today. Car 0 makes it the one
        // unbound order expected below.
        Map<String, Object> o2 = order(shop, 1, early, 0, LocalDateTime.now().plusDays(10).format(F));
        // A status 0 order placed today, with no car and no end time.
        order(shop, 0, NOW, 0, "");
        // o4 is a status 2 order on PAST. It shows only when that day is picked, as the one closed
        // order with 80.00 rental income.
        Map<String, Object> o4 = order(shop, 2, PAST, damaged.get("id"), PAST);
        // Monthly revenue is 100 (type 1, rental) + 30 (type 11, liquidated) + 20 (type 12,
        // renewal) = 150. Today's view drops the type-12 bill dated early, giving 130.
        bill(acc, 1, 100, NOW, o1);
        bill(acc, 11, 30, NOW, o1);
        bill(acc, 12, 20, early, o2);
        bill(acc, 1, 80, PAST, o4);
        // Two complaints on o1: status 0 is counted as awaiting a reply and status 2 as completed.
        // The expected rate 0.67 is 2/3.
        server.store.insert("complain", Store.row("shop_id", shop, "p_order_id", o1.get("id"), "status", 0, "create_time", NOW));
        server.store.insert("complain", Store.row("shop_id", shop, "p_order_id", o1.get("id"), "status", 2, "create_time", NOW));

        MainActivity a = start(MainActivity.class);
        // The rental dashboard is a child fragment of NewHomeFragment.
        CarRentalHomeFragment d = frag(frag(a.getSupportFragmentManager(), NewHomeFragment.class).getChildFragmentManager(), CarRentalHomeFragment.class);
        // The rental dashboard opens on the monthly view, labelled with the year-month cut from
        // the ISO date, e.g. "2025-03".
        see(d, R.id.tvSelect, "当月数据", R.id.earnings_time_tv, today.toString().substring(0, 7), R.id.tvTodayPaidOrder, "1",
                R.id.tvTodayLeasedOrder, "2", R.id.tvTodayCloseOrder, "0", R.id.tvTodayTotalRevenue, "150.00", R.id.tvTodayRentalIncome, "100.00",
                R.id.tvTodayLiquidated, "30.00", R.id.tvTodayRenewalIncome, "20.00", R.id.tvLeasedOrder, "2", R.id.order_ing_tv, "1",
                R.id.tvUnbound, "未绑定车辆订单：1", R.id.car_num_tv, "3", R.id.car_rent_tv, "1", R.id.car_idle_tv, "闲置车辆：2",
                R.id.policywait_tv, "破损车辆：1", R.id.tvAllComplaintOrders, "2", R.id.tvToBeReplied, "1", R.id.tvCompleted, "已完成投诉订单：1",
                R.id.tvEmComplaintRate, "0.67");

        // The time toggle switches to today's figures: one leased order (o1) and 130.00 revenue.
        click(d.getView().findViewById(R.id.llTimeSelect));
        see(d, R.id.tvSelect, "今日数据", R.id.earnings_time_tv, today.toString(), R.id.tvTodayLeasedOrder, "1",
                R.id.tvTodayTotalRevenue, "130.00", R.id.tvTodayRenewalIncome, "0.00");
        // Turning the picker to PAST leaves only o4 and its 80.00 bill.
        pick(d, 2025, 3, 15);
        see(d, R.id.earnings_time_tv, "2025-03-15", R.id.tvTodayLeasedOrder, "0", R.id.tvTodayCloseOrder, "1", R.id.tvTodayRentalIncome, "80.00");

        click(d.getView().findViewById(R.id.llTodayCloseOrder));
        Intent i = opened(a, OderSearchActivity.class);
        // Concatenating the three extras checks status "2" and both date bounds in one assertion.
        assertEquals("2" + "2025-03-15" + "2025-03-15", i.getStringExtra("status") + i.getStringExtra("startTime") + i.getStringExtra("endTime"));
        click(d.getView().findViewById(R.id.llTodayTotalRevenue));
        // The revenue tile opens the balance screen with type -2.
        assertEquals(-2, opened(a, MyBalanceActivity.class).getIntExtra("type", 0));
        click(d.getView().findViewById(R.id.llDHFDDS));
        // The awaiting-reply complaint tile opens the complaint list filtered to status "0".
        assertEquals("0", opened(a, ComplaintListActivity.class).getStringExtra("status"));
        click(d.getView().findViewById(R.id.llOnRent));
        // The on-rent tile opens the car search, which is expected to list the single rented car.
        CarManagerSearchAcitivty s = next(a, CarManagerSearchAcitivty.class);
        waitFor(() -> adapter(s.findViewById(R.id.search_rv)).getData().size() == 1);

        // The unbound-order link switches the bottom tab to CarRentalFragment, shows its order
        // frame and selects page 1 of OrderFragment's pager.
        click(d.getView().findViewById(R.id.tvUnbound));
        CarRentalFragment p = frag(a.getSupportFragmentManager(), CarRentalFragment.class);
        assertFalse(p.isHidden());
        assertEquals(View.VISIBLE, p.getView().findViewById(R.id.order_frame).getVisibility());
        assertEquals(1, ((ViewPager) frag(p.getChildFragmentManager(), OrderFragment.class).getView().findViewById(R.id.viewPage)).getCurrentItem());
        // The test returns to home before the car statistics link, which shows the car frame
        // instead of the order frame.
        click(a, R.id.home_ll);
        click(d.getView().findViewById(R.id.llAllCarStatistics));
        assertEquals(View.VISIBLE, p.getView().findViewById(R.id.car_frame).getVisibility());
        // the car tab's "全部" list has the three rental cars, not the goods car
        waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CarListFragment
                && f.getView() != null && adapter(f.getView().findViewById(R.id.info_rv)).getData().size() == 3));
    }

    @Test
    public void salesDashboardCountsGoodsOrdersAndDrillsDown() {
        Map<String, Object> acc = merchant("13800000012", "二号店");
        Object shop = shopId(acc);
        // Goods orders: g1 (type 2, status 5) is today's and ends tomorrow; two type 1 orders
        // today have statuses 2 and 1; one type 2 order in status 9 sits on PAST.
        Map<String, Object> g1 = goodsOrder(shop, 2, 5, NOW, LocalDateTime.now().plusDays(1).format(F));
        goodsOrder(shop, 1, 2, NOW, "");
        goodsOrder(shop, 1, 1, NOW, "");
        goodsOrder(shop, 2, 9, PAST, PAST);
        // Today's sales revenue is 200 (type 6) + 50 (type 13) = 250.
        bill(acc, 6, 200, NOW, g1);
        bill(acc, 13, 50, NOW, g1);

        MainActivity a = start(MainActivity.class);
        NewHomeFragment h = frag(a.getSupportFragmentManager(), NewHomeFragment.class);
        // The rb_Oder_Manager button switches the home page to the sales dashboard.
        click(h.getView().findViewById(R.id.rb_Oder_Manager));
        SellingCarsFragment d = frag(h.getChildFragmentManager(), SellingCarsFragment.class);
        // Unlike the rental dashboard, the sales dashboard opens on today's figures.
        see(d, R.id.tvSelect, "今日数据", R.id.tvTodayLeasedOrder, "3", R.id.tvTodayPaidOrder, "3", R.id.tvTodayRenewalOrder, "1",
                R.id.tvTodayDistributionOrder, "一口价订单：2", R.id.tvTodayTotalRevenue, "250.00", R.id.tvTodayRentalIncome, "200.00",
                R.id.tvTodayLiquidated, "50.00", R.id.order_without_tv, "1", R.id.order_ing_tv, "1", R.id.tvUnbound, "未绑定车辆订单：1",
                R.id.tvDefaultOrder, "2");
        // On PAST only the status 9 order falls in range, and no bill does, so revenue is 0.00.
        pick(d, 2025, 3, 15);
        see(d, R.id.tvTodayLeasedOrder, "1", R.id.tvTodayRenewalOrder, "1", R.id.tvTodayTotalRevenue, "0.00");
        click(d.getView().findViewById(R.id.llTimeSelect));
        // Toggling goes to the monthly view, which again counts today's three orders.
        see(d, R.id.tvSelect, "当月数据", R.id.earnings_time_tv, LocalDate.now().toString().substring(0, 7), R.id.tvTodayLeasedOrder, "3");

        click(d.getView().findViewById(R.id.tvUnbound));
        // The sales unbound link opens the goods order search with special_type "4".
        assertEquals("4", opened(a, SearchShopOderActivity.class).getStringExtra("special_type"));
        // the goods tab has been opened once, so its order page exists
        click(a, R.id.tf_ll);
        click(a, R.id.home_ll);
        // The overdue tile shows the goods tab, keeps its first page and selects page 8 of the
        // order pager.
        click(d.getView().findViewById(R.id.llBeOverdue));
        ShopFragment g = frag(a.getSupportFragmentManager(), ShopFragment.class);
        assertFalse(g.isHidden());
        assertEquals(0, ((ViewPager) g.getView().findViewById(R.id.content_shop_vp)).getCurrentItem());
        assertEquals(8, ((ViewPager) frag(g.getChildFragmentManager(), ShopOderFragment.class).getView().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void tabsSwitchAndMineShowsAndChangesTheShopLogo() throws Exception {
        Map<String, Object> acc = merchant("13800000013", "三号店");
        // Passing isLogin=true makes the main screen show the login-success dialog.
        MainActivity a = start(MainActivity.class, new Intent().putExtra("isLogin", true));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(x -> x.isShowing() && screen(x.getWindow().getDecorView()).contains("登录成功")));
        FragmentManager fm = a.getSupportFragmentManager();
        // Pairs of tab ids and fragment classes. Home comes last, so the loop leaves the home tab
        // selected.
        Object[][] tabs = {{R.id.product_ll, CarRentalFragment.class}, {R.id.tf_ll, ShopFragment.class},
                {R.id.service_ll, ServiceFragment.class}, {R.id.mine_ll, MineFragment.class}, {R.id.home_ll, NewHomeFragment.class}};
        for (Object[] t : tabs) {
            click(a, (Integer) t[0]);
            for (Object[] u : tabs) {
                // After each click, only the clicked tab's fragment is visible. Classes are
                // compared by reference.
                assertEquals(u[1] != t[1], frag(fm, (Class<? extends Fragment>) u[1]).isHidden());
            }
        }
        click(a, R.id.service_ll);
        // No service rows are seeded, so the service tab shows its empty text.
        assertTrue(screen(frag(fm, ServiceFragment.class).getView()).contains("暂无服务"));
        click(a, R.id.mine_ll);
        MineFragment m = frag(fm, MineFragment.class);
        // The mine page loads the shop name asynchronously, hence the wait.
        waitFor(() -> screen(m.getView()).contains("三号店"));

        // A three-byte temp file serves as the picked logo.
        File img = File.createTempFile("logo", ".png");
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        // The property is set only around the pick and cleared in finally, so later tests don't
        // inherit it.
        System.setProperty("rentcar.picker.image", img.getPath());
        try {
            click(m.getView().findViewById(R.id.logo_iv));
            // Without storage permissions, the first logo click only toasts a permission warning.
            waitForToast("请检查权限");
            shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            click(m.getView().findViewById(R.id.logo_iv));
            Intent pick = opened(a, PictureSelectorActivity.class);
            // The picker is built from the captured intent, and its result is handed back to
            // MainActivity, standing in for a user choosing an image.
            Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
            shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            waitForToast("修改成功");
        } finally {
            System.clearProperty("rentcar.picker.image");
        }
        // The first shop row's shop_logo must be a key of the server's stored files, showing the
        // upload reached the server.
        assertTrue(server.files.containsKey((String) server.store.first("shop", x -> true).get("shop_logo")));
    }

    @Test
    public void messageCentreListsReadsAndRoutesMessages() {
        Map<String, Object> acc = merchant("13800000014", "四号店");
        // Three role-2 messages and one role-3 message. Only the role-2 ones are expected in the
        // list of 3.
        message(acc, 2, "system", "平台公告");
        message(acc, 2, "order", "新订单");
        message(acc, 2, "cars", "车辆离线");
        Map<String, Object> hr = message(acc, 3, "push_record", "人才推送");
        MainActivity a = start(MainActivity.class);
        click(frag(a.getSupportFragmentManager(), NewHomeFragment.class).getView().findViewById(R.id.news_iv));
        MessageActivity m = next(a, MessageActivity.class);
        // The news icon launches the message centre with type 1.
        assertEquals(1, m.getIntent().getIntExtra("type", 0));
        RecyclerView rv = m.findViewById(R.id.message_rv);
        waitFor(() -> adapter(rv).getData().size() == 3 && screen(m.getWindow().getDecorView()).contains("消息中心(3)"));
        // Rows run opposite to insertion order: row 0 is the cars message, row 2 the system one,
        // as the status checks below confirm.
        assertTrue(screen(rv).startsWith("车辆离线|"));

        // Opening the system row marks message 1 read.
        click(row(rv, 2));
        waitFor(() -> status(1) == 1);
        // Opening the order row marks it read, closes the message centre and brings up the rental
        // tab's order frame.
        click(row(rv, 1));
        waitFor(() -> status(2) == 1);
        assertTrue(m.isFinishing());
        assertEquals(View.VISIBLE, frag(a.getSupportFragmentManager(), CarRentalFragment.class).getView().findViewById(R.id.order_frame).getVisibility());
        assertFalse(frag(a.getSupportFragmentManager(), CarRentalFragment.class).isHidden());

        // A fresh message centre counts one unread message, the cars one.
        MessageActivity m2 = start(MessageActivity.class, new Intent().putExtra("type", 1));
        waitFor(() -> screen(m2.getWindow().getDecorView()).contains("消息中心(1)"));
        // The right title button marks the rest read, and the title drops its count.
        click(m2.findViewById(R.id.title_bar_right_tv));
        waitFor(() -> status(3) == 1 && screen(m2.getWindow().getDecorView()).contains("消息中心|"));
        // The role-3 message stays at status 0.
        assertEquals(0, hr.get("status"));
    }

    @Test
    public void mainAccountSwitchesShopFromThePickerAndTheFloatingButton() {
        Map<String, Object> acc = merchant("13800000015", "南店");
        // A second shop for the same owner and company, so the main account has two shops plus
        // "全部".
        Map<String, Object> north = server.store.insert("shop", Store.row("owner_id", acc.get("id"), "company_id", acc.get("id"),
                "shop_name", "北店", "shop_type", 1, "is_audit", 2));
        // One car type per shop shows, in the car manager, which shop filter is active.
        server.store.insert("car_type", Store.row("shop_id", shopId(acc), "type_name", "南型"));
        server.store.insert("car_type", Store.row("shop_id", north.get("id"), "type_name", "北型"));
        MainActivity a = start(MainActivity.class);
        NewHomeFragment h = frag(a.getSupportFragmentManager(), NewHomeFragment.class);
        // The shop list is static on MainActivity and starts with "全部" selected.
        waitFor(() -> MainActivity.shopBeans != null && "全部".equals(BaseActivity.name));
        assertEquals(3, MainActivity.shopBeans.size());
        CarManagerFragment cars = frag(frag(a.getSupportFragmentManager(), CarRentalFragment.class).getChildFragmentManager(), CarManagerFragment.class);
        waitFor(() -> screen(cars.getView()).contains("南型") && screen(cars.getView()).contains("北型"));

        click(h.getView().findViewById(R.id.llHome));
        ListView shops = (ListView) shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        // Position 2 is 北店, after 全部 (0) and 南店 (1).
        shops.performItemClick(null, 2, 2);
        idle();
        assertEquals(north.get("id"), BaseActivity.id);
        assertEquals("北店", text(a, R.id.tvHome));
        // With 北店 selected, the car manager reloads and shows only that shop's type.
        waitFor(() -> !screen(cars.getView()).contains("南型") && screen(cars.getView()).contains("北型"));

        ViewGroup content = a.findViewById(android.R.id.content);
        // The floating shop button is taken as the last child of the content view.
        View floating = content.getChildAt(content.getChildCount() - 1);
        assertTrue(screen(floating).contains("北店"));
        click(floating);
        ShopSwitchActivity s = next(a, ShopSwitchActivity.class);
        RecyclerView rv = s.findViewById(R.id.shop_rv);
        waitFor(() -> adapter(rv).getData().size() == 3);
        // Row 0 is "全部", which resets the shop id to 0 and closes the switcher.
        click(row(rv, 0));
        assertEquals(0, BaseActivity.id);
        assertTrue(s.isFinishing());
        assertTrue(screen(floating).contains("全部"));
        waitFor(() -> screen(cars.getView()).contains("南型"));

        click(a, R.id.tf_ll);
        ShopFragment g = frag(a.getSupportFragmentManager(), ShopFragment.class);
        click(g.getView().findViewById(R.id.rb_Shop_Manager));
        click(g.getView().findViewById(R.id.llAdd));
        // With no single shop chosen (id 0), adding in the shop manager asks for a shop first.
        waitForToast("请先选择店铺");
    }

    /**
     * Reuses the shop's first car type or creates "标准型". Goods cars (goodId > 0) get car_type_id
     * 0. All cars are operating and stamped NOW.
     */
    private Map<String, Object> car(Object shop, int goodId, int cStatus) {
        Map<String, Object> t = server.store.first("car_type", x -> x.get("shop_id").equals(shop));
        t = t != null ? t : server.store.insert("car_type", Store.row("shop_id", shop, "type_name", "标准型"));
        return server.store.insert("car", Store.row("shop_id", shop, "car_type_id", goodId > 0 ? 0 : t.get("id"), "good_id", goodId, "ercode", "E" + cStatus,
                "hardware_id", 0, "c_status", cStatus, "operating_status", 1, "create_time", NOW));
    }

    /**
     * A type 1 order paid with pay_type 3 for "100". The car may be 0 to leave it unbound, and
     * rentEnd may be empty.
     */
    private Map<String, Object> order(Object shop, int status, String time, Object car, String rentEnd) {
        return server.store.insert("order", Store.row("shop_id", shop, "order_type", 1, "status", status, "pay_type", 3,
                "total_price", "100", "order_time", time, "car_id", car, "rent_end_time", rentEnd));
    }

    /**
     * Order and pay times both use time. complete_time is filled only for status 2.
     */
    private Map<String, Object> goodsOrder(Object shop, int type, int status, String time, String rentEnd) {
        return server.store.insert("goods_order", Store.row("shop_id", shop, "goods_id", 0, "type", type, "status", status, "car_id", 0,
                "create_time", time, "pay_time", time, "complete_time", status == 2 ? time : "", "rent_end_time", rentEnd));
    }

    /**
     * One money_log row for the account, tied to the order's id. Its type selects which revenue
     * line it feeds in the cases above.
     */
    private void bill(Map<String, Object> acc, int type, double money, String time, Map<String, Object> order) {
        server.store.insert("money_log", Store.row("account_id", acc.get("id"), "type", type, "money", money, "order_id", order.get("id"),
                "title", "", "create_time", time));
    }

    /**
     * An unread (status 0) message for the account with shop_id 0, stamped in Unix seconds.
     */
    private Map<String, Object> message(Map<String, Object> acc, int role, String model, String content) {
        return server.store.insert("message", Store.row("account_id", acc.get("id"), "shop_id", 0, "role", role, "content", content,
                "model", model, "model_id", "1", "status", 0, "add_time", System.currentTimeMillis() / 1000));
    }

    /**
     * messageNo is 1-based, in the order that where returns the message rows, e.g. status(1) reads
     * the first-inserted system message.
     */
    private int status(int messageNo) {
        return (Integer) server.store.where("message", x -> true).get(messageNo - 1).get("status");
    }

    /** Opens the fragment's date picker, turns its wheels to the date and confirms. */
    private static void pick(Fragment f, int... ymd) {
        // The date label opens the picker. Its wheels are turned to ymd and "确定" confirms.
        click(f.getView().findViewById(R.id.earnings_time_tv));
        wheels(dialogRoot(), ymd);
        tap("确定");
    }
}

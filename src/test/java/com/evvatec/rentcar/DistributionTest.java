/*
 * Robolectric tests for the merchant's distribution screens: the distributor list and its
 * switches, the settings list with filter, search and edit, adding a distributor, the general
 * reward, distribution orders by status and the invite list. Setup seeds a merchant with
 * commission turned on and two distributors, one open at rate 10 and one closed at rate 5. It also
 * adds three customers, three orders tied to them, and a distributor under another account that
 * must never show up. Tests drive the screens through the AppTest helpers and assert on the stored
 * maps the server changes in place. Row helpers and the filter dialog helper sit at the end.
 */
package com.evvatec.rentcar;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvatec.rentcar.mvp.ui.activity.DistributionActivity;
import com.evvatec.rentcar.mvp.ui.activity.DistributionInfoActivity;
import com.evvatec.rentcar.mvp.ui.activity.DistributionOderActivity;
import com.evvatec.rentcar.mvp.ui.activity.DistributionSearchOderActivity;
import com.evvatec.rentcar.mvp.ui.activity.DistributionSetActivity;
import com.evvatec.rentcar.mvp.ui.activity.EditAndAddDistributionActivity;
import com.evvatec.rentcar.mvp.ui.activity.MyInviteActivity;
import com.evvatec.rentcar.mvp.ui.activity.OrderDetailActivity;
import com.evvatec.rentcar.mvp.ui.activity.SearchDistributionActivity;
import com.evvatec.rentcar.mvp.ui.activity.UmlinganiseloActivity;
import com.evvatec.rentcar.mvp.ui.activity.WebActivity;
import com.evvatec.rentcar.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M-DIST-MANAGE, M-DIST-EDIT, M-DIST-GENERAL, M-DIST-ORDERS and MyInviteActivity. */
public class DistributionTest extends AppTest {
    /**
     * Live stored rows for the merchant, its shop and the two distributors, so tests can see
     * status and rate changes directly.
     */
    private Map<String, Object> acc, shop, zhang, li;

    @Before
    public void distributors() {
        acc = merchant("13800000020", "分销店");
        // Turns distribution on; closing it from the list sets this back to 0.
        acc.put("commission", 1);
        shop = server.store.first("shop", x -> true);
        // Status 1 is open and 2 is closed, as the settings filter and its 已关闭 label show.
        zhang = distributor("张三", "13900000001", "10", 1);
        li = distributor("李四", "13900000002", "5", 2);
        customer(zhang, "客一", "13700000001");
        customer(zhang, "客二", "13700000002");
        customer(li, "客三", "13700000003");
        // D1 has status 2 and lands in the done tab; D2 and D3 have status 1 and stay open.
        order(zhang, "D1", 2, "13700000001", "1000");
        order(zhang, "D2", 1, "13700000002", "500");
        order(li, "D3", 1, "13700000003", "200");
        // A distributor of another account, so the lists must leave it out.
        Map<String, Object> other = server.store.insert("account", Store.row("mobile", "13800000099", "is_main", "1"));
        server.store.insert("distributor", Store.row("owner_id", other.get("id"), "username", "外人", "mobile", "13900000099", "rate", "1", "status", 1));
    }

    @Test
    public void distributorListSearchInfoToggleAndClose() {
        DistributionActivity a = start(DistributionActivity.class);
        RecyclerView rv = a.findViewById(R.id.distribution_rv);
        // Waits for both the order count and the list load, since they arrive separately.
        waitFor(() -> "3".equals(text(a, R.id.order_num_tv)) && screen(laid(rv)).contains("李四"));
        assertEquals("2", text(a, R.id.admin_num_tv));
        assertEquals("3", text(a, R.id.user_num_tv));
        String s = screen(row(rv, 0));
        // 150.00 is consistent with rate 10 on this distributor's orders of 1000 and 500 (1500).
        assertTrue(s, s.contains("张三") && s.contains("150.00") && s.contains("发展用户:2"));
        assertFalse(screen(rv).contains("外人"));
        // Closing asks for confirmation first and then sets this distributor's status to 2.
        click(row(rv, 0).findViewById(R.id.state_iv));
        confirm("是否确认关闭");
        waitForToast("操作成功");
        assertEquals(2, zhang.get("status"));
        click(a, R.id.right_tv);
        // The right button opens a screen with type 2.
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("type", 0));

        click(a, R.id.search_ll);
        SearchDistributionActivity sd = next(a, SearchDistributionActivity.class);
        RecyclerView srv = sd.findViewById(R.id.distribution_rv);
        // Searching by a name fragment finds only the second distributor.
        type(sd, R.id.et_search, "李");
        click(sd, R.id.imageSearch);
        waitFor(() -> screen(laid(srv)).contains("13900000002"));
        assertFalse(screen(srv).contains("张三"));
        click(row(srv, 0));
        DistributionInfoActivity off = next(sd, DistributionInfoActivity.class);
        assertEquals("李四", text(off, R.id.name_tv));
        // Opened from search, this distributor is closed, so the switch asks to open it and sets
        // status back to 1.
        click(off, R.id.state_iv);
        confirm("是否确认打开");
        waitFor(() -> Integer.valueOf(1).equals(li.get("status")));

        click(row(rv, 0));
        DistributionInfoActivity info = next(a, DistributionInfoActivity.class);
        assertEquals("13900000001", text(info, R.id.phone_tv));
        // Page 0 lists the distributor's customers and page 1 its orders; both load on their own,
        // so the wait checks each.
        RecyclerView users = page(info, 0, R.id.viewPager, R.id.distribution_info_rv), orders = page(info, 1, R.id.viewPager, R.id.customer_rv);
        waitFor(() -> screen(laid(users)).contains("客二") && screen(laid(orders)).contains("D2"));
        // Row 1 is the first customer, with one order and 100.00, consistent with rate 10 on its
        // order of 1000.
        assertEquals("客一|13700000001|1|100.00|", screen(row(users, 1)));
        // The order list is limited to this distributor, so the other distributor's order is
        // absent.
        assertFalse(screen(orders).contains("D3"));
        click(row(orders, 1));
        // Row 1 is D1; the order detail receives its id as a string extra.
        assertEquals(order("D1").get("id") + "", next(info, OrderDetailActivity.class).getIntent().getStringExtra("id"));

        // Closing distribution itself finishes the screen and clears the account's commission
        // flag.
        click(a, R.id.close_iv);
        confirm("是否确认关闭");
        waitForToast("关闭成功");
        assertTrue(a.isFinishing());
        assertEquals(0, acc.get("commission"));
    }

    @Test
    public void settingsFilterSwitchEditAndInfo() {
        DistributionSetActivity a = start(DistributionSetActivity.class);
        RecyclerView rv = a.findViewById(R.id.distribution_set_rv);
        waitFor(() -> screen(laid(rv)).contains("李四"));
        // Row 1 shows the second distributor's rate 5 and its closed state.
        assertTrue(screen(row(rv, 1)), screen(row(rv, 1)).contains("分佣金额：￥5|人员状态：已关闭"));
        // Option 2 keeps only closed distributors, so the open one drops out.
        filter(a, 2);
        waitFor(() -> !screen(laid(rv)).contains("张三"));
        // Switching the remaining row opens it, so both now pass the open filter.
        click(row(rv, 0).findViewById(R.id.item_distribution_on_off_iv));
        waitForToast("修改成功");
        assertEquals(1, li.get("status"));
        filter(a, 1);
        waitFor(() -> screen(laid(rv)).contains("张三") && screen(rv).contains("李四"));
        search(a.findViewById(R.id.search_et), "张");
        waitFor(() -> laid(rv).getAdapter().getItemCount() == 1);

        click(row(rv, 0).findViewById(R.id.tvEdit));
        EditAndAddDistributionActivity e = next(a, EditAndAddDistributionActivity.class);
        assertEquals("10", text(e, R.id.rate_et));
        type(e, R.id.rate_et, "8");
        click(e, R.id.commit_tv);
        waitForToast("保存成功");
        assertTrue(e.isFinishing());
        // The editor finishes with no result, and the list still reloads on any returned result,
        // showing the new rate.
        shadowOf(a).receiveResult(e.getIntent(), Activity.RESULT_CANCELED, null);
        waitFor(() -> screen(laid(rv)).contains("分佣金额：￥8"));
        assertEquals("8", zhang.get("rate"));
        // An empty search brings both distributors back.
        search(a.findViewById(R.id.search_et), "");
        waitFor(() -> laid(rv).getAdapter().getItemCount() == 2);

        click(row(rv, 1));
        DistributionInfoActivity info = next(a, DistributionInfoActivity.class);
        assertEquals("李四", text(info, R.id.name_tv));
        // Opened from settings, the info screen hides the open/close switch.
        assertEquals(View.GONE, info.findViewById(R.id.state_iv).getVisibility());
        RecyclerView users = page(info, 0, R.id.viewPager, R.id.distribution_info_rv), orders = page(info, 1, R.id.viewPager, R.id.customer_rv);
        waitFor(() -> screen(laid(users)).contains("客三") && screen(laid(orders)).contains("D3"));
        // Only D3 belongs to this distributor.
        assertEquals(1, orders.getAdapter().getItemCount());

        click(a, R.id.distribution_explain_tv);
        assertEquals(WebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.add_tv);
        // Add opens the same editor as edit, but with no bean extra, so it starts empty.
        assertFalse(next(a, EditAndAddDistributionActivity.class).getIntent().hasExtra("bean"));
    }

    @Test
    public void addDistributorChecksFields() {
        EditAndAddDistributionActivity a = start(EditAndAddDistributionActivity.class);
        assertEquals("人员设置", text(a, R.id.title_bar_title_tv));
        // Fields are checked in order phone, name, rate, so each submit reports the first one
        // missing.
        click(a, R.id.commit_tv);
        waitForToast("请输入电话");
        type(a, R.id.phone_et, "13900000003");
        click(a, R.id.commit_tv);
        waitForToast("请输入姓名");
        type(a, R.id.name_et, "王五");
        click(a, R.id.commit_tv);
        waitForToast("请输入比例");
        type(a, R.id.rate_et, "12");
        // A mobile that already belongs to a distributor is refused and the screen stays open.
        type(a, R.id.phone_et, "13900000002");
        click(a, R.id.commit_tv);
        waitForToast("该手机号已是分销员");
        assertFalse(a.isFinishing());
        type(a, R.id.phone_et, "13900000003");
        click(a, R.id.commit_tv);
        waitForToast("保存成功");
        assertTrue(a.isFinishing());
        Map<String, Object> d = server.store.first("distributor", x -> "王五".equals(x.get("username")));
        assertEquals("12", d.get("rate"));
        // The new distributor is stored under the acting merchant.
        assertEquals(acc.get("id"), d.get("owner_id"));
    }

    @Test
    public void generalRewardLoadsAndSaves() {
        // A stored price of 5.0 shows as "5" in the field.
        acc.put("distribution_price", 5.0);
        acc.put("is_first_distribution", 1);
        UmlinganiseloActivity a = start(UmlinganiseloActivity.class);
        waitFor(() -> "5".equals(text(a, R.id.edHowMuch)));
        assertEquals("普通分销", text(a, R.id.title_bar_title_tv));
        // Focuses the amount field before it is cleared and the screen is checked for an empty
        // value.
        shadowOf(a).setCurrentFocus(a.findViewById(R.id.edHowMuch));
        type(a, R.id.edHowMuch, "");
        click(a, R.id.tvPreservation);
        waitForToast("请输入分销金额");
        // The switch turns is_first_distribution from 1 to 0 when saved.
        click(a, R.id.distribution_on_off_iv);
        type(a, R.id.edHowMuch, "12");
        click(a, R.id.tvPreservation);
        waitForToast("保存成功");
        assertTrue(a.isFinishing());
        assertEquals(12.0, acc.get("distribution_price"));
        assertEquals(0, acc.get("is_first_distribution"));
        UmlinganiseloActivity b = start(UmlinganiseloActivity.class);
        // Reopening loads the saved amount, 12.
        waitFor(() -> "12".equals(text(b, R.id.edHowMuch)));
    }

    @Test
    public void distributionOrdersByStatusAndSearch() {
        DistributionSetActivity set = start(DistributionSetActivity.class);
        click(set, R.id.tvLookOder);
        DistributionOderActivity a = next(set, DistributionOderActivity.class);
        // The three pages are all, open and done orders, each with its own list.
        RecyclerView all = page(a, 0, R.id.viewPager, R.id.recyclerShopChild), open = page(a, 1, R.id.viewPager, R.id.recyclerShopChild),
                done = page(a, 2, R.id.viewPager, R.id.recyclerShopChild);
        // Waits until every tab has loaded: D3 is open, D1 is done.
        waitFor(() -> screen(laid(all)).contains("D3") && screen(laid(open)).contains("D3") && screen(laid(done)).contains("D1"));
        String s = screen(all);
        assertTrue(s, s.contains("D1") && s.contains("D2") && s.contains("￥100.00") && s.contains("分销者名称：张三"));
        // Tabs split by status: D2 (status 1) is only open and D1 (status 2) is only done.
        assertTrue(screen(open).contains("D2") && !screen(open).contains("D1") && !screen(done).contains("D2"));
        click(row(done, 0));
        assertEquals(order("D1").get("id") + "", next(a, OrderDetailActivity.class).getIntent().getStringExtra("id"));

        click(a, R.id.title_bar_right_tv);
        DistributionSearchOderActivity sa = next(a, DistributionSearchOderActivity.class);
        RecyclerView rv = sa.findViewById(R.id.recyclerShopChild);
        // The search screen starts with all three orders, filters to the one order of the matching
        // distributor, and shows none for an unknown name.
        waitFor(() -> laid(rv).getAdapter().getItemCount() == 3);
        type(sa, R.id.et_search, "李四");
        click(sa, R.id.imageSearch);
        waitFor(() -> laid(rv).getAdapter().getItemCount() == 1);
        assertTrue(screen(rv).contains("D3"));
        type(sa, R.id.et_search, "无此人");
        click(sa, R.id.imageSearch);
        waitFor(() -> laid(rv).getAdapter().getItemCount() == 0);
    }

    @Test
    public void myInviteShowsItsList() {
        MyInviteActivity a = start(MyInviteActivity.class);
        assertEquals("我的邀请", text(a, R.id.title_bar_title_tv));
        // No invite rows are seeded here, yet the list holds five items.
        assertEquals(5, laid(a.findViewById(R.id.invite_rv)).getAdapter().getItemCount());
    }

    private Map<String, Object> distributor(String name, String mobile, String rate, int status) {
        return server.store.insert("distributor", Store.row("owner_id", acc.get("id"), "username", name, "mobile", mobile,
                "rate", rate, "head", "", "status", status, "create_time", "2026-01-01 10:00:00"));
    }

    private void customer(Map<String, Object> d, String name, String mobile) {
        // The day digit comes from the name length; every name here has two characters, so all
        // customers share the same day.
        server.store.insert("commission_user", Store.row("distributor_id", d.get("id"), "nickname", name, "mobile", mobile,
                "create_time", "2026-01-0" + name.length() + " 10:00:00"));
    }

    private void order(Map<String, Object> d, String no, int status, String mobile, String total) {
        // The day digit is the order number's second character, D1 → 1, D2 → 2, D3 → 3, so higher
        // numbers are newer.
        server.store.insert("order", Store.row("shop_id", shop.get("id"), "commission_id", d.get("id"), "order_no", no,
                "order_type", 1, "status", status, "mobile", mobile, "total_price", total, "num", 1, "rent_type", "day",
                "order_time", "2026-02-0" + no.charAt(1) + " 10:00:00"));
    }

    private Map<String, Object> order(String no) {
        return server.store.first("order", x -> no.equals(x.get("order_no")));
    }

    /** Picks the filter's option i (0 all, 1 on, 2 off) in CarDistributionDialog and confirms. */
    private static void filter(Activity a, int i) {
        // The filter icon opens the dialog whose list and confirm button follow.
        click(a, R.id.screen_iv);
        Dialog d = ShadowDialog.getLatestDialog();
        click(row(d.findViewById(R.id.mRecyclerView), i));
        click(d.findViewById(R.id.commit_tv));
    }
}

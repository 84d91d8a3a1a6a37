/*
 * Robolectric tests drive the merchant app's order, battery-order and booking screens against rows
 * placed in `server.store`, then check what the lists and detail screens show and how those rows
 * change. Every seeding helper tags its rows with the shop found in `merchantWithShop`, so that
 * `@Before` step must run before any of them. `main()` opens the order tab and stores the activity
 * in `main`, which `list` reads, so `main()` must run before `list`. Results are read straight
 * from the maps the helpers return, so each assertion expects the store to update those maps in
 * place.
 */
package com.evvatec.rentcar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.ui.activity.AddRemarkActivity;
import com.evvatec.rentcar.mvp.ui.activity.BatteryOrderDetailActivity;
import com.evvatec.rentcar.mvp.ui.activity.MainActivity;
import com.evvatec.rentcar.mvp.ui.activity.OderSearchActivity;
import com.evvatec.rentcar.mvp.ui.activity.OrderDetailActivity;
import com.evvatec.rentcar.mvp.ui.activity.OrderImageActivity;
import com.evvatec.rentcar.mvp.ui.activity.OrderRenewActivity;
import com.evvatec.rentcar.mvp.ui.activity.OrderUserInfoActivity;
import com.evvatec.rentcar.mvp.ui.activity.PDFActivity;
import com.evvatec.rentcar.mvp.ui.activity.PeriodDetailsActivity;
import com.evvatec.rentcar.mvp.ui.activity.PolicyActivity;
import com.evvatec.rentcar.mvp.ui.activity.SubscribeOrderActivity;
import com.evvatec.rentcar.mvp.ui.activity.UpdateQrCodeActivity;
import com.evvatec.rentcar.server.Store;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.SearchCarHistoryPopWindow;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M-ORD-*: rental orders, battery orders and bookings, made by the customers' app (inserted into the store). */
public class OrderTest extends AppTest {
    /**
     * First shop row of the signed-in merchant; its id is written into every order, car type, car
     * and booking the helpers insert.
     */
    private Map<String, Object> shop;

    @Before
    public void merchantWithShop() {
        // `BaseActivity.id` is static and keeps the chosen shop id across tests in the same JVM,
        // so it is reset before signing in.
        BaseActivity.id = 0;
        merchant("13800000010", "一号店");
        // The predicate accepts every row, so this returns the first shop in the store, which is
        // the one `merchant` has just created.
        shop = server.store.first("shop", x -> true);
    }

    @Test
    public void orderTabsListByStatus() {
        // With the defaults in `order`, NO1 has status 0 and wait_audit 0, while NO2 has status 0
        // but wait_audit 1. Both are expected on the pending tab.
        order("NO1", 0);
        order("NO2", 0, "wait_audit", 1);
        // NO3 is in progress (status 1) with a rent end time one day ahead, so it should appear on
        // several in-progress tabs and never on the pending one.
        order("NO3", 1, "rent_end_time", LocalDate.now().plusDays(1) + " 10:00:00");
        // NO4 has status 8 and a renewal row, so it should show only on the later tabs checked
        // below.
        server.store.insert("order_renew", Store.row("order_id", order("NO4", 8).get("id"), "total_price", "300"));
        main();
        RecyclerView pending = list(R.id.viewPage, 0);
        // Waiting for one known row first lets the list finish loading before the stricter checks
        // on the next lines.
        waitFor(() -> screen(laid(pending)).contains("NO2"));
        String s = screen(pending);
        assertTrue(s, s.contains("NO1") && !s.contains("NO3"));
        waitFor(() -> screen(laid(list(R.id.viewPage, 7))).contains("NO4"));
        // Tabs 1, 5 and 6 are each expected to include NO3.
        for (int tab : new int[]{1, 5, 6}) {
            waitFor(() -> screen(laid(list(R.id.viewPage, tab))).contains("NO3"));
        }
        waitFor(() -> screen(laid(list(R.id.viewPage, 8))).contains("NO4"));
        // NO3 must stay off tab 8 and NO4 off tab 5, which separates the status-1 and status-8
        // filters.
        assertFalse(screen(list(R.id.viewPage, 8)).contains("NO3") || screen(list(R.id.viewPage, 5)).contains("NO4"));
        // Tapping the order number copies it rather than opening the row, as the copy toast that
        // follows shows.
        click(row(pending, 1).findViewById(R.id.order_num_tv));
        waitForToast("复制成功");
        // A tap elsewhere on the row opens the order detail screen from the main activity.
        click(row(pending, 0));
        next(main, OrderDetailActivity.class);
    }

    @Test
    public void searchByKeywordFiltersAndHistory() {
        // Only NO1 and NO3 have a nickname containing the search character. NO1 differs from NO3
        // only by pay_type 3, and NO2 is the only order timed now.
        order("NO1", 1, "nickname", "张三", "pay_type", 3);
        order("NO2", 2, "nickname", "李四", "order_time", Store.now());
        order("NO3", 1, "nickname", "张四");
        ActivityController<OderSearchActivity> ac = Robolectric.buildActivity(OderSearchActivity.class).setup();
        OderSearchActivity a = ac.get();
        RecyclerView rv = a.findViewById(R.id.search_rv);
        search(a.findViewById(R.id.edSearch), "张");
        waitFor(() -> screen(laid(rv)).contains("NO3"));
        // Keyword search alone keeps NO1 and NO3 and drops NO2.
        assertTrue(screen(rv).contains("NO1") && !screen(rv).contains("NO2"));
        click(a, R.id.search);
        click(a, R.id.rbZFB);
        click(a, R.id.tvSure);
        // After the payment filter is applied, NO3 disappears while NO1 stays, so the filter is
        // expected to keep pay_type 3.
        waitFor(() -> !screen(laid(rv)).contains("NO3"));
        assertTrue(screen(rv).contains("NO1"));
        search(a.findViewById(R.id.edSearch), "王");
        // A keyword that matches no nickname must reveal the empty-state view, not an empty list.
        waitFor(() -> a.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        click(a, R.id.tvQK);
        click(a, R.id.rbZFB);
        click(a, R.id.tvToDay);
        type(a, R.id.edSearch, "");
        click(a, R.id.tvSure);
        // After the filter is cleared and the today option is chosen with an empty keyword, only
        // NO2 is expected, since it is the sole order whose order_time is now.
        waitFor(() -> screen(laid(rv)).contains("NO2"));
        assertFalse(screen(rv).contains("NO1"));
        // The first search screen is taken through its full lifecycle before a second one opens,
        // so the history it saved can be read back.
        ac.pause().stop().destroy();
        OderSearchActivity b = start(OderSearchActivity.class, new Intent().putExtra("status", "1").putExtra("isSearch", true));
        // History rows are expected newest first: the second keyword comes before the first.
        assertTrue(screen(laid((RecyclerView) b.findViewById(R.id.recyclerHistory))).matches("王\\|.*张\\|.*"));
        // A screen opened with status "1" and isSearch shows the in-progress NO3 without typing.
        waitFor(() -> screen(laid((RecyclerView) b.findViewById(R.id.search_rv))).contains("NO3"));
        SearchCarHistoryPopWindow p = new SearchCarHistoryPopWindow(b);
        click(row(p.getContentView().findViewById(R.id.recyclerHistory), 0).findViewById(R.id.imageDelete));
        // Deleting row 0, the newest keyword, leaves only the older keyword in the saved history.
        assertEquals(Collections.singletonList("张"), SharedPreferenceUtil.getOderDataHistory());
    }

    @Test
    public void detailShowsOrderUserPaymentsAndInstalments() {
        Map<String, Object> u = server.store.insert("user", Store.row("nickname", "小王", "mobile", "13911112222", "realname", "王五",
                "id_card", "110101199001011234", "is_audit", 2, "standby_link_man", "王父", "standby_link_phone", "13933334444"));
        // The order is linked to the user row above, so the user screen can show that user's real
        // name, audit state and emergency phone.
        Map<String, Object> o = order("NO1", 1, "user_id", u.get("id"), "pay_type", 7, "c_remark", "押金已收");
        // Two renewals of 300 each and two unpaid instalments of 150 each. The renewal dates
        // differ, which lets the renewal list's sort order be checked.
        for (int i = 1; i <= 2; i++) {
            server.store.insert("order_renew", Store.row("order_id", o.get("id"), "order_no", "R" + i, "total_price", "300",
                    "status_text", "已支付", "order_time", "2026-07-0" + i + " 10:00:00"));
            server.store.insert("order_nper", Store.row("order_id", o.get("id"), "number", i, "pay_money", "150",
                    "pay_date_time", "2026-0" + (7 + i) + "-01", "status", 0));
        }
        // An id with no matching order must yield the not-found toast.
        start(OrderDetailActivity.class, new Intent().putExtra("id", "999"));
        waitForToast("订单不存在");
        OrderDetailActivity d = detail(o);
        String s = screen(d.getWindow().getDecorView());
        // "600.00" is the sum of the two renewals (300 + 300), and "0/2期" counts zero paid
        // instalments out of two, since both have status 0.
        assertTrue(s, s.contains("客户NO1") && s.contains("押金已收") && s.contains("600.00") && s.contains("0/2期"));
        click(d, R.id.llOderCode);
        waitForToast("复制成功");
        click(d, R.id.llUser);
        OrderUserInfoActivity ui = next(d, OrderUserInfoActivity.class);
        waitFor(() -> "王五".equals(text(ui, R.id.name_tv)));
        assertEquals("已通过", text(ui, R.id.rz_tv));
        assertEquals("13933334444", text(ui, R.id.urgent_phone_tv));
        click(d, R.id.xf_ll);
        RecyclerView rn = next(d, OrderRenewActivity.class).findViewById(R.id.order_renew_rv);
        waitFor(() -> screen(laid(rn)).contains("R1"));
        // R2 has the later order_time and is expected first, so renewals are listed newest first.
        assertTrue(screen(rn).startsWith("R2|"));
        click(d, R.id.ll_contract_payment);
        PeriodDetailsActivity p = next(d, PeriodDetailsActivity.class);
        RecyclerView pr = p.findViewById(R.id.period_rv);
        waitFor(() -> screen(laid(pr)).contains("第2期"));
        click(p, R.id.tvOfflineCollection);
        confirm("是否确认已线下收款？");
        waitFor(() -> screen(laid(pr)).contains("线下收款"));
        // After one offline collection is confirmed, the list is expected to show the offline
        // label while still showing the pending-repayment label, so the other instalment is not
        // marked.
        assertTrue(screen(pr).contains("待还款"));
        // The image screen receives two names and must build one adapter item for each.
        OrderImageActivity im = start(OrderImageActivity.class, new Intent().putStringArrayListExtra("imgs",
                new ArrayList<>(Arrays.asList("a.jpg", "b.jpg"))));
        assertEquals(2, ((RecyclerView) im.findViewById(R.id.img_rv)).getAdapter().getItemCount());
    }

    @Test
    public void approveInDetailRejectAndCancelInList() {
        Map<String, Object> a = order("NO1", 0), b = order("NO2", 0), c = order("NO3", 0, "wait_audit", 1);
        OrderDetailActivity d = detail(a);
        // "3x" is not a valid amount, so approval is refused with a toast and the order is left
        // unchanged.
        type(d, R.id.rent_money_et, "3x");
        click(d, R.id.agree_tv);
        confirm("是否同意该用户租车？");
        waitForToast("请输入正确的金额");
        type(d, R.id.rent_money_et, "350");
        type(d, R.id.antecedent_et, "600");
        click(d, R.id.agree_tv);
        confirm("是否同意该用户租车？");
        waitFor(d::isFinishing);
        assertEquals(1, a.get("wait_audit"));
        // The stored total is rent plus advance payment: 350 + 600 = 950, formatted with two
        // decimals.
        assertEquals("950.00", a.get("total_price"));
        main();
        RecyclerView l = list(R.id.viewPage, 0);
        waitFor(() -> screen(laid(l)).contains("NO2"));
        // Refusing NO2 (wait_audit 0) sets status -1 and removes it from the pending tab.
        click(row(l, "NO2").findViewById(R.id.refuse_tv));
        confirm("是否拒绝该用户租车");
        waitFor(() -> !screen(laid(l)).contains("NO2"));
        assertEquals(-1, b.get("status"));
        // NO3 has wait_audit 1, so its row offers cancellation instead of refusal; this also ends
        // with status -1.
        click(row(l, "NO3").findViewById(R.id.refuse_cleaner));
        confirm("是否取消订单");
        waitFor(() -> !screen(laid(l)).contains("NO3"));
        assertEquals(-1, c.get("status"));
        // NO1, already approved, has wait_audit 1 and status 0 and must still be listed on the
        // pending tab.
        assertTrue(screen(l).contains("NO1"));
    }

    @Test
    public void bindThenChangeTheCarOfAnOrder() {
        // Two cars of type T1 and one of type T2. The order is of type T1, so the picker should
        // list E1 and E2 and leave out E3.
        Map<String, Object> t = carType("T1"), e1 = car(t, "E1"), e2 = car(t, "E2");
        car(carType("T2"), "E3");
        Map<String, Object> o = order("NO1", 1, "car_type_id", t.get("id"));
        OrderDetailActivity d = detail(o);
        assertEquals("绑定车辆", text(d, R.id.tv_BD));
        click(d, R.id.tv_BD);
        UpdateQrCodeActivity q = next(d, UpdateQrCodeActivity.class);
        RecyclerView rv = q.findViewById(R.id.info_rv);
        waitFor(() -> screen(laid(rv)).contains("E1"));
        assertFalse(screen(rv).contains("E3"));
        click(row(rv, "E2"));
        confirm("是否绑定车辆");
        // Binding returns result code 6 to the detail screen, which then relabels the button from
        // bind to change.
        returnTo(d, q);
        waitFor(() -> "更换车辆".equals(text(d, R.id.tv_BD)));
        assertEquals(e2.get("id"), o.get("car_id"));
        assertEquals("车辆编号：E2", text(d, R.id.car_num_tv));
        click(d, R.id.tv_BD);
        UpdateQrCodeActivity c = next(d, UpdateQrCodeActivity.class);
        // When changing the car, the code field is prefilled with the currently bound car's code.
        assertEquals("E2", text(c, R.id.qr_et));
        type(c, R.id.qr_et, "");
        click(c, R.id.commit_tv);
        // An empty code is rejected with a toast before any request is made.
        waitForToast("请输入二维码编号");
        type(c, R.id.qr_et, "E1");
        click(c, R.id.commit_tv);
        returnTo(d, c);
        waitFor(() -> "车辆编号：E1".equals(text(d, R.id.car_num_tv)));
        assertEquals(e1.get("id"), o.get("car_id"));
    }

    @Test
    public void returnsAreConfirmedRefusedOrSortedAndOrdersEnded() {
        Map<String, Object> t = carType("T1");
        // NO1 and NO5 already carry a returned car type. NO2 and NO3 do not. NO4 is in progress
        // (status 1).
        Map<String, Object> a = order("NO1", 7, "h_car_type_id", t.get("id")), b = order("NO2", 7), c = order("NO3", 7),
                e = order("NO4", 1), f = order("NO5", 7, "h_car_type_id", t.get("id"));
        main();
        RecyclerView l = list(R.id.viewPage, 3);
        waitFor(() -> screen(laid(l)).contains("NO1"));
        click(row(l, "NO3").findViewById(R.id.return_tv));
        confirm("是否拒绝归还");
        waitFor(() -> !screen(laid(l)).contains("NO3"));
        // Refusing the return puts NO3 back to status 1, in progress.
        assertEquals(1, c.get("status"));
        click(row(l, "NO1").findViewById(R.id.hche_tv));
        confirm("是否确认还车，还车后押金将退还用户!");
        waitFor(() -> !screen(laid(l)).contains("NO1"));
        // Confirming the return of NO1, which has a returned car type, completes the order (status
        // 2) at once.
        assertEquals(2, a.get("status"));
        click(row(l, "NO2").findViewById(R.id.hche_tv));
        // NO2 has no returned car type, so confirming its return opens a dialog listing car types
        // instead of completing directly.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.oder_guide_rv) != null);
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.oder_guide_rv), 0));
        waitFor(() -> !screen(laid(l)).contains("NO2"));
        // Picking the only car type in that dialog records it as NO2's returned car type.
        assertEquals(t.get("id"), b.get("h_car_type_id"));
        RecyclerView r = list(R.id.viewPage, 1);
        waitFor(() -> screen(laid(r)).contains("NO4"));
        click(row(r, "NO4").findViewById(R.id.hche_tv));
        confirm("结束订单将取消扣款，结束计费，是否确认结束订单？");
        // Ending an in-progress order from tab 1 completes it (status 2).
        waitFor(() -> e.get("status").equals(2));
        OrderDetailActivity d = detail(f);
        // On the detail screen, the button for a status-7 order reads as agreeing to the return.
        assertEquals("同意归还", text(d, R.id.change_car_tv));
        click(d, R.id.change_car_tv);
        confirm("是否确认归还，归还后押金将退还用户!");
        waitFor(d::isFinishing);
        assertEquals(2, f.get("status"));
    }

    @Test
    public void loseCarThenEditFeesAndComplete() {
        Map<String, Object> o = order("NO1", 1), p = order("NO2", 9);
        OrderDetailActivity d = detail(o);
        click(d, R.id.lose_car_tv);
        // The second fee is left empty, so the dialog must refuse with a toast and the order keeps
        // its status.
        fees("1000", "", "200");
        waitForToast("请填写完整的金额");
        fees("1000", "50", "200");
        waitFor(d::isFinishing);
        // Committing all three fees moves the order to status 8.
        assertEquals(8, o.get("status"));
        OrderDetailActivity e = detail(o);
        // The third fee is shown as a decimal number, so "200" is read back as "200.0".
        assertEquals("200.0", text(e, R.id.tv_wy));
        click(e, R.id.tv_edit_contract);
        // Reopening the fee dialog prefills the first fee from the stored value, again shown as a
        // decimal.
        assertEquals("1000.0", text(ShadowDialog.getLatestDialog(), R.id.breach_bj_et));
        fees("1000", "50", "300");
        waitFor(() -> "300.0".equals(text(e, R.id.tv_wy)));
        click(e, R.id.tv_Completed);
        confirm("订单确认完成将取消扣款，是否确认已完成？");
        waitFor(() -> "已完成".equals(text(e, R.id.battery_type)));
        assertEquals(2, o.get("status"));
        main();
        RecyclerView l = list(R.id.viewPage, 2);
        waitFor(() -> screen(laid(l)).contains("NO2"));
        click(row(l, "NO2").findViewById(R.id.lose_car_tv));
        // The same fee dialog can be opened from the list row of a status-9 order; a fee of "0"
        // counts as filled in.
        fees("800", "0", "100");
        waitFor(() -> p.get("status").equals(8));
        // Tab 7 is pulled to refresh so that NO2's new status 8 shows up, along with the
        // breach-time label checked next.
        RecyclerView w = pull(list(R.id.viewPage, 7));
        waitFor(() -> screen(laid(w)).contains("NO2"));
        assertTrue(screen(w).contains("违约时间："));
        click(row(w, "NO2").findViewById(R.id.Completed_tv));
        confirm("订单确认完成将取消扣款，是否确认已完成？");
        waitFor(() -> p.get("status").equals(2));
    }

    @Test
    public void signContractThenReadItAsPdf() {
        // The page row with alias rent_contract provides the contract text shown before signing.
        server.store.insert("page", Store.row("alias", "rent_contract", "title", "租赁合同范本", "content", "甲方乙方"));
        Map<String, Object> o = order("NO1", 1), p = order("NO2", 1);
        OrderDetailActivity d = detail(o);
        assertEquals("未签约", text(d, R.id.tv_lease_contract));
        click(d, R.id.ll_lease_contract);
        PolicyActivity pa = next(d, PolicyActivity.class);
        // Before signing, the contract entry opens the policy page that shows the template title.
        waitFor(() -> screen(pa.getWindow().getDecorView()).contains("租赁合同范本"));
        click(d, R.id.signing_status_tv);
        confirm("是否确定合同签约?");
        waitFor(() -> "已签约".equals(text(d, R.id.tv_lease_contract)));
        click(d, R.id.ll_lease_contract);
        // Once signed, the same entry starts the PDF screen. The intent is captured here and
        // reused for both launches below.
        Intent open = shadowOf(d).getNextStartedActivity();
        start(PDFActivity.class, open);
        // Without storage permission, the PDF screen only shows a toast.
        waitForToast("请开启存储权限");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        assertPdf(start(PDFActivity.class, open));
        // The PDF can also be opened by passing the order id directly.
        assertPdf(start(PDFActivity.class, new Intent().putExtra("id", o.get("id") + "").putExtra("titleName", "租赁合同")));
        start(PDFActivity.class, new Intent().putExtra("id", p.get("id") + ""));
        // Opening the PDF for the unsigned NO2 must report that the contract is not signed.
        waitForToast("合同未签约");
        main();
        RecyclerView l = list(R.id.viewPage, 1);
        waitFor(() -> screen(laid(l)).contains("NO2"));
        click(row(l, "NO2").findViewById(R.id.signing_status_tv));
        confirm("是否确定合同签约");
        // Signing from the list row stores rent_contract_status 2.
        waitFor(() -> Integer.valueOf(2).equals(p.get("rent_contract_status")));
    }

    @Test
    public void remarkIsAddedToTheOrder() {
        Map<String, Object> o = order("NO1", 1);
        OrderDetailActivity d = detail(o);
        click(d, R.id.tv_add_remarks);
        AddRemarkActivity r = next(d, AddRemarkActivity.class);
        click(r, R.id.tvProt);
        waitForToast("请输入备注内容");
        type(r, R.id.edit, "钥匙两把");
        click(r, R.id.tvProt);
        waitForToast("添加成功");
        // The remark screen closes itself once the remark is added, and a new detail screen then
        // shows the saved remark.
        assertTrue(r.isFinishing());
        assertEquals("钥匙两把", text(detail(o), R.id.ed_content));
    }

    @Test
    public void batteryOrdersApproveReturnAndEnd() {
        // Orders with order_type 2 are battery orders. NO4 keeps the default type 1 and must not
        // appear in the battery lists.
        Map<String, Object> a = order("B1", 0, "order_type", 2, "battery_name", "60V20Ah"), b = order("B2", 7, "order_type", 2),
                c = order("B3", 1, "order_type", 2);
        order("NO4", 0);
        main();
        // This switches the main screen to the battery pager before its lists are read.
        click(main, R.id.ll2);
        RecyclerView l = list(R.id.viewPageBattery, 0);
        waitFor(() -> screen(laid(l)).contains("B1"));
        assertTrue(screen(l).contains("60V20Ah") && !screen(l).contains("NO4"));
        click(row(l, "B1").findViewById(R.id.agree_tv));
        confirm("是否同意该用户租电池");
        // Approving a battery order sets wait_audit to 1, as approval does for car orders.
        waitFor(() -> a.get("wait_audit").equals(1));
        RecyclerView r = list(R.id.viewPageBattery, 3);
        waitFor(() -> screen(laid(r)).contains("B2"));
        click(row(r, "B2").findViewById(R.id.hche_tv));
        confirm("是否确认归还，归还电池后押金将退还用户!");
        waitFor(() -> b.get("status").equals(2));
        RecyclerView g = list(R.id.viewPageBattery, 1);
        waitFor(() -> screen(laid(g)).contains("B3"));
        // A battery row opens the battery detail screen, not the car order detail.
        click(row(g, "B3"));
        BatteryOrderDetailActivity d = next(main, BatteryOrderDetailActivity.class);
        waitFor(() -> "B3".equals(text(d, R.id.order_num_tv)));
        click(d, R.id.change_car_tv);
        confirm("结束订单将取消扣款，结束计费，是否确认结束订单？");
        waitFor(d::isFinishing);
        assertEquals(2, c.get("status"));
    }

    @Test
    public void bookingsAreHandledFilteredAndDeleted() {
        // K1 and K2 are pending (status 0) and K3 is processed (status 2); the two pages are
        // expected to split them by that status.
        Map<String, Object> a = booking("K1", 0), b = booking("K2", 0);
        booking("K3", 2);
        SubscribeOrderActivity s = start(SubscribeOrderActivity.class);
        RecyclerView p = page(s, 0, R.id.viewPage, R.id.pending_rv), d = page(s, 1, R.id.viewPage, R.id.processed_rv);
        waitFor(() -> screen(laid(p)).contains("K2") && screen(laid(d)).contains("K3"));
        click(row(p, "K1").findViewById(R.id.agree_tv));
        confirm("是否同意该用户租车");
        waitFor(() -> !screen(laid(p)).contains("K1"));
        click(row(p, "K2").findViewById(R.id.refuse_tv));
        confirm("是否拒绝该用户租车");
        waitFor(() -> !screen(laid(p)).contains("K2"));
        // Agreeing to K1 sets its status to 2.
        assertEquals(2, a.get("status"));
        click(s.findViewById(R.id.title_bar_right_iv));
        Dialog f = ShadowDialog.getLatestDialog();
        // In the filter dialog, row 1 is expected to narrow the processed page to K2, the refused
        // booking, and drop K3.
        click(row(f.findViewById(R.id.mRecyclerView), 1));
        click(f.findViewById(R.id.commit_tv));
        waitFor(() -> screen(laid(d)).contains("K2"));
        assertFalse(screen(d).contains("K3"));
        // A long press on a processed booking asks whether to delete it.
        row(d, "K2").performLongClick();
        confirm("确认删除该预约吗？");
        waitForToast("删除成功");
        // After deletion the K2 row must be gone from the car_make table; the check compares it by
        // map equality.
        assertFalse(server.store.all("car_make").contains(b));
    }

    /**
     * Set by `main()` and read by `list`; each test that uses order lists calls `main()` first.
     */
    private MainActivity main;

    /** The merchant's home, switched to 我的车辆 → 订单 the way a user taps it. */
    private void main() {
        // Tapping these two views in this order brings up the order pager that `list` reads.
        main = start(MainActivity.class);
        click(main, R.id.product_ll);
        click(main, R.id.order_tab_tv);
    }

    /**
     * Returns the order list on one page of the given pager in the main activity, for example page
     * 3 of viewPage for returns.
     */
    private RecyclerView list(int pager, int page) {
        return page(main, page, pager, R.id.order_rv);
    }

    /**
     * Opens the detail screen for an order row and waits until the shown order number matches, so
     * callers only get a loaded screen.
     */
    private OrderDetailActivity detail(Map<String, Object> o) {
        // The id is passed as a string, built by concatenation with "".
        OrderDetailActivity d = start(OrderDetailActivity.class, new Intent().putExtra("id", o.get("id") + ""));
        waitFor(() -> o.get("order_no").equals(text(d, R.id.order_num_tv)));
        return d;
    }

    /** Hands the picked code of UpdateQrCodeActivity back to the screen that opened it. */
    private static void returnTo(Activity d, Activity q) {
        // The code picker must have set result code 6 before control goes back to the screen that
        // opened it.
        assertEquals(6, shadowOf(q).getResultCode());
        back(d, q);
    }

    /** Fills the three fee fields of the open BreachContractTool and commits. */
    private static void fees(String bj, String cs, String wy) {
        // Uses the dialog shown most recently, so the fee dialog must be the last one opened when
        // this is called.
        Dialog t = ShadowDialog.getLatestDialog();
        ((EditText) t.findViewById(R.id.breach_bj_et)).setText(bj);
        ((EditText) t.findViewById(R.id.breach_cs_et)).setText(cs);
        ((EditText) t.findViewById(R.id.breach_wy_et)).setText(wy);
        click(t.findViewById(R.id.breach_commit_tv));
    }

    /**
     * Waits until the PDF view holds a file, then checks that the file contains the text for order
     * NO1, so it only fits that order's contract.
     */
    private static void assertPdf(PDFActivity a) {
        PDFView v = a.findViewById(R.id.pdfView);
        waitFor(() -> v.getFile() != null);
        try {
            // ISO-8859-1 maps each byte to one character, so the ASCII text can be found whatever
            // binary content surrounds it.
            assertTrue(new String(Files.readAllBytes(v.getFile().toPath()), "ISO-8859-1").contains("Order no: NO1"));
        } catch (java.io.IOException e) {
            // The checked read error is rethrown as an assertion failure so this helper needs no
            // throws clause.
            throw new AssertionError(e);
        }
    }

    private Map<String, Object> carType(String name) {
        // Car types belong to the test shop so the car pickers list them.
        return server.store.insert("car_type", Store.row("shop_id", shop.get("id"), "type_name", name));
    }

    private Map<String, Object> car(Map<String, Object> type, String er) {
        // Each car is in operating status 1 with a policy end far in the future; its vin is the
        // code prefixed with "V", e.g. "E1" gives "VE1".
        return server.store.insert("car", Store.row("shop_id", shop.get("id"), "car_type_id", type.get("id"), "ercode", er,
                "vin", "V" + er, "operating_status", 1, "policy_end_time", "2099-01-01 00:00:00"));
    }

    /**
     * Inserts a booking of one T1 car for the test shop; status 0 is pending and 2 is processed,
     * as the booking test shows.
     */
    private Map<String, Object> booking(String name, int status) {
        return server.store.insert("car_make", Store.row("shop_id", shop.get("id"), "nickname", name, "mobile", "13700000000",
                "type_name", "T1", "num", 1, "make_time", "2099-01-01 10:00", "status", status));
    }

    /**
     * Builds an order row from defaults and overrides them with key/value pairs from kv. kv must
     * alternate String keys and values; an odd length or a non-String key throws.
     */
    private Map<String, Object> order(String no, int status, Object... kv) {
        // wait_audit is 0 only for status 0 and 1 otherwise. The day in order_time comes from the
        // length of the order number, e.g. "NO1" gives day 3, so orders with equal-length numbers
        // share the same order_time.
        Map<String, Object> r = Store.row("shop_id", shop.get("id"), "order_no", no, "order_type", 1, "status", status,
                "wait_audit", status == 0 ? 0 : 1, "nickname", "客户" + no, "mobile", "139" + no.hashCode() % 100000000,
                "rent_money", "300", "money", "500", "total_price", "800", "order_time", "2026-07-0" + no.length() + " 10:00:00",
                "pay_type", 2, "rent_type", "月租");
        // Later pairs overwrite earlier ones and the defaults, so a key given twice keeps its last
        // value.
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return server.store.insert("order", r);
    }
}

/*
 * Robolectric tests that drive the merchant screens for reviews, complaints, data reports, report
 * forms, earnings and the older dashboards against an in-memory server. Each test seeds rows with
 * `server.store.insert`, mostly through the `review`, `complaint` and `order` helpers, which fill
 * in default columns. It then starts activities, clicks and types as a user would, and checks two
 * things: the rendered text, joined with "|" by `screen`, and the store rows the app wrote. Later
 * reads of the maps that `insert` returned see the app's writes, for example a reply text or a new
 * status. Chart contents are read back from MPAndroidChart data through `chart`, `pie` and
 * `label`. `NOW` is shared, so rows stamped with it fall inside each screen's default "today" or
 * "this month" range.
 */
package com.evvatec.rentcar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyUserInfoBean;
import com.evvatec.rentcar.mvp.ui.activity.*;
import com.evvatec.rentcar.mvp.ui.fragment.HomeFragment;
import com.evvatec.rentcar.mvp.ui.fragment.StatisticsFragment;
import com.evvatec.rentcar.mvp.ui.fragment.TodayFragment;
import com.evvatec.rentcar.mvp.ui.fragment.news.CarRentalHomeFragment;
import com.evvatec.rentcar.mvp.ui.fragment.reportform.ReportCarRentalHomeFragment;
import com.evvatec.rentcar.mvp.ui.fragment.reportform.ReportSellingCarsFragment;
import com.evvatec.rentcar.server.Store;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M-REVIEWS, M-REPLY, M-APPEAL, M-COMPLAINTS, M-COMPLAINT-REPLY, M-REPORT and the legacy dashboards. */
public class ReviewReportTest extends AppTest {
    /**
     * Uses the same yyyy-MM-dd HH:mm:ss shape as the seeded time columns, so `substring(0, 7)`
     * yields the current month and `substring(0, 10)` the current day that the screens show by
     * default.
     */
    private static final String NOW = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

    @Test
    public void reviewsListCountsAndFilterByStars() {
        // The merchant helper creates an account with one shop, and `shopId` reads that shop's id.
        // The reviews below are tied to it.
        Object shop = shopId(merchant("13800000131", "评价店"));
        review(shop, 1, 5, "车很新", "2026-01-03 10:00:00");
        review(shop, 2, 3, "一般", "2026-01-02 10:00:00");
        review(shop, 3, 1, "电池不行", "2026-01-01 10:00:00");
        // A review for shop -1 belongs to no shop of this merchant. It must not appear, which is
        // why the list stops at 3 rows and "全部 3".
        review(-1, 3, 1, "别家的", "2026-01-04 10:00:00");
        MyAppraiseActivity a = appraise();
        RecyclerView rv = a.findViewById(R.id.appraise_rv);
        // Rows load asynchronously, so the test waits for the adapter before reading the summary
        // counts.
        waitFor(() -> adapter(rv).getData().size() == 3);
        String s = all(a);
        // Each seeded review has a different type and star pair, so each of the three categories
        // counts exactly one. The shop name must also appear in the header.
        assertTrue(s, s.contains("全部 3") && s.contains("好评 1") && s.contains("中评 1") && s.contains("差评 1") && s.contains("评价店"));
        // The first row is the review with the latest `add_time`, which shows the list is sorted
        // newest first.
        assertTrue(screen(laid(rv)).startsWith("张三|2026-01-03 10:00:00|"));
        // After the bad-review filter only the one-star review is left. Its content is checked in
        // the same wait because the reload is asynchronous.
        click(a, R.id.bad_tv);
        waitFor(() -> adapter(rv).getData().size() == 1 && screen(laid(rv)).contains("电池不行"));
    }

    @Test
    public void replyToAReviewShowsInTheList() {
        // The review starts with an empty `replay`, so tapping it offers a reply.
        Map<String, Object> c = review(shopId(merchant("13800000132", "回复店")), 1, 5, "很好", "2026-01-03 10:00:00");
        MyAppraiseActivity a = appraise();
        RecyclerView rv = a.findViewById(R.id.appraise_rv);
        waitFor(() -> adapter(rv).getData().size() == 1);
        click(row(rv, 0));
        // The reply screen is opened for a result and receives the comment id as a string extra.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(String.valueOf(c.get("id")), i.getStringExtra("comment_id"));
        // Robolectric does not run the started activity itself, so the test starts `ReplyActivity`
        // with the captured intent.
        ReplyActivity r = start(ReplyActivity.class, i);
        // An empty reply is rejected with a toast before any request is made.
        click(r, R.id.commit_tv);
        waitForToast("请输入回复内容");
        type(r, R.id.content_et, "感谢支持");
        click(r, R.id.commit_tv);
        waitForToast("回复成功");
        assertTrue(r.isFinishing());
        // The reply is written to the comment's `replay` column, as read back from the live row.
        assertEquals("感谢支持", c.get("replay"));
        // The result must be handed back by hand so the list screen refreshes and shows the
        // merchant reply line.
        shadowOf(a).receiveResult(i, shadowOf(r).getResultCode(), null);
        waitFor(() -> screen(laid(rv)).contains("商家回复：感谢支持"));
        click(row(rv, 0));
        // Once a review has a reply, tapping its row no longer opens the reply screen.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void appealABadReviewWithAPhoto() throws Exception {
        Map<String, Object> c = review(shopId(merchant("13800000133", "申诉店")), 3, 1, "恶意差评", "2026-01-03 10:00:00");
        MyAppraiseActivity a = appraise();
        RecyclerView rv = a.findViewById(R.id.appraise_rv);
        waitFor(() -> adapter(rv).getData().size() == 1);
        // The appeal button inside the row opens the appeal screen, which shows the review text
        // being appealed.
        click(row(rv, 0).findViewById(R.id.complain_tv));
        ComplainAppraiseActivity p = next(a, ComplainAppraiseActivity.class);
        assertTrue(all(p).contains("恶意差评"));
        // Validation order: the description is checked first, then the picture.
        click(p, R.id.commit_tv);
        waitForToast("请输入申诉说明");
        type(p, R.id.content_et, "该用户未租车");
        click(p, R.id.commit_tv);
        waitForToast("请选择图片说明");
        RecyclerView img = p.findViewById(R.id.img_rv);
        // Without storage permission the picker does not open and a camera-permission toast
        // appears instead.
        click(row(img, 0));
        waitForToast("请检查相机权限");
        // A tiny temporary PNG file serves as the picked image. Its path goes into the system
        // property named below.
        File f = File.createTempFile("appeal", ".png");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        System.setProperty("rentcar.picker.image", f.getPath());
        try {
            shadowOf(p.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            click(row(img, 0));
            // Returns the picture selector's result to the appeal screen, which fills the first
            // image slot.
            deliver(p, PictureSelectorActivity.class);
        } finally {
            System.clearProperty("rentcar.picker.image");
        }
        click(p, R.id.commit_tv);
        waitForToast("提交成功");
        assertEquals("该用户未租车", c.get("appeal_content"));
        // `appeal_img` must name a file that was uploaded to the server.
        assertTrue(server.files.containsKey((String) c.get("appeal_img")));
    }

    @Test
    public void complaintListFiltersByStatusAndDates() {
        Object shop = shopId(merchant("13800000134", "投诉店"));
        // `c1` is kept because, later in the test, tapping the first row must open this complaint.
        Map<String, Object> c1 = complaint(shop, 0, NOW, "电池没电");
        complaint(shop, 1, NOW, "押金未退");
        complaint(shop, 0, "2025-03-10 10:00:00", "车辆故障");
        // A complaint for another shop must never be listed.
        complaint(-1, 0, NOW, "别家的");
        ComplaintListActivity a = start(ComplaintListActivity.class);
        RecyclerView rv = a.findViewById(R.id.car_type_rv);
        // Of the four complaints only two are shown. The one outside the current month is excluded
        // by the default range, and the other shop's complaint is excluded by shop.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // The default range runs from the first of the current month to today.
        assertEquals(LocalDate.now().withDayOfMonth(1) + " 至 " + LocalDate.now(), text(a, R.id.earnings_time_tv));
        String s = screen(laid(rv));
        assertTrue(s, s.contains("商户名称：投诉店") && s.contains("回复状态：待回复") && s.contains("问题描述：押金未退"));
        click(a.findViewById(R.id.llStatus));
        // Wheel option 1 filters to unanswered complaints. This leaves the status-0 complaint
        // stamped `NOW` and drops the answered one.
        choose(1);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && screen(laid(rv)).contains("电池没电"));
        assertEquals("待回复", text(a, R.id.personnel_tv));
        click(a.findViewById(R.id.earnings_time_tv));
        // Confirming the calendar with no date picked only shows a toast. The clear button then
        // restores the month-to-date range.
        View cal = dialogRoot();
        click(cal.findViewById(R.id.tvSure));
        waitForToast("请选择查询日期");
        click(cal.findViewById(R.id.tvCleanerTime));
        assertEquals(LocalDate.now().withDayOfMonth(1) + " 至 " + LocalDate.now(), text(a, R.id.earnings_time_tv));

        // A second list opened with explicit status and date extras shows only the older
        // unanswered complaint. This checks that the extras override the defaults.
        ComplaintListActivity old = start(ComplaintListActivity.class, new Intent().putExtra("status", "0")
                .putExtra("startTime", "2025-03-01").putExtra("endTime", "2025-03-31"));
        RecyclerView orv = old.findViewById(R.id.car_type_rv);
        waitFor(() -> orv.getAdapter().getItemCount() == 1 && screen(laid(orv)).contains("车辆故障"));
        assertEquals("待回复", text(old, R.id.personnel_tv));
        // The first list is still filtered to `c1`, so its single row opens the details screen
        // with `c1`'s id.
        click(row(rv, 0));
        assertEquals(String.valueOf(c1.get("id")), shadowOf(a).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void replyToAComplaintIsStoredAndShownAfterRefresh() {
        Object shop = shopId(merchant("13800000135", "回复投诉店"));
        // The complaint's `p_order_id` links it to an order, so "view order" on the details screen
        // can open that order.
        Map<String, Object> o = order(shop, 1, NOW, "100"), c = complaint(shop, 0, NOW, "电池没电");
        c.put("p_order_id", o.get("id"));
        ComplaintListActivity a = start(ComplaintListActivity.class);
        RecyclerView rv = a.findViewById(R.id.car_type_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        click(row(rv, 0));
        ComplaintDetailsActivity d = next(a, ComplaintDetailsActivity.class);
        String s = all(d);
        // The complaint number is the "E"-prefixed event id set by the `complaint` helper. The
        // phone number and the user's message come from the nested `content` map.
        assertTrue(s, s.contains("投诉单号：E" + c.get("id")) && s.contains("手机号：13911110000") && s.contains("用户@李四：电池没电"));
        // Validation order: a reply type must be picked before the content is checked.
        click(d.findViewById(R.id.im_send));
        waitForToast("请选择回复类型");
        // Picking the second reply type (index 1) is later stored as `feedback_code` "02".
        click(row(d.findViewById(R.id.rcComplainType), 1));
        click(d.findViewById(R.id.im_send));
        waitForToast("请输入回复内容");
        type(d, R.id.im_editText, "已为您更换电池");
        click(d.findViewById(R.id.im_send));
        // Sending the reply marks the complaint answered (status 1). The test waits because the
        // request is asynchronous.
        waitFor(() -> Integer.valueOf(1).equals(c.get("status")));
        assertEquals("02", c.get("feedback_code"));
        ((SmartRefreshLayout) d.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> all(d).contains("回复状态：已回复"));
        // The system reply is listed before the user's original message.
        assertTrue(screen(laid(d.findViewById(R.id.rcReply))).startsWith("系统回复：已为您更换电池|用户@李四"));

        click(d.findViewById(R.id.tvLookDescription));
        assertEquals(String.valueOf(o.get("id")), shadowOf(d).getNextStartedActivity().getStringExtra("id"));
        // Calling needs CALL_PHONE. The first tap only shows a toast; after the grant, a `tel:`
        // intent with the complaint phone number is started.
        click(d.findViewById(R.id.tvLookPhone));
        waitForToast("请检查拨打电话权限");
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(d.findViewById(R.id.tvLookPhone));
        assertEquals("tel:13911110000", shadowOf(d).getNextStartedActivity().getDataString());
        // Only checks that this screen can be started without failing.
        start(ComplaintResponseActivity.class);
    }

    @Test
    public void dataReportFiguresChartsAndEmployeeFilter() {
        Map<String, Object> acc = merchant("13800000136", "报表店");
        // A second shop, `b1`, is owned by the same account. The sub-account below is bound to it
        // and later serves as the employee filter.
        Object a1 = shopId(acc), b1 = server.store.insert("shop", Store.row("owner_id", acc.get("id"), "shop_name", "分店")).get("id");
        server.store.insert("account", Store.row("mobile", "13900000136", "is_main", "0", "parent_id", acc.get("id"), "shop_id", b1));
        // One active distributor with rate 10. Linking an order to it makes the distribution
        // figures 1 order and 1 person.
        Map<String, Object> d = server.store.insert("distributor", Store.row("owner_id", acc.get("id"), "username", "小刘", "rate", 10, "status", 1));
        // Two online devices; only `H1` is bound to a car.
        Map<String, Object> h = server.store.insert("hardware", Store.row("business_id", acc.get("id"), "code", "H1", "is_online", 1));
        server.store.insert("hardware", Store.row("business_id", acc.get("id"), "code", "H2", "is_online", 1));
        // One car in status 1 carries the bound device, and one car in status 2 has none. These
        // feed the car and device pie charts.
        Map<String, Object> car = server.store.insert("car", Store.row("shop_id", a1, "good_id", 0, "hardware_id", h.get("id"), "c_status", 1));
        server.store.insert("car", Store.row("shop_id", a1, "good_id", 0, "hardware_id", 0, "c_status", 2));
        String month = NOW.substring(0, 7);
        // Today's orders are 100 for `a1`, linked to the car and the distributor, and 50 for `b1`.
        // An older order of 80 falls outside the current month.
        order(a1, 1, NOW, "100", "car_id", car.get("id"), "commission_id", d.get("id"));
        order(b1, 2, NOW, "50");
        order(a1, 9, "2025-03-15 10:00:00", "80");
        DataReportActivity a = start(DataReportActivity.class);
        // The rotation rate of 50.00% matches one rented car out of two. The wait also covers the
        // employee table and all four charts, which load separately.
        waitFor(() -> text(a, R.id.lzl_tv).equals("轮转率：50.00%") && all(a).contains("小刘") && chart(a, R.id.mEarningsBarChart) != null && chart(a, R.id.mBarChart) != null
                && chart(a, R.id.mPieChart) != null && chart(a, R.id.mDevicePieChart) != null);
        String s = all(a);
        // The figures with no employee filter cover both shops: 2 orders today and 100 + 50 =
        // 150.00.
        assertTrue(s, s.contains("今日下单量：2|今日下单金额：150.00|") && s.contains("当前已逾期订单：1|本月已完成订单：1|当前在租订单：1|")
                && s.contains("分销订单数：1|分销人员数：1|") && s.contains("1|小刘|10.00|"));
        // `pie` sorts the slice labels, so the expected string has a fixed order regardless of how
        // the chart built its entries.
        assertEquals("{丢失=0.0, 已出租=1.0, 破损=1.0, 离线=1.0, 空闲=1.0}", pie(a, R.id.mPieChart));
        assertEquals("{在线=1.0, 未绑定=1.0, 离线=0.0}", pie(a, R.id.mDevicePieChart));
        // The earnings chart has one bar per month, 12 in all. The current month's bar sits at
        // index m - 1, but its axis label is requested at x = m. For example, in month 7 the bar
        // is at index 6 and the label at x = 7.
        int m = Integer.parseInt(month.substring(5));
        assertEquals(12, chart(a, R.id.mEarningsBarChart).size());
        assertEquals(150f, chart(a, R.id.mEarningsBarChart).get(m - 1).getY(), 0.001);
        assertEquals(month, label(a, R.id.mEarningsBarChart, m));
        List<Entry> c = chart(a, R.id.mBarChart);
        // The last bar of the order-count chart is the current month, with 1 order, and is
        // labelled at x = `c.size()`.
        assertEquals(1f, c.get(c.size() - 1).getY(), 0.001);
        assertEquals(month, label(a, R.id.mBarChart, c.size()));

        click(a, R.id.earnings_time_tv);
        View pk = dialogRoot();
        // The first confirm sets the start month and the second sets the end month. The two-month
        // range gives two bars, and the first holds the older order's 80.
        wheels(pk, 2025, 3);
        click(pk.findViewById(R.id.commit_tv));
        wheels(pk, 2025, 4);
        click(pk.findViewById(R.id.commit_tv));
        waitFor(() -> chart(a, R.id.mEarningsBarChart).size() == 2 && chart(a, R.id.mEarningsBarChart).get(0).getY() == 80f);
        click(a, R.id.choose_employee_tv);
        // Employee choice opens a picker for a result. The result intent is passed back by hand
        // below.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        ChooseEmployeeActivity ce = start(ChooseEmployeeActivity.class, i);
        RecyclerView rv = ce.findViewById(R.id.employee_rv);
        waitFor(() -> adapter(rv).getData().size() == 1);
        click(row(rv, 0));
        shadowOf(a).receiveResult(i, shadowOf(ce).getResultCode(), shadowOf(ce).getResultIntent());
        // Filtered to the employee's shop `b1`, today shows 1 order worth 50.00. The first bar
        // drops to 0 because the 80 order belongs to `a1`.
        waitFor(() -> text(a, R.id.jrxdl_tv).equals("今日下单量：1") && text(a, R.id.jrxdje_tv).equals("今日下单金额：50.00")
                && chart(a, R.id.mEarningsBarChart).get(0).getY() == 0f);
        // After the choice, the picker label shows the employee's mobile.
        assertEquals("13900000136", text(a, R.id.choose_employee_tv));
    }

    @Test
    public void reportFormRentalAndSalesTabsRangesAndShops() {
        Map<String, Object> acc = merchant("13800000137", "甲店");
        Object a1 = shopId(acc), b1 = server.store.insert("shop", Store.row("owner_id", acc.get("id"), "shop_name", "乙店")).get("id");
        Map<String, Object> car = server.store.insert("car", Store.row("shop_id", a1, "good_id", 0, "hardware_id", 0, "c_status", 1));
        server.store.insert("car", Store.row("shop_id", a1, "good_id", 0, "hardware_id", 0, "c_status", 3));
        // `o1` carries a complaint below. This makes one complaint against three of today's
        // orders.
        Map<String, Object> o1 = order(a1, 1, NOW, "100", "car_id", car.get("id"));
        order(a1, 2, NOW, "50", "pay_type", 1);
        order(b1, 0, NOW, "30");
        order(a1, 9, "2025-03-15 10:00:00", "80");
        server.store.insert("complain", Store.row("shop_id", a1, "p_order_id", o1.get("id"), "status", 0, "create_time", NOW));
        // Three sold-goods orders today, two for `a1` and one for `b1`. They feed the sales tab
        // and its per-shop check.
        for (Object sh : new Object[]{a1, a1, b1}) {
            server.store.insert("goods_order", Store.row("shop_id", sh, "type", 2, "status", 5, "create_time", NOW, "pay_time", NOW));
        }
        // `MainActivity` loads `shopBeans`, which the report form's shop popup lists. The test
        // waits until they are set.
        start(MainActivity.class);
        waitFor(() -> MainActivity.shopBeans != null);
        ReportFormActivity a = start(ReportFormActivity.class);
        FragmentManager fm = a.getSupportFragmentManager();
        Fragment r = frag(fm, ReportCarRentalHomeFragment.class), g = frag(fm, ReportSellingCarsFragment.class);
        // Amounts: 100 + 50 + 30 = 180.00 leased today, and the 50 order with `pay_type` 1 counts
        // as to-be-paid. The complaint rate is 1 complaint over 3 orders, shown as 0.33.
        see(r, R.id.tv_leased, "180.00", R.id.tv_to_be_paid, "50.00", R.id.tvYXZF, "3", R.id.tvYCZ, "1", R.id.tvYWC, "1", R.id.tvTSZ, "1",
                R.id.tvDHF, "1", R.id.tvDDTS, "0.33", R.id.tv_car_leased, "2", R.id.tv_car_not_rented, "1", R.id.tv_car_mileage_warning, "1",
                R.id.tv_month_leased, "1", R.id.earnings_time_tv, NOW.substring(0, 7));
        click(r.getView().findViewById(R.id.earnings_time_tv));
        View cal = dialogRoot();
        // Pages the calendar back one month per "<" click, from the current month to the target
        // month.
        for (YearMonth m = YearMonth.now(); m.isAfter(YearMonth.of(2025, 3)); m = m.minusMonths(1)) {
            visit(cal, v -> clickText(v, "<"));
        }
        // Clicking day 15 twice makes it both the start and the end of the range.
        visit(cal, v -> clickText(v, "15"));
        visit(cal, v -> clickText(v, "15"));
        click(cal.findViewById(R.id.tvSure));
        // For that single day only the older 80 order counts, and it has no complaint.
        see(r, R.id.earnings_time_tv, "(2025-03-15 至 2025-03-15)", R.id.tv_leased, "80.00", R.id.tvYYQ, "1", R.id.tvYXZF, "1", R.id.tvTSZ, "0");
        click(r.getView().findViewById(R.id.llZZ));
        CarManagerSearchAcitivty cs = next(a, CarManagerSearchAcitivty.class);
        waitFor(() -> adapter(cs.findViewById(R.id.search_rv)).getData().size() == 1);
        click(r.getView().findViewById(R.id.llYGB));
        // The closed-orders entry opens order search with status "-1".
        assertEquals("-1", opened(a, OderSearchActivity.class).getStringExtra("status"));

        click(a, R.id.rb_Oder_Manager);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.content_homeSvp)).getCurrentItem());
        // The sales tab counts all three goods orders for today. Its date label shows the day.
        see(g, R.id.tvTodayLeasedOrder, "3", R.id.tvTodayRenewalOrder, "3", R.id.earnings_time_tv, NOW.substring(0, 10));
        click(g.getView().findViewById(R.id.llTimeSelect));
        // Toggling the time selector switches to month data. The count stays 3 because all three
        // orders fall this month.
        see(g, R.id.tvSelect, "当月数据", R.id.earnings_time_tv, NOW.substring(0, 7), R.id.tvTodayLeasedOrder, "3");
        click(a.findViewById(R.id.mTitleBar).findViewById(R.id.title_bar_title_tv));
        ((ListView) shadowOf(a.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 2, 2);
        idle();
        assertEquals(b1, BaseActivity.id);
        see(g, R.id.tvTodayLeasedOrder, "1");
    }

    @Test
    public void earningsByCarTypeAndByMonthForOneType() {
        Object sh = shopId(merchant("13800000138", "收益店"));
        Object t1 = server.store.insert("car_type", Store.row("shop_id", sh, "type_name", "标准型")).get("id");
        // A type name with a space and a comma checks that the name is shown whole.
        Object t2 = server.store.insert("car_type", Store.row("shop_id", sh, "type_name", "豪华型 Pro, 长续航")).get("id");
        String year = NOW.substring(0, 4);
        order(sh, 2, year + "-01-10 10:00:00", "100", "car_type_id", t1);
        order(sh, 2, year + "-01-20 10:00:00", "60", "car_type_id", t2);
        order(sh, 1, NOW, "40", "car_type_id", t2);
        // The order from years ago falls outside the year-to-date default range and must not
        // count.
        order(sh, 2, "2020-01-10 10:00:00", "500", "car_type_id", t2);
        EarningsActivity a = start(EarningsActivity.class);
        RecyclerView rv = a.findViewById(R.id.earnings_rv);
        assertEquals(year + "-01-01 至 " + NOW.substring(0, 10), text(a, R.id.time_tv));
        waitFor(() -> adapter(rv).getData().size() == 2);
        // Both types total ¥100.00: type 1 has its 100 order, and type 2 has 60 + 40, with the 500
        // order excluded.
        assertEquals("标准型|¥100.00|豪华型 Pro, 长续航|¥100.00|", screen(laid(rv)));
        click(a.findViewById(R.id.mTitleBar).findViewById(R.id.title_bar_right_tv));
        // Option 2 switches to the month view for the second type. January shows 60, or 100 when
        // the current month is January and the 40 order falls in it too.
        choose(2);
        String month = NOW.substring(0, 7), jan = year + "-01";
        waitFor(() -> screen(laid(rv)).startsWith(jan + (month.equals(jan) ? "|¥100.00|" : "|¥60.00|")));
        // When the current month is not January, the last row is the current month with the 40
        // order.
        assertTrue(screen(rv), month.equals(jan) || screen(rv).endsWith(month + "|¥40.00|"));
    }

    @Test
    public void legacyDashboardsOpenAndShowStoredFigures() {
        Map<String, Object> acc = merchant("13800000139", "旧版店");
        Object sh = shopId(acc);
        Map<String, Object> car = server.store.insert("car", Store.row("shop_id", sh, "good_id", 0, "hardware_id", 0, "c_status", 1));
        server.store.insert("car", Store.row("shop_id", sh, "good_id", 0, "hardware_id", 0, "c_status", 2));
        Map<String, Object> o = order(sh, 1, NOW, "100", "car_id", car.get("id"));
        order(sh, 0, NOW, "30");
        // The money log amount of 120.5 is shown as "120" on the statistics fragment and as
        // "120.50" on the rental home fragment.
        server.store.insert("money_log", Store.row("account_id", acc.get("id"), "type", 1, "money", 120.5, "order_id", o.get("id"), "create_time", NOW));
        // An unread message for the account turns on the red dot and makes today's pending-message
        // count 1.
        server.store.insert("message", Store.row("account_id", acc.get("id"), "shop_id", 0, "role", 2, "status", 0));
        // A bare `FragmentActivity` hosts each fragment in turn through `host`.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment st = host(a, StatisticsFragment.newInstance());
        see(st, R.id.car_num_tv, "2", R.id.car_rent_tv, "1", R.id.car_idle_tv, "闲置车辆：1", R.id.order_month_tv, "待支付订单：1",
                R.id.policywait_tv, "破损车辆：1", R.id.total_money_tv, "120", R.id.jrsy_tv, "120", R.id.order_monthly_rent_tv, "轮转率：50.0%");
        assertEquals(View.VISIBLE, st.getView().findViewById(R.id.red_tv).getVisibility());
        click(st.getView().findViewById(R.id.llOnRent));
        assertEquals("2", shadowOf(a).getNextStartedActivity().getStringExtra("status"));
        click(st.getView().findViewById(R.id.earnings_ll));
        next(a, EarningsActivity.class);

        Fragment n = host(a, CarRentalHomeFragment.newInstance());
        see(n, R.id.tvTodayLeasedOrder, "1", R.id.tvTodayPaidOrder, "1", R.id.tvTodayTotalRevenue, "120.50", R.id.car_num_tv, "2",
                R.id.car_idle_tv, "闲置车辆：1", R.id.earnings_time_tv, NOW.substring(0, 10));
        click(n.getView().findViewById(R.id.llTimeSelect));
        see(n, R.id.tvSelect, "当月数据", R.id.earnings_time_tv, NOW.substring(0, 7), R.id.tvTodayLeasedOrder, "1");
        // Waits until the loading dialog is gone before the next fragment replaces this one.
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        Fragment h = host(a, HomeFragment.newInstance());
        // Location permission is not granted in this class, so the home fragment shows the
        // permission toast.
        waitForToast("请检查定位权限");
        TodayFragment t = frag(h.getChildFragmentManager(), TodayFragment.class);
        see(t, R.id.count_tv, "今日待处理消息：1");
        click(h.getView().findViewById(R.id.statistics_ll));
        // The statistics entry moves the home pager to page 1.
        assertEquals(1, ((ViewPager) h.getView().findViewById(R.id.mViewPager)).getCurrentItem());
    }

    private MyAppraiseActivity appraise() {
        // The review list needs a `CompanyUserInfoBean` extra under "bean". An empty one is enough
        // for these tests.
        return start(MyAppraiseActivity.class, new Intent().putExtra("bean", new CompanyUserInfoBean()));
    }

    /**
     * Seeds a review with an empty reply, so it still offers the reply action. The nickname and
     * car type are fixed.
     */
    private Map<String, Object> review(Object shop, int type, int star, String content, String time) {
        return server.store.insert("comment", Store.row("shop_id", shop, "head", "", "nickname", "张三", "add_time", time,
                "ctype", "标准型", "content", content, "star", star, "type", type, "images", Arrays.asList(), "replay", ""));
    }

    private Map<String, Object> complaint(Object shop, int status, String time, String text) {
        // The event id and nested `content` are added after the insert, because the event id is
        // built from the generated row id ("E" + id).
        Map<String, Object> c = server.store.insert("complain", Store.row("shop_id", shop, "p_order_no", "P1", "merchantOrderNo", "M1",
                "status", status, "content_status_text", "处理中", "create_time", time, "update_time", time));
        c.put("complainEventId", "E" + c.get("id"));
        // `content` holds the complaint text, phone and a single user-authored reply entry. The
        // details screen reads these fields.
        c.put("content", Store.row("content", text, "leafCategoryName", "退款", "complainReason", "服务", "phoneNo", "13911110000",
                "replyDetailInfos", Arrays.asList(Store.row("content", text, "replierName", "李四", "replierRole", "USER"))));
        return c;
    }

    private Map<String, Object> order(Object shop, int status, String time, String price, Object... more) {
        // Defaults are `pay_type` 3 and no car or distributor (0). The key/value pairs in `more`
        // then overwrite them on the live row, for example `"car_id", id`.
        Map<String, Object> o = server.store.insert("order", Store.row("shop_id", shop, "status", status, "order_time", time,
                "total_price", price, "pay_type", 3, "car_id", 0, "commission_id", 0));
        o.putAll(Store.row(more));
        return o;
    }

    private static List<Entry> chart(Activity a, int id) {
        Chart<?> c = a.findViewById(id);
        // Returns null until the chart has data, so tests can wait for it. Otherwise it copies the
        // entries of the first data set.
        return c.getData() == null ? null : new ArrayList<>(c.getData().getDataSets().get(0).getValues());
    }

    private static String label(Activity a, int id, int x) {
        // Formats one x position with the bar chart's axis formatter, passing a null axis.
        return ((BarChart) a.findViewById(id)).getXAxis().getValueFormatter().getFormattedValue(x, null);
    }

    private static String pie(Activity a, int id) {
        // A `TreeMap` keys slices by label in sorted order, so `toString` is stable for string
        // comparison.
        Map<String, Float> m = new TreeMap<>();
        chart(a, id).forEach(x -> m.put(((PieEntry) x).getLabel(), x.getY()));
        return m.toString();
    }

    private static void clickText(View v, String text) {
        // `contentEquals` is used because `getText` returns a `CharSequence`, not necessarily a
        // `String`.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
        }
    }

    private static Fragment host(FragmentActivity a, Fragment f) {
        // `commitNow` attaches the fragment synchronously. `idle` then runs its queued loading
        // work before the test reads views.
        a.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, f).commitNow();
        idle();
        return f;
    }

    private static String all(Activity a) {
        return screen(a.getWindow().getDecorView());
    }

    private static void choose(int i) {
        // Selects wheel option `i` in the latest dialog, then taps the confirm text.
        wheels(dialogRoot(), i);
        tap("确认");
    }
}

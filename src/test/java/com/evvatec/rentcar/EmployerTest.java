/*
 * Robolectric UI tests for the employer role, each driving real activities against an in-memory
 * server whose store is seeded directly before the screen opens. Every test first calls employer()
 * to insert and sign in a main account with one default site; the row-builder helpers (site,
 * agency, job, push, money) then add linked rows keyed on that account's id. Assertions check both
 * what the screens show and the store maps themselves, which tests read again after UI actions to
 * see server-side changes such as balance deductions, status moves and refunds. Navigation is
 * followed with next() and back(), and dialogs and toasts are awaited by their exact text.
 */
package com.evvatec.rentcar;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvatec.rentcar.mvp.model.api.bean.EGradeCompanyBean;
import com.evvatec.rentcar.mvp.ui.activity.EAddStationActivity;
import com.evvatec.rentcar.mvp.ui.activity.EBalanceActivity;
import com.evvatec.rentcar.mvp.ui.activity.EBalanceChangeMoneyActivity;
import com.evvatec.rentcar.mvp.ui.activity.EBankCardManagerActivity;
import com.evvatec.rentcar.mvp.ui.activity.ECompanyListActivity;
import com.evvatec.rentcar.mvp.ui.activity.EDataReportActivity;
import com.evvatec.rentcar.mvp.ui.activity.EGradeCompanyActivity;
import com.evvatec.rentcar.mvp.ui.activity.EMainActivity;
import com.evvatec.rentcar.mvp.ui.activity.EPushRecordActivity;
import com.evvatec.rentcar.mvp.ui.activity.EStationDetailActivity;
import com.evvatec.rentcar.mvp.ui.activity.EStationListActivity;
import com.evvatec.rentcar.mvp.ui.activity.EditAddBankCardActivity;
import com.evvatec.rentcar.mvp.ui.activity.MerchantSystemSetActivity;
import com.evvatec.rentcar.mvp.ui.activity.MessageActivity;
import com.evvatec.rentcar.mvp.ui.activity.PushRecordDetailActivity;
import com.evvatec.rentcar.mvp.ui.activity.WebActivity;
import com.evvatec.rentcar.server.Store;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E-HOME, E-DEMANDS, E-DEMAND-ADD, E-DEMAND-CLOSE, E-PUSH, E-STATIONS, E-GRADE, E-BALANCE, E-RECHARGE, E-REPORT. */
public class EmployerTest extends AppTest {
    /**
     * Account row of the signed-in employer; null until employer() runs, so every helper that
     * reads its id must be called afterwards, and money assertions re-read it after server calls.
     */
    private Map<String, Object> emp;
    /**
     * Default site created by employer(); pickStation() expects it to be the only site when it
     * runs.
     */
    private Map<String, Object> site;

    /**
     * Seeds the main employer account with the given balance, signs in with it, then creates the
     * default site. The order matters because site() reads emp's id.
     */
    private void employer(double money) {
        emp = server.store.insert("account", Store.row("mobile", "13600000001", "token", "t1", "is_employer", 1, "is_main", "1",
                "parent_id", 0, "company_name", "快送科技", "money", money));
        signIn(emp);
        site = site("望京站");
    }

    /**
     * Inserts a site owned by the current employer; the address and manager nickname are built by
     * appending fixed suffixes to the name, which the station detail test checks verbatim.
     */
    private Map<String, Object> site(String name) {
        return server.store.insert("site", Store.row("employer_id", emp.get("id"), "site_name", name, "address", name + "路1号",
                "site_manager_id", 0, "nickname", name + "长", "mobile", "13700000000"));
    }

    /**
     * Inserts a top-level staffing-company account (is_personnel 1, no parent) that the company
     * lists and pickers show.
     */
    private Map<String, Object> agency(String name) {
        return server.store.insert("account", Store.row("is_personnel", 1, "parent_id", 0, "company_name", name));
    }

    /**
     * Inserts a job with one fixed-price tier (price 100, quality price 120) and marks it prepaid
     * at num × 120; for example num 3 gives paid 360.0, which the close-demand refund is computed
     * from.
     */
    private Map<String, Object> job(Map<String, Object> at, int num, int status) {
        return server.store.insert("job", Store.row("employer_id", emp.get("id"), "site_id", at.get("id"), "num", num, "settlement", 1,
                "params", new ArrayList<>(Arrays.asList(Store.row("job_time", "30", "price", "100", "good_price", "120"))),
                "end_time", "", "companys", "", "push_num", 5, "tonow", 0, "status", status, "paid", num * 120.0, "add_time", Store.now()));
    }

    /**
     * Creates a talent under the given agency and a push of that talent to the job. Timestamps are
     * filled by status threshold: status 3, for example, gets push, confirm and link times but
     * empty report and in-job times.
     */
    private Map<String, Object> push(Map<String, Object> job, Map<String, Object> ag, String name, int status) {
        Map<String, Object> t = server.store.insert("talent", Store.row("personnel_id", ag.get("id"), "realname", name,
                "id_card", "110101199001011234", "mobile", "13900000000"));
        // One timestamp is shared by all filled time fields so that they agree and count as today.
        String now = Store.now();
        return server.store.insert("push", Store.row("job_id", job.get("id"), "employer_id", emp.get("id"), "site_id", job.get("site_id"),
                "personnel_id", ag.get("id"), "member_id", ag.get("id"), "talent_id", t.get("id"), "status", status, "link_status", 1,
                "push_time", now, "confirm_time", status > 1 ? now : "", "link_time", status > 2 ? now : "",
                "report_time", status > 3 ? now : "", "in_job_time", status > 4 ? now : "", "end_job_time", ""));
    }

    /**
     * Inserts a settlement record whose trade number is "T" plus the price, so tests can find its
     * row by text such as "T120"; push_id starts at 0 and callers may relink it afterwards.
     */
    private Map<String, Object> money(int status, String price) {
        return server.store.insert("push_money", Store.row("push_id", 0, "employer_id", emp.get("id"), "tarde_no", "T" + price,
                "tarde_price", price, "price", price, "settlement_status", status, "updated_at", Store.now()));
    }

    /**
     * Opens the home screen with the type extra set to 1, the value these tests use for the
     * employer view.
     */
    private EMainActivity home() {
        return start(EMainActivity.class, new Intent().putExtra("type", 1));
    }

    /**
     * Selects the default site through the station list. It waits for exactly one row, so it only
     * works while the employer owns a single site, and it checks that the list finishes itself
     * after the pick before returning to the caller.
     */
    private void pickStation(EAddStationActivity a) {
        click(a, R.id.station_ll);
        EStationListActivity l = next(a, EStationListActivity.class);
        waitFor(() -> rows(l, R.id.station_list_rv) == 1);
        click(row(l, R.id.station_list_rv, "望京站"));
        assertTrue(l.isFinishing());
        back(a, l);
    }

    /**
     * Seeded pushes have statuses 1, 1, 3 and 5, so the confirm count is 2, the report and in-job
     * counts are 1 each, and the today-pending total is 2 + 1 = 3; num_tv shows the job's num of
     * 3.
     */
    @Test
    public void homeShowsTheCountsAndShortcuts() {
        employer(0);
        Map<String, Object> j = job(site, 3, 1);
        Map<String, Object> ag = agency("优才人力");
        push(j, ag, "张三", 1);
        push(j, ag, "李四", 1);
        push(j, ag, "王五", 3);
        push(j, ag, "赵六", 5);
        EMainActivity a = home();
        waitFor(() -> text(a, R.id.today_tv).equals("今日有3待处理"));
        assertEquals("2", text(a, R.id.confirm_tv));
        assertEquals("1", text(a, R.id.report_tv));
        assertEquals("1", text(a, R.id.in_job_tv));
        assertEquals("1", text(a, R.id.day_in_job_tv));
        assertEquals("3", text(a, R.id.num_tv));
        assertTrue(text(a, R.id.company_name_tv).endsWith("好,快送科技"));
        // Each shortcut id is paired by index with the activity it must launch;
        // getNextStartedActivity consumes the intent, so each iteration sees only its own click.
        int[] ids = {R.id.balance_tv, R.id.station_list_tv, R.id.grade_company_tv, R.id.data_report_tv};
        Class<?>[] to = {EBalanceActivity.class, EStationListActivity.class, EGradeCompanyActivity.class, EDataReportActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            assertEquals(to[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // Tapping ll_1 switches the home screen to the demand list.
        click(a, R.id.ll_1);
        assertTrue(a.findViewById(R.id.demand_rv).isShown());

        // A sub-account (is_main "0", parent set to the main employer) sees the same counts but is
        // refused the balance module with a toast, and no activity is started.
        Map<String, Object> sub = server.store.insert("account", Store.row("mobile", "13600000002", "token", "t2", "is_employer", 1,
                "is_main", "0", "parent_id", emp.get("id"), "money", 0.0));
        signIn(sub);
        EMainActivity b = home();
        waitFor(() -> text(b, R.id.today_tv).equals("今日有3待处理"));
        click(b, R.id.balance_tv);
        waitForToast("该账户不具备此模块访问权限！");
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void messagesAndSettingsOfTheEmployer() {
        employer(0);
        server.store.insert("message", Store.row("account_id", emp.get("id"), "shop_id", 0, "role", 1, "content", "优才人力推送了张三",
                "model", "push_record", "model_id", "1", "status", 0, "add_time", System.currentTimeMillis() / 1000));
        server.store.insert("message", Store.row("account_id", emp.get("id"), "shop_id", 0, "role", 2, "content", "商家消息",
                "model", "system", "model_id", "0", "status", 0, "add_time", System.currentTimeMillis() / 1000));
        EMainActivity h = home();
        click(h, R.id.news_iv);
        MessageActivity m = next(h, MessageActivity.class);
        waitFor(() -> text(m, R.id.title_bar_title_tv).equals("消息中心(1)") && rows(m, R.id.message_rv) == 1);
        // The message's model_id "1" becomes the int extra "id" passed to the push record screen.
        click(row(m, R.id.message_rv, "优才人力推送了张三"));
        assertEquals(1, next(m, EPushRecordActivity.class).getIntent().getIntExtra("id", 0));
        // The title bar's right button clears the unread count, so the title loses its "(1)"
        // suffix.
        click(m, R.id.title_bar_right_tv);
        waitFor(() -> text(m, R.id.title_bar_title_tv).equals("消息中心"));
        click(h, R.id.system_set_tv);
        MerchantSystemSetActivity s = next(h, MerchantSystemSetActivity.class);
        // Checking for updates is expected to report that the app is already up to date.
        click(s, R.id.update_ll);
        waitForToast("已是最新版本");
    }

    @Test
    public void demandsOpenAndClosedSearchAndEdit() {
        employer(1000);
        Map<String, Object> j = job(site, 3, 1);
        job(site("国贸站"), 2, 1);
        job(site, 4, 0);
        push(j, agency("优才人力"), "张三", 1);
        EMainActivity a = home();
        click(a, R.id.e_station_ll);
        waitFor(() -> rows(a, R.id.demand_rv) == 2 && rows(a, R.id.close_rv) == 1);
        // The row summary text joins its fields with "|", so the count of pushed and unconfirmed
        // talents appears as one substring.
        assertTrue(screen(row(a, R.id.demand_rv, "望京站")).contains("已推送:1|待确认:1|"));
        EditText search = a.findViewById(R.id.search_et);
        // The search runs only on the IME search action, and it filters the open list by site name
        // down to the one matching row.
        search.setText("国贸");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(a, R.id.demand_rv) == 1);
        row(a, R.id.demand_rv, "国贸站");

        click(a, R.id.statistics_ll);
        View closed = row(a, R.id.close_rv, "望京站");
        // A closed demand has no close button; tapping the record link opens push records, while
        // tapping the row opens a read-only detail view with no commit button.
        assertFalse(closed.findViewById(R.id.close_tv).isShown());
        click(closed.findViewById(R.id.record_tv));
        next(a, EPushRecordActivity.class);
        click(closed);
        EAddStationActivity ro = next(a, EAddStationActivity.class);
        waitFor(() -> text(ro, R.id.num_et).equals("4"));
        assertEquals("岗位需求详情", text(ro, R.id.title_bar_title_tv));
        assertFalse(ro.findViewById(R.id.commit_tv).isShown());

        click(a, R.id.today_ll);
        // The search is cleared the same way, by an empty query plus the search action, so that
        // both open demands come back before editing.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(a, R.id.demand_rv) == 2);
        click(row(a, R.id.demand_rv, "望京站"));
        EAddStationActivity ed = next(a, EAddStationActivity.class);
        waitFor(() -> text(ed, R.id.num_et).equals("3"));
        assertEquals("100", text(ed, R.id.price1_et));
        // Raising the headcount from 3 to 4 charges one more quality price of 120, so the balance
        // drops from 1000 to 880 and the job row's num becomes 4.
        type(ed, R.id.num_et, "4");
        click(ed, R.id.commit_tv);
        confirm("需要支付120元");
        waitForToast("发布成功");
        assertEquals(4, j.get("num"));
        assertEquals(880.0, (double) emp.get("money"), 0.001);
    }

    @Test
    public void publishFixedDemandPaysFromTheBalance() {
        employer(1000);
        EMainActivity h = home();
        click(h, R.id.e_station_ll);
        click(h, R.id.add_iv);
        EAddStationActivity a = next(h, EAddStationActivity.class);
        assertEquals("新增岗位需求", text(a, R.id.title_bar_title_tv));
        click(a, R.id.commit_tv);
        waitForToast("请输入所需人才数量");
        type(a, R.id.num_et, "2");
        click(a, R.id.commit_tv);
        waitForToast("请选择站点");
        pickStation(a);
        assertEquals("望京站长", text(a, R.id.nick_name_tv));
        type(a, R.id.job_time1_et, "30");
        click(a, R.id.commit_tv);
        waitForToast("请输入结算金额");
        type(a, R.id.price1_et, "100");
        type(a, R.id.good_price1_et, "120");
        click(a, R.id.commit_tv);
        waitForToast("请输入推送限制");
        type(a, R.id.push_num_et, "3");
        click(a, R.id.commit_tv);
        // Two talents at the quality price of 120 cost 240, taking the balance from 1000 to 760
        // and writing one finance record of type 1.
        confirm("需要支付240元");
        waitForToast("发布成功");
        back(h, a);
        waitFor(() -> rows(h, R.id.demand_rv) == 1);
        assertEquals(760.0, (double) emp.get("money"), 0.001);
        assertEquals(1, server.store.where("e_finance", x -> x.get("type").equals(1)).size());

        // The second demand needs 10 × 120 = 1200, which is more than the 760 left, so only a
        // dialog appears and neither the job table nor the balance changes.
        EAddStationActivity b = start(EAddStationActivity.class, new Intent().putExtra("type", 0));
        pickStation(b);
        type(b, R.id.num_et, "10");
        type(b, R.id.job_time1_et, "30");
        type(b, R.id.price1_et, "100");
        type(b, R.id.push_num_et, "3");
        click(b, R.id.commit_tv);
        dialog("当前账户余额不足，请充值后再发布职位需求");
        assertEquals(1, server.store.all("job").size());
        assertEquals(760.0, (double) emp.get("money"), 0.001);
    }

    @Test
    public void publishTieredAndGuaranteedDemands() {
        employer(5000);
        agency("优才人力");
        Map<String, Object> c2 = agency("众包人力资源");
        EAddStationActivity a = start(EAddStationActivity.class, new Intent().putExtra("type", 0));
        pickStation(a);
        type(a, R.id.num_et, "2");
        type(a, R.id.push_num_et, "2");
        click(a, R.id.type_2_ll);
        click(a, R.id.commit_tv);
        waitForToast("请完善信息");
        // Tier rows are found by their label. A tier with a blank price blocks commit with the
        // same incomplete-information toast.
        View t1 = row(a, R.id.ll_2_rv, "阶梯1");
        ((EditText) t1.findViewById(R.id.job_time_et)).setText("7");
        ((EditText) t1.findViewById(R.id.price_et)).setText("50");
        // Adding a tier appends a second row, which is labelled as an additional amount on top of
        // the first.
        click(a, R.id.add_iv);
        View t2 = row(a, R.id.ll_2_rv, "阶梯2");
        assertTrue(screen(t2).contains("叠加金额"));
        ((EditText) t2.findViewById(R.id.job_time_et)).setText("30");
        click(a, R.id.commit_tv);
        waitForToast("请完善信息");
        ((EditText) t2.findViewById(R.id.price_et)).setText("80");
        click(a, R.id.commit_tv);
        // Two talents times the summed tiers (50 + 80) gives 260; the saved job keeps both tiers
        // in its params list.
        confirm("需要支付260元");
        waitForToast("发布成功");
        Map<String, Object> j = server.store.first("job", x -> true);
        assertEquals(2, ((List<?>) j.get("params")).size());

        EAddStationActivity b = start(EAddStationActivity.class, new Intent().putExtra("type", 0));
        pickStation(b);
        type(b, R.id.num_et, "3");
        type(b, R.id.push_num_et, "2");
        // The guaranteed type asks in turn for the quality price, the minimum headcount, the
        // deadline and the staffing company before it will publish.
        click(b, R.id.type_3_ll);
        type(b, R.id.job_time3_et, "15");
        type(b, R.id.price3_et, "100");
        click(b, R.id.commit_tv);
        waitForToast("请输入优质公司结算金额");
        type(b, R.id.good_price3_et, "150");
        click(b, R.id.commit_tv);
        waitForToast("请输入保底人数");
        type(b, R.id.bottom_num_et, "2");
        click(b, R.id.commit_tv);
        waitForToast("请选择截止时间");
        click(b, R.id.time_ll);
        tap("确定");
        // Confirming the date picker fills the deadline; its length of 10 fits a year-month-day
        // date.
        assertEquals(10, text(b, R.id.end_time_tv).length());
        click(b, R.id.commit_tv);
        waitForToast("请选择人资公司");
        click(b, R.id.company_ll);
        ECompanyListActivity c = next(b, ECompanyListActivity.class);
        waitFor(() -> rows(c, R.id.company_rv) == 2);
        // The company search runs on the search button and narrows the two agencies down to the
        // one picked.
        type(c, R.id.search_et, "众包");
        click(c, R.id.search_tv);
        waitFor(() -> rows(c, R.id.company_rv) == 1);
        click(row(c, R.id.company_rv, "众包人力资源"));
        click(c, R.id.commit_tv);
        back(b, c);
        assertEquals("众包人力资源", text(b, R.id.company_name_tv));
        click(b, R.id.commit_tv);
        // Three talents at the quality price of 150 cost 450; the saved job's companys field holds
        // the chosen agency's id as a string.
        confirm("需要支付450元");
        waitForToast("发布成功");
        assertEquals(String.valueOf(c2.get("id")), server.store.where("job", x -> x.get("settlement").equals(3)).get(0).get("companys"));
        assertEquals(4290.0, (double) emp.get("money"), 0.001);
    }

    @Test
    public void closeDemandRefundsWhatIsNotUsed() {
        employer(0);
        Map<String, Object> j = job(site, 3, 1);
        push(j, agency("优才人力"), "张三", 5);
        job(site("国贸站"), 1, 1);
        EMainActivity a = home();
        click(a, R.id.e_station_ll);
        waitFor(() -> rows(a, R.id.demand_rv) == 2);
        click(row(a, R.id.demand_rv, "望京站").findViewById(R.id.close_tv));
        // Cancelling the confirmation dialog must leave the job open with status still 1.
        click(dialog("是否确认关闭需求？").findViewById(R.id.qx_tv));
        assertEquals(1, j.get("status"));
        click(row(a, R.id.demand_rv, "望京站").findViewById(R.id.close_tv));
        confirm("是否确认关闭需求？");
        waitFor(() -> rows(a, R.id.demand_rv) == 1 && rows(a, R.id.close_rv) == 0);
        assertEquals(0, j.get("status"));
        assertEquals(240.0, (double) emp.get("money"), 0.001);
    }

    @Test
    public void pushRecordsStepThroughAndFilter() {
        employer(0);
        Map<String, Object> j = job(site, 2, 1);
        Map<String, Object> ag = agency("优才人力");
        Map<String, Object> p1 = push(j, ag, "张三", 1);
        Map<String, Object> p2 = push(j, ag, "李四", 4);
        push(j, ag, "王五", 5);
        Map<String, Object> p4 = push(j, ag, "赵六", 4);
        EPushRecordActivity a = start(EPushRecordActivity.class, new Intent().putExtra("id", (int) j.get("id")));
        waitFor(() -> rows(a, R.id.epush_record_rv) == 4);
        // Each action button on a row is followed by a wait for the status text it produces:
        // confirm, then contact, then unable-to-contact, which hides its own button and sets
        // link_status to 0.
        click(row(a, R.id.epush_record_rv, "张三").findViewById(R.id.qr_tv));
        waitForToast("操作成功");
        waitFor(() -> screen(row(a, R.id.epush_record_rv, "张三")).contains("已确认"));
        click(row(a, R.id.epush_record_rv, "张三").findViewById(R.id.lx_tv));
        waitFor(() -> screen(row(a, R.id.epush_record_rv, "张三")).contains("已联系"));
        click(row(a, R.id.epush_record_rv, "张三").findViewById(R.id.wflx_tv));
        confirm("是否确认无法联系？");
        waitFor(() -> !row(a, R.id.epush_record_rv, "张三").findViewById(R.id.wflx_tv).isShown());
        assertEquals(0, p1.get("link_status"));
        click(row(a, R.id.epush_record_rv, "李四").findViewById(R.id.rz_tv));
        confirm("是否确认该操作？");
        waitFor(() -> screen(row(a, R.id.epush_record_rv, "李四")).contains("已入职"));
        // This push has status 4 but the job is full, so the attempt leaves it at 4; cancelling
        // its onboarding then sets status to −4 and hides the cancel button.
        click(row(a, R.id.epush_record_rv, "赵六").findViewById(R.id.rz_tv));
        confirm("是否确认该操作？");
        waitForToast("该岗位已招满");
        assertEquals(4, p4.get("status"));
        click(row(a, R.id.epush_record_rv, "赵六").findViewById(R.id.qxrz_tv));
        waitFor(() -> !row(a, R.id.epush_record_rv, "赵六").findViewById(R.id.qxrz_tv).isShown());
        assertEquals(-4, p4.get("status"));

        // Filtering by the in-job status leaves the two status-5 pushes.
        click(a, R.id.title_bar_right_iv);
        tap("已入职");
        tap("确定");
        waitFor(() -> rows(a, R.id.epush_record_rv) == 2);
        assertEquals(5, p2.get("status"));
        click(row(a, R.id.epush_record_rv, "李四"));
        PushRecordDetailActivity d = next(a, PushRecordDetailActivity.class);
        // The detail screen shows the name followed by two spaces and the gender.
        waitFor(() -> text(d, R.id.name_tv).startsWith("李四  男"));
        assertEquals("已入职", text(d, R.id.status_tv));
        assertTrue(text(d, R.id.info_tv).contains("人资公司：优才人力\n驻点：望京站"));

        // After these steps the home screen reports one pending item and two talents in the job.
        EMainActivity h = home();
        waitFor(() -> text(h, R.id.today_tv).equals("今日有1待处理"));
        assertEquals("2", text(h, R.id.in_job_tv));
    }

    @Test
    public void stationListAndDetail() {
        employer(0);
        site("国贸站");
        EStationListActivity a = start(EStationListActivity.class);
        waitFor(() -> rows(a, R.id.station_list_rv) == 2);
        click(row(a, R.id.station_list_rv, "国贸站"));
        EStationDetailActivity d = next(a, EStationDetailActivity.class);
        // The detail screen's visible texts, joined with "|", must match the site row field for
        // field, including the derived nickname and address.
        assertEquals("站点详情|国贸站|国贸站长|13700000000|国贸站路1号|", screen(d.getWindow().getDecorView()));
    }

    @Test
    public void gradeCompanies() {
        employer(0);
        Map<String, Object> ag = agency("优才人力");
        agency("众包人力资源");
        EGradeCompanyActivity a = start(EGradeCompanyActivity.class);
        // Tapping an agency grades it: a grade row is stored with that agency's id and the adapter
        // marks the first entry checked. Tapping it again deletes the grade.
        waitFor(() -> rows(a, R.id.company_rv) == 2);
        click(row(a, R.id.company_rv, "优才人力"));
        waitForToast("操作成功");
        assertEquals(ag.get("id"), server.store.first("grade", x -> true).get("personnel_id"));
        waitFor(() -> ((BaseQuickAdapter<EGradeCompanyBean, ?>) laid(a.findViewById(R.id.company_rv)).getAdapter()).getData().get(0).isCheck());
        click(row(a, R.id.company_rv, "优才人力"));
        waitFor(() -> server.store.all("grade").isEmpty());
    }

    @Test
    public void balanceRecordsFilterAdjustAndVoid() {
        employer(500);
        // Two finance rows (types 1 and 8) plus three settlement rows give five balance entries;
        // the refund filter leaves one, and the talent settlement filter leaves the three
        // settlement rows.
        for (int t : new int[]{1, 8}) {
            server.store.insert("e_finance", Store.row("account_id", emp.get("id"), "type", t, "price", "100", "updated_at", Store.now()));
        }
        Map<String, Object> m1 = money(0, "120");
        Map<String, Object> m2 = money(0, "150");
        money(4, "90");
        EBalanceActivity a = start(EBalanceActivity.class);
        waitFor(() -> rows(a, R.id.balance_rv) == 5);
        assertEquals("500", text(a, R.id.money_tv));
        click(a, R.id.screen_iv);
        tap("退款");
        tap("确定");
        waitFor(() -> rows(a, R.id.balance_rv) == 1);
        click(a, R.id.screen_iv);
        tap("人才结算");
        tap("确定");
        waitFor(() -> rows(a, R.id.balance_rv) == 3);

        click(row(a, R.id.balance_rv, "T120").findViewById(R.id.change_tv));
        EBalanceChangeMoneyActivity c = next(a, EBalanceChangeMoneyActivity.class);
        assertEquals("T120", text(c, R.id.order_no_tv));
        // Adjustment validates that the amount is present and no larger than the original 120.
        // Accepting 100 updates the row's price, shows a pending-confirmation status and hides the
        // row's action bar.
        click(c, R.id.commit_tv);
        waitForToast("请输入金额");
        type(c, R.id.money_et, "200");
        click(c, R.id.commit_tv);
        waitForToast("调整金额不能大于原金额");
        type(c, R.id.money_et, "100");
        click(c, R.id.commit_tv);
        waitForToast("修改成功");
        back(a, c);
        waitFor(() -> screen(row(a, R.id.balance_rv, "T120")).contains("当前状态：待确认"));
        assertEquals("100", m1.get("price"));
        assertFalse(row(a, R.id.balance_rv, "T120").findViewById(R.id.bottom_ll).isShown());

        // Voiding moves settlement_status from 0 to 2, shown as a pending void.
        click(row(a, R.id.balance_rv, "T150").findViewById(R.id.zf_tv));
        confirm("是否确认作废？");
        waitFor(() -> screen(row(a, R.id.balance_rv, "T150")).contains("当前状态：作废待确认"));
        assertEquals(2, m2.get("settlement_status"));

        // The add-bank link starts card editing with type 0, and the other link opens the web page
        // with type 7.
        click(a, R.id.add_bank_tv);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(EditAddBankCardActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(0, i.getIntExtra("type", -1));
        click(a, R.id.yesm_tv);
        assertEquals(7, next(a, WebActivity.class).getIntent().getIntExtra("type", 0));
    }

    @Test
    public void rechargeIsAPaymentThatStaysUnpaid() {
        employer(50);
        EBalanceActivity b = start(EBalanceActivity.class);
        click(b, R.id.title_bar_right_tv);
        EBankCardManagerActivity a = next(b, EBankCardManagerActivity.class);
        click(a, R.id.commit_tv);
        waitForToast("请输入充值金额");
        type(a, R.id.money_et, "100");
        click(a, R.id.alipay_ll);
        click(a, R.id.commit_tv);
        waitForToast("支付失败");
        click(a, R.id.wx_pay_ll);
        click(a, R.id.commit_tv);
        waitForToast("请安装微信");
        assertEquals(2, server.store.where("recharge", x -> x.get("status").equals(0) && x.get("price").equals(100.0)).size());
        assertEquals(50.0, (double) emp.get("money"), 0.001);
    }

    @Test
    public void dataReportByCompanyAndStation() {
        employer(0);
        Map<String, Object> j = job(site, 5, 1);
        Map<String, Object> j2 = job(site("国贸站"), 5, 1);
        Map<String, Object> a1 = agency("优才人力");
        Map<String, Object> p1 = push(j, a1, "张三", 1), p2 = push(j, a1, "李四", 2);
        push(j2, agency("众包人力资源"), "王五", 1);
        // The settlement rows are linked to pushes by changing push_id on the returned maps after
        // insert.
        money(4, "100").put("push_id", p1.get("id"));
        money(4, "50").put("push_id", p1.get("id"));
        money(4, "30").put("push_id", p2.get("id"));
        EDataReportActivity a = start(EDataReportActivity.class);
        waitFor(() -> text(a, R.id.dqr_tv).equals("待确认：2") && ((BarChart) a.findViewById(R.id.mBarChart)).getData() != null);
        assertEquals("平均结费金额：¥90", text(a, R.id.pjjfje_tv));
        assertEquals("结费总金额：¥180", text(a, R.id.jfzje_tv));
        assertEquals("今日已确认：1", text(a, R.id.jryqe_tv));
        assertEquals(6, ((BarData) ((BarChart) a.findViewById(R.id.mBarChart)).getData()).getDataSets().get(0).getValues().size());
        // The personnel picker is read through reflection, and the test waits until it exists so
        // that the click has a picker to open.
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(a, "personnelPicker") != null);
        click(a, R.id.personnel_tv);
        // Confirming the picker's default choice filters to that agency, leaving one pending push,
        // while the count confirmed today stays 1.
        tap("确认");
        waitFor(() -> text(a, R.id.dqr_tv).equals("待确认：1") && text(a, R.id.jryqe_tv).equals("今日已确认：1"));
        assertEquals("优才人力", text(a, R.id.personnel_tv));
        click(a, R.id.site_tv);
        tap("确认");
        waitFor(() -> text(a, R.id.site_tv).equals("望京站"));
    }
}

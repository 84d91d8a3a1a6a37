/*
 * Drives the HR-agency screens of the app under Robolectric against the in-process server that
 * AppTest provides. Each test first seeds rows into server.store through the helpers here: an
 * agency account that is signed in, employers, jobs with sites, talents, pushes and payment rows.
 * It then starts or clicks through activities and checks screen text, toasts, started intents and
 * the stored rows the screens change. The helpers keep shared state in hr, emp and cards, so
 * agency must run before talent, push or money. Some tests hand fixed results to the app's image
 * picker, QR scanner and location lookup through system properties, and clearUp removes those
 * properties after every test.
 */
package com.evvatec.rentcar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evvatec.rentcar.mvp.ui.activity.*;
import com.evvatec.rentcar.server.Store;
import com.github.mikephil.charting.charts.BarChart;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H-HOME .. H-AUTH: the HR agency side. */
public class HrTest extends AppTest {
    /**
     * The signed-in agency account row; talent, push and money stamp its id as the owner.
     */
    private Map<String, Object> hr;
    /**
     * The first employer, created by agency; several tests pass its id as the employer_id extra.
     */
    private Map<String, Object> emp;
    /**
     * Counts the talents created so far in this test, so each new talent gets a different id card
     * and mobile.
     */
    private int cards;

    /**
     * Inserts a main agency account (is_main "1", no parent) holding the given balance, signs it
     * in and adds one employer. Every test calls it first, because the other helpers read hr.
     */
    private void agency(double money) {
        hr = server.store.insert("account", Store.row("mobile", "13500000001", "token", "h1", "is_personnel", 1, "is_main", "1",
                "parent_id", 0, "company_name", "优才人力", "money", money));
        signIn(hr);
        emp = employer("快送科技");
    }

    private Map<String, Object> employer(String name) {
        return server.store.insert("account", Store.row("is_employer", 1, "parent_id", 0, "company_name", name, "money", 0.0));
    }

    /**
     * Creates a site for the employer and a job at that site needing num people, paid by one price
     * step of 100 for 30 days. The screens show that step as the settlement text the tests match,
     * such as the 30-day, 100-yuan wording.
     */
    private Map<String, Object> job(Map<String, Object> e, String site, int num) {
        Map<String, Object> st = server.store.insert("site", Store.row("employer_id", e.get("id"), "site_name", site));
        return server.store.insert("job", Store.row("employer_id", e.get("id"), "site_id", st.get("id"), "num", num, "settlement", 1,
                "params", Arrays.asList(Store.row("job_time", "30", "price", "100", "good_price", "0")),
                "end_time", "", "companys", "", "push_num", 3, "status", 1, "add_time", Store.now()));
    }

    /**
     * Cards is read and then incremented inside the id-card expression, so the mobile uses the new
     * value. The first talent gets id card ending 1011 and mobile 13900000001; the second gets
     * 1013 and 13900000002.
     */
    private Map<String, Object> talent(String name) {
        return server.store.insert("talent", Store.row("personnel_id", hr.get("id"), "member_id", hr.get("id"), "realname", name,
                "id_card", "11010119900101" + (1011 + 2 * cards++), "mobile", "1390000000" + cards, "add_time", Store.now()));
    }

    /**
     * Fills each stage timestamp whose stage the status has passed. Status 5 sets confirm, link,
     * report and in-job times; status 1 or -1 sets none of them; status 3 sets confirm and link
     * only.
     */
    private Map<String, Object> push(Map<String, Object> job, Map<String, Object> t, int st) {
        String now = Store.now();
        return server.store.insert("push", Store.row("job_id", job.get("id"), "employer_id", job.get("employer_id"), "site_id", job.get("site_id"),
                "personnel_id", hr.get("id"), "member_id", hr.get("id"), "talent_id", t.get("id"), "status", st, "link_status", 1,
                "appeal_status", -1, "push_time", now, "confirm_time", st > 1 ? now : "", "link_time", st > 2 ? now : "",
                "report_time", st > 3 ? now : "", "in_job_time", st > 4 ? now : "", "end_job_time", ""));
    }

    /**
     * The tarde_no is "T" plus the price, so a test finds a payment row by text such as "T120".
     */
    private Map<String, Object> money(Map<String, Object> p, int st, String price) {
        return server.store.insert("push_money", Store.row("push_id", p.get("id"), "job_id", p.get("job_id"), "employer_id", p.get("employer_id"),
                "personnel_id", hr.get("id"), "tarde_no", "T" + price, "price", price, "settlement_status", st, "updated_at", Store.now()));
    }

    /**
     * Writes three bytes to a temporary .jpg and returns its path, to be set as the picker's image
     * property.
     */
    private static String image() throws Exception {
        File f = File.createTempFile("img", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f.getPath();
    }

    /**
     * Grants permissions on the shadow application, so the screen skips the runtime permission
     * request.
     */
    private static void grant(Activity a, String... permissions) {
        shadowOf(a.getApplication()).grantPermissions(permissions);
    }

    /**
     * Clears the picker, scanner and location properties so a value set by one test cannot reach
     * the next.
     */
    @After
    public void clearUp() {
        for (String k : new String[]{"picker.image", "scan.code", "location.lat", "location.lon"}) {
            System.clearProperty("rentcar." + k);
        }
    }

    /**
     * Returns the child at position i of a RecyclerView after laying it out, including rows that
     * hold no text a row() lookup could match.
     */
    private static View item(Activity a, int rvId, int i) {
        return laid(a.findViewById(rvId)).getChildAt(i);
    }

    /** The texts of the views, joined by '|'. */
    private static String texts(Activity a, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(sb.length() > 0 ? "|" : "").append(text(a, id));
        }
        return sb.toString();
    }

    /** Turns the n-th picker wheel under v to value. */
    private static void wheel(View v, int n, int value) {
        // Collects every NumberPicker under v depth-first in child order, so n counts pickers in
        // that order: 0, 1 and 2 are year, month and day in the date dialog.
        ArrayList<View> l = new ArrayList<>();
        wheels(v, l);
        ((NumberPicker) l.get(n)).setValue(value);
    }

    /**
     * Recursion stops at a NumberPicker, so any pickers nested inside one are not collected.
     */
    private static void wheels(View v, List<View> l) {
        if (v instanceof NumberPicker) {
            l.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), l);
            }
        }
    }

    /**
     * Consumes the next started intent and strips the class name up to its last dot. For example,
     * a component ending in activity.HTimeSetActivity gives "HTimeSetActivity".
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /**
     * Starts the main HR screen and clicks the given bottom tab.
     */
    private HumanResourceMainActivity home(int tab) {
        HumanResourceMainActivity a = start(HumanResourceMainActivity.class);
        click(a, tab);
        return a;
    }

    /**
     * Seeds three pushes with statuses 1, 1 and 5 and four talents, one with no push. The expected
     * counts read: one talent to push, two to confirm, none to link, report or await entry, one in
     * the job, four talents and three pushes added today. It then checks where every shortcut
     * leads, follows the unread message to the push record, and checks that a sub-account is
     * refused the balance page and cannot switch mode.
     */
    @Test
    public void homeCountsShortcutsAndMessages() {
        agency(0);
        Map<String, Object> j = job(emp, "望京站", 5);
        talent("张三");
        push(j, talent("李四"), 1);
        push(j, talent("王五"), 1);
        push(j, talent("赵六"), 5);
        // An unread message (status 0) whose model_id is the employer id, so opening it should
        // start the push record screen filtered to that employer.
        server.store.insert("message", Store.row("account_id", hr.get("id"), "shop_id", 0, "role", 3, "content", "快送科技确认了李四",
                "model", "push_record", "model_id", String.valueOf(emp.get("id")), "status", 0, "add_time", System.currentTimeMillis() / 1000));
        HumanResourceMainActivity a = home(R.id.human_home_ll);
        waitFor(() -> text(a, R.id.confirm_tv).equals("2"));
        assertEquals("1|2|0|0|0|1|4|3|今日有1个企业发布了新的用人需求", texts(a, R.id.push_tv, R.id.confirm_tv, R.id.link_tv,
                R.id.report_tv, R.id.drz_tv, R.id.yrz_tv, R.id.day_add_tv, R.id.day_pushed_tv, R.id.num_tv));
        assertTrue(text(a, R.id.nick_name_tv).endsWith("好,优才人力"));
        waitFor(() -> a.findViewById(R.id.red_tv).getVisibility() == View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.rent_car_record_tv, R.id.balance_tv, R.id.time_set_tv, R.id.payment_tv, R.id.setting_tv,
                R.id.ScreenSetting_tv, R.id.push_record_tv, R.id.data_report_tv}) {
            click(a, id);
            sb.append(started(a)).append(' ');
        }
        assertEquals("HumanRentCarRecordActivity HumanBalanceActivity HTimeSetActivity SalaryCalculatorActivity MerchantSystemSetActivity "
                + "ScreenCompanySettingActivity HPushRecordActivity HDataReportActivity ", sb.toString());
        // After the pending-confirmation shortcut the list narrows to the two status-1 pushes.
        waitFor(() -> rows(a, R.id.human_person_rv) > 0); // the talents tab's first answer is in before the shortcut asks again
        click(a, R.id.dqr_ll);
        assertTrue(a.findViewById(R.id.human_person_rv).isShown());
        waitFor(() -> rows(a, R.id.human_person_rv) == 2);
        row(a, R.id.human_person_rv, "王五");

        click(a, R.id.news_iv);
        MessageActivity m = next(a, MessageActivity.class);
        waitFor(() -> text(m, R.id.title_bar_title_tv).equals("消息中心(1)") && rows(m, R.id.message_rv) == 1);
        click(row(m, R.id.message_rv, "快送科技确认了李四"));
        assertEquals(emp.get("id"), next(m, HPushRecordActivity.class).getIntent().getIntExtra("employer_id", 0));
        // Opening the message should mark it read on the server.
        waitFor(() -> server.store.first("message", x -> x.get("status").equals(1)) != null);
        click(a, R.id.change_mode_tv);
        assertTrue(a.isFinishing());

        // A non-main account whose parent is the agency; the checks below expect it to be blocked
        // from the balance page.
        signIn(server.store.insert("account", Store.row("token", "h2", "is_personnel", 1, "is_main", "0", "parent_id", hr.get("id"))));
        HumanResourceMainActivity b = home(R.id.human_home_ll);
        waitFor(() -> text(b, R.id.confirm_tv).equals("2"));
        click(b, R.id.balance_tv);
        waitForToast("该账户不具备此模块访问权限！");
        click(b, R.id.change_mode_tv);
        assertFalse(b.isFinishing());
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    /**
     * The default talent list shows two of the three talents and hides the one at status 5, until
     * the filter dialog is set to all. The detail page shows the extra fields set on the first
     * talent and its one cancelled push (status 10), and the edit screen opens with those fields
     * filled in.
     */
    @Test
    public void talentsSearchFilterAndDetail() {
        agency(0);
        Map<String, Object> j = job(emp, "望京站", 5);
        Map<String, Object> t = talent("张三");
        // These fields are set on the returned row before any screen loads it, so the detail and
        // edit pages have values to show.
        t.putAll(Store.row("stay", 1, "job_type", 1, "has_rent", 2, "remark", "有驾照"));
        push(j, t, 10);
        push(j, talent("李四"), 2);
        push(j, talent("赵六"), 5);
        HumanResourceMainActivity a = home(R.id.human_product_ll);
        waitFor(() -> rows(a, R.id.human_person_rv) == 2);
        // The second talent created got mobile 13900000002 from the cards counter.
        assertTrue(screen(row(a, R.id.human_person_rv, "李四")).contains("望京站|联系电话：13900000002|"));
        search(a.findViewById(R.id.search_content_edt), "张");
        waitFor(() -> rows(a, R.id.human_person_rv) == 1);
        search(a.findViewById(R.id.search_content_edt), "");
        waitFor(() -> rows(a, R.id.human_person_rv) == 2);
        click(a, R.id.screen_person_iv);
        tap("全部");
        tap("确定");
        waitFor(() -> rows(a, R.id.human_person_rv) == 3);
        assertFalse(row(a, R.id.human_person_rv, "赵六").findViewById(R.id.push_tv).isShown());
        click(row(a, R.id.human_person_rv, "张三"));
        HumanPersonDetailActivity d = next(a, HumanPersonDetailActivity.class);
        waitFor(() -> text(d, R.id.name_tv).equals("张三") && rows(d, R.id.mRecyclerView) == 1);
        assertEquals("是|全职|已租车|有驾照|1条", texts(d, R.id.stop_at_tv, R.id.work_type_tv, R.id.car_status_tv, R.id.remake_tv, R.id.count_tv));
        assertTrue(screen(row(d, R.id.mRecyclerView, "快送科技")).contains("已取消"));
        click(d, R.id.title_bar_right_tv);
        HumanEditAndAddPersonActivity e = next(d, HumanEditAndAddPersonActivity.class);
        assertEquals("编辑人才|张三|是|全职|已租车", texts(e, R.id.title_bar_title_tv, R.id.name_et, R.id.address_tv, R.id.type_tv, R.id.car_status_tv));
    }

    /**
     * Covers adding a talent: saving an empty form, then saving an id card that is already stored,
     * each fails with its toast. The id card then comes from the scanner property, the three
     * choices are picked, and the save succeeds. Editing then changes the name and work type. The
     * stored codes go from 1, 1, 2 to 1, 0, 2 when part-time is picked.
     */
    @Test
    public void addAndEditTalents() {
        agency(0);
        Map<String, Object> old = talent("李四");
        HumanResourceMainActivity h = home(R.id.human_product_ll);
        waitFor(() -> rows(h, R.id.human_person_rv) == 1);
        click(h, R.id.title_bar_right_tv);
        HumanEditAndAddPersonActivity a = next(h, HumanEditAndAddPersonActivity.class);
        assertEquals("添加人才", text(a, R.id.title_bar_title_tv));
        click(a, R.id.title_bar_right_tv);
        waitForToast("请输入身份证号");
        type(a, R.id.name_et, "王五");
        type(a, R.id.phone_et, "13911112222");
        type(a, R.id.id_card_et, (String) old.get("id_card"));
        click(a, R.id.title_bar_right_tv);
        waitForToast("该人才已存在");
        // The QR scan screen returns this value as its result, which fills the id-card field.
        System.setProperty("rentcar.scan.code", "11010119920202123X");
        grant(a, Manifest.permission.CAMERA);
        click(a, R.id.qr_iv);
        back(a, next(a, QrScanActivity.class));
        assertEquals("11010119920202123X", text(a, R.id.id_card_et));
        for (String[] x : new String[][]{{"address_tv", "是"}, {"type_tv", "全职"}, {"car_status_tv", "已租车"}}) {
            // Looks each view up by its resource name, so the loop can pair view names with the
            // option to tap.
            click(a.findViewById(a.getResources().getIdentifier(x[0], "id", a.getPackageName())));
            tap(x[1]);
        }
        click(a, R.id.title_bar_right_tv);
        waitForToast("成功");
        assertTrue(a.isFinishing());
        waitFor(() -> rows(h, R.id.human_person_rv) == 2);
        Map<String, Object> t = server.store.first("talent", x -> "王五".equals(x.get("realname")));
        assertEquals(Arrays.asList(1, 1, 2), Arrays.asList(t.get("stay"), t.get("job_type"), t.get("has_rent")));

        HumanPersonDetailActivity d = start(HumanPersonDetailActivity.class, new Intent().putExtra("id", (int) t.get("id")));
        waitFor(() -> texts(d, R.id.stop_at_tv, R.id.work_type_tv, R.id.car_status_tv).equals("是|全职|已租车"));
        click(d, R.id.title_bar_right_tv);
        HumanEditAndAddPersonActivity e = next(d, HumanEditAndAddPersonActivity.class);
        type(e, R.id.name_et, "王小五");
        click(e, R.id.type_tv);
        tap("兼职");
        click(e, R.id.title_bar_right_tv);
        waitFor(() -> "王小五".equals(t.get("realname")));
        assertEquals(Arrays.asList(1, 0, 2), Arrays.asList(t.get("stay"), t.get("job_type"), t.get("has_rent")));
    }

    /**
     * Lists the jobs of both employers for one talent, narrows them by site name, and pushes the
     * talent once. The list row then offers cancelling, and a message names the agency and the
     * talent. Pushing the same talent to a second job is refused, so exactly one push row remains.
     */
    @Test
    public void pushOneTalentToAJob() {
        agency(0);
        job(emp, "望京站", 2);
        job(employer("闪送科技"), "国贸站", 1);
        talent("张三");
        HumanResourceMainActivity h = home(R.id.human_product_ll);
        waitFor(() -> rows(h, R.id.human_person_rv) == 1);
        click(row(h, R.id.human_person_rv, "张三").findViewById(R.id.push_tv));
        HumanPersonPushActivity p = next(h, HumanPersonPushActivity.class);
        waitFor(() -> rows(p, R.id.human_person_push_rv) == 2);
        search(p.findViewById(R.id.search_content_edt), "国贸");
        waitFor(() -> rows(p, R.id.human_person_push_rv) == 1);
        // The row text here comes from the 30-day, 100-yuan step that job() stores.
        click(row(p, R.id.human_person_push_rv, "结算方式：入职30天100元").findViewById(R.id.push_tv));
        waitForToast("推送成功");
        back(h, p);
        waitFor(() -> screen(row(h, R.id.human_person_rv, "张三")).contains("取消推送|"));
        assertEquals("优才人力推送了张三", server.store.first("message", m -> true).get("content"));

        // Restarts the push screen with the same intent so the list shows both jobs again without
        // the search text.
        HumanPersonPushActivity q = start(HumanPersonPushActivity.class, p.getIntent());
        waitFor(() -> rows(q, R.id.human_person_push_rv) == 2);
        click(row(q, R.id.human_person_push_rv, "望京站").findViewById(R.id.push_tv));
        waitForToast("张三已在推送中");
        assertEquals(1, server.store.all("push").size());
    }

    /**
     * Works on the partner-employers tab, which is fragment index 2 of the main screen. The
     * employer with pushes shows two pushed, two reported and one in the job, from pushes at
     * statuses 4 and 5. The filter and the search combine, so the search finds no employer while
     * the uncooperated filter is on. Each link on the row must pass that employer's id.
     */
    @Test
    public void partnerEmployersSearchFilterAndLinks() {
        agency(0);
        Map<String, Object> j = job(emp, "望京站", 5);
        job(employer("闪送科技"), "国贸站", 2);
        push(j, talent("张三"), 4);
        push(j, talent("李四"), 5);
        HumanResourceMainActivity a = home(R.id.human_tf_ll);
        View f = a.getSupportFragmentManager().getFragments().get(2).getView();
        waitFor(() -> rows(a, R.id.human_company_rv) == 2);
        assertEquals("2", ((TextView) f.findViewById(R.id.num_tv)).getText().toString());
        assertTrue(screen(row(a, R.id.human_company_rv, "快送科技")).contains("4|已推送：2|已报告：2|已入职：1|"));
        click(f.findViewById(R.id.screen_company_iv));
        tap("未合作");
        tap("确定");
        waitFor(() -> rows(a, R.id.human_company_rv) == 1);
        row(a, R.id.human_company_rv, "闪送科技");
        search(f.findViewById(R.id.search_content_edt), "快送");
        waitFor(() -> rows(a, R.id.human_company_rv) == 0);
        click(f.findViewById(R.id.screen_company_iv));
        tap("已合作");
        tap("确定");
        waitFor(() -> rows(a, R.id.human_company_rv) == 1);
        View r = row(a, R.id.human_company_rv, "快送科技");
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.settlement_record_tv, R.id.push_record_tv, R.id.requirement_station_tv}) {
            click(r.findViewById(id));
            Intent i = shadowOf(a).getNextStartedActivity();
            // Appends the short class name and whether the employer_id extra matches, so one
            // string checks all three links.
            sb.append(i.getComponent().getShortClassName().replaceAll(".*\\.", "")).append(i.getIntExtra("employer_id", 0) == (int) emp.get("id"));
        }
        assertEquals("HSettlementRecordActivitytrueHPushRecordActivitytrueHRequirementStationActivitytrue", sb.toString());
    }

    /**
     * The first job needs 3 people and already has one push, which leaves two places. Choosing all
     * three talents, including the one added from this screen, hits the push limit. Dropping one
     * talent leaves two, which fits, and the job ends with 3 pushes. Submitting with nobody chosen
     * is refused, and choose-all toggles between all and none.
     */
    @Test
    public void requirementStationPushesSeveralTalents() {
        agency(0);
        Map<String, Object> j = job(emp, "望京站", 3);
        job(emp, "国贸站", 2);
        job(employer("闪送科技"), "西单站", 1);
        talent("张三");
        talent("李四");
        push(j, talent("王五"), 1);
        // Only jobs of the employer in the extra are listed, so the third employer's job is left
        // out and two rows appear.
        HRequirementStationActivity s = start(HRequirementStationActivity.class, new Intent().putExtra("employer_id", (int) emp.get("id")));
        waitFor(() -> rows(s, R.id.station_rv) == 2);
        assertTrue(screen(row(s, R.id.station_rv, "望京站")).contains("3人|结算方式：固定制（入职30天100元）"));
        click(row(s, R.id.station_rv, "望京站").findViewById(R.id.push_tv));
        HChooseRequirementPersonActivity c = next(s, HChooseRequirementPersonActivity.class);
        waitFor(() -> rows(c, R.id.choose_station_person_rv) == 2);
        click(c, R.id.commit_tv);
        waitForToast("请选择人才");
        click(c, R.id.choose_all_tv);
        assertEquals("已选择2人", text(c, R.id.choose_count_tv));
        click(c, R.id.choose_all_tv);
        assertEquals("已选择0人", text(c, R.id.choose_count_tv));
        click(c, R.id.add_tv);
        HumanEditAndAddPersonActivity e = next(c, HumanEditAndAddPersonActivity.class);
        type(e, R.id.name_et, "赵六");
        type(e, R.id.id_card_et, "110101199303031234");
        type(e, R.id.phone_et, "13933334444");
        click(e, R.id.title_bar_right_tv);
        waitForToast("成功");
        back(c, e);
        waitFor(() -> rows(c, R.id.choose_station_person_rv) == 3);
        click(c, R.id.choose_all_tv);
        click(c, R.id.commit_tv);
        waitForToast("已达到推送上限");
        click(row(c, R.id.choose_station_person_rv, "李四"));
        assertEquals("已选择2人", text(c, R.id.choose_count_tv));
        click(c, R.id.commit_tv);
        waitForToast("推送成功");
        assertTrue(c.isFinishing());
        assertEquals(3, server.store.where("push", p -> p.get("job_id").equals(j.get("id"))).size());
    }

    /**
     * With the employer extra, the list shows only the two pushes to that employer. The in-job
     * push has no cancel button and can expand its detail. Dismissing the cancel dialog leaves
     * status 1, while confirming it marks the push cancelled. The in-job filter leaves one row,
     * and with no extra all three pushes show.
     */
    @Test
    public void pushRecordsFilterAndCancel() {
        agency(0);
        Map<String, Object> j = job(emp, "望京站", 5);
        Map<String, Object> p = push(j, talent("张三"), 1);
        push(j, talent("李四"), 5);
        push(job(employer("闪送科技"), "西单站", 5), talent("王五"), 1);
        HPushRecordActivity a = start(HPushRecordActivity.class, new Intent().putExtra("employer_id", (int) emp.get("id")));
        waitFor(() -> rows(a, R.id.push_record_rv) == 2);
        View li = row(a, R.id.push_record_rv, "李四");
        assertTrue(screen(li).contains("已入职|李四  快送科技  望京站|"));
        assertFalse(li.findViewById(R.id.cancel_push_tv).isShown());
        click(li.findViewById(R.id.up_iv));
        assertTrue(row(a, R.id.push_record_rv, "李四").findViewById(R.id.is_join_company_ll).isShown());
        click(row(a, R.id.push_record_rv, "张三").findViewById(R.id.cancel_push_tv));
        // Taps the dialog's cancel button, so the push must stay at status 1.
        click(dialog("是否取消推送？").findViewById(R.id.qx_tv));
        assertEquals(1, p.get("status"));
        click(row(a, R.id.push_record_rv, "张三").findViewById(R.id.cancel_push_tv));
        confirm("是否取消推送？");
        waitForToast("操作成功");
        waitFor(() -> screen(row(a, R.id.push_record_rv, "张三")).contains("已取消"));
        click(a, R.id.title_bar_right_iv);
        tap("已入职");
        tap("确定");
        waitFor(() -> rows(a, R.id.push_record_rv) == 1);
        row(a, R.id.push_record_rv, "李四");
        HPushRecordActivity all = start(HPushRecordActivity.class);
        waitFor(() -> rows(all, R.id.push_record_rv) == 3);
    }

    /**
     * Twelve pushes fill one page of 10 and a second, shorter page of 2. Scrolling to the end
     * again after the short page must not load it twice, so the count has to stay at 12.
     */
    @Test
    public void pushRecordsLoadTheLastShortPageOnce() throws Exception {
        agency(0);
        Map<String, Object> j = job(emp, "望京站", 5);
        for (int i = 0; i < 12; i++) {
            push(j, talent("人才" + i), 1);
        }
        HPushRecordActivity a = start(HPushRecordActivity.class);
        RecyclerView rv = a.findViewById(R.id.push_record_rv);
        waitFor(() -> rows(a, R.id.push_record_rv) == 10);
        layout(rv);
        rv.scrollBy(0, 100000);
        waitFor(() -> rows(a, R.id.push_record_rv) == 12);
        layout(rv);
        rv.scrollBy(0, 100000);
        // Runs the main looper twenty times with 50 ms pauses, about a second, so any further page
        // load would have time to land before the count is checked.
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        assertEquals(12, rows(a, R.id.push_record_rv));
    }

    /**
     * A refused push (status -1) gets an appeal. The screen shows push number 100000 plus the push
     * id, needs a description and then an image, and counts the typed characters: the
     * five-character text reads "5/500". The stored appeal keeps the text and a cover URL whose
     * file the server received, and the record then shows the appeal as pending.
     */
    @Test
    public void appealAPushWithAPhoto() throws Exception {
        agency(0);
        Map<String, Object> p = push(job(emp, "望京站", 5), talent("张三"), -1);
        HPushRecordActivity a = start(HPushRecordActivity.class);
        waitFor(() -> rows(a, R.id.push_record_rv) == 1);
        click(row(a, R.id.push_record_rv, "张三").findViewById(R.id.complain_tv));
        HComplainActivity c = next(a, HComplainActivity.class);
        assertEquals("推送编号：" + (100000 + (int) p.get("id")) + "|已拒绝|人才姓名：张三", texts(c, R.id.push_no_tv, R.id.status_tv, R.id.name_tv));
        click(c, R.id.commit_tv);
        waitForToast("请输入说明信息");
        type(c, R.id.content_et, "骑手已到岗");
        assertEquals("5/500", text(c, R.id.count_text_tv));
        click(c, R.id.commit_tv);
        waitForToast("请上传图片");
        // The picture selector returns this temporary file as the chosen image.
        System.setProperty("rentcar.picker.image", image());
        grant(c, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(c, R.id.up_img_iv);
        back(c, next(c, PictureSelectorActivity.class));
        click(c, R.id.commit_tv);
        waitForToast("成功");
        assertTrue(c.isFinishing());
        Map<String, Object> ap = server.store.first("appeal", x -> true);
        assertEquals("骑手已到岗", ap.get("content"));
        // Takes the part of the cover URL after "/files/" as the key into the server's uploaded
        // files.
        assertTrue(server.files.containsKey(((String) ap.get("cover")).replaceAll(".*/files/", "")));
        HPushRecordActivity b = start(HPushRecordActivity.class);
        waitFor(() -> rows(b, R.id.push_record_rv) == 1);
        assertEquals("待处理", ((TextView) row(b, R.id.push_record_rv, "张三").findViewById(R.id.complain_tv)).getText().toString());
    }

    /**
     * The employer has settled rows (status 4) of 100 and 120 and a status-1 row of 90; the other
     * employer has one of 80. The total 220 is 100 plus 120. Only the 120 row is dated 2020-01-05,
     * so a range of 2020-01-01 to 2020-01-31 leaves that row alone, with a total of 120.
     */
    @Test
    public void settlementRecordsByDate() {
        agency(0);
        Map<String, Object> p = push(job(emp, "望京站", 5), talent("张三"), 5);
        money(p, 4, "100");
        money(p, 4, "120").put("updated_at", "2020-01-05 10:00:00");
        money(p, 1, "90");
        money(push(job(employer("闪送科技"), "西单站", 5), talent("李四"), 5), 4, "80");
        HSettlementRecordActivity a = start(HSettlementRecordActivity.class, new Intent().putExtra("employer_id", (int) emp.get("id")));
        waitFor(() -> rows(a, R.id.settlement_record_rv) == 2);
        assertEquals("220", text(a, R.id.price_tv));
        assertTrue(screen(row(a, R.id.settlement_record_rv, "￥120")).contains("骑手姓名：张三|推送站点：望京站|结算方式：固定制(入职30天100元)"));
        click(a, R.id.screen_iv);
        View d = dialogRoot();
        // Each pair is picker index and value, or -1 for tapping confirm. The steps set year 2020,
        // month 1 and day 1 and confirm the start date, then set day 31 and confirm the end date.
        for (int[] x : new int[][]{{0, 2020}, {1, 1}, {2, 1}, {-1, 0}, {2, 31}, {-1, 0}}) {
            if (x[0] < 0) {
                tap("确定");
            } else {
                wheel(d, x[0], x[1]);
            }
        }
        assertEquals("2020-01-01|2020-01-31", ((TextView) d.findViewById(R.id.start_time_tv)).getText() + "|"
                + ((TextView) d.findViewById(R.id.end_time_tv)).getText());
        tap("确定");
        waitFor(() -> rows(a, R.id.settlement_record_rv) == 1 && text(a, R.id.price_tv).equals("120"));
    }

    /**
     * The agency starts with 100 and has five payment rows; the status-4 row has no action
     * buttons. Confirming the 120 row settles it, which raises the agency balance to 220 and
     * stores status 4. Rejecting 90 stores 0, voiding 80 stores 3, and cancelling the void of 70
     * stores 0. The employer's balance ends at 80, the price of the voided row.
     */
    @Test
    public void financeConfirmRejectAndVoid() {
        agency(100);
        Map<String, Object> p = push(job(emp, "望京站", 5), talent("张三"), 5);
        Map<String, Object> m1 = money(p, 1, "120");
        Map<String, Object> m2 = money(p, 1, "90");
        Map<String, Object> m3 = money(p, 2, "80");
        Map<String, Object> m4 = money(p, 2, "70");
        money(p, 4, "60");
        HumanBalanceActivity a = start(HumanBalanceActivity.class);
        waitFor(() -> rows(a, R.id.balance_rv) == 5);
        assertEquals("100", text(a, R.id.money_tv));
        assertFalse(row(a, R.id.balance_rv, "T60").findViewById(R.id.bottom_ll).isShown());
        // Each step gives the row's trade number, the button's resource name, the dialog text to
        // confirm and the status text that should follow.
        String[][] steps = {{"T120", "qr_tv", "是否确认？", "已结算"}, {"T90", "je_tv", "是否拒绝？", "待调整"},
                {"T80", "qrwx_tv", "是否确认无效？", "已作废"}, {"T70", "qxzf_tv", "是否取消作废？", "待调整"}};
        for (String[] x : steps) {
            click(row(a, R.id.balance_rv, x[0]).findViewById(a.getResources().getIdentifier(x[1], "id", a.getPackageName())));
            confirm(x[2]);
            waitFor(() -> screen(row(a, R.id.balance_rv, x[0])).contains("当前状态：" + x[3]));
        }
        assertEquals("220", text(a, R.id.money_tv));
        assertEquals(80.0, (double) emp.get("money"), 0.001);
        assertEquals(Arrays.asList(4, 0, 3, 0), Arrays.asList(m1.get("settlement_status"), m2.get("settlement_status"),
                m3.get("settlement_status"), m4.get("settlement_status")));
        click(a, R.id.screen_iv);
        tap("已作废");
        tap("确定");
        waitFor(() -> rows(a, R.id.balance_rv) == 1);
        row(a, R.id.balance_rv, "T80");
        click(a, R.id.yesm_tv);
        assertEquals(6, next(a, WebActivity.class).getIntent().getIntExtra("type", 0));
        click(a, R.id.title_bar_right_tv);
        BanKCardManageActivity b = next(a, BanKCardManageActivity.class);
        click(b, R.id.add_bank_tv);
        Intent i = shadowOf(b).getNextStartedActivity();
        // Joins class name and type extra so one assertion checks both: type 0 for adding a card.
        assertEquals(EditAddBankCardActivity.class.getName() + 0, i.getComponent().getClassName() + i.getIntExtra("type", -1));
    }

    /**
     * Rental rows belong to the agency's two talents, plus one row for an unknown talent id 999
     * that must not be listed, so three rows show. Order status 4 reads as overdue, the talent
     * number is 100000 plus its id, and the in-lease filter keeps only the status-2 row.
     */
    @Test
    public void rentalRecordsOfTheTalents() {
        agency(0);
        Map<String, Object> t = talent("张三");
        Map<String, Object> t2 = talent("李四");
        for (Object[] x : new Object[][]{{t, "绿源车行", 2}, {t, "小牛车行", 3}, {t2, "雅迪车行", 4}, {Store.row("id", 999), "别家", 2}}) {
            server.store.insert("rental_record", Store.row("talent_id", ((Map<?, ?>) x[0]).get("id"), "company_name", x[1],
                    "order_status", x[2], "order_time", "2024-05-01 10:00:00"));
        }
        HumanRentCarRecordActivity a = start(HumanRentCarRecordActivity.class);
        waitFor(() -> rows(a, R.id.human_rent_car_record_rv) == 3);
        assertEquals("已逾期|人才编号：" + (100000 + (int) t2.get("id")) + "|骑手姓名：李四|推送车商：雅迪车行|租车时间：2024-05-01 10:00:00|",
                screen(row(a, R.id.human_rent_car_record_rv, "李四")));
        click(a, R.id.title_bar_right_iv);
        tap("租赁中");
        tap("确定");
        waitFor(() -> rows(a, R.id.human_rent_car_record_rv) == 1);
        row(a, R.id.human_rent_car_record_rv, "绿源车行");
    }

    /**
     * A blank link time blocks saving, so the screen stays open. After a good save, reopening
     * shows the three new values and the untouched report time still at its loaded 24.
     */
    @Test
    public void timeLimits() {
        agency(0);
        HTimeSetActivity a = start(HTimeSetActivity.class);
        waitFor(() -> text(a, R.id.personnel_confirm_time_edt).equals("24"));
        type(a, R.id.personnel_link_time_edt, "");
        click(a, R.id.title_bar_right_tv);
        assertFalse(a.isFinishing());
        type(a, R.id.personnel_confirm_time_edt, "6");
        type(a, R.id.personnel_link_time_edt, "12");
        type(a, R.id.personnel_in_job_time_tv, "72");
        click(a, R.id.title_bar_right_tv);
        waitForToast("成功");
        assertTrue(a.isFinishing());
        HTimeSetActivity b = start(HTimeSetActivity.class);
        waitFor(() -> texts(b, R.id.personnel_confirm_time_edt, R.id.personnel_link_time_edt, R.id.personnel_report_time_tv,
                R.id.personnel_in_job_time_tv).equals("6|12|24|72"));
    }

    /**
     * Three default items are listed and the order-price item has zero tiers. Adding a 200 item
     * makes four, editing the deduction to 50 shows on its row, and deleting the added item
     * returns to three. On the tier screen the seeded tier cannot be deleted, a new row must be
     * complete before saving, and the saved list gives two tiers. Deleting the new tier on
     * reopening leaves only the seeded "<" tier.
     */
    @Test
    public void calculatorSettings() {
        agency(0);
        CalculatorSettingActivity a = start(CalculatorSettingActivity.class);
        waitFor(() -> rows(a, R.id.mRecyclerView) == 3);
        assertTrue(screen(row(a, R.id.mRecyclerView, "订单单价")).startsWith("订单单价|0档|"));
        click(a, R.id.title_bar_right_tv);
        SalaryCalculatorSettingAddActivity s = next(a, SalaryCalculatorSettingAddActivity.class);
        type(s, R.id.project_name_edt, "餐补");
        type(s, R.id.project_money_edt, "200");
        click(s, R.id.title_bar_right_tv);
        waitFor(s::isFinishing);
        back(a, s);
        waitFor(() -> rows(a, R.id.mRecyclerView) == 4);
        click(row(a, R.id.mRecyclerView, "扣款").findViewById(R.id.content_rl));
        SalaryCalculatorSettingAddActivity k = next(a, SalaryCalculatorSettingAddActivity.class);
        assertEquals("扣款|扣款|0", texts(k, R.id.title_bar_title_tv, R.id.project_name_edt, R.id.project_money_edt));
        type(k, R.id.project_money_edt, "50");
        click(k, R.id.title_bar_right_tv);
        waitFor(k::isFinishing);
        back(a, k);
        waitFor(() -> screen(row(a, R.id.mRecyclerView, "扣款")).startsWith("扣款|50|"));
        click(row(a, R.id.mRecyclerView, "餐补").findViewById(R.id.delete_tv));
        waitFor(() -> rows(a, R.id.mRecyclerView) == 3);

        server.store.insert("salary_price", Store.row("personnel_id", hr.get("id"), "conditions", "<", "order", "500", "price", "1.5"));
        click(row(a, R.id.mRecyclerView, "订单单价").findViewById(R.id.content_rl));
        CalculatorSettingOrderActivity o = next(a, CalculatorSettingOrderActivity.class);
        waitFor(() -> rows(o, R.id.mRecyclerView) == 1);
        assertFalse(item(o, R.id.mRecyclerView, 0).findViewById(R.id.delete_iv).isShown());
        click(o, R.id.title_bar_right_tv);
        click(o, R.id.save_tv);
        waitForToast("请完善信息");
        // Position 1 is the row just added by the title-bar button, below the seeded tier.
        View r = item(o, R.id.mRecyclerView, 1);
        for (int id : new int[]{R.id.conditions_tv, R.id.order_tv}) {
            click(r.findViewById(id));
            // Sets the dialog's first wheel to 4 for the condition and 1 for the order count; the
            // row text asserted below is what those choices show.
            wheel(dialogRoot(), 0, id == R.id.order_tv ? 1 : 4);
            tap("完成");
        }
        click(r.findViewById(R.id.price_tv));
        CalculatorSettingOrderPriceActivity pr = next(o, CalculatorSettingOrderPriceActivity.class);
        click(pr, R.id.title_bar_right_tv);
        waitForToast("请输入金额");
        type(pr, R.id.price_et, "2");
        click(pr, R.id.title_bar_right_tv);
        back(o, pr);
        assertEquals("订单基数工资2|删除|大于等于|1000|2|", screen(item(o, R.id.mRecyclerView, 1)));
        click(o, R.id.save_tv);
        waitForToast("保存成功");
        back(a, o);
        waitFor(() -> screen(row(a, R.id.mRecyclerView, "订单单价")).startsWith("订单单价|2档|"));
        CalculatorSettingOrderActivity o2 = start(CalculatorSettingOrderActivity.class);
        waitFor(() -> rows(o2, R.id.mRecyclerView) == 2);
        click(item(o2, R.id.mRecyclerView, 1).findViewById(R.id.delete_iv));
        click(o2, R.id.save_tv);
        waitFor(o2::isFinishing);
        assertEquals("<", server.store.all("salary_price").get(0).get("conditions"));
        assertEquals(1, server.store.all("salary_price").size());
    }

    /**
     * Tiers pay 2 per order from 500 orders and 1.5 below, with subsidy 300, item 200 and
     * deduction 50, which add 450 in total. 600 orders give 600×2+450 = 1650, and 400 give
     * 400×1.5+450 = 1050. In the reverse mode, 1650 needs 600 orders. For 1000, 550 over 2 is 275,
     * which is under 500, so the rate is 1.5: 550/1.5 = 366.67, shown as 367.
     */
    @Test
    public void salaryCalculatorBothWays() {
        agency(0);
        Object id = hr.get("id");
        server.store.insert("salary_price", Store.row("personnel_id", id, "conditions", ">=", "order", "500", "price", "2"));
        server.store.insert("salary_price", Store.row("personnel_id", id, "conditions", "<", "order", "500", "price", "1.5"));
        for (Object[] x : new Object[][]{{"subsidies", "补贴", 300}, {"taken", "扣款", 50}, {"item", "餐补", 200}}) {
            server.store.insert("salary_item", Store.row("personnel_id", id, "kind", x[0], "name", x[1], "value", x[2]));
        }
        SalaryCalculatorActivity a = start(SalaryCalculatorActivity.class);
        // Each pair is the typed input and the expected result or toast; "mode" switches to the
        // reverse calculation and checks the reset texts.
        for (String[] x : new String[][]{{"", "请输入订单数量"}, {"600", "1650"}, {"400", "1050"}, {"mode", "算订单|0|您须完成单量"},
                {"", "请输入期望薪资"}, {"1650", "600"}, {"1000", "367"}}) {
            if (x[0].equals("mode")) {
                click(a, R.id.count_order_rl);
                assertEquals(x[1], texts(a, R.id.count_type_tv, R.id.money_tv, R.id.content_tv));
                continue;
            }
            type(a, R.id.number_edt, x[0]);
            click(a, R.id.calculator_tv);
            if (x[0].isEmpty()) {
                waitForToast(x[1]);
            } else {
                waitFor(() -> text(a, R.id.money_tv).equals(x[1]));
            }
        }
        click(a, R.id.salary_explain_tv);
        assertEquals("段位薪资说明", text(next(a, SalaryExplainActivity.class), R.id.title_bar_title_tv));
        click(a, R.id.title_bar_right_tv);
        next(a, CalculatorSettingActivity.class);
    }

    /**
     * Blocking the searched employer removes it from the normal list. It also drops that
     * employer's job from the push choices of a new talent. The hidden tab lists it with an
     * unblock action, and unblocking empties hide_company and brings both employers back.
     */
    @Test
    public void blockCompanies() {
        agency(0);
        job(emp, "望京站", 2);
        job(employer("闪送科技"), "西单站", 1);
        ScreenCompanySettingActivity a = start(ScreenCompanySettingActivity.class);
        waitFor(() -> rows(a, R.id.company_rv) == 2);
        type(a, R.id.search_et, "闪送");
        click(a, R.id.search_tv);
        waitFor(() -> rows(a, R.id.company_rv) == 1);
        click(row(a, R.id.company_rv, "闪送科技").findViewById(R.id.action_tv));
        waitForToast("操作成功");
        waitFor(() -> rows(a, R.id.company_rv) == 0);
        HumanPersonPushActivity p = start(HumanPersonPushActivity.class, new Intent().putExtra("talent_id", (int) talent("张三").get("id")));
        waitFor(() -> rows(p, R.id.human_person_push_rv) == 1);
        row(p, R.id.human_person_push_rv, "望京站");
        // Clears the search text first so the hidden list is not narrowed by the earlier search.
        type(a, R.id.search_et, "");
        click(a, R.id.hidden_tv);
        waitFor(() -> rows(a, R.id.company_rv) == 1);
        View r = row(a, R.id.company_rv, "闪送科技");
        assertEquals("取消屏蔽", ((TextView) r.findViewById(R.id.action_tv)).getText().toString());
        click(r.findViewById(R.id.action_tv));
        waitFor(() -> rows(a, R.id.company_rv) == 0 && server.store.all("hide_company").isEmpty());
        click(a, R.id.normal_tv);
        waitFor(() -> rows(a, R.id.company_rv) == 2);

        HShieldSetActivity s = start(HShieldSetActivity.class);
        assertEquals("屏蔽设置", text(s, R.id.title_bar_title_tv));
        click(s, R.id.add_shield_ll);
        assertEquals("公司检索", text(next(s, HSearchCompanyActivity.class), R.id.title_bar_title_tv));
    }

    /**
     * Seeds a department with one staff member who owns the status-2 push. The report counts two
     * pushes to confirm, one talent to push, and one push both confirmed today and waiting to be
     * linked. Site and member pickers require an employer or department first. Narrowing to the
     * first employer and then its second site lowers the counts, and picking the department resets
     * the employer to all. The staff member's counts then show only that member's pushes.
     */
    @Test
    public void dataReportByDepartmentAndCompany() {
        agency(0);
        Map<String, Object> dep = server.store.insert("department", Store.row("personnel_id", hr.get("id"), "name", "招聘一部"));
        Map<String, Object> staff = server.store.insert("account", Store.row("is_personnel", 1, "is_main", "0", "parent_id", hr.get("id"),
                "department_id", dep.get("id"), "nickname", "小王"));
        push(job(emp, "望京站", 5), talent("张三"), 1);
        push(job(emp, "国贸站", 5), talent("李四"), 2).put("member_id", staff.get("id"));
        push(job(employer("闪送科技"), "西单站", 5), talent("王五"), 1);
        talent("赵六");
        HDataReportActivity a = start(HDataReportActivity.class);
        waitFor(() -> text(a, R.id.dqr_tv).equals("待确认：2") && ((BarChart) a.findViewById(R.id.mBarChart)).getData() != null);
        assertEquals("待推送：1|今日已确认：1|待联系：1", texts(a, R.id.dts_tv, R.id.jryqr_tv, R.id.dlx_tv));
        click(a, R.id.site_tv);
        waitForToast("请先选择企业");
        click(a, R.id.member_tv);
        waitForToast("请先选择部门");
        // Waits for the activity's employerPicker field to be set so the click opens a filled
        // picker.
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(a, "employerPicker") != null);
        click(a, R.id.employer_tv);
        tap("确认");
        waitFor(() -> texts(a, R.id.employer_tv, R.id.dqr_tv, R.id.dlx_tv).equals("快送科技|待确认：1|待联系：1"));
        click(a, R.id.site_tv);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && screen(dialogRoot()).contains("选择站点"));
        // Index 1 is the second site of the chosen employer, the one the staff member's push went
        // to.
        wheel(dialogRoot(), 0, 1);
        tap("确认");
        waitFor(() -> texts(a, R.id.site_tv, R.id.dqr_tv).equals("国贸站|待确认：0"));
        click(a, R.id.department_tv);
        tap("确认");
        assertEquals("招聘一部|全部", texts(a, R.id.department_tv, R.id.employer_tv));
        click(a, R.id.member_tv);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && screen(dialogRoot()).contains("选择员工"));
        tap("确认");
        waitFor(() -> texts(a, R.id.member_tv, R.id.dlx_tv, R.id.dqr_tv).equals("小王|待联系：1|待确认：0"));
    }

    /**
     * Opens the payment screens and checks their fixed list sizes: six explanation rows, five
     * settings and one order-price row.
     */
    @Test
    public void paymentScreensOpen() {
        agency(0);
        HPaymentComputeActivity a = start(HPaymentComputeActivity.class);
        assertEquals("薪酬计算器", text(a, R.id.title_bar_title_tv));
        click(a, R.id.payment_explain_tv);
        assertEquals(6, rows(next(a, HPaymentExplainActivity.class), R.id.payment_explain_rv));
        click(a, R.id.title_bar_right_tv);
        HPaymentComputeSetActivity s = next(a, HPaymentComputeSetActivity.class);
        assertEquals(5, rows(s, R.id.payment_set_rv));
        click(item(s, R.id.payment_set_rv, 0));
        assertEquals(1, rows(next(s, HPaymentOrderPriceSetActivity.class), R.id.payment_order_rv));
        click(s, R.id.title_bar_right_tv);
        HEditAndAddPaymentSetActivity e = next(s, HEditAndAddPaymentSetActivity.class);
        click(e, R.id.title_bar_right_tv);
        assertTrue(e.isFinishing());
    }

    /**
     * Filling the authentication form needs a shop name, person and id card. It also needs five
     * images from the picker property, checked in order from the front id card. The phone is
     * changed on its own screen and the address comes from the location property. A successful
     * submit stores the new name, legal person, a submitted flag with audit at 0 and one license,
     * and at least five uploaded files.
     */
    @Test
    public void completeCompanyInformation() throws Exception {
        agency(0);
        System.setProperty("rentcar.picker.image", image());
        System.setProperty("rentcar.location.lat", "39.99");
        System.setProperty("rentcar.location.lon", "116.48");
        HumanAuthenticActivity a = start(HumanAuthenticActivity.class);
        grant(a, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals("完善信息", text(a, R.id.title_bar_title_tv));
        click(a, R.id.commit_tv);
        waitForToast("请输入店铺名称");
        type(a, R.id.shop_name_et, "优才人力资源");
        type(a, R.id.user_name_et, "王强");
        type(a, R.id.id_card_et, "110101198001011234");
        click(a, R.id.commit_tv);
        waitForToast("请选择法人身份证正面");
        // Image lists are RecyclerViews, so their first child, the add slot, is clicked instead of
        // the list itself.
        for (int id : new int[]{R.id.sfzzm_iv, R.id.sfzfm_iv, R.id.gs_img_iv, R.id.shop_img_rv, R.id.yyzz_img_rv}) {
            View v = a.findViewById(id);
            click(v instanceof RecyclerView ? laid(v).getChildAt(0) : v);
            back(a, next(a, PictureSelectorActivity.class));
        }
        type(a, R.id.phone_et, "13800001111");
        click(a, R.id.edit_phone_tv);
        EditShopPhoneActivity p = next(a, EditShopPhoneActivity.class);
        assertEquals("13800001111", text(p, R.id.old_phone_tv));
        type(p, R.id.new_phone_et, "13800002222");
        click(p, R.id.commit_tv);
        back(a, p);
        assertEquals("13800002222", text(a, R.id.phone_et));
        click(a, R.id.commit_tv);
        waitForToast("请选择店铺所在城市");
        click(a, R.id.address_tv);
        LocationBDActivity l = next(a, LocationBDActivity.class);
        type(l, R.id.search_et, "望京SOHO");
        click(l, R.id.title_bar_right_tv);
        back(a, l);
        assertEquals("望京SOHO", text(a, R.id.address_et));
        click(a, R.id.commit_tv);
        waitForToast("提交成功,请等待审核");
        assertTrue(a.isFinishing());
        assertEquals(Arrays.asList("优才人力资源", "王强", 1, 0, 1), Arrays.asList(hr.get("company_name"), hr.get("legal_name"),
                hr.get("is_submit_doc"), hr.get("is_audit"), ((List<?>) hr.get("licenses")).size()));
        assertTrue(server.files.size() >= 5);
    }
}

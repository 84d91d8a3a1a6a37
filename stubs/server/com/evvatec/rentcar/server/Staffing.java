/* Stand-in for the rental backend: the employer side and the HR-agency side (shared helpers; handlers in StaffingEmployer, StaffingHr). */
package com.evvatec.rentcar.server;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/*
 * Tables (employer and HR agency are `account` main rows with is_employer / is_personnel = 1):
 * `site`: id, employer_id, site_name, address, site_manager_id, nickname (manager), mobile. Stations; nothing in the app adds them.
 * `job`: id, employer_id, member_id, site_id, site_manager_id, num, settlement (1 固定制, 2 阶梯制, 3 保底制),
 *   params (list of {job_time, price, good_price}), bottom_num, end_time, companys ("" = every HR agency, else HR ids "1,2"),
 *   push_num (pushes per HR agency), tonow, status (1 open, 0 closed), paid (prepaid balance still held), add_time, close_time.
 * `talent`: id, personnel_id, member_id, user_id, realname, id_card, mobile, stay, job_type, has_rent, remark, add_time.
 *   Talent status (derived from its active push): 0 待推送, 1 待确认, 2 待联系, 3 待报到, 4 待入职, 5 已入职.
 * `push`: id, job_id, employer_id, site_id, personnel_id, member_id, talent_id, status, link_status (1 reachable, 0 not),
 *   appeal_status (-1 none, 0 待处理, 1 处理中, 2 已处理), push_time, confirm_time/_by, link_time/_by, report_time/_by,
 *   in_job_time/_by, end_job_time. Status: 1 待确认, -1 已拒绝, 2 已确认, -2 取消联系, 3 已联系, -3 取消报到, 4 已报到,
 *   -4 取消入职, 5 已入职, 6 已离职, 10 已取消 (by the HR agency). Active = 1..5.
 * `push_money` (settlement of one tier of an onboarded talent, made once the talent has stayed the tier's days):
 *   id, push_id, job_id, employer_id, personnel_id, tier, tarde_no, tarde_price (first amount), price, settlement_status,
 *   create_time, updated_at. Status: 1 待确认 (HR: confirm → 4 and paid / reject → 0), 0 待调整 (employer: adjust → 1 /
 *   void → 2), 2 作废待确认 (HR: confirm void → 3, employer refunded / undo → 0), 3 已作废, 4 已结算.
 * `e_finance`: id, account_id, type (1 发布需求, 3 充值, 8 退款), price, tarde_no, target_obj, job_id, updated_at.
 * `recharge`: id, account_id, price, pay_type (1 WeChat, 2 Alipay), order_no, status (0 unpaid), create_time.
 * `grade`: id, employer_id, personnel_id (an HR agency the employer rates 优质).
 * `hide_company`: id, personnel_id, employer_id (an employer the HR agency blocks).
 * `appeal`: id, push_id, personnel_id, content, cover, status (0), create_time.
 * `time_setting`: id, personnel_id, personnel_confirm_time, personnel_link_time, personnel_report_time, personnel_in_job_time (hours).
 * `department`: id, personnel_id, name; HR staff = sub-accounts (account.parent_id) with account.department_id.
 * `salary_item`: id, personnel_id, kind ("taken" 扣款, "subsidies" 补贴, "item" own items), name, value.
 * `salary_price`: id, personnel_id, conditions (= < <= > >=), order, price.
 * `rental_record`: id, talent_id, company_name, order_status (1 待取车, 2 租赁中, 3 已还车, 4 已逾期), order_time.
 * money_log types: 21 发布需求支付, 22 结算退款, 23 人才结算收入.
 */
final class Staffing {
    private Staffing() {
    }

    static void register(StandInServer s) {
        StaffingEmployer.register(s);
        StaffingHr.register(s);
    }

    static final String[] TALENT_TXT = {"待推送", "待确认", "待联系", "待报到", "待入职", "已入职"};

    static String pushTxt(int st) {
        switch (st) {
            case 1: return "待确认";
            case -1: return "已拒绝";
            case 2: return "已确认";
            case -2: return "取消联系";
            case 3: return "已联系";
            case -3: return "取消报到";
            case 4: return "已报到";
            case -4: return "取消入职";
            case 5: return "已入职";
            case 6: return "已离职";
            default: return "已取消";
        }
    }

    static String moneyTxt(int st) {
        return new String[]{"待调整", "待确认", "作废待确认", "已作废", "已结算"}[st];
    }

    static int n(Object o) {
        try {
            return o == null || String.valueOf(o).trim().isEmpty() ? 0 : (int) Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(Object o) {
        try {
            return o == null || String.valueOf(o).trim().isEmpty() ? 0 : Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static String fmt(double v) {
        return BigDecimal.valueOf(Math.round(v * 100) / 100.0).stripTrailingZeros().toPlainString();
    }

    static String pct(long a, long b) {
        return b == 0 ? "0" : fmt(a * 100.0 / b);
    }

    static boolean today(Object t) {
        return str(t).startsWith(Store.now().substring(0, 10));
    }

    static long millis(Object t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(str(t)).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    static String plusHours(Object t, int h) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis(t) + h * 3600000L));
    }

    static boolean same(Object a, Object b) {
        return str(a).equals(str(b));
    }

    /** A number the user typed, or a refusal. */
    static double num(Req r, String field, String msg) {
        String v = r.need(field, msg).trim();
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw StandInServer.fail("请输入正确的数字");
        }
    }

    static Map<String, Object> employer(StandInServer s, Req r) {
        return role(s, r, "is_employer");
    }

    static Map<String, Object> agency(StandInServer s, Req r) {
        return role(s, r, "is_personnel");
    }

    private static Map<String, Object> role(StandInServer s, Req r, String flag) {
        Map<String, Object> a = Accounts.owner(s, r);
        if (n(a.get(flag)) != 1) {
            throw StandInServer.fail("该账户不具备此模块访问权限！");
        }
        return a;
    }

    static String name(Map<String, Object> a) {
        if (a == null) {
            return "";
        }
        for (String k : new String[]{"nickname", "company_name", "mobile"}) {
            if (!str(a.get(k)).isEmpty()) {
                return str(a.get(k));
            }
        }
        return "";
    }

    static Map<String, Object> account(StandInServer s, Object id) {
        return s.store.first("account", a -> same(a.get("id"), id));
    }

    static List<Map<String, Object>> where(StandInServer s, String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> l = s.store.where(table, p);
        l.sort(Comparator.comparing((Map<String, Object> m) -> n(m.get("id"))).reversed());
        return l;
    }

    static <T> List<T> page(List<T> l, Req r) {
        int limit = r.has("limit") ? r.i("limit") : 10;
        return Store.page(l, r.i("page"), limit);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> tiers(Map<String, Object> job) {
        Object p = job.get("params");
        return p instanceof List ? (List<Map<String, Object>>) p : new ArrayList<>();
    }

    /** The most one talent can earn the HR agency on this job (sum over the tiers of the higher amount). */
    static double perPerson(Map<String, Object> job) {
        return tiers(job).stream().mapToDouble(t -> Math.max(d(t.get("price")), d(t.get("good_price")))).sum();
    }

    static String settlementTxt(Object st) {
        int v = n(st);
        return v == 2 ? "阶梯制" : v == 3 ? "保底制" : "固定制";
    }

    static String paramsFormat(Map<String, Object> job) {
        String f = tiers(job).stream().map(t -> "入职" + str(t.get("job_time")) + "天" + str(t.get("price")) + "元"
                + (d(t.get("good_price")) > 0 ? "(优质" + str(t.get("good_price")) + "元)" : "")).collect(Collectors.joining("+"));
        return n(job.get("settlement")) == 3 ? f + "，保底" + str(job.get("bottom_num")) + "人，截止" + str(job.get("end_time")) : f;
    }

    static boolean active(Map<String, Object> p) {
        int st = n(p.get("status"));
        return st >= 1 && st <= 5;
    }

    static Map<String, Object> activePush(StandInServer s, Object talentId) {
        return s.store.first("push", p -> same(p.get("talent_id"), talentId) && active(p));
    }

    /** Talents ever onboarded on a job. */
    static long hired(StandInServer s, Object jobId) {
        return s.store.where("push", p -> same(p.get("job_id"), jobId) && !str(p.get("in_job_time")).isEmpty()).size();
    }

    static int[] timeSetting(StandInServer s, Object personnelId) {
        Map<String, Object> t = s.store.first("time_setting", x -> same(x.get("personnel_id"), personnelId));
        if (t == null) {
            return new int[]{24, 24, 24, 24};
        }
        return new int[]{n(t.get("personnel_confirm_time")), n(t.get("personnel_link_time")),
                n(t.get("personnel_report_time")), n(t.get("personnel_in_job_time"))};
    }

    /** The deadline of the push's current step (the HR agency's time limits, in hours). */
    static String limitTime(StandInServer s, Map<String, Object> p) {
        int st = Math.abs(n(p.get("status")));
        if (st < 1 || st > 4) {
            return "";
        }
        String from = str(p.get(new String[]{"push_time", "confirm_time", "link_time", "report_time"}[st - 1]));
        return plusHours(from, timeSetting(s, p.get("personnel_id"))[st - 1]);
    }

    static String sex(Object idCard) {
        String c = str(idCard);
        return c.length() == 18 ? ((c.charAt(16) - '0') % 2 == 1 ? "1" : "2") : "";
    }

    static int age(Object idCard) {
        String c = str(idCard);
        if (c.length() != 18) {
            return 0;
        }
        String now = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        int a = n(now.substring(0, 4)) - n(c.substring(6, 10));
        return now.substring(4).compareTo(c.substring(10, 14)) < 0 ? a - 1 : a;
    }

    static void moneyLog(StandInServer s, Map<String, Object> acc, int type, double money, String title, Object orderId) {
        acc.put("money", d(acc.get("money")) + money);
        s.store.insert("money_log", Store.row("account_id", acc.get("id"), "type", type, "money", money, "title", title,
                "order_id", orderId, "create_time", Store.now()));
    }

    static String tradeNo() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    /** Whole days an onboarded talent has stayed (until leaving or now). */
    static long days(Map<String, Object> p) {
        String end = str(p.get("end_job_time"));
        return ((end.isEmpty() ? System.currentTimeMillis() : millis(end)) - millis(p.get("in_job_time"))) / 86400000L;
    }

    /** Makes the settlement of each tier an onboarded talent has completed (days on the job ≥ the tier's days). */
    static void settle(StandInServer s) {
        for (Map<String, Object> p : s.store.where("push", x -> !str(x.get("in_job_time")).isEmpty())) {
            Map<String, Object> job = s.store.first("job", j -> same(j.get("id"), p.get("job_id")));
            if (job == null) {
                continue;
            }
            long days = days(p);
            boolean good = s.store.first("grade", g -> same(g.get("employer_id"), p.get("employer_id"))
                    && same(g.get("personnel_id"), p.get("personnel_id"))) != null;
            List<Map<String, Object>> tiers = tiers(job);
            for (int i = 0; i < tiers.size(); i++) {
                Map<String, Object> t = tiers.get(i);
                int tier = i;
                if (days < n(t.get("job_time")) || s.store.first("push_money", m -> same(m.get("push_id"), p.get("id"))
                        && n(m.get("tier")) == tier) != null) {
                    continue;
                }
                double price = good && d(t.get("good_price")) > 0 ? d(t.get("good_price")) : d(t.get("price"));
                s.store.insert("push_money", Store.row("push_id", p.get("id"), "job_id", job.get("id"),
                        "employer_id", p.get("employer_id"), "personnel_id", p.get("personnel_id"), "tier", tier,
                        "tarde_no", tradeNo() + p.get("id") + tier, "tarde_price", fmt(price), "price", fmt(price),
                        "settlement_status", 1, "create_time", Store.now(), "updated_at", Store.now()));
            }
        }
    }

    /** Report figures over a set of pushes (both sides' data reports). */
    static Map<String, Object> figures(StandInServer s, List<Map<String, Object>> pushes) {
        settle(s);
        List<String> ids = pushes.stream().map(p -> str(p.get("id"))).collect(Collectors.toList());
        List<Map<String, Object>> money = s.store.where("push_money", m -> ids.contains(str(m.get("push_id")))
                && n(m.get("settlement_status")) != 3);
        List<Map<String, Object>> paid = money.stream().filter(m -> n(m.get("settlement_status")) == 4).collect(Collectors.toList());
        double total = paid.stream().mapToDouble(m -> d(m.get("price"))).sum();
        long settledPushes = paid.stream().map(m -> str(m.get("push_id"))).distinct().count();
        long all = pushes.stream().filter(p -> n(p.get("status")) != 10).count();
        long reported = count(pushes, "report_time");
        long hired = count(pushes, "in_job_time");
        Map<String, Object> f = Store.row(
                "pushed", String.valueOf(pushes.stream().filter(p -> today(p.get("push_time"))).count()),
                "confirmed", String.valueOf(countToday(pushes, "confirm_time")),
                "linked", String.valueOf(countToday(pushes, "link_time")),
                "reported", String.valueOf(countToday(pushes, "report_time")),
                "injobed", String.valueOf(countToday(pushes, "in_job_time")),
                "settlemented", String.valueOf(money.stream().filter(m -> today(m.get("create_time"))).count()),
                "wait_confirm", String.valueOf(countStatus(pushes, 1)),
                "wait_link", String.valueOf(countStatus(pushes, 2)),
                "wait_report", String.valueOf(countStatus(pushes, 3)),
                "wait_injob", String.valueOf(countStatus(pushes, 4)),
                "outjob_count", String.valueOf(countStatus(pushes, 6)),
                "outjobed", String.valueOf(countStatus(pushes, 6)),
                "rate_report", pct(reported, all),
                "rate_injob", pct(hired, all),
                "rate_jobing", pct(countStatus(pushes, 5), hired),
                "rate_settlement", pct(settledPushes, hired),
                "rate_total", fmt(total),
                "rate_avgday", fmt(pushes.stream().filter(p -> paid.stream().anyMatch(m -> same(m.get("push_id"), p.get("id"))))
                        .mapToLong(Staffing::days).average().orElse(0)),
                "rate_avg", fmt(settledPushes == 0 ? 0 : total / settledPushes));
        return f;
    }

    static long count(List<Map<String, Object>> l, String timeField) {
        return l.stream().filter(p -> !str(p.get(timeField)).isEmpty()).count();
    }

    static long countToday(List<Map<String, Object>> l, String timeField) {
        return l.stream().filter(p -> today(p.get(timeField))).count();
    }

    static long countStatus(List<Map<String, Object>> l, int st) {
        return l.stream().filter(p -> n(p.get("status")) == st).count();
    }

    /** The bar chart of a report: how many pushes reached each step. */
    static List<Map<String, Object>> bars(List<Map<String, Object>> pushes) {
        List<Map<String, Object>> l = new ArrayList<>();
        l.add(Store.row("action", "推送", "pv", (int) pushes.stream().filter(p -> n(p.get("status")) != 10).count()));
        String[] names = {"确认", "联系", "报到", "入职", "离职"};
        String[] fields = {"confirm_time", "link_time", "report_time", "in_job_time", "end_job_time"};
        for (int i = 0; i < names.length; i++) {
            l.add(Store.row("action", names[i], "pv", (int) count(pushes, fields[i])));
        }
        return l;
    }
}

/* Stand-in for the rental backend: the HR-agency side (talents, pushes to employers' demands, finance, settings, reports); tables in Staffing. */
package com.evvatec.rentcar.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.evvatec.rentcar.server.Staffing.*;
import static com.evvatec.rentcar.server.StaffingEmployer.moneyRow;
import static com.evvatec.rentcar.server.StaffingEmployer.site;
import static com.evvatec.rentcar.server.StaffingEmployer.talent;

final class StaffingHr {
    private StaffingHr() {
    }

    private static final List<String> CONDITIONS = Arrays.asList("=", "<", "<=", ">", ">=");

    static void register(StandInServer s) {
        s.on("personnelData", r -> {
            Map<String, Object> h = agency(s, r);
            int[] c = new int[6];
            List<Map<String, Object>> ts = talents(s, h);
            ts.forEach(t -> c[status(s, t)]++);
            List<Map<String, Object>> ps = s.store.where("push", p -> same(p.get("personnel_id"), h.get("id")));
            return Store.row("company_name", str(h.get("company_name")),
                    "day_job", (int) openJobs(s, h).stream().filter(j -> today(j.get("add_time"))).count(),
                    "push", c[0], "confirm", String.valueOf(c[1]), "link", c[2], "report", c[3], "wait_job", c[4], "in_job", c[5],
                    "day_add", ts.stream().filter(t -> today(t.get("add_time"))).count(), "day_pushed", countToday(ps, "push_time"),
                    "day_confirmed", countToday(ps, "confirm_time"), "day_linked", countToday(ps, "link_time"),
                    "day_reported", countToday(ps, "report_time"), "day_in_job", countToday(ps, "in_job_time"));
        });
        s.on("getPersonList", r -> persons(s, r, r.s("status")));
        s.on("getChoosePersonList", r -> persons(s, r, r.has("status") ? r.s("status") : "0"));
        s.on("getPersonDetail", r -> person(s, ownTalent(s, agency(s, r), r.s("id"))));
        s.on("personPushRecord", r -> {
            Map<String, Object> t = ownTalent(s, agency(s, r), r.s("talent_id"));
            return where(s, "push", p -> same(p.get("talent_id"), t.get("id"))).stream().map(p -> Store.row(
                    "push_time", p.get("push_time"), "company_name", name(account(s, p.get("employer_id"))),
                    "status_txt", pushTxt(n(p.get("status"))))).collect(Collectors.toList());
        });
        s.on("checkUserIDCard", r -> {
            Map<String, Object> h = agency(s, r);
            String card = idCard(r.need("idCard", "请输入身份证号"));
            if (s.store.first("talent", t -> same(t.get("personnel_id"), h.get("id")) && card.equalsIgnoreCase(str(t.get("id_card")))) != null) {
                throw StandInServer.fail("该人才已存在");
            }
            Map<String, Object> u = s.store.first("user", x -> card.equalsIgnoreCase(str(x.get("id_card"))));
            return Store.row("user_id", u == null ? 0 : u.get("id"));
        });
        s.on("addTalentsPersonal", r -> {
            Map<String, Object> h = agency(s, r);
            Map<String, Object> t = s.store.insert("talent", Store.row("personnel_id", h.get("id"), "member_id", r.user().get("id"),
                    "user_id", r.i("user_id"), "add_time", Store.now()));
            try {
                fillTalent(s, r, h, t);
            } catch (StandInServer.Answer a) {
                s.store.all("talent").remove(t);
                throw a;
            }
            return null;
        });
        s.on("editTalentsPersonal", r -> {
            Map<String, Object> h = agency(s, r);
            Map<String, Object> t = ownTalent(s, h, r.s("id"));
            Map<String, Object> old = Store.row();
            old.putAll(t);
            try {
                fillTalent(s, r, h, t);
            } catch (StandInServer.Answer a) {
                t.putAll(old);
                throw a;
            }
            return null;
        });
        s.on("searchCompanyJobs", r -> {
            Map<String, Object> h = agency(s, r);
            String kw = r.s("keyword");
            return page(openJobs(s, h).stream().filter(j -> (employerName(s, j) + site(s, j).get("site_name")).contains(kw))
                    .collect(Collectors.toList()), r).stream().map(j -> Store.row("employer_job_id", j.get("id"), "num", j.get("num"),
                    "settlement", j.get("settlement"), "push_num", j.get("push_num"), "params_format", paramsFormat(j),
                    "company_name", employerName(s, j), "site_name", site(s, j).get("site_name"))).collect(Collectors.toList());
        });
        s.on("pushCompanyJobs", r -> push(s, r));
        s.on("talentsPush", r -> push(s, r));
        s.on("getCompanyList", r -> {
            Map<String, Object> h = agency(s, r);
            List<Map<String, Object>> l = where(s, "account", a -> n(a.get("is_employer")) == 1 && n(a.get("parent_id")) == 0
                    && str(a.get("company_name")).contains(r.s("keyword"))).stream().filter(e -> {
                        boolean has = s.store.first("push", p -> same(p.get("personnel_id"), h.get("id")) && same(p.get("employer_id"), e.get("id"))) != null;
                        return r.i("has") == -1 || has == (r.i("has") == 1);
                    }).collect(Collectors.toList());
            List<Map<String, Object>> rows = page(l, r).stream().map(e -> {
                List<Map<String, Object>> ps = s.store.where("push", p -> same(p.get("personnel_id"), h.get("id"))
                        && same(p.get("employer_id"), e.get("id")));
                boolean hidden = hidden(s, h, e.get("id"));
                return Store.row("employer_id", e.get("id"), "employer_no", e.get("id"), "company_name", e.get("company_name"),
                        "pushing", ps.size() - countStatus(ps, 10), "report_total", count(ps, "report_time"),
                        "job_total", count(ps, "in_job_time"), "need_num", String.valueOf(openJobs(s, h).stream()
                                .filter(j -> same(j.get("employer_id"), e.get("id"))).mapToLong(j -> need(s, j)).sum()),
                        "is_hidden", hidden ? 1 : 0, "is_hidden_txt", hidden ? "已屏蔽" : "未屏蔽");
            }).collect(Collectors.toList());
            return Store.row("total", String.valueOf(l.size()), "list", rows);
        });
        s.on("getCompanySiteList", r -> {
            Map<String, Object> h = agency(s, r);
            return page(openJobs(s, h).stream().filter(j -> r.i("employer_id") == 0 || n(j.get("employer_id")) == r.i("employer_id"))
                    .collect(Collectors.toList()), r).stream().map(j -> Store.row("employer_id", j.get("employer_id"),
                    "site_id", j.get("site_id"), "site_name", site(s, j).get("site_name"), "company_name", employerName(s, j),
                    "need_num", String.valueOf(need(s, j)), "settlement", j.get("settlement"), "params_format", paramsFormat(j),
                    "end_time", j.get("end_time"), "employer_job_id", j.get("id"))).collect(Collectors.toList());
        });
        s.on("getCompanyPushRecorList", r -> {
            Map<String, Object> h = agency(s, r);
            List<Map<String, Object>> l = where(s, "push", p -> same(p.get("personnel_id"), h.get("id"))
                    && (r.i("employer_id") == 0 || n(p.get("employer_id")) == r.i("employer_id"))
                    && (r.i("status") == 0 || n(p.get("status")) == r.i("status")));
            return page(l, r).stream().map(p -> {
                Map<String, Object> j = job(s, p);
                Map<String, Object> row = Store.row("id", p.get("id"), "talent_id", p.get("talent_id"), "push_no", 100000 + n(p.get("id")),
                        "site_name", site(s, j).get("site_name"), "company_name", name(account(s, p.get("employer_id"))),
                        "realname", talent(s, p).get("realname"), "status", p.get("status"), "status_txt", pushTxt(n(p.get("status"))),
                        "params_format", paramsFormat(j), "end_time", str(j.get("end_time")), "settlement", n(j.get("settlement")),
                        "settlement_txt", settlementTxt(j.get("settlement")), "push_account", name(account(s, p.get("member_id"))),
                        "link_status", p.get("link_status"), "appeal_status", p.get("appeal_status"));
                for (String k : new String[]{"push_time", "confirm_time", "link_time", "report_time", "in_job_time", "end_job_time"}) {
                    row.put(k, str(p.get(k)));
                }
                return row;
            }).collect(Collectors.toList());
        });
        s.on("cancelPush", r -> {
            Map<String, Object> t = ownTalent(s, agency(s, r), r.s("talent_id"));
            Map<String, Object> p = activePush(s, t.get("id"));
            if (p == null || n(p.get("status")) != 1) {
                throw StandInServer.fail("当前状态不可取消推送");
            }
            p.put("status", 10);
            p.put("cancel_time", Store.now());
            return null;
        });
        s.on("commitAppeal", r -> {
            Map<String, Object> h = agency(s, r);
            Map<String, Object> p = s.store.first("push", x -> same(x.get("id"), r.s("push_id")) && same(x.get("personnel_id"), h.get("id")));
            if (p == null) {
                throw StandInServer.fail("推送记录不存在");
            }
            String content = r.need("content", "请输入说明信息");
            String cover = r.need("cover", "请上传图片");
            if (n(p.get("appeal_status")) != -1) {
                throw StandInServer.fail("已提交申诉");
            }
            s.store.insert("appeal", Store.row("push_id", p.get("id"), "personnel_id", h.get("id"), "content", content, "cover", cover,
                    "status", 0, "create_time", Store.now()));
            p.put("appeal_status", 0);
            return null;
        });
        s.on("getCompanySettlement", r -> {
            settle(s);
            Map<String, Object> h = agency(s, r);
            String from = r.s("begin_time");
            String to = r.s("end_time");
            List<Map<String, Object>> l = where(s, "push_money", m -> same(m.get("personnel_id"), h.get("id"))
                    && n(m.get("settlement_status")) == 4 && (r.i("employer_id") == 0 || n(m.get("employer_id")) == r.i("employer_id"))
                    && (from.isEmpty() || str(m.get("updated_at")).compareTo(from) >= 0)
                    && (to.isEmpty() || str(m.get("updated_at")).substring(0, 10).compareTo(to) <= 0));
            List<Map<String, Object>> rows = l.stream().map(m -> {
                Map<String, Object> p = s.store.first("push", x -> same(x.get("id"), m.get("push_id")));
                Map<String, Object> j = job(s, p);
                return Store.row("price", m.get("price"), "push_no", 100000 + n(m.get("push_id")),
                        "employer_name", name(account(s, m.get("employer_id"))), "site_name", site(s, j).get("site_name"),
                        "realname", talent(s, p).get("realname"), "push_time", p.get("push_time"), "settlement", m.get("updated_at"),
                        "params_format", paramsFormat(j), "settlement_txt", settlementTxt(j.get("settlement")));
            }).collect(Collectors.toList());
            return Store.row("price", fmt(l.stream().mapToDouble(m -> d(m.get("price"))).sum()), "list", rows);
        });
        s.on("getFinanceList", r -> {
            settle(s);
            Map<String, Object> h = agency(s, r);
            List<Map<String, Object>> l = s.store.where("push_money", m -> same(m.get("personnel_id"), h.get("id"))
                    && r.i("type") <= 1 && (r.i("status") == 0 || n(m.get("settlement_status")) == r.i("status"))).stream()
                    .map(m -> moneyRow(s, m, 1)).sorted(Comparator.comparing((Map<String, Object> x) -> str(x.get("updated_at")))
                            .thenComparing(x -> n(x.get("id"))).reversed()).collect(Collectors.toList());
            return Store.row("myMoney", fmt(d(h.get("money"))), "list", page(l, r));
        });
        s.on("financeStatus", r -> {
            Map<String, Object> h = agency(s, r);
            Map<String, Object> m = s.store.first("push_money", x -> same(x.get("id"), r.s("push_money_record_id"))
                    && same(x.get("personnel_id"), h.get("id")));
            if (m == null) {
                throw StandInServer.fail("结算记录不存在");
            }
            int st = n(m.get("settlement_status"));
            int to = r.i("status");
            if (st == 1 && to == 5) {
                m.put("settlement_status", 4);
                moneyLog(s, h, 23, d(m.get("price")), "人才结算收入", m.get("id"));
            } else if (st == 2 && to == 3) {
                m.put("settlement_status", 3);
                StaffingEmployer.refund(s, account(s, m.get("employer_id")), d(m.get("price")), m.get("job_id"));
            } else if ((st == 1 && to == 9) || (st == 2 && to == 0)) {
                m.put("settlement_status", 0);
            } else {
                throw StandInServer.fail("当前状态不可操作");
            }
            m.put("updated_at", Store.now());
            return null;
        });
        s.on("rentalCarsRecordList", r -> {
            Map<String, Object> h = agency(s, r);
            List<Map<String, Object>> l = where(s, "rental_record", x -> {
                Map<String, Object> t = s.store.first("talent", y -> same(y.get("id"), x.get("talent_id")));
                return t != null && same(t.get("personnel_id"), h.get("id")) && (!r.has("status") || n(x.get("order_status")) == r.i("status"));
            });
            String[] txt = {"", "待取车", "租赁中", "已还车", "已逾期"};
            return page(l, r).stream().map(x -> {
                Map<String, Object> t = talent(s, x);
                int st = n(x.get("order_status"));
                return Store.row("order_status", st, "status_txt", st >= 1 && st <= 4 ? txt[st] : "", "user_num", userNum(t),
                        "realname", t.get("realname"), "company_name", x.get("company_name"), "order_time", x.get("order_time"));
            }).collect(Collectors.toList());
        });
        s.on("getTimeSetting", r -> {
            int[] t = timeSetting(s, agency(s, r).get("id"));
            return Store.row("personnel_confirm_time", t[0], "personnel_link_time", t[1], "personnel_report_time", t[2],
                    "personnel_in_job_time", t[3]);
        });
        s.on("setTime", r -> {
            Map<String, Object> h = agency(s, r);
            Map<String, Object> row = Store.row("personnel_id", h.get("id"));
            for (String k : new String[]{"personnel_confirm_time", "personnel_link_time", "personnel_report_time", "personnel_in_job_time"}) {
                double v = num(r, k, "请输入时限");
                if (v < 0) {
                    throw StandInServer.fail("请输入正确的数字");
                }
                row.put(k, (int) v);
            }
            Map<String, Object> t = s.store.first("time_setting", x -> same(x.get("personnel_id"), h.get("id")));
            if (t == null) {
                s.store.insert("time_setting", row);
            } else {
                t.putAll(row);
            }
            return null;
        });
        s.on("getSalaryCalculatorSettingList", r -> {
            Map<String, Object> h = agency(s, r);
            List<Map<String, Object>> l = new ArrayList<>();
            l.add(Store.row("id", 0, "name", "订单单价", "value", prices(s, h).size() + "档"));
            l.add(Store.row("id", 0, "name", "扣款", "value", fmt(itemValue(s, h, "taken"))));
            l.add(Store.row("id", 0, "name", "补贴", "value", fmt(itemValue(s, h, "subsidies"))));
            s.store.where("salary_item", x -> same(x.get("personnel_id"), h.get("id")) && "item".equals(x.get("kind")))
                    .forEach(x -> l.add(Store.row("id", x.get("id"), "name", x.get("name"), "value", fmt(d(x.get("value"))))));
            return l;
        });
        s.on("addSalaryCalculatorSetting", r -> {
            Map<String, Object> h = agency(s, r);
            String name = r.need("project_name", "请输入项目名称");
            setItem(s, h, "item", name, num(r, "project_money", "请输入金额"));
            return null;
        });
        s.on("updateSalaryCalculatorSetting", r -> {
            Map<String, Object> h = agency(s, r);
            String kind = r.has("taken") ? "taken" : "subsidies";
            setItem(s, h, kind, kind.equals("taken") ? "扣款" : "补贴", num(r, kind, "请输入金额"));
            return null;
        });
        s.on("deleteSalaryCalculatorSettingList", r -> {
            Map<String, Object> h = agency(s, r);
            Map<String, Object> x = s.store.first("salary_item", m -> same(m.get("id"), r.s("id"))
                    && same(m.get("personnel_id"), h.get("id")) && "item".equals(m.get("kind")));
            if (x == null) {
                throw StandInServer.fail("项目不存在");
            }
            s.store.all("salary_item").remove(x);
            return null;
        });
        s.on("getCounterOrderPriceList", r -> {
            List<Map<String, Object>> l = prices(s, agency(s, r));
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < l.size(); i++) {
                Map<String, Object> x = l.get(i);
                out.add(Store.row("id", i, "conditions", x.get("conditions"), "order", x.get("order"), "price", x.get("price")));
            }
            return out;
        });
        s.on("editPrice", r -> {
            Map<String, Object> h = agency(s, r);
            List<Map<String, Object>> rows = new ArrayList<>();
            try {
                Map<?, ?> body = StandInServer.GSON.fromJson(r.json(), Map.class);
                for (Object o : (List<?>) body.get("order_price")) {
                    Map<?, ?> x = (Map<?, ?>) o;
                    Double.parseDouble(str(x.get("order")));
                    Double.parseDouble(str(x.get("price")));
                    if (!CONDITIONS.contains(str(x.get("conditions")))) {
                        throw new IllegalArgumentException();
                    }
                    rows.add(Store.row("personnel_id", h.get("id"), "conditions", str(x.get("conditions")),
                            "order", String.valueOf((int) Double.parseDouble(str(x.get("order")))), "price", str(x.get("price"))));
                }
            } catch (RuntimeException x) {
                throw StandInServer.fail("请完善信息");
            }
            s.store.all("salary_price").removeAll(prices(s, h));
            rows.forEach(x -> s.store.insert("salary_price", x));
            return null;
        });
        s.on("getCounterResult", r -> {
            Map<String, Object> h = agency(s, r);
            double orders = num(r, "order", "请输入订单数量");
            if (orders < 0) {
                throw StandInServer.fail("请输入正确的数字");
            }
            return Store.row("value", fmt(salary(s, h, (int) orders)));
        });
        s.on("getCounterOrderResult", r -> {
            Map<String, Object> h = agency(s, r);
            double want = num(r, "order", "请输入期望薪资");
            for (int i = 0; i <= 100000; i++) {
                if (salary(s, h, i) >= want) {
                    return Store.row("value", String.valueOf(i));
                }
            }
            throw StandInServer.fail("按当前设置无法达到期望薪资");
        });
        s.on("getHideCompanyList", r -> {
            Map<String, Object> h = agency(s, r);
            return s.store.where("account", a -> n(a.get("is_employer")) == 1 && n(a.get("parent_id")) == 0
                    && str(a.get("company_name")).contains(r.s("keyword")) && hidden(s, h, a.get("id")) == (r.i("hidden") == 1))
                    .stream().map(a -> Store.row("id", a.get("id"), "company_name", a.get("company_name"), "hidden", r.i("hidden")))
                    .collect(Collectors.toList());
        });
        s.on("edtHideCompanyList", r -> {
            Map<String, Object> h = agency(s, r);
            Map<String, Object> e = account(s, r.s("id"));
            if (e == null || n(e.get("is_employer")) != 1) {
                throw StandInServer.fail("企业不存在");
            }
            Map<String, Object> x = s.store.first("hide_company", m -> same(m.get("personnel_id"), h.get("id")) && same(m.get("employer_id"), e.get("id")));
            if (r.i("hidden") == 1 && x == null) {
                s.store.insert("hide_company", Store.row("personnel_id", h.get("id"), "employer_id", e.get("id")));
            } else if (r.i("hidden") != 1 && x != null) {
                s.store.all("hide_company").remove(x);
            }
            return null;
        });
        s.on("personnelReportQuery", r -> {
            Map<String, Object> h = agency(s, r);
            return Store.row("department", s.store.where("department", x -> same(x.get("personnel_id"), h.get("id"))).stream()
                            .map(x -> Store.row("id", x.get("id"), "name", x.get("name"))).collect(Collectors.toList()),
                    "employer", s.store.where("push", p -> same(p.get("personnel_id"), h.get("id"))).stream()
                            .map(p -> str(p.get("employer_id"))).distinct().map(id -> account(s, id)).filter(a -> a != null)
                            .map(a -> Store.row("id", a.get("id"), "company_name", a.get("company_name"))).collect(Collectors.toList()),
                    "member", !r.has("department") ? new ArrayList<>() : s.store.where("account", a -> same(a.get("parent_id"), h.get("id"))
                            && same(a.get("department_id"), r.s("department"))).stream()
                            .map(a -> Store.row("id", a.get("id"), "nickname", name(a))).collect(Collectors.toList()),
                    "site", !r.has("employer") ? new ArrayList<>() : s.store.where("site", x -> same(x.get("employer_id"), r.s("employer")))
                            .stream().map(x -> Store.row("id", x.get("id"), "site_name", x.get("site_name"))).collect(Collectors.toList()));
        });
        s.on("personnelReportData", r -> {
            Map<String, Object> h = agency(s, r);
            List<Map<String, Object>> ps = reportPushes(s, r, h);
            Set<String> staff = staff(s, r, h);
            List<Map<String, Object>> ts = talents(s, h).stream().filter(t -> staff == null || staff.contains(str(t.get("member_id"))))
                    .collect(Collectors.toList());
            Map<String, Object> f = figures(s, ps);
            f.put("wait_push", String.valueOf(ts.stream().filter(t -> status(s, t) == 0).count()));
            f.put("mianshi", String.valueOf(countToday(ps, "link_time")));
            f.put("outjobed", String.valueOf(countToday(ps, "end_job_time")));
            f.put("rate_rent", pct(ts.stream().filter(t -> s.store.first("rental_record", x -> same(x.get("talent_id"), t.get("id"))) != null)
                    .count(), ts.size()));
            return f;
        });
        s.on("hReport", r -> bars(reportPushes(s, r, agency(s, r))));
    }

    private static List<Map<String, Object>> talents(StandInServer s, Map<String, Object> h) {
        return where(s, "talent", t -> same(t.get("personnel_id"), h.get("id")));
    }

    private static int status(StandInServer s, Map<String, Object> t) {
        Map<String, Object> p = activePush(s, t.get("id"));
        return p == null ? 0 : n(p.get("status"));
    }

    private static Map<String, Object> ownTalent(StandInServer s, Map<String, Object> h, String id) {
        Map<String, Object> t = s.store.first("talent", x -> same(x.get("id"), id) && same(x.get("personnel_id"), h.get("id")));
        if (t == null) {
            throw StandInServer.fail("人才不存在");
        }
        return t;
    }

    private static String userNum(Map<String, Object> t) {
        return t.get("id") == null ? "" : String.valueOf(100000 + n(t.get("id")));
    }

    private static List<Map<String, Object>> persons(StandInServer s, Req r, String status) {
        Map<String, Object> h = agency(s, r);
        List<Integer> sts = Arrays.stream(status.split("[,，]")).filter(x -> !x.trim().isEmpty()).map(x -> n(x.trim()))
                .collect(Collectors.toList());
        String kw = r.s("keyword");
        List<Map<String, Object>> l = talents(s, h).stream().filter(t -> (sts.isEmpty() || sts.contains(status(s, t)))
                && (str(t.get("realname")) + str(t.get("mobile")) + str(t.get("id_card")) + userNum(t)).contains(kw))
                .collect(Collectors.toList());
        return page(l, r).stream().map(t -> person(s, t)).collect(Collectors.toList());
    }

    private static Map<String, Object> person(StandInServer s, Map<String, Object> t) {
        Map<String, Object> p = activePush(s, t.get("id"));
        Map<String, Object> j = p == null ? Store.row() : job(s, p);
        // the detail screen shows in_jobs as 住宿 (stay)
        return Store.row("id", t.get("id"), "realname", t.get("realname"), "id_card", t.get("id_card"), "mobile", t.get("mobile"),
                "stay", n(t.get("stay")), "has_rent", n(t.get("has_rent")), "job_type", n(t.get("job_type")), "remark", str(t.get("remark")),
                "sex", sex(t.get("id_card")), "age", age(t.get("id_card")), "user_num", userNum(t),
                "status_txt", TALENT_TXT[p == null ? 0 : n(p.get("status"))], "add_time", t.get("add_time"),
                "company_name", p == null ? "" : name(account(s, p.get("employer_id"))), "in_jobs", n(t.get("stay")),
                "site_name", str(site(s, j).get("site_name")), "push_id", p == null ? 0 : 1);
    }

    private static String idCard(String card) {
        if (!card.trim().matches("\\d{17}[\\dXx]")) {
            throw StandInServer.fail("请输入正确的身份证号");
        }
        return card.trim();
    }

    private static void fillTalent(StandInServer s, Req r, Map<String, Object> h, Map<String, Object> t) {
        String name = r.need("realname", "请输入姓名");
        String card = idCard(r.need("id_card", "请输入身份证号"));
        String mobile = r.need("mobile", "请输入手机号");
        if (s.store.first("talent", x -> x != t && same(x.get("personnel_id"), h.get("id")) && card.equalsIgnoreCase(str(x.get("id_card")))) != null) {
            throw StandInServer.fail("该人才已存在");
        }
        t.putAll(Store.row("realname", name, "id_card", card, "mobile", mobile, "stay", r.i("stay"), "job_type", r.i("job_type"),
                "has_rent", r.i("has_rent"), "remark", r.s("remark")));
    }

    private static Map<String, Object> job(StandInServer s, Map<String, Object> p) {
        Map<String, Object> j = p == null ? null : s.store.first("job", x -> same(x.get("id"), p.get("job_id")));
        return j == null ? Store.row() : j;
    }

    private static String employerName(StandInServer s, Map<String, Object> j) {
        return name(account(s, j.get("employer_id")));
    }

    private static boolean hidden(StandInServer s, Map<String, Object> h, Object employerId) {
        return s.store.first("hide_company", m -> same(m.get("personnel_id"), h.get("id")) && same(m.get("employer_id"), employerId)) != null;
    }

    /** Open demands this agency may push to: shown to every agency or to it, before the deadline, employer not blocked. */
    private static List<Map<String, Object>> openJobs(StandInServer s, Map<String, Object> h) {
        String day = Store.now().substring(0, 10);
        return where(s, "job", j -> n(j.get("status")) == 1 && !hidden(s, h, j.get("employer_id"))
                && (str(j.get("end_time")).isEmpty() || str(j.get("end_time")).compareTo(day) >= 0)
                && (str(j.get("companys")).trim().isEmpty() || Arrays.asList(str(j.get("companys")).split(",")).contains(str(h.get("id")))));
    }

    private static long need(StandInServer s, Map<String, Object> j) {
        return Math.max(0, n(j.get("num")) - hired(s, j.get("id")));
    }

    private static Object push(StandInServer s, Req r) {
        Map<String, Object> h = agency(s, r);
        List<Map<String, Object>> ts = Arrays.stream(r.s("talent_id").split(",")).map(String::trim).filter(x -> !x.isEmpty())
                .distinct().map(id -> ownTalent(s, h, id)).collect(Collectors.toList());
        if (ts.isEmpty()) {
            throw StandInServer.fail("请选择人才");
        }
        Map<String, Object> j = openJobs(s, h).stream().filter(x -> same(x.get("id"), r.s("employer_job_id"))).findFirst()
                .orElseThrow(() -> StandInServer.fail("该需求已关闭或不可推送"));
        if (need(s, j) == 0) {
            throw StandInServer.fail("该岗位已招满");
        }
        long mine = s.store.where("push", p -> same(p.get("job_id"), j.get("id")) && same(p.get("personnel_id"), h.get("id"))
                && n(p.get("status")) != 10).size();
        if (n(j.get("push_num")) > 0 && mine + ts.size() > n(j.get("push_num"))) {
            throw StandInServer.fail("已达到推送上限");
        }
        for (Map<String, Object> t : ts) {
            if (activePush(s, t.get("id")) != null) {
                throw StandInServer.fail(t.get("realname") + "已在推送中");
            }
        }
        for (Map<String, Object> t : ts) {
            s.store.insert("push", Store.row("job_id", j.get("id"), "employer_id", j.get("employer_id"), "site_id", j.get("site_id"),
                    "personnel_id", h.get("id"), "member_id", r.user().get("id"), "talent_id", t.get("id"), "status", 1,
                    "link_status", 1, "appeal_status", -1, "push_time", Store.now(), "confirm_time", "", "link_time", "",
                    "report_time", "", "in_job_time", "", "end_job_time", ""));
        }
        Accounts.notify(s, j.get("employer_id"), 0, 1, "push_record", j.get("id"),
                name(h) + "推送了" + ts.stream().map(t -> str(t.get("realname"))).collect(Collectors.joining("、")));
        return null;
    }

    private static double itemValue(StandInServer s, Map<String, Object> h, String kind) {
        Map<String, Object> x = s.store.first("salary_item", m -> same(m.get("personnel_id"), h.get("id")) && kind.equals(m.get("kind")));
        return x == null ? 0 : d(x.get("value"));
    }

    private static void setItem(StandInServer s, Map<String, Object> h, String kind, String name, double value) {
        Map<String, Object> x = s.store.first("salary_item", m -> same(m.get("personnel_id"), h.get("id")) && kind.equals(m.get("kind"))
                && (!kind.equals("item") || name.equals(m.get("name"))));
        if (x == null) {
            s.store.insert("salary_item", Store.row("personnel_id", h.get("id"), "kind", kind, "name", name, "value", value));
        } else {
            x.put("value", value);
        }
    }

    private static List<Map<String, Object>> prices(StandInServer s, Map<String, Object> h) {
        return s.store.where("salary_price", x -> same(x.get("personnel_id"), h.get("id")));
    }

    /** Orders × the unit price of the first tier the count meets, plus subsidies and own items, less deductions. */
    private static double salary(StandInServer s, Map<String, Object> h, int orders) {
        double unit = 0;
        for (Map<String, Object> x : prices(s, h)) {
            int o = n(x.get("order"));
            String c = str(x.get("conditions"));
            if (c.equals("=") ? orders == o : c.equals("<") ? orders < o : c.equals("<=") ? orders <= o : c.equals(">") ? orders > o : orders >= o) {
                unit = d(x.get("price"));
                break;
            }
        }
        double items = s.store.where("salary_item", m -> same(m.get("personnel_id"), h.get("id")) && "item".equals(m.get("kind")))
                .stream().mapToDouble(m -> d(m.get("value"))).sum();
        return orders * unit + itemValue(s, h, "subsidies") - itemValue(s, h, "taken") + items;
    }

    /** Staff account ids of the chosen department / member, or null for all. */
    private static Set<String> staff(StandInServer s, Req r, Map<String, Object> h) {
        if (r.has("member")) {
            return new java.util.HashSet<>(Arrays.asList(r.s("member")));
        }
        if (!r.has("department")) {
            return null;
        }
        return s.store.where("account", a -> (same(a.get("parent_id"), h.get("id")) || same(a.get("id"), h.get("id")))
                && same(a.get("department_id"), r.s("department"))).stream().map(a -> str(a.get("id"))).collect(Collectors.toSet());
    }

    private static List<Map<String, Object>> reportPushes(StandInServer s, Req r, Map<String, Object> h) {
        Set<String> staff = staff(s, r, h);
        return s.store.where("push", p -> same(p.get("personnel_id"), h.get("id"))
                && (staff == null || staff.contains(str(p.get("member_id"))))
                && (!r.has("employer") || same(p.get("employer_id"), r.s("employer")))
                && (!r.has("site") || same(p.get("site_id"), r.s("site"))));
    }
}

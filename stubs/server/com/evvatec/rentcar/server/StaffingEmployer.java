/* Stand-in for the rental backend: the employer side (job demands, pushed candidates, balance, reports); tables in Staffing. */
package com.evvatec.rentcar.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.evvatec.rentcar.server.Staffing.*;

final class StaffingEmployer {
    private StaffingEmployer() {
    }

    static void register(StandInServer s) {
        s.on("employerData", r -> {
            Map<String, Object> e = employer(s, r);
            List<Map<String, Object>> jobs = s.store.where("job", j -> same(j.get("employer_id"), e.get("id")) && n(j.get("status")) == 1);
            List<Map<String, Object>> ps = s.store.where("push", p -> same(p.get("employer_id"), e.get("id")));
            return Store.row("wait_push", (int) jobs.stream().mapToLong(j -> Math.max(0, n(j.get("num")) - hired(s, j.get("id")))).sum(),
                    "num", String.valueOf(jobs.stream().mapToInt(j -> n(j.get("num"))).sum()),
                    "confirm", countStatus(ps, 1), "links", countStatus(ps, 2), "report", countStatus(ps, 3),
                    "wait_in_job", countStatus(ps, 4), "in_job", String.valueOf(countStatus(ps, 5)), "publish", jobs.size(),
                    "day_confirm", countToday(ps, "confirm_time"), "day_links", countToday(ps, "link_time"),
                    "day_report", countToday(ps, "report_time"), "day_in_job", countToday(ps, "in_job_time"),
                    "day_out_job", countToday(ps, "end_job_time"), "company_name", str(e.get("company_name")));
        });
        s.on("employerJobs", r -> {
            Map<String, Object> e = employer(s, r);
            List<Map<String, Object>> l = where(s, "job", j -> same(j.get("employer_id"), e.get("id"))
                    && n(j.get("status")) == r.i("status") && str(site(s, j).get("site_name")).contains(r.s("keyword")));
            return page(l, r).stream().map(j -> {
                List<Map<String, Object>> ps = s.store.where("push", p -> same(p.get("job_id"), j.get("id")));
                return Store.row("id", j.get("id"), "num", j.get("num"), "add_time", j.get("add_time"), "close_time", j.get("close_time"),
                        "site_name", site(s, j).get("site_name"), "receive_ct", ps.size() - countStatus(ps, 10),
                        "confirm_ct", countStatus(ps, 1), "link_ct", countStatus(ps, 2), "report_ct", countStatus(ps, 3),
                        "injob_ct", countStatus(ps, 4), "job_ct", countStatus(ps, 5), "outjob_ct", countStatus(ps, 6));
            }).collect(Collectors.toList());
        });
        s.on("employerJobsAdd", r -> saveJob(s, r, false));
        s.on("employerJobsEdit", r -> saveJob(s, r, true));
        s.on("employerJobsInfo", r -> {
            Map<String, Object> j = own(s, "job", r.s("id"), employer(s, r));
            Map<String, Object> site = site(s, j);
            List<String> names = Arrays.stream(str(j.get("companys")).split(",")).filter(x -> !x.trim().isEmpty())
                    .map(x -> str(account(s, x.trim()) == null ? "" : account(s, x.trim()).get("company_name"))).collect(Collectors.toList());
            return Store.row("id", j.get("id"), "settlement", j.get("settlement"), "params", tiers(j), "tonow", j.get("tonow"),
                    "bottom_num", j.get("bottom_num"), "end_time", j.get("end_time"), "companys", j.get("companys"),
                    "company_names", names, "push_num", j.get("push_num"), "num", j.get("num"), "site_name", site.get("site_name"),
                    "site_id", n(site.get("id")), "site_manager_id", n(site.get("site_manager_id")), "address", site.get("address"),
                    "site_manager", site.get("nickname"), "mobile", site.get("mobile"));
        });
        s.on("employerJobsClose", r -> {
            Map<String, Object> e = employer(s, r);
            Map<String, Object> j = own(s, "job", r.s("jobs_id"), e);
            if (n(j.get("status")) != 1) {
                throw StandInServer.fail("需求已关闭");
            }
            j.put("status", 0);
            j.put("close_time", Store.now());
            double back = d(j.get("paid")) - perPerson(j) * hired(s, j.get("id"));
            if (back > 0.001) {
                j.put("paid", d(j.get("paid")) - back);
                refund(s, e, back, j.get("id"));
            }
            return null;
        });
        s.on("employerJobsSites", r -> {
            Map<String, Object> e = employer(s, r);
            return s.store.where("site", x -> same(x.get("employer_id"), e.get("id"))).stream().map(x -> Store.row(
                    "site_id", x.get("id"), "site_name", x.get("site_name"), "nickname", x.get("nickname"),
                    "site_manager_id", n(x.get("site_manager_id")), "mobile", x.get("mobile"), "address", x.get("address")))
                    .collect(Collectors.toList());
        });
        s.on("employerSearchCompany", r -> {
            employer(s, r);
            return agencies(s, r.s("keyword")).stream().map(a -> Store.row("id", a.get("id"), "company_name", a.get("company_name")))
                    .collect(Collectors.toList());
        });
        s.on("employerCompanySearch", r -> {
            Map<String, Object> e = employer(s, r);
            return agencies(s, r.s("key")).stream().map(a -> Store.row("employer_id", e.get("id"), "personnel_id", a.get("id"),
                    "company_name", a.get("company_name"), "isCheck", grade(s, e, a.get("id")) != null)).collect(Collectors.toList());
        });
        s.on("employerCompanyHidden", r -> {
            Map<String, Object> e = employer(s, r);
            Object pid = r.s("personnel_id");
            if (agencies(s, "").stream().noneMatch(a -> same(a.get("id"), pid))) {
                throw StandInServer.fail("人资公司不存在");
            }
            Map<String, Object> g = grade(s, e, pid);
            if (r.i("goods") == 1 && g == null) {
                s.store.insert("grade", Store.row("employer_id", e.get("id"), "personnel_id", n(pid)));
            } else if (r.i("goods") != 1 && g != null) {
                s.store.all("grade").remove(g);
            }
            return null;
        });
        s.on("employerPushRecord", r -> {
            Map<String, Object> e = employer(s, r);
            List<Map<String, Object>> l = where(s, "push", p -> same(p.get("employer_id"), e.get("id"))
                    && (r.i("job_id") == 0 || n(p.get("job_id")) == r.i("job_id")) && (r.i("status") == 0 || n(p.get("status")) == r.i("status")));
            return page(l, r).stream().map(p -> {
                Map<String, Object> t = talent(s, p);
                return Store.row("push_id", p.get("id"), "push_no", String.valueOf(100000 + n(p.get("id"))),
                        "push_account", name(account(s, p.get("member_id"))), "status", p.get("status"),
                        "status_txt", pushTxt(n(p.get("status"))), "limit_time", limitTime(s, p), "link_status", p.get("link_status"),
                        "realname", t.get("realname"), "sex", sexTxt(t), "age", age(t.get("id_card")) + "岁",
                        "company_name", name(account(s, p.get("personnel_id"))), "push_time", p.get("push_time"));
            }).collect(Collectors.toList());
        });
        s.on("employerPushInfo", r -> {
            Map<String, Object> p = own(s, "push", r.s("user_id"), employer(s, r));
            Map<String, Object> t = talent(s, p);
            Map<String, Object> j = s.store.first("job", x -> same(x.get("id"), p.get("job_id")));
            Map<String, Object> a = activePush(s, t.get("id"));
            Map<String, Object> row = Store.row("push_id", p.get("id"), "push_no", 100000 + n(p.get("id")), "status", p.get("status"),
                    "realname", t.get("realname"), "age", age(t.get("id_card")), "sex", sexTxt(t), "mobile", t.get("mobile"),
                    "created_at", p.get("push_time"), "comapny_name", name(account(s, p.get("personnel_id"))),
                    "site_name", j == null ? "" : site(s, j).get("site_name"), "talent_id", t.get("id"),
                    "talent_status", TALENT_TXT[a == null ? 0 : n(a.get("status"))], "id_card", t.get("id_card"),
                    "job_type", n(t.get("job_type")) == 1 ? "全职" : "兼职", "has_rent", n(t.get("has_rent")) == 2 ? "已租车" : "未租车",
                    "stay", n(t.get("stay")) == 1 ? "是" : "否", "remark", t.get("remark"),
                    "settlement_txt", j == null ? "" : settlementTxt(j.get("settlement")) + "(" + paramsFormat(j) + ")");
            for (String k : new String[]{"confirm", "link", "report", "in_job"}) {
                row.put(k + "_time", str(p.get(k + "_time")));
                row.put(k + "_name", name(account(s, p.get(k + "_by"))));
            }
            return row;
        });
        s.on("employerPushStatus", r -> {
            Map<String, Object> p = own(s, "push", r.s("push_id"), employer(s, r));
            int from = n(p.get("status"));
            int to = r.i("status");
            if (!(from >= 1 && from <= 5 && to == from + 1) && !(from >= 1 && from <= 4 && to == -from)) {
                throw StandInServer.fail("当前状态不可操作");
            }
            Map<String, Object> j = s.store.first("job", x -> same(x.get("id"), p.get("job_id")));
            if (to == 5 && j != null && n(j.get("status")) != 1) {
                throw StandInServer.fail("需求已关闭");
            }
            if (to == 5 && j != null && hired(s, j.get("id")) >= n(j.get("num"))) {
                throw StandInServer.fail("该岗位已招满");
            }
            p.put("status", to);
            if (to > 1) {
                String step = new String[]{"confirm", "link", "report", "in_job", "end_job"}[to - 2];
                p.put(step + "_time", Store.now());
                p.put(step + "_by", r.user().get("id"));
            }
            return null;
        });
        s.on("employerPushLinkStatus", r -> {
            Map<String, Object> p = own(s, "push", r.s("push_id"), employer(s, r));
            p.put("link_status", r.i("status"));
            return null;
        });
        s.on("employerFinance", r -> {
            settle(s);
            Map<String, Object> e = employer(s, r);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> f : s.store.where("e_finance", x -> same(x.get("account_id"), e.get("id")))) {
                int type = n(f.get("type"));
                l.add(Store.row("id", f.get("id"), "settlement_type", 0, "settlement_status", 0, "tarde_no", f.get("tarde_no"),
                        "tarde_price", f.get("price"), "price", f.get("price"), "target_obj", f.get("target_obj"), "push_no", "",
                        "push_id", "", "type", type, "updated_at", f.get("updated_at"), "push_money_record_id", "",
                        "type_txt", type == 1 ? "发布需求" : type == 3 ? "充值" : "退款", "settlement_status_txt", "已完成"));
            }
            s.store.where("push_money", m -> same(m.get("employer_id"), e.get("id"))).forEach(m -> l.add(moneyRow(s, m, 2)));
            List<Map<String, Object>> out = l.stream().filter(x -> r.i("type") == 0 || n(x.get("type")) == r.i("type"))
                    .sorted(Comparator.comparing((Map<String, Object> x) -> str(x.get("updated_at"))).reversed()).collect(Collectors.toList());
            return Store.row("myMoney", fmt(d(e.get("money"))), "list", page(out, r));
        });
        s.on("financeDeclare", r -> {
            Map<String, Object> m = ownMoney(s, r.s("push_money_record_id"), "employer_id", employer(s, r), 0);
            m.put("settlement_status", 2);
            m.put("updated_at", Store.now());
            return null;
        });
        s.on("financePrice", r -> {
            Map<String, Object> m = ownMoney(s, r.s("id"), "employer_id", employer(s, r), 0);
            double price = num(r, "price", "请输入金额");
            if (price <= 0) {
                throw StandInServer.fail("请输入金额");
            }
            if (price > d(m.get("tarde_price"))) {
                throw StandInServer.fail("调整金额不能大于原金额");
            }
            m.put("price", fmt(price));
            m.put("settlement_status", 1);
            m.put("updated_at", Store.now());
            return null;
        });
        s.on("recharge", r -> {
            Map<String, Object> e = employer(s, r);
            double price = num(r, "price", "请输入充值金额");
            int type = r.i("pay_type");
            if (price <= 0) {
                throw StandInServer.fail("请输入充值金额");
            }
            if (type != 1 && type != 2) {
                throw StandInServer.fail("请选择支付方式");
            }
            String no = "CZ" + tradeNo();
            s.store.insert("recharge", Store.row("account_id", e.get("id"), "price", price, "pay_type", type, "order_no", no,
                    "status", 0, "create_time", Store.now()));
            if (type == 2) {
                return Store.row("params", "app_id=rentcar&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + Store.now()
                        + "&biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + fmt(price) + "\",\"subject\":\"余额充值\"}",
                        "wx_params", null);
            }
            String nonce = Long.toHexString(System.nanoTime());
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            // The sign in this reply is only the upper-case hex of Java's String.hashCode over the
            // order number, nonce and timestamp. WeChat Pay expects a signature computed with the
            // merchant key, so a real payment client would not accept this sign.
            return Store.row("params", "", "wx_params", Store.row("partnerid", "rentcar", "prepayid", no, "noncestr", nonce,
                    "timestamp", ts, "package", "Sign=WXPay", "sign", Integer.toHexString((no + nonce + ts).hashCode()).toUpperCase()));
        });
        s.on("eReport", r -> {
            Map<String, Object> e = employer(s, r);
            return bars(s.store.where("push", p -> same(p.get("employer_id"), e.get("id"))));
        });
        s.on("eReportQuery", r -> {
            Map<String, Object> e = employer(s, r);
            List<Map<String, Object>> sites = s.store.where("site", x -> same(x.get("employer_id"), e.get("id"))).stream()
                    .map(x -> Store.row("id", x.get("id"), "site_name", x.get("site_name"))).collect(Collectors.toList());
            List<Map<String, Object>> agencies = s.store.where("push", p -> same(p.get("employer_id"), e.get("id"))).stream()
                    .map(p -> str(p.get("personnel_id"))).distinct().map(id -> account(s, id)).filter(a -> a != null)
                    .map(a -> Store.row("id", a.get("id"), "company_name", a.get("company_name"))).collect(Collectors.toList());
            return Store.row("site", sites, "personnel", agencies);
        });
        // the app sends the HR agency id as start_time and the station id as end_time
        s.on("personnelSite", r -> {
            Map<String, Object> e = employer(s, r);
            return figures(s, s.store.where("push", p -> same(p.get("employer_id"), e.get("id"))
                    && (!r.has("start_time") || same(p.get("personnel_id"), r.s("start_time")))
                    && (!r.has("end_time") || same(p.get("site_id"), r.s("end_time")))));
        });
    }

    private static Object saveJob(StandInServer s, Req r, boolean edit) {
        Map<String, Object> e = employer(s, r);
        Map<String, Object> job = edit ? own(s, "job", r.s("id"), e) : null;
        if (edit && n(job.get("status")) != 1) {
            throw StandInServer.fail("需求已关闭");
        }
        int num = (int) num(r, "num", "请输入所需人才数量");
        if (num <= 0) {
            throw StandInServer.fail("请输入所需人才数量");
        }
        Map<String, Object> site = s.store.first("site", x -> same(x.get("id"), r.s("site_id")) && same(x.get("employer_id"), e.get("id")));
        if (site == null) {
            throw StandInServer.fail("请选择站点");
        }
        int mode = r.i("settlement");
        if (mode < 1 || mode > 3) {
            throw StandInServer.fail("请选择结算方式");
        }
        List<Map<String, Object>> tiers = new ArrayList<>();
        try {
            for (Object o : StandInServer.GSON.fromJson(r.s("params"), List.class)) {
                Map<?, ?> t = (Map<?, ?>) o;
                Double.parseDouble(str(t.get("job_time")));
                Double.parseDouble(str(t.get("price")));
                tiers.add(Store.row("job_time", str(t.get("job_time")), "price", str(t.get("price")),
                        "good_price", t.get("good_price") == null ? "" : str(t.get("good_price"))));
            }
        } catch (RuntimeException x) {
            throw StandInServer.fail("请完善信息");
        }
        if (tiers.isEmpty()) {
            throw StandInServer.fail("请完善信息");
        }
        if (mode == 3) {
            num(r, "bottom_num", "请输入保底人数");
            r.need("end_time", "请选择截止时间");
            r.need("companys", "请选择人资公司");
        }
        int pushNum = (int) num(r, "push_num", "请输入推送限制");
        Map<String, Object> row = Store.row("num", num, "site_id", site.get("id"), "site_manager_id", r.i("site_manager_id"),
                "settlement", mode, "params", mode == 2 ? tiers : new ArrayList<>(tiers.subList(0, 1)), "bottom_num", r.i("bottom_num"),
                "end_time", r.s("end_time"), "companys", r.s("companys"), "push_num", pushNum, "tonow", r.i("tonow"));
        double need = num * perPerson(row) - (edit ? d(job.get("paid")) : 0);
        if (need > 0.001) {
            if (d(e.get("money")) < need) {
                throw StandInServer.ask("当前账户余额不足，请充值后再发布职位需求", null);
            }
            if (r.i("is_confirm") != 1) {
                throw StandInServer.ask("需要支付" + fmt(need) + "元", Store.row("price", fmt(need)));
            }
        }
        if (job == null) {
            job = s.store.insert("job", Store.row("employer_id", e.get("id"), "member_id", r.user().get("id"), "status", 1,
                    "paid", 0.0, "add_time", Store.now(), "close_time", ""));
        }
        job.putAll(row);
        if (need > 0.001) {
            job.put("paid", d(job.get("paid")) + need);
            moneyLog(s, e, 21, -need, "发布岗位需求", job.get("id"));
            s.store.insert("e_finance", Store.row("account_id", e.get("id"), "type", 1, "price", fmt(need), "tarde_no", tradeNo(),
                    "target_obj", "", "job_id", job.get("id"), "updated_at", Store.now()));
        }
        return null;
    }

    static void refund(StandInServer s, Map<String, Object> e, double money, Object jobId) {
        moneyLog(s, e, 22, money, "需求结算退款", jobId);
        s.store.insert("e_finance", Store.row("account_id", e.get("id"), "type", 8, "price", fmt(money), "tarde_no", tradeNo(),
                "target_obj", "", "job_id", jobId, "updated_at", Store.now()));
    }

    static Map<String, Object> own(StandInServer s, String table, String id, Map<String, Object> e) {
        Map<String, Object> x = s.store.first(table, m -> same(m.get("id"), id) && same(m.get("employer_id"), e.get("id")));
        if (x == null) {
            throw StandInServer.fail(table.equals("job") ? "需求不存在" : "推送记录不存在");
        }
        return x;
    }

    /** A settlement of this employer / HR agency in the given status, or a refusal. */
    static Map<String, Object> ownMoney(StandInServer s, String id, String side, Map<String, Object> owner, int status) {
        Map<String, Object> m = s.store.first("push_money", x -> same(x.get("id"), id) && same(x.get(side), owner.get("id")));
        if (m == null) {
            throw StandInServer.fail("结算记录不存在");
        }
        if (n(m.get("settlement_status")) != status) {
            throw StandInServer.fail("当前状态不可操作");
        }
        return m;
    }

    static Map<String, Object> moneyRow(StandInServer s, Map<String, Object> m, int type) {
        int st = n(m.get("settlement_status"));
        return Store.row("id", m.get("id"), "push_money_record_id", m.get("id"), "push_id", m.get("push_id"),
                "push_no", 100000 + n(m.get("push_id")), "tarde_no", m.get("tarde_no"), "tarde_price", m.get("tarde_price"),
                "price", m.get("price"), "settlement_type", 1, "settlement_status", st, "type", type,
                "target_obj", name(account(s, m.get(type == 2 ? "personnel_id" : "employer_id"))), "updated_at", m.get("updated_at"),
                "type_txt", type == 2 ? "人才结算" : "结算收入", "settlement_status_txt", moneyTxt(st));
    }

    static Map<String, Object> site(StandInServer s, Map<String, Object> job) {
        Map<String, Object> x = s.store.first("site", m -> same(m.get("id"), job.get("site_id")));
        return x == null ? Store.row() : x;
    }

    static Map<String, Object> talent(StandInServer s, Map<String, Object> p) {
        Map<String, Object> t = s.store.first("talent", m -> same(m.get("id"), p.get("talent_id")));
        return t == null ? Store.row() : t;
    }

    static String sexTxt(Map<String, Object> t) {
        String x = sex(t.get("id_card"));
        return x.equals("1") ? "男" : x.equals("2") ? "女" : "";
    }

    static List<Map<String, Object>> agencies(StandInServer s, String key) {
        return s.store.where("account", a -> n(a.get("is_personnel")) == 1 && n(a.get("parent_id")) == 0
                && str(a.get("company_name")).contains(key));
    }

    static Map<String, Object> grade(StandInServer s, Map<String, Object> e, Object pid) {
        return s.store.first("grade", g -> same(g.get("employer_id"), e.get("id")) && same(g.get("personnel_id"), pid));
    }
}

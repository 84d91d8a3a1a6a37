/* Stand-in for the rental backend: reports and dashboards computed from the stored orders, goods orders, cars, devices, complaints and bills. */
package com.evvatec.rentcar.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.evvatec.rentcar.server.Money.*;

/*
 No tables of its own. Reads (column meanings as in Orders, OrdersGoods, Fleet): `order` shop_id, status, pay_type, total_price,
 order_time (dates filter on it, as the order lists do), rent_end_time, car_id, car_type_id, commission_id, refund_price and the
 money split columns (SPLIT); `order_renew` order_id, total_price, order_time; `goods_order` shop_id, status, type, create_time,
 pay_time, complete_time, rent_end_time; `car` (rental cars: good_id 0) through Fleet.view; `car_type`; `hardware` business_id, is_online; `complain`
 (MoneyReviews); `money_log` (income types as in Money.TYPES); `account` sub-accounts (parent_id, shop_id).
*/
final class MoneyReports {
    private static final String[] SPLIT = {"company_rebate", "user_rebate", "commission_rebate", "system_rebate", "contract_price",
            "company_contract_price", "e_contract_price", "user_excess_price", "refund_price", "w_company_rebate"};

    private MoneyReports() {
    }

    static void register(StandInServer s) {
        s.on("getTodayData", r -> {
            String[] rg = range(r.s("startTime"), r.s("endTime"));
            List<Map<String, Object>> os = made(orders(s, r), rg);
            Map<String, Object> d = Store.row("day_order1", count(os, st(1)), "day_order0", count(os, st(0)),
                    "day_renew", count(os, renewed(s, r)), "day_fen", count(os, o -> num(o.get("commission_id")) > 0),
                    "day_end", count(os, st(2)), "day_no_7", count(os, o -> num2(o.get("pay_type")) != 7),
                    "allPrice", income(s, r, rg, 1, 11, 12));
            for (int t : new int[]{1, 11, 12}) {
                d.put("type" + t, income(s, r, rg, t));
            }
            return d;
        });
        s.on("getSummaryData", r -> {
            List<Map<String, Object>> os = orders(s, r);
            Map<String, Object> order = statuses(os);
            order.put("noBindCar", num2(count(os, MoneyReports::unbound)));
            return Store.row("order", order, "order_rent", count(os, st(1)), "order_without", count(os, st(9)),
                    "order_wy", count(os, st(8)), "order_back", count(os, st(7)), "order_noBindCar", count(os, MoneyReports::unbound),
                    "order_close_without", count(os, soon(1)), "order_renew", count(os, st(1).and(renewed(s, r))));
        });
        s.on("getVehicleData", r -> Store.row("car", cars(s, r)));
        s.on("carOderData", r -> cars(s, r));
        s.on("businessDataMonthNew", r -> {
            String[] rg = range(r.s("start_date"), r.s("end_date"));
            List<Map<String, Object>> os = made(orders(s, r), rg);
            Map<String, Object> o = statuses(os);
            o.put("total_price", fmt(sum(os, "total_price")));
            o.put("unline_total_price", fmt(sum(filter(os, pay(1)), "total_price")));
            for (int p : new int[]{2, 3, 7}) {
                o.put("total_price" + p, fmt(sum(filter(os, pay(p)), "total_price")));
            }
            o.put("alipay_total_price", o.get("total_price3"));
            for (String k : SPLIT) {
                o.put(k, fmt(sum(os, k)));
            }
            o.put("status1z", count(os, st(1).and(pay(7).negate())));
            o.put("status1c", count(os, st(1).and(pay(7))));
            o.put("refund", count(os, x -> num(x.get("refund_price")) > 0));
            o.put("orderall", String.valueOf(os.size()));
            o.put("orderunline", count(os, pay(1)));
            o.put("orderalipay", count(os, pay(3)));
            o.put("orderweixin", count(os, pay(2)));
            List<Map<String, Object>> cs = filter(scoped(s, r, "complain"), c -> in(c.get("create_time"), rg));
            Map<String, Object> c = Store.row("allstatus", String.valueOf(cs.size()), "complainRate", rate(s, cs, os, x -> true),
                    "complainContractRate", rate(s, cs, os, pay(7)), "complainAlipayRate", rate(s, cs, os, pay(3)));
            for (int i = 0; i < 3; i++) {
                c.put("status" + i, count(cs, st(i)));
            }
            return Store.row("order", o, "orderComplain", c);
        });
        s.on("companyData", r -> {
            List<Map<String, Object>> os = orders(s, r);
            Map<String, Object> car = cars(s, r);
            LocalDate today = LocalDate.now();
            Map<String, Object> d = Store.row("car_count", num2(car.get("allCar")), "car_rent", num2(car.get("status2")),
                    "car_wait", num2(car.get("status1")), "mileage_warning", num2(car.get("travel")), "socpe_warning", num2(car.get("scope")),
                    "unline", num2(car.get("offline")), "damaged_car", car.get("damaged_car"), "car_loss", car.get("loss_car"),
                    "order_complete", num2(count(os, st(2))), "order_wait", num2(count(os, st(0))), "order_without", num2(count(os, st(9))),
                    "order_close_without", num2(count(os, soon(1))), "order_wy", num2(count(os, st(8))),
                    "order_noBindCar", num2(count(os, MoneyReports::unbound)), "order_fen", num2(count(os, o -> num(o.get("commission_id")) > 0)),
                    "order_renew", num2(count(os, renewed(s, r))),
                    "order_xu", percent(renewals(s, r, range(today.toString().substring(0, 7), "")).size(), os.size()),
                    "order_lun", percent(num2(car.get("status2")), num2(car.get("allCar"))),
                    "total_earnings", income(s, r, range("", ""), 1, 11, 12), "day_earnings", income(s, r, range(today.toString(), ""), 1, 11, 12),
                    "week_earnings", income(s, r, range(today.minusDays(today.getDayOfWeek().getValue() - 1).toString(), ""), 1, 11, 12));
            return d;
        });
        s.on("realTimeData", r -> {
            List<Map<String, Object>> os = member(s, r);
            String day = LocalDate.now().toString(), month = day.substring(0, 7);
            List<Map<String, Object>> today = made(os, range(day, day)), ended = filter(made(os, range(month, month)), st(2));
            List<Map<String, Object>> renew = renewals(s, r, range(day, day)), monthRenew = renewals(s, r, range(month, month));
            Map<String, Object> car = cars(s, r), dist = MoneyDistribution.numbers(s, r);
            return Store.row("day_order", String.valueOf(today.size()), "day_order_price", fmt(sum(today, "total_price")),
                    "day_renewal", String.valueOf(renew.size()), "day_renewal_price", fmt(sum(renew, "total_price")),
                    "day_overdue", count(os, st(9)), "day_rent", count(os, st(1)), "m_order_end", String.valueOf(ended.size()),
                    "m_order_price", fmt(sum(ended, "total_price")), "m_rent_rate", fmt(percent(monthRenew.size(), made(os, range(month, month)).size())),
                    "rate", fmt(percent(num2(car.get("status2")), num2(car.get("allCar")))), "commission_admin", dist.get("admin_num"),
                    "commission_user", dist.get("user_num"), "commission_order", dist.get("order_num"), "waring", car.get("scope"),
                    "limits", car.get("offline"), "travel", car.get("travel"));
        });
        s.on("todayOderData", r -> {
            String day = LocalDate.now().toString();
            Map<String, Object> o = statuses(made(orders(s, r), range(day, day)));
            o.put("order_close_without", count(orders(s, r), soon(1)));
            o.put("company_rebate", income(s, r, range(day, day), 1));
            o.put("company_rebate_renewal", income(s, r, range(day, day), 12));
            return Store.row("order", o, "status7", o.get("status7"), "status8", o.get("status8"), "status9", o.get("status9"),
                    "order_close_without", num2(o.get("order_close_without")));
        });
        s.on("monthlyOderData", r -> {
            String m = r.has("month") ? r.s("month").substring(0, Math.min(7, r.s("month").length())) : LocalDate.now().toString().substring(0, 7);
            List<Map<String, Object>> os = made(orders(s, r), range(m, m));
            Map<String, Object> o = statuses(os);
            o.put("company_rebate", income(s, r, range(m, m), 1));
            o.put("company_rebate_renewal", income(s, r, range(m, m), 12));
            return Store.row("order", o, "m_rent_rate", fmt(percent(renewals(s, r, range(m, m)).size(), os.size())));
        });
        s.on("toDayData", r -> {
            String[] rg = range(r.s("startTime"), r.s("endTime"));
            List<Map<String, Object>> all = scoped(s, r, "goods_order"), gs = filter(all, g -> in(g.get("create_time"), rg));
            return Store.row("day_all_order", String.valueOf(gs.size()), "day_new_order", count(all, g -> in(g.get("pay_time"), rg)),
                    "day_renew", count(gs, g -> num2(g.get("type")) == 2), "day_one_order", count(gs, g -> num2(g.get("type")) == 1),
                    "day_end", count(gs, g -> has(num2(g.get("status")), 2, 4, 6)), "day_complete", count(all, st(2).and(g -> in(g.get("complete_time"), rg))),
                    "allPrice", income(s, r, rg, 6, 13, 14, 15), "type6", income(s, r, rg, 6), "type13", income(s, r, rg, 13));
        });
        s.on("summaryData", r -> {
            List<Map<String, Object>> gs = scoped(s, r, "goods_order");
            Map<String, Object> order = statuses(gs);
            order.put("noBindCar", num2(count(gs, st(1))));
            order.put("type2", num2(count(gs, g -> num2(g.get("type")) == 2)));
            return Store.row("order", order, "order_rent", count(gs, st(5)), "order_without", count(gs, st(9)), "order_wy", count(gs, st(8)),
                    "order_back", count(gs, st(7)), "order_noBindCar", str(order.get("noBindCar")), "type2", str(order.get("type2")),
                    "order_close_without", count(gs, soon(5)), "order_renew", str(order.get("type2")));
        });
        s.on("dataCars", r -> {
            Map<String, Object> c = cars(s, r);
            List<Map<String, Object>> l = new ArrayList<>();
            String[][] parts = {{"空闲", "status1"}, {"已出租", "status2"}, {"离线", "offline"}, {"破损", "damaged_car"}, {"丢失", "loss_car"}};
            for (String[] p : parts) {
                l.add(Store.row("type", p[0], "value", c.get(p[1])));
            }
            return Store.row("list", l);
        });
        s.on("dataHardware", r -> {
            Object me = Accounts.owner(s, r).get("id");
            List<Map<String, Object>> hs = s.store.where("hardware", h -> same(h.get("business_id"), me));
            Predicate<Map<String, Object>> bound = h -> Fleet.carOf(s, h) != null;
            return java.util.Arrays.asList(Store.row("type", "在线", "value", count(hs, bound.and(h -> num2(h.get("is_online")) == 1))),
                    Store.row("type", "离线", "value", count(hs, bound.and(h -> num2(h.get("is_online")) != 1))),
                    Store.row("type", "未绑定", "value", count(hs, bound.negate())));
        });
        s.on("orderReport", r -> {
            List<Map<String, Object>> os = member(s, r);
            List<Map<String, Object>> l = new ArrayList<>();
            for (String m : months(r.s("start_day"), r.s("end_day"))) {
                l.add(Store.row("mm", m, "price", fmt(sum(made(os, range(m, m)), "total_price"))));
            }
            return l;
        });
        s.on("reportMember", r -> {
            Object me = Accounts.owner(s, r).get("id");
            return s.store.where("account", a -> "0".equals(str(a.get("is_main"))) && same(a.get("parent_id"), me)).stream()
                    .map(a -> Store.row("nickname", a.get("mobile"), "id", str(a.get("id")))).collect(Collectors.toList());
        });
        s.on("carData", r -> {
            List<Map<String, Object>> os = made(orders(s, r), range(r.s("begintime"), r.s("endtime")));
            Set<Integer> shops = Fleet.shops(s, r, true);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> t : s.store.where("car_type", t -> shops.contains(num2(t.get("shop_id"))))) {
                l.add(Store.row("mm", str(t.get("type_name")), "price", fmt(sum(filter(os, o -> same(o.get("car_type_id"), t.get("id"))), "total_price"))));
            }
            return l;
        });
        s.on("dataMoney", r -> {
            List<Map<String, Object>> os = made(filter(orders(s, r), o -> same(o.get("car_type_id"), r.s("car_type_id"))),
                    range(r.s("begintime"), r.s("endtime")));
            List<Map<String, Object>> l = new ArrayList<>();
            for (String m : months(r.s("begintime"), r.s("endtime"))) {
                l.add(Store.row("mm", m, "price", fmt(sum(made(os, range(m, m)), "total_price"))));
            }
            return l;
        });
    }

    private static List<Map<String, Object>> orders(StandInServer s, Req r) {
        return scoped(s, r, "order");
    }

    /** The merchant's orders; with an employee id, those of the employee's shop (a sub-account without a shop sees all). */
    private static List<Map<String, Object>> member(StandInServer s, Req r) {
        if (!r.has("id")) {
            return orders(s, r);
        }
        Object me = Accounts.owner(s, r).get("id");
        Map<String, Object> a = s.store.first("account", x -> same(x.get("id"), r.s("id")) && same(x.get("parent_id"), me));
        if (a == null) {
            throw StandInServer.fail("员工不存在");
        }
        return filter(orders(s, r), o -> num2(a.get("shop_id")) == 0 || same(o.get("shop_id"), a.get("shop_id")));
    }

    private static Predicate<Map<String, Object>> renewed(StandInServer s, Req r) {
        Set<String> ids = renewals(s, r, range("", "")).stream().map(x -> str(x.get("order_id"))).collect(Collectors.toSet());
        return o -> ids.contains(str(o.get("id")));
    }

    private static List<Map<String, Object>> made(List<Map<String, Object>> os, String[] rg) {
        return filter(os, o -> in(o.get("order_time"), rg));
    }

    private static List<Map<String, Object>> renewals(StandInServer s, Req r, String[] rg) {
        Set<String> ids = orders(s, r).stream().map(o -> str(o.get("id"))).collect(Collectors.toSet());
        return s.store.where("order_renew", x -> ids.contains(str(x.get("order_id"))) && in(x.get("order_time"), rg));
    }

    private static Predicate<Map<String, Object>> st(int v) {
        return o -> num2(o.get("status")) == v && !str(o.get("status")).isEmpty();
    }

    private static Predicate<Map<String, Object>> pay(int v) {
        return o -> num2(o.get("pay_type")) == v;
    }

    private static boolean unbound(Map<String, Object> o) {
        return num2(o.get("status")) == 1 && num2(o.get("car_id")) == 0;
    }

    /** In this (renting) status and due (rent_end_time) within three days. */
    private static Predicate<Map<String, Object>> soon(int status) {
        return o -> num2(o.get("status")) == status && in(o.get("rent_end_time"), new String[]{Store.now(), LocalDateTime.now().plusDays(3).format(Fleet.F)});
    }

    private static Map<String, Object> statuses(List<Map<String, Object>> l) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int v : new int[]{0, 1, 2, 4, 7, 8, 9}) {
            m.put("status" + v, count(l, st(v)));
        }
        m.put("status_1", count(l, st(-1)));
        m.put("status_2", count(l, st(-2)));
        return m;
    }

    /** Rental car counts of the merchant's (requested) shops (goods cars, good_id > 0, are the sales side's), from Fleet's view of each car. */
    private static Map<String, Object> cars(StandInServer s, Req r) {
        List<Map<String, Object>> cs = filter(scoped(s, r, "car"), c -> num2(c.get("good_id")) == 0).stream().map(c -> Fleet.view(s, c))
                .collect(Collectors.toList());
        return Store.row("allCar", String.valueOf(cs.size()), "status2", count(cs, st(2)), "status1", count(cs, st(1)),
                "travel", count(cs, c -> num2(c.get("is_mileage_warning")) == 1), "scope", count(cs, c -> num2(c.get("is_scope_warning")) == 1),
                "offline", count(cs, c -> num2(c.get("car_status")) == 2), "loss_car", count(cs, c -> num2(c.get("c_status")) == 3),
                "damaged_car", count(cs, c -> num2(c.get("c_status")) == 2));
    }

    /** Sum of the merchant's bills of these types in the range (for one shop: the bills of its orders). */
    private static String income(StandInServer s, Req r, String[] rg, int... types) {
        Object me = Accounts.owner(s, r).get("id");
        Set<String> shops = r.i("shop_id") > 0 ? shops(s, r) : null;
        return fmt(sum(s.store.where("money_log", l -> same(l.get("account_id"), me) && has(num2(l.get("type")), types) && in(l.get("create_time"), rg)
                && (shops == null || shops.contains(str(linkedShop(s, l))))), "money"));
    }

    private static Object linkedShop(StandInServer s, Map<String, Object> l) {
        Map<String, Object> o = linked(s, l);
        return o == null ? null : o.get("shop_id");
    }

    /** Complaints on the matching orders per matching order, 2 decimals ("0.00" without orders). */
    private static String rate(StandInServer s, List<Map<String, Object>> cs, List<Map<String, Object>> os, Predicate<Map<String, Object>> p) {
        Set<String> ids = new HashSet<>();
        filter(os, p).forEach(o -> ids.add(str(o.get("id"))));
        long n = cs.stream().filter(c -> ids.contains(str(c.get("p_order_id")))).count();
        return fmt(ids.isEmpty() ? 0 : (double) n / ids.size());
    }

    private static double percent(int part, int whole) {
        return whole == 0 ? 0 : round(part * 100.0 / whole);
    }

    /** "yyyy-MM" months from..to (default: the six months up to to, to defaults to this month). */
    static List<String> months(String from, String to) {
        YearMonth b = to.length() >= 7 ? YearMonth.parse(to.substring(0, 7)) : YearMonth.now();
        YearMonth a = from.length() >= 7 ? YearMonth.parse(from.substring(0, 7)) : b.minusMonths(5);
        List<String> l = new ArrayList<>();
        for (YearMonth m = a; !m.isAfter(b) && l.size() < 120; m = m.plusMonths(1)) {
            l.add(m.toString());
        }
        return l;
    }
}

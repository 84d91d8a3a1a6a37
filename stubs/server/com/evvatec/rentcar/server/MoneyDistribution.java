/* Stand-in for the rental backend: distribution (referral commission): distributors, their customers and orders, and the general reward. */
package com.evvatec.rentcar.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.evvatec.rentcar.server.Money.*;

/*
 Tables:
 - distributor (beans AdminListBean / DistributionUserBean): owner_id (main account id), username, mobile, rate (percent),
   head, status (1 on, 2 off), create_time
 - commission_user (customers a distributor brought; bean CommissionUserListBean): distributor_id, nickname, mobile, head, create_time
 commissionOrder: commission_coupon_id = distributor id, type = order_type (0 all), unpaged.
 Reads `order`: shop_id, commission_id (distributor id), mobile (customer), total_price, commission_rebate, status
 (2 = ended, commission settled), order_no, order_time, type_name, num, rent_type, order_type, remark.
 Writes on the main account row: commission (1 = distribution on), distribution_price, is_first_distribution.
*/
final class MoneyDistribution {
    private MoneyDistribution() {
    }

    static void register(StandInServer s) {
        s.on("commissionNum", r -> numbers(s, r));
        s.on("dataSort", r -> mine(s, r).stream().map(d -> Store.row("nickname", d.get("username"),
                "price", fmt(of(s, r, d).stream().mapToDouble(o -> commission(o, d)).sum())))
                .sorted((a, b) -> Double.compare(num(b.get("price")), num(a.get("price")))).collect(Collectors.toList()));
        s.on("dataCommission", r -> {
            List<Map<String, Object>> os = orders(s, r), order = new ArrayList<>(), price = new ArrayList<>();
            for (String m : MoneyReports.months(r.s("start_day"), r.s("end_day"))) {
                List<Map<String, Object>> ms = filter(os, o -> in(o.get("order_time"), range(m, m)));
                order.add(Store.row("value", String.valueOf(ms.size()), "month", m));
                price.add(Store.row("value", fmt(ms.stream().mapToDouble(o -> commission(o, distributorOf(s, o))).sum()), "month", m));
            }
            return Store.row("order", order, "price", price);
        });
        s.on("commissionData", r -> Store.row("order_num", String.valueOf(orders(s, r).size()), "commission_num", mine(s, r).size(),
                "user_num", customers(s, r).size(), "commission", num2(Accounts.owner(s, r).get("commission"))));
        s.on("getCommissionData", r -> {
            Map<String, Object> o = Accounts.owner(s, r);
            return Store.row("user_num", customers(s, r).size(), "distribution_price", fmt(num(o.get("distribution_price"))),
                    "commission", num2(o.get("commission")), "order_num", orders(s, r).size(),
                    "is_first_distribution", num2(o.get("is_first_distribution")), "commission_num", mine(s, r).size());
        });
        s.on("commitData", r -> {
            String price = r.need("distribution_price", "请输入分销金额");
            if (num(price) < 0 || !price.trim().matches("\\d+(\\.\\d+)?")) {
                throw StandInServer.fail("请输入正确的金额");
            }
            Map<String, Object> o = Accounts.owner(s, r);
            o.put("distribution_price", num(price));
            o.put("is_first_distribution", r.i("is_first_distribution") == 1 ? 1 : 0);
            return null;
        });
        s.on("toggle", r -> {
            Accounts.owner(s, r).put("commission", 0);
            return null;
        });
        s.on("companyToggle", r -> {
            Map<String, Object> o = Accounts.owner(s, r);
            o.put("commission", num2(o.get("commission")) == 1 ? 0 : 1);
            return null;
        });
        s.on("adminList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : page(r, filter(mine(s, r), d -> (str(d.get("username")) + str(d.get("mobile"))).contains(r.s("keyword"))))) {
                List<Map<String, Object>> os = of(s, r, d);
                list.add(Store.row("head", str(d.get("head")), "realname", d.get("username"), "mobile", d.get("mobile"),
                        "commission_money", fmt(os.stream().mapToDouble(x -> commission(x, d)).sum()),
                        "commission_num", String.valueOf(s.store.where("commission_user", c -> same(c.get("distributor_id"), d.get("id"))).size()),
                        "status", str(d.get("status")), "user_id", str(d.get("id"))));
            }
            return Store.row("list", list);
        });
        s.on("commissionUserList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : page(r, filter(mine(s, r), d -> (!r.has("filter") || same(d.get("status"), r.s("filter")))
                    && (str(d.get("username")) + str(d.get("mobile"))).contains(r.s("keyword"))))) {
                list.add(distributor(s, r, d));
            }
            return Store.row("list", list);
        });
        s.on("adminToggle", r -> status(s, r, r.s("user_id")));
        s.on("editItemCommissionStatus", r -> status(s, r, r.s("id")));
        s.on("delAdmin", r -> {
            s.store.all("distributor").remove(one(s, r, r.s("uid")));
            return null;
        });
        s.on("addAdmin", r -> save(s, r, null));
        s.on("editAdmin", r -> save(s, r, one(s, r, r.s("ids"))));
        s.on("commissionUserInfo", r -> distributor(s, r, one(s, r, r.s("id"))));
        s.on("commissionUserInfoList", r -> Store.row("list", customersOf(s, r, one(s, r, r.s("id")))));
        s.on("commissionUser", r -> customersOf(s, r, one(s, r, r.has("id") ? r.s("id") : r.s("user_id"))));
        s.on("commissionOrder", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : desc(filter(of(s, r, one(s, r, r.s("commission_coupon_id"))),
                    o -> r.i("type") == 0 || num2(o.get("order_type")) == r.i("type")), "order_time")) {
                Map<String, Object> o = Orders.view(s, row);
                list.add(Store.row("order_no", o.get("order_no"), "type_name", str(o.get("type_name")), "total_price", fmt(num(o.get("total_price"))),
                        "num", str(o.get("num")), "rent_type", str(o.get("rent_type")), "order_time", o.get("order_time"), "order_id", o.get("id")));
            }
            return Store.row("list", list);
        });
        s.on("getDistributionOderList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : orders(s, r)) {
                Map<String, Object> d = distributorOf(s, o);
                boolean settled = num2(o.get("status")) == 2;
                if ((!r.has("filter") || (settled ? "1" : "0").equals(r.s("filter")))
                        && (str(d.get("username")) + str(d.get("mobile")) + str(o.get("order_no"))).contains(r.s("keyword"))) {
                    list.add(Store.row("status_text", settled ? "已结算" : "待结算", "created_at", o.get("order_time"),
                            "nickname", d.get("username"), "mobile", d.get("mobile"), "order_no", o.get("order_no"),
                            "rent_price", fmt(num(o.get("total_price"))), "commission_price", fmt(commission(o, d)),
                            "remark", str(o.get("remark")), "order_id", o.get("id")));
                }
            }
            return Store.row("list", page(r, desc(list, "created_at")));
        });
    }

    /** Distribution orders, distributors and their customers of the merchant (orders: in the requested shop). */
    static Map<String, Object> numbers(StandInServer s, Req r) {
        return Store.row("order_num", String.valueOf(orders(s, r).size()), "admin_num", String.valueOf(mine(s, r).size()),
                "user_num", String.valueOf(customers(s, r).size()));
    }

    private static Map<String, Object> distributorOf(StandInServer s, Map<String, Object> o) {
        return s.store.first("distributor", x -> same(x.get("id"), o.get("commission_id")));
    }

    /** The signed-in merchant's distributors. */
    private static List<Map<String, Object>> mine(StandInServer s, Req r) {
        Object owner = Accounts.owner(s, r).get("id");
        return s.store.where("distributor", d -> same(d.get("owner_id"), owner));
    }

    private static Map<String, Object> one(StandInServer s, Req r, String id) {
        return mine(s, r).stream().filter(d -> same(d.get("id"), id)).findFirst().orElseThrow(() -> StandInServer.fail("分销员不存在"));
    }

    private static List<Map<String, Object>> customers(StandInServer s, Req r) {
        Set<String> ids = mine(s, r).stream().map(d -> str(d.get("id"))).collect(Collectors.toSet());
        return s.store.where("commission_user", c -> ids.contains(str(c.get("distributor_id"))));
    }

    /** Distribution orders in the merchant's (requested) shops. */
    private static List<Map<String, Object>> orders(StandInServer s, Req r) {
        Set<String> ids = mine(s, r).stream().map(d -> str(d.get("id"))).collect(Collectors.toSet());
        return filter(scoped(s, r, "order"), o -> ids.contains(str(o.get("commission_id"))));
    }

    private static List<Map<String, Object>> of(StandInServer s, Req r, Map<String, Object> d) {
        return filter(scoped(s, r, "order"), o -> same(o.get("commission_id"), d.get("id")));
    }

    static double commission(Map<String, Object> o, Map<String, Object> d) {
        double c = num(o.get("commission_rebate"));
        return c > 0 ? c : round(num(o.get("total_price")) * num(d.get("rate")) / 100);
    }

    private static Map<String, Object> distributor(StandInServer s, Req r, Map<String, Object> d) {
        int st = num2(d.get("status"));
        return Store.row("id", d.get("id"), "username", d.get("username"), "mobile", d.get("mobile"), "rate", str(d.get("rate")),
                "head", str(d.get("head")), "status", st, "status_text", st == 1 ? "正常" : "已关闭", "commission_order", of(s, r, d).size());
    }

    private static List<Map<String, Object>> customersOf(StandInServer s, Req r, Map<String, Object> d) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : page(r, desc(s.store.where("commission_user", c -> same(c.get("distributor_id"), d.get("id"))), "create_time"))) {
            List<Map<String, Object>> os = filter(of(s, r, d), o -> same(o.get("mobile"), c.get("mobile")));
            list.add(Store.row("nickname", c.get("nickname"), "order_num", os.size(), "mobile", c.get("mobile"),
                    "price", fmt(os.stream().mapToDouble(o -> commission(o, d)).sum()), "head", str(c.get("head"))));
        }
        return list;
    }

    private static Object status(StandInServer s, Req r, String id) {
        if (r.i("status") != 1 && r.i("status") != 2) {
            throw StandInServer.fail("状态不正确");
        }
        one(s, r, id).put("status", r.i("status"));
        return null;
    }

    private static Object save(StandInServer s, Req r, Map<String, Object> d) {
        String mobile = r.need("mobile", "请输入电话");
        r.need("username", "请输入姓名");
        r.need("rate", "请输入比例");
        if (!r.s("rate").trim().matches("\\d+(\\.\\d+)?") || num(r.s("rate")) > 100) {
            throw StandInServer.fail("请输入正确的比例");
        }
        if (mine(s, r).stream().anyMatch(x -> x != d && same(x.get("mobile"), mobile))) {
            throw StandInServer.fail("该手机号已是分销员");
        }
        Map<String, Object> row = d != null ? d : s.store.insert("distributor", Store.row("owner_id", Accounts.owner(s, r).get("id"),
                "head", "", "status", 1, "create_time", Store.now()));
        row.put("mobile", mobile);
        row.put("username", r.s("username"));
        row.put("rate", r.s("rate").trim());
        return null;
    }
}

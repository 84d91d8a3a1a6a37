/* Stand-in for the rental backend: rental orders, battery orders, bookings, goods and goods orders. */
/* Tables (the customers' app makes orders and bookings; tests insert them). Goods and goods orders: see OrdersGoods.
   order: id, shop_id, user_id (`user`), order_no, order_type (1 car / 2 battery), nickname, mobile (customer), car_type_id,
     car_id (Fleet `car`, 0 = none; carChange is Fleet's), h_car_type_id (category picked at return), battery_name, battery_logo,
     num, rent_type, rent_money, money (advance/deposit), discount, total_price, pay_type (1 offline / 2 WeChat / 3 Alipay /
     7 contract), pay_time, order_time, status (0 new: wait_audit 0 to approve, 1 approved and to pay; 1 renting; 2 ended;
     7 returning; 8 breach; 9 overdue; -1 closed (refused or cancelled); -2 refunded), wait_audit (0 / 1 approved / 2 refused),
     rent_end_time (lease expiry), rent_over_time (user asked to return), business_over_time (merchant took the car back),
     end_time (order ended), wy_time, wy_price, cs_price, bj_price (breach fees), yj_price (deposit, default money),
     rent_contract_status (0 none / 2 signed), contract_path (stored file), contract_time, agreement_path, flow_status_text,
     remark (customer's), c_remark (merchant's), car_now_img (list), is_normal, commission_id (distributor), nper; the other
     OrderInfoBean fields are shown as stored.
   order_renew (payment records, OrderRenewBean.DataBean): order_id, order_no, total_price, status_text, pay_time,
     pay_type_text_he, order_time, platform_text, rent_end_time; an order with rows is a renewal order (list type 3;
     type 2 = distribution orders, commission_id > 0; type 1 = renting and due within 3 days; type 4 = renting without a car).
   order_nper (instalments of a contract order): order_id, number, pay_money, pay_date_time, status (0 due / 1 paid /
     2 collected offline), pay_time.
   user (customer): id, nickname, head, mobile, realname, id_card, id_card_z, id_card_b, is_audit (0 none / 1 checking /
     2 passed / 3 refused), standby_link_man, standby_link_phone.
   car_make (booking, PendingBean): shop_id, user_id, head, nickname, mobile, type_name, num, make_time (pick-up time),
     status (0 pending / 1 refused / 2 approved / 3 expired = still pending after make_time).
   asked: key (a question answered with code 2; the same request repeated is the user's "yes"). */
package com.evvatec.rentcar.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.evvatec.rentcar.server.StandInServer.fail;

final class Orders {
    private static final String[] INTS = {"status", "num", "car_id", "order_runed", "order_type", "car_type_id", "pay_type",
            "safy_status", "wait_audit", "coupons_id", "business_id", "user_rate", "personnel_rate", "commission_rate", "system_rate",
            "user_id", "is_normal", "h_car_type_id", "rent_contract_status"};
    private static final String[] STRS = {"order_no", "order_time", "money", "discount", "rent_type", "total_price", "rent_money",
            "rent_end_time", "mobile", "nickname", "code", "color", "type_name", "ercode", "battery_logo", "battery_name", "pay_time",
            "wy_time", "license_plate", "vin", "end_time", "business_over_time", "rent_over_time", "remark", "c_remark", "user_rebate",
            "personnel_rebate", "commission_rebate", "system_rebate", "warning_msg", "coupons", "order_without_rate"};
    private static final String[] FEES = {"wy_price", "cs_price", "bj_price"};

    private Orders() {
    }

    static void register(StandInServer s) {
        Store db = s.store;
        s.on("getOrderList", r -> Store.row("data", list(s, r)));
        s.on("getOrderBatteryList", r -> Store.row("data", list(s, r)));
        s.on("orderInfo", r -> view(s, own(s, r, "order", r.s("id"))));
        s.on("operateOrder", r -> {
            Map<String, Object> o = own(s, r, "order", r.s("id"));
            if (n(o.get("status")) != 0 || n(o.get("wait_audit")) != 0) {
                throw fail("该订单已处理");
            }
            if (r.s("wait_audit").equals("1")) {
                for (String k : new String[]{"rent_money", "money"}) {
                    if (r.has(k)) {
                        o.put(k, amount(r, k));
                    }
                }
                if (r.has("rent_money") || r.has("money")) {
                    o.put("total_price", money(d(o.get("rent_money")) + d(o.get("money")) - d(o.get("discount"))));
                }
                o.put("wait_audit", 1);
            } else if (r.s("wait_audit").equals("2")) {
                o.put("wait_audit", 2);
                o.put("status", -1);
                o.put("end_time", Store.now());
            } else {
                throw fail("参数错误");
            }
            return null;
        });
        s.on("cleanerOder", r -> end(own(s, r, "order", r.s("id")), -1, "该订单不能取消", 0));
        s.on("carBack", r -> back(own(s, r, "order", r.s("order_id"))));
        s.on("operateRunedOrder", r -> back(own(s, r, "order", r.s("order_id"))));
        s.on("orderBack", r -> end(own(s, r, "order", r.s("order_id")), 2, "该订单不能结束", 1, 7, 9));
        s.on("carClassificationBack", r -> {
            Map<String, Object> o = own(s, r, "order", r.s("order_id"));
            Map<String, Object> t = db.first("car_type", x -> same(x.get("id"), r.s("car_type_id")) && same(x.get("shop_id"), o.get("shop_id")));
            if (t == null) {
                throw fail("请选择车辆分类");
            }
            back(o);
            o.put("h_car_type_id", t.get("id"));
            return null;
        });
        s.on("classification", r -> {
            Map<String, Object> o = own(s, r, "order", r.s("id"));
            return db.where("car_type", t -> same(t.get("shop_id"), o.get("shop_id"))).stream().map(t -> Store.row("id", n(t.get("id")),
                    "type_name", str(t.get("type_name")), "shop_id", n(t.get("shop_id")), "cover", Accounts.imgs(s, t.get("cover"))))
                    .collect(Collectors.toList());
        });
        s.on("refuse", r -> {
            Map<String, Object> o = own(s, r, "order", r.s("order_id"));
            if (n(o.get("status")) != 7) {
                throw fail("该订单未申请还车");
            }
            o.put("status", 1);
            o.put("rent_over_time", "");
            return null;
        });
        s.on("orderBackLose", r -> {
            Map<String, Object> o = own(s, r, "order", r.s("order_id"));
            if (n(o.get("status")) != 1 && n(o.get("status")) != 9) {
                throw fail("该订单不在租赁中");
            }
            fees(r, o);
            o.put("status", 8);
            o.put("wy_time", Store.now());
            return null;
        });
        s.on("editContract", r -> {
            Map<String, Object> o = own(s, r, "order", r.s("order_id"));
            if (n(o.get("status")) != 8) {
                throw fail("该订单不是违约订单");
            }
            fees(r, o);
            return null;
        });
        s.on("orderCompleted", r -> end(own(s, r, "order", r.s("id")), 2, "该订单不是违约订单", 8));
        s.on("createContract", r -> {
            Map<String, Object> o = own(s, r, "order", r.s("order_id"));
            if (n(o.get("status")) < 0) {
                throw fail("订单已关闭");
            }
            if (n(o.get("rent_contract_status")) == 2) {
                throw fail("合同已签约");
            }
            String name = "contract_" + o.get("id") + ".pdf";
            s.files.put(name, pdf(view(s, o)));
            o.put("contract_path", name);
            o.put("rent_contract_status", 2);
            o.put("contract_time", Store.now());
            return Store.row("contract_path", Accounts.img(s, name));
        });
        s.on("getContractPath", r -> {
            Map<String, Object> o = own(s, r, "order", r.s("car_id"));
            if (n(o.get("rent_contract_status")) != 2 || str(o.get("contract_path")).isEmpty()) {
                throw fail("合同未签约");
            }
            return Store.row("contract_path", Accounts.img(s, o.get("contract_path")));
        });
        s.on("orderCompact", r -> {
            Map<String, Object> v = view(s, own(s, r, "order", r.s("order_id")));
            return Store.row("order_id", v.get("id"), "rent_contract_status", v.get("rent_contract_status"),
                    "rent_contract_status_text", v.get("rent_contract_status_text"), "contract_path", v.get("contract_path"));
        });
        s.on("remarkAdd", r -> {
            Map<String, Object> o = own(s, r, "order", r.s("order_id"));
            o.put("c_remark", r.need("c_remark", "请输入备注内容").trim());
            return null;
        });
        s.on("new_renewal", r -> Store.row("data", pays(s, "order_renew", own(s, r, "order", r.s("id")))));
        s.on("getPeriodDetails", r -> Store.row("list", nper(s, "order_nper", own(s, r, "order", r.s("id")))));
        s.on("getOfflineCollection", r -> {
            collect(s, "order_nper", own(s, r, "order", r.s("car_insurance_id")));
            return null;
        });
        s.on("orderUserInfo", r -> {
            Set<Integer> sh = Fleet.shops(s, r, false);
            Map<String, Object> u = db.first("user", x -> same(x.get("id"), r.s("id")));
            if (u == null || db.first("order", o -> same(o.get("user_id"), u.get("id")) && sh.contains(n(o.get("shop_id")))) == null
                    && db.first("goods_order", o -> same(o.get("user_id"), u.get("id")) && sh.contains(n(o.get("shop_id")))) == null) {
                throw fail("用户不存在");
            }
            Map<String, Object> v = Store.row("is_audit", n(u.get("is_audit")));
            for (String k : new String[]{"standby_link_man", "standby_link_phone", "realname", "id_card", "mobile"}) {
                v.put(k, str(u.get(k)));
            }
            v.put("id_card_z", Accounts.img(s, u.get("id_card_z")));
            v.put("id_card_b", Accounts.img(s, u.get("id_card_b")));
            return v;
        });
        s.on("carOrders", r -> {
            Map<String, Object> c = Fleet.car(s, r, r.s("car_id"));
            return desc(db.where("order", o -> same(o.get("car_id"), c.get("id"))), "order_time").stream().map(o -> view(s, o))
                    .map(v -> Store.row("id", v.get("id"), "order_no", v.get("order_no"), "mobile", v.get("mobile"), "order_time",
                            v.get("order_time"), "nickname", v.get("nickname"), "total_price", v.get("total_price"),
                            "status", v.get("status_text"), "type", v.get("status")))
                    .collect(Collectors.toList());
        });
        s.on("carMake", r -> {
            Set<Integer> sh = Fleet.shops(s, r, true);
            int type = r.i("type"), st = r.i("status");
            List<Map<String, Object>> l = desc(db.where("car_make", m -> sh.contains(n(expire(m).get("shop_id")))
                    && (type == 0 ? n(m.get("status")) == 0 : n(m.get("status")) != 0 && (st == 0 || n(m.get("status")) == st))), "make_time");
            return page(r, l).stream().map(m -> Store.row("id", n(m.get("id")), "head", str(m.get("head")), "nickname",
                    str(m.get("nickname")), "mobile", str(m.get("mobile")), "type_name", str(m.get("type_name")), "num", n(m.get("num")),
                    "make_time", str(m.get("make_time")), "status", n(m.get("status")))).collect(Collectors.toList());
        });
        s.on("operateMake", r -> {
            Map<String, Object> m = expire(own(s, r, "car_make", r.s("id")));
            if (!r.s("status").equals("1") && !r.s("status").equals("2")) {
                throw fail("参数错误");
            }
            if (n(m.get("status")) != 0) {
                throw fail(n(m.get("status")) == 3 ? "该预约已过期" : "该预约已处理");
            }
            m.put("status", r.i("status"));
            return null;
        });
        s.on("deleteMake", r -> {
            Map<String, Object> m = expire(own(s, r, "car_make", r.s("id")));
            if (n(m.get("status")) == 0) {
                throw fail("请先处理该预约");
            }
            db.all("car_make").remove(m);
            return null;
        });
        OrdersGoods.register(s);
    }

    private static List<Map<String, Object>> list(StandInServer s, Req r) {
        Set<Integer> sh = Fleet.shops(s, r, true);
        String[] rg = range(r.s("start_day"), r.s("end_day"));
        String kw = r.s("keyword").trim(), st = r.s("status").trim(), type = r.s("type").trim();
        List<String> pays = r.all("pay_type[]");
        String[] soon = {Store.now(), java.time.LocalDateTime.now().plusDays(3).format(Fleet.F)};
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> o : desc(s.store.where("order", o -> sh.contains(n(o.get("shop_id")))), "order_time")) {
            if (r.has("order_type") && n(o.get("order_type")) != r.i("order_type") || !st.isEmpty() && n(o.get("status")) != n(st)
                    || type.equals("2") && n(o.get("commission_id")) == 0 || type.equals("3") && renews(s, o).isEmpty()
                    || type.equals("1") && (n(o.get("status")) != 1 || !in(o.get("rent_end_time"), soon))
                    || type.equals("4") && (n(o.get("status")) != 1 || n(o.get("car_id")) != 0)
                    || !in(o.get("order_time"), rg) || !pays.isEmpty() && !pays.contains(String.valueOf(n(o.get("pay_type"))))) {
                continue;
            }
            Map<String, Object> v = view(s, o);
            if (kw.isEmpty() || Arrays.asList("order_no", "mobile", "nickname", "ercode", "type_name", "battery_name").stream()
                    .anyMatch(k -> str(v.get(k)).contains(kw))) {
                l.add(v);
            }
        }
        return page(r, l);
    }

    /** The order as OrderInfoBean / OrderListBean / BatteryBean read it. */
    static Map<String, Object> view(StandInServer s, Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        for (String k : STRS) {
            v.put(k, str(o.get(k)));
        }
        for (String k : INTS) {
            v.put(k, n(o.get(k)));
        }
        Map<String, Object> c = n(o.get("car_id")) == 0 ? null : s.store.first("car", x -> same(x.get("id"), o.get("car_id")));
        if (c != null) {
            Map<String, Object> cv = Fleet.view(s, c);
            for (String k : new String[]{"ercode", "vin", "color", "license_plate", "code"}) {
                v.put(k, str(cv.get(k)));
            }
            v.put("car_type_id", n(c.get("car_type_id")));
        }
        Map<String, Object> t = s.store.first("car_type", x -> same(x.get("id"), v.get("car_type_id")));
        if (t != null) {
            v.put("type_name", str(t.get("type_name")));
        }
        v.put("cover", Accounts.imgs(s, t != null ? t.get("cover") : o.get("cover")));
        Map<String, Object> u = s.store.first("user", x -> same(x.get("id"), o.get("user_id")));
        for (String k : new String[]{"nickname", "mobile"}) {
            if (str(v.get(k)).isEmpty() && u != null) {
                v.put(k, str(u.get(k)));
            }
        }
        v.put("user_mobile", v.get("mobile"));
        int st = n(o.get("status")), pt = n(o.get("pay_type")), cs = n(o.get("rent_contract_status"));
        v.put("status_text", st == 0 ? (n(o.get("wait_audit")) == 0 ? "待审核" : "待支付") : st == 1 ? "租赁中" : st == 2 ? "已完成"
                : st == 7 ? "还车中" : st == 8 ? "违约" : st == 9 ? "已逾期" : st == -2 ? "已退款" : "已关闭");
        String pay = pt == 1 ? "线下支付" : pt == 2 ? "微信支付" : pt == 3 ? "支付宝支付" : pt == 7 ? "合同支付" : "";
        v.put("pay_type_text", pay);
        v.put("pay_type_text_he", pay);
        v.put("order_type_text", n(o.get("order_type")) == 2 ? "电池订单" : "车辆订单");
        v.put("rent_contract_status_text", cs == 2 ? "已签约" : cs == 1 ? "签约中" : "未签约");
        v.put("contract_path", Accounts.img(s, o.get("contract_path")));
        v.put("agreement_path", Accounts.img(s, o.get("agreement_path")));
        v.put("flow_status_text", !str(o.get("flow_status_text")).isEmpty() ? str(o.get("flow_status_text"))
                : str(o.get("agreement_path")).isEmpty() ? "未签约" : "已签约");
        for (String k : FEES) {
            v.put(k, d(o.get(k)));
        }
        v.put("yj_price", d(o.containsKey("yj_price") ? o.get("yj_price") : o.get("money")));
        v.put("car_now_img", Accounts.imgs(s, o.get("car_now_img")));
        List<Map<String, Object>> rn = renews(s, o), np = s.store.where("order_nper", x -> same(x.get("order_id"), o.get("id")));
        v.put("order_rent", rn.size());
        v.put("renewal_price", rn.isEmpty() ? str(o.get("renewal_price")) : money(rn.stream().mapToDouble(x -> d(x.get("total_price"))).sum()));
        v.put("nper", np.isEmpty() ? str(o.get("nper")) : np.stream().filter(x -> n(x.get("status")) != 0).count() + "/" + np.size() + "期");
        return v;
    }

    private static List<Map<String, Object>> renews(StandInServer s, Map<String, Object> o) {
        return s.store.where("order_renew", x -> same(x.get("order_id"), o.get("id")));
    }

    private static Object back(Map<String, Object> o) {
        if (n(o.get("status")) != 7) {
            throw fail("该订单未申请还车");
        }
        o.put("business_over_time", Store.now());
        return end(o, 2, "", 7);
    }

    private static Object end(Map<String, Object> o, int to, String msg, int... from) {
        if (Arrays.stream(from).noneMatch(x -> x == n(o.get("status")))) {
            throw fail(msg);
        }
        o.put("status", to);
        o.put("end_time", Store.now());
        return null;
    }

    private static void fees(Req r, Map<String, Object> o) {
        for (String k : FEES) {
            o.put(k, r.has(k) ? d(amount(r, k)) : 0.0);
        }
    }

    static String amount(Req r, String k) {
        String v = r.s(k).trim();
        if (!v.matches("\\d+(\\.\\d{1,2})?")) {
            throw fail("请输入正确的金额");
        }
        return v;
    }

    /** Payment records (OrderRenewBean.DataBean) of an order, newest first. */
    static List<Map<String, Object>> pays(StandInServer s, String table, Map<String, Object> o) {
        String[] keys = {"order_no", "total_price", "status_text", "pay_time", "pay_type_text_he", "order_time", "platform_text",
                "rent_end_time", "p_order_nper", "order_now_nper", "nper_pay_date"};
        return desc(s.store.where(table, x -> same(x.get("order_id"), o.get("id"))), "order_time").stream().map(x -> {
            Map<String, Object> v = new LinkedHashMap<>();
            for (String k : keys) {
                v.put(k, str(x.get(k)));
            }
            return v;
        }).collect(Collectors.toList());
    }

    /** Instalments (ItemOrderNper) of an order. */
    static List<Map<String, Object>> nper(StandInServer s, String table, Map<String, Object> o) {
        return periods(s, table, o).stream().map(x -> Store.row("number_text", "第" + n(x.get("number")) + "期",
                "pay_money", str(x.get("pay_money")), "pay_date_time", str(x.get("pay_date_time")), "status_text",
                new String[]{"待还款", "已还款", "线下收款"}[Math.max(0, Math.min(2, n(x.get("status"))))])).collect(Collectors.toList());
    }

    static List<Map<String, Object>> periods(StandInServer s, String table, Map<String, Object> o) {
        List<Map<String, Object>> l = s.store.where(table, x -> same(x.get("order_id"), o.get("id")));
        l.sort(Comparator.comparingInt(x -> n(x.get("number"))));
        return l;
    }

    /** Marks the first due instalment as collected offline and returns it. */
    static Map<String, Object> collect(StandInServer s, String table, Map<String, Object> o) {
        Map<String, Object> p = periods(s, table, o).stream().filter(x -> n(x.get("status")) == 0).findFirst()
                .orElseThrow(() -> fail("没有待收款的分期"));
        p.put("status", 2);
        p.put("pay_time", Store.now());
        return p;
    }

    private static Map<String, Object> expire(Map<String, Object> m) {
        String t = str(m.get("make_time"));
        if (n(m.get("status")) == 0 && !t.isEmpty() && (t.length() == 10 ? t + " 23:59:59" : t).compareTo(Store.now()) < 0) {
            m.put("status", 3);
        }
        return m;
    }

    /** A row of table in one of the merchant's shops, or a refusal. */
    static Map<String, Object> own(StandInServer s, Req r, String table, String id) {
        Set<Integer> sh = Fleet.shops(s, r, false);
        Map<String, Object> o = s.store.first(table, x -> str(x.get("id")).equals(id) && sh.contains(n(x.get("shop_id"))));
        if (o == null) {
            throw fail(table.equals("car_make") ? "预约不存在" : table.equals("goods") ? "商品不存在" : "订单不存在");
        }
        return o;
    }

    static String[] range(String a, String b) {
        return new String[]{a.length() == 10 ? a + " 00:00:00" : a, b.length() == 10 ? b + " 23:59:59" : b};
    }

    static boolean in(Object time, String[] rg) {
        String t = str(time);
        return (rg[0].isEmpty() || t.compareTo(rg[0]) >= 0) && (rg[1].isEmpty() || !t.isEmpty() && t.compareTo(rg[1]) <= 0);
    }

    static List<Map<String, Object>> desc(List<Map<String, Object>> l, String col) {
        l.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get(col))).thenComparing(x -> n(x.get("id"))).reversed());
        return l;
    }

    static <T> List<T> page(Req r, List<T> l) {
        int limit = r.has("limit") ? r.i("limit") : r.has("pageSize") ? r.i("pageSize") : 10;
        return new ArrayList<>(Store.page(l, r.i("page"), limit));
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static double d(Object o) {
        try {
            return str(o).trim().isEmpty() ? 0 : Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int n(Object o) {
        return (int) d(o);
    }

    static boolean same(Object a, Object b) {
        return n(a) != 0 && n(a) == n(b);
    }

    /** A one-page PDF of the lease contract (ASCII text, Helvetica). */
    private static byte[] pdf(Map<String, Object> v) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 72 770 Td (Lease contract) Tj /F1 11 Tf");
        String[][] lines = {{"Order no", "order_no"}, {"Order time", "order_time"}, {"Customer", "mobile"}, {"Car", "ercode"},
                {"VIN", "vin"}, {"Rent", "rent_money"}, {"Deposit", "money"}, {"Total", "total_price"}, {"Lease ends", "rent_end_time"}};
        for (String[] l : lines) {
            text.append(" 0 -24 Td (").append(l[0]).append(": ").append(str(v.get(l[1])).replaceAll("[^\\x20-\\x7e]|[()\\\\]", "?")).append(") Tj");
        }
        text.append(" 0 -36 Td (Signed: ").append(Store.now()).append(") Tj ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int at = b.length();
        b.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}

/* Stand-in for the rental backend: balances, bills, withdrawals, payout accounts, bank cards, reviews, complaints, reports, dashboards and distribution. */
package com.evvatec.rentcar.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/*
 Money tables (reviews, complaints and distribution: see MoneyReviews, MoneyDistribution):
 - money_log: account_id, type (TYPES), money (signed), title, order_id (`order` id for types 1,2,5,8,9,11,12;
   goods_order id for 6,13,14,15; withdrawal id for 4; policy_order id for 3), create_time
 - withdraw_account: account_id, type ("alipay" | "weixin"), code (sign-in auth code), nickname, avatar, create_time
 - withdrawal (bean WithdrawalBean.DataEntity): account_id, type = pay_type (3 Alipay, 2 WeChat), type_text, pay_type_text,
   money, rate, rate_money, nickname, avatar, user_name, bank_name, bank_num, status, status_text, audit_status
   (0 waiting), audit_status_text, create_time
 - bank_card (bean BankCardBean): account_id, bank_name, bank_num, address, bank_code, create_time
 - sms (Accounts' table): mobile, type (SMS_WITHDRAW), code, create_time
 Reads account: id, money, mobile, link_phone, company_name, logo.
*/
final class Money {
    static final String[] TYPES = {"", "租金收益", "押金入账", "保险续费", "余额提现", "分账", "商品订单收益", "余额支付", "违约金收益",
            "逾期费收益", "余额充值", "清算收益", "续租收益", "商品清算收益", "商品续费收益", "商品退款"};
    static final int SMS_WITHDRAW = 9;
    private static final Random RND = new Random();

    private Money() {
    }

    static void register(StandInServer s) {
        s.on("businessMoney", r -> bills(s, r));
        s.on("moneyInfo", r -> {
            Map<String, Object> o = Accounts.owner(s, r);
            Map<String, Object> x = s.store.first("money_log", l -> same(l.get("account_id"), o.get("id")) && same(l.get("order_id"), r.s("order_id")));
            if (x == null) {
                throw StandInServer.fail("账单不存在");
            }
            return Store.row("money", fmt(Math.abs(num(x.get("money")))), "plain", str(x.get("title")), "order_no", tradeNo(x),
                    "type", x.get("type"), "order_id", x.get("order_id"));
        });
        s.on("getBindingList", r -> {
            Map<String, Object> o = Accounts.owner(s, r);
            return Store.row("alipay", payee(s, o, "alipay"), "weixin", payee(s, o, "weixin"));
        });
        s.on("authInfo", r -> Store.row("authInfo", "apiname=com.alipay.account.auth&app_name=mc&biz_type=openservice&product_id=APP_FAST_LOGIN"
                + "&scope=kuaijie&auth_type=AUTHACCOUNT&target_id=" + Accounts.owner(s, r).get("id")));
        s.on("bind_withdrawal", r -> {
            String type = r.s("type");
            if (!type.equals("alipay") && !type.equals("weixin")) {
                throw StandInServer.fail("授权失败");
            }
            r.need("code", "授权失败");
            Map<String, Object> o = Accounts.owner(s, r);
            if (payee(s, o, type) != null) {
                throw StandInServer.fail(type.equals("alipay") ? "已经绑定了支付宝" : "已经绑定了微信");
            }
            s.store.insert("withdraw_account", Store.row("account_id", o.get("id"), "type", type, "code", r.s("code"),
                    "nickname", str(o.get("company_name")).isEmpty() ? str(o.get("mobile")) : str(o.get("company_name")),
                    "avatar", Accounts.img(s, o.get("logo")), "create_time", Store.now()));
            return null;
        });
        s.on("send", r -> {
            String mobile = phone(Accounts.owner(s, r));
            Map<String, Object> sms = s.store.first("sms", m -> same(m.get("mobile"), mobile));
            (sms == null ? s.store.insert("sms", Store.row("mobile", mobile)) : sms).putAll(Store.row("type", SMS_WITHDRAW,
                    "code", String.format(Locale.US, "%06d", RND.nextInt(1000000)), "create_time", Store.now()));
            return null;
        });
        s.on("withdrawal", r -> withdraw(s, r));
        s.on("getHistoryData", r -> {
            Map<String, Object> o = Accounts.owner(s, r);
            return page(r, desc(s.store.where("withdrawal", w -> same(w.get("account_id"), o.get("id"))), "create_time"));
        });
        s.on("bankAdd", r -> bank(s, r, false));
        s.on("bankEdit", r -> bank(s, r, true));
        MoneyReviews.register(s);
        MoneyReports.register(s);
        MoneyDistribution.register(s);
    }

    private static Object bills(StandInServer s, Req r) {
        Map<String, Object> o = Accounts.owner(s, r);
        Set<Integer> types = new HashSet<>();
        r.all("type[]").forEach(t -> types.add((int) num(t)));
        if (r.i("type") > 0) {
            types.add(r.i("type"));
        }
        String[] rg = range(r.s("start_time"), r.s("end_time"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> x : page(r, desc(s.store.where("money_log", l -> same(l.get("account_id"), o.get("id"))
                && (types.isEmpty() || types.contains(num2(l.get("type")))) && in(l.get("create_time"), rg)), "create_time"))) {
            int t = num2(x.get("type"));
            double m = num(x.get("money"));
            Map<String, Object> ord = linked(s, x);
            list.add(Store.row("tarde_no", tradeNo(x), "price", fmt(m), "order_price", fmt(ord == null ? Math.abs(m) : num(ord.get("total_price"))),
                    "type", t, "add_time", x.get("create_time"), "target_obj", str(x.get("title")),
                    "type_txt", t > 0 && t < TYPES.length ? TYPES[t] : str(x.get("title")), "status", m < 0 ? "已扣除" : "已到账",
                    "target_id", num2(x.get("order_id")), "id", t == 3 ? num2(x.get("order_id")) : x.get("id")));
        }
        List<Map<String, Object>> typeList = new ArrayList<>();
        for (int t = 1; t < TYPES.length; t++) {
            typeList.add(Store.row("name", TYPES[t], "status", t));
        }
        double frozen = sum(s.store.where("withdrawal", w -> same(w.get("account_id"), o.get("id")) && num2(w.get("audit_status")) == 0), "money");
        String balance = fmt(num(o.get("money")));
        return Store.row("can_ti_price", balance, "ice_price", fmt(frozen), "total_price", balance, "list", list, "typeList", typeList);
    }

    private static Object withdraw(StandInServer s, Req r) {
        if ("0".equals(str(r.user().get("is_main")))) {
            throw StandInServer.fail("子账号不能提现");
        }
        Map<String, Object> o = r.user();
        String code = r.need("captcha", "请输入验证码");
        Map<String, Object> sms = s.store.first("sms", m -> same(m.get("mobile"), phone(o)) && same(m.get("type"), SMS_WITHDRAW));
        if (sms == null || !code.equals(str(sms.get("code")))) {
            throw StandInServer.fail("验证码错误");
        }
        double price;
        try {
            price = Double.parseDouble(r.s("price"));
        } catch (NumberFormatException e) {
            price = 0;
        }
        if (price <= 0) {
            throw StandInServer.fail("请输入正确的金额");
        }
        if (price > num(o.get("money")) + 1e-9) {
            throw StandInServer.fail("提现金额不能超过余额");
        }
        int type = r.i("type");
        Map<String, Object> payee = type == 3 ? payee(s, o, "alipay") : type == 2 ? payee(s, o, "weixin") : null;
        if (payee == null) {
            throw StandInServer.fail(type == 2 ? "请先绑定微信" : "请先绑定支付宝");
        }
        String way = type == 3 ? "支付宝" : "微信";
        o.put("money", round(num(o.get("money")) - price));
        s.store.all("sms").remove(sms);
        Map<String, Object> w = s.store.insert("withdrawal", Store.row("account_id", o.get("id"), "type", type, "pay_type", type,
                "type_text", way + "提现", "pay_type_text", way, "money", fmt(price), "rate", 0, "rate_money", "0.00",
                "nickname", payee.get("nickname"), "avatar", payee.get("avatar"), "user_name", str(o.get("legal_name")),
                "bank_name", "", "bank_num", "", "status", 0, "status_text", "待打款", "audit_status", 0,
                "audit_status_text", "待审核", "create_time", Store.now()));
        s.store.insert("money_log", Store.row("account_id", o.get("id"), "type", 4, "money", -price,
                "title", way + "：" + payee.get("nickname"), "order_id", w.get("id"), "create_time", Store.now()));
        return null;
    }

    private static Object bank(StandInServer s, Req r, boolean edit) {
        r.need("bank_num", "请输入银行卡卡号");
        r.need("address", "请输入开户行地址");
        r.need("bank_code", "选择开户行名称");
        Map<String, Object> o = Accounts.owner(s, r);
        Map<String, Object> card = edit ? s.store.first("bank_card", c -> same(c.get("id"), r.s("id")) && same(c.get("account_id"), o.get("id")))
                : Store.row("account_id", o.get("id"), "create_time", Store.now());
        if (card == null) {
            throw StandInServer.fail("银行卡不存在");
        }
        if (s.store.first("bank_card", c -> c != card && same(c.get("account_id"), o.get("id")) && same(c.get("bank_num"), r.s("bank_num"))) != null) {
            throw StandInServer.fail("该银行卡已添加");
        }
        for (String k : new String[]{"bank_name", "bank_num", "address", "bank_code"}) {
            card.put(k, r.s(k));
        }
        if (!edit) {
            s.store.insert("bank_card", card);
        }
        return null;
    }

    /** The rental order or goods order a bill belongs to, if any. */
    static Map<String, Object> linked(StandInServer s, Map<String, Object> log) {
        int t = num2(log.get("type"));
        String table = has(t, 1, 2, 5, 8, 9, 11, 12) ? "order" : has(t, 6, 13, 14, 15) ? "goods_order" : null;
        return table == null ? null : s.store.first(table, d -> same(d.get("id"), log.get("order_id")));
    }

    private static Map<String, Object> payee(StandInServer s, Map<String, Object> o, String type) {
        Map<String, Object> a = s.store.first("withdraw_account", w -> same(w.get("account_id"), o.get("id")) && type.equals(w.get("type")));
        return a == null ? null : Store.row("nickname", a.get("nickname"), "avatar", a.get("avatar"));
    }

    private static String phone(Map<String, Object> o) {
        return str(o.get("link_phone")).isEmpty() ? str(o.get("mobile")) : str(o.get("link_phone"));
    }

    private static String tradeNo(Map<String, Object> x) {
        return "LS" + str(x.get("create_time")).replaceAll("\\D", "") + x.get("id");
    }

    // shared helpers of the Money* files

    /** Ids of the signed-in merchant's shops, narrowed to the request's shop_id when it sends one. */
    static Set<String> shops(StandInServer s, Req r) {
        Set<String> ids = Accounts.shops(s, r).stream().map(x -> str(x.get("id"))).collect(Collectors.toSet());
        if (r.i("shop_id") > 0) {
            ids.retainAll(Collections.singleton(r.s("shop_id")));
        }
        return ids;
    }

    /** Rows of table in the merchant's (requested) shops. */
    static List<Map<String, Object>> scoped(StandInServer s, Req r, String table) {
        Set<String> ids = shops(s, r);
        return s.store.where(table, x -> ids.contains(str(x.get("shop_id"))));
    }

    /** [from, to] as "yyyy-MM-dd HH:mm:ss" bounds from day ("yyyy-MM-dd"), month ("yyyy-MM") or full times; "" = open. */
    static String[] range(String a, String b) {
        return new String[]{a.length() == 7 ? a + "-01 00:00:00" : a.length() == 10 ? a + " 00:00:00" : a,
                b.length() == 7 ? b + "-31 23:59:59" : b.length() == 10 ? b + " 23:59:59" : b};
    }

    static boolean in(Object time, String[] rg) {
        String t = str(time);
        return (rg[0].isEmpty() || t.compareTo(rg[0]) >= 0) && (rg[1].isEmpty() || (!t.isEmpty() && t.compareTo(rg[1]) <= 0));
    }

    static List<Map<String, Object>> desc(List<Map<String, Object>> l, String timeCol) {
        l.sort((a, b) -> {
            int c = str(b.get(timeCol)).compareTo(str(a.get(timeCol)));
            return c != 0 ? c : Integer.compare(num2(b.get("id")), num2(a.get("id")));
        });
        return l;
    }

    static <T> List<T> page(Req r, List<T> l) {
        int limit = r.has("limit") ? r.i("limit") : r.has("pageSize") ? r.i("pageSize") : 10;
        return new ArrayList<>(Store.page(l, r.i("page"), limit));
    }

    static List<Map<String, Object>> filter(List<Map<String, Object>> l, Predicate<Map<String, Object>> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    static double sum(List<Map<String, Object>> l, String col) {
        return l.stream().mapToDouble(x -> num(x.get(col))).sum();
    }

    static String count(List<Map<String, Object>> l, Predicate<Map<String, Object>> p) {
        return String.valueOf(l.stream().filter(p).count());
    }

    static boolean same(Object a, Object b) {
        return str(a).equals(str(b));
    }

    static String str(Object o) {
        if (o instanceof Number && ((Number) o).doubleValue() == Math.rint(((Number) o).doubleValue())) {
            return String.valueOf(((Number) o).longValue());
        }
        return o == null ? "" : o.toString();
    }

    static double num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return o == null || o.toString().trim().isEmpty() ? 0 : Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int num2(Object o) {
        return (int) num(o);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static boolean has(int v, int... a) {
        for (int x : a) {
            if (x == v) {
                return true;
            }
        }
        return false;
    }
}

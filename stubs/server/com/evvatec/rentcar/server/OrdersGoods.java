/* Stand-in for the rental backend: goods (cars for sale and rent-to-own), the cars attached to them, and goods orders. */
/* Tables:
   goods: id, shop_id, title, price, h_price, img (stored file name or URL), battery_type (1 charging / 2 swap), type (1 ordinary /
     2 smart car, which gets cars), stock, content, max_speed, is_rent_sale (1 on / 2 off), rent_sale_price, rent_sale_count,
     rent_sale_rule ("a,b,c"), status (1 on sale / 0 off), create_time. Sales are counted from goods_order.
   Goods cars are Fleet `car` rows with good_id (goods id), car_type_id 0.
   goods_order (made by customers): id, shop_id, goods_id, user_id, order_no, nickname, mobile, type (1 one-off purchase /
     2 rent-to-own), status (0 to pay / 1 to bind (smart car) or to pick up / 5 renting / 7 returning / 2 done / 3 after-sale
     request / 4 refunded / 6 cancelled / 8 run off / 9 overdue), create_time, pay_time, complete_time, end_time (run-off time),
     price, service_price, contract_price, total_price, car_id, end_contract_time, already_count, all_count (used when there
     are no instalment rows), user_over_time (user asked to return), force_over_time, contract_time, rent_end_time (next
     payment due), flow_status_text. About to be overdue (special_type 1) = renting and rent_end_time within 3 days;
     special_type 3 = rent-to-own orders; 4 = not bound yet.
   goods_order_nper (instalments): order_id, number, pay_money, pay_date_time, status (0 due / 1 paid / 2 collected offline), pay_time.
   goods_order_pay (payment records, OrderRenewBean.DataBean): order_id, order_no, total_price, status_text, pay_time,
     pay_type_text_he, order_time, platform_text, rent_end_time, p_order_nper, order_now_nper, nper_pay_date.
   A refund takes total_price from the main account's money (money_log type 15). */
package com.evvatec.rentcar.server;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.evvatec.rentcar.server.Orders.*;
import static com.evvatec.rentcar.server.StandInServer.fail;

final class OrdersGoods {
    private static final String[] STATUS = {"待支付", "待绑定", "已完成", "售后申请", "已退款", "租赁中", "已取消", "归还中", "跑单", "已逾期"};

    private OrdersGoods() {
    }

    static void register(StandInServer s) {
        Store db = s.store;
        s.on("getShopList", r -> {
            Set<Integer> sh = Fleet.shops(s, r, true);
            return Store.row("list", page(r, desc(db.where("goods", g -> sh.contains(n(g.get("shop_id")))
                    && str(g.get("title")).contains(r.s("search").trim()) && (r.i("type") == 0 || n(g.get("type")) == r.i("type"))), "create_time"))
                    .stream().map(g -> goods(s, g)).collect(Collectors.toList()));
        });
        s.on("getGoodsData", r -> goods(s, own(s, r, "goods", r.s("id"))));
        s.on("goodsAdd", r -> save(s, r, null));
        s.on("goodsEdit", r -> save(s, r, own(s, r, "goods", r.s("id"))));
        s.on("setShopChange", r -> {
            Map<String, Object> g = own(s, r, "goods", r.s("id"));
            g.put("status", n(g.get("status")) == 1 ? 0 : 1);
            return null;
        });
        s.on("getManageListData", r -> {
            Set<Integer> sh = Fleet.shops(s, r, true);
            String q = r.s("search").trim();
            return Store.row("list", page(r, desc(db.where("car", c -> n(c.get("good_id")) > 0 && sh.contains(n(c.get("shop_id")))), "create_time")
                    .stream().map(c -> car(s, c)).filter(v -> q.isEmpty() || Arrays.asList("ercode", "vin", "hardware_code", "goods_title")
                            .stream().anyMatch(k -> str(v.get(k)).contains(q))).collect(Collectors.toList())));
        });
        s.on("showChangeBanner", r -> {
            Map<String, Object> c = Fleet.car(s, r, r.s("car_id")), g = own(s, r, "goods", r.s("goods_id"));
            if (n(c.get("good_id")) == 0) {
                throw fail("车辆不存在");
            }
            if (n(g.get("type")) != 2) {
                throw fail("请选择智能车商品");
            }
            c.put("good_id", g.get("id"));
            c.put("shop_id", g.get("shop_id"));
            return null;
        });
        s.on("carShopAdd", r -> {
            Map<String, Object> g = own(s, r, "goods", r.s("goods_id")), me = Accounts.owner(s, r);
            String vin = r.need("vin", "请输入车架号").trim(), er = r.need("ercode", "请输入二维码编号").trim(), hw = r.s("hardware_id").trim();
            if (n(g.get("type")) != 2) {
                throw fail("普通车商品不能添加车辆");
            }
            if (db.first("car", c -> vin.equals(c.get("vin"))) != null) {
                throw fail("该车架号已存在");
            }
            if (db.first("car", c -> er.equals(c.get("ercode"))) != null) {
                throw fail("该二维码已绑定其他车辆");
            }
            Map<String, Object> h = hw.isEmpty() ? null : Fleet.device(s, me, hw);
            String key = "carShopAdd|" + me.get("id") + "|" + g.get("id") + "|" + er + "|" + vin + "|" + hw;
            Map<String, Object> yes = db.first("asked", a -> key.equals(a.get("key")));
            if (h != null && Fleet.carOf(s, h) != null && yes == null) {
                db.insert("asked", Store.row("key", key));
                throw StandInServer.ask("该设备已绑定过其他车辆，是否强制更换？", null);
            }
            db.all("asked").remove(yes);
            Map<String, Object> c = db.insert("car", Store.row("shop_id", g.get("shop_id"), "business_id", me.get("id"), "good_id", g.get("id"),
                    "car_type_id", 0, "ercode", er, "hardware_id", 0, "vin", vin, "color", "", "brand", "", "license_plate", "",
                    "operating_status", 1, "disposal_status", 1, "c_status", 1, "instruct_no", 0, "create_time", Store.now()));
            if (h != null) {
                Fleet.bind(s, c, h);
            }
            return null;
        });
        s.on("getCarOder", r -> {
            Set<Integer> sh = Fleet.shops(s, r, true);
            String[] rg = range(r.s("start_day"), r.s("end_day"));
            String st = r.s("status").trim(), sp = r.s("special_type").trim(), q = r.s("search").trim();
            String soon = LocalDateTime.now().plusDays(3).format(Fleet.F);
            return Store.row("list", page(r, desc(db.where("goods_order", o -> sh.contains(n(o.get("shop_id")))
                    && (st.isEmpty() || n(o.get("status")) == n(st)) && (!r.has("type") || n(o.get("type")) == r.i("type"))
                    && in(o.get("create_time"), rg) && (!sp.equals("1") || n(o.get("status")) == 5 && in(o.get("rent_end_time"),
                    new String[]{Store.now(), soon})) && (!sp.equals("3") || n(o.get("type")) == 2)
                    && (!sp.equals("4") || n(o.get("status")) == 1 && n(o.get("car_id")) == 0)), "create_time")
                    .stream().map(o -> order(s, o)).filter(v -> q.isEmpty() || Arrays.asList("order_no", "mobile", "nickname", "goods_title")
                            .stream().anyMatch(k -> str(v.get(k)).contains(q))).collect(Collectors.toList()))
                    .stream().map(v -> Store.row("id", v.get("id"), "status", v.get("status"), "statusText", v.get("status_text"),
                            "goodTitle", v.get("goods_title"), "create_time", v.get("create_time"), "nickname", v.get("nickname"),
                            "mobile", v.get("mobile"), "orderNo", v.get("order_no"), "totalPrice", v.get("total_price"),
                            "flow_status_text", v.get("flow_status_text"), "goods_type", v.get("goods_type"), "complete_time",
                            v.get("complete_time"), "end_time", v.get("end_time"), "shopId", v.get("shop_id"))).collect(Collectors.toList()));
        });
        s.on("getOderDetailsData", r -> order(s, own(s, r, "goods_order", r.s("id"))));
        s.on("orderSellRenewal", r -> Store.row("data", pays(s, "goods_order_pay", own(s, r, "goods_order", r.s("id")))));
        s.on("shopCancel", r -> move(own(s, r, "goods_order", r.s("id")), 6, "该订单不能取消", 0));
        s.on("confirmPick", r -> {
            Map<String, Object> o = own(s, r, "goods_order", r.s("id"));
            if (n(o.get("status")) == 1 && n(order(s, o).get("goods_type")) == 2) {
                throw fail("请先绑定车辆");
            }
            return move(o, n(o.get("type")) == 2 ? 5 : 2, "该订单不能确认取车", 1);
        });
        s.on("shopErBinDing", r -> {
            Map<String, Object> o = own(s, r, "goods_order", r.s("id"));
            String code = r.need("code", "请输入二维码编号").trim();
            Set<Integer> sh = Fleet.shops(s, r, false);
            Map<String, Object> c = db.first("car", x -> code.equals(x.get("ercode")) && sh.contains(n(x.get("shop_id"))));
            if (n(o.get("status")) != 1) {
                throw fail("该订单不是待绑定订单");
            }
            if (c == null || n(c.get("good_id")) == 0) {
                throw fail("未找到该二维码对应的车辆");
            }
            if (!same(c.get("good_id"), o.get("goods_id"))) {
                throw fail("该车辆不属于该商品");
            }
            if (busy(s, c) != null) {
                throw fail("该车辆已绑定其他订单");
            }
            o.put("car_id", c.get("id"));
            return move(o, n(o.get("type")) == 2 ? 5 : 2, "", 1);
        });
        s.on("refundCleaner", r -> {
            Map<String, Object> o = own(s, r, "goods_order", r.s("id")), me = Accounts.owner(s, r);
            double m = d(o.get("total_price"));
            if (n(o.get("status")) != 3) {
                throw fail("该订单不能退款");
            }
            if (d(me.get("money")) < m) {
                throw fail("余额不足");
            }
            me.put("money", d(money(d(me.get("money")) - m)));
            db.insert("money_log", Store.row("account_id", me.get("id"), "type", 15, "money", -m, "title", "商品退款",
                    "order_id", o.get("id"), "create_time", Store.now()));
            return move(o, 4, "", 3);
        });
        s.on("shopAgreeReturnCar", r -> move(own(s, r, "goods_order", r.s("id")), 2, "该订单未申请还车", 7));
        s.on("shopRefuseReturnCar", r -> {
            Map<String, Object> o = own(s, r, "goods_order", r.s("id"));
            move(o, 5, "该订单未申请还车", 7);
            o.put("user_over_time", "");
            return null;
        });
        s.on("shopForcedReturn", r -> {
            Map<String, Object> o = own(s, r, "goods_order", r.s("id"));
            move(o, 2, "该订单不在租赁中", 5, 9);
            o.put("force_over_time", Store.now());
            return null;
        });
        s.on("getShopOfflineCollection", r -> {
            Map<String, Object> o = own(s, r, "goods_order", r.s("id"));
            if (n(o.get("type")) != 2 || n(o.get("status")) != 5 && n(o.get("status")) != 9) {
                throw fail("该订单不能线下收款");
            }
            Map<String, Object> p = collect(s, "goods_order_nper", o);
            List<Map<String, Object>> all = periods(s, "goods_order_nper", o);
            Map<String, Object> next = all.stream().filter(x -> n(x.get("status")) == 0).findFirst().orElse(null);
            o.put("already_count", all.stream().filter(x -> n(x.get("status")) != 0).count());
            o.put("rent_end_time", next == null ? "" : str(next.get("pay_date_time")));
            db.insert("goods_order_pay", Store.row("order_id", o.get("id"), "order_no", str(o.get("order_no")) + "-" + n(p.get("number")),
                    "total_price", str(p.get("pay_money")), "status_text", "已支付", "pay_time", Store.now(), "pay_type_text_he", "线下收款",
                    "order_time", Store.now(), "platform_text", "商家线下收款", "rent_end_time", o.get("rent_end_time"),
                    "p_order_nper", String.valueOf(all.size()), "order_now_nper", String.valueOf(n(p.get("number"))),
                    "nper_pay_date", str(p.get("pay_date_time"))));
            if (next == null) {
                move(o, 2, "", 5, 9);
            } else if (str(next.get("pay_date_time")).compareTo(Store.now()) >= 0) {
                o.put("status", 5);
            }
            return null;
        });
    }

    /** Goods as ShopGoodsBean.ListDTO / ShopDataDetails read them. */
    private static Map<String, Object> goods(StandInServer s, Map<String, Object> g) {
        int type = n(g.get("type")), bt = n(g.get("battery_type"));
        long sale = s.store.where("goods_order", o -> same(o.get("goods_id"), g.get("id"))
                && Arrays.asList(1, 2, 3, 5, 7, 8, 9).contains(n(o.get("status")))).size();
        Map<String, Object> v = Store.row("id", n(g.get("id")), "type", type, "batteryType", bt, "is_rent_sale", n(g.get("is_rent_sale")),
                "hPrice", str(g.get("h_price")), "sale", String.valueOf(sale), "img", Accounts.img(s, g.get("img")),
                "typeText", type == 2 ? "智能车" : "普通车", "goodsTypeText", type == 2 ? "智能车" : "普通车",
                "batteryTypeText", bt == 2 ? "换电" : bt == 1 ? "充电" : "", "statusText", n(g.get("status")) == 1 ? "上架中" : "已下架");
        for (String k : new String[]{"title", "price", "stock", "content", "rent_sale_price", "rent_sale_count", "max_speed", "rent_sale_rule"}) {
            v.put(k, str(g.get(k)));
        }
        return v;
    }

    private static Object save(StandInServer s, Req r, Map<String, Object> old) {
        if (Accounts.shops(s, r).stream().noneMatch(x -> n(x.get("id")) == r.i("shop_id") && r.i("shop_id") > 0)) {
            throw fail("请先选择店铺");
        }
        r.need("title", "请输入商品标题");
        for (String[] f : new String[][]{{"price", "请输入车辆价格"}, {"h_price", "请输入划线价格"}}) {
            r.need(f[0], f[1]);
            amount(r, f[0]);
        }
        if (r.i("battery_type") != 1 && r.i("battery_type") != 2) {
            throw fail("请输选择电池类型");
        }
        if (r.i("type") != 1 && r.i("type") != 2) {
            throw fail("请输选择商品类型");
        }
        if (!r.need("stock", "请输入库存").trim().matches("\\d+")) {
            throw fail("请输入正确的库存");
        }
        if (r.i("is_rent_sale") == 1) {
            r.need("rent_sale_price", "请输入以租待售总价");
            amount(r, "rent_sale_price");
            if (!r.need("rent_sale_count", "请输入以租待售期数").trim().matches("[1-9]\\d*")) {
                throw fail("请输入正确的期数");
            }
        }
        r.need("img", "请添加商品封面");
        Map<String, Object> g = old != null ? old : s.store.insert("goods", Store.row("status", 1, "create_time", Store.now()));
        g.put("shop_id", r.i("shop_id"));
        for (String k : new String[]{"title", "price", "h_price", "img", "stock", "content", "max_speed"}) {
            g.put(k, r.s(k).trim());
        }
        for (String k : new String[]{"battery_type", "type", "is_rent_sale"}) {
            g.put(k, r.i(k));
        }
        for (String k : new String[]{"rent_sale_price", "rent_sale_count", "rent_sale_rule"}) {
            g.put(k, r.i("is_rent_sale") == 1 ? r.s(k).trim() : "");
        }
        return null;
    }

    /** A goods car as ShopManageBean.ListDTO reads it. */
    private static Map<String, Object> car(StandInServer s, Map<String, Object> c) {
        Map<String, Object> v = Fleet.view(s, c), g = s.store.first("goods", x -> same(x.get("id"), c.get("good_id"))), o = busy(s, c);
        int st = o == null ? 1 : n(o.get("status")) == 2 ? 3 : 2;
        return Store.row("id", n(c.get("id")), "shop_id", n(c.get("shop_id")), "business_id", n(c.get("business_id")),
                "good_id", n(c.get("good_id")), "user_id", o == null ? 0 : n(o.get("user_id")), "hardware_id", n(v.get("hardware_id")),
                "hardware_code", str(v.get("code")), "ercode", str(c.get("ercode")), "vin", str(c.get("vin")), "color", str(c.get("color")),
                "license_plate", str(c.get("license_plate")), "car_status", n(v.get("car_status")), "status", st,
                "status_text", new String[]{"", "空闲", "租赁中", "已售出"}[st], "goods_title", g == null ? "" : str(g.get("title")));
    }

    /** The goods order that holds the car (renting, returning, overdue, run off, or bought). */
    private static Map<String, Object> busy(StandInServer s, Map<String, Object> c) {
        return s.store.first("goods_order", o -> same(o.get("car_id"), c.get("id")) && (Arrays.asList(5, 7, 8, 9).contains(n(o.get("status")))
                || n(o.get("status")) == 2 && n(o.get("type")) == 1));
    }

    /** A goods order as ShopOderDetailsBean reads it (lists take their fields from it). */
    private static Map<String, Object> order(StandInServer s, Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(), g = s.store.first("goods", x -> same(x.get("id"), o.get("goods_id")));
        for (String k : new String[]{"order_no", "create_time", "nickname", "mobile", "price", "service_price", "contract_price", "pay_time",
                "complete_time", "end_time", "end_contract_time", "total_price", "user_over_time", "force_over_time", "contract_time",
                "rent_end_time", "flow_status_text"}) {
            v.put(k, str(o.get(k)));
        }
        for (String k : new String[]{"id", "type", "status", "user_id", "goods_id", "shop_id"}) {
            v.put(k, n(o.get(k)));
        }
        Map<String, Object> u = s.store.first("user", x -> same(x.get("id"), o.get("user_id")));
        for (String k : new String[]{"nickname", "mobile"}) {
            if (str(v.get(k)).isEmpty() && u != null) {
                v.put(k, str(u.get(k)));
            }
        }
        int st = n(o.get("status")), gt = g == null ? n(o.get("goods_type")) : n(g.get("type"));
        v.put("status_text", st >= 0 && st < STATUS.length ? STATUS[st] : "");
        v.put("type_text", n(o.get("type")) == 2 ? "以租代售" : "一次性购买");
        v.put("goods_type", gt);
        v.put("goods_type_text", gt == 2 ? "智能车" : "普通车");
        v.put("goods_title", g == null ? "" : str(g.get("title")));
        v.put("goods_price", g == null ? "" : str(g.get("price")));
        Map<String, Object> c = n(o.get("car_id")) == 0 ? null : s.store.first("car", x -> same(x.get("id"), o.get("car_id")));
        v.put("ercode", c == null ? "" : str(c.get("ercode")));
        if (v.get("flow_status_text").toString().isEmpty()) {
            v.put("flow_status_text", "未签约");
        }
        List<Map<String, Object>> np = periods(s, "goods_order_nper", o);
        v.put("already_count", np.isEmpty() ? str(o.get("already_count")) : String.valueOf(np.stream().filter(x -> n(x.get("status")) != 0).count()));
        v.put("all_count", np.isEmpty() ? str(o.get("all_count")) : String.valueOf(np.size()));
        v.put("orderNper", nper(s, "goods_order_nper", o));
        return v;
    }

    private static Object move(Map<String, Object> o, int to, String msg, int... from) {
        if (Arrays.stream(from).noneMatch(x -> x == n(o.get("status")))) {
            throw fail(msg);
        }
        o.put("status", to);
        if (to == 2) {
            o.put("complete_time", Store.now());
        }
        return null;
    }
}

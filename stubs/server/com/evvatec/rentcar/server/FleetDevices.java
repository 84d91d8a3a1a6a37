/* Stand-in for the rental backend: GPS devices, map, track, remote control, batteries, device renewals and their payment (tables in Fleet). */
package com.evvatec.rentcar.server;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.evvatec.rentcar.server.Fleet.F;
import static com.evvatec.rentcar.server.Fleet.n;
import static com.evvatec.rentcar.server.Fleet.same;
import static com.evvatec.rentcar.server.Fleet.str;
import static com.evvatec.rentcar.server.StandInServer.fail;

final class FleetDevices {
    private static final String[] PAY = {"", "微信", "支付宝", "余额"};

    private FleetDevices() {
    }

    static void register(StandInServer s) {
        Store db = s.store;
        s.on("carMaps", r -> {
            Set<Integer> sh = Fleet.shops(s, r, true);
            return db.where("car", c -> sh.contains(n(c.get("shop_id"))) && n(c.get("good_id")) == 0 && (!r.has("typeId") || r.i("typeId") == n(c.get("car_type_id"))))
                    .stream().map(c -> Fleet.view(s, c)).filter(v -> !str(v.get("lat")).isEmpty()).collect(Collectors.toList());
        });
        s.on("carControl", r -> {
            Map<String, Object> h = dev(s, r, r.s("hardware_code")), p = Fleet.pos(s, str(h.get("code"))), c = Fleet.carOf(s, h);
            return Store.row("lat", p == null ? 0 : Fleet.d(p.get("lat")), "lng", p == null ? 0 : Fleet.d(p.get("lng")),
                    "electQuantity", str(h.get("electQuantity")), "type_name", str(h.get("type_name")), "gpsNum", n(h.get("gpsNum")),
                    "accStatus", str(Fleet.or(h.get("accStatus"), "0")), "ercode", c == null ? "" : str(c.get("ercode")));
        });
        s.on("ShopCarControl", r -> {
            Map<String, Object> c = Fleet.car(s, r, r.s("hardware_code")), v = Fleet.view(s, c), h = Fleet.hw(s, c);
            Map<String, Object> p = h == null ? null : Fleet.pos(s, str(h.get("code")));
            v.put("hardware_id", h == null ? 0 : n(h.get("id")));
            v.put("status_text", v.get("status_txt"));
            v.put("type_name", h == null ? "" : str(h.get("type_name")));
            for (String k : new String[]{"electQuantity", "voltage", "gsmSignal", "fire"}) {
                v.put(k, h == null ? "" : str(h.get(k)));
            }
            for (String k : new String[]{"gpsNum", "accStatus", "is_lock"}) {
                v.put(k, h == null ? 0 : n(h.get(k)));
            }
            v.put("speed", p == null ? 0 : n(p.get("gpsSpeed")));
            return v;
        });
        s.on("carSend", r -> send(dev(s, r, r.s("hardware_code")), r.i("type")));
        s.on("ShopCarSend", r -> send(dev(s, r, r.s("hardware_code")), r.i("is_send")));
        s.on("carTrack", r -> track(s, dev(s, r, r.s("hardware_code")), r));
        s.on("shopTrack", r -> {
            Map<String, Object> h = Fleet.hw(s, Fleet.car(s, r, r.s("car_id")));
            if (h == null) {
                throw fail("该车辆暂未绑定设备");
            }
            return track(s, h, r);
        });
        s.on("offlineList", r -> {
            Set<Integer> sh = Fleet.shops(s, r, true);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : db.where("car", c -> sh.contains(n(c.get("shop_id"))))) {
                Map<String, Object> h = Fleet.hw(s, c), v = Fleet.view(s, c);
                if (h != null && n(h.get("is_online")) != 1 && n(h.get("offline_handled")) != 1) {
                    int ps = n(v.get("policy_status"));
                    l.add(Store.row("ercode", v.get("ercode"), "hardware", v.get("code"), "is_rent", n(v.get("status")) == 2 ? "1" : "0",
                            "status", String.valueOf(ps == 1 ? 2 : ps == 2 ? 4 : ps == 3 ? 3 : 0), "hardware_id", str(h.get("id")),
                            "user_mobile", v.get("order_user_mobile")));
                }
            }
            return l;
        });
        s.on("offlineHandle", r -> {
            dev(s, r, r.s("hardware_id")).put("offline_handled", 1);
            return null;
        });
        s.on("hardwareAdd", r -> {
            String code = r.need("code", "请输入设备号");
            if (db.first("hardware", h -> code.equals(str(h.get("code")))) != null) {
                throw fail("该设备已存在");
            }
            Fleet.device(s, Accounts.owner(s, r), code);
            return null;
        });
        s.on("hardwareList", r -> {
            Object me = Accounts.owner(s, r).get("id");
            String k = r.s("keyword").trim(), bind = r.s("isbind");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> h : db.where("hardware", h -> same(h.get("business_id"), me))) {
                Map<String, Object> c = Fleet.carOf(s, h);
                String er = c == null ? "" : str(c.get("ercode"));
                if ((k.isEmpty() || str(h.get("code")).contains(k) || er.contains(k)) && (bind.isEmpty() || bind.equals("1") == (c != null))) {
                    l.add(0, Store.row("id", h.get("id"), "code", h.get("code"), "ercode", er, "is_bind", c == null ? 0 : 1,
                            "is_bind_text", c == null ? "未绑定" : "已绑定", "status_text", n(h.get("is_online")) == 1 ? "在线" : "离线",
                            "bind_time", c == null ? "" : str(h.get("bind_time")), "add_time", str(h.get("add_time"))));
                }
            }
            return Store.row("data", Store.page(l, r.i("page"), r.i("limit")));
        });
        s.on("hardwareInfo", r -> {
            Map<String, Object> h = dev(s, r, r.s("id")), c = Fleet.carOf(s, h), v = c == null ? new LinkedHashMap<>() : Fleet.view(s, c);
            return Store.row("code", h.get("code"), "is_online", n(h.get("is_online")) == 1 ? "在线" : "离线",
                    "is_bind", c == null ? "未绑定" : "已绑定", "add_time", str(h.get("add_time")), "ercode", str(v.get("ercode")),
                    "vin", str(v.get("vin")), "car_type", str(v.get("type_name")), "color", str(v.get("color")));
        });
        s.on("hardwareRelieve", r -> {
            Map<String, Object> c = Fleet.carOf(s, dev(s, r, r.s("id")));
            if (c == null) {
                throw fail("该设备未绑定车辆");
            }
            c.put("hardware_id", 0);
            return null;
        });
        s.on("hardwareApply", r -> {
            db.insert("hardware_apply", Store.row("business_id", Accounts.owner(s, r).get("id"), "hardware",
                    n(r.need("hardware", "请输入设备数量")), "ercode", r.i("ercode"), "remark", r.s("remark"), "add_time", Store.now()));
            return null;
        });
        s.on("hardwareRecord", r -> {
            Object me = Accounts.owner(s, r).get("id");
            List<Map<String, Object>> l = db.where("hardware_apply", a -> same(a.get("business_id"), me));
            Collections.reverse(l);
            return Store.page(l, r.i("page"), r.i("limit"));
        });
        s.on("batteryTypes", r -> {
            Set<Integer> sh = Fleet.shops(s, r, true);
            List<Map<String, Object>> shops = Accounts.shops(s, r), l = new ArrayList<>();
            for (Map<String, Object> b : db.where("battery", b -> sh.contains(n(b.get("shop_id"))))) {
                Map<String, Object> v = new LinkedHashMap<>(b);
                v.put("shop_name", shops.stream().filter(x -> same(x.get("id"), b.get("shop_id"))).map(x -> str(x.get("shop_name"))).findFirst().orElse(""));
                l.add(v);
            }
            Object to = shops.isEmpty() ? null : Fleet.shopOf(s, r).get("id");
            return Store.row("list", Store.page(l, r.i("page"), r.i("limit")), "batteryTypeList", db.where("battery_type",
                    t -> db.first("battery", b -> same(b.get("shop_id"), to) && same(b.get("battery_type_id"), t.get("id"))) == null));
        });
        s.on("handle", r -> {
            r.need("day_price", "请输入租金");
            r.need("month_price", "请输入租金");
            Map<String, Object> b;
            if (r.i("type") == 1) {
                Map<String, Object> t = db.get("battery_type", r.s("id"), "请选择电池类型"), shop = Fleet.shopOf(s, r);
                if (db.first("battery", x -> same(x.get("shop_id"), shop.get("id")) && same(x.get("battery_type_id"), t.get("id"))) != null) {
                    throw fail("该电池类型已添加");
                }
                b = db.insert("battery", Store.row("shop_id", shop.get("id"), "battery_type_id", t.get("id"), "name", t.get("name"), "logo", str(t.get("logo"))));
            } else {
                Set<Integer> sh = Fleet.shops(s, r, false);
                b = db.first("battery", x -> r.s("id").equals(str(x.get("id"))) && sh.contains(n(x.get("shop_id"))));
                if (b == null) {
                    throw fail("电池不存在");
                }
            }
            b.put("status", r.i("status") == 2 ? 2 : 1);
            b.put("day_price", r.s("day_price"));
            b.put("month_price", r.s("month_price"));
            return null;
        });
        s.on("carPolicys", r -> {
            Map<String, Object> c = Fleet.car(s, r, r.s("car_id"));
            LocalDateTime now = LocalDateTime.now();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : db.where("policy", p -> same(p.get("car_id"), c.get("id")))) {
                Map<String, Object> v = new LinkedHashMap<>(p);
                v.put("status", now.isBefore(Fleet.time(str(p.get("begin_time")))) ? "待生效"
                        : now.isAfter(Fleet.time(str(p.get("end_time")))) ? "已过期" : "生效中");
                l.add(0, v);
            }
            return Store.row("data", Store.page(l, r.i("page"), r.i("limit")));
        });
        s.on("policys", r -> {
            Object me = Accounts.owner(s, r).get("id");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : db.where("policy_order", o -> same(o.get("business_id"), me) && n(o.get("status")) == 1)) {
                l.add(0, Store.row("pay_type", PAY[n(o.get("pay_type"))], "total_price", o.get("total_price"),
                        "order_time", o.get("order_time"), "order_id", o.get("id")));
            }
            return Store.row("data", Store.page(l, r.i("page"), r.i("limit")));
        });
        s.on("policyInfo", r -> {
            boolean byLog = r.has("device_code"); // DeviceRenewDetail sends the policy_order id (money_log.order_id) as device_code
            String oid = byLog ? r.s("device_code") : r.s("id");
            Object me = Accounts.owner(s, r).get("id");
            Map<String, Object> o = db.first("policy_order", x -> oid.equals(str(x.get("id"))) && same(x.get("business_id"), me));
            if (o == null) {
                throw fail("订单不存在");
            }
            List<Map<String, Object>> items = db.where("policy", p -> same(p.get("order_id"), o.get("id"))).stream()
                    .map(p -> Store.row(byLog ? "num" : "year", p.get("policy_year"), "price", p.get("policy_money"), "ercode", p.get("ercode")))
                    .collect(Collectors.toList());
            return byLog ? Store.row("total_price", o.get("total_price"), "pay_type", PAY[n(o.get("pay_type"))], "pay_time", o.get("pay_time"), "list", items)
                    : Store.row("pay_type", n(o.get("pay_type")), "total_price", o.get("total_price"), "cars", items,
                    "order_time", Fleet.time(str(o.get("order_time"))).atZone(ZoneId.systemDefault()).toEpochSecond());
        });
        s.on("policyPay", r -> pay(s, r));
    }

    /** The merchant's device named by code, by device id, or by the id of the car it is on. */
    private static Map<String, Object> dev(StandInServer s, Req r, String v) {
        Object me = Accounts.owner(s, r).get("id");
        Map<String, Object> h = s.store.first("hardware", x -> v.equals(str(x.get("code"))));
        if (h == null) {
            h = s.store.first("hardware", x -> v.equals(str(x.get("id"))));
        }
        if (h == null) {
            Map<String, Object> c = s.store.first("car", x -> v.equals(str(x.get("id"))));
            h = c == null ? null : Fleet.hw(s, c);
        }
        if (h == null || !same(h.get("business_id"), me)) {
            throw fail(v.isEmpty() ? "该车辆暂未绑定设备" : "设备不存在");
        }
        return h;
    }

    /** Remote command: 1 unlock, 5 lock, 6 start, 9 power off, 7 alarm, 10 open battery compartment, 3 / 4 / 11 passed through. */
    private static Object send(Map<String, Object> h, int type) {
        if (!Arrays.asList(1, 3, 4, 5, 6, 7, 9, 10, 11).contains(type)) {
            throw fail("不支持的指令");
        }
        if (n(h.get("is_online")) != 1) {
            throw fail("设备不在线");
        }
        if (type == 1 || type == 6 || type == 5 || type == 9) {
            h.put("accStatus", type == 1 || type == 6 ? "1" : "0");
            h.put("is_lock", type == 5 ? 1 : 0);
        }
        if (type == 6 || type == 9) {
            h.put("fire", type == 6 ? "1" : "0");
        }
        if (type == 7 || type == 10) {
            h.put(type == 7 ? "alarm" : "battery_open", 1);
        }
        h.put("last_cmd", type);
        h.put("last_cmd_time", Store.now());
        return null;
    }

    private static List<Map<String, Object>> track(StandInServer s, Map<String, Object> h, Req r) {
        String b = r.s("begin_time"), e = r.s("end_time"), code = str(h.get("code"));
        return s.store.where("track", t -> code.equals(str(t.get("code"))) && str(t.get("gpsTime")).compareTo(b) >= 0
                && (e.isEmpty() || str(t.get("gpsTime")).compareTo(e) <= 0))
                .stream().sorted(Comparator.comparing(t -> str(t.get("gpsTime")))).collect(Collectors.toList());
    }

    /** Device renewal for car_id (one id or a comma list) over `time` years; pay_type 3 pays from the balance. */
    private static Object pay(StandInServer s, Req r) {
        Store db = s.store;
        Map<String, Object> me = Accounts.owner(s, r), cfg = db.first("setting", x -> true);
        int years = n(r.s("time")), type = r.i("pay_type");
        if (years < 1) {
            throw fail("请选择年限");
        }
        if (type < 1 || type > 3) {
            throw fail("请选择支付方式");
        }
        List<Map<String, Object>> cars = new ArrayList<>();
        List<Double> prices = new ArrayList<>();
        double total = 0;
        for (String id : r.need("car_id", "请选择车辆").split(",")) {
            Map<String, Object> c = Fleet.car(s, r, id.trim());
            double price = Fleet.d(cfg == null ? null : cfg.get(str(c.get("policy_end_time")).isEmpty() ? "policy_money" : "policy_money_again"));
            if (Fleet.hw(s, c) == null) {
                throw fail("该车辆未绑定设备,无法进行续费操作");
            }
            if (price <= 0) {
                throw fail("未设置设备续费价格");
            }
            cars.add(c);
            prices.add(price);
            total += price * years;
        }
        double balance = Fleet.d(me.get("money"));
        if (type == 3 && balance < total - 0.001) {
            throw fail("余额不足");
        }
        String no = "XF" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (db.all("policy_order").size() + 1);
        Map<String, Object> o = db.insert("policy_order", Store.row("business_id", me.get("id"), "order_no", no, "pay_type", type,
                "total_price", Fleet.money(total), "years", years, "car_ids", r.s("car_id"), "status", 0, "order_time", Store.now(), "pay_time", ""));
        if (type == 2) {
            return Store.row("params", "out_trade_no=" + no + "&total_amount=" + Fleet.money(total) + "&subject=设备续费", "wx_params", null);
        }
        if (type == 1) {
            return Store.row("params", "", "wx_params", Store.row("partnerid", "", "prepayid", no, "noncestr", Integer.toHexString(no.hashCode()),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", ""));
        }
        me.put("money", Math.round((balance - total) * 100) / 100.0);
        db.insert("money_log", Store.row("account_id", me.get("id"), "type", 3, "money", -total, "title", "设备续费",
                "order_id", o.get("id"), "create_time", Store.now()));
        o.put("status", 1);
        o.put("pay_time", Store.now());
        LocalDateTime now = LocalDateTime.now();
        for (int i = 0; i < cars.size(); i++) {
            Map<String, Object> c = cars.get(i);
            LocalDateTime end = Fleet.time(str(c.get("policy_end_time"))), begin = end != null && end.isAfter(now) ? end : now;
            String policy = "BX" + no.substring(2) + c.get("id");
            db.insert("policy", Store.row("car_id", c.get("id"), "ercode", str(c.get("ercode")), "order_id", o.get("id"), "policy", policy,
                    "policy_year", years, "policy_money", Fleet.money(prices.get(i) * years), "begin_time", begin.format(F),
                    "end_time", begin.plusYears(years).format(F), "add_time", Store.now()));
            if (begin == now) {
                c.put("policy_begin_time", now.format(F));
            }
            c.put("policy", policy);
            c.put("policy_end_time", begin.plusYears(years).format(F));
            c.put("policy_status", 0);
        }
        return Store.row("params", "", "wx_params", null);
    }
}

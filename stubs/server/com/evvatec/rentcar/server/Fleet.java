/* Stand-in for the rental backend: cars, car types, devices, batteries, renewals, insurance, map, track and remote control. */
/* Tables (Fleet writes them; the rest of the device side is in FleetDevices):
   car: id, shop_id, business_id, car_type_id, ercode, hardware_id (hardware row id, 0 = none), vin, color, brand, license_plate,
     is_new, car_cert, car_invoice, operating_status (1 on shelf / 2 off), disposal_status (1 in stock / 2 disposal / 3 scrapped),
     disposal_reason, disposal_price, c_status (1 normal / 2 damaged / 3 lost), c_remark, remark (warning remark),
     is_mileage_warning, instruct_no / instruct_lat / instruct_lng / instruct_radius (fence, metres), policy, policy_begin_time,
     policy_end_time, policy_status (only 8 = documents refused is stored), money, money_month, money_day, max_month, max_day,
     month_discounts_price, month_discounts_rule (the car's own prices; absent = its type's), create_time; good_id > 0 marks a goods
     car (OrdersGoods), which the rental lists and map leave out.
     A car is rented while an `order` row (Orders) has its car_id and status 1/7/8/9 (9 = overdue).
   car_type: id, shop_id, type_name, battery_type, has_tag, has_goods, mileage, money, price, money_month, money_day, max_month,
     max_day, user_reward, per_reward, remark, cover (list of file names), month_discounts_price, month_discounts_rule (list).
   hardware: id, business_id, code, type_name (device model, e.g. AT-MX5D), is_online (1/0), electQuantity, voltage, gpsNum,
     gsmSignal, accStatus ("0" locked / "1" unlocked), is_lock, fire, alarm, battery_open, last_cmd, offline_handled, add_time, bind_time.
   track: code, lat, lng, gpsTime, gpsSpeed[, address]; a device's latest point is its position.
   hardware_apply: business_id, hardware, ercode, remark, add_time.
   battery_type (platform): id, name, logo. battery: shop_id, battery_type_id, name, logo, day_price, month_price, status (1 on / 2 off).
   policy_order: business_id, order_no, pay_type (1 WeChat / 2 Alipay / 3 balance), total_price, years, car_ids, status (1 paid),
     order_time, pay_time. policy: car_id, ercode, order_id, policy, policy_year, policy_money, begin_time, end_time, add_time.
   Reads `setting` (policy_money, policy_money_again) and `order`; balance pay moves account.money and adds money_log type 3. */
package com.evvatec.rentcar.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.evvatec.rentcar.server.StandInServer.fail;

final class Fleet {
    static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] TYPE_TEXT = {"type_name", "mileage", "money", "price", "money_month", "money_day", "max_month",
            "max_day", "user_reward", "per_reward", "remark", "month_discounts_price"};
    private static final String[] CAR_TEXT = {"ercode", "vin", "color", "brand", "license_plate", "remark", "c_remark", "policy",
            "policy_begin_time", "policy_end_time", "instruct_lat", "instruct_lng", "disposal_price", "car_cert", "car_invoice"};

    private Fleet() {
    }

    static void register(StandInServer s) {
        Store db = s.store;
        s.on("carTypes", r -> {
            Set<Integer> sh = shops(s, r, true);
            List<Map<String, Object>> l = db.where("car_type", t -> sh.contains(n(t.get("shop_id")))).stream()
                    .map(Fleet::typeView).collect(Collectors.toList());
            return r.i("page_type") == 1 ? Store.page(l, r.i("page"), r.i("limit")) : l;
        });
        s.on("carTypeInfo", r -> typeView(type(s, r, r.s("id"))));
        s.on("carTypeAdd", r -> saveType(r, Store.row("shop_id", shopOf(s, r).get("id"), "create_time", Store.now()), db));
        s.on("carTypeEdit", r -> saveType(r, type(s, r, r.s("id")), null));
        s.on("carTypeDelete", r -> {
            Map<String, Object> t = type(s, r, r.s("id"));
            if (db.first("car", c -> same(c.get("car_type_id"), t.get("id"))) != null) {
                throw fail("该车型下还有车辆，无法删除");
            }
            db.all("car_type").remove(t);
            return null;
        });
        s.on("carLists", r -> list(s, r, false));
        s.on("searchCarLists", r -> list(s, r, true));
        s.on("carInfo", r -> view(s, car(s, r, r.s("id"))));
        s.on("carInfoForEr", r -> view(s, byEr(s, r, r.need("id", "请输入二维码编号"))));
        s.on("carAdd", r -> {
            String vin = r.need("vin", "请输入车架号"), er;
            r.need("color", "请输入车辆颜色");
            er = r.need("ercode", "请输入二维码编号");
            Map<String, Object> t = type(s, r, r.s("car_type_id")), me = Accounts.owner(s, r);
            if (db.first("car", c -> vin.equals(c.get("vin"))) != null) {
                throw fail("该车架号已存在");
            }
            Map<String, Object> other = db.first("car", c -> er.equals(c.get("ercode")));
            if (other != null && !same(other.get("business_id"), me.get("id"))) {
                throw fail("该二维码已被其他商家使用");
            }
            Map<String, Object> h = r.has("hardware_id") ? device(s, me, r.s("hardware_id")) : null;
            if (!r.s("is_used").equals("1") && (other != null || h != null && carOf(s, h) != null)) {
                throw StandInServer.ask(other != null ? "该二维码已绑定过其他车辆，是否强制更换？" : "该设备已绑定过其他车辆，是否强制更换？", null);
            }
            if (other != null) {
                other.put("ercode", "");
            }
            Map<String, Object> c = db.insert("car", Store.row("shop_id", t.get("shop_id"), "business_id", me.get("id"),
                    "car_type_id", t.get("id"), "ercode", er, "hardware_id", 0, "vin", vin, "color", r.s("color"),
                    "brand", r.s("brand"), "license_plate", r.s("license_plate"), "is_new", r.i("is_new"),
                    "car_cert", r.s("car_cert"), "car_invoice", r.s("car_invoice"), "operating_status", 1,
                    "disposal_status", 1, "c_status", 1, "instruct_no", 0, "create_time", Store.now()));
            if (h != null) {
                bind(s, c, h);
            }
            return Store.row("car_id", String.valueOf(c.get("id")));
        });
        s.on("carHardwareAdd", r -> {
            Map<String, Object> c = car(s, r, r.s("car_id"));
            Map<String, Object> h = device(s, Accounts.owner(s, r), r.need("code", "请输入设备号")), o = carOf(s, h);
            if (o != null && o != c && r.i("force") != 1) {
                throw StandInServer.ask("该设备已绑定过其他车辆，是否强制更换？", null);
            }
            bind(s, c, h);
            return null;
        });
        s.on("carUpdate", r -> {
            Map<String, Object> c = car(s, r, r.s("id"));
            Map<String, Object> t = type(s, r, r.s("car_type_id"));
            c.put("vin", r.need("car_num", "请输入车架号"));
            c.put("color", r.need("color", "请输入车辆颜色"));
            c.put("car_type_id", t.get("id"));
            return null;
        });
        s.on("carInfoUpdate", r -> {
            Map<String, Object> c = car(s, r, r.s("id"));
            r.need("vin", "请输入车架号");
            r.need("color", "请输入车辆颜色");
            r.need("brand", "请输入车辆品牌名称");
            r.need("car_cert", "请选择车辆合格证");
            r.need("car_invoice", "请选择购车发票或收据");
            r.need("license_plate", "请输入车牌号");
            for (String k : new String[]{"vin", "color", "brand", "car_cert", "car_invoice", "license_plate"}) {
                c.put(k, r.s(k));
            }
            c.put("policy_status", 0);
            return null;
        });
        s.on("changePrice", r -> {
            Map<String, Object> c = car(s, r, r.s("id"));
            r.need("money_month", "请输入每月租金");
            r.need("money_day", "请输入每天租金");
            for (String k : new String[]{"money", "money_month", "money_day", "max_month", "max_day", "month_discounts_price"}) {
                c.put(k, r.s(k));
            }
            c.put("month_discounts_rule", split(r.s("month_discounts_rule"), ","));
            return null;
        });
        s.on("shelves", r -> {
            Map<String, Object> c = car(s, r, r.s("car_id"));
            int st = r.i("operating_status");
            if (st == 2 && rent(s, c) != null) {
                throw fail("车辆出租中，无法下架");
            }
            c.put("operating_status", st == 2 ? 2 : 1);
            return null;
        });
        s.on("disposalStatus", r -> {
            Map<String, Object> c = car(s, r, r.s("car_id"));
            if (n(or(c.get("operating_status"), 1)) == 1) {
                throw fail("请先下架车辆");
            }
            if (r.i("status") < 1 || r.i("status") > 3) {
                throw fail("请选择处置状态");
            }
            c.put("disposal_status", r.i("status"));
            c.put("disposal_reason", r.s("reason"));
            c.put("disposal_price", r.s("sn"));
            return null;
        });
        s.on("retrieve", r -> {
            Map<String, Object> c = car(s, r, r.s("car_id"));
            if (r.i("status") < 1 || r.i("status") > 3) {
                throw fail("请选择车辆状态");
            }
            c.put("c_status", r.i("status"));
            c.put("c_remark", r.s("reason"));
            return null;
        });
        s.on("carAddRemark", r -> {
            car(s, r, r.s("car_id")).put("remark", r.need("content", "请输入预警备注"));
            return null;
        });
        s.on("carDel", r -> {
            Map<String, Object> c = car(s, r, r.s("id"));
            if (rent(s, c) != null) {
                throw fail("车辆出租中，无法删除");
            }
            db.all("car").remove(c);
            return null;
        });
        s.on("fanceCreate", r -> {
            Map<String, Object> c = car(s, r, r.s("car_id"));
            r.need("lat", "请选择围栏位置");
            r.need("lng", "请选择围栏位置");
            c.put("instruct_radius", n(r.need("radius", "请输入围栏半径")));
            c.put("instruct_lat", r.s("lat"));
            c.put("instruct_lng", r.s("lng"));
            c.put("instruct_no", 1);
            return null;
        });
        s.on("fanceDel", r -> {
            Map<String, Object> c = car(s, r, r.s("car_id"));
            c.putAll(Store.row("instruct_no", 0, "instruct_lat", "", "instruct_lng", "", "instruct_radius", 0));
            return null;
        });
        StandInServer.Handler er = r -> {
            Map<String, Object> c = car(s, r, r.s("id"));
            String code = r.has("ercode") ? r.s("ercode") : r.need("code", "请输入二维码编号");
            if (code.isEmpty()) {
                throw fail("请输入二维码编号");
            }
            if (db.first("car", x -> x != c && code.equals(x.get("ercode"))) != null) {
                throw fail("该二维码已绑定其他车辆");
            }
            c.put("ercode", code);
            return null;
        };
        s.on("carErUpdate", er);
        s.on("changeErCode", er);
        s.on("shopImageEp", r -> {
            String code = r.need("code", "请输入二维码编号"), name = "qr_" + code.replaceAll("[^A-Za-z0-9]", "_") + ".png";
            s.files.put(name, AccountsQr.png(code));
            return s.url() + "files/" + name;
        });
        s.on("carRentInfo", r -> {
            Map<String, Object> c = car(s, r, r.s("car_id")), o = rent(s, c), v = view(s, c);
            if (o == null) {
                throw fail("该车辆暂未出租");
            }
            Map<String, Object> a = Store.row("ercode", v.get("ercode"), "hardware_code", v.get("code"), "vin", v.get("vin"),
                    "color", v.get("color"), "order_id", n(o.get("id")));
            for (String k : new String[]{"order_no", "mobile", "order_time", "money", "rent_type", "rent_money"}) {
                a.put(k, str(o.get(k)));
            }
            a.put("num", n(o.get("num")));
            return a;
        });
        s.on("carChange", r -> {
            Set<Integer> sh = shops(s, r, false);
            Map<String, Object> o = db.first("order", x -> r.s("order_id").equals(str(x.get("id"))) && sh.contains(n(x.get("shop_id"))));
            if (o == null) {
                throw fail("订单不存在");
            }
            Map<String, Object> c = r.has("car_id") ? car(s, r, r.s("car_id")) : byEr(s, r, r.need("code", "请输入二维码编号")), cur = rent(s, c);
            if (cur != null && cur != o) {
                throw fail("该车辆已出租");
            }
            if (n(or(c.get("operating_status"), 1)) != 1) {
                throw fail("该车辆已下架");
            }
            o.put("car_id", c.get("id"));
            return null;
        });
        FleetDevices.register(s);
    }

    static Object list(StandInServer s, Req r, boolean search) {
        Set<Integer> sh = shops(s, r, true);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : s.store.all("car")) {
            Map<String, Object> v = sh.contains(n(c.get("shop_id"))) && n(c.get("good_id")) == 0 ? view(s, c) : null;
            if (v != null && keep(r, v, search)) {
                l.add(0, v);
            }
        }
        return Store.row("data", Store.page(l, r.i("page"), r.has("limit") ? r.i("limit") : 10), "total", l.size());
    }

    private static boolean keep(Req r, Map<String, Object> v, boolean search) {
        String t = r.s("title").trim(), rent = r.s("is_rent"), online = r.s("is_online"), safy = r.s("safy_status");
        return (t.isEmpty() || match(v, r.s("type"), t))
                && (r.i("car_type") == 0 || r.i("car_type") == n(v.get("car_type_id")))
                && (rent.isEmpty() || n(v.get("status")) == (rent.equals("1") ? 2 : 1))
                && (online.isEmpty() || (online.equals("3") ? n(v.get("c_status")) != 1 : n(v.get("car_status")) == r.i("is_online")))
                && is(r, "status", v, search ? "status" : "policy_status") && is(r, "car_status", v, "car_status")
                && is(r, "c_status", v, "c_status") && is(r, "operating_status", v, "operating_status")
                && is(r, "disposal_status", v, "disposal_status")
                && (safy.isEmpty() || n(v.get(safy.equals("1") ? "is_scope_warning" : safy.equals("2") ? "is_mileage_warning" : "car_status"))
                == (safy.equals("3") ? 2 : 1));
    }

    private static boolean is(Req r, String f, Map<String, Object> v, String k) {
        return !r.has(f) || r.i(f) == n(v.get(k));
    }

    private static boolean match(Map<String, Object> v, String type, String t) {
        List<String> ks = Arrays.asList(type.equals("1") ? new String[]{"ercode"} : type.equals("2") || type.equals("hardware")
                ? new String[]{"code"} : type.equals("3") ? new String[]{"vin"} : type.equals("4") ? new String[]{"type_name"}
                : new String[]{"ercode", "code", "vin", "license_plate"});
        return ks.stream().anyMatch(k -> str(v.get(k)).contains(t));
    }

    /** A car as the screens read it (CarListBean, CarInfoBean, CarLocationBean). */
    static Map<String, Object> view(StandInServer s, Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c), t = s.store.first("car_type", x -> same(x.get("id"), c.get("car_type_id")));
        t = t == null ? new HashMap<>() : typeView(t);
        for (String k : new String[]{"money", "money_month", "money_day", "month_discounts_price", "max_month", "max_day"}) {
            v.put(k, str(or(c.get(k), t.get(k))));
        }
        v.put("money", str(v.get("money")).isEmpty() ? "0" : v.get("money"));
        v.put("max_month", n(v.get("max_month")));
        v.put("max_day", n(v.get("max_day")));
        v.put("month_discounts_rule", c.containsKey("month_discounts_rule") ? list(c.get("month_discounts_rule"), ",") : t.get("month_discounts_rule"));
        for (String k : CAR_TEXT) {
            v.put(k, str(c.get(k)));
        }
        v.put("type_name", str(t.get("type_name")));
        v.put("car_type_text", str(t.get("type_name")));
        v.put("cover", or(t.get("cover"), new ArrayList<>()));
        Map<String, Object> h = hw(s, c), p = h == null ? null : pos(s, str(h.get("code"))), o = rent(s, c);
        boolean on = h != null && n(h.get("is_online")) == 1;
        v.put("code", h == null ? "" : str(h.get("code")));
        v.put("hardware_id", h == null ? 0 : n(h.get("id")));
        v.put("hardware_name", h == null ? "" : str(h.get("type_name")));
        v.put("car_status", on ? 1 : 2);
        v.put("car_status_text", on ? "在线" : "离线");
        v.put("online", on ? 1 : 0);
        v.put("online_text", on ? "在线" : "离线");
        v.put("now_lat", p == null ? "" : str(p.get("lat")));
        v.put("now_lng", p == null ? "" : str(p.get("lng")));
        v.put("lat", v.get("now_lat"));
        v.put("lng", v.get("now_lng"));
        v.put("address", p == null ? "" : str(or(p.get("address"), p.get("lat") + "," + p.get("lng"))));
        v.put("car_id", c.get("id"));
        v.put("status", o == null ? 1 : 2);
        v.put("status_txt", o == null ? "空闲" : "已出租");
        v.put("order_id", o == null ? 0 : n(o.get("id")));
        v.put("order_user_nickname", o == null ? "" : str(o.get("nickname")));
        v.put("order_user_mobile", o == null ? "" : str(o.get("mobile")));
        v.put("yq_status", o != null && n(o.get("status")) == 9 ? 1 : 0);
        int ps = policyStatus(c), cs = n(or(c.get("c_status"), 1));
        v.put("policy_status", ps);
        v.put("policy_status_txt", new String[]{"未投保", "保障中", "保险到期", "即将到期", "", "", "", "", "资料驳回"}[ps]);
        v.put("c_status", cs);
        v.put("c_status_text", cs == 2 ? "破损" : cs == 3 ? "丢失" : "正常");
        v.put("operating_status", n(or(c.get("operating_status"), 1)));
        v.put("disposal_status", n(or(c.get("disposal_status"), 1)));
        v.put("instruct_no", n(c.get("instruct_no")));
        v.put("instruct_radius", n(c.get("instruct_radius")));
        boolean out = p != null && n(c.get("instruct_no")) != 0 && dist(d(p.get("lat")), d(p.get("lng")),
                d(c.get("instruct_lat")), d(c.get("instruct_lng"))) > n(c.get("instruct_radius"));
        v.put("is_scope_warning", out ? 1 : 0);
        v.put("is_mileage_warning", n(c.get("is_mileage_warning")));
        v.put("warning_status", out || n(c.get("is_mileage_warning")) == 1 ? 1 : 0);
        return v;
    }

    static Map<String, Object> typeView(Map<String, Object> t) {
        Map<String, Object> v = new LinkedHashMap<>(t);
        for (String k : TYPE_TEXT) {
            v.put(k, str(t.get(k)));
        }
        v.put("cover", list(t.get("cover"), "\\|"));
        v.put("month_discounts_rule", list(t.get("month_discounts_rule"), ","));
        return v;
    }

    private static Object saveType(Req r, Map<String, Object> t, Store insertInto) {
        r.need("type_name", "请输入型号名称");
        List<String> cover = split(r.s("cover"), "\\|");
        if (cover.isEmpty()) {
            throw fail("请选择车款图片");
        }
        for (String k : TYPE_TEXT) {
            t.put(k, r.s(k));
        }
        for (String k : new String[]{"battery_type", "car_type", "has_tag", "has_goods"}) {
            t.put(k, r.i(k));
        }
        t.put("cover", cover);
        t.put("month_discounts_rule", split(r.s("month_discounts_rule"), ","));
        if (insertInto != null) {
            insertInto.insert("car_type", t);
        }
        return null;
    }

    /** The merchant's shop ids; with current, only the shop the app sent (shop_id 0 or absent = all). */
    static Set<Integer> shops(StandInServer s, Req r, boolean current) {
        Set<Integer> ids = new HashSet<>();
        int want = r.i("shop_id");
        for (Map<String, Object> sh : Accounts.shops(s, r)) {
            if (!current || want == 0 || want == n(sh.get("id"))) {
                ids.add(n(sh.get("id")));
            }
        }
        return ids;
    }

    /** The shop a new row goes to: the one sent, else the merchant's first. */
    static Map<String, Object> shopOf(StandInServer s, Req r) {
        List<Map<String, Object>> l = Accounts.shops(s, r);
        if (l.isEmpty()) {
            throw fail("请先选择店铺");
        }
        return l.stream().filter(x -> n(x.get("id")) == r.i("shop_id")).findFirst().orElse(l.get(0));
    }

    static Map<String, Object> car(StandInServer s, Req r, String id) {
        Set<Integer> sh = shops(s, r, false);
        Map<String, Object> c = s.store.first("car", x -> id.equals(str(x.get("id"))) && sh.contains(n(x.get("shop_id"))));
        if (c == null) {
            throw fail("车辆不存在");
        }
        return c;
    }

    private static Map<String, Object> byEr(StandInServer s, Req r, String er) {
        Set<Integer> sh = shops(s, r, false);
        Map<String, Object> c = s.store.first("car", x -> er.equals(x.get("ercode")) && sh.contains(n(x.get("shop_id"))));
        if (c == null) {
            throw fail("未找到该二维码对应的车辆");
        }
        return c;
    }

    private static Map<String, Object> type(StandInServer s, Req r, String id) {
        Set<Integer> sh = shops(s, r, false);
        Map<String, Object> t = s.store.first("car_type", x -> id.equals(str(x.get("id"))) && sh.contains(n(x.get("shop_id"))));
        if (t == null) {
            throw fail("请选择车辆类型");
        }
        return t;
    }

    /** The merchant's device with this code; a code not yet known is added to the merchant's stock. */
    static Map<String, Object> device(StandInServer s, Map<String, Object> me, String code) {
        Map<String, Object> h = s.store.first("hardware", x -> code.equals(str(x.get("code"))));
        if (h == null) {
            h = s.store.insert("hardware", Store.row("business_id", me.get("id"), "code", code, "type_name", "", "is_online", 0,
                    "electQuantity", "", "voltage", "", "gpsNum", 0, "accStatus", "0", "add_time", Store.now(), "bind_time", ""));
        }
        if (!same(h.get("business_id"), me.get("id"))) {
            throw fail("该设备已被其他商家使用");
        }
        return h;
    }

    static void bind(StandInServer s, Map<String, Object> c, Map<String, Object> h) {
        s.store.all("car").stream().filter(x -> same(x.get("hardware_id"), h.get("id"))).forEach(x -> x.put("hardware_id", 0));
        c.put("hardware_id", h.get("id"));
        h.put("bind_time", Store.now());
        h.put("offline_handled", 0);
    }

    static Map<String, Object> hw(StandInServer s, Map<String, Object> c) {
        return n(c.get("hardware_id")) == 0 ? null : s.store.first("hardware", x -> same(x.get("id"), c.get("hardware_id")));
    }

    static Map<String, Object> carOf(StandInServer s, Map<String, Object> h) {
        return s.store.first("car", x -> same(x.get("hardware_id"), h.get("id")));
    }

    static Map<String, Object> pos(StandInServer s, String code) {
        return s.store.where("track", t -> code.equals(str(t.get("code")))).stream()
                .max(Comparator.comparing(t -> str(t.get("gpsTime")))).orElse(null);
    }

    static Map<String, Object> rent(StandInServer s, Map<String, Object> c) {
        return s.store.first("order", o -> same(o.get("car_id"), c.get("id")) && Arrays.asList(1, 7, 8, 9).contains(n(o.get("status"))));
    }

    static int policyStatus(Map<String, Object> c) {
        LocalDateTime end = time(str(c.get("policy_end_time"))), now = LocalDateTime.now();
        return n(c.get("policy_status")) == 8 ? 8 : end == null ? 0 : end.isBefore(now) ? 2 : end.isBefore(now.plusDays(30)) ? 3 : 1;
    }

    static LocalDateTime time(String v) {
        return v.isEmpty() ? null : LocalDateTime.parse(v.length() == 10 ? v + " 00:00:00" : v, F);
    }

    private static double dist(double la1, double lo1, double la2, double lo2) {
        double a = Math.pow(Math.sin(Math.toRadians(la2 - la1) / 2), 2) + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2))
                * Math.pow(Math.sin(Math.toRadians(lo2 - lo1) / 2), 2);
        return 12742000 * Math.asin(Math.sqrt(a));
    }

    static List<String> split(String v, String sep) {
        return Arrays.stream(v.split(sep)).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static List<String> list(Object o, String sep) {
        return o instanceof List ? (List<String>) o : split(str(o), sep);
    }

    static Object or(Object o, Object d) {
        return o == null ? d : o;
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && n(a) == n(b) && n(a) != 0;
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static int n(Object o) {
        return (int) d(o);
    }

    static double d(Object o) {
        String v = str(o).trim();
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }
}

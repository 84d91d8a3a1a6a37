/* Stand-in for the rental backend: platform settings, pages, news, versions, messages, company settings, uploads and the shop QR code. */
package com.evvatec.rentcar.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.evvatec.rentcar.server.Accounts.fail;
import static com.evvatec.rentcar.server.Accounts.img;
import static com.evvatec.rentcar.server.Accounts.imgs;
import static com.evvatec.rentcar.server.Accounts.num;
import static com.evvatec.rentcar.server.Accounts.str;

final class AccountsInfo {
    private static final String[] WARN = {"offline_warning_day", "travel_warning_distance", "travel_warning_day", "fence_warning_distance", "fence_warning_time"};
    private static final String[] WARN_MSG = {"请输入车辆保持离线超过(天)", "请输入车辆日行里程低于(米)", "请输入连续低于日行里程(天)", "请输入电子围栏半径(米)", "请输入超过围栏行驶时间(%)"};

    private AccountsInfo() {
    }

    static void register(StandInServer s) {
        s.on("commSetter", r -> {
            Map<String, Object> st = s.store.first("setting", x -> true);
            if (st == null) {
                throw fail("平台未配置");
            }
            return Store.row("kefu_tel", str(st, "kefu_tel"), "policy_money", str(st, "policy_money"),
                    "policy_money_again", str(st, "policy_money_again"), "bank", st.get("bank") == null ? new ArrayList<>() : st.get("bank"));
        });
        s.on("commonPage", r -> {
            Map<String, Object> p = s.store.first("page", x -> r.s("alias").equals(x.get("alias")));
            if (p == null) {
                throw fail("页面不存在");
            }
            return Store.row("title", str(p, "title"), "content", str(p, "content"));
        });
        s.on("news", r -> {
            List<Map<String, Object>> l = newestFirst(s.store.all("news")).stream().map(n -> {
                Map<String, Object> v = new LinkedHashMap<>(n);
                v.put("cover", imgs(s, n.get("cover")));
                v.put("created_at", str(n, "created_at"));
                return v;
            }).collect(Collectors.toList());
            return Store.row("data", Store.page(l, r.i("page"), r.has("limit") ? r.i("limit") : 10));
        });
        s.on("newsInfo", r -> {
            Map<String, Object> n = s.store.get("news", r.need("params", "资讯不存在"), "资讯不存在");
            return Store.row("title", str(n, "title"), "content", str(n, "content"));
        });
        s.on("getVersion", r -> {
            Map<String, Object> v = s.store.where("version", x -> r.s("type").equals(str(x, "appid"))).stream()
                    .max(Comparator.comparingInt(x -> num(x, "version_code")))
                    .orElse(Store.row("appid", r.s("type"), "version_code", 0, "version", "", "url", ""));
            Map<String, Object> out = new LinkedHashMap<>(v);
            out.put("url", img(s, v.get("url")));
            return out;
        });
        s.on("getCity", r -> s.store.all("city"));
        s.on("messageList", r -> {
            int oid = num(Accounts.owner(s, r), "id");
            int role = r.has("type") ? r.i("type") : new int[]{2, 2, 3, 1}[Math.min(3, Math.max(0, r.i("level")))];
            List<Map<String, Object>> l = newestFirst(s.store.where("message", m -> num(m, "account_id") == oid && num(m, "role") == role));
            return Store.page(l, r.i("page"), r.has("limit") ? r.i("limit") : 10);
        });
        s.on("messageCount", r -> {
            int oid = num(Accounts.owner(s, r), "id");
            int shop = r.i("shop_id");
            List<Map<String, Object>> un = s.store.where("message", m -> num(m, "account_id") == oid && num(m, "status") == 0
                    && (shop == 0 || num(m, "shop_id") == 0 || num(m, "shop_id") == shop));
            int[] c = new int[4];
            un.forEach(m -> c[Math.min(3, Math.max(0, num(m, "role")))]++);
            return Store.row("business", c[2], "personnel", c[3], "employer", c[1]);
        });
        s.on("messageRead", r -> {
            int oid = num(Accounts.owner(s, r), "id");
            s.store.where("message", m -> num(m, "account_id") == oid && num(m, "role") == r.i("role")).forEach(m -> m.put("status", 1));
            return null;
        });
        s.on("readMsg", r -> {
            Map<String, Object> m = s.store.get("message", r.s("id"), "消息不存在");
            if (num(m, "account_id") != num(Accounts.owner(s, r), "id")) {
                throw fail("消息不存在");
            }
            m.put("status", 1);
            return null;
        });
        s.on("companyWarning", r -> {
            Map<String, Object> w = settings(s, r, "company_warning", false);
            Map<String, Object> out = new LinkedHashMap<>();
            for (String k : WARN) {
                out.put(k, str(w, k));
            }
            return out;
        });
        s.on("companyWarningEdit", r -> {
            for (int i = 0; i < WARN.length; i++) {
                r.need(WARN[i], WARN_MSG[i]);
            }
            Map<String, Object> w = settings(s, r, "company_warning", true);
            for (String k : WARN) {
                w.put(k, r.s(k));
            }
            return null;
        });
        s.on("companyCompact", r -> Store.row("content", str(settings(s, r, "company_compact", false), "content")));
        s.on("companyCompactEdit", r -> {
            String c = r.need("content", "请输入内容");
            settings(s, r, "company_compact", true).put("content", c);
            return null;
        });
        s.on("upload", r -> new ArrayList<>(files(r)));
        s.on("uploads", r -> files(r).stream().map(n -> Store.row("name", n, "url", img(s, n))).collect(Collectors.toList()));
        s.on("uploadLogo", r -> {
            String n = files(r).get(0);
            Map<String, Object> sh = Accounts.primary(s, r.user());
            (sh != null ? sh : Accounts.owner(s, r)).put(sh != null ? "shop_logo" : "logo", n);
            return Store.row("name", n, "url", img(s, n));
        });
        s.on("qrcode", r -> {
            Map<String, Object> sh = r.i("shop_id") > 0 ? Accounts.shop(s, r, r.i("shop_id")) : Accounts.primary(s, r.user());
            if (sh == null) {
                throw fail("请先选择店铺");
            }
            String name = "qrcode_shop_" + sh.get("id") + ".png";
            s.files.computeIfAbsent(name, k -> AccountsQr.png(s.url() + "shop/" + sh.get("id")));
            return img(s, name);
        });
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> l) {
        List<Map<String, Object>> out = new ArrayList<>(l);
        Collections.reverse(out);
        return out;
    }

    private static List<String> files(Req r) {
        if (r.uploads.isEmpty()) {
            throw fail("请选择文件");
        }
        return r.uploads;
    }

    /** The company's row of a per-company settings table (made when asked to). */
    private static Map<String, Object> settings(StandInServer s, Req r, String table, boolean make) {
        Object oid = Accounts.owner(s, r).get("id");
        Map<String, Object> w = s.store.first(table, x -> String.valueOf(oid).equals(str(x, "account_id")));
        return w == null && make ? s.store.insert(table, Store.row("account_id", oid)) : w;
    }
}

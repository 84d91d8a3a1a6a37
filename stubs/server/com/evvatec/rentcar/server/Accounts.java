/* Stand-in for the rental backend: accounts, sign-in, SMS codes, passwords, shops and sub-accounts, platform pages, news, versions, messages. */
package com.evvatec.rentcar.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

/*
 * Tables (Accounts module):
 * account: id, mobile, pwd, token, is_business, is_employer, is_personnel (0/1), is_main ("1" main / "0" sub-account),
 *   parent_id (main account of a sub-account, else 0), shop_id (shop of a branch-store login, else 0), is_submit_doc (0/1),
 *   is_audit (qualification: 0 pending, 1 refused, 2 passed), back_message (refusal reason), company_name, legal_name, id_card,
 *   id_card_z, id_card_b, link_phone, city_id, province, city_area, address, lat, lng, licenses, company_cover (lists of
 *   stored file names or URLs), logo, money (double), create_time
 * shop: id, owner_id (main account), company_id (= owner_id), shop_name, shop_logo, shop_type (1 rental shop), shop_type_text,
 *   shop_link_man, shop_link_phone, shop_address, shop_lat, shop_lng (double), shop_cover (list), city, is_audit (as account),
 *   back_message, is_hide (delivery switch 0/1), is_contract (contract switch 0/1), create_time
 * sms: mobile, type, code (6 digits, the last one sent to the mobile), create_time
 * setting (one row, made at start): kefu_tel, policy_money, policy_money_again, bank (list of {title, code})
 * page: alias, title, content; news: title, content, cover (list), created_at; version: appid (package name), version_code, version, url
 *   (a stored file name or a URL); city: city
 * message: account_id (main account), shop_id (0 = all shops), role (1 employer, 2 merchant, 3 HR), content, model, model_id,
 *   status (0 unread, 1 read), add_time (epoch seconds)
 * company_warning: account_id, offline_warning_day, travel_warning_distance, travel_warning_day, fence_warning_distance,
 *   fence_warning_time; company_compact: account_id, content
 */
final class Accounts {
    private Accounts() {
    }

    static void register(StandInServer s) {
        s.store.insert("setting", Store.row("kefu_tel", "400-800-6688", "policy_money", "120", "policy_money_again", "100",
                "bank", Arrays.asList(Store.row("title", "中国工商银行", "code", "ICBC"), Store.row("title", "中国农业银行", "code", "ABC"),
                        Store.row("title", "中国银行", "code", "BOC"), Store.row("title", "中国建设银行", "code", "CCB"),
                        Store.row("title", "招商银行", "code", "CMB"))));
        s.on("sendCode", r -> {
            String mobile = r.has("mobile") ? r.s("mobile") : str(r.user(), "mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            Map<String, Object> acc = byMobile(s, mobile);
            if (r.has("mobile") && r.i("type") == 0 && acc != null && !str(acc, "pwd").isEmpty()) {
                throw fail("该手机号已注册");
            }
            if (r.i("type") == 1 && holder(s, mobile) == null) {
                throw fail("该手机号未注册");
            }
            Map<String, Object> sms = s.store.first("sms", x -> mobile.equals(x.get("mobile")));
            if (sms == null) {
                sms = s.store.insert("sms", Store.row("mobile", mobile));
            }
            sms.put("type", r.i("type"));
            sms.put("code", String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
            sms.put("create_time", Store.now());
            return null;
        });
        s.on("register", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            Map<String, Object> acc = byMobile(s, mobile);
            if (acc != null && !str(acc, "pwd").isEmpty()) {
                throw fail("该手机号已注册");
            }
            Map<String, Object> sms = s.store.first("sms", x -> mobile.equals(x.get("mobile")));
            if (sms == null) {
                throw fail("请先获取验证码");
            }
            String pwd = "";
            if (r.has("agent")) { // SetPwdActivity sends the password as code and the repeated one as agent
                pwd = r.need("code", "请输入密码");
                if (!pwd.equals(r.s("agent"))) {
                    throw fail("两次输入密码不一致");
                }
            } else if (!r.need("code", "请输入验证码").equals(sms.get("code"))) {
                throw fail("验证码错误");
            }
            if (acc == null) {
                acc = s.store.insert("account", Store.row("mobile", mobile, "pwd", "", "token", "", "is_business", 1,
                        "is_employer", 0, "is_personnel", 0, "is_main", "1", "parent_id", 0, "shop_id", 0, "is_submit_doc", 0,
                        "is_audit", 0, "back_message", "", "company_name", "", "legal_name", "", "id_card", "", "id_card_z", "",
                        "id_card_b", "", "link_phone", mobile, "city_id", "", "province", "", "city_area", "", "address", "",
                        "lat", 0.0, "lng", 0.0, "licenses", new ArrayList<>(), "company_cover", new ArrayList<>(), "logo", "",
                        "money", 0.0, "create_time", Store.now()));
            }
            acc.put("pwd", pwd);
            return signIn(s, acc);
        });
        s.on("login", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            String pwd = r.need("pwd", "请输入密码");
            Map<String, Object> acc = byMobile(s, mobile);
            if (acc == null) {
                throw fail("该账号未注册");
            }
            if (str(acc, "pwd").isEmpty() || !pwd.equals(acc.get("pwd"))) {
                throw fail("密码错误");
            }
            Map<String, Object> bean = signIn(s, acc);
            Map<String, Object> o = owner(s, acc);
            if (num(o, "is_audit") == 1) {
                throw StandInServer.ask(str(o, "back_message").isEmpty() ? "资质审核未通过，请重新提交" : str(o, "back_message"), bean);
            }
            return bean;
        });
        s.on("checkForget", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            String code = r.need("code", "请输入验证码");
            Map<String, Object> sms = s.store.first("sms", x -> mobile.equals(x.get("mobile")));
            if (sms == null || !code.equals(sms.get("code"))) {
                throw fail("验证码错误");
            }
            Map<String, Object> acc = holder(s, mobile);
            if (acc == null) {
                throw fail("该手机号未注册");
            }
            s.store.all("sms").remove(sms);
            return signIn(s, acc);
        });
        s.on("updatePwd", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> o = owner(s, u);
            String pwd = r.need("pwd", "请输入密码");
            if (!pwd.equals(r.s("re_pwd"))) {
                throw fail("两次输入密码不一致");
            }
            if (!Arrays.asList(str(u, "mobile"), str(u, "link_phone"), str(o, "mobile"), str(o, "link_phone")).contains(r.s("mobile"))) {
                throw fail("手机号与当前账号不符");
            }
            u.put("pwd", pwd);
            return null;
        });
        s.on("accountsList", r -> {
            int oid = num(owner(s, r), "id");
            return s.store.where("account", a -> "0".equals(str(a, "is_main")) && num(a, "parent_id") == oid).stream().map(a -> {
                Map<String, Object> sh = s.store.first("shop", x -> num(x, "id") == num(a, "shop_id"));
                return Store.row("id", a.get("id"), "mobile", a.get("mobile"), "show_password", a.get("pwd"),
                        "shop_name", str(sh, "shop_name"), "shop_mobile", str(sh, "shop_link_phone"), "city", str(sh, "city"),
                        "address", str(sh, "shop_address"), "lat", dbl(sh, "shop_lat"), "lng", dbl(sh, "shop_lng"));
            }).collect(Collectors.toList());
        });
        s.on("accountAdd", r -> saveSub(s, r, null));
        s.on("accountEdit", r -> saveSub(s, r, sub(s, r)));
        s.on("accountDel", r -> {
            s.store.all("account").remove(sub(s, r));
            return null;
        });
        s.on("companyInfo", r -> {
            Map<String, Object> o = owner(s, r);
            return Store.row("company_name", str(o, "company_name"), "legal_name", str(o, "legal_name"), "city_area", str(o, "city_area"),
                    "address", str(o, "address"), "link_phone", str(o, "link_phone").isEmpty() ? str(o, "mobile") : str(o, "link_phone"),
                    "id_card", str(o, "id_card"), "id_card_z", img(s, o.get("id_card_z")), "id_card_b", img(s, o.get("id_card_b")),
                    "licenses", imgs(s, o.get("licenses")), "company_cover", imgs(s, o.get("company_cover")), "logo", img(s, o.get("logo")));
        });
        s.on("businessInfo", r -> profile(s, r));
        s.on("companyUser", r -> profile(s, r));
        s.on("updateInfo", r -> qualify(s, r));
        s.on("businessAudit", r -> r.has("legal_name") ? qualify(s, r) : editShop(s, r, null));
        s.on("shopEdit", r -> {
            Map<String, Object> sh = r.has("id") ? shop(s, r, r.i("id")) : primary(s, r.user());
            if (sh == null) {
                throw fail("请先提交资质认证");
            }
            return editShop(s, r, sh);
        });
        s.on("editMobile", r -> {
            String m = r.need("mobile", "请输入新手机号");
            if (!m.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号码");
            }
            Map<String, Object> sh = primary(s, r.user());
            if (sh == null) {
                throw fail("请先提交资质认证");
            }
            sh.put("shop_link_phone", m);
            return null;
        });
        s.on("mainData", r -> shops(s, r).stream().map(x -> shopView(s, x)).collect(Collectors.toList()));
        s.on("toUpdate", r -> flag(s, r, "is_hide"));
        s.on("toContract", r -> flag(s, r, "is_contract"));
        AccountsInfo.register(s);
    }

    /** The main account of the signed-in user (the user itself unless it is a sub-account). */
    static Map<String, Object> owner(StandInServer s, Req r) {
        return owner(s, r.user());
    }

    static Map<String, Object> owner(StandInServer s, Map<String, Object> u) {
        return "0".equals(str(u, "is_main")) ? s.store.get("account", u.get("parent_id"), "主账号不存在") : u;
    }

    /** The signed-in user's shops: a branch-store login's own shop, else every shop of its main account. */
    static List<Map<String, Object>> shops(StandInServer s, Req r) {
        Map<String, Object> u = r.user();
        int own = num(u, "shop_id");
        int oid = num(owner(s, u), "id");
        return s.store.where("shop", x -> own > 0 ? num(x, "id") == own : num(x, "owner_id") == oid);
    }

    /** One of the user's shops by id, or a refusal. */
    static Map<String, Object> shop(StandInServer s, Req r, int id) {
        return shops(s, r).stream().filter(x -> num(x, "id") == id).findFirst().orElseThrow(() -> fail("店铺不存在"));
    }

    /** Adds an unread message for a main account (role 1 employer, 2 merchant, 3 HR). */
    static Map<String, Object> notify(StandInServer s, Object accountId, Object shopId, int role, String model, Object modelId, String content) {
        return s.store.insert("message", Store.row("account_id", accountId, "shop_id", shopId, "role", role, "content", content,
                "model", model, "model_id", String.valueOf(modelId), "status", 0, "add_time", System.currentTimeMillis() / 1000));
    }

    static Map<String, Object> primary(StandInServer s, Map<String, Object> u) {
        int own = num(u, "shop_id");
        int oid = num(owner(s, u), "id");
        return s.store.first("shop", x -> own > 0 ? num(x, "id") == own : num(x, "owner_id") == oid);
    }

    static StandInServer.Answer fail(String msg) {
        return StandInServer.fail(msg);
    }

    static String str(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v == null ? "" : String.valueOf(v);
    }

    static int num(Map<String, Object> m, String k) {
        return (int) dbl(m, k);
    }

    static double dbl(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v instanceof Number ? ((Number) v).doubleValue() : v == null || v.toString().isEmpty() ? 0 : Double.parseDouble(v.toString());
    }

    /** A stored file name as its URL (URLs stay as they are). */
    static String img(StandInServer s, Object v) {
        String n = v == null ? "" : v.toString();
        return n.isEmpty() || n.startsWith("http") ? n : s.url() + "files/" + n;
    }

    static List<String> imgs(StandInServer s, Object v) {
        List<?> l = v instanceof List ? (List<?>) v : split(v == null ? "" : v.toString());
        return l.stream().map(x -> img(s, x)).collect(Collectors.toList());
    }

    static List<String> split(String v) {
        return Arrays.stream(v.split("\\|")).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    private static Map<String, Object> byMobile(StandInServer s, String mobile) {
        return s.store.first("account", a -> mobile.equals(a.get("mobile")));
    }

    private static Map<String, Object> holder(StandInServer s, String mobile) {
        Map<String, Object> a = byMobile(s, mobile);
        return a != null ? a : s.store.first("account", x -> mobile.equals(x.get("link_phone")));
    }

    private static Map<String, Object> signIn(StandInServer s, Map<String, Object> acc) {
        acc.put("token", UUID.randomUUID().toString().replace("-", ""));
        Map<String, Object> o = owner(s, acc);
        Map<String, Object> sh = primary(s, acc);
        return Store.row("account_id", acc.get("id"), "is_business", num(o, "is_business"), "is_employer", num(o, "is_employer"),
                "is_personnel", num(o, "is_personnel"), "is_submit_doc", num(o, "is_submit_doc"),
                "is_main", "0".equals(str(acc, "is_main")) ? "0" : "1", "company_name", str(o, "company_name"),
                "company_logo", img(s, o.get("logo")), "shop_name", str(sh, "shop_name"), "shop_logo", img(s, sh == null ? null : sh.get("shop_logo")),
                "token", acc.get("token"), "business_list", new ArrayList<>());
    }

    private static Map<String, Object> main(Req r) {
        Map<String, Object> u = r.user();
        if ("0".equals(str(u, "is_main"))) {
            throw fail("子账号无权操作");
        }
        return u;
    }

    private static Map<String, Object> sub(StandInServer s, Req r) {
        Map<String, Object> o = main(r);
        Map<String, Object> a = s.store.get("account", r.s("id"), "账号不存在");
        if (num(a, "parent_id") != num(o, "id") || !"0".equals(str(a, "is_main"))) {
            throw fail("账号不存在");
        }
        return a;
    }

    private static Object saveSub(StandInServer s, Req r, Map<String, Object> old) {
        Map<String, Object> o = main(r);
        String mobile = r.need("mobile", "请输入账号");
        String pwd = old != null && !r.has("password") ? str(old, "pwd") : r.need("password", "请输入密码"); // edit: empty keeps it
        Map<String, Object> same = byMobile(s, mobile);
        if (same != null && same != old) {
            throw fail("该账号已存在");
        }
        boolean branch = r.fields.containsKey("shop_name");
        if (branch) {
            r.need("shop_name", "请输入店铺名称");
            r.need("shop_mobile", "请输入店铺联系电话");
            r.need("address", "请选择店铺地址");
        }
        Map<String, Object> a = old != null ? old : s.store.insert("account", Store.row("is_business", num(o, "is_business"),
                "is_employer", num(o, "is_employer"), "is_personnel", num(o, "is_personnel"), "is_main", "0", "parent_id", o.get("id"),
                "shop_id", 0, "money", 0.0, "create_time", Store.now()));
        a.put("mobile", mobile);
        a.put("pwd", pwd);
        if (branch) {
            Map<String, Object> sh = s.store.first("shop", x -> num(x, "id") == num(a, "shop_id"));
            if (sh == null) {
                sh = newShop(s, o);
                a.put("shop_id", sh.get("id"));
            }
            sh.put("shop_name", r.s("shop_name"));
            sh.put("shop_link_phone", r.s("shop_mobile"));
            sh.put("city", r.s("city"));
            sh.put("shop_address", r.s("address"));
            sh.put("shop_lat", r.d("lat"));
            sh.put("shop_lng", r.d("lng"));
        }
        return null;
    }

    private static Map<String, Object> newShop(StandInServer s, Map<String, Object> o) {
        return s.store.insert("shop", Store.row("owner_id", o.get("id"), "company_id", o.get("id"), "shop_name", "", "shop_logo", "",
                "shop_type", 1, "shop_type_text", "租车门店", "shop_link_man", "", "shop_link_phone", "", "shop_address", "",
                "shop_lat", 0.0, "shop_lng", 0.0, "shop_cover", new ArrayList<>(), "city", "", "is_audit", 0, "back_message", "",
                "is_hide", 0, "is_contract", 0, "create_time", Store.now()));
    }

    private static Map<String, Object> shopView(StandInServer s, Map<String, Object> sh) {
        Map<String, Object> v = new LinkedHashMap<>(sh);
        int audit = num(sh, "is_audit");
        v.put("shop_logo", img(s, sh.get("shop_logo")));
        v.put("shop_cover", imgs(s, sh.get("shop_cover")));
        v.put("is_audit_text", audit == 2 ? "审核通过" : audit == 1 ? "审核未通过" : "待审核");
        v.put("is_hide_text", num(sh, "is_hide") == 1 ? "配送已开启" : "配送已关闭");
        return v;
    }

    /** AuthenticBean / CompanyUserInfoBean: the user's shop plus its company's qualification. */
    private static Object profile(StandInServer s, Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> o = owner(s, u);
        Map<String, Object> sh = primary(s, u);
        return Store.row("shop_name", str(sh, "shop_name"), "shop_logo", img(s, sh == null ? null : sh.get("shop_logo")),
                "shop_link_man", str(sh, "shop_link_man"), "shop_link_phone", str(sh, "shop_link_phone"),
                "shop_address", str(sh, "shop_address"), "shop_cover", imgs(s, sh == null ? null : sh.get("shop_cover")),
                "lat", dbl(sh, "shop_lat"), "lng", dbl(sh, "shop_lng"), "city_area", str(o, "city_area"), "id_card", str(o, "id_card"),
                "id_card_z", img(s, o.get("id_card_z")), "id_card_b", img(s, o.get("id_card_b")), "licenses", imgs(s, o.get("licenses")),
                "back_message", str(o, "back_message"), "is_audit", num(o, "is_audit"));
    }

    private static String alt(Req r, String a, String b) {
        return r.has(a) ? r.s(a) : r.s(b);
    }

    /** The company qualification (updateInfo, or businessAudit with legal_name): stored on the main account and its first shop, to be audited. */
    private static Object qualify(StandInServer s, Req r) {
        Map<String, Object> o = main(r);
        String name = alt(r, "company_name", "shop_name");
        String phone = alt(r, "link_phone", "mobile");
        String city = alt(r, "city_area", "city");
        String cover = alt(r, "company_cover", "stores");
        if (name.isEmpty()) {
            throw fail("请输入店铺名称");
        }
        r.need("legal_name", "请输入法人姓名");
        if (phone.isEmpty()) {
            throw fail("请输入联系电话");
        }
        r.need("address", "请输入详细地址");
        for (String k : new String[]{"legal_name", "id_card", "id_card_z", "id_card_b", "city_id", "province", "address", "logo"}) {
            if (r.has(k)) {
                o.put(k, r.s(k));
            }
        }
        o.put("company_name", name);
        o.put("link_phone", phone);
        if (!city.isEmpty()) {
            o.put("city_area", city);
        }
        if (r.has("lat")) {
            o.put("lat", r.d("lat"));
            o.put("lng", r.d("lng"));
        }
        if (!cover.isEmpty()) {
            o.put("company_cover", split(cover));
        }
        if (r.has("licenses")) {
            o.put("licenses", split(r.s("licenses")));
        }
        o.put("is_submit_doc", 1);
        o.put("is_audit", 0);
        o.put("back_message", "");
        Map<String, Object> sh = primary(s, o);
        if (sh == null) {
            sh = newShop(s, o);
        }
        sh.putAll(Store.row("shop_name", name, "shop_link_man", str(o, "legal_name"), "shop_link_phone", phone,
                "shop_address", str(o, "address"), "shop_lat", dbl(o, "lat"), "shop_lng", dbl(o, "lng"), "city", str(o, "city_area"),
                "shop_cover", imgs(s, o.get("company_cover")), "shop_logo", str(o, "logo"), "is_audit", 0, "back_message", ""));
        return null;
    }

    /** A new shop (sh == null, AddShopActivity) or an edit of one; an edited refused shop goes back to audit. */
    private static Object editShop(StandInServer s, Req r, Map<String, Object> sh) {
        if (sh == null) {
            r.need("shop_name", "请输入店铺名称");
            r.need("user_name", "请输入法人姓名");
            r.need("stores", "请选择店铺照片");
            r.need("mobile", "请输入联系电话");
            r.need("address", "请输入详细地址");
            r.need("logo", "请选择公司图片");
            sh = newShop(s, main(r));
        } else if (num(sh, "is_audit") == 1) {
            sh.put("is_audit", 0);
        }
        String[] keys = {"shop_name", "shop_name", "user_name", "shop_link_man", "mobile", "shop_link_phone", "address", "shop_address", "logo", "shop_logo"};
        for (int i = 0; i < keys.length; i += 2) {
            if (r.has(keys[i])) {
                sh.put(keys[i + 1], r.s(keys[i]));
            }
        }
        if (r.has("stores")) {
            sh.put("shop_cover", split(r.s("stores")));
        }
        if (r.has("lat")) {
            sh.put("shop_lat", r.d("lat"));
            sh.put("shop_lng", r.d("lng"));
        }
        return null;
    }

    private static Object flag(StandInServer s, Req r, String k) {
        main(r);
        Map<String, Object> sh = shop(s, r, r.i("id"));
        if (r.i(k) != 0 && r.i(k) != 1) {
            throw fail("参数错误");
        }
        sh.put(k, r.i(k));
        return null;
    }
}

/* Stand-in for the rental backend: shop reviews and (Alipay) complaints made by customers, with the merchant's replies and appeals. */
package com.evvatec.rentcar.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.evvatec.rentcar.server.Money.*;

/*
 Tables (customers make the rows; tests insert them):
 - comment (bean AppRaiseBean.DataBean): shop_id, head, nickname, add_time, ctype, content, star, type (1 good, 2 medium,
   3 bad), images (list), replay ("" until the merchant replies), appeal_content, appeal_img, appeal_time
 - complain (bean ComplaintListBean.ComplaintBean): shop_id, company_name, p_order_id (`order` id), p_order_no,
   merchantOrderNo, complainEventId, status (0 to reply, 1 replied, 2 done), content_status_text, feedback_code,
   create_time, update_time, content (map: content, leafCategoryName, complainReason, phoneNo, images, replyDetailInfos
   [{content, replierName, replierRole}])
*/
final class MoneyReviews {
    static final String[] STATUS = {"待回复", "已回复", "已完成"};
    static final String[][] CODES = {{"00", "使用体验保障金退款"}, {"02", "通过其他方式退款"}, {"03", "已发货"}, {"04", "其他"},
            {"05", "已完成售后服务"}, {"06", "非我方责任范围"}};

    private MoneyReviews() {
    }

    static void register(StandInServer s) {
        s.on("comment", r -> {
            List<Map<String, Object>> all = desc(scoped(s, r, "comment"), "add_time");
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> c : page(r, filter(all, c -> r.i("status") == 0 || num2(c.get("type")) == r.i("status")))) {
                Map<String, Object> v = new LinkedHashMap<>(c);
                v.putIfAbsent("replay", "");
                v.putIfAbsent("images", new ArrayList<>());
                data.add(v);
            }
            Set<String> ids = shops(s, r);
            Map<String, Object> shop = Accounts.shops(s, r).stream().filter(x -> ids.contains(str(x.get("id")))).findFirst().orElse(new LinkedHashMap<>());
            Map<String, Object> business = Store.row("shop_name", shop.get("shop_name"), "shop_address", shop.get("shop_address"),
                    "shop_link_phone", shop.get("shop_link_phone"), "shop_logo", shop.get("shop_logo"),
                    "star", all.isEmpty() ? 0 : (float) (sum(all, "star") / all.size()));
            Map<String, Object> tj = Store.row("total", all.size(), "good", num2(count(all, c -> num2(c.get("type")) == 1)),
                    "general", num2(count(all, c -> num2(c.get("type")) == 2)), "bad", num2(count(all, c -> num2(c.get("type")) == 3)));
            return Store.row("tj", tj, "data", data, "business", business);
        });
        s.on("businessReply", r -> {
            Map<String, Object> c = review(s, r, r.s("comment_id"));
            String text = r.need("content", "请输入回复内容");
            if (!str(c.get("replay")).isEmpty()) {
                throw StandInServer.fail("该评价已回复");
            }
            c.put("replay", text);
            return null;
        });
        s.on("commentAppeal", r -> {
            Map<String, Object> c = review(s, r, r.s("id"));
            r.need("content", "请输入申诉说明");
            r.need("img", "请选择图片说明");
            if (!str(c.get("appeal_content")).isEmpty()) {
                throw StandInServer.fail("该评价已申诉");
            }
            c.put("appeal_content", r.s("content"));
            c.put("appeal_img", r.s("img"));
            c.put("appeal_time", Store.now());
            return null;
        });
        s.on("complainList", r -> {
            String[] rg = range(r.s("start_day"), r.s("end_day"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : page(r, desc(filter(scoped(s, r, "complain"), c -> in(c.get("create_time"), rg)
                    && (!r.has("status") || same(c.get("status"), r.s("status")))), "create_time"))) {
                list.add(view(s, r, c));
            }
            List<Map<String, Object>> statusList = new ArrayList<>();
            for (int i = 0; i < STATUS.length; i++) {
                statusList.add(Store.row("label", STATUS[i], "value", String.valueOf(i)));
            }
            List<Map<String, Object>> codes = new ArrayList<>();
            for (String[] c : CODES) {
                codes.add(Store.row("label", c[1], "value", c[0]));
            }
            return Store.row("list", list, "statusList", statusList, "feedbackCodeList", codes);
        });
        s.on("complainInfo", r -> Store.row("info", view(s, r, complaint(s, r))));
        s.on("complainReply", r -> {
            Map<String, Object> c = complaint(s, r);
            if (Arrays.stream(CODES).noneMatch(x -> x[0].equals(r.s("type")))) {
                throw StandInServer.fail("请选择回复类型");
            }
            String text = r.need("content", "请输入回复内容");
            if (num2(c.get("status")) == 2) {
                throw StandInServer.fail("该投诉已完成");
            }
            Map<String, Object> content = content(c);
            @SuppressWarnings("unchecked")
            List<Object> replies = (List<Object>) content.get("replyDetailInfos");
            replies.add(Store.row("content", text, "replierName", company(s, r, c), "replierRole", "MERCHANT"));
            c.put("content", content);
            c.put("status", 1);
            c.put("feedback_code", r.s("type"));
            c.put("update_time", Store.now());
            return null;
        });
    }

    private static Map<String, Object> review(StandInServer s, Req r, String id) {
        Map<String, Object> c = s.store.first("comment", x -> same(x.get("id"), id) && shops(s, r).contains(str(x.get("shop_id"))));
        if (c == null) {
            throw StandInServer.fail("评价不存在");
        }
        return c;
    }

    private static Map<String, Object> complaint(StandInServer s, Req r) {
        Map<String, Object> c = s.store.first("complain", x -> same(x.get("id"), r.s("id")) && shops(s, r).contains(str(x.get("shop_id"))));
        if (c == null) {
            throw StandInServer.fail("投诉不存在");
        }
        return c;
    }

    private static Map<String, Object> view(StandInServer s, Req r, Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.put("id", str(c.get("id")));
        v.put("company_name", company(s, r, c));
        v.put("status_text", STATUS[Math.max(0, Math.min(2, num2(c.get("status"))))]);
        v.put("content", content(c));
        return v;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> content(Map<String, Object> c) {
        Map<String, Object> m = c.get("content") instanceof Map ? new LinkedHashMap<>((Map<String, Object>) c.get("content")) : new LinkedHashMap<>();
        m.putIfAbsent("content", "");
        m.putIfAbsent("images", new ArrayList<>());
        m.put("replyDetailInfos", new ArrayList<>(m.get("replyDetailInfos") instanceof List ? (List<Object>) m.get("replyDetailInfos") : new ArrayList<>()));
        return m;
    }

    private static String company(StandInServer s, Req r, Map<String, Object> c) {
        return str(c.get("company_name")).isEmpty() ? str(Accounts.owner(s, r).get("company_name")) : str(c.get("company_name"));
    }
}

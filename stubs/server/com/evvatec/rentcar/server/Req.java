/* Stand-in for the rental backend: one request's form fields, uploads and signed-in account. */
package com.evvatec.rentcar.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    final StandInServer server;
    final String token;
    final Map<String, List<String>> fields = new LinkedHashMap<>();
    final List<String> uploads = new ArrayList<>();
    String json;

    Req(StandInServer server, String token) {
        this.server = server;
        this.token = token;
    }

    public String s(String name) {
        List<String> v = fields.get(name);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    public List<String> all(String name) {
        List<String> v = fields.get(name);
        return v == null ? Collections.emptyList() : v;
    }

    public boolean has(String name) {
        return !s(name).isEmpty();
    }

    public int i(String name) {
        String v = s(name).trim();
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    public double d(String name) {
        String v = s(name).trim();
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** The field's value, or a refusal with msg when it is empty. */
    public String need(String name, String msg) {
        if (!has(name)) {
            throw StandInServer.fail(msg);
        }
        return s(name);
    }

    /** The signed-in account (by the token header), or a refusal. */
    public Map<String, Object> user() {
        for (Map<String, Object> a : server.store.all("account")) {
            if (token != null && !token.isEmpty() && token.equals(a.get("token"))) {
                return a;
            }
        }
        throw StandInServer.fail("请先登录");
    }

    public String json() {
        return json;
    }
}

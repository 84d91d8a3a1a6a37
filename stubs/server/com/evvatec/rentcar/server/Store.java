/* Stand-in for the rental backend: in-memory tables of rows (id, then the bean field names). */
package com.evvatec.rentcar.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private int nextId = 1;

    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    public List<Map<String, Object>> all(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** Adds the row with a new id and returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextId++);
        r.putAll(row);
        all(table).add(r);
        return r;
    }

    public List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return all(table).stream().filter(p).collect(Collectors.toList());
    }

    public Map<String, Object> first(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> l = where(table, p);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The row with this id, or a refusal with msg. */
    public Map<String, Object> get(String table, Object id, String msg) {
        Map<String, Object> r = first(table, x -> String.valueOf(x.get("id")).equals(String.valueOf(id)));
        if (r == null) {
            throw StandInServer.fail(msg);
        }
        return r;
    }

    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /** Page (from 1) of the list, limit rows a page; limit 0 = all. */
    public static <T> List<T> page(List<T> list, int page, int limit) {
        if (limit <= 0) {
            return list;
        }
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + limit));
    }
}

/* Stand-in for the rental backend: a small HTTP server on 127.0.0.1 answering the app's service methods on in-memory data. */
package com.evvatec.rentcar.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** POST /api/&lt;method&gt; (form or multipart) → {"code":1,"msg":"…","data":…}; GET /files/&lt;name&gt; serves uploads. */
public class StandInServer {
    public interface Handler {
        Object handle(Req r);
    }

    /** A refusal (code 0) or a question for the user (code 2), thrown by a handler. */
    public static class Answer extends RuntimeException {
        final int code;
        final Object data;

        Answer(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final Store store = new Store();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;

    public StandInServer() {
        Accounts.register(this);
        Fleet.register(this);
        Orders.register(this);
        Money.register(this);
        Staffing.register(this);
    }

    public void on(String method, Handler h) {
        handlers.put(method, h);
    }

    public static Answer fail(String msg) {
        return new Answer(0, msg, null);
    }

    public static Answer ask(String msg, Object data) {
        return new Answer(2, msg, data);
    }

    /** Starts on a free loopback port and returns the base URL ("http://127.0.0.1:port/"). */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
            out = files.get(path.substring(7));
            type = "application/octet-stream";
        } else {
            Map<String, Object> json = new LinkedHashMap<>();
            Handler h = path.startsWith("/api/") ? handlers.get(path.substring(5)) : null;
            if (h == null) {
                status = 404;
                json.put("code", 0);
                json.put("msg", "no such method: " + path);
            } else {
                try {
                    Req r = new Req(this, ex.getRequestHeaders().getFirst("token"));
                    parse(ex, r);
                    Object data;
                    synchronized (store) {
                        data = h.handle(r);
                    }
                    json.put("code", 1);
                    json.put("msg", "操作成功");
                    json.put("data", data);
                } catch (Answer a) {
                    json.put("code", a.code);
                    json.put("msg", a.getMessage());
                    json.put("message", a.getMessage());
                    json.put("data", a.data);
                }
            }
            out = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void parse(HttpExchange ex, Req r) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, r);
        }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9), r);
        } else if (ct != null && ct.startsWith("application/json")) {
            r.json = new String(body, StandardCharsets.UTF_8);
        } else {
            form(new String(body, StandardCharsets.UTF_8), r);
        }
    }

    private static void form(String s, Req r) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            r.fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, part.length() - 2);
            String name = between(head, "name=\"");
            String fileName = between(head, "filename=\"");
            if (fileName == null) {
                r.fields.computeIfAbsent(name, x -> new ArrayList<>())
                        .add(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String stored = (files.size() + 1) + "_" + fileName;
                files.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                r.uploads.add(stored);
            }
        }
    }

    private static String between(String s, String start) {
        int i = s.indexOf(start);
        return i < 0 ? null : s.substring(i + start.length(), s.indexOf('"', i + start.length()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}

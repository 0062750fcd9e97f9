/*
 * Stand-in for the ERP backend the app talks to (the real one can't be had here). A small HTTP
 * server on 127.0.0.1 that serves only the endpoints the app calls, "/XxxAction.do?method=...",
 * from the records in records.json, loaded at start. Each area of the app registers its endpoints
 * in its own class (FinanceEndpoints, ...). Form fields come as the query string or a form body.
 * Start (README): mvn -B -q compile exec:java -Dexec.mainClass=server.StandInServer [-Dstandin.port=8090]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class StandInServer {

    public interface Handler {
        Object handle(Map<String, String> params);
    }

    public static final Gson GSON = new Gson();
    private final Map<String, List<Map<String, Object>>> tables;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;

    public StandInServer(String dataFile) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        tables = GSON.fromJson(json, new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {}.getType());
        CommonEndpoints.register(this);
        FinanceEndpoints.register(this);
        StaffEndpoints.register(this);
        FleetEndpoints.register(this);
        WarehouseEndpoints.register(this);
        ShopEndpoints.register(this);
        GoodsEndpoints.register(this);
        OrderEndpoints.register(this);
        StatementEndpoints.register(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8090);
        StandInServer server = new StandInServer(args.length > 1 ? args[1] : "stubs/server/records.json");
        server.start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + server.port());
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** "PhoneChargeAction.getComRenderChargeList" answers "/PhoneChargeAction.do?method=getComRenderChargeList". */
    public void on(String actionMethod, Handler handler) {
        handlers.put(actionMethod, handler);
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(new String(body, StandardCharsets.ISO_8859_1), type, params);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String path = ex.getRequestURI().getPath();
        String action = path.substring(path.lastIndexOf('/') + 1).replace(".do", "");
        Handler handler = handlers.get(action + "." + params.get("method"));
        Object reply;
        int code = 200;
        if (handler == null) {
            code = 404;
            reply = fail("no such endpoint: " + action + "." + params.get("method"));
        } else {
            try {
                reply = handler.handle(params);
            } catch (RuntimeException e) {
                reply = fail(String.valueOf(e.getMessage()));
            }
        }
        byte[] out = (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (reply instanceof String ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become params; a file part's value is its file name. */
    private static void parseMultipart(String body, String type, Map<String, String> into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            int file = part.indexOf("filename=\"");
            String value = file >= 0 && file < head ? part.substring(file + 10, part.indexOf('"', file + 10))
                    : new String(part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    // ---- helpers shared by the endpoint classes ----

    public static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("state", "1");
        m.put("message", "操作成功");
        return m;
    }

    public static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("state", "0");
        m.put("message", message);
        return m;
    }

    /** Rows whose named fields equal the non-empty params of the same names. */
    public static List<Map<String, Object>> filter(List<Map<String, Object>> rows, Map<String, String> p, String... fields) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            boolean keep = true;
            for (String f : fields) {
                String want = p.get(f);
                if (want != null && !want.isEmpty() && !want.equals(str(r.get(f)))) keep = false;
            }
            if (keep) out.add(r);
        }
        return out;
    }

    public static List<Map<String, Object>> where(List<Map<String, Object>> rows, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) if (test.test(r)) out.add(r);
        return out;
    }

    /** One page ("pageNo", 1-based, pageSize from "pageSize" or 10) under listKey, with totalPage. */
    public static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, String> p, String listKey) {
        int size = intOf(p.get("pageSize"), 10);
        int pageNo = Math.max(1, intOf(p.get("pageNo"), 1));
        int from = Math.min(rows.size(), (pageNo - 1) * size);
        Map<String, Object> m = ok();
        m.put("totalPage", (rows.size() + size - 1) / size);
        m.put("totalCount", rows.size());
        m.put(listKey, new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return m;
    }

    /** Every row for a request that names no page (a screen that shows its list whole), else one page. */
    public static Map<String, Object> listed(List<Map<String, Object>> rows, Map<String, String> p, String listKey) {
        return page(rows, p.containsKey("pageNo") ? p : Collections.singletonMap("pageSize", String.valueOf(Math.max(1, rows.size()))), listKey);
    }

    /** The row whose "id" is the given one, or null. */
    public static Map<String, Object> byId(List<Map<String, Object>> rows, String id) {
        for (Map<String, Object> r : rows) if (str(r.get("id")).equals(id)) return r;
        return null;
    }

    /** Gson reads whole JSON numbers as doubles: 3.0 prints as "3". */
    public static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    /** The rows' field added up; a missing or unreadable value counts as 0. */
    public static BigDecimal total(List<Map<String, Object>> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> r : rows) {
            try {
                total = total.add(new BigDecimal(str(r.get(field))));
            } catch (NumberFormatException ignored) {
            }
        }
        return total;
    }

    /** Today less the row's offset field (days), as yyyy-MM-dd: records date themselves so to stay current. */
    public static String day(Map<String, Object> r, String offsetField) {
        return LocalDate.now().minusDays(intOf(str(r.get(offsetField)), 0)).toString();
    }

    public static int intOf(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    public static String nextId(List<Map<String, Object>> rows) {
        long max = 0;
        for (Map<String, Object> r : rows) {
            try {
                max = Math.max(max, Long.parseLong(str(r.get("id"))));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }
}

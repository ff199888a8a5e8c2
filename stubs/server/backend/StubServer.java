package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which cannot be had: one loopback HTTP server holding its own
 * {@link State} (seeded from seed.json) and computing each answer from it and from the request.
 * It serves what the app calls, at the paths its code names:
 * <ul>
 * <li>POST /api.do: the service gateway (ApiEndpoints.legacyApi; see {@link Gateway}), which
 * answers only requests whose sign matches;</li>
 * <li>POST /app/uploadLogFile: the log upload (multipart contentData + fileMd5), answered as LogBean;</li>
 * <li>POST /sdk and /sdk/getGlobalConf: the tracking SDK's event report (form sn + log) and remote
 * strategy config (OnlineEnv's mosesUrl is both the report and the remote config URL); the push
 * client id binding arrives as a report of BindDeviceEvent;</li>
 * <li>GET the app version's downUrl: the APK bytes;</li>
 * <li>GET /teacher/view/homeworkdetail and /teacher/view/classreport: the H5 pages ({@link Pages}).</li>
 * </ul>
 * Point every base URL of the app's environment at {@link #baseUrl()}, and its moses URL at
 * baseUrl() + "/sdk".
 */
public final class StubServer {
    /** The secret the app's client and the gateway share for request signs. */
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    private final HttpServer http;
    private final State state;
    private final Gateway gateway;
    private final Pages pages;

    private StubServer(State state, int port) throws IOException {
        this.state = state;
        this.gateway = new Gateway(state);
        this.pages = new Pages(state);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server seeded from seed.json on a free loopback port. */
    public static StubServer start() {
        return start(0);
    }

    /** Starts a server seeded from seed.json on this loopback port (0: a free one). */
    public static StubServer start(int port) {
        try (InputStream seed = StubServer.class.getResourceAsStream("seed.json")) {
            return new StubServer(State.load(seed), port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The server's data and everything it received; lock on it while reading or changing it. */
    public State state() {
        return state;
    }

    /** The last verification code sent to the phone, as its owner would read it in the text message. */
    public String verifyCode(String phone) {
        synchronized (state) {
            return state.verifyCodes.get(phone);
        }
    }

    /** The events reported under the serial number sn. */
    public List<JsonObject> events(String sn) {
        synchronized (state) {
            List<JsonObject> list = new ArrayList<>();
            for (State.Event e : state.events) if (e.sn.equals(sn)) list.add(e.json);
            return list;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            synchronized (state) {
                route(ex, path, type, body);
            }
        } catch (RuntimeException e) {
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String path, String type, byte[] body) throws IOException {
        boolean post = "POST".equals(ex.getRequestMethod());
        if (post && path.equals("/api.do")) {
            JsonObject params = params(type, body);
            String service = str(params, "service_name") != null ? str(params, "service_name") : str(params, "msgId");
            String request = str(params, "request");
            if (!sign(request, str(params, "timestamp"), service).equals(str(params, "sign"))) {
                json(ex, Gateway.envelope(false, false, "1000403", "签名错误", null));
                return;
            }
            JsonObject req = request == null ? params : JsonParser.parseString(request).getAsJsonObject();
            json(ex, gateway.call(service, req, str(params, "kklAuthToken")));
        } else if (post && path.equals("/app/uploadLogFile")) {
            upload(ex, type, body);
        } else if (post && path.equals("/sdk")) {
            report(ex, params(type, body));
        } else if (post && path.equals("/sdk/getGlobalConf")) {
            Map<String, String> form = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : params(type, body).entrySet()) form.put(e.getKey(), e.getValue().getAsString());
            state.confRequests.add(form);
            JsonObject o = new JsonObject();
            o.addProperty("code", "0");
            o.addProperty("message", "");
            o.addProperty("success", true);
            o.add("resultObject", new Gson().toJsonTree(state.moses));
            json(ex, o);
        } else if (path.equals(state.appVersion.downUrl)) {
            byte[] apk = new byte[state.appVersion.apkSize];
            for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31 + 7);
            reply(ex, 200, "application/vnd.android.package-archive", apk);
        } else if (path.startsWith("/teacher/view/")) {
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            String token = query.containsKey("token") ? query.get("token") : cookie(ex, "kaikela_token");
            State.Teacher t = state.teacherByToken(token);
            state.pageViews.add(new State.PageView(path, query, t == null ? null : t.phone));
            String html = path.endsWith("/homeworkdetail") ? pages.homeworkDetail(t, token, query.get("homeworkId"))
                    : path.endsWith("/classreport") ? pages.classReport(t, token) : null;
            if (html == null) reply(ex, 404, "text/plain", new byte[0]);
            else reply(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            reply(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Keeps each reported event; a BindDeviceEvent (dev_id = push client id, uid) binds the client id to the user. */
    private void report(HttpExchange ex, JsonObject form) throws IOException {
        String sn = str(form, "sn");
        String log = str(form, "log");
        if (sn == null || log == null) {
            reply(ex, 400, "text/plain", "sn and log required".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonElement parsed = JsonParser.parseString(log);
        JsonArray list = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        if (parsed.isJsonObject()) list.add(parsed);
        for (JsonElement e : list) {
            JsonObject event = e.getAsJsonObject();
            state.events.add(new State.Event(sn, event));
            if (str(event, "dev_id") != null && str(event, "uid") != null) {
                state.pushBindings.put(str(event, "uid"), str(event, "dev_id"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("count", list.size());
        json(ex, o);
    }

    /** Keeps the uploaded file; the upload counts (status true) only when its MD5 matches fileMd5. */
    private void upload(HttpExchange ex, String type, byte[] body) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        String fileName = null;
        byte[] content = null;
        String boundary = type.contains("boundary=") ? type.substring(type.indexOf("boundary=") + 9).replace("\"", "") : "";
        for (byte[] part : split(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1))) {
            int head = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (head < 0) continue;
            String headers = new String(part, 0, head, StandardCharsets.UTF_8);
            byte[] value = Arrays.copyOfRange(part, head + 4, Math.max(head + 4, part.length - 2));
            String name = attribute(headers, "name");
            if (name == null) continue;
            if (attribute(headers, "filename") != null) {
                fileName = attribute(headers, "filename");
                content = value;
            } else {
                fields.put(name, new String(value, StandardCharsets.UTF_8));
            }
        }
        JsonObject o = new JsonObject();
        String md5 = fields.get("fileMd5");
        if (content == null) {
            o.addProperty("code", 1);
            o.addProperty("msg", "no contentData file");
            o.addProperty("status", false);
        } else if (md5 == null || !md5.equalsIgnoreCase(State.md5(content))) {
            o.addProperty("code", 2);
            o.addProperty("msg", "fileMd5 does not match the file");
            o.addProperty("status", false);
        } else {
            state.uploads.add(new State.Upload(fileName, content, md5, fields));
            o.addProperty("code", 0);
            o.addProperty("data", fileName);
            o.addProperty("msg", "ok");
            o.addProperty("status", true);
        }
        json(ex, o);
    }

    /** The gateway's request sign: MD5 of the request's MD5, "&" and the MD5 of client secret, timestamp and service. */
    private static String sign(String request, String timestamp, String service) {
        return md5(md5(request) + "&" + md5(CLIENT_SECRET + timestamp + service));
    }

    private static String md5(String text) {
        return State.md5(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
    }

    // Request parsing

    /** The body's parameters, from a JSON object or an urlencoded form. */
    private static JsonObject params(String type, byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{")) {
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : form(text).entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return null;
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf("; " + name + "=\"");
        if (at < 0) return null;
        int start = at + name.length() + 4;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static List<byte[]> split(byte[] body, byte[] delimiter) {
        List<byte[]> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            parts.add(Arrays.copyOfRange(body, start, next));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    // Replies

    private static void json(HttpExchange ex, JsonObject o) throws IOException {
        reply(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: prints its base URL and serves until stopped. */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = start();
        System.out.println("Stub server at " + server.baseUrl() + " (moses URL " + server.baseUrl() + "/sdk)");
        Thread.currentThread().join();
    }
}

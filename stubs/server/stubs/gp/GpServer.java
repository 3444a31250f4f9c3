/*
 * Stand-in for the GP game server that com.veltevio.sdk.https.GPServerRequest talks to (through
 * AsyncNetRunner: POST of the request JSON, header "sign" = MD5(body + app key), plain JSON reply).
 * A plain JDK com.sun.net.httpserver server on 127.0.0.1 with a free port, state in memory. It knows one
 * app (appid, app key, pid) and the XY app key, and answers each command from what it is sent.
 */
package stubs.gp;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GpServer {
    public final String appId;
    public final String appKey;
    public final int pid;
    public final String xyAppKey;
    /** Every accepted request body, with its URL path added as "path". */
    public final List<JsonObject> requests = new CopyOnWriteArrayList<>();
    /** GP uin -> last player report / real-name record; third-party pay reports. */
    public final Map<String, JsonObject> players = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> certs = new ConcurrentHashMap<>();
    public final List<JsonObject> payInfos = new CopyOnWriteArrayList<>();
    private final Map<String, String> uins = new ConcurrentHashMap<>();   // XY username -> GP uin
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // GP uin -> token
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** When set, an init request with another manifest_md5 is intercepted. */
    public volatile String manifestMd5;
    /** The newest game version and its APK, served to update checks from older versions. */
    public volatile String latestVersion;
    public volatile byte[] latestApk;
    private HttpServer http;

    public GpServer(String appId, String appKey, int pid, String xyAppKey) {
        this.appId = appId;
        this.appKey = appKey;
        this.pid = pid;
        this.xyAppKey = xyAppKey;
    }

    /** The sign the XY server gives with a login (GameUserInfo.getSign), which this server checks. */
    public static String xyLoginSign(String username, String timestamp, String xyAppKey) {
        return md5(username + timestamp + xyAppKey);
    }

    public GpServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    /** The value for the manifest meta-data GP_SERVER_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        int status = 200;
        if (path.startsWith("/download/") && latestApk != null) {
            out = latestApk;
        } else if (!path.startsWith("/cert/query") && !md5(new String(body, StandardCharsets.UTF_8) + appKey).equals(ex.getRequestHeaders().getFirst("sign"))) {
            status = 403;
            out = "bad sign".getBytes(StandardCharsets.UTF_8);
        } else {
            JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            req.addProperty("path", path);
            requests.add(req);
            out = answer(path, ex.getRequestURI().getQuery(), req).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, String query, JsonObject req) {
        JsonObject fn = req.getAsJsonObject("function");
        JsonObject res = new JsonObject();
        int cmd = fn.has("cmd") ? fn.get("cmd").getAsInt() : 0;
        res.addProperty("cmd", cmd);
        res.addProperty("result", 200);
        String pidApp = pid + "_" + appId;
        if (path.startsWith("/cert/query")) {                       // no cmd: real-name query (uin, pid in the query)
            JsonObject q = fn.getAsJsonObject("player_report_req");
            String uin = str(q, "game_uin");
            boolean ok = query.contains("pid=" + pid) && uin != null && str(q, "login_key") != null
                    && str(q, "login_key").equals(tokens.get(uin)) && certs.containsKey(uin);
            res.addProperty("result", ok ? 200 : 1);
            if (ok) {
                res.add("cert_res", certs.get(uin));
            }
        } else if (cmd == 1005) {                                   // init: may intercept the game
            JsonObject init = fn.getAsJsonObject("init_req");
            JsonObject pkg = req.getAsJsonObject("packageInfo");
            boolean known = path.equals("/init/" + pidApp) && appId.equals(str(init, "appid")) && init.get("partner_id").getAsInt() == pid;
            boolean intact = manifestMd5 == null || pkg != null && manifestMd5.equals(str(pkg, "manifest_md5"));
            JsonObject initRes = new JsonObject();
            initRes.addProperty("intercept", known && intact ? 0 : 1);
            res.add("init_res", initRes);
        } else if (cmd == 1001) {                                   // login verification of the XY login
            JsonObject login = fn.getAsJsonObject("3rd_login_req");
            String user = str(login, "3rd_uin");
            String timestamp = str(login, "3rd_username");
            if (!path.equals("/3rd/login/" + appId) || user == null || timestamp == null
                    || !xyLoginSign(user, timestamp, xyAppKey).equals(str(login, "3rd_loginkey"))) {
                res.addProperty("result", 1);
            } else {
                String uin = uins.computeIfAbsent(user, u -> String.valueOf(100000 + uins.size()));
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(uin, token);
                JsonObject loginRes = new JsonObject();
                loginRes.addProperty("gp_3rd_uin", uin);
                loginRes.addProperty("gp_3rd_username", user);
                loginRes.addProperty("gp_3rd_loginkey", token);
                res.addProperty("result", 0);
                res.add("3rd_login_res", loginRes);
            }
        } else if (cmd == 1201 || cmd == 1202) {                    // player report / real-name record
            JsonObject report = fn.getAsJsonObject("player_report_req");
            String prefix = cmd == 1201 ? "/player/report/" : "/player/cert/";
            if (!path.equals(prefix + pidApp)) {
                res.addProperty("result", 1);
            } else {
                (cmd == 1201 ? players : certs).put(report.has("uin") ? str(report, "uin") : "", report);
            }
        } else if (cmd == 1004) {                                   // GP order for a third-party payment
            JsonObject order = fn.getAsJsonObject("partner_order_req");
            String orderId = UUID.randomUUID().toString().replace("-", "");
            orders.put(orderId, order);
            JsonObject orderRes = new JsonObject();
            orderRes.addProperty("order_id", orderId);
            orderRes.addProperty("notify_url", baseUrl() + "/pay/notify/" + appId);
            res.add("partner_order_res", orderRes);
        } else if (cmd == 1006) {                                   // does the order exist
            res.addProperty("result", orders.containsKey(str(fn, "order_id")) ? 200 : 1);
        } else if (cmd == 1003) {                                   // update check
            JsonObject update = fn.getAsJsonObject("update_req");
            JsonObject updateRes = new JsonObject();
            boolean newer = latestVersion != null && path.equals("/update/" + pidApp)
                    && newer(latestVersion, str(update, "game_version"));
            updateRes.addProperty("need_update", newer ? 1 : 0);
            if (newer) {
                updateRes.addProperty("version", latestVersion);
                updateRes.addProperty("download_url", baseUrl() + "/download/" + latestVersion + ".apk");
            }
            res.add("update_res", updateRes);
        } else if (cmd == 1026) {                                   // third-party pay prices
            payInfos.add(fn.getAsJsonObject("channel_pay_req"));
        } else {
            res.addProperty("result", 404);
        }
        JsonObject reply = new JsonObject();
        reply.add("function_res", res);
        return reply;
    }

    /** Compares dotted version names number by number. */
    private static boolean newer(String latest, String current) {
        String[] a = latest.split("\\."), b = (current == null ? "0" : current).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the stand-in alone: java stubs.gp.GpServer port appid appkey pid xyAppKey */
    public static void main(String[] args) throws IOException {
        GpServer server = new GpServer(args[1], args[2], Integer.parseInt(args[3]), args[4]).start(Integer.parseInt(args[0]));
        System.out.println("GP stand-in at " + server.baseUrl());
    }
}

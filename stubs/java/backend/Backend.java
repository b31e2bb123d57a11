/*
 * Stand-in backend for the app's hosts (api.homeservice.example, api.sitehub.example,
 * api.makerapp.example, api.app.example, api.appvendor.example, im.sitehub.example), which can't
 * be had here. One JDK HTTP server on this machine routes on the request's Host and path; its state
 * lives in memory, seeded from backend/seed.json. Each area's routes are in its own *Routes class.
 * Run: java backend.Backend [port]  (the OkGo stand-in reaches it through -Dokgo.backend).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    /** One request as a route sees it. */
    public static class Req {
        public String method, host, path, body;
        public Map<String, List<String>> query = new HashMap<>();
        public Map<String, String> headers = new HashMap<>();
        public Matcher match;

        public String param(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public int intParam(String name, int def) {
            String v = param(name);
            return v == null ? def : Integer.parseInt(v);
        }

        public String group(int i) {
            return match.group(i);
        }

        /** The JSON body, or an empty object. */
        public JsonObject json() {
            return body == null || body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** An answer: status and JSON text. */
    public static class Res {
        public final int status;
        public final String body;

        public Res(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    public interface Handler {
        Res handle(Req req);
    }

    private static class Route {
        String method, host;
        Pattern path;
        Handler handler;
    }

    public static final Gson GSON = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    /** token -> account id */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** mobile + "/" + type -> code */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    public final JsonObject data;
    private HttpServer server;

    public Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        AppRoutes.register(this);
        HomeRoutes.register(this);
        DiscoveryRoutes.register(this);
        ConstructionRoutes.register(this);
        UserRoutes.register(this);
        ChatRoutes.register(this);
    }

    /** Adds a route; pathRegex must match the whole path, its groups reach the handler. */
    public void route(String method, String host, String pathRegex, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.host = host;
        r.path = Pattern.compile(pathRegex);
        r.handler = handler;
        routes.add(r);
    }

    /** Starts on the given port (0 for a free one) of this machine; returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        req.host = host == null ? "" : host.replaceAll(":\\d+$", "");
        req.path = ex.getRequestURI().getPath();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                req.query.computeIfAbsent(k, key -> new ArrayList<>()).add(v);
            }
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        req.body = new String(buf.toByteArray(), StandardCharsets.UTF_8);

        Res res = null;
        boolean pathKnown = false;
        try {
            for (Route r : routes) {
                Matcher m = r.path.matcher(req.path);
                if (r.host.equals(req.host) && m.matches()) {
                    pathKnown = true;
                    if (r.method.equals(req.method)) {
                        req.match = m;
                        res = r.handler.handle(req);
                        break;
                    }
                }
            }
            if (res == null) {
                res = pathKnown ? error(405, "method not allowed") : error(404, "not found: " + req.host + req.path);
            }
        } catch (RuntimeException e) {
            res = error(400, "bad request: " + e.getMessage());
        }
        byte[] out = res.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(res.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- helpers shared by the routes ----

    public static Res ok(Object body) {
        return new Res(200, body instanceof JsonElement ? body.toString() : GSON.toJson(body));
    }

    public static Res created(Object body) {
        return new Res(201, body instanceof JsonElement ? body.toString() : GSON.toJson(body));
    }

    /** An error answer {"message": ...}, the form the presenters read. */
    public static Res error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return new Res(status, o.toString());
    }

    /** The seeded array under area.key (kept and changed in memory). */
    public JsonArray list(String area, String key) {
        return data.getAsJsonObject(area).getAsJsonArray(key);
    }

    /** One page of items by page (from 1) and per: {"items": [...], "total": n}. */
    public static JsonObject page(JsonArray all, int page, int per) {
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) {
            if (i >= 0) items.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("total", all.size());
        return o;
    }

    /** Issues a new random token for an account id. */
    public String issueToken(String accountId) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, accountId);
        return token;
    }

    /** The account id the request's Authorization header belongs to, or null. */
    public String auth(Req req) {
        String h = req.headers.get("authorization");
        if (h == null) return null;
        String token = h.trim();
        int sp = token.lastIndexOf(' ');
        if (sp >= 0) token = token.substring(sp + 1);
        return tokens.get(token);
    }

    /** "Sends" a random 4-digit SMS code (the length the screens take) to a mobile for a type; prints it as a gateway would. */
    public String sendCode(String mobile, String type) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile + "/" + type, code);
        System.out.println("[sms] to " + mobile + " (type " + type + "): " + code);
        return code;
    }

    public boolean checkCode(String mobile, String type, String code) {
        return code != null && code.equals(codes.get(mobile + "/" + type));
    }

    public static void main(String[] args) throws IOException {
        int port = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening on 127.0.0.1:" + port);
    }
}

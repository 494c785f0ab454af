// Stand-in for the maker's server (stubs/backend): an HTTP server on 127.0.0.1 that serves the endpoints the app calls.
package ixretec.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static ixretec.backend.Store.*;

/**
 * The backend stand-in: REST under /api/v2/, OAuth at /oauth/access_token, file bytes under /files/.
 * Start with {@code java -cp <test class path> ixretec.backend.BackendServer [port] [seed.json]}
 * or {@code new BackendServer().start(port)}; the port also comes from -Dbackend.port, 8080 by default.
 */
public final class BackendServer {
    private static final Gson GSON = new Gson();
    private static final byte[] BLANK_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    Store store;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        BackendServer b = new BackendServer();
        b.store = new Store(args.length > 1 ? new FileInputStream(args[1]) : seed());
        b.start(port);
        System.out.println("[backend] listening on http://127.0.0.1:" + b.port());
    }

    /** stubs/backend/seed.json from the project's root, or the file that -Dbackend.seed names. */
    private static InputStream seed() throws IOException {
        return new FileInputStream(System.getProperty("backend.seed", "stubs/backend/seed.json"));
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with a fresh store from the seed. */
    public BackendServer start(int port) throws IOException {
        if (store == null) store = new Store(seed());
        AccountsApi.routes(this);
        IssuesApi.routes(this, MessagesApi.routes(this));
        AlarmApi.routes(this);
        BookingApi.routes(this);
        DiscountsApi.routes(this);
        FormsApi.routes(this);
        TurnoverApi.routes(this);
        MembersApi.routes(this);
        ServicesApi.routes(this);
        FilesApi.routes(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final boolean open;
        final Handler h;

        Route(String method, String pattern, boolean open, Handler h) {
            this.method = method;
            this.segs = pattern.split("/");
            this.open = open;
            this.h = h;
        }

        /** Number of literal segments matched, or -1. */
        int match(String[] path, Map<String, String> params) {
            if (path.length != segs.length) return -1;
            int literal = 0;
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) params.put(segs[i].substring(1, segs[i].length() - 1), path[i]);
                else if (segs[i].equals(path[i])) literal++;
                else return -1;
            }
            return literal;
        }
    }

    /** A route that needs a bearer token. */
    void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, false, h));
    }

    /** A route that also answers without a token (sign-up, password reset, brand and company search). */
    void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, true, h));
    }

    /** One request: path parameters, query, body and the account of the bearer token. */
    static final class Req {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> query;
        final byte[] body;
        JsonObject me;
        Store store;
        private JsonObject json;

        Req(String path, String rawQuery, byte[] body) {
            this.path = path;
            this.query = parseQuery(rawQuery);
            this.body = body;
        }

        String p(String k) {
            return params.get(k);
        }

        String q(String k) {
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int qi(String k, int def) {
            String v = q(k);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        boolean qb(String k) {
            return "true".equals(q(k)) || "1".equals(q(k));
        }

        /** The JSON body as an object ({} when empty). */
        JsonObject body() {
            if (json == null) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        JsonObject me() {
            if (me == null) throw new ApiEx(401, "unauthenticated", "Log in first");
            return me;
        }

        /** My active company and its community. */
        String co() {
            return s(me(), "active_company");
        }

        String community() {
            return store.view.communityOf(co());
        }

        String meId() {
            return me == null ? null : s(me, "id");
        }
    }

    /** An answer other than a plain 200 with JSON. */
    static final class Resp {
        final int status;
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One page of a list (page from 1, count per page) with the Link header ("next", "last") that the app's paging reads. */
    static Resp page(Req r, List<? extends JsonElement> all, int defaultCount) {
        int count = Math.max(1, r.qi("count", defaultCount));
        int page = Math.max(1, r.qi("page", 1));
        int last = Math.max(1, (all.size() + count - 1) / count);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(all.size(), page * count); i++) out.add(all.get(i));
        Resp resp = new Resp(200, out);
        StringBuilder link = new StringBuilder();
        if (page < last) link.append("<").append(pageUrl(r, page + 1)).append(">; rel=\"next\", ");
        link.append("<").append(pageUrl(r, last)).append(">; rel=\"last\"");
        resp.headers.put("Link", link.toString());
        return resp;
    }

    static String pageUrl(Req r, int page) {
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
            if (e.getKey().equals("page")) continue;
            for (String v : e.getValue()) q.append(enc(e.getKey())).append('=').append(enc(v)).append('&');
        }
        return r.store.base + "/api/v2/" + r.path + "?" + q + "page=" + page;
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            } catch (IOException | IllegalArgumentException e) {
                throw new ApiEx(400, "bad_request", "Cannot read the query " + raw);
            }
        }
        return out;
    }

    // ---- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Object result;
        int status = 200;
        Map<String, String> headers = new LinkedHashMap<>();
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (store) {
                String host = ex.getRequestHeaders().getFirst("Host");
                store.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
                Object r = dispatch(ex, path, body);
                if (r instanceof Resp) {
                    status = ((Resp) r).status;
                    headers.putAll(((Resp) r).headers);
                    r = ((Resp) r).body;
                }
                result = r;
                if (result == null && status == 200) status = 204;
            }
        } catch (ApiEx e) {
            status = e.status;
            result = o("error", e.error, "message", e.getMessage(), "errors", new JsonArray());
            if (e.status == 429) headers.put("Retry-After", "60");
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            result = o("error", "server_error", "message", String.valueOf(e));
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (result instanceof byte[]) {
            out = (byte[]) result;
            type = headers.remove("Content-Type");
        } else {
            out = result == null ? new byte[0] : GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        for (Map.Entry<String, String> h : headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        ex.close();
    }

    private Object dispatch(HttpExchange ex, String path, byte[] body) throws Exception {
        String method = ex.getRequestMethod();
        String query = ex.getRequestURI().getRawQuery();
        if (path.equals("/oauth/access_token") && method.equals("POST"))
            return AccountsApi.accessToken(store, parseQuery(new String(body, StandardCharsets.UTF_8)));
        if (path.startsWith("/files/") && method.equals("GET")) return fileBytes(path.split("/")[2]);
        if (!path.startsWith("/api/v2/")) throw notFound("No route " + path);
        String sub = path.substring("/api/v2/".length());
        if (sub.endsWith("/")) sub = sub.substring(0, sub.length() - 1);
        String[] segs = sub.split("/");
        for (int i = 0; i < segs.length; i++) segs[i] = URLDecoder.decode(segs[i], "UTF-8");
        Route best = null;
        int bestScore = -1;
        Map<String, String> params = null;
        for (Route rt : routes) {
            if (!rt.method.equals(method)) continue;
            Map<String, String> p = new LinkedHashMap<>();
            int score = rt.match(segs, p);
            if (score > bestScore) {
                best = rt;
                bestScore = score;
                params = p;
            }
        }
        if (best == null) throw notFound("No route " + method + " " + sub);
        Req r = new Req(sub, query, body);
        r.store = store;
        r.params.putAll(params);
        r.me = bearer(ex.getRequestHeaders().get("Authorization"));
        if (!best.open && r.me == null) throw new ApiEx(401, "unauthenticated", "A valid bearer token is needed");
        return best.h.handle(r);
    }

    /** The account of the first valid "Bearer" token; the app may send several Authorization headers. */
    private JsonObject bearer(List<String> values) {
        if (values == null) return null;
        for (String v : values) {
            if (!v.startsWith("Bearer ")) continue;
            String[] t = store.tokens.get(v.substring(7).trim());
            if (t != null && Long.parseLong(t[1]) > now()) return store.get("accounts", t[0]);
        }
        return null;
    }

    private Object fileBytes(String id) {
        JsonObject f = store.need("files", id);
        byte[] bytes = f.has("data") ? Base64.getDecoder().decode(s(f, "data")) : f.has("content") ? s(f, "content").getBytes(StandardCharsets.UTF_8) : BLANK_PNG;
        Resp r = new Resp(200, bytes);
        r.headers.put("Content-Type", s(f, "mime_type", "application/octet-stream"));
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

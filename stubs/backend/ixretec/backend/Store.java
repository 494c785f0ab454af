// Stand-in for the maker's server (stubs/backend): the in-memory store, loaded from seed.json, and JSON helpers.
package ixretec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Everything the server knows: collections of JSON objects by id, tokens, the clock. */
final class Store {
    static final ZoneId ZONE = ZoneId.of("Europe/Amsterdam");
    private static final Pattern RELATIVE = Pattern.compile("^([+-]\\d+)([dhm])(?:@(\\d\\d):(\\d\\d))?$");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    final Map<String, Map<String, JsonObject>> data = new LinkedHashMap<>();
    final Map<String, String[]> tokens = new HashMap<>();      // access token -> {account id, expiry seconds}
    final Map<String, String> refreshTokens = new HashMap<>(); // refresh token -> account id
    final Map<String, int[]> failedLogins = new HashMap<>();   // e-mail -> {count, last epoch seconds}
    final View view = new View(this);
    final long started = now();
    String base = "http://127.0.0.1:8080";
    private long nextId = 10000;
    private final SecureRandom random = new SecureRandom();

    Store(InputStream seed) {
        JsonObject root = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            Map<String, JsonObject> coll = table(e.getKey());
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                JsonObject o = (JsonObject) resolveTimes(item);
                coll.put(s(o, "id"), o);
            }
        }
    }

    // ---- clock and ids

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A time in a query: epoch seconds or milliseconds. */
    static long secs(String q, long def) {
        if (q == null || q.isEmpty()) return def;
        long v = Long.parseLong(q);
        return v > 100000000000L ? v / 1000 : v;
    }

    static String iso(long epoch) {
        return ISO.format(Instant.ofEpochSecond(epoch).atOffset(ZoneOffset.UTC));
    }

    static String day(long epoch) {
        return Instant.ofEpochSecond(epoch).atZone(ZONE).toLocalDate().toString();
    }

    static long startOfDay(LocalDate d) {
        return d.atStartOfDay(ZONE).toEpochSecond();
    }

    static LocalDate date(long epoch) {
        return Instant.ofEpochSecond(epoch).atZone(ZONE).toLocalDate();
    }

    /** Parses the times that clients send: ISO date-times with an offset or "Z", or plain dates. */
    static long parseTime(String text) {
        if (text == null || text.isEmpty()) return 0;
        if (text.length() == 10) return startOfDay(LocalDate.parse(text));
        String t = text.replaceAll("([+-]\\d\\d)(\\d\\d)$", "$1:$2");
        return ZonedDateTime.parse(t, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toEpochSecond();
    }

    /** Seed strings such as "-2d", "+3h" or "+1d@10:00" become epoch seconds relative to the start. */
    private JsonElement resolveTimes(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(resolveTimes(f.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveTimes(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                long n = Long.parseLong(m.group(1).replace("+", ""));
                if (m.group(3) != null) {
                    LocalDate d = LocalDate.now(ZONE).plusDays(n);
                    LocalTime t = LocalTime.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)));
                    return new JsonPrimitive(d.atTime(t).atZone(ZONE).toEpochSecond());
                }
                long unit = m.group(2).equals("d") ? 86400 : m.group(2).equals("h") ? 3600 : 60;
                return new JsonPrimitive(now() + n * unit);
            }
        }
        return e;
    }

    /** A fresh id; only issue ids contain "37" (the app sends replies to ids containing it to the issue API). */
    synchronized String newId() {
        String id;
        do id = Long.toString(nextId++); while (id.contains("37"));
        return id;
    }

    String newIssueId() {
        return "37" + newId();
    }

    String token() {
        return new java.math.BigInteger(130, random).toString(32);
    }

    // ---- collections

    Map<String, JsonObject> table(String name) {
        return data.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    JsonObject get(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    /** The object or a 404 the app reads as NOTFOUND. */
    JsonObject need(String table, String id) {
        JsonObject o = get(table, id);
        if (o == null) throw notFound("No " + table + " with id " + id);
        return o;
    }

    List<JsonObject> all(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table).values()) if (filter.test(o)) out.add(o);
        return out;
    }

    JsonObject insert(String table, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", newId());
        if (!o.has("created_at")) o.addProperty("created_at", now());
        table(table).put(s(o, "id"), o);
        return o;
    }

    /** A notification in an account's list (the app polls GET accounts/me/notifications). */
    void notify(String accountId, String communityId, String companyId, String content, String key, String messageId) {
        insert("notifications", o("account_id", accountId, "community_id", communityId, "company_id", companyId,
                "content", content, "content_key", key, "message_id", messageId));
    }

    /** Mail the server would send: printed, so that a tester can follow the link. */
    void mail(String to, String subject, String link) {
        System.out.println("[backend] mail to " + to + ": " + subject + " " + link);
    }

    // ---- JSON helpers

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        throw new IllegalArgumentException("not JSON: " + v);
    }

    /** An object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    /** An array of f applied to each item; nulls are left out. */
    static <T> JsonArray map(Iterable<T> items, java.util.function.Function<T, ?> f) {
        JsonArray out = new JsonArray();
        for (T t : items) {
            Object v = f.apply(t);
            if (v != null) out.add(el(v));
        }
        return out;
    }

    static <T> JsonArray map(java.util.stream.Stream<T> items, java.util.function.Function<T, ?> f) {
        return map(items::iterator, f);
    }

    static <T> List<T> tail(List<T> list, int n) {
        return list.subList(Math.max(0, list.size() - n), list.size());
    }

    static JsonArray a(Collection<?> items) {
        return (JsonArray) el(items);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    static long l(JsonObject o, String k, long def) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return def;
        if (e.getAsJsonPrimitive().isNumber()) {
            long v = e.getAsLong();
            return v > 100000000000L ? v / 1000 : v; // milliseconds
        }
        try {
            return parseTime(e.getAsString());
        } catch (RuntimeException x) {
            throw new ApiEx(422, "invalid_date", "Cannot read the date " + e.getAsString());
        }
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The array under k, created when missing. */
    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            o.add(k, e);
        }
        return e.getAsJsonArray();
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
        return out;
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    static boolean has(JsonObject o, String k, String value) {
        return strs(o, k).contains(value);
    }

    static void addTo(JsonObject o, String k, String value) {
        if (!has(o, k, value)) arr(o, k).add(value);
    }

    static void removeFrom(JsonObject o, String k, String value) {
        arr(o, k).remove(new JsonPrimitive(value));
    }

    static ApiEx forbidden(String message) {
        return new ApiEx(403, "forbidden", message);
    }

    static ApiEx invalid(String message) {
        return new ApiEx(422, "validation_failed", message);
    }

    static ApiEx notFound(String message) {
        return new ApiEx(404, "not_found", message);
    }

    /** Newest (largest value under k) first. */
    static java.util.Comparator<JsonObject> desc(String k) {
        return (p, q) -> Long.compare(l(q, k, 0), l(p, k, 0));
    }

    /** An error answer: the status and the HttpError body ({"error", "message"}) that the app reads. */
    static final class ApiEx extends RuntimeException {
        final int status;
        final String error;

        ApiEx(int status, String error, String message) {
            super(message);
            this.status = status;
            this.error = error;
        }
    }
}

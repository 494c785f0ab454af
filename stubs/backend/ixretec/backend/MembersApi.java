// Stand-in for the maker's server (stubs/backend): company profiles, people of a company, member search, groups (targets)
// and the targeting of messages (categories, search, query).
package ixretec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static ixretec.backend.Store.*;

final class MembersApi {
    private static final String[][] CATEGORIES = {{"qgroups", "Groups", "members of", "Search groups"}, {"qcompany", "Companies", "companies", "Search companies"},
            {"qhousehold", "Households", "households", "Search households"}, {"quser", "People", "people", "Search people"}};

    private final Store s;
    private final View v;

    private MembersApi(Store s) {
        this.s = s;
        this.v = s.view;
    }

    static boolean like(String text, String q) {
        return q == null || q.isEmpty() || text.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT));
    }

    boolean visible(JsonObject q, JsonObject me) {
        return !b(q, "is_private") || v.isManager(me) || v.groupCompanies(q).contains(s(me, "active_company"));
    }

    List<JsonObject> groups(String community, JsonObject me) {
        return s.all("quicklists", q -> community.equals(s(q, "community_id")) && !b(q, "generated") && visible(q, me));
    }

    /** Companies of a community, or of the group that limits the search. */
    Set<String> scope(String community, String limitBy) {
        JsonObject q = s.get("quicklists", limitBy);
        if (q != null && community.equals(s(q, "community_id"))) return v.groupCompanies(q);
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject c : v.members(community)) ids.add(s(c, "id"));
        return ids;
    }

    boolean household(String companyId) {
        return "household".equals(s(s.get("companies", companyId), "entity_type"));
    }

    String name(JsonObject acc) {
        return s(acc, "first_name") + " " + s(acc, "last_name");
    }

    /** Target items of one kind: company, household or account (user). */
    List<JsonObject> items(String community, String type, String limitBy, String input) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> companies = scope(community, limitBy);
        if (type.startsWith("account") || type.equals("user")) {
            for (String c : companies) for (JsonObject a : v.accountsOf(c))
                if (like(name(a), input) && out.stream().noneMatch(x -> s(x, "id").equals(s(a, "id"))))
                    out.add(o("id", s(a, "id"), "name", name(a), "image", v.file(a.get("image"))));
        } else {
            for (String c : companies) {
                JsonObject co = s.get("companies", c);
                if (co != null && household(c) == type.startsWith("household") && like(s(co, "name"), input))
                    out.add(o("id", c, "name", s(co, "name"), "image", v.file(co.get("logo"))));
            }
        }
        return out;
    }

    /** Companies a selection names: groups by their companies, people by their companies. */
    Set<String> resolve(JsonArray selections) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement e : selections) {
            JsonObject sel = e.getAsJsonObject();
            String cat = s(sel, "category_id", "");
            for (String id : strs(sel, "selected")) {
                if (cat.equals("qgroups")) out.addAll(v.groupCompanies(s.need("quicklists", id)));
                else if (cat.equals("quser")) for (JsonObject m : objs(s.need("accounts", id), "memberships")) out.add(s(m, "company_id"));
                else out.add(s(s.need("companies", id), "id"));
            }
        }
        return out;
    }

    JsonObject holder(String type, String id, float score, JsonObject object) {
        return o("id", id, "score", score, "type", type, "object", object);
    }

    static void routes(BackendServer b) {
        MembersApi x = new MembersApi(b.store);
        Store s = x.s;
        View v = x.v;

        b.open("GET", "brands/{id}/communities", r -> {
            s.need("brands", r.p("id"));
            return map(s.all("companies", c -> r.p("id").equals(s(c, "brand_id")) && "community".equals(s(c, "entity_type"))), c -> v.company(s(c, "id")));
        });
        b.on("GET", "companies/{id}", r -> {
            s.need("companies", r.p("id"));
            return v.company(r.p("id"));
        });
        b.on("GET", "companies/{id}/accounts", r -> {
            s.need("companies", r.p("id"));
            return map(v.accountsOf(r.p("id")), a -> v.account(s(a, "id"), r.meId()));
        });
        b.open("GET", "companies/{id}/search", r -> {
            String type = r.q("type") == null ? "" : r.q("type").toLowerCase(Locale.ROOT), q = r.q("q");
            boolean all = !type.contains("account") && !type.contains("compan") && !type.contains("household");
            boolean both = type.contains("both");
            Set<String> scope = x.scope(r.p("id"), r.q("wg"));
            List<JsonObject> companies = new ArrayList<>(), households = new ArrayList<>(), accounts = new ArrayList<>();
            for (String c : scope) {
                JsonObject co = s.get("companies", c);
                if (co == null) continue;
                float score = s(co, "name").toLowerCase(Locale.ROOT).startsWith(q == null ? "" : q.toLowerCase(Locale.ROOT)) ? 2f : 1f;
                if (like(s(co, "name"), q)) {
                    if (x.household(c) && (all || both || type.contains("household"))) households.add(x.holder("household", c, score, v.company(c)));
                    if (!x.household(c) && (all || both || type.contains("compan"))) companies.add(x.holder("company", c, score, v.company(c)));
                }
                if (r.me != null && (all || type.contains("account")))
                    for (JsonObject a : v.accountsOf(c))
                        if ((like(x.name(a), q) || like(s(co, "name"), q)) && accounts.stream().noneMatch(h -> s(h, "id").equals(s(a, "id"))))
                            accounts.add(x.holder("account", s(a, "id"), like(x.name(a), q) ? 2f : 1f, v.account(s(a, "id"), r.meId())));
            }
            int count = Math.max(1, r.qi("count", 20)), page = Math.max(1, r.qi("page", 1));
            JsonObject result = o("total_counts", o("companies", companies.size(), "households", households.size(), "accounts", accounts.size()));
            boolean more = false;
            for (Object[] list : new Object[][]{{"companies", companies}, {"households", households}, {"accounts", accounts}}) {
                @SuppressWarnings("unchecked") List<JsonObject> l = (List<JsonObject>) list[1];
                result.add((String) list[0], a(l.subList(Math.min(l.size(), (page - 1) * count), Math.min(l.size(), page * count))));
                more |= l.size() > page * count;
            }
            BackendServer.Resp resp = new BackendServer.Resp(200, result);
            if (more) resp.headers.put("Link", "<" + BackendServer.pageUrl(r, page + 1) + ">; rel=\"next\"");
            return resp;
        });
        b.on("GET", "companies/{id}/targets", r -> {
            JsonArray out = new JsonArray();
            JsonObject ch = r.q("channel") == null ? null : s.get("channels", r.q("channel"));
            for (JsonObject q : x.groups(r.p("id"), r.me()))
                if (ch == null || has(ch, "target_groups", s(q, "id"))) out.add(v.quicklist(q, false));
            return out;
        });
        b.on("GET", "companies/{id}/targets/favorites", r -> {
            return map(x.groups(r.p("id"), r.me()), q -> b(q, "is_favorite") ? v.quicklist(q, false) : null);
        });
        b.on("GET", "companies/{id}/targets/{qid}", r -> {
            JsonObject q = s.need("quicklists", r.p("qid"));
            return v.quicklist(q, true);
        });
        b.on("GET", "companies/{id}/targets/categories/message/{channel_id}", r -> {
            JsonObject ch = s.need("channels", r.p("channel_id"));
            JsonArray out = new JsonArray();
            for (String[] c : CATEGORIES) {
                JsonArray local = null;
                if (c[0].equals("qgroups")) {
                    local = new JsonArray();
                    for (String q : strs(ch, "target_groups")) {
                        JsonObject g = s.get("quicklists", q);
                        if (g != null) local.add(o("id", q, "name", s(g, "name"), "image", v.file(g.get("image"))));
                    }
                }
                out.add(o("id", c[0], "name", c[1], "data_source", local != null ? "local" : "remote",
                        "data_url", local != null ? null : s.base + "/api/v2/companies/" + r.p("id") + "/targets/search?target_type=" + c[0].substring(1)
                                + (s(ch, "limit_target_id") == null ? "" : "&limit_by=" + s(ch, "limit_target_id")),
                        "targets", local, "selected_included_targets", new JsonArray(), "selected_excluded_targets", new JsonArray(),
                        "prefix_default", "and", "prefix_start", c[2], "placeholder", c[3]));
            }
            return out;
        });
        b.on("GET", "companies/{id}/targets/search", r -> BackendServer.page(r, x.items(r.p("id"), r.q("target_type") == null ? "company" : r.q("target_type"), r.q("limit_by"), r.q("input")), 20));
        b.on("POST", "companies/{id}/targets/query", r -> {
            JsonObject body = r.body();
            Set<String> scope = x.scope(r.p("id"), s(body, "limit_by"));
            Set<String> chosen = arr(body, "include").size() == 0 ? new LinkedHashSet<>(scope) : x.resolve(arr(body, "include"));
            chosen.removeAll(x.resolve(arr(body, "exclude")));
            chosen.retainAll(scope);
            JsonObject q = s.insert("quicklists", o("community_id", r.p("id"), "name", "Selected recipients", "is_private", true, "generated", true,
                    "companies", a(chosen)));
            return v.quicklist(q, true);
        });
    }
}

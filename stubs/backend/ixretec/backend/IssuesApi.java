// Stand-in for the maker's server (stubs/backend): issue reporting (IssueV2: categories, reports, filters, status, assignees,
// attachments, replies) and the old incidents (Issue messages and their types).
package ixretec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static ixretec.backend.Store.*;

final class IssuesApi {
    private static final Pattern FILTER = Pattern.compile("^filter(?:\\[(\\w+)\\]|\\.(\\w+))");

    private final Store s;
    private final View v;
    private final MessagesApi messages;

    private IssuesApi(MessagesApi messages, Store s) {
        this.s = s;
        this.v = s.view;
        this.messages = messages;
    }

    static JsonObject issueType(Store s, JsonObject t) {
        return o("id", s(t, "id"), "category", s(t, "category"), "name", s(t, "name"), "status_enabled", b(t, "status_enabled"), "is_alert", b(t, "is_alert"),
                "targets", s.view.quicklist(s.get("quicklists", s(t, "targets")), true));
    }

    JsonObject category(JsonObject c) {
        return o("id", s(c, "id"), "has_status", b(c, "has_status"), "visibility", s(c, "visibility", "public"), "name", s(c, "name"),
                "note", s(c, "note"), "parent_id", s(c, "parent_id"),
                "hasChildren", !s.all("issue_categories", x -> s(c, "id").equals(s(x, "parent_id"))).isEmpty());
    }

    JsonObject service(String community) {
        List<JsonObject> sv = s.all("services", x -> community.equals(s(x, "community_id")) && "issueReporting".equals(s(x, "service_type")));
        if (sv.isEmpty()) throw notFound("This community has no issue reporting.");
        return sv.get(0);
    }

    /** Handlers of issues: the service's editors and admins, and members of a managing company (group). */
    boolean handler(JsonObject issue, JsonObject me) {
        JsonObject sv = service(s(issue, "community_id"));
        return has(sv, "editors", s(me, "id")) || has(sv, "admins", s(me, "id")) || b(s.get("companies", s(me, "active_company")), "group");
    }

    boolean assigned(JsonObject issue, JsonObject me) {
        for (JsonObject a : objs(issue, "assignees"))
            if (s(me, "id").equals(s(a, "account_id")) || s(me, "active_company").equals(s(a, "company_id"))) return true;
        return false;
    }

    boolean mine(JsonObject issue, JsonObject me) {
        return s(me, "id").equals(s(issue, "account_id")) || s(me, "active_company").equals(s(issue, "company_id"));
    }

    boolean visible(JsonObject issue, JsonObject me) {
        if (!s(issue, "community_id").equals(MessagesApi.community(v, me))) return false;
        JsonObject c = s.get("issue_categories", s(issue, "category_id"));
        return !"private".equals(s(c, "visibility")) || mine(issue, me) || assigned(issue, me) || handler(issue, me);
    }

    JsonObject issue(String id, JsonObject me) {
        JsonObject i = s.need("messages", id);
        if (!"IssueV2".equals(s(i, "msg_type"))) throw notFound("No issue " + id);
        if (!visible(i, me)) throw forbidden("You cannot see this issue.");
        return i;
    }

    JsonObject render(JsonObject i, JsonObject me) {
        JsonObject o = messages.message(i, me, false);
        JsonObject c = s.get("issue_categories", s(i, "category_id"));
        JsonArray assignees = new JsonArray();
        for (JsonObject a : objs(i, "assignees"))
            assignees.add(o("from_account", v.account(s(a, "account_id"), s(me, "id")), "from_company", v.company(s(a, "company_id"))));
        for (Object[] kv : new Object[][]{{"issue_number", l(i, "issue_number", 0)}, {"issue_prefix", s(obj(service(s(i, "community_id")), "config"), "issue_prefix", "ISS")},
                {"location", s(i, "location")}, {"location_coordinates", i.get("location_coordinates")}, {"location_type", s(i, "location_type", "none")},
                {"status", b(c, "has_status") ? s(i, "status") : null}, {"issue_category", category(c)}, {"external_issue", s(i, "external_issue")},
                {"assignees", assignees}, {"custom_field_entries", new JsonArray()}, {"isMyIssue", mine(i, me)}})
            o.add((String) kv[0], el(kv[1]));
        return o;
    }

    /** Filter values from the query: filter[x]=.., filter[x][]=.., filter.x=.. or x=.. */
    static Map<String, List<String>> filters(BackendServer.Req r) {
        Map<String, List<String>> out = new HashMap<>();
        for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
            Matcher m = FILTER.matcher(e.getKey());
            String key = m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : e.getKey();
            for (String val : e.getValue()) for (String part : val.split(",")) if (!part.isEmpty()) out.computeIfAbsent(key, k -> new ArrayList<>()).add(part);
        }
        return out;
    }

    /** Keys such as "today", "last_7_days", "week", "month", "year" as a number of days back. */
    static long window(String key) {
        Matcher m = Pattern.compile("(\\d+)").matcher(key);
        if (m.find()) return Long.parseLong(m.group(1)) * (key.contains("month") ? 30 : key.contains("year") ? 365 : key.contains("week") ? 7 : 1);
        return key.contains("year") ? 365 : key.contains("month") ? 30 : key.contains("week") ? 7 : 1;
    }

    boolean matches(JsonObject i, Map<String, List<String>> f, JsonObject me) {
        List<String> x;
        if ((x = f.get("my_issues")) != null && x.contains("true") && !mine(i, me) && !assigned(i, me)) return false;
        if ((x = f.get("category")) != null && !x.contains(s(i, "category_id")) && !x.contains(s(s.get("issue_categories", s(i, "category_id")), "parent_id"))) return false;
        if ((x = f.get("status")) != null && !x.contains(s(i, "status"))) return false;
        if ((x = f.get("issue_number")) != null && !x.get(0).replaceAll("\\D", "").equals(Long.toString(l(i, "issue_number", 0)))) return false;
        if ((x = f.get("reported_by_account")) != null && !x.contains(s(i, "account_id"))) return false;
        if ((x = f.get("reported_by_company")) != null && !x.contains(s(i, "company_id"))) return false;
        if ((x = f.get("assigned_to_account")) != null && objs(i, "assignees").stream().noneMatch(a -> f.get("assigned_to_account").contains(s(a, "account_id")))) return false;
        if ((x = f.get("assigned_to_company")) != null && objs(i, "assignees").stream().noneMatch(a -> f.get("assigned_to_company").contains(s(a, "company_id")))) return false;
        long activity = l(i, "last_activity", l(i, "created_at", 0));
        if ((x = f.get("created_at")) != null && l(i, "created_at", 0) < now() - window(x.get(0)) * 86400) return false;
        if ((x = f.get("last_activity")) != null && activity < now() - window(x.get(0)) * 86400) return false;
        if ((x = f.get("last_edited")) != null && l(i, "last_edit", l(i, "created_at", 0)) < now() - window(x.get(0)) * 86400) return false;
        return true;
    }

    void systemReply(JsonObject i, JsonObject me, String text, String event) {
        v.addReply(s(i, "id"), me, text, event, "IssueSystemReply");
        i.addProperty("last_activity", now());
        if (!mine(i, me)) s.notify(s(i, "account_id"), s(i, "community_id"), s(me, "active_company"), text, event, s(i, "id"));
    }

    static void routes(BackendServer b, MessagesApi messages) {
        IssuesApi x = new IssuesApi(messages, b.store);
        Store s = x.s;
        View v = x.v;

        b.on("GET", "companies/{id}/issues/v2/categories", r -> {
            return map(s.all("issue_categories", c -> r.p("id").equals(s(c, "community_id"))), c -> x.category(c));
        });
        b.on("POST", "companies/{id}/issues/v2", r -> {
            JsonObject body = r.body(), me = r.me();
            JsonObject sv = x.service(r.p("id"));
            JsonObject cat = s.need("issue_categories", s(obj(body, "issue_category"), "id"));
            if (s(body, "content", "").trim().isEmpty()) throw invalid("Describe the issue.");
            long number = 1 + s.all("messages", m -> "IssueV2".equals(s(m, "msg_type")) && r.p("id").equals(s(m, "community_id"))).size();
            JsonObject i = o("id", s.newIssueId(), "msg_type", "IssueV2", "community_id", r.p("id"), "service_id", s(sv, "id"), "account_id", r.meId(),
                    "company_id", s(me, "active_company"), "title", s(body, "title", "Issue"), "content", s(body, "content"), "issue_number", number,
                    "category_id", s(cat, "id"), "status", b(cat, "has_status") ? "open" : null, "location", s(body, "location"),
                    "location_type", s(body, "location_type", "none"), "attachments", View.fileRefs(body.get("attachments")),
                    "followers", a(java.util.Collections.singletonList(r.meId())));
            if (body.has("location_coordinates") && body.get("location_coordinates").isJsonObject()) i.add("location_coordinates", body.get("location_coordinates"));
            s.insert("messages", i);
            for (String h : strs(sv, "editors"))
                if (!h.equals(r.meId())) s.notify(h, r.p("id"), s(me, "active_company"), "New issue: " + s(cat, "name"), "issue.created", s(i, "id"));
            return x.render(i, me);
        });
        b.on("GET", "companies/{id}/issues/v2", r -> {
            Map<String, List<String>> f = filters(r);
            long after = r.q("after") == null ? Long.MAX_VALUE : Long.parseLong(r.q("after"));
            return map(s.all("messages", m -> "IssueV2".equals(s(m, "msg_type")) && r.p("id").equals(s(m, "community_id")) && x.visible(m, r.me())
                    && l(m, "issue_number", 0) < after && x.matches(m, f, r.me()))
                    .stream().sorted(desc("issue_number"))
                    .skip((long) (Math.max(1, r.qi("page", 1)) - 1) * r.qi("count", 20)).limit(r.qi("count", 20)), m -> x.render(m, r.me()));
        });
        b.on("GET", "issues/{id}", r -> x.render(x.issue(r.p("id"), r.me()), r.me()));
        b.on("PUT", "issues/{id}/status", r -> {
            JsonObject i = x.issue(r.p("id"), r.me());
            String status = s(r.body(), "status", "");
            if (!java.util.Arrays.asList("open", "inprogress", "resolved", "closed").contains(status)) throw invalid("Unknown status " + status);
            if (!b(s.get("issue_categories", s(i, "category_id")), "has_status")) throw new ApiEx(422, "no_status", "Issues of this category have no status.");
            i.addProperty("status", status);
            i.addProperty("last_edit", now());
            x.systemReply(i, r.me(), "Status changed to " + status, "issue.status.changed");
            return null;
        });
        b.on("POST", "issues/{id}/replies", r -> {
            JsonObject i = x.issue(r.p("id"), r.me());
            i.addProperty("last_activity", now());
            return messages.reply(i, r.me(), s(r.body(), "content", ""));
        });
        b.on("POST", "issues/{id}/attachments", r -> {
            JsonObject i = x.issue(r.p("id"), r.me());
            JsonArray added = View.fileRefs(r.body().get("attachments"));
            if (added.size() == 0) throw invalid("Add at least one file.");
            arr(i, "attachments").addAll(added);
            x.systemReply(i, r.me(), added.size() + " file(s) added", "issue.attachments.added");
            return null;
        });
        b.on("PUT", "issues/{id}/assignees", r -> {
            JsonObject i = x.issue(r.p("id"), r.me());
            JsonArray assignees = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonObject a : objs(r.body(), "assignees")) {
                JsonObject acc = s.need("accounts", s(a, "from_account_id"));
                assignees.add(o("account_id", s(acc, "id"), "company_id", s(a, "from_company_id", s(acc, "active_company"))));
                names.add(s(acc, "first_name") + " " + s(acc, "last_name"));
                if (!s(acc, "id").equals(r.meId())) s.notify(s(acc, "id"), s(i, "community_id"), r.co(), "An issue was assigned to you", "issue.assigned", s(i, "id"));
            }
            i.add("assignees", assignees);
            x.systemReply(i, r.me(), names.isEmpty() ? "Assignees removed" : "Assigned to " + String.join(", ", names), "issue.assignees.changed");
            return null;
        });

        // ---- old incidents (IssuesApi.java: Issue messages and their types)
        b.on("GET", "companies/{id}/issues/types", r -> {
            return map(s.all("issue_types", t -> r.p("id").equals(s(t, "community_id"))), t -> issueType(s, t));
        });
        b.on("GET", "companies/{id}/issues", r -> {
            long max = secs(r.q("max_time"), Long.MAX_VALUE), since = secs(r.q("since_time"), Long.MIN_VALUE);
            String type = r.q("type"), status = r.q("status"), category = r.q("category");
            return map(s.all("messages", m -> "Issue".equals(s(m, "msg_type")) && r.p("id").equals(s(m, "community_id")) && messages.visible(m, r.me())
                    && MessagesApi.published(m) >= 0 && l(m, "created_at", 0) <= max && l(m, "created_at", 0) >= since
                    && (type == null || type.equals(s(m, "issue_type"))) && (status == null || status.equalsIgnoreCase(s(m, "status")))
                    && (category == null || category.equals(s(s.get("issue_types", s(m, "issue_type")), "category")))
                    && (!r.qb("reported_by_me") || r.meId().equals(s(m, "account_id"))) && !r.qb("assigned_to_me"))
                    .stream().sorted(desc("created_at")).limit(r.qi("count", 50))
                    , m -> messages.message(m, r.me(), true));
        });
        b.on("PUT", "messages/{id}/status", r -> {
            JsonObject m = messages.visibleMessage(r.p("id"), r.me());
            if (!"Issue".equals(s(m, "msg_type"))) throw new ApiEx(422, "not_an_issue", "Only incidents have a status.");
            if (!x.mine(m, r.me()) && !v.isManager(r.me())) throw forbidden("Only the reporter or a manager changes the status.");
            JsonElement st = r.body().get("status");
            if (st == null || st.isJsonNull()) throw invalid("status is required");
            m.addProperty("status", st.isJsonObject() ? s(st.getAsJsonObject(), "status") : st.getAsString());
            return null;
        });
    }
}

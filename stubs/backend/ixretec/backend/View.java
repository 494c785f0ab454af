// Stand-in for the maker's server (stubs/backend): renders stored objects in the JSON shapes of the app's Gson models.
package ixretec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static ixretec.backend.Store.*;

/** Shapes shared by several areas: files, companies, accounts, groups (QuickList), replies, survey questions. */
final class View {
    private final Store s;

    View(Store s) {
        this.s = s;
    }

    // ---- files (File / Resource: "resource_type" names the model class)

    JsonObject file(JsonElement ref) {
        if (ref == null || ref.isJsonNull()) return null;
        JsonObject f = ref.isJsonObject() ? s.get("files", s(ref.getAsJsonObject(), "id")) : s.get("files", ref.getAsString());
        if (f == null) return ref.isJsonObject() ? ref.getAsJsonObject() : null;
        String url = s.base + "/files/" + s(f, "id") + "/" + s(f, "name");
        boolean image = s(f, "mime_type", "").startsWith("image/");
        return o("id", s(f, "id"), "name", s(f, "name"), "resource_type", "File", "created_at", iso(l(f, "created_at", s.started)),
                "size", f.has("content") ? s(f, "content").getBytes(java.nio.charset.StandardCharsets.UTF_8).length : l(f, "size", 0), "mime_type", s(f, "mime_type"), "url", url,
                "resized_url", image ? url : null, "resized_url_small", image ? url : null, "resized_url_large", image ? url : null);
    }

    JsonArray files(JsonObject o, String key) {
        JsonArray out = new JsonArray();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) {
            JsonObject f = file(x);
            if (f != null) out.add(f);
        }
        return out;
    }

    /** Files as the client sends them (File objects after an upload): kept by id when the server knows them. */
    static JsonArray fileRefs(JsonElement sent) {
        JsonArray out = new JsonArray();
        if (sent != null && sent.isJsonArray()) for (JsonElement x : sent.getAsJsonArray()) {
            String id = x.isJsonObject() ? s(x.getAsJsonObject(), "id") : x.isJsonPrimitive() ? x.getAsString() : null;
            out.add(id != null ? el(id) : x);
        }
        return out;
    }

    // ---- companies (Company, FullCompany, CommunityEntity)

    List<JsonObject> accountsOf(String companyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.table("accounts").values())
            for (JsonObject m : objs(a, "memberships")) if (companyId.equals(s(m, "company_id"))) out.add(a);
        return out;
    }

    /** The community of a company: its community_id, or itself for a community. */
    String communityOf(String companyId) {
        JsonObject c = s.get("companies", companyId);
        if (c == null) return null;
        return "community".equals(s(c, "entity_type")) ? companyId : s(c, "community_id");
    }

    List<JsonObject> members(String communityId) {
        return s.all("companies", c -> communityId.equals(s(c, "community_id")));
    }

    JsonObject company(String id) {
        JsonObject c = s.get("companies", id);
        if (c == null) return null;
        JsonObject addr = obj(c, "address");
        JsonObject o = o("id", id, "name", s(c, "name"), "company_type", s(c, "company_type"), "entity_type", s(c, "entity_type"),
                "group", b(c, "group"), "is_dwelling", b(c, "is_dwelling"), "logo_resource", file(c.get("logo")),
                "logo_resource_square", file(c.get("logo")), "app_users", o("count", accountsOf(id).size()), "covers", files(c, "covers"),
                "address_line", addr == null ? null : s(addr, "street", "") + " " + s(addr, "number", "") + ", " + s(addr, "city", ""),
                "about", c.has("about") ? c.get("about") : o(), "contact", c.has("contact") ? c.get("contact") : o(),
                "address", addr == null ? o() : addr);
        for (String k : new String[]{"sector", "branche", "retail"}) if (c.has(k)) o.add(k, c.get(k));
        JsonObject meta = obj(c, "community_meta_data");
        if (meta != null) {
            JsonObject m = meta.deepCopy();
            JsonObject brand = s.get("brands", s(c, "brand_id"));
            m.add("brand", brand == null ? o("id", "0", "name", s(c, "name"), "app_links", o()) : brand);
            o.add("community_meta_data", m);
        }
        return o;
    }

    JsonArray companies(Iterable<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject c = company(id);
            if (c != null) out.add(c);
        }
        return out;
    }

    // ---- accounts (Account)

    JsonObject account(String id, String viewerId) {
        JsonObject a = s.get("accounts", id);
        if (a == null) return null;
        boolean self = id.equals(viewerId);
        JsonObject contact = obj(a, "contact") == null ? o() : obj(a, "contact").deepCopy();
        String email = s(a, "email");
        for (JsonObject p : objs(a, "privacy")) if (!self && b(p, "is_hidden")) {
            if ("email".equals(s(p, "field"))) email = null;
            contact.remove(s(p, "field"));
        }
        JsonArray companies = new JsonArray(), functions = new JsonArray(), roles = new JsonArray();
        String function = null;
        for (JsonObject m : objs(a, "memberships")) {
            String cid = s(m, "company_id");
            JsonObject c = company(cid);
            if (c != null) companies.add(c);
            functions.add(o("company_id", cid, "function", s(m, "function")));
            if (cid.equals(s(a, "active_company"))) function = s(m, "function");
            JsonArray rs = new JsonArray();
            for (String r : strs(m, "roles")) rs.add(role(r));
            roles.add(o("company_id", cid, "roles", rs));
        }
        // both fields that the profile editor shows and sends, each with its stored is_hidden (false unless hidden)
        JsonArray privacy = new JsonArray();
        for (String field : new String[]{"email", "phone"}) {
            boolean hidden = false;
            for (JsonObject p : objs(a, "privacy")) if (field.equals(s(p, "field"))) hidden = b(p, "is_hidden");
            privacy.add(o("field", field, "is_hidden", hidden));
        }
        JsonObject req = s.get("signup_requests", s(a, "signup_request"));
        boolean open = req != null && s(req, "status").startsWith("awaiting");
        JsonObject out = o("id", id, "name", s(a, "first_name") + " " + s(a, "last_name"), "first_name", s(a, "first_name"), "last_name", s(a, "last_name"),
                "email", email, "locale", s(a, "locale", "en"), "rights", s(a, "rights", "user"), "visibility", s(a, "visibility", "community"),
                "timezone", ZONE.getId(), "active_company", s(a, "active_company"), "companies", companies, "image", file(a.get("image")),
                "contact", contact, "function", function, "functions", functions,
                "privacy", privacy, "roles", roles);
        // the open sign-up request with its account (this one), which SignUpConfirmationFragment reads
        if (open && self) {
            JsonObject request = signupRequest(req, null);
            request.add("account", out.deepCopy());
            out.add("signup_request", request);
        }
        return out;
    }

    JsonObject role(String id) {
        JsonObject r = s.get("roles", id);
        return r == null ? null : o("id", id, "name", s(r, "name"), "can_assign", b(r, "can_assign"), "community", company(s(r, "community_id")));
    }

    JsonObject signupRequest(JsonObject r, String viewerId) {
        return o("id", s(r, "id"), "created_at", iso(l(r, "created_at", 0)), "status", s(r, "status"),
                "to_company", company(s(r, "to_company")), "to_community", company(s(r, "to_community")),
                "account", viewerId == null ? null : account(s(r, "account_id"), viewerId));
    }

    boolean isManager(JsonObject me) {
        return me != null && "manager".equals(s(me, "rights"));
    }

    // ---- groups (QuickList) and who is in them

    /** Companies of a group; "qmembers<community>" style lists hold their companies explicitly. */
    Set<String> groupCompanies(JsonObject q) {
        return new LinkedHashSet<>(strs(q, "companies"));
    }

    JsonObject quicklist(JsonObject q, boolean withMembers) {
        if (q == null) return null;
        Set<String> ids = groupCompanies(q);
        int accounts = 0, company = 0, household = 0, provider = 0;
        JsonArray members = new JsonArray();
        for (String id : ids) {
            List<JsonObject> acc = accountsOf(id);
            accounts += acc.size();
            String type = s(s.get("companies", id), "entity_type", "company");
            if (type.equals("household")) household++;
            else if (type.equals("service_provider")) provider++;
            else company++;
            if (withMembers) {
                JsonArray list = new JsonArray();
                for (JsonObject a : acc) list.add(account(s(a, "id"), null));
                members.add(o("company_id", id, "accounts", list));
            }
        }
        return o("id", s(q, "id"), "community_id", s(q, "community_id"), "name", s(q, "name"), "description", s(q, "description"),
                "is_private", b(q, "is_private"), "count", ids.size(), "account_count", accounts,
                // kinds the group holds none of are left out: the app shows a tab for each count that is there
                "entity_counts", o("community", 1, "company", company == 0 ? null : company, "household", household == 0 ? null : household,
                        "service_provider", provider == 0 ? null : provider),
                "is_favorite", b(q, "is_favorite"), "image", file(q.get("image")),
                "companies", withMembers ? companies(ids) : null, "accounts", withMembers ? members : null);
    }

    // ---- replies (Reply) on messages, issues and submissions

    List<JsonObject> replies(String owner) {
        return s.all("replies", r -> owner.equals(s(r, "owner")));
    }

    JsonObject reply(JsonObject r, String viewerId) {
        return o("id", s(r, "id"), "created_at", iso(l(r, "created_at", 0)), "content", s(r, "content"),
                "company", company(s(r, "company_id")), "account", account(s(r, "account_id"), viewerId),
                "event", s(r, "event"), "reply_type", s(r, "reply_type", "Default"));
    }

    JsonObject addReply(String owner, JsonObject me, String content, String event, String type) {
        return s.insert("replies", o("owner", owner, "account_id", s(me, "id"), "company_id", s(me, "active_company"),
                "content", content, "event", event, "reply_type", type));
    }

    // ---- survey questions and answers (SurveyQuestion / SurveyAnswer: "question_type" and "answer_type" name the model classes)

    /** Answers as sent, checked against the questions: each answer needs a known question, each required question an answer. */
    static JsonArray checkAnswers(JsonArray questions, JsonObject body, String submissionId) {
        JsonObject sub = obj(body, "submission");
        JsonArray sent = sub != null && sub.has("answers") ? sub.getAsJsonArray("answers")
                : body.has("answers") ? body.getAsJsonArray("answers") : new JsonArray();
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement q : questions) ids.add(s(q.getAsJsonObject(), "id"));
        JsonArray out = new JsonArray();
        Set<String> answered = new LinkedHashSet<>();
        for (JsonElement e : sent) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            if (!ids.contains(s(a, "question_id"))) throw invalid("Unknown question " + s(a, "question_id"));
            JsonElement v = a.has("answer") ? a.get("answer") : a.get("answers");
            boolean empty = v == null || v.isJsonNull() || (v.isJsonArray() && v.getAsJsonArray().size() == 0)
                    || (v.isJsonPrimitive() && v.getAsString().trim().isEmpty());
            if (!empty) answered.add(s(a, "question_id"));
            a.addProperty("id", s(a, "id", submissionId + "-" + s(a, "question_id")));
            a.addProperty("submission_id", submissionId);
            out.add(a);
        }
        for (JsonElement q : questions)
            if (b(q.getAsJsonObject(), "is_required") && !answered.contains(s(q.getAsJsonObject(), "id")))
                throw invalid("Please answer: " + s(q.getAsJsonObject(), "question"));
        return out;
    }
}

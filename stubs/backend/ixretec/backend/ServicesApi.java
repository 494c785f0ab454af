// Stand-in for the maker's server (stubs/backend): the community's services (Service with its ServiceConfig).
package ixretec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static ixretec.backend.Store.*;

final class ServicesApi {
    private ServicesApi() {
    }

    static void routes(BackendServer b) {
        Store s = b.store;
        View v = s.view;

        class Services {
            JsonObject config(JsonObject sv, JsonObject me) {
                JsonObject c = obj(sv, "config");
                if (c == null) return null;
                JsonObject out = c.deepCopy();
                switch (s(c, "service_config_type", "")) {
                    case "Footfall":
                        out.add("provider_logo", v.file(c.get("provider_logo")));
                        JsonArray zones = new JsonArray();
                        for (JsonObject z : objs(c, "zones")) zones.add(o("id", s(z, "id"), "name", s(z, "name")));
                        out.add("zones", zones);
                        out.remove("ranges");
                        if (c.has("last_sync_time")) out.addProperty("last_sync_time", iso(l(c, "last_sync_time", 0)));
                        break;
                    case "Turnover":
                        JsonObject reporters = s.get("quicklists", s(c, "reporters"));
                        JsonObject mine = o("id", s(reporters, "id") + "-" + s(me, "active_company"), "community_id", s(sv, "community_id"), "name", "Reporters of my company",
                                "companies", a(v.groupCompanies(reporters).contains(s(me, "active_company")) ? Collections.singletonList(s(me, "active_company")) : Collections.emptyList()));
                        out.add("turnover_reporters", v.quicklist(reporters, true));
                        out.add("turnover_reporters_my_company", v.quicklist(mine, true));
                        JsonArray schemes = new JsonArray();
                        for (String id : strs(c, "schemes")) schemes.add(TurnoverApi.scheme(s.need("turnover_schemes", id)));
                        out.add("turnover_schemes", schemes);
                        out.remove("reporters");
                        out.remove("schemes");
                        break;
                    case "IssueReporting":
                        out.add("assignee_group", v.quicklist(s.get("quicklists", s(c, "assignee_group")), true));
                        break;
                    default:
                }
                return out;
            }

            JsonObject service(JsonObject sv, JsonObject me) {
                boolean admin = has(sv, "admins", s(me, "id"));
                JsonObject cat = s.get("service_categories", s(sv, "category_id"));
                List<String> perms = new ArrayList<>();
                if (admin && "request_forms".equals(s(sv, "service_type"))) perms.add("request_forms.view.page.management");
                return o("id", s(sv, "id"), "name", s(sv, "name"), "category", o("id", s(cat, "id"), "name", s(cat, "name"), "order", l(cat, "order", 0),
                                "community_id", s(sv, "community_id"), "is_other", b(cat, "is_other")),
                        "cover", v.file(sv.get("cover")), "icon", s(sv, "icon", "ic-home"), "service_type", s(sv, "service_type"), "community_id", s(sv, "community_id"),
                        "order", l(sv, "order", 0), "pinned", b(sv, "pinned"), "web_url", s(sv, "web_url"), "content", sv.has("content") ? sv.get("content") : new JsonArray(),
                        "config", config(sv, me), "is_admin", admin, "is_editor", has(sv, "editors", s(me, "id")), "permissions", perms);
            }

        }
        Services x = new Services();

        b.on("GET", "companies/{id}/services", r -> {
            return map(s.all("services", sv -> r.p("id").equals(s(sv, "community_id"))).stream().sorted(desc("order").reversed()), sv -> x.service(sv, r.me()));
        });
        b.on("GET", "companies/{id}/services/{sid}", r -> {
            JsonObject sv = s.need("services", r.p("sid"));
            if (!r.p("id").equals(s(sv, "community_id"))) throw notFound("No such service in this community.");
            return x.service(sv, r.me());
        });
    }
}

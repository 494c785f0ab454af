// Stand-in for the maker's server (stubs/backend): member discounts (DiscountDTO), search, sorting and favourites.
package ixretec.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static ixretec.backend.Store.*;

final class DiscountsApi {
    private DiscountsApi() {
    }

    static void routes(BackendServer b) {
        Store s = b.store;
        View v = s.view;

        class Discounts {
            JsonObject dto(JsonObject d, String me) {
                return o("id", s(d, "id"), "created_at", iso(l(d, "created_at", 0)),
                        "expiration_date", d.has("expiration_date") ? iso(l(d, "expiration_date", 0)) : null,
                        "title", s(d, "title"), "description", s(d, "description", ""), "terms", s(d, "terms"),
                        "is_favorite", has(d, "favorites", me), "favorite_count", strs(d, "favorites").size(), "from_member", v.company(s(d, "company_id")));
            }

            Object list(BackendServer.Req r, boolean favorites) {
                String q = r.q("q") == null ? "" : r.q("q").toLowerCase(Locale.ROOT);
                List<JsonObject> found = s.all("discounts", d -> r.p("id").equals(s(d, "community_id"))
                        && (!d.has("expiration_date") || l(d, "expiration_date", 0) > now()) && (!favorites || has(d, "favorites", r.meId()))
                        && (s(d, "title") + " " + s(d, "description", "") + " " + s(s.get("companies", s(d, "company_id")), "name")).toLowerCase(Locale.ROOT).contains(q));
                Comparator<JsonObject> order = "member_name".equals(r.q("sort_by"))
                        ? Comparator.comparing(d -> s(s.get("companies", s(d, "company_id")), "name"))
                        : Comparator.comparingLong(d -> -l(d, "created_at", 0));
                found.sort(order);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject d : found) out.add(dto(d, r.meId()));
                return BackendServer.page(r, out, 10);
            }

            JsonObject discount(BackendServer.Req r) {
                JsonObject d = s.need("discounts", s(r.body(), "discount_id", "-"));
                if (!r.p("id").equals(s(d, "community_id"))) throw notFound("No such discount in this community.");
                return d;
            }
        }
        Discounts x = new Discounts();

        b.on("GET", "companies/{id}/discounts", r -> x.list(r, false));
        b.on("GET", "companies/{id}/discounts/favorite", r -> x.list(r, true));
        b.on("PUT", "companies/{id}/discounts/favorite", r -> {
            JsonObject d = x.discount(r);
            addTo(d, "favorites", r.meId());
            return x.dto(d, r.meId());
        });
        b.on("DELETE", "companies/{id}/discounts/favorite", r -> {
            JsonObject d = x.discount(r);
            removeFrom(d, "favorites", r.meId());
            return x.dto(d, r.meId());
        });
    }
}

// Stand-in for the maker's server (stubs/backend): alarms (ChatChannel), their chat (ChatMessageDTO) and alarm recipients.
package ixretec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

import static ixretec.backend.Store.*;

final class AlarmApi {
    private AlarmApi() {
    }

    static void routes(BackendServer b) {
        Store s = b.store;
        View v = s.view;

        class Alarms {
            JsonArray accounts(JsonObject al, String key, String viewer) {
                return map(strs(al, key), id -> v.account(id, viewer));
            }

            JsonObject channel(JsonObject al, String viewer) {
                return o("id", s(al, "id"), "created_at", iso(l(al, "created_at", 0)), "last_activity", iso(l(al, "last_activity", 0)),
                        "name", s(al, "name"), "channel_type", "alarm", "participants", accounts(al, "participants", viewer),
                        "read_by", accounts(al, "read_by", viewer), "onmyway", accounts(al, "onmyway", viewer),
                        "company", v.company(s(al, "company_id")), "account", v.account(s(al, "account_id"), viewer),
                        "is_closed", b(al, "is_closed"), "is_test", b(al, "is_test"));
            }

            JsonObject chat(JsonObject al, JsonObject msg, String viewer) {
                return o("id", s(msg, "id"), "created_at", iso(l(msg, "created_at", 0)), "type", s(msg, "type"), "message", s(msg, "message"),
                        "channel_id", s(al, "id"), "company", v.company(s(msg, "company_id")), "account", v.account(s(msg, "account_id"), viewer));
            }

            JsonObject post(JsonObject al, JsonObject me, String type, String text) {
                JsonObject msg = o("id", s.newId(), "type", type, "message", text, "account_id", s(me, "id"), "company_id", s(me, "active_company"), "created_at", now());
                arr(al, "messages").add(msg);
                al.addProperty("last_activity", now());
                return chat(al, msg, s(me, "id"));
            }

            JsonObject mine(String id, JsonObject me) {
                JsonObject al = s.need("alarms", id);
                if (!has(al, "participants", s(me, "id"))) throw forbidden("You are not a participant of this alarm.");
                return al;
            }

            String name(JsonObject me) {
                return s(me, "first_name") + " " + s(me, "last_name");
            }

            /** Recipients' companies: the community's defaults and my personal ones. */
            Set<String> recipients(JsonObject me, boolean personalOnly) {
                Set<String> ids = new LinkedHashSet<>();
                if (!personalOnly) ids.addAll(strs(s.get("companies", MessagesApi.community(v, me)), "default_alarm_recipients"));
                ids.addAll(strs(me, "alarm_recipients"));
                return ids;
            }
        }
        Alarms x = new Alarms();

        b.on("POST", "alarms", r -> {
            JsonObject me = r.me();
            boolean test = r.qb("is_test");
            Set<String> people = new LinkedHashSet<>();
            people.add(r.meId());
            for (JsonObject a : v.accountsOf(s(me, "active_company"))) people.add(s(a, "id"));
            if (!test) for (String c : x.recipients(me, false)) for (JsonObject a : v.accountsOf(c)) people.add(s(a, "id"));
            String company = s(s.get("companies", s(me, "active_company")), "name");
            JsonObject al = s.insert("alarms", o("name", (test ? "Test alarm " : "Alarm ") + company, "community_id", MessagesApi.community(v, me),
                    "account_id", r.meId(), "company_id", s(me, "active_company"), "is_test", test, "is_closed", false,
                    "participants", a(people), "read_by", a(java.util.Collections.singletonList(r.meId())), "onmyway", new JsonArray()));
            x.post(al, me, "create_alarm", x.name(me) + " raised " + (test ? "a test alarm" : "an alarm") + " at " + company);
            for (String p : people)
                if (!p.equals(r.meId())) s.notify(p, s(al, "community_id"), s(me, "active_company"), s(al, "name"), "alarm.created", null);
            return x.channel(al, r.meId());
        });
        b.on("GET", "alarms", r -> {
            return map(s.all("alarms", al -> has(al, "participants", r.meId())).stream()
                    .sorted(desc("last_activity")), al -> x.channel(al, r.meId()));
        });
        b.on("GET", "alarms/{id}", r -> x.channel(x.mine(r.p("id"), r.me()), r.meId()));
        b.on("PUT", "alarms/{id}/read", r -> {
            JsonObject al = x.mine(r.p("id"), r.me());
            if (!has(al, "read_by", r.meId())) {
                addTo(al, "read_by", r.meId());
                x.post(al, r.me(), "has_read", x.name(r.me()) + " has read the alarm");
            }
            return null;
        });
        b.on("GET", "alarms/{id}/read", r -> x.accounts(x.mine(r.p("id"), r.me()), "read_by", r.meId()));
        b.on("PUT", "alarms/{id}/close", r -> {
            JsonObject al = x.mine(r.p("id"), r.me());
            if (!b(al, "is_closed")) {
                al.addProperty("is_closed", true);
                x.post(al, r.me(), "closed", x.name(r.me()) + " closed the alarm");
            }
            return null;
        });
        b.on("PUT", "alarms/{id}/onmyway", r -> {
            JsonObject al = x.mine(r.p("id"), r.me());
            if (b(al, "is_closed")) throw new ApiEx(422, "alarm_closed", "This alarm is closed.");
            addTo(al, "onmyway", r.meId());
            return x.post(al, r.me(), "on_my_way", x.name(r.me()) + " is on the way");
        });
        b.on("GET", "alarms/{id}/replies", r -> {
            JsonObject al = x.mine(r.p("id"), r.me());
            return map(objs(al, "messages"), msg -> x.chat(al, msg, r.meId()));
        });
        b.on("POST", "alarms/{id}/replies", r -> {
            JsonObject al = x.mine(r.p("id"), r.me());
            if (b(al, "is_closed")) throw new ApiEx(422, "alarm_closed", "This alarm is closed.");
            String text = s(r.body(), "message", "").trim();
            if (text.isEmpty()) throw invalid("Write a message first.");
            return x.post(al, r.me(), "text", text);
        });
        b.on("GET", "alarms/recipients", r -> r.q("group") != null && !r.qb("personal_only")
                ? v.companies(strs(s.need("companies", r.q("group")), "default_alarm_recipients")) : v.companies(x.recipients(r.me(), r.qb("personal_only"))));
        b.on("PUT", "alarms/recipients", r -> {
            for (String c : strs(r.body(), "companies")) {
                s.need("companies", c);
                addTo(r.me(), "alarm_recipients", c);
            }
            return null;
        });
        b.on("DELETE", "alarms/recipients", r -> {
            for (String c : strs(r.body(), "companies")) removeFrom(r.me(), "alarm_recipients", c);
            return null;
        });
    }
}

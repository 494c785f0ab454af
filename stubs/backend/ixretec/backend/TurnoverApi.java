// Stand-in for the maker's server (stubs/backend): turnover schemes, periods, open reports, reports with revisions and deltas,
// and the footfall chart and reports.
package ixretec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static ixretec.backend.Store.*;

final class TurnoverApi {
    private final Store s;
    private final View v;

    private TurnoverApi(Store s) {
        this.s = s;
        this.v = s.view;
    }

    static JsonObject scheme(JsonObject sc) {
        return o("id", s(sc, "id"), "community_id", s(sc, "community_id"), "currency", s(sc, "currency", "EUR"), "interval", s(sc, "interval", "monthly"),
                "name", s(sc, "name"), "policy", s(sc, "policy"), "status", s(sc, "status", "active"),
                "turnover_fields", arr(sc, "fields"), "turnover_questions", arr(sc, "questions"));
    }

    static JsonObject month(YearMonth m) {
        long start = startOfDay(m.atDay(1)), end = startOfDay(m.plusMonths(1).atDay(1)) - 1;
        return BookingApi.period(m.toString(), start, end, BookingApi.fmt(start, "MMMM yyyy"), BookingApi.fmt(start, "MMM yyyy"), BookingApi.fmt(start, "MMM"));
    }

    long deadline(JsonObject sc, YearMonth m) {
        return startOfDay(m.plusMonths(1).atDay(1)) + l(sc, "deadline_days", 10) * 86400;
    }

    JsonObject service(String community) {
        List<JsonObject> sv = s.all("services", x -> community.equals(s(x, "community_id")) && "turnover".equals(s(x, "service_type")));
        if (sv.isEmpty()) throw notFound("This community has no turnover service.");
        return sv.get(0);
    }

    boolean reporter(String community, String company) {
        return v.groupCompanies(s.need("quicklists", s(obj(service(community), "config"), "reporters"))).contains(company);
    }

    String periodOf(JsonObject rep) {
        if (!rep.has("period_id")) rep.addProperty("period_id", YearMonth.now(ZONE).plusMonths(l(rep, "period_offset", -1)).toString());
        return s(rep, "period_id");
    }

    JsonObject find(String scheme, String period, String company) {
        for (JsonObject rep : s.table("turnover_reports").values())
            if (scheme.equals(s(rep, "scheme_id")) && period.equals(periodOf(rep)) && company.equals(s(rep, "company_id"))) return rep;
        return null;
    }

    double field(JsonObject rep, String fieldId) {
        for (JsonObject a : objs(rep, "answers")) if (fieldId.equals(s(a, "question_id"))) return BookingApi.amount(a.get("answer"));
        return 0;
    }

    static JsonObject delta(double now, Double before) {
        if (before == null || before == 0) return null;
        double pct = (now - before) / before * 100;
        return o("raw_value", pct, "formatted_value", String.format(Locale.ENGLISH, "%+.1f%%", pct));
    }

    JsonObject report(JsonObject rep, JsonObject me) {
        JsonObject sc = s.need("turnover_schemes", s(rep, "scheme_id"));
        YearMonth m = YearMonth.parse(periodOf(rep));
        JsonArray fields = new JsonArray(), questions = new JsonArray(), deltas = new JsonArray(), revisions = new JsonArray();
        JsonObject prev = find(s(sc, "id"), m.minusMonths(1).toString(), s(rep, "company_id")), lastYear = find(s(sc, "id"), m.minusYears(1).toString(), s(rep, "company_id"));
        for (JsonObject a : objs(rep, "answers")) {
            if (!"MoneyAnswer".equals(s(a, "answer_type"))) {
                questions.add(a);
                continue;
            }
            JsonObject copy = a.deepCopy();
            double amount = BookingApi.amount(a.get("answer"));
            copy.add("answer", BookingApi.money(amount, s(sc, "currency", "EUR")));
            fields.add(copy);
            deltas.add(o("turnover_field_id", s(a, "question_id"), "delta_previous_period", prev == null ? null : delta(amount, field(prev, s(a, "question_id"))),
                    "delta_last_year_period", lastYear == null ? null : delta(amount, field(lastYear, s(a, "question_id")))));
        }
        for (JsonObject r : objs(rep, "revisions"))
            revisions.add(o("revision_time", iso(l(r, "time", 0)), "account", v.account(s(r, "account_id"), s(me, "id")), "company", v.company(s(r, "company_id"))));
        return o("id", s(rep, "id"), "scheme", scheme(sc), "deadline", iso(deadline(sc, m)), "period", month(m), "company", v.company(s(rep, "company_id")),
                "status", "filled_in", "account", v.account(s(rep, "account_id"), s(me, "id")), "filled_in_by_company", v.company(s(rep, "company_id")),
                "filled_in_by_account", v.account(s(rep, "account_id"), s(me, "id")), "created_at", iso(l(rep, "created_at", 0)),
                "last_edit", iso(l(rep, "last_edit", l(rep, "created_at", 0))), "turnover_field_answers", fields, "turnover_question_answers", questions,
                "turnover_deltas", deltas, "revisions", revisions);
    }

    static void routes(BackendServer b) {
        TurnoverApi x = new TurnoverApi(b.store);
        Store s = x.s;
        View v = x.v;

        b.on("GET", "companies/{id}/turnover/reports/{company_id}/open", r -> {
            JsonArray out = new JsonArray();
            if (!x.reporter(r.p("id"), r.p("company_id"))) return out;
            for (String id : strs(obj(x.service(r.p("id")), "config"), "schemes")) {
                JsonObject sc = s.need("turnover_schemes", id);
                for (int i = 3; i >= 1; i--) {
                    YearMonth m = YearMonth.now(ZONE).minusMonths(i);
                    if (x.find(id, m.toString(), r.p("company_id")) != null) continue;
                    out.add(o("scheme", scheme(sc), "deadline", iso(x.deadline(sc, m)), "period", month(m), "company", v.company(r.p("company_id")),
                            "status", x.deadline(sc, m) > now() ? "open" : "missed_deadline"));
                }
            }
            return out;
        });
        b.on("GET", "companies/{id}/turnover/reports/{company_id}", r -> {
            List<JsonObject> out = new ArrayList<>();
            s.all("turnover_reports", rep -> r.p("company_id").equals(s(rep, "company_id")) && r.p("id").equals(s(s.get("turnover_schemes", s(rep, "scheme_id")), "community_id")))
                    .stream().sorted((p, q) -> x.periodOf(q).compareTo(x.periodOf(p))).forEach(rep -> out.add(x.report(rep, r.me())));
            // the periods whose deadline passed unreported are in the history too, as missed
            if (x.reporter(r.p("id"), r.p("company_id")))
                for (String id : strs(obj(x.service(r.p("id")), "config"), "schemes")) {
                    JsonObject sc = s.need("turnover_schemes", id);
                    for (int i = 3; i >= 1; i--) {
                        YearMonth m = YearMonth.now(ZONE).minusMonths(i);
                        if (x.find(id, m.toString(), r.p("company_id")) != null || x.deadline(sc, m) > now()) continue;
                        out.add(o("scheme", scheme(sc), "deadline", iso(x.deadline(sc, m)), "period", month(m), "company", v.company(r.p("company_id")), "status", "missed_deadline"));
                    }
                }
            out.sort((p, q) -> s(obj(q, "period"), "id").compareTo(s(obj(p, "period"), "id")));
            return BackendServer.page(r, out, 20);
        });
        b.on("GET", "turnover/reports/{id}", r -> {
            JsonObject rep = s.need("turnover_reports", r.p("id"));
            return x.report(rep, r.me());
        });
        b.on("POST", "turnover/schemes/{scheme_id}/periods/{period_id}/reports", r -> {
            JsonObject sc = s.need("turnover_schemes", r.p("scheme_id"));
            String company = r.co();
            if (!x.reporter(s(sc, "community_id"), company)) throw forbidden("Your company does not report turnover.");
            YearMonth m;
            try {
                m = YearMonth.parse(r.p("period_id"));
            } catch (RuntimeException e) {
                throw notFound("No period " + r.p("period_id"));
            }
            if (!m.isBefore(YearMonth.now(ZONE))) throw new ApiEx(422, "period_not_ended", "This period has not ended yet.");
            JsonArray questions = new JsonArray();
            questions.addAll(arr(sc, "fields"));
            questions.addAll(arr(sc, "questions"));
            JsonObject rep = x.find(s(sc, "id"), m.toString(), company);
            String id = rep == null ? s.newId() : s(rep, "id");
            JsonArray answers = View.checkAnswers(questions, r.body(), id);
            for (com.google.gson.JsonElement a : answers)
                if ("MoneyAnswer".equals(s(a.getAsJsonObject(), "answer_type")) && BookingApi.amount(a.getAsJsonObject().get("answer")) < 0)
                    throw invalid("Turnover cannot be negative.");
            if (rep == null) rep = s.insert("turnover_reports", o("id", id, "scheme_id", s(sc, "id"), "period_id", m.toString(), "company_id", company, "account_id", r.meId()));
            else rep.addProperty("last_edit", now());
            rep.add("answers", answers);
            arr(rep, "revisions").add(o("time", now(), "account_id", r.meId(), "company_id", company));
            return x.report(rep, r.me());
        });

        // ---- footfall
        b.on("GET", "companies/{id}/footfall/chart", r -> {
            List<JsonObject> svs = s.all("services", sv -> r.p("id").equals(s(sv, "community_id")) && "footfall".equals(s(sv, "service_type")));
            if (svs.isEmpty()) throw notFound("This community has no footfall service.");
            JsonObject cfg = obj(svs.get(0), "config");
            JsonObject range = pick(objs(cfg, "ranges"), "key", r.q("range")), zone = pick(objs(cfg, "zones"), "id", r.q("zone"));
            String interval = s(pick(objs(cfg, "intervals"), "key", r.q("interval")), "key");
            LocalDate last = LocalDate.now(ZONE).minusDays(1), first = last.minusDays(l(range, "days", 7) - 1);
            Map<String, LocalDate[]> buckets = new LinkedHashMap<>();
            for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
                String key = interval.equals("month") ? YearMonth.from(d).toString()
                        : interval.equals("week") ? d.get(IsoFields.WEEK_BASED_YEAR) + "-W" + d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) : d.toString();
                LocalDate[] span = buckets.computeIfAbsent(key, k -> new LocalDate[]{null, null});
                if (span[0] == null) span[0] = d;
                span[1] = d;
            }
            JsonArray data = new JsonArray();
            Double previous = null;
            List<String> counts = strs(zone, "weekday_counts");
            double factor = zone.has("last_year_factor") ? zone.get("last_year_factor").getAsDouble() : 0.9;
            for (Map.Entry<String, LocalDate[]> e : buckets.entrySet()) {
                LocalDate a = e.getValue()[0], z = e.getValue()[1];
                int value = 0;
                for (LocalDate d = a; !d.isAfter(z); d = d.plusDays(1)) value += Integer.parseInt(counts.get(d.getDayOfWeek().getValue() - 1));
                int lastYear = (int) Math.round(value * factor);
                long start = startOfDay(a), end = startOfDay(z.plusDays(1)) - 1, shift = 364L * 86400;
                String name = a.equals(z) ? BookingApi.fmt(start, "EEE d MMM") : BookingApi.fmt(start, "d MMM") + " - " + BookingApi.fmt(end, "d MMM");
                data.add(o("period", BookingApi.period(e.getKey(), start, end, name, name, BookingApi.fmt(start, "d/M")),
                        "period_previous_year", BookingApi.period(e.getKey() + "-ly", start - shift, end - shift, name, name, BookingApi.fmt(start - shift, "d/M")),
                        "value", value, "value_previous_year", lastYear,
                        "deltas", o("delta_previous_period", delta(value, previous), "delta_last_year_period", delta(value, (double) lastYear))));
                previous = (double) value;
            }
            JsonArray ranges = new JsonArray();
            for (JsonObject rg : objs(cfg, "ranges")) ranges.add(o("key", s(rg, "key"), "name", s(rg, "name")));
            return o("active_filters", o("zone", s(zone, "id"), "interval", interval, "range", s(range, "key")), "range_filters", ranges, "data", data);
        });
        b.on("GET", "companies/{id}/footfall/reports", r -> {
            List<JsonObject> out = new ArrayList<>();
            s.all("footfall_reports", f -> r.p("id").equals(s(f, "community_id"))).stream()
                    .sorted(desc("created_at"))
                    .forEach(f -> out.add(o("id", s(f, "id"), "title", s(f, "title"), "description", s(f, "description"), "created_at", iso(l(f, "created_at", 0)))));
            return BackendServer.page(r, out, 12);
        });
    }

    /** The option whose key is asked for, else the first; an unknown key is an error. */
    static JsonObject pick(List<JsonObject> options, String key, String wanted) {
        if (options.isEmpty()) throw notFound("No footfall " + key + "s configured.");
        if (wanted == null || wanted.isEmpty()) return options.get(0);
        for (JsonObject o : options) if (wanted.equals(s(o, key))) return o;
        throw invalid("Unknown " + key + " " + wanted);
    }
}

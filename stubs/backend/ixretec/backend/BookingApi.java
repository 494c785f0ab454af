// Stand-in for the maker's server (stubs/backend): bookables, their slots (computed from the bookings), bookings and their status.
package ixretec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static ixretec.backend.Store.*;

final class BookingApi {
    private static final DateTimeFormatter HOUR_ID = DateTimeFormatter.ofPattern("yyyyMMddHHmm"), DAY_ID = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final Store s;
    private final View v;

    private BookingApi(Store s) {
        this.s = s;
        this.v = s.view;
    }

    static String fmt(long epoch, String pattern) {
        return DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH).format(Instant.ofEpochSecond(epoch).atZone(ZONE));
    }

    /** A period (TurnoverPeriod) from start to end. */
    static JsonObject period(String id, long start, long end, String longName, String medium, String shortName) {
        return o("id", id, "start_date", iso(start), "end_date", iso(end), "name_long", longName, "name_medium", medium, "name_short", shortName,
                "name_chart_short", shortName, "name_chart_long", medium);
    }

    /** MoneyAnswerValue: the amount with its currency and its display text. */
    static JsonObject money(double amount, String currency) {
        String text = String.format(Locale.ENGLISH, "%.2f", amount);
        String shown = ("EUR".equals(currency) ? "€ " : currency + " ") + text.replace('.', ',');
        return o("id", null, "currency", currency, "amount", text, "value", text, "formatted_value", shown, "display_value", shown);
    }

    static double amount(JsonElement e) {
        if (e == null || e.isJsonNull()) return 0;
        if (e.isJsonObject()) return amount(e.getAsJsonObject().has("amount") ? e.getAsJsonObject().get("amount") : e.getAsJsonObject().get("value"));
        try {
            return Double.parseDouble(e.getAsString().replace(',', '.'));
        } catch (NumberFormatException x) {
            throw invalid("Not an amount: " + e.getAsString());
        }
    }

    boolean daily(JsonObject bk) {
        return "day".equals(s(obj(bk, "scheme"), "interval"));
    }

    /** Slot starts of one day. */
    List<Long> starts(JsonObject bk, LocalDate day) {
        List<Long> out = new ArrayList<>();
        if (daily(bk)) out.add(startOfDay(day));
        else {
            JsonObject sc = obj(bk, "scheme");
            for (LocalTime t = LocalTime.parse(s(sc, "from", "09:00")); t.isBefore(LocalTime.parse(s(sc, "to", "17:00"))); t = t.plusHours(1))
                out.add(day.atTime(t).atZone(ZONE).toEpochSecond());
        }
        return out;
    }

    long end(JsonObject bk, long start) {
        return daily(bk) ? startOfDay(date(start).plusDays(1)) : start + 3600;
    }

    String periodId(JsonObject bk, long start) {
        LocalDateTime t = Instant.ofEpochSecond(start).atZone(ZONE).toLocalDateTime();
        return daily(bk) ? DAY_ID.format(t) : HOUR_ID.format(t);
    }

    long parseId(JsonObject bk, String id) {
        try {
            if (daily(bk)) return startOfDay(LocalDate.parse(id, DAY_ID));
            long start = LocalDateTime.parse(id, HOUR_ID).atZone(ZONE).toEpochSecond();
            if (!starts(bk, date(start)).contains(start)) throw new IllegalArgumentException();
            return start;
        } catch (RuntimeException e) {
            throw invalid("Unknown slot " + id);
        }
    }

    JsonObject slotPeriod(JsonObject bk, long start) {
        long end = end(bk, start);
        if (daily(bk)) return period(periodId(bk, start), start, end, fmt(start, "EEEE d MMMM yyyy"), fmt(start, "EEE d MMM"), fmt(start, "d MMM"));
        String hours = fmt(start, "HH:mm") + " - " + fmt(end, "HH:mm");
        return period(periodId(bk, start), start, end, fmt(start, "EEEE d MMMM yyyy ") + hours, fmt(start, "EEE d MMM ") + hours, hours);
    }

    /** available, booked, pending or unavailable (past), from the stored bookings. */
    String state(JsonObject bk, long start) {
        long end = end(bk, start);
        for (JsonObject bo : s.all("bookings", x -> s(bk, "id").equals(s(x, "bookable_id"))))
            if (l(bo, "start", 0) < end && l(bo, "end", 0) > start) {
                String st = s(bo, "approval_state");
                if (st.equals("approved")) return "BOOKED";
                if (st.equals("pending")) return "PENDING";
            }
        return (daily(bk) ? end <= now() : start < now()) ? "UNAVAILABLE" : "AVAILABLE";
    }

    JsonArray upcoming(JsonObject bk, long from) {
        JsonArray out = new JsonArray();
        for (LocalDate d = date(from); out.size() < 3 && d.isBefore(date(from).plusDays(60)); d = d.plusDays(1))
            for (long st : starts(bk, d))
                if (end(bk, st) > from && out.size() < 3) {
                    String state = state(bk, st);
                    out.add(o("period", slotPeriod(bk, st), "can_book", state.equals("AVAILABLE"), "state", state));
                }
        return out;
    }

    boolean admin(JsonObject service, JsonObject me) {
        return has(service, "admins", s(me, "id"));
    }

    JsonObject category(String id) {
        JsonObject c = s.get("bookable_categories", id);
        return o("id", id, "name", s(c, "name"), "icon", s(c, "icon", "ic-home"));
    }

    JsonObject bookable(JsonObject bk, long from, JsonObject me) {
        JsonObject sc = obj(bk, "scheme"), pricing = obj(bk, "pricing");
        JsonObject price = null;
        if (pricing != null) {
            price = o("information", s(pricing, "information"), "rate", s(pricing, "rate"));
            JsonObject pps = obj(pricing, "price_per_slot");
            if (pps != null) price.add("price_per_slot", money(amount(pps), s(pps, "currency", "EUR")));
        }
        return o("id", s(bk, "id"), "name", s(bk, "name"), "description", s(bk, "description", ""), "cover_image", v.file(bk.get("cover_image")),
                "location", s(bk, "location"), "capacity", s(bk, "capacity"), "note", s(bk, "note"), "policy", s(bk, "policy"),
                "media", v.files(bk, "media"), "attachments", v.files(bk, "attachments"), "questions", bk.has("questions") ? bk.get("questions") : new JsonArray(),
                "approval_required", b(bk, "approval_required"), "cancelable", b(bk, "cancelable"), "has_pricing", obj(pricing, "price_per_slot") != null,
                "pricing", price, "upcoming_slots", upcoming(bk, from), "bookable_category", category(s(bk, "category_id")),
                "booking_scheme", o("min_slots", l(sc, "min_slots", 1), "max_slots", sc.has("max_slots") ? l(sc, "max_slots", 1) : null, "interval", s(sc, "interval", "hour")),
                "service_id", s(bk, "service_id"), "permissions", a(java.util.Collections.singletonList("booking.bookable.book")));
    }

    List<String> permissions(JsonObject bo, JsonObject me) {
        JsonObject bk = s.get("bookables", s(bo, "bookable_id"));
        List<String> p = new ArrayList<>();
        String st = s(bo, "approval_state");
        boolean open = (st.equals("approved") || st.equals("pending")) && l(bo, "end", 0) > now();
        boolean mine = s(me, "id").equals(s(bo, "account_id")) || s(me, "active_company").equals(s(bo, "company_id"));
        if (open && mine && b(bk, "cancelable")) p.add("booking.booking.state.cancel");
        if (open && admin(s.get("services", s(bk, "service_id")), me)) p.add("booking.booking.state.edit");
        return p;
    }

    JsonObject booking(JsonObject bo, JsonObject me) {
        JsonObject bk = s.get("bookables", s(bo, "bookable_id"));
        long start = l(bo, "start", 0), end = l(bo, "end", 0);
        long slots = daily(bk) ? (end - start + 3599) / 86400 : (end - start) / 3600;
        JsonObject pps = obj(obj(bk, "pricing"), "price_per_slot");
        String prefix = "BK";
        String when = when(bk, start, end, slots);
        return o("id", s(bo, "id"), "approval_state", s(bo, "approval_state"), "bookable", bookable(bk, now(), me),
                "booking_number", l(bo, "number", 0), "booking_prefix", prefix, "booking_prefix_number", String.format("%s-%04d", prefix, l(bo, "number", 0)),
                "booking_question_answers", arr(bo, "answers"), "created_at", iso(l(bo, "created_at", 0)), "start_date", iso(start), "end_date", iso(end),
                "end_date_inclusive", iso(end - 1), "formatted_date", when, "duration", duration(bk, slots),
                "price", pps == null ? null : money(amount(pps) * slots, s(pps, "currency", "EUR")),
                "from_account", v.account(s(bo, "account_id"), s(me, "id")), "from_entity", v.company(s(bo, "company_id")),
                "service_id", s(bk, "service_id"), "community_id", s(s.get("services", s(bk, "service_id")), "community_id"), "permissions", permissions(bo, me));
    }

    String when(JsonObject bk, long start, long end, long slots) {
        return daily(bk) ? fmt(start, "EEE d MMM yyyy") + (slots > 1 ? " - " + fmt(end - 1, "EEE d MMM yyyy") : "")
                : fmt(start, "EEE d MMM yyyy HH:mm") + " - " + fmt(end, "HH:mm");
    }

    String duration(JsonObject bk, long slots) {
        return slots + (daily(bk) ? (slots == 1 ? " day" : " days") : (slots == 1 ? " hour" : " hours"));
    }

    /**
     * The slot selection form: the slots of one page (a day of hourly slots, a week of daily slots) with their state,
     * the chosen range (start to end period), its price and the paging. A range that the scheme or the other bookings
     * don't allow keeps only its start, with the reason as error.
     */
    JsonObject slotSelection(JsonObject bk, long from, String startId, String endId) {
        boolean daily = daily(bk);
        LocalDate first = date(from);
        if (daily) first = first.minusDays(first.getDayOfWeek().getValue() - 1);
        int days = daily ? 7 : 1;
        List<Long> sel = new ArrayList<>();
        String error = null;
        if (startId != null && !startId.isEmpty()) {
            try {
                sel = selection(bk, startId, endId == null || endId.isEmpty() ? startId : endId);
            } catch (ApiEx e) {
                error = e.getMessage();
                long a = parseId(bk, startId);
                if (state(bk, a).equals("AVAILABLE")) sel.add(a);
            }
        }
        JsonArray rows = new JsonArray();
        for (LocalDate d = first; d.isBefore(first.plusDays(days)); d = d.plusDays(1)) {
            if (!daily || d.equals(first))
                rows.add(o("row_type", "header", "name", daily ? fmt(startOfDay(d), "d MMM") + " - " + fmt(startOfDay(d.plusDays(6)), "d MMM yyyy") : fmt(startOfDay(d), "EEEE d MMMM yyyy")));
            for (long st : starts(bk, d)) {
                String state = state(bk, st);
                String reason = state.equals("BOOKED") ? "Booked" : state.equals("PENDING") ? "Awaiting approval" : state.equals("UNAVAILABLE") ? "Past" : null;
                rows.add(o("row_type", "slot", "name", daily ? fmt(st, "EEEE d MMMM") : fmt(st, "HH:mm") + " - " + fmt(end(bk, st), "HH:mm"),
                        "state", sel.contains(st) ? "selected" : state.equals("AVAILABLE") ? "available" : "unavailable", "reason", reason,
                        "period", slotPeriod(bk, st), "counter", null));
            }
        }
        JsonArray periods = new JsonArray();
        for (long st : sel) periods.add(slotPeriod(bk, st));
        boolean none = sel.isEmpty();
        long a = none ? 0 : sel.get(0), z = none ? 0 : end(bk, sel.get(sel.size() - 1));
        JsonObject pricing = obj(bk, "pricing"), pps = obj(pricing, "price_per_slot");
        return o("slots", rows,
                "selection", o("date", none ? "" : when(bk, a, z, sel.size()), "duration", none ? null : duration(bk, sel.size()),
                        "start_period", none ? null : periodId(bk, a), "end_period", none ? null : periodId(bk, sel.get(sel.size() - 1)), "selected_periods", periods),
                "price", pricing == null ? null : o("indication", s(pricing, "information"), "rate", s(pricing, "rate"),
                        "calculated", pps == null || none ? null : s(money(amount(pps) * sel.size(), s(pps, "currency", "EUR")), "formatted_value")),
                "paging", o("current", startOfDay(first), "next", startOfDay(first.plusDays(days)), "prev", startOfDay(first.minusDays(days))),
                "datepicker", first.toString(), "error", error);
    }

    /** The slots from start to end (inclusive), checked against the scheme and the other bookings. */
    List<Long> selection(JsonObject bk, String startId, String endId) {
        long a = parseId(bk, startId), z = parseId(bk, endId == null ? startId : endId);
        if (z < a) {
            long t = a;
            a = z;
            z = t;
        }
        List<Long> out = new ArrayList<>();
        for (LocalDate d = date(a); !d.isAfter(date(z)); d = d.plusDays(1))
            for (long st : starts(bk, d)) if (st >= a && st <= z) out.add(st);
        if (!daily(bk) && !date(a).equals(date(z))) throw invalid("Pick slots on one day.");
        JsonObject sc = obj(bk, "scheme");
        if (out.size() < l(sc, "min_slots", 1) || sc.has("max_slots") && out.size() > l(sc, "max_slots", 1))
            throw invalid("Pick between " + l(sc, "min_slots", 1) + " and " + s(sc, "max_slots", "more") + " slots.");
        for (long st : out) if (!state(bk, st).equals("AVAILABLE")) throw new ApiEx(422, "slot_unavailable", "The slot " + fmt(st, "EEE d MMM HH:mm") + " is not available.");
        return out;
    }

    static void routes(BackendServer b) {
        BookingApi x = new BookingApi(b.store);
        Store s = x.s;

        b.on("GET", "booking/{service_id}/bookables", r -> {
            long from = secs(r.q("time"), now());
            return map(s.all("bookables", bk -> r.p("service_id").equals(s(bk, "service_id"))), bk -> x.bookable(bk, from, r.me()));
        });
        b.on("GET", "booking/{service_id}/categories", r -> {
            return map(s.all("bookable_categories", c -> r.p("service_id").equals(s(c, "service_id"))), c -> x.category(s(c, "id")));
        });
        b.on("GET", "booking/bookables/{id}", r -> {
            JsonObject bk = s.need("bookables", r.p("id"));
            return x.bookable(bk, secs(r.q("time"), now()), r.me());
        });
        b.on("GET", "booking/bookables/{id}/slot_selection", r -> {
            JsonObject bk = s.need("bookables", r.p("id"));
            return x.slotSelection(bk, secs(r.q("from"), now()), r.q("start_period"), r.q("end_period"));
        });
        b.on("POST", "booking/bookables/{id}/bookings", r -> {
            JsonObject bk = s.need("bookables", r.p("id")), body = r.body();
            List<Long> slots = x.selection(bk, s(body, "start_period", ""), s(body, "end_period"));
            String id = s.newId();
            JsonArray answers = View.checkAnswers(bk.has("questions") ? bk.getAsJsonArray("questions") : new JsonArray(), body, id);
            long number = 1 + s.all("bookings", bo -> s(bk, "service_id").equals(s(s.get("bookables", s(bo, "bookable_id")), "service_id"))).size();
            JsonObject bo = s.insert("bookings", o("id", id, "bookable_id", s(bk, "id"), "account_id", r.meId(), "company_id", r.co(),
                    "start", slots.get(0), "end", x.end(bk, slots.get(slots.size() - 1)), "approval_state", b(bk, "approval_required") ? "pending" : "approved",
                    "number", number, "answers", answers));
            if (b(bk, "approval_required"))
                for (String admin : strs(s.get("services", s(bk, "service_id")), "admins"))
                    s.notify(admin, r.community(), r.co(), "A booking of " + s(bk, "name") + " waits for approval", "booking.pending", null);
            return x.booking(bo, r.me());
        });
        b.on("GET", "booking/bookings/{id}", r -> {
            JsonObject bo = s.need("bookings", r.p("id"));
            JsonObject bk = s.get("bookables", s(bo, "bookable_id"));
            return x.booking(bo, r.me());
        });
        b.on("PUT", "booking/bookings/{id}/status", r -> {
            JsonObject bo = s.need("bookings", r.p("id")), body = r.body();
            String status = s(body, "status", s(body, "approval_state", s(body, "state", "")));
            List<String> perms = x.permissions(bo, r.me());
            boolean allowed = status.equals("cancelled") ? perms.contains("booking.booking.state.cancel") || perms.contains("booking.booking.state.edit")
                    : (status.equals("approved") || status.equals("declined")) && perms.contains("booking.booking.state.edit");
            if (!allowed) throw forbidden("You cannot set this booking to " + status + ".");
            bo.addProperty("approval_state", status);
            if (!r.meId().equals(s(bo, "account_id")))
                s.notify(s(bo, "account_id"), r.community(), s(bo, "company_id"),
                        "Your booking of " + s(s.get("bookables", s(bo, "bookable_id")), "name") + " is " + status, "booking.status", null);
            return null;
        });
        b.on("GET", "booking/{service_id}/bookings/mine", r -> {
            List<JsonObject> out = new ArrayList<>();
            s.all("bookings", bo -> r.p("service_id").equals(s(s.get("bookables", s(bo, "bookable_id")), "service_id"))
                    && (r.meId().equals(s(bo, "account_id")) || r.co().equals(s(bo, "company_id"))))
                    .stream().sorted(desc("start")).forEach(bo -> out.add(x.booking(bo, r.me())));
            return BackendServer.page(r, out, 20);
        });
    }
}

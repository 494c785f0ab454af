// Stand-in for the maker's server (stubs/backend): channels, timeline, messages, replies, reactions, polls, events and surveys.
package ixretec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static ixretec.backend.Store.*;

final class MessagesApi {
    private static final String[][] VIRTUAL = {{"mytimeline", "My timeline"}, {"all", "All messages"}, {"drafts", "Drafts"}, {"scheduled", "Scheduled"}};

    private final Store s;
    private final View v;

    private MessagesApi(Store s) {
        this.s = s;
        this.v = s.view;
    }

    static String community(View v, JsonObject me) {
        return v.communityOf(s(me, "active_company"));
    }

    /** When a message counts as published (its score), or -1 while it is a draft or still scheduled. */
    static long published(JsonObject m) {
        String status = s(m, "publish_status", "published");
        if (status.equals("draft")) return -1;
        if (status.equals("scheduled")) {
            long at = l(m, "scheduled_at", 0);
            return at <= now() ? at : -1;
        }
        return l(m, "created_at", 0);
    }

    static String status(JsonObject m) {
        return published(m) >= 0 ? "published" : s(m, "publish_status");
    }

    /** Visible to me: my community, published (or mine), and targeted at my company unless I wrote it or manage. */
    boolean visible(JsonObject m, JsonObject me) {
        if (!s(m, "community_id", "").equals(community(v, me))) return false;
        boolean mine = s(me, "active_company").equals(s(m, "company_id")) || s(me, "id").equals(s(m, "account_id"));
        if (published(m) < 0) return mine;
        JsonObject q = s.get("quicklists", s(m, "targets"));
        return q == null || mine || v.isManager(me) || v.groupCompanies(q).contains(s(me, "active_company"));
    }

    JsonObject visibleMessage(String id, JsonObject me) {
        JsonObject m = s.need("messages", id);
        if (!visible(m, me)) throw forbidden("This message is not meant for you.");
        return m;
    }

    // ---- channels

    JsonObject channelObj(String community, String id) {
        JsonObject ch = s.get("channels", id);
        if (ch != null && community.equals(s(ch, "community_id"))) return ch;
        for (String[] vc : VIRTUAL)
            if (vc[0].equals(id))
                return s.table("virtual_channels").computeIfAbsent(community + ":" + id, k -> o("id", vc[0], "name", vc[1], "community_id", community,
                        "is_system", true, "can_unfollow", false, "writers", "none"));
        throw notFound("No channel " + id);
    }

    boolean canWrite(JsonObject ch, JsonObject me) {
        String w = s(ch, "writers", "managers");
        return w.equals("all") ? !"spectator".equals(s(me, "rights")) : w.equals("managers") && v.isManager(me);
    }

    boolean inChannel(JsonObject m, String channel, JsonObject me) {
        if (channel.equals("all")) return true;
        if (channel.equals("mytimeline")) {
            JsonObject ch = s.get("channels", s(m, "channel_id"));
            return ch == null || has(ch, "followers", s(me, "id"));
        }
        return channel.equals(s(m, "channel_id"));
    }

    List<JsonObject> ownDrafts(String community, JsonObject me, String channel, String state) {
        return s.all("messages", m -> community.equals(s(m, "community_id")) && state.equals(status(m))
                && s(me, "active_company").equals(s(m, "company_id")) && (channel == null || channel.equals(s(m, "channel_id"))));
    }

    JsonObject channel(JsonObject ch, JsonObject me, boolean full) {
        String id = s(ch, "id"), community = s(ch, "community_id"), meId = s(me, "id");
        boolean system = b(ch, "is_system");
        long read = l(obj(ch, "read"), meId, 0);
        int fresh = 0;
        if (!system || id.equals("mytimeline") || id.equals("all"))
            for (JsonObject m : s.all("messages", m -> community.equals(s(m, "community_id")) && !meId.equals(s(m, "account_id"))))
                if (published(m) > read && visible(m, me) && inChannel(m, id, me)) fresh++;
        JsonArray groups = new JsonArray();
        for (String q : strs(ch, "target_groups")) groups.add(v.quicklist(s.get("quicklists", q), false));
        JsonObject o = o("id", id, "name", s(ch, "name"), "community_id", community, "description", s(ch, "description"),
                "image", v.file(ch.get("image")), "is_following", system || has(ch, "followers", meId),
                "can_unfollow", !system && ch.has("can_unfollow") ? b(ch, "can_unfollow") : !system, "can_write", canWrite(ch, me),
                "new_content_count", fresh, "follow_count", strs(ch, "followers").size(), "target_groups", groups,
                "default_target_id", s(ch, "default_target_id"), "limit_target_id", s(ch, "limit_target_id"),
                "message_types", ch.has("message_types") ? ch.get("message_types") : new JsonArray(), "is_replies_disabled", b(ch, "is_replies_disabled"),
                "is_system", system, "draft_count", ownDrafts(community, me, system ? null : id, "draft").size(),
                "scheduled_count", ownDrafts(community, me, system ? null : id, "scheduled").size());
        if (full) {
            JsonObject pinned = s.get("messages", s(ch, "pinned_message"));
            if (pinned != null && visible(pinned, me)) o.add("pinned_message", message(pinned, me, false));
            ownDrafts(community, me, system ? null : id, "scheduled").stream().min(Comparator.comparingLong(m -> l(m, "scheduled_at", 0)))
                    .ifPresent(m -> o.add("upcoming_message", message(m, me, true)));
        }
        return o;
    }

    JsonArray channels(String community, JsonObject me) {
        JsonArray out = new JsonArray();
        for (String[] vc : VIRTUAL) out.add(channel(channelObj(community, vc[0]), me, true));
        for (JsonObject ch : s.all("channels", c -> community.equals(s(c, "community_id")))) out.add(channel(ch, me, true));
        return out;
    }

    // ---- messages

    List<String> permissions(JsonObject m, JsonObject me) {
        List<String> p = new ArrayList<>();
        p.add("message.follow");
        p.add("message.like");
        if (!b(m, "is_replies_disabled")) p.add("message.reply");
        if ("Event".equals(s(m, "msg_type")) && b(m, "can_register")) p.add("message.event.register");
        JsonObject ch = s.get("channels", s(m, "channel_id"));
        if (v.isManager(me) || ch != null && canWrite(ch, me)) p.add("message.pin.my_timeline");
        return p;
    }

    JsonObject message(JsonObject m, JsonObject me, boolean withChannel) {
        String meId = s(me, "id"), type = s(m, "msg_type", "Message");
        List<JsonObject> replies = v.replies(s(m, "id"));
        List<JsonObject> interested = objs(m, "interested");
        JsonObject q = s.get("quicklists", s(m, "targets"));
        JsonObject ch = s.get("channels", s(m, "channel_id"));
        long score = published(m) < 0 ? l(m, "created_at", 0) : published(m);
        JsonObject o = o("msg_type", type, "id", s(m, "id"), "in_group_id", s(m, "community_id"), "channel_id", s(m, "channel_id"),
                "channel", withChannel && ch != null ? channel(ch, me, false) : null, "score", score,
                "created_at", iso(l(m, "created_at", 0)), "last_edit", iso(l(m, "last_edit", l(m, "created_at", 0))),
                "title", s(m, "title"), "content", s(m, "content"), "company", v.company(s(m, "company_id")), "account", v.account(s(m, "account_id"), meId),
                "is_private", q != null && b(q, "is_private"), "reply_count", replies.size(), "interest_count", interested.size(),
                "is_interested", interested.stream().anyMatch(i -> meId.equals(s(i, "account_id"))), "is_following", has(m, "followers", meId),
                "has_replied", replies.stream().anyMatch(r -> meId.equals(s(r, "account_id"))), "attachments", v.files(m, "attachments"),
                "embeds", new JsonArray(), "targets", v.quicklist(q, false), "in_my_timeline", ch == null || has(ch, "followers", meId),
                "is_replies_disabled", b(m, "is_replies_disabled"), "publish_status", status(m),
                "scheduled_at", m.has("scheduled_at") ? iso(l(m, "scheduled_at", 0)) : null, "permissions", permissions(m, me));
        JsonArray latest = new JsonArray(), latestInterest = new JsonArray();
        for (JsonObject r : replies.subList(Math.max(0, replies.size() - 3), replies.size())) latest.add(v.reply(r, meId));
        for (JsonObject i : interested.subList(Math.max(0, interested.size() - 3), interested.size())) latestInterest.add(interest(i, meId));
        o.add("latest_replies", latest);
        o.add("latest_interested", latestInterest);
        if (type.equals("Event")) {
            List<JsonObject> presences = objs(m, "presences");
            JsonArray registered = new JsonArray();
            for (JsonObject p : presences.subList(Math.max(0, presences.size() - 3), presences.size())) registered.add(presence(p, meId));
            for (Object[] kv : new Object[][]{{"present_count", presences.size()}, {"date", day(l(m, "date", 0))},
                    {"end_date", m.has("end_date") ? day(l(m, "end_date", 0)) : null}, {"start_time", s(m, "start_time")}, {"end_time", s(m, "end_time")},
                    {"is_present", presences.stream().anyMatch(p -> meId.equals(s(p, "account_id")))}, {"calendar_only", b(m, "calendar_only")},
                    {"place", s(m, "place")}, {"can_register", b(m, "can_register")}, {"video_url", s(m, "video_url")}, {"latest_registered", registered}})
                o.add((String) kv[0], el(kv[1]));
        } else if (type.equals("DynamicSupply")) {
            o.add("tags", m.has("tags") ? m.get("tags") : new JsonArray());
            if (m.has("start_date")) o.addProperty("start_date", iso(l(m, "start_date", 0)));
            if (m.has("end_date")) o.addProperty("end_date", iso(l(m, "end_date", 0)));
        } else if (type.equals("Question")) {
            if (m.has("poll")) o.add("poll", poll(m, me));
            if (m.has("survey")) o.add("survey", survey(m, me));
        } else if (type.equals("Issue")) {
            JsonObject t = s.get("issue_types", s(m, "issue_type"));
            o.add("issue_type", t == null ? null : IssuesApi.issueType(s, t));
            o.addProperty("location_string", s(m, "location_string"));
            if (m.has("location")) o.add("location", m.get("location"));
            if (m.has("issue_time")) o.addProperty("issue_time", iso(l(m, "issue_time", 0)));
            o.addProperty("status", s(m, "status"));
        }
        return o;
    }

    JsonObject interest(JsonObject i, String viewer) {
        return o("id", s(i, "id"), "created_at", iso(l(i, "created_at", 0)), "company", v.company(s(i, "company_id")), "account", v.account(s(i, "account_id"), viewer));
    }

    JsonObject presence(JsonObject p, String viewer) {
        JsonObject acc = s.get("accounts", s(p, "account_id"));
        JsonObject company = s.get("companies", s(p, "company_id"));
        return o("id", s(p, "id"), "name", acc == null ? s(p, "name") : s(acc, "first_name") + " " + s(acc, "last_name"),
                "email", acc == null ? s(p, "email") : s(acc, "email"), "company_name", company == null ? s(p, "company_name") : s(company, "name"),
                "comment", s(p, "comment"), "registered_by", v.company(s(p, "company_id")), "account", v.account(s(p, "account_id"), viewer));
    }

    JsonObject vote(JsonObject x, String viewer) {
        return o("id", s(x, "id"), "created_at", iso(l(x, "created_at", 0)), "answer_index", l(x, "answer_index", 0),
                "company", v.company(s(x, "company_id")), "account", v.account(s(x, "account_id"), viewer));
    }

    JsonObject poll(JsonObject m, JsonObject me) {
        String meId = s(me, "id");
        List<JsonObject> votes = objs(m, "votes");
        JsonArray answers = new JsonArray(), latest = new JsonArray();
        List<String> labels = strs(obj(m, "poll"), "answers");
        for (int i = 0; i < labels.size(); i++) {
            final int idx = i;
            answers.add(o("index", i, "label", labels.get(i), "vote_count", votes.stream().filter(x -> l(x, "answer_index", -1) == idx).count(),
                    "my_choice", votes.stream().anyMatch(x -> l(x, "answer_index", -1) == idx && meId.equals(s(x, "account_id")))));
        }
        for (JsonObject x : votes.subList(Math.max(0, votes.size() - 3), votes.size())) latest.add(vote(x, meId));
        return o("id", s(m, "id"), "company", v.company(s(m, "company_id")), "account", v.account(s(m, "account_id"), meId),
                "has_voted", votes.stream().anyMatch(x -> meId.equals(s(x, "account_id"))), "answers", answers, "latest_votes", latest);
    }

    List<JsonObject> surveySubmissions(String messageId) {
        return s.all("survey_submissions", x -> messageId.equals(s(x, "message_id")));
    }

    boolean completed(JsonObject survey, String messageId, JsonObject me) {
        boolean byCompany = "company".equals(s(survey, "user_type"));
        return surveySubmissions(messageId).stream().anyMatch(x -> byCompany ? s(me, "active_company").equals(s(x, "company_id")) : s(me, "id").equals(s(x, "account_id")));
    }

    JsonObject survey(JsonObject m, JsonObject me) {
        JsonObject sv = obj(m, "survey");
        List<JsonObject> subs = surveySubmissions(s(m, "id"));
        JsonArray latest = new JsonArray();
        if (b(sv, "results_public") || s(me, "id").equals(s(m, "account_id")))
            for (JsonObject x : subs.subList(Math.max(0, subs.size() - 3), subs.size())) latest.add(submission(x, s(me, "id")));
        return o("close_date", sv.has("close_date") ? iso(l(sv, "close_date", 0)) : null, "user_type", s(sv, "user_type", "account"),
                "results_public", b(sv, "results_public"), "question_count", arr(sv, "questions").size(), "questions", arr(sv, "questions"),
                "has_completed", completed(sv, s(m, "id"), me), "submission_count", subs.size(), "latest_submissions", latest);
    }

    JsonObject submission(JsonObject x, String viewer) {
        return o("id", s(x, "id"), "created_at", iso(l(x, "created_at", 0)), "message_id", s(x, "message_id"),
                "company", v.company(s(x, "company_id")), "account", v.account(s(x, "account_id"), viewer), "answers", arr(x, "answers"));
    }

    /** A message as the writer sends it (Message, Event, Question, DynamicSupply, Issue), stored for the timeline. */
    JsonObject save(String community, JsonObject body, JsonObject me) {
        String type = s(body, "msg_type", "Message");
        JsonObject ch = channelObj(community, s(body, "channel_id", "-"));
        if (b(ch, "is_system") || !canWrite(ch, me)) throw forbidden("You cannot write in this channel.");
        if (!strs(ch, "message_types").isEmpty() && !has(ch, "message_types", type)) throw invalid("This channel takes no " + type);
        if (s(body, "title", "").trim().isEmpty() && s(body, "content", "").trim().isEmpty())
            throw invalid("Write a title or a text.");
        JsonObject targets = obj(body, "targets");
        String status = s(body, "publish_status", "published");
        JsonObject m = o("msg_type", type, "community_id", community, "channel_id", s(ch, "id"), "account_id", s(me, "id"), "company_id", s(me, "active_company"),
                "title", s(body, "title"), "content", s(body, "content"), "targets", targets != null ? s(targets, "id") : s(ch, "default_target_id"),
                "attachments", View.fileRefs(body.get("attachments")), "is_replies_disabled", b(body, "is_replies_disabled") || b(ch, "is_replies_disabled"),
                "publish_status", status, "followers", a(java.util.Collections.singletonList(s(me, "id"))));
        if (status.equals("scheduled")) {
            long at = l(body, "scheduled_at", 0);
            if (at <= now()) throw invalid("Schedule the message in the future.");
            m.addProperty("scheduled_at", at);
        }
        for (String k : new String[]{"start_time", "end_time", "place", "video_url", "location_string", "status"})
            if (body.has(k)) m.add(k, body.get(k));
        for (String k : new String[]{"can_register", "calendar_only"}) if (body.has(k)) m.addProperty(k, b(body, k));
        if (body.has("tags")) m.add("tags", body.get("tags"));
        if (body.has("location") && body.get("location").isJsonObject()) m.add("location", body.get("location"));
        for (String k : new String[]{"date", "end_date", "start_date", "issue_time"})
            if (body.has(k) && !body.get(k).isJsonNull()) m.addProperty(k, l(body, k, 0));
        if (type.equals("Event") && !m.has("date")) throw invalid("An event needs a date.");
        if (type.equals("Issue")) {
            JsonElement t = body.get("issue_type");
            m.addProperty("issue_type", t == null || t.isJsonNull() ? null : t.isJsonObject() ? s(t.getAsJsonObject(), "id") : t.getAsString());
            if (!m.has("status")) m.addProperty("status", "open");
        }
        JsonObject poll = obj(body, "poll");
        if (poll != null) {
            JsonArray labels = new JsonArray();
            for (JsonElement x : arr(poll, "answers")) labels.add(x.isJsonObject() ? s(x.getAsJsonObject(), "label") : x.getAsString());
            m.add("poll", o("answers", labels));
        }
        JsonObject survey = obj(body, "survey");
        if (survey != null) {
            JsonObject sv = o("user_type", s(survey, "user_type", "account"), "results_public", b(survey, "results_public"));
            if (survey.has("close_date") && !survey.get("close_date").isJsonNull()) sv.addProperty("close_date", l(survey, "close_date", 0));
            JsonArray questions = new JsonArray();
            for (JsonObject qn : objs(survey, "questions")) {
                JsonObject copy = qn.deepCopy();
                if (s(copy, "id") == null) copy.addProperty("id", s.newId());
                questions.add(copy);
            }
            sv.add("questions", questions);
            m.add("survey", sv);
        }
        return s.insert("messages", m);
    }

    static MessagesApi routes(BackendServer b) {
        MessagesApi x = new MessagesApi(b.store);
        Store s = x.s;
        View v = x.v;

        b.on("GET", "companies/{id}/channels", r -> {
            JsonArray all = x.channels(r.p("id"), r.me());
            if (!r.qb("only_write")) return all;
            return map(all, c -> b(c.getAsJsonObject(), "can_write") ? c : null);
        });
        b.on("GET", "companies/{id}/channels/{channel_id}", r -> x.channel(x.channelObj(r.p("id"), r.p("channel_id")), r.me(), true));
        b.on("PUT", "companies/{id}/channels/{channel_id}/followers", r -> {
            JsonObject ch = x.channelObj(r.p("id"), r.p("channel_id"));
            if (!b(ch, "is_system")) addTo(ch, "followers", r.meId());
            return x.channel(ch, r.me(), true);
        });
        b.on("DELETE", "companies/{id}/channels/{channel_id}/followers", r -> {
            JsonObject ch = x.channelObj(r.p("id"), r.p("channel_id"));
            if (b(ch, "is_system") || ch.has("can_unfollow") && !b(ch, "can_unfollow")) throw forbidden("This channel cannot be unfollowed.");
            removeFrom(ch, "followers", r.meId());
            return x.channel(ch, r.me(), true);
        });
        b.on("POST", "companies/{id}/channels/{channel_id}/read", r -> {
            JsonObject ch = x.channelObj(r.p("id"), r.p("channel_id"));
            if (!ch.has("read")) ch.add("read", new JsonObject());
            obj(ch, "read").addProperty(r.meId(), now());
            return null;
        });
        b.on("POST", "companies/{id}/channels/{channel_id}/pinned_message", r -> {
            JsonObject ch = x.channelObj(r.p("id"), r.p("channel_id"));
            JsonObject m = x.visibleMessage(s(r.body(), "id", "-"), r.me());
            ch.addProperty("pinned_message", s(m, "id"));
            return x.channel(ch, r.me(), true);
        });
        b.on("DELETE", "companies/{id}/channels/{channel_id}/pinned_message", r -> {
            JsonObject ch = x.channelObj(r.p("id"), r.p("channel_id"));
            ch.remove("pinned_message");
            return x.channel(ch, r.me(), true);
        });
        b.on("GET", "companies/{id}/timeline", r -> {
            String community = r.p("id"), channel = r.q("channel") == null ? "mytimeline" : r.q("channel");
            JsonObject me = r.me();
            x.channelObj(community, channel);
            List<JsonObject> list;
            if (channel.equals("drafts") || channel.equals("scheduled")) list = x.ownDrafts(community, me, null, channel.equals("drafts") ? "draft" : "scheduled");
            else list = s.all("messages", m -> community.equals(s(m, "community_id")) && !"IssueV2".equals(s(m, "msg_type"))
                    && published(m) >= 0 && x.visible(m, me) && x.inChannel(m, channel, me));
            long to = r.q("to") == null ? Long.MAX_VALUE : Long.parseLong(r.q("to")), from = r.q("from") == null ? -1 : Long.parseLong(r.q("from"));
            JsonArray out = new JsonArray();
            list.stream().map(m -> x.message(m, me, true)).filter(m -> l(m, "score", 0) < to && l(m, "score", 0) > from)
                    .sorted(desc("score")).limit(r.qi("count", 10)).forEach(out::add);
            return out;
        });
        BackendServer.Handler save = r -> {
            return x.message(x.save(r.p("id"), r.body(), r.me()), r.me(), true);
        };
        b.on("POST", "companies/{id}/timeline", save);
        b.on("POST", "companies/{id}/messages", save);
        b.on("GET", "companies/{id}/events", r -> {
            long from = secs(r.q("from"), Long.MIN_VALUE);
            long to = secs(r.q("to"), Long.MAX_VALUE);
            return map(s.all("messages", m -> "Event".equals(s(m, "msg_type")) && r.p("id").equals(s(m, "community_id")) && published(m) >= 0
                    && x.visible(m, r.me()) && l(m, "date", 0) >= from && l(m, "date", 0) <= to)
                    .stream().sorted(desc("date")), m -> x.message(m, r.me(), true));
        });
        b.on("GET", "messages/{id}", r -> x.message(x.visibleMessage(r.p("id"), r.me()), r.me(), true));
        b.on("GET", "messages/{id}/replies", r -> {
            s.need("messages", r.p("id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rep : v.replies(r.p("id"))) out.add(v.reply(rep, r.meId()));
            return BackendServer.page(r, out, 10);
        });
        b.on("POST", "messages/{id}/replies", r -> {
            JsonObject m = x.visibleMessage(r.p("id"), r.me());
            if (b(m, "is_replies_disabled")) throw forbidden("Replies are turned off for this message.");
            return x.reply(m, r.me(), s(r.body(), "content", ""));
        });
        b.on("PUT", "messages/{id}/interested", r -> {
            JsonObject m = x.visibleMessage(r.p("id"), r.me());
            if (objs(m, "interested").stream().noneMatch(i -> r.meId().equals(s(i, "account_id"))))
                arr(m, "interested").add(o("id", s.newId(), "account_id", r.meId(), "company_id", r.co(), "created_at", now()));
            return null;
        });
        b.on("DELETE", "messages/{id}/interested", r -> {
            JsonObject m = x.visibleMessage(r.p("id"), r.me());
            m.add("interested", a(filter(objs(m, "interested"), i -> !r.meId().equals(s(i, "account_id")))));
            return null;
        });
        b.on("GET", "messages/{id}/interested/full", r -> {
            return map(objs(x.visibleMessage(r.p("id"), r.me()), "interested"), i -> x.interest(i, r.meId()));
        });
        b.on("PUT", "messages/{id}/followers", r -> {
            JsonObject m = x.visibleMessage(r.p("id"), r.me());
            addTo(m, "followers", r.meId());
            return x.message(m, r.me(), true);
        });
        b.on("DELETE", "messages/{id}/followers", r -> {
            JsonObject m = x.visibleMessage(r.p("id"), r.me());
            removeFrom(m, "followers", r.meId());
            return x.message(m, r.me(), true);
        });
        b.on("POST", "messages/{id}/poll/votes", r -> {
            JsonObject m = x.visibleMessage(r.p("id"), r.me());
            int choice = (int) l(r.body(), "choice", -1);
            if (!m.has("poll") || choice < 0 || choice >= strs(obj(m, "poll"), "answers").size()) throw invalid("Pick one of the answers.");
            List<JsonObject> votes = filter(objs(m, "votes"), o -> !r.meId().equals(s(o, "account_id")));
            votes.add(o("id", s.newId(), "account_id", r.meId(), "company_id", r.co(), "answer_index", choice, "created_at", now()));
            m.add("votes", a(votes));
            return null;
        });
        b.on("GET", "messages/{id}/poll/votes", r -> {
            return map(objs(x.visibleMessage(r.p("id"), r.me()), "votes"), vt -> x.vote(vt, r.meId()));
        });
        b.on("POST", "messages/{id}/presences", r -> {
            JsonObject m = x.visibleMessage(r.p("id"), r.me());
            if (!"Event".equals(s(m, "msg_type")) || !b(m, "can_register")) throw new ApiEx(422, "not_registrable", "You cannot register for this message.");
            for (JsonObject p : objs(m, "presences")) if (r.meId().equals(s(p, "account_id"))) {
                p.add("comment", r.body().get("comment"));
                return x.presence(p, r.meId());
            }
            JsonObject p = o("id", s.newId(), "account_id", r.meId(), "company_id", r.co(), "comment", s(r.body(), "comment"), "created_at", now());
            arr(m, "presences").add(p);
            return x.presence(p, r.meId());
        });
        b.on("GET", "messages/{id}/presences", r -> {
            return map(objs(x.visibleMessage(r.p("id"), r.me()), "presences"), p -> x.presence(p, r.meId()));
        });
        b.on("DELETE", "messages/{id}/presences/{presence_id}", r -> {
            JsonObject m = x.visibleMessage(r.p("id"), r.me());
            List<JsonObject> left = filter(objs(m, "presences"), p -> !(r.p("presence_id").equals(s(p, "id")) && r.meId().equals(s(p, "account_id"))));
            if (left.size() == objs(m, "presences").size()) throw notFound("No registration of yours with this id.");
            m.add("presences", a(left));
            return null;
        });
        b.on("GET", "messages/{id}/survey/submissions", r -> {
            JsonObject m = x.visibleMessage(r.p("id"), r.me());
            if (!m.has("survey")) throw notFound("This message has no survey.");
            if (!b(obj(m, "survey"), "results_public") && !r.meId().equals(s(m, "account_id")) && !v.isManager(r.me()))
                throw forbidden("The results of this survey are not public.");
            return map(x.surveySubmissions(r.p("id")), sub -> x.submission(sub, r.meId()));
        });
        b.on("POST", "messages/{id}/survey/submissions", r -> {
            JsonObject m = x.visibleMessage(r.p("id"), r.me());
            JsonObject sv = obj(m, "survey");
            if (sv == null) throw notFound("This message has no survey.");
            if (sv.has("close_date") && l(sv, "close_date", 0) < now()) throw new ApiEx(422, "survey_closed", "This survey is closed.");
            if (x.completed(sv, r.p("id"), r.me())) throw new ApiEx(409, "already_submitted", "You have filled in this survey already.");
            String id = s.newId();
            JsonArray answers = View.checkAnswers(arr(sv, "questions"), r.body(), id);
            return x.submission(s.insert("survey_submissions", o("id", id, "message_id", r.p("id"), "account_id", r.meId(),
                    "company_id", r.co(), "answers", answers)), r.meId());
        });
        return x;
    }

    /** Stores a reply, makes the writer a follower and tells the other followers. */
    JsonObject reply(JsonObject m, JsonObject me, String content) {
        if (content.trim().isEmpty()) throw invalid("Write a reply first.");
        JsonObject rep = v.addReply(s(m, "id"), me, content, null, null);
        addTo(m, "followers", s(me, "id"));
        String name = s(me, "first_name") + " " + s(me, "last_name");
        for (String f : strs(m, "followers"))
            if (!f.equals(s(me, "id"))) s.notify(f, s(m, "community_id"), s(me, "active_company"), name + " replied to " + s(m, "title", "a message"), "message.reply", s(m, "id"));
        return v.reply(rep, s(me, "id"));
    }

    static List<JsonObject> filter(List<JsonObject> in, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) if (keep.test(o)) out.add(o);
        return out;
    }
}

// Stand-in for the maker's server (stubs/backend): request forms, submissions, their approval flow, status changes and replies.
package ixretec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static ixretec.backend.Store.*;

final class FormsApi {
    private final Store s;
    private final View v;

    private FormsApi(Store s) {
        this.s = s;
        this.v = s.view;
    }

    JsonObject form(JsonObject f, JsonObject me) {
        JsonObject sv = s.get("services", s(f, "service_id"));
        List<String> perms = new ArrayList<>();
        perms.add("request_forms.form.submit");
        if (has(sv, "admins", s(me, "id"))) perms.add("request_forms.view.page.management");
        return o("id", s(f, "id"), "service_id", s(f, "service_id"), "community_id", s(sv, "community_id"), "name", s(f, "name"),
                "summary", s(f, "summary"), "description", s(f, "description"), "icon", s(f, "icon", "ic-home"), "cover_image", v.file(f.get("cover_image")),
                "questions", arr(f, "questions"), "policies", arr(f, "policies"), "approval_required", b(f, "approval_required"), "permissions", perms);
    }

    /** The step waiting for approval, or -1. */
    int currentStep(JsonObject sub) {
        List<JsonObject> steps = objs(sub, "steps");
        if (!"pending".equals(s(sub, "status"))) return -1;
        for (int i = 0; i < steps.size(); i++) if ("pending".equals(s(steps.get(i), "status"))) return i;
        return -1;
    }

    boolean admin(JsonObject sub, JsonObject me) {
        JsonObject f = s.get("request_forms", s(sub, "form_id"));
        return has(s.get("services", s(f, "service_id")), "admins", s(me, "id"));
    }

    boolean assignee(JsonObject sub, JsonObject me) {
        JsonObject f = s.get("request_forms", s(sub, "form_id"));
        for (JsonObject step : objs(f, "approval_flow")) if (has(step, "assignees", s(me, "id"))) return true;
        return false;
    }

    boolean owner(JsonObject sub, JsonObject me) {
        return s(me, "id").equals(s(sub, "account_id")) || s(me, "active_company").equals(s(sub, "company_id"));
    }

    /** The transitions I may take now: approve/decline on my step, status changes for managers, cancel for the owner. */
    List<JsonObject> transitions(JsonObject sub, JsonObject me) {
        List<JsonObject> t = new ArrayList<>();
        String st = s(sub, "status");
        JsonObject f = s.get("request_forms", s(sub, "form_id"));
        int step = currentStep(sub);
        if (step >= 0 && has(objs(f, "approval_flow").get(step), "assignees", s(me, "id"))) {
            t.add(o("id", "approve", "label", "Approve", "is_status_change", true));
            t.add(o("id", "decline", "label", "Decline", "is_status_change", true));
            t.add(o("id", "user_input", "label", "Ask for more information", "is_status_change", true));
        }
        if (!b(f, "approval_required") && admin(sub, me)) {
            String[][] next = {{"open", "inprogress", "In progress"}, {"open", "resolved", "Resolved"}, {"inprogress", "resolved", "Resolved"},
                    {"open", "closed", "Closed"}, {"inprogress", "closed", "Closed"}, {"resolved", "closed", "Closed"}, {"resolved", "open", "Reopen"}};
            for (String[] n : next) if (n[0].equals(st)) t.add(o("id", n[1], "label", n[2], "is_status_change", true));
        }
        if (owner(sub, me) && (st.equals("pending") || st.equals("open") || st.equals("user_input")))
            t.add(o("id", "cancel", "label", "Cancel request", "is_status_change", false));
        return t;
    }

    List<String> permissions(JsonObject sub, JsonObject me) {
        List<String> perms = new ArrayList<>();
        String st = s(sub, "status");
        boolean open = st.equals("pending") || st.equals("open") || st.equals("user_input");
        if (owner(sub, me)) {
            perms.add("request_forms.submission.reply");
            if (open && objs(sub, "steps").stream().allMatch(x -> arr(x, "approvals").size() == 0)) perms.add("request_forms.submission.edit");
            if (open) perms.add("request_forms.submission.status.cancel");
        }
        if (admin(sub, me) || assignee(sub, me)) {
            if (!perms.contains("request_forms.submission.reply")) perms.add("request_forms.submission.reply");
            perms.add("request_forms.submission.status.edit");
        }
        return perms;
    }

    JsonObject submission(JsonObject sub, JsonObject me) {
        JsonObject f = s.get("request_forms", s(sub, "form_id"));
        String st = s(sub, "status");
        JsonArray flow = new JsonArray();
        List<JsonObject> steps = objs(sub, "steps"), defs = objs(f, "approval_flow");
        for (int i = 0; i < defs.size() && i < steps.size(); i++) {
            JsonArray assignees = new JsonArray(), approvals = new JsonArray();
            for (String a : strs(defs.get(i), "assignees")) assignees.add(assignee(a));
            for (JsonObject ap : objs(steps.get(i), "approvals"))
                approvals.add(o("approval_time", iso(l(ap, "time", 0)), "assignee", assignee(s(ap, "account_id"))));
            flow.add(o("id", i + 1, "name", s(defs.get(i), "name"), "status", s(steps.get(i), "status"), "assignees", assignees, "approvals", approvals));
        }
        String prefix = s(f, "prefix", "REQ");
        return o("id", s(sub, "id"), "community_id", s(s.get("services", s(f, "service_id")), "community_id"), "service_id", s(f, "service_id"),
                "request_form", form(f, me), "submission_number", l(sub, "number", 0), "submission_prefix", prefix,
                "submission_prefix_number", String.format("%s-%04d", prefix, l(sub, "number", 0)), "submission_answers", arr(sub, "answers"),
                "status", st, "created_at", iso(l(sub, "created_at", 0)), "from_account", v.account(s(sub, "account_id"), s(me, "id")),
                "from_entity", v.company(s(sub, "company_id")), "permissions", permissions(sub, me), "transitions", a(transitions(sub, me)),
                "is_assigned", assignee(sub, me), "approval_flow", flow);
    }

    JsonObject assignee(String accountId) {
        JsonObject a = s.get("accounts", accountId);
        return o("from_account", v.account(accountId, null), "from_company", v.company(s(a, "active_company")));
    }

    JsonArray freshSteps(JsonObject f) {
        JsonArray steps = new JsonArray();
        for (int i = 0; i < objs(f, "approval_flow").size(); i++) steps.add(o("status", "pending", "approvals", new JsonArray()));
        return steps;
    }

    void tellAssignees(JsonObject sub, JsonObject me) {
        int step = currentStep(sub);
        JsonObject f = s.get("request_forms", s(sub, "form_id"));
        if (step >= 0) for (String a : strs(objs(f, "approval_flow").get(step), "assignees"))
            s.notify(a, MessagesApi.community(v, me), s(sub, "company_id"), "A request for " + s(f, "name") + " waits for your approval", "requests.submission.pending", null);
    }

    static void routes(BackendServer b) {
        FormsApi x = new FormsApi(b.store);
        Store s = x.s;
        View v = x.v;

        b.on("GET", "requests/{service_id}/forms", r -> {
            JsonObject sv = s.need("services", r.p("service_id"));
            return map(s.all("request_forms", f -> r.p("service_id").equals(s(f, "service_id"))), f -> x.form(f, r.me()));
        });
        b.on("POST", "requests/forms/{form_id}/submissions", r -> {
            JsonObject f = s.need("request_forms", r.p("form_id"));
            String id = s.newId();
            JsonArray answers = View.checkAnswers(arr(f, "questions"), r.body(), id);
            long number = 1 + s.all("submissions", x2 -> r.p("form_id").equals(s(x2, "form_id"))).size();
            JsonObject sub = s.insert("submissions", o("id", id, "form_id", s(f, "id"), "number", number, "account_id", r.meId(),
                    "company_id", r.co(), "status", b(f, "approval_required") ? "pending" : "open", "steps", x.freshSteps(f), "answers", answers));
            x.tellAssignees(sub, r.me());
            return x.submission(sub, r.me());
        });
        b.on("PUT", "requests/submissions/{id}", r -> {
            JsonObject sub = s.need("submissions", r.p("id"));
            if (!x.permissions(sub, r.me()).contains("request_forms.submission.edit")) throw forbidden("This request cannot be edited now.");
            JsonObject f = s.get("request_forms", s(sub, "form_id"));
            sub.add("answers", View.checkAnswers(arr(f, "questions"), r.body(), s(sub, "id")));
            if (s(sub, "status").equals("user_input")) {
                sub.addProperty("status", "pending");
                sub.add("steps", x.freshSteps(f));
                x.tellAssignees(sub, r.me());
            }
            return x.submission(sub, r.me());
        });
        b.on("GET", "requests/submissions/{id}", r -> x.submission(s.need("submissions", r.p("id")), r.me()));
        b.on("GET", "requests/{service_id}/submissions", r -> {
            List<JsonObject> out = new ArrayList<>();
            s.all("submissions", sub -> r.p("service_id").equals(s(s.get("request_forms", s(sub, "form_id")), "service_id"))
                    && (x.admin(sub, r.me()) || x.assignee(sub, r.me())))
                    .stream().sorted(desc("created_at")).forEach(sub -> out.add(x.submission(sub, r.me())));
            return BackendServer.page(r, out, 20);
        });
        b.on("GET", "requests/{service_id}/submissions/mine", r -> {
            List<JsonObject> out = new ArrayList<>();
            s.all("submissions", sub -> r.p("service_id").equals(s(s.get("request_forms", s(sub, "form_id")), "service_id")) && x.owner(sub, r.me()))
                    .stream().sorted(desc("created_at")).forEach(sub -> out.add(x.submission(sub, r.me())));
            return BackendServer.page(r, out, 20);
        });
        b.on("POST", "requests/submissions/{id}/status", r -> {
            JsonObject sub = s.need("submissions", r.p("id")), body = r.body();
            String t = s(body, "transition", s(body, "status", s(body, "id", "")));
            if (x.transitions(sub, r.me()).stream().noneMatch(o -> t.equals(s(o, "id"))))
                throw forbidden("You cannot do '" + t + "' on this request now.");
            String before = s(sub, "status");
            int step = x.currentStep(sub);
            if (t.equals("approve")) {
                JsonObject st = objs(sub, "steps").get(step);
                arr(st, "approvals").add(o("account_id", r.meId(), "time", now()));
                st.addProperty("status", "approved");
                if (x.currentStep(sub) < 0) sub.addProperty("status", "approved");
                else x.tellAssignees(sub, r.me());
            } else if (t.equals("decline")) {
                objs(sub, "steps").get(step).addProperty("status", "declined");
                sub.addProperty("status", "declined");
            } else {
                sub.addProperty("status", t.equals("cancel") ? "cancelled" : t);
            }
            String note = s(body, "note", s(body, "comment"));
            String text = "Status changed from " + before + " to " + s(sub, "status") + (note == null || note.isEmpty() ? "" : ": " + note);
            v.addReply(s(sub, "id"), r.me(), text, "requests.submission.status.change", "SystemReply");
            if (!x.owner(sub, r.me()))
                s.notify(s(sub, "account_id"), r.community(), s(sub, "company_id"), "Your request is " + s(sub, "status"), "requests.submission.status", null);
            return null;
        });
        b.on("GET", "requests/submissions/{id}/replies", r -> {
            s.need("submissions", r.p("id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rep : v.replies(r.p("id"))) out.add(v.reply(rep, r.meId()));
            return BackendServer.page(r, out, 10);
        });
        b.on("POST", "requests/submissions/{id}/replies", r -> {
            JsonObject sub = s.need("submissions", r.p("id"));
            String content = s(r.body(), "content", "").trim();
            if (content.isEmpty()) throw invalid("Write a reply first.");
            JsonObject rep = v.addReply(s(sub, "id"), r.me(), content, null, null);
            if (!x.owner(sub, r.me()))
                s.notify(s(sub, "account_id"), r.community(), s(sub, "company_id"), "New reply on your request", "requests.submission.reply", null);
            return v.reply(rep, r.meId());
        });
    }
}

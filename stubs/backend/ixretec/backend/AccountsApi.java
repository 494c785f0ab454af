// Stand-in for the maker's server (stubs/backend): OAuth, accounts, environments, welcome, notifications, devices and sign-up.
package ixretec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static ixretec.backend.Store.*;

final class AccountsApi {
    private AccountsApi() {
    }

    /** POST oauth/access_token: password, refresh_token and client_credentials grants (AccessToken, or the HttpError that LoginFragment reads). */
    static Object accessToken(Store s, Map<String, List<String>> form) {
        String grant = first(form, "grant_type");
        JsonObject client = s.get("oauth_clients", first(form, "client_id"));
        if (client == null || !s(client, "secret").equals(first(form, "client_secret")))
            throw new ApiEx(401, "invalid_client", "Client authentication failed.");
        String accountId;
        if ("password".equals(grant)) {
            String user = first(form, "username") == null ? "" : first(form, "username").trim().toLowerCase();
            int[] failed = s.failedLogins.get(user);
            if (failed != null && failed[0] >= 5 && now() - failed[1] < 60)
                throw new ApiEx(429, "too_many_attempts", "Too many failed log-ins, try again in a minute");
            JsonObject acc = byEmail(s, user);
            if (acc == null || !s(acc, "password").equals(first(form, "password"))) {
                s.failedLogins.put(user, new int[]{failed == null ? 1 : failed[0] + 1, (int) now()});
                throw new ApiEx(401, "invalid_credentials", "The user credentials were incorrect.");
            }
            s.failedLogins.remove(user);
            accountId = s(acc, "id");
        } else if ("refresh_token".equals(grant)) {
            accountId = s.refreshTokens.remove(String.valueOf(first(form, "refresh_token")));
            if (accountId == null) throw new ApiEx(401, "invalid_request", "The refresh token is invalid.");
        } else if ("client_credentials".equals(grant)) {
            accountId = "";
        } else {
            throw new ApiEx(400, "unsupported_grant_type", "The authorization grant type is not supported.");
        }
        String token = s.token(), refresh = accountId.isEmpty() ? null : s.token();
        s.tokens.put(token, new String[]{accountId, Long.toString(now() + 3600)});
        if (refresh != null) s.refreshTokens.put(refresh, accountId);
        return o("access_token", token, "token_type", "Bearer", "expires_in", 3600, "refresh_token", refresh);
    }

    private static String first(Map<String, List<String>> form, String k) {
        List<String> v = form.get(k);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    static JsonObject byEmail(Store s, String email) {
        for (JsonObject a : s.table("accounts").values()) if (s(a, "email").equalsIgnoreCase(email == null ? "" : email.trim())) return a;
        return null;
    }

    static void routes(BackendServer b) {
        Store s = b.store;
        View v = s.view;

        b.on("PUT", "accounts/password/verify", r -> {
            JsonObject body = r.body();
            boolean ok = s(r.me(), "email").equalsIgnoreCase(s(body, "email", "")) && s(r.me(), "password").equals(s(body, "password"));
            if (!ok) throw new ApiEx(403, "invalid_credentials", "The password is not correct.");
            return o("result", true);
        });
        b.open("PUT", "accounts/password", r -> {
            JsonObject body = r.body();
            if ("reset".equals(s(body, "reset_type"))) {
                JsonObject acc = s.need("accounts", s(body, "account_id"));
                String pw = s(body, "password_new", "");
                if (!s(body, "token", "-").equals(s(acc, "reset_token"))) throw new ApiEx(422, "invalid_token", "This reset link is no longer valid.");
                if (pw.length() < 6) throw invalid("The password needs at least 6 characters.");
                acc.addProperty("password", pw);
                acc.remove("reset_token");
                return null;
            }
            JsonObject acc = byEmail(s, s(body, "email"));
            if (acc == null) throw notFound("No account with this e-mail address.");
            String token = s.token();
            acc.addProperty("reset_token", token);
            s.mail(s(acc, "email"), "Reset your password", s.base + "/password?tok=" + token + "&AID=" + s(acc, "id"));
            return null;
        });
        b.on("GET", "accounts/me", r -> v.account(r.meId(), r.meId()));
        b.on("GET", "accounts/{id}", r -> {
            s.need("accounts", r.p("id"));
            return v.account(r.p("id"), r.meId());
        });
        b.on("PUT", "accounts/me/active_company", r -> {
            String company = s(r.body(), "company");
            boolean member = false;
            for (JsonObject m : objs(r.me(), "memberships")) member |= s(m, "company_id").equals(company);
            if (!member) throw forbidden("You are not a member of this company.");
            r.me().addProperty("active_company", company);
            return v.account(r.meId(), r.meId());
        });
        b.on("PATCH", "accounts/{id}", r -> {
            if (!r.p("id").equals(r.meId())) throw forbidden("You can only edit your own account.");
            JsonObject me = r.me(), body = r.body();
            for (String k : new String[]{"first_name", "last_name", "email", "contact", "privacy"})
                if (body.has(k) && !body.get(k).isJsonNull()) me.add(k, body.get(k));
            if (body.has("image")) {
                JsonElement img = body.get("image");
                // the app sends an uploaded file's url (View.file's "files/<id>/<name>"): the file it names
                String[] url = img.isJsonPrimitive() ? img.getAsString().split("/files/", 2) : null;
                String held = url != null && url.length == 2 && url[0].equals(s.base) ? url[1].split("/")[0] : null;
                me.add("image", img.isJsonObject() ? el(s(img.getAsJsonObject(), "id")) : s.get("files", held) != null ? el(held) : img);
            }
            for (JsonObject f : objs(body, "functions"))
                for (JsonObject m : objs(me, "memberships"))
                    if (s(m, "company_id").equals(s(f, "company_id"))) m.add("function", f.get("function"));
            return null;
        });
        b.on("GET", "accounts/me/notifications", r -> {
            List<JsonObject> mine = s.all("notifications", n -> r.meId().equals(s(n, "account_id")));
            mine.sort((x, y) -> Long.compare(l(y, "created_at", 0), l(x, "created_at", 0)));
            JsonArray out = new JsonArray();
            for (JsonObject n : mine)
                out.add(o("id", s(n, "id"), "created_at", iso(l(n, "created_at", 0)), "content", s(n, "content"), "content_key", s(n, "content_key"),
                        "is_read", b(n, "is_read"), "company", v.company(s(n, "company_id")), "community", v.company(s(n, "community_id")),
                        "message_id", s(n, "message_id")));
            return out;
        });
        b.on("POST", "accounts/me/notifications/read", r -> {
            for (JsonObject n : s.all("notifications", n -> r.meId().equals(s(n, "account_id")))) n.addProperty("is_read", true);
            return null;
        });
        b.on("POST", "accounts/me/devices", r -> {
            String device = s(r.body(), "device");
            if (device == null) throw invalid("device is required");
            for (JsonObject a : s.table("accounts").values()) removeFrom(a, "devices", device);
            addTo(r.me(), "devices", device);
            return null;
        });
        b.on("DELETE", "accounts/me/devices", r -> {
            removeFrom(r.me(), "devices", s(r.body(), "device", ""));
            return null;
        });
        b.on("GET", "welcome", r -> {
            JsonObject community = s.get("companies", v.communityOf(r.co()));
            JsonObject w = obj(community, "welcome");
            return o("has_seen", b(r.me(), "welcome_seen"), "has_accepted_terms", b(r.me(), "welcome_seen"),
                    "header", s(w, "header"), "welcome_text", s(w, "welcome_text"), "terms_url", s(w, "terms_url"));
        });
        b.on("POST", "welcome/read", r -> {
            r.me().addProperty("welcome_seen", true);
            return null;
        });
        b.on("GET", "environments", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : objs(r.me(), "memberships")) {
                String cid = s(m, "company_id");
                String community = v.communityOf(cid);
                out.add(o("community", community == null ? null : v.company(community), "company", v.company(cid)));
            }
            return out;
        });

        // ---- sign-up (SignupApi)
        b.open("POST", "accounts/verify", r -> {
            JsonObject acc = byEmail(s, s(r.body(), "email"));
            if (acc == null) return o("result", true, "code", null, "message", null);
            JsonObject req = s.get("signup_requests", s(acc, "signup_request"));
            boolean open = req != null && s(req, "status").startsWith("awaiting");
            return open ? o("result", false, "code", "request_exists", "message", "A sign-up request for this e-mail address is waiting.")
                    : o("result", false, "code", "account_exists", "message", "An account with this e-mail address exists.");
        });
        b.open("POST", "accounts", r -> {
            JsonObject body = r.body();
            String email = s(body, "email", "").trim();
            JsonObject company = s.need("companies", s(body, "company_id"));
            if (!email.contains("@")) throw invalid("Enter a valid e-mail address.");
            if (byEmail(s, email) != null) throw new ApiEx(409, "account_exists", "An account with this e-mail address exists.");
            if (!b(body, "accept_terms")) throw invalid("Accept the terms to sign up.");
            if (s(body, "password", "").length() < 6) throw invalid("The password needs at least 6 characters.");
            String community = s(body, "community_id", v.communityOf(s(company, "id")));
            if (!community.equals(v.communityOf(s(company, "id")))) throw invalid("The company is not in this community.");
            JsonObject acc = s.insert("accounts", o("first_name", s(body, "first_name"), "last_name", s(body, "last_name"), "email", email,
                    "password", s(body, "password"), "rights", "user", "active_company", s(company, "id"), "memberships", new JsonArray(),
                    "contact", body.get("contact"), "pending_function", s(body, "function")));
            if (body.has("privacy")) acc.add("privacy", body.get("privacy"));
            JsonObject req = s.insert("signup_requests", o("account_id", s(acc, "id"), "to_company", s(company, "id"), "to_community", community,
                    "status", "awaiting_email_confirm", "email_token", s.token()));
            acc.addProperty("signup_request", s(req, "id"));
            s.mail(email, "Confirm your e-mail address", s.base + "/signup/confirm?token=" + s(req, "email_token"));
            return new BackendServer.Resp(201, null);
        });
        b.open("POST", "accounts/confirm", r -> {
            String token = s(r.body(), "token", "-");
            List<JsonObject> found = s.all("signup_requests", q -> token.equals(s(q, "email_token")));
            if (found.isEmpty()) throw notFound("This confirmation link is no longer valid.");
            JsonObject req = found.get(0);
            if (s(req, "status").equals("awaiting_email_confirm")) {
                req.addProperty("status", "awaiting_request_accept");
                JsonObject acc = s.get("accounts", s(req, "account_id"));
                String company = s(s.get("companies", s(req, "to_company")), "name");
                for (JsonObject m : s.all("accounts", a -> v.isManager(a) && isInCommunity(v, a, s(req, "to_community"))))
                    s.notify(s(m, "id"), s(req, "to_community"), s(req, "to_company"), s(acc, "first_name") + " " + s(acc, "last_name")
                            + " wants to join " + company, "signup.request", null);
            }
            return null;
        });
        b.on("POST", "accounts/confirm/send", r -> {
            JsonObject req = s.get("signup_requests", s(r.me(), "signup_request"));
            if (req == null || !"awaiting_email_confirm".equals(s(req, "status")))
                throw new ApiEx(422, "already_confirmed", "There is no e-mail address to confirm.");
            s.mail(s(r.me(), "email"), "Confirm your e-mail address", s.base + "/signup/confirm?token=" + s(req, "email_token"));
            return null;
        });
        b.on("DELETE", "signup/requests/{id}", r -> {
            JsonObject req = s.need("signup_requests", r.p("id"));
            req.addProperty("status", "signup_canceled");
            return null;
        });
        b.on("GET", "signup/requests/{id}", r -> v.signupRequest(s.need("signup_requests", r.p("id")), r.meId()));
        b.on("PATCH", "signup/requests/{id}", r -> {
            JsonObject req = s.need("signup_requests", r.p("id")), body = r.body();
            if (!v.isManager(r.me()) || !isInCommunity(v, r.me(), s(req, "to_community"))) throw forbidden("Only managers handle sign-up requests.");
            if (!"awaiting_request_accept".equals(s(req, "status"))) throw new ApiEx(422, "not_open", "This request is not waiting for approval.");
            String status = s(body, "status", "");
            JsonObject acc = s.need("accounts", s(req, "account_id"));
            if (status.equals("signup_completed")) {
                JsonArray roles = new JsonArray();
                for (JsonObject role : objs(body, "roles")) roles.add(s(role, "id"));
                arr(acc, "memberships").add(o("company_id", s(req, "to_company"), "function", s(acc, "pending_function"), "roles", roles));
                acc.addProperty("active_company", s(req, "to_company"));
                String rights = s(body, "rights", s(body, "membership_rights"));
                if (rights != null) acc.addProperty("rights", rights);
                s.notify(s(acc, "id"), s(req, "to_community"), s(req, "to_company"), "Your sign-up was accepted", "signup.accepted", null);
            } else if (!status.equals("signup_rejected")) {
                throw invalid("status must be signup_completed or signup_rejected");
            }
            req.addProperty("status", status);
            return null;
        });
        b.on("GET", "companies/{id}/signup/requests", r -> {
            String community = v.communityOf(r.p("id"));
            JsonArray out = new JsonArray();
            if (v.isManager(r.me()) && isInCommunity(v, r.me(), community))
                for (JsonObject q : s.all("signup_requests", q -> "awaiting_request_accept".equals(s(q, "status")) && community.equals(s(q, "to_community"))))
                    out.add(v.signupRequest(q, r.meId()));
            return out;
        });
        b.on("GET", "companies/{id}/roles", r -> {
            String community = v.communityOf(r.p("id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject role : s.all("roles", x -> s(x, "community_id").equals(community)))
                if (!r.qb("assignable_only") || b(role, "can_assign")) out.add(v.role(s(role, "id")));
            return a(out);
        });
    }

    static boolean isInCommunity(View v, JsonObject acc, String community) {
        for (JsonObject m : objs(acc, "memberships")) if (community != null && community.equals(v.communityOf(s(m, "company_id")))) return true;
        return false;
    }
}

// Stand-in for the app's own backend (tests and the start command): settings and notification
// switches, the hidden / blocked / notes / photo-access lists, security (questions, 2FA by
// authenticator app or SMS, recovery code, phone number), personal data requests, account
// delete/disable, enums, support, admin messages and other account upkeep.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Auth;

final class SettingsApi {
    static final String[] NOTIFICATION_KEYS = {"message_email", "favorite_email", "profile_email", "weekly_update_email",
        "moderate_content_email", "marketing_email", "message_mobile", "favorite_mobile", "profile_mobile", "weekly_update_mobile",
        "message_desktop", "favorite_desktop", "profile_desktop", "verification_requests", "new_members_matches", "special_events",
        "news_updates", "offers_promotions", "videochat_block", "videochat_conversed", "videochat_sound"};
    private static final String[][] EXIT_REASONS = {{"4", "I met someone"}, {"5", "I am taking a break"},
        {"6", "I did not find what I was looking for"}, {"7", "Too many messages"}, {"8", "Privacy concerns"},
        {"9", "Too expensive"}, {"10", "Technical problems"}, {"11", "Safety concerns"}, {"12", "I have a new account"},
        {"13", "Not enough members near me"}, {"14", "Other"}};
    private final StandInServer srv;
    private final Store st;

    private SettingsApi(StandInServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static SettingsApi register(StandInServer s) {
        SettingsApi a = new SettingsApi(s);
        s.on("GET", "users/{uid}/notification/settings", Auth.MEMBER, r -> s.ok(r.me, Json.obj(
                "notification_settings", a.notifications(r.me), "profile", a.privacy(r.me))));
        s.on("PUT", "users/{uid}/notification/settings", Auth.MEMBER, r -> {
            a.putNotifications(r.me, r.body);
            return s.ok(r.me, "Settings saved", Json.obj("notification_settings", a.notifications(r.me)));
        });
        s.on("PUT", "users/{uid}/settings", Auth.MEMBER, r -> {
            a.putSettings(r.me, r.body);
            return s.ok(r.me, "Settings saved", a.privacy(r.me));
        });
        s.on("GET", "users/{uid}/hides", Auth.MEMBER, r -> a.list(r, "hides"));
        s.on("GET", "users/{uid}/blocks", Auth.MEMBER, r -> a.list(r, "blocks"));
        s.on("GET", "users/{uid}/member-notes", Auth.MEMBER, r -> a.list(r, "member_notes"));
        s.on("GET", "users/{uid}/photo-permissions", Auth.MEMBER, r -> a.list(r, "photo_permissions"));
        // security
        s.on("POST", "users/{uid}/save-security-answers", Auth.MEMBER, a::saveAnswers);
        s.on("POST", "users/{uid}/save-security-settings", Auth.MEMBER, a::saveSecuritySettings);
        s.on("GET", "users/{uid}/2fa-recovery-code", Auth.MEMBER, a::recoveryCode);
        s.on("PUT", "users/{uid}/2fa-recovery-code", Auth.MEMBER, r -> {
            r.me.recoveryCodeNotified = true;
            return s.ok(r.me, "Recovery code saved", new JsonObject());
        });
        s.on("GET", "users/{uid}/generate-google-2fa-url", Auth.MEMBER, a::googleUrl);
        s.on("POST", "users/{uid}/verify-google-2fa", Auth.MEMBER, a::verifyGoogle);
        s.on("POST", "users/{uid}/verify-sms-2fa", Auth.MEMBER, a::verifySms2fa);
        s.on("POST", "users/{uid}/2fa-switch-settings", Auth.MEMBER, a::switch2fa);
        s.on("POST", "users/{uid}/verify-phone-number", Auth.MEMBER, a::verifyPhone);
        // personal data, account
        s.on("POST", "users/{uid}/data-privacy/info", Auth.MEMBER, a::requestData);
        s.on("POST", "users/{uid}/data-privacy/verify", Auth.MEMBER, r -> {
            a.checkPassword(r.me, r.param("password"));
            return s.ok(r.me, "Password verified", new JsonObject());
        });
        s.on("POST", "users/{uid}/data-privacy/delete", Auth.MEMBER, r -> a.closeAccount(r, true));
        s.on("GET", "users/{uid}/data-privacy/download", Auth.MEMBER, a::downloadLink);
        s.on("GET", "users/{uid}/data-privacy/file", Auth.NONE, a::dataFile);
        s.on("POST", "users/{uid}/exit-poll", Auth.MEMBER, r -> a.closeAccount(r, "delete".equals(r.param("action_type"))));
        s.on("GET", "enums", Auth.OPTIONAL, a::enums);
        s.on("POST", "users/{uid}/support", Auth.MEMBER, r -> {
            JsonObject t = r.body.deepCopy();
            t.addProperty("user_uid", r.me.uid);
            s.store.supportTickets.add(t);
            return s.ok(r.me, "Thank you for your feedback", Json.obj("ticket", s.store.supportTickets.size()));
        });
        s.on("GET", "users/{uid}/adminmessages", Auth.MEMBER, a::adminMessage);
        s.on("POST", "users/{uid}/adminmessages/{msg}", Auth.MEMBER, a::acknowledgeAdminMessage);
        s.on("GET", "stick-warning/access", Auth.NONE, r -> a.stickWarningPage(r, false));
        s.on("GET", "stick-warning/acknowledge", Auth.NONE, r -> a.stickWarningPage(r, true));
        s.on("POST", "users/{uid}/under-age", Auth.MEMBER, r -> {
            if (r.files.isEmpty()) {
                throw new ApiError(422, 42200060, "Document required", "Attach a document that shows your age.");
            }
            r.me.ageDocumentSent = true;
            return s.ok(r.me, "Your document was sent for review", new JsonObject());
        });
        s.on("GET", "users/{uid}/onsite-messages", Auth.MEMBER, a::siteMessages);
        s.on("POST", "users/{uid}/onsite-messages/{msg}", Auth.MEMBER, a::answerSiteMessage);
        s.on("POST", "users/{uid}/video-call-logs", Auth.MEMBER, r -> {
            r.me.videoCallLogs.add(r.body);
            return s.ok(r.me);
        });
        return a;
    }

    // ---- switches ----

    JsonObject notifications(Store.Member m) {
        JsonObject o = new JsonObject();
        for (String k : NOTIFICATION_KEYS) {
            o.addProperty(k, m.notifications.getOrDefault(k, 1));
        }
        return o;
    }

    void putNotifications(Store.Member m, JsonObject body) {
        for (String k : NOTIFICATION_KEYS) {
            if (body.has(k) && !body.get(k).isJsonNull()) {
                String v = Json.str(body.get(k));
                m.notifications.put(k, "1".equals(v) || "true".equalsIgnoreCase(v) ? 1 : 0);
            }
        }
    }

    JsonObject privacy(Store.Member m) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : srv.views.settings(m).entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        o.addProperty("preferred_unit", m.preferredUnit);
        return o;
    }

    void putSettings(Store.Member m, JsonObject body) {
        for (String k : srv.views.settings(m).keySet()) {
            if (body.has(k) && !body.get(k).isJsonNull()) {
                String v = Json.str(body.get(k));
                m.settings.put(k, "1".equals(v) || "true".equalsIgnoreCase(v) ? "1" : "0");
            }
        }
    }

    // ---- lists ----

    /** hides and blocks: {data[]{member card, created_at}}; member_notes and photo_permissions: {data[]{member|viewer_profile, updated_at (a note's as yyyy-MM-dd'T'HH:mm:ss, as the notes list reads it), note?}}; with paging. */
    private Object list(Req r, String key) {
        Store.Member me = r.me;
        List<JsonObject> rows = new ArrayList<>();
        if ("member_notes".equals(key)) {
            for (Map.Entry<String, Store.Note> e : st.notes.getOrDefault(me.uid, Map.of()).entrySet()) {
                Store.Member m = st.member(e.getKey());
                if (m != null && !m.deleted) {
                    rows.add(0, Json.obj("member", srv.views.card(m, me), "note", e.getValue().text,
                            "created_at", Views.time(e.getValue().createdAt), "updated_at", Views.time(e.getValue().updatedAt).replace(' ', 'T')));
                }
            }
        } else {
            Store.Rel rel = "hides".equals(key) ? st.hides : "blocks".equals(key) ? st.blocks : st.photoPermissions;
            for (String uid : rel.of(me.uid)) {
                Store.Member m = st.member(uid);
                if (m != null && !m.deleted && "photo_permissions".equals(key)) {
                    rows.add(Json.obj("viewer_profile", listCard(m, me),
                            "created_at", Views.time(rel.at(me.uid, uid)), "updated_at", Views.time(rel.at(me.uid, uid))));
                } else if (m != null && !m.deleted) {
                    // hides and blocks list the member cards themselves, as their parser (and GraphQL's hides) reads them
                    JsonObject row = listCard(m, me);
                    row.addProperty("created_at", Views.time(rel.at(me.uid, uid)));
                    rows.add(row);
                }
            }
        }
        JsonObject list = new JsonObject();
        StandInServer.page(rows, Math.max(1, r.intParam("page", 1)), 20, list);
        return srv.ok(me, Json.obj(key, list));
    }

    /** A member card for the hides, blocks and photo-permissions lists: their reader takes one nickname entry with an empty value as none (a missing one leaves no name, which their rows stop on). */
    private JsonObject listCard(Store.Member m, Store.Member me) {
        JsonObject card = srv.views.card(m, me);
        if (!card.getAsJsonObject("profile_attributes").has("username")) {
            card.getAsJsonObject("profile_attributes").add("username", Json.arr(Json.obj("id", null, "value", "")));
        }
        return card;
    }

    // ---- security ----

    /** {answers:[{question_id, answer, order, text?}]}: question_id "0" is the member's own question in text. */
    private Object saveAnswers(Req r) {
        JsonElement given = r.body.get("answers");
        if (given == null || !given.isJsonArray() || given.getAsJsonArray().size() < 2) {
            throw new ApiError(422, 42200061, "Two answers needed", "Answer two security questions.");
        }
        List<JsonObject> answers = new ArrayList<>();
        for (JsonElement e : given.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            String qid = Json.str(a, "question_id");
            String answer = Json.str(a, "answer");
            boolean custom = "0".equals(qid);
            String text = custom ? Json.str(a, "text") : Views.question(qid);
            if (text == null || text.trim().isEmpty() || answer == null || answer.trim().isEmpty()) {
                throw new ApiError(422, 42200062, "Incomplete answer", "Choose a question and write its answer.");
            }
            answers.add(Json.obj("question_id", qid, "question_text", text, "is_custom", custom ? "1" : "0",
                    "answer_text", answer.trim(), "order", Json.str(a, "order") == null ? String.valueOf(answers.size() + 1) : Json.str(a, "order")));
        }
        r.me.securityAnswers.clear();
        r.me.securityAnswers.addAll(answers);
        r.me.securityQuestionEnabled = true;
        return srv.ok(r.me, "Security answers saved", srv.views.securityAnswers(r.me));
    }

    private Object saveSecuritySettings(Req r) {
        if (r.has("security_question")) {
            r.me.securityQuestionEnabled = "true".equals(r.param("security_question")) || "1".equals(r.param("security_question"));
        }
        if (r.has("security_new_country_ip_check_enabled")) {
            String v = r.param("security_new_country_ip_check_enabled");
            r.me.countryCheck = "true".equals(v) || "1".equals(v);
        }
        return srv.ok(r.me, "Security settings saved", Json.obj("security_settings", srv.views.securitySettings(r.me)));
    }

    /**
     * The member's recovery code. Handing it out records that the member has it: Discover's popup fetches it and
     * acknowledges it with this same call (the older popups acknowledge with the PUT).
     */
    private Object recoveryCode(Req r) {
        if (r.me.recoveryCode == null) {
            r.me.recoveryCode = Store.token(10).toUpperCase();
        }
        r.me.recoveryCodeNotified = true;
        return srv.ok(r.me, Json.obj("2fa-recovery-code", r.me.recoveryCode, "2fa_recovery_code", r.me.recoveryCode));
    }

    /** google_2fa_url: the address of the QR image that the app shows (a PNG in a data: URL) for the new secret's otpauth address. */
    private Object googleUrl(Req r) throws Exception {
        r.me.pendingGoogleSecret = Totp.newSecret();
        String url = "otpauth://totp/Members:" + r.me.email + "?secret=" + r.me.pendingGoogleSecret + "&issuer=Members";
        BitMatrix qr = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(qr.getWidth(), qr.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < qr.getWidth(); x++) {
            for (int y = 0; y < qr.getHeight(); y++) {
                img.setRGB(x, y, qr.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        String image = "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
        return srv.ok(r.me, Json.obj("google_2fa_url", image, "secret_key", r.me.pendingGoogleSecret));
    }

    private JsonObject enabled(Store.Member m, String type) {
        m.twoFaEnabled = true;
        m.twoFaType = type;
        m.recoveryCode = Store.token(10).toUpperCase();
        m.recoveryCodeNotified = false;
        return srv.ok(m, "Two-factor authentication is on", Json.obj("2fa-recovery-code", m.recoveryCode));
    }

    /** {code}: the authenticator app's code for the secret from generate-google-2fa-url. */
    private Object verifyGoogle(Req r) {
        String secret = r.me.pendingGoogleSecret;
        if (secret == null || !Totp.matches(secret, r.param("code", ""))) {
            throw new ApiError(400, 40001060, "Incorrect code", "The code from your authenticator app is incorrect.");
        }
        r.me.googleSecret = secret;
        r.me.pendingGoogleSecret = null;
        return enabled(r.me, "Google");
    }

    /** {mobile_token}: a token from auth/sms/verify-code for the member's new phone number. */
    private Object verifySms2fa(Req r) {
        String phone = st.mobileTokens.remove(r.param("mobile_token", ""));
        if (phone == null) {
            throw new ApiError(400, 40001067, "Invalid token", "Verify your phone number again.");
        }
        r.me.phone = phone;
        r.me.countryCode = "";
        r.me.phoneVerified = true;
        return enabled(r.me, "SMS");
    }

    /** {security_2fa_enabled}: off turns 2FA off; on turns it back on with the method set up before (with none, it waits for a setup). */
    private Object switch2fa(Req r) {
        String v = r.param("security_2fa_enabled", "false");
        boolean on = "true".equals(v) || "1".equals(v);
        if (!on) {
            r.me.twoFaEnabled = false;
            return srv.ok(r.me, "Two-factor authentication is off", Json.obj("2fa-recovery-code", null));
        }
        if (r.me.googleSecret == null && !r.me.phoneVerified) {
            // nothing set up yet: the app now offers the two setups; 2FA comes on when one is verified
            return srv.ok(r.me, "Choose how to receive your codes", Json.obj("2fa-recovery-code", null));
        }
        return enabled(r.me, r.me.googleSecret != null ? "Google" : "SMS");
    }

    private Object verifyPhone(Req r) {
        String phone = st.mobileTokens.remove(r.param("mobile_token", ""));
        if (phone == null) {
            throw new ApiError(400, 40001067, "Invalid token", "Verify your phone number again.");
        }
        r.me.phone = phone;
        r.me.countryCode = "";
        r.me.phoneVerified = true;
        return srv.ok(r.me, "Your phone number is verified", Json.obj("phone_number", Views.mask(phone)));
    }

    // ---- personal data, closing the account ----

    void checkPassword(Store.Member m, String password) {
        if (m.password != null && !m.password.equals(password)) {
            throw new ApiError(400, 40001063, "Incorrect password", "Incorrect password");
        }
    }

    private Object requestData(Req r) {
        checkPassword(r.me, r.param("password"));
        r.me.dataToken = Store.token(24);
        r.me.dataDownloads = 0;
        return srv.ok(r.me, "Your data is ready to download", new JsonObject());
    }

    /** {status: ready|none, download_link, download_count, expires_at}. */
    private Object downloadLink(Req r) {
        Store.Member m = r.me;
        if (m.dataToken == null) {
            return srv.ok(m, Json.obj("status", "none", "download_link", null, "download_count", 0, "expires_at", null));
        }
        return srv.ok(m, Json.obj("status", "ready", "download_link", srv.baseUrl() + "users/" + m.uid + "/data-privacy/file?token=" + m.dataToken,
                "download_count", m.dataDownloads, "expires_at", Views.time(Store.now() + 7 * 86400)));
    }

    private Object dataFile(Req r) {
        Store.Member m = st.member(r.p("uid"));
        if (m == null || m.dataToken == null || !m.dataToken.equals(r.param("token"))) {
            throw new ApiError(403, 40300040, "Forbidden", "The download link is not valid.");
        }
        m.dataDownloads++;
        JsonObject profile = srv.views.profile(m, m);
        JsonArray convs = new JsonArray();
        for (Store.Conversation c : st.conversations) {
            if (c.participants.contains(m.uid)) {
                JsonArray msgs = new JsonArray();
                c.visibleTo(m.uid).forEach(x -> msgs.add(Json.obj("from", x.author, "body", x.body, "at", Views.time(x.createdAt))));
                convs.add(Json.obj("with", c.other(m.uid), "messages", msgs));
            }
        }
        return Json.obj("profile", profile, "conversations", convs, "payments", PaymentsApi.paymentsJson(m));
    }

    /** Delete (exit poll with action_type=delete, or the data-privacy delete) or disable; either signs the member out. */
    private Object closeAccount(Req r, boolean delete) {
        Store.Member m = r.me;
        if (delete) {
            m.deleted = true;
            m.email = "deleted-" + m.uid + "@deleted.invalid";
            for (Store.Conversation c : st.conversations) {
                if (c.participants.contains(m.uid)) {
                    c.deletedBy.add(m.uid);
                }
            }
        } else {
            m.disabled = true;
        }
        m.exitReason = r.param("reason_id", r.param("reason", ""));
        m.online = false;
        m.apiSecret = Store.token(40);
        return Json.obj("status", "success", "message", delete ? "Your account was deleted" : "Your account was disabled",
                "response", new JsonObject());
    }

    private Object enums(Req r) {
        String type = r.param("keytype", "");
        JsonObject enums = new JsonObject();
        if ("iso3166_country_list".equals(type)) {
            int i = 15;
            List<String> seen = new ArrayList<>();
            for (String[] p : Tables.PLACES) {
                if (!seen.contains(p[3])) {
                    seen.add(p[3]);
                    enums.add(String.valueOf(i++), Json.obj("keyname", p[3], "keyvalue", p[2]));
                }
            }
        } else if ("exit_reason".equals(type)) {
            for (String[] x : EXIT_REASONS) {
                enums.add(x[0], Json.obj("id", x[0], "description", x[1]));
            }
        } else {
            throw new ApiError(404, 40400040, "Not found", "Unknown enum type " + type + ".");
        }
        return srv.ok(r.me, Json.obj("enums", enums));
    }

    // ---- admin messages ----

    private Object adminMessage(Req r) {
        for (Store.AdminMessage m : r.me.adminMessages) {
            if (!m.acknowledged) {
                return srv.ok(r.me, Json.obj("adminmessages", Json.obj("uid", m.uid, "id", m.id, "heading", m.subject,
                        "message", m.body, "type", m.type, "created_at", Views.time(m.createdAt))));
            }
        }
        return srv.ok(r.me, Json.obj("adminmessages", new JsonObject()));
    }

    private Object acknowledgeAdminMessage(Req r) {
        for (Store.AdminMessage m : r.me.adminMessages) {
            if (m.uid.equals(r.p("msg")) || String.valueOf(m.id).equals(r.p("msg"))) {
                m.acknowledged = true;
                return srv.ok(r.me, "Thank you", new JsonObject());
            }
        }
        throw new ApiError(404, 40400041, "Not found", "No such message.");
    }

    // ---- site messages ----

    /** The site messages waiting for the member, oldest first, with the fields the app's site message screen reads. */
    private Object siteMessages(Req r) {
        JsonArray waiting = new JsonArray();
        for (Store.SiteMessage m : r.me.siteMessages) {
            if (m.action == null) {
                waiting.add(Json.obj("uid", m.uid, "name", m.name, "body", m.body, "cta_text", m.ctaText, "cta_url", m.ctaUrl,
                        "remindme", m.remindMe));
            }
        }
        return srv.ok(r.me, Json.obj("messages", waiting));
    }

    /** Records the member's answer to a site message (action: cta, remindme or close): it waits no more. */
    private Object answerSiteMessage(Req r) {
        for (Store.SiteMessage m : r.me.siteMessages) {
            if (m.uid.equals(r.p("msg"))) {
                m.action = Json.str(r.body, "action");
                return srv.ok(r.me);
            }
        }
        throw new ApiError(404, 40400042, "Not found", "No such message.");
    }

    // ---- stick warnings: the web page that the app's stick-warning screen loads ----

    /**
     * The member's unacknowledged warnings and a link that acknowledges them (following it records that). The page knows the
     * member by user (uid) and access_token (base64 of the member's api key), as the app builds its address.
     */
    private Object stickWarningPage(Req r, boolean acknowledge) {
        Store.Member m = st.member(r.param("user"));
        String token = r.param("access_token", "").replace(' ', '+');
        StringBuilder html = new StringBuilder("<html><body>");
        boolean valid = m != null && java.util.Base64.getEncoder().encodeToString(m.apiKey.getBytes(StandardCharsets.UTF_8)).equals(token);
        if (!valid) {
            html.append("<p>This link is not valid.</p>");
        } else if (acknowledge) {
            m.stickWarnings.forEach(w -> w.acknowledged = true);
            html.append("<p>Thank you for reading. You can go on.</p>");
        } else {
            m.stickWarnings.stream().filter(w -> !w.acknowledged)
                    .forEach(w -> html.append("<h2>").append(w.subject).append("</h2><p>").append(w.body).append("</p>"));
            html.append("<a href=\"/stick-warning/acknowledge?user=").append(m.uid).append("&access_token=")
                    .append(java.net.URLEncoder.encode(token, StandardCharsets.UTF_8)).append("\">I understand</a>");
        }
        return new StandInServer.Res(valid ? 200 : 403, "text/html; charset=utf-8",
                html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }
}

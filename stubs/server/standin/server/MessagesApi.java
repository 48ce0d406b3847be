// Stand-in for the app's own backend (tests and the start command): conversations and messages
// between the stored members (inbox, sent, archived, filtered-out), the thread view, sending text
// and photos, read marks, inbox filters, archiving, deleting, hiding photos and flagged messages.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Auth;

final class MessagesApi {
    /** Words that get a received message flagged with a red shield (terms-of-use warning). */
    /** Message and conversation times as the app's lists and chat parse them (yyyy-MM-dd'T'HH:mm:ss, GMT). */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final String[] FLAG_WORDS = {"western union", "gift card", "bank account", "wire transfer", "crypto", "bitcoin"};
    private final StandInServer srv;
    private final Store st;

    private MessagesApi(StandInServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(StandInServer s) {
        MessagesApi a = new MessagesApi(s);
        s.on("GET", "users/{uid}/conversations", Auth.MEMBER, a::list);
        s.on("GET", "conversations", Auth.MEMBER, a::list);
        s.on("POST", "users/{uid}/conversations", Auth.MEMBER, a::send);
        s.on("GET", "users/{uid}/conversations/check/{member}", Auth.MEMBER, a::check);
        s.on("GET", "users/{uid}/conversations/{conv}", Auth.MEMBER, a::thread);
        s.on("POST", "users/{uid}/conversations/{conv}/messages/{msg}/mark-as-read", Auth.MEMBER, a::markRead);
        s.on("POST", "users/{uid}/conversations/inbox-filter", Auth.MEMBER, a::saveFilters);
        s.on("POST", "conversations/inbox-filter", Auth.MEMBER, a::saveFilters);
        s.on("GET", "conversations/inbox-filter", Auth.MEMBER, r -> Json.obj("status", "success", "message", "OK",
                "response", Json.obj("filters", a.filters(r.me))));
        s.on("PUT", "users/{uid}/conversations/{conv}/{status}", Auth.MEMBER, a::archive);
        s.on("POST", "users/{uid}/conversations/{conv}/messages/hide/{member}", Auth.MEMBER, a::hidePhotos);
        s.on("DELETE", "users/{uid}/conversations/{conv}/messages/{msg}", Auth.MEMBER, a::deleteMessage);
        s.on("DELETE", "users/{uid}/conversations/{conv}", Auth.MEMBER, a::deleteConversation);
        s.on("POST", "users/{uid}/conversations/{conv}/messages/{msg}/acknowledge-tou", Auth.MEMBER, a::acknowledge);
    }

    static String time(long epochSeconds) {
        return epochSeconds == 0 ? null : TIME.format(Instant.ofEpochSecond(epochSeconds));
    }

    private Store.Conversation conversation(Req r) {
        Store.Conversation c = st.conversation(r.p("conv"));
        if (c == null || !c.participants.contains(r.me.uid)) {
            throw new ApiError(404, 40400030, "Not found", "No such conversation.");
        }
        return c;
    }

    // ---- rendering ----

    JsonObject messageJson(Store.Message m, String me) {
        String ext = m.extendedAttributes;
        if (m.flagged && !m.author.equals(me)) {
            ext = Json.obj("is_tou_flagged", true, "is_tou_acknowledged", m.acknowledged).toString();
        }
        boolean hidden = m.hiddenFor.contains(me);
        boolean deleted = m.deletedFor.contains(me);
        return Json.obj("uid", m.uid, "id", m.id, "conversation_uid", m.conversation, "author", Json.obj("uid", m.author),
                "body", hidden ? "This photo was hidden" : deleted ? "This photo was deleted" : m.body, "original_body", m.body,
                "created_at", time(m.createdAt), "updated_at", time(m.createdAt),
                "member_received_at", time(m.receivedAt), "member_viewed_at", time(m.viewedAt),
                "viewed_at", time(m.viewedAt), "is_approved", "1", "is_deleted", deleted, "is_hidden", hidden,
                "is_system", "0", "message_unique_id", m.uniqueId,
                "message_attribute", Json.obj("uid", m.uid, "message_type", m.type, "extended_attributes", ext,
                        "created_at", time(m.createdAt), "updated_at", time(m.createdAt)));
    }

    JsonObject summary(Store.Conversation c, Store.Member me) {
        Store.Member other = st.member(c.other(me.uid));
        Store.Message last = c.last(me.uid);
        JsonObject lastJson = last == null ? null : messageJson(last, me.uid);
        if (lastJson != null) {
            lastJson.addProperty("your_turn", !last.author.equals(me.uid));
        }
        return Json.obj("uid", c.uid, "id", c.id, "is_saved", c.archivedBy.contains(me.uid), "is_unread", c.unread(me.uid) > 0,
                "last_message", lastJson, "participants", Json.arr(srv.views.participant(other, me)));
    }

    // ---- inbox filters (premium) ----

    /**
     * The saved inbox filters under the names the app reads back: it saves them as age-filter,
     * min-age, no-smoke, ... with the flags as "on" ("1" or "0" from the older screen). The newer
     * screens read them as global_filter, min_age, no_smoke, ..., the older ones (MessagesManager)
     * under the names saved with '-' (global-filter, min-age, no-smoke, ...): both are answered.
     * Unless a saved global-filter of 0 turns them off, the filters apply; a range or radius is
     * answered only while its filter is on, since both readers take its presence as the filter on.
     */
    JsonObject filters(Store.Member me) {
        JsonObject f = Json.obj("global_filter", 1, "income", new JsonArray(), "net_worth", new JsonArray(),
                "body_type", new JsonArray(), "ethnicity", new JsonArray(), "verifications", new JsonArray());
        List<String> hyphened = new ArrayList<>(List.of("global_filter"));
        for (String k : me.inboxFilters.keySet()) {
            String key = k.replace("[]", "").replace('-', '_');
            JsonElement v = me.inboxFilters.get(k);
            f.add(key, f.has(key) && f.get(key).isJsonArray() && !v.isJsonArray() ? Json.arr(Json.str(v)) : v);
            if (k.contains("-")) {
                hyphened.add(key);
            }
        }
        for (String range : new String[] {"age", "height", "weight"}) {
            if (!on(f, range + "_filter")) {
                f.remove("min_" + range);
                f.remove("max_" + range);
            }
        }
        if (!on(f, "radius_filter")) {
            f.remove("radius");
        }
        for (String key : hyphened) {
            if (f.has(key)) {
                f.add(key.replace('_', '-'), f.get(key));
            }
        }
        return f;
    }

    private static boolean on(JsonObject f, String key) {
        String v = Json.str(f, key);
        return "1".equals(v) || "on".equals(v);
    }

    private Object saveFilters(Req r) {
        if (!r.me.premium()) {
            throw new ApiError(403, 40308020, "Premium feature", "Upgrade to filter your inbox.");
        }
        r.me.inboxFilters = r.body.deepCopy();
        return srv.ok(r.me, "Filters saved", Json.obj("filters", filters(r.me)));
    }

    /** A conversation the other member started is filtered out when they fail the member's inbox filters. */
    boolean filteredOut(Store.Conversation c, Store.Member me) {
        JsonObject f = filters(me);
        if (!on(f, "global_filter") || c.messages.isEmpty() || c.messages.get(0).author.equals(me.uid)) {
            return false;
        }
        for (Store.Message m : c.messages) {
            if (m.author.equals(me.uid)) {
                return false;
            }
        }
        Store.Member o = st.member(c.other(me.uid));
        if (on(f, "age_filter") && f.has("min_age") && f.has("max_age") && (o.age() < f.get("min_age").getAsInt() || o.age() > f.get("max_age").getAsInt())) {
            return true;
        }
        if (on(f, "no_smoke") && o.attr("smoking") != null && !"27".equals(o.attr("smoking"))
                || on(f, "no_drink") && o.attr("drinking") != null && !"30".equals(o.attr("drinking"))
                || on(f, "no_children") && o.attr("children") != null && !"20".equals(o.attr("children"))) {
            return true;
        }
        JsonArray proofs = f.getAsJsonArray("verifications");
        if (proofs.contains(Json.el("selfie")) && !o.selfieVerified || proofs.contains(Json.el("id")) && !o.idVerified) {
            return true;
        }
        for (String attr : new String[] {"body_type", "ethnicity", "income", "net_worth"}) {
            JsonArray want = f.getAsJsonArray(attr);
            if (want.size() > 0 && o.attr(attr) != null && !want.contains(Json.el(o.attr(attr)))) {
                return true;
            }
        }
        return false;
    }

    // ---- lists ----

    /** mailbox inbox (or ""), sent, archive or filtered; unread=1, q (username or text), page, limit, sortBy. */
    private Object list(Req r) {
        Store.Member me = r.me;
        String box = r.param("mailbox", "inbox");
        boolean excludeArchive = !"false".equals(r.param("exclude-archive", "true")) && !"archive".equals(box);
        String q = r.param("q", "").trim().toLowerCase();
        boolean unreadOnly = "1".equals(r.param("unread"));
        List<Store.Conversation> hits = new ArrayList<>();
        for (Store.Conversation c : st.conversations) {
            if (!c.participants.contains(me.uid) || c.deletedBy.contains(me.uid) || c.last(me.uid) == null) {
                continue;
            }
            Store.Member other = st.member(c.other(me.uid));
            boolean archived = c.archivedBy.contains(me.uid);
            boolean filtered = filteredOut(c, me);
            int unread = c.unread(me.uid);
            boolean inBox;
            switch (box) {
                case "sent":
                    inBox = c.messages.stream().anyMatch(m -> m.author.equals(me.uid)) && !(excludeArchive && archived);
                    break;
                case "archive":
                    inBox = archived;
                    break;
                case "filtered":
                    inBox = filtered && !archived;
                    break;
                default:
                    inBox = !filtered && !(excludeArchive && archived);
            }
            if (!inBox || (unreadOnly && unread == 0) || st.hides.has(me.uid, other.uid)) {
                continue;
            }
            if (!q.isEmpty() && !other.username().toLowerCase().contains(q)
                    && c.visibleTo(me.uid).stream().noneMatch(m -> m.body.toLowerCase().contains(q))) {
                continue;
            }
            hits.add(c);
        }
        hits.sort(Comparator.comparingLong((Store.Conversation c) -> c.last(me.uid).createdAt)
                .thenComparingInt(c -> c.last(me.uid).id).reversed());
        List<JsonObject> rows = new ArrayList<>();
        hits.forEach(c -> rows.add(summary(c, me)));
        JsonObject convs = new JsonObject();
        int perPage = Math.max(1, r.intParam("limit", 25));
        StandInServer.page(rows, Math.max(1, r.intParam("page", 1)), perPage, convs);
        convs.add("filter", filters(me));
        return srv.ok(me, Json.obj("conversations", convs));
    }

    /** The conversation with a member, if any: {conversation:{uid, participants} or null, profile_badge}. */
    private Object check(Req r) {
        Store.Member other = st.member(r.p("member"));
        if (other == null || other.deleted) {
            throw new ApiError(404, 40400020, "Not found", "This member is no longer available.");
        }
        Store.Conversation c = st.conversationBetween(r.me.uid, other.uid);
        JsonObject conv = c == null || c.deletedBy.contains(r.me.uid) ? null : Json.obj("uid", c.uid,
                "participants", Json.arr(srv.views.participant(other, r.me)));
        JsonObject badge = Json.obj("badges", srv.views.badges(other), "has_verification_badge", other.selfieVerified || other.idVerified,
                "verifications", Json.obj("enabled", true, "phase", 1));
        return srv.ok(r.me, Json.obj("conversation", conv, "profile_badge", badge));
    }

    /** One conversation, newest page first (page 1 = the latest messages), oldest to newest within a page; opening it marks the member's received messages read. */
    private Object thread(Req r) {
        Store.Member me = r.me;
        Store.Conversation c = conversation(r);
        Store.Member other = st.member(c.other(me.uid));
        List<Store.Message> all = c.visibleTo(me.uid);
        int read = 0;
        for (Store.Message m : all) {
            if (!m.author.equals(me.uid) && m.viewedAt == 0) {
                m.viewedAt = Store.now();
                m.receivedAt = m.receivedAt == 0 ? m.viewedAt : m.receivedAt;
                read++;
            }
        }
        int perPage = 20;
        int page = Math.max(1, r.intParam("page", 1));
        int last = Math.max(1, (all.size() + perPage - 1) / perPage);
        int to = Math.max(0, all.size() - (page - 1) * perPage);
        int from = Math.max(0, to - perPage);
        JsonArray data = new JsonArray();
        for (Store.Message m : all.subList(from, to)) {
            data.add(messageJson(m, me.uid));
        }
        boolean blocked = st.blocked(me.uid, other.uid);
        JsonObject denied = blocked ? Json.obj("code", 1, "message", "You cannot message this member.") : null;
        JsonObject conv = Json.obj("uid", c.uid, "id", c.id, "created_at", time(c.createdAt),
                "updated_at", all.isEmpty() ? c.createdAt : all.get(all.size() - 1).createdAt, "messages", Json.obj("current_page", String.valueOf(page), "last_page", last, "total", all.size(), "data", data),
                "participants", Json.arr(srv.views.participant(other, me)), "is_blocked", st.blocks.has(me.uid, other.uid) ? 1 : 0,
                "is_hidden", st.hides.has(me.uid, other.uid) ? 1 : 0, "is_saved", c.archivedBy.contains(me.uid) ? 1 : 0,
                "is_unread", c.unread(me.uid) > 0, "mark_as_read", read > 0 ? 1 : 0, "is_admin", false, "is_message_purged", false, "message_purged_age", 0,
                "compose_message_denied_reason", denied, "interact_denied_reason", denied,
                "is_user_reported_already", srv.views.reported(me.uid, other.uid),
                "is_member_has_private_photo_permission", st.photoPermissions.has(other.uid, me.uid),
                "private_photo_count", srv.views.privatePhotoCount(me));
        if (denied == null) {
            conv.remove("interact_denied_reason"); // the older chat reads it as an object whenever it is there
        }
        JsonObject out = srv.ok(me, Json.obj("conversation", conv,
                "is_member_has_private_photo_permission", st.photoPermissions.has(other.uid, me.uid),
                "is_user_reported_already", srv.views.reported(me.uid, other.uid)));
        return out;
    }

    /** Marks the member's received messages up to and including this one as read. */
    private Object markRead(Req r) {
        Store.Conversation c = conversation(r);
        Store.Message upTo = null;
        for (Store.Message m : c.messages) {
            if (m.uid.equals(r.p("msg"))) {
                upTo = m;
            }
        }
        if (upTo == null) {
            throw new ApiError(404, 40400031, "Not found", "No such message.");
        }
        for (Store.Message m : c.messages) {
            if (!m.author.equals(r.me.uid) && m.id <= upTo.id && m.viewedAt == 0) {
                m.viewedAt = Store.now();
                if (m.receivedAt == 0) {
                    m.receivedAt = m.viewedAt;
                }
            }
        }
        return srv.ok(r.me, "Marked as read", new JsonObject());
    }

    // ---- sending ----

    /** {body, message_unique_id, member_uid, message_type?, source?, extended_attributes?}: Photo messages carry the uploaded photo's uid as body. */
    private Object send(Req r) {
        Store.Member me = r.me;
        Store.Member other = st.member(r.param("member_uid"));
        if (other == null || other.deleted || other.uid.equals(me.uid)) {
            throw new ApiError(404, 40400020, "Not found", "This member is no longer available.");
        }
        if (st.blocked(me.uid, other.uid)) {
            throw new ApiError(403, 40308012, "Blocked", "You cannot message this member.");
        }
        String body = r.param("body", "");
        String type = r.param("message_type", "Text");
        if (body.trim().isEmpty()) {
            throw new ApiError(422, 42200050, "Empty message", "Write a message first.");
        }
        Store.Conversation c = st.conversationBetween(me.uid, other.uid);
        boolean created = c == null;
        if (created) {
            c = new Store.Conversation(st.nextId());
            c.participants.add(me.uid);
            c.participants.add(other.uid);
            st.conversations.add(c);
        }
        c.deletedBy.clear();
        Store.Message m = new Store.Message(st.nextId(), c.uid, me.uid);
        m.type = type;
        m.uniqueId = r.param("message_unique_id");
        if ("Photo".equalsIgnoreCase(type)) {
            Store.Photo p = st.photos.get(body);
            if (p == null || !p.owner.equals(me.uid) || !p.uploaded) {
                throw new ApiError(422, 42200051, "Photo not uploaded", "The photo has not finished uploading.");
            }
            p.conversation = c.uid;
            body = srv.views.url(p).get("original").getAsString();
            m.extendedAttributes = Json.obj("photo_uid", p.uid).toString();
        } else if (r.body.has("extended_attributes")) {
            JsonElement ext = r.body.get("extended_attributes");
            m.extendedAttributes = ext.isJsonPrimitive() ? ext.getAsString() : ext.toString();
        }
        m.body = body;
        String low = body.toLowerCase();
        for (String w : FLAG_WORDS) {
            m.flagged |= low.contains(w);
        }
        c.messages.add(m);
        JsonObject msg = messageJson(m, me.uid);
        return srv.ok(me, "Message sent", Json.obj("message", msg));
    }

    // ---- conversation actions ----

    /** status "save" archives the conversation for the member, "unsave" moves it back to the inbox. */
    private Object archive(Req r) {
        Store.Conversation c = conversation(r);
        String status = r.p("status");
        if ("save".equals(status) || "archive".equals(status)) {
            c.archivedBy.add(r.me.uid);
        } else if ("unsave".equals(status) || "inbox".equals(status)) {
            c.archivedBy.remove(r.me.uid);
        } else {
            throw new ApiError(404, 40400001, "Not found", "No such conversation action: " + status);
        }
        return srv.ok(r.me, c.archivedBy.contains(r.me.uid) ? "Conversation archived" : "Moved to inbox", new JsonObject());
    }

    /**
     * Hides from the signed-in member's view the photos the other member sent in this conversation:
     * all of them, or the one photo message named in the member's place (as the chat sends it).
     */
    private Object hidePhotos(Req r) {
        Store.Conversation c = conversation(r);
        String member = r.p("member");
        Store.Message lastHidden = null;
        for (Store.Message m : c.messages) {
            if ((m.author.equals(member) || m.uid.equals(member)) && !m.author.equals(r.me.uid) && "Photo".equalsIgnoreCase(m.type)) {
                m.hiddenFor.add(r.me.uid);
                lastHidden = m;
            }
        }
        if (lastHidden == null) {
            throw new ApiError(404, 40400031, "Not found", "No photo to hide.");
        }
        return Json.obj("status", "success", "message", "Photo hidden", "response", Json.obj("message", messageJson(lastHidden, r.me.uid)));
    }

    /** Deletes one of the member's own messages (a photo) for both members. */
    private Object deleteMessage(Req r) {
        Store.Conversation c = conversation(r);
        for (Store.Message m : c.messages) {
            if (m.uid.equals(r.p("msg"))) {
                if (!m.author.equals(r.me.uid)) {
                    throw new ApiError(403, 40300030, "Forbidden", "You can only delete your own messages.");
                }
                m.deletedFor.addAll(c.participants);
                JsonObject j = messageJson(m, r.me.uid);
                st.photos.values().removeIf(p -> c.uid.equals(p.conversation) && m.body.contains(p.uid));
                return Json.obj("status", "success", "message", "Message deleted", "response", Json.obj("message", j));
            }
        }
        throw new ApiError(404, 40400031, "Not found", "No such message.");
    }

    /** Removes the conversation and its messages from the signed-in member's lists only. */
    private Object deleteConversation(Req r) {
        Store.Conversation c = conversation(r);
        c.deletedBy.add(r.me.uid);
        c.archivedBy.remove(r.me.uid);
        for (Store.Message m : c.messages) {
            m.deletedFor.add(r.me.uid);
        }
        return srv.ok(r.me, "Conversation deleted", new JsonObject());
    }

    private Object acknowledge(Req r) {
        Store.Conversation c = conversation(r);
        for (Store.Message m : c.messages) {
            if (m.uid.equals(r.p("msg")) && m.flagged && !m.author.equals(r.me.uid)) {
                m.acknowledged = true;
                return srv.ok(r.me, "Acknowledged", Json.obj("message", messageJson(m, r.me.uid)));
            }
        }
        throw new ApiError(404, 40400031, "Not found", "No flagged message to acknowledge.");
    }
}

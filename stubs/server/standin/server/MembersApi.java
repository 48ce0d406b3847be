// Stand-in for the app's own backend (tests and the start command): Search and Discover over the
// stored members, member profile actions (views, favorites, hides, blocks, notes, private-photo
// access, requests, reports), saved and last searches, and the analytics and fingerprint sinks.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Auth;

final class MembersApi {
    private final StandInServer srv;
    private final Store st;

    private MembersApi(StandInServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static MembersApi register(StandInServer s) {
        MembersApi a = new MembersApi(s);
        s.on("GET", "search", Auth.MEMBER, a::search);
        s.on("GET", "users/{uid}/search", Auth.MEMBER, r -> s.ok(r.me, a.searchResponse(r)));
        s.on("GET", "search/discover", Auth.MEMBER, r -> Json.obj("status", "success",
                "data", Json.obj("message", "OK", "response", a.discoverResponse(r))));
        s.on("GET", "users/{uid}/discover", Auth.MEMBER, r -> s.ok(r.me, a.discoverResponse(r)));
        s.on("PUT", "users/{uid}/discover", Auth.MEMBER, a::pass);
        s.on("POST", "users/{uid}/discover/save-filter", Auth.MEMBER, a::saveDiscoverFilters);
        s.on("POST", "users/{uid}/favorites/{member}", Auth.MEMBER, a::favorite);
        s.on("DELETE", "users/{uid}/favorites/{member}", Auth.MEMBER, a::unfavorite);
        s.on("GET", "users/{uid}/favorites", Auth.MEMBER, r -> a.interestList(r, "favorites"));
        s.on("GET", "users/{uid}/favorited-by", Auth.MEMBER, r -> a.interestList(r, "favorited_by"));
        s.on("GET", "users/{uid}/views/viewed-by", Auth.MEMBER, r -> a.interestList(r, "profiles"));
        s.on("GET", "users/{uid}/views/{member}", Auth.MEMBER, a::viewProfile);
        s.on("GET", "users/profileview/{uid}/{member}", Auth.MEMBER, r -> {
            a.registerView(r.me, a.member(r.p("member")));
            return s.ok(r.me);
        });
        s.on("GET", "users/{uid}/member-notes/{member}", Auth.MEMBER, r -> s.ok(r.me,
                Json.obj("member_note", a.noteJson(r.me, r.p("member")))));
        s.on("POST", "users/{uid}/member-notes/{member}", Auth.MEMBER, a::saveNote);
        s.on("PUT", "users/{uid}/member-notes/{member}", Auth.MEMBER, a::saveNote);
        s.on("DELETE", "users/{uid}/member-notes/{member}", Auth.MEMBER, r -> {
            a.deleteNote(r.me, r.p("member"));
            return s.ok(r.me, "Note deleted", new JsonObject());
        });
        s.on("POST", "users/{uid}/hides/{member}", Auth.MEMBER, r -> a.relate(r, st(s).hides, true, "Member hidden"));
        s.on("DELETE", "users/{uid}/hides/{member}", Auth.MEMBER, r -> a.relate(r, st(s).hides, false, "Member unhidden"));
        s.on("POST", "users/{uid}/blocks/{member}", Auth.MEMBER, r -> a.relate(r, st(s).blocks, true, "Member blocked"));
        s.on("DELETE", "users/{uid}/blocks/{member}", Auth.MEMBER, r -> a.relate(r, st(s).blocks, false, "Member unblocked"));
        s.on("DELETE", "users/{uid}/photo-permissions/delete-all", Auth.MEMBER, r -> {
            a.revokeAll(r.me);
            return s.ok(r.me, "All access revoked", new JsonObject());
        });
        s.on("POST", "users/{uid}/photo-permissions/{member}", Auth.MEMBER, a::grantPhotos);
        s.on("DELETE", "users/{uid}/photo-permissions/{member}", Auth.MEMBER, r -> a.relate(r, st(s).photoPermissions, false,
                "Access revoked"));
        s.on("POST", "users/{uid}/request-photos", Auth.MEMBER, a::requestPhotos);
        s.on("GET", "users/{uid}/requestbackgroundverify/{member}", Auth.MEMBER, r -> a.request(r, st(s).verifyRequests,
                "Your request to get verified was sent"));
        s.on("GET", "users/{uid}/request-more-upload-photo/{member}", Auth.MEMBER, r -> a.request(r, st(s).morePhotoRequests,
                "Your request for more photos was sent"));
        s.on("GET", "graphql/realgifts/{uid}/member/{member}", Auth.MEMBER, r -> Json.obj("total_gift_sent", "0"));
        s.on("GET", "realgifts/usersig/{uid}", Auth.MEMBER, r -> Json.obj("response",
                StandInServer.hmac(r.me.apiSecret, "realgifts" + r.me.uid)));
        s.on("GET", "sites/{site}/report-types/1/reasons", Auth.OPTIONAL, a::reasons);
        s.on("POST", "sites/{site}/reports", Auth.OPTIONAL, a::report);
        s.on("GET", "users/{uid}/savedsearches", Auth.MEMBER, r -> s.ok(r.me, a.savedSearches(r.me)));
        s.on("POST", "users/{uid}/savedsearches", Auth.MEMBER, a::saveSearch);
        s.on("PUT", "users/{uid}/savedsearches/{search}", Auth.MEMBER, a::renameSearch);
        s.on("DELETE", "users/{uid}/savedsearches/{search}", Auth.MEMBER, a::deleteSearch);
        s.on("POST", "users/{uid}/search/save-last-search", Auth.MEMBER, r -> {
            r.me.lastSearch = r.param("last_search", r.param("search", r.rawQuery));
            return s.ok(r.me, Json.obj("last_search", r.me.lastSearch));
        });
        s.on("POST", "mixpanel/track", Auth.OPTIONAL, r -> Json.obj("status", "success", "message", "tracked"));
        s.on("POST", "mixpanel/profile-view", Auth.OPTIONAL, r -> Json.obj("status", "success", "message", "tracked"));
        s.on("POST", "thanos/device-fingerprint", Auth.OPTIONAL, r -> {
            st(s).fraudChecks.add(r.body.deepCopy());
            return Json.obj("status", "success", "message", "Fingerprint saved",
                    "response", Json.obj("risk", "low", "fingerprint", StandInServer.hmac("thanos", r.body.toString())));
        });
        return a;
    }

    private static Store st(StandInServer s) {
        return s.store;
    }

    Store.Member member(String uid) {
        Store.Member m = st.member(uid);
        if (m == null || m.deleted) {
            throw new ApiError(404, 40400020, "Not found", "This member is no longer available.");
        }
        return m;
    }

    // ---- who may be seen ----

    /** Members the viewer may see at all: not themself, not deleted or disabled, no block either way, not hidden by the viewer, not hiding their profile. */
    boolean visible(Store.Member me, Store.Member m) {
        return !m.uid.equals(me.uid) && !m.deleted && !m.disabled && !st.blocked(me.uid, m.uid) && !st.hides.has(me.uid, m.uid)
                && !"1".equals(m.settings.get("setting_hide_profile"));
    }

    /** The sexes the viewer is interested in, from their gender preference (248 men, 249 women). */
    static List<String> wantedSexes(Store.Member me) {
        return wantedSexes(me, me.attrs.getOrDefault("gender_preference", List.of()));
    }

    /** The sexes a gender preference asks for (248 men, 249 women); none given, the other sex than the viewer's. */
    static List<String> wantedSexes(Store.Member me, List<String> preference) {
        List<String> out = new ArrayList<>();
        for (String p : preference) {
            out.add("248".equals(p) ? "3" : "4");
        }
        if (out.isEmpty()) {
            out.add(me.male() ? "4" : "3");
        }
        return out;
    }

    /** Applies the app's search parameters (SearchParameterUtils / SeekingParamsEncoder names) to one member. */
    boolean matches(Store.Member me, Store.Member m, Function<String, String> q, Function<String, List<String>> multi) {
        List<String> sexes = new ArrayList<>();
        if ("1".equals(q.apply("male"))) {
            sexes.add("3");
        }
        if ("1".equals(q.apply("female"))) {
            sexes.add("4");
        }
        if (sexes.isEmpty()) {
            // Search's "Interested in" sends the sexes wanted for this search as gender_preference[].
            List<String> chosen = multi.apply("gender_preference");
            sexes = chosen.isEmpty() ? wantedSexes(me) : wantedSexes(me, chosen);
        }
        if (!sexes.contains(m.attr("sex"))) {
            return false;
        }
        int age = m.age();
        if (age < num(q.apply("min-age"), 18) || age > num(q.apply("max-age"), 120)) {
            return false;
        }
        String text = q.apply("q");
        if (text != null && !text.isEmpty() && !"0".equals(text)) {
            String hay = (m.username() + " " + m.attr("heading") + " " + m.attr("about_me") + " " + m.attr("looking_for")).toLowerCase();
            if (!hay.contains(text.toLowerCase())) {
                return false;
            }
        }
        if (flag(q, "photos") && srv.views.publicPhotoCount(m) == 0
                || flag(q, "online") && !"online".equals(srv.views.onlineStatus(m))
                || flag(q, "premium") && !m.premium()
                || flag(q, "selfie") && !m.selfieVerified
                || flag(q, "idv") && !m.idVerified
                || flag(q, "diamond") && !m.diamond
                || flag(q, "background_check")
                || flag(q, "viewed") && !st.views.has(me.uid, m.uid)
                || flag(q, "unviewed") && st.views.has(me.uid, m.uid)
                || flag(q, "viewedme") && !st.views.has(m.uid, me.uid)
                || flag(q, "favorited") && !st.favorites.has(me.uid, m.uid)
                || flag(q, "favoritedme") && !st.favorites.has(m.uid, me.uid)) {
            return false;
        }
        int minH = num(q.apply("min-height"), 0);
        int maxH = num(q.apply("max-height"), 0);
        if (m.attr("height") != null && maxH > 0 && (Tables.heightCm(m.attr("height")) < minH || Tables.heightCm(m.attr("height")) > maxH)) {
            return false;
        }
        int minW = num(q.apply("min-weight"), 0);
        int maxW = num(q.apply("max-weight"), 0);
        if (m.attr("weight") != null && maxW > 0 && (Tables.weightKg(m.attr("weight")) < minW || Tables.weightKg(m.attr("weight")) > maxW)) {
            return false;
        }
        for (String attr : Tables.OPTIONS.keySet()) {
            List<String> wanted = multi.apply(attr);
            if (!wanted.isEmpty() && !"seeking_tags".equals(attr) && !"gender_preference".equals(attr)) {
                List<String> has = m.attrs.getOrDefault(attr, List.of());
                if (has.stream().noneMatch(wanted::contains)) {
                    return false;
                }
            }
        }
        List<String> tags = m.attrs.getOrDefault("seeking_tags", List.of());
        List<String> include = multi.apply("seeking_tags_search");
        if (!include.isEmpty() && tags.stream().noneMatch(include::contains)) {
            return false;
        }
        List<String> exclude = multi.apply("looking_for_tags_exclude");
        if (tags.stream().anyMatch(exclude::contains)) {
            return false;
        }
        double radius = num(q.apply("radius"), 0);
        String lat = q.apply("lat");
        String lon = q.apply("lon");
        Store.Location at = m.primary();
        if (radius > 0 && lat != null && lon != null && at != null) {
            double km = Tables.km(ProfileApi.parse(lat, 0), ProfileApi.parse(lon, 0), at.lat, at.lon);
            double limit = radius * 1.609;
            return km <= limit;
        }
        return true;
    }

    private static boolean flag(Function<String, String> q, String key) {
        return "1".equals(q.apply(key));
    }

    static int num(String s, int dflt) {
        try {
            return s == null || s.isEmpty() ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The matching members, sorted by the search tab: nearest-location, newest-profile or recently-active. */
    List<Store.Member> find(Store.Member me, Function<String, String> q, Function<String, List<String>> multi) {
        List<Store.Member> out = new ArrayList<>();
        for (Store.Member m : st.members.values()) {
            if (visible(me, m) && matches(me, m, q, multi)) {
                out.add(m);
            }
        }
        String sort = q.apply("sortBy");
        Store.Location from = me.primary();
        if ("nearest-location".equals(sort) && from != null) {
            out.sort(Comparator.comparingDouble(m -> m.primary() == null ? 1e9
                    : Tables.km(from.lat, from.lon, m.primary().lat, m.primary().lon)));
        } else if ("newest-profile".equals(sort)) {
            out.sort(Comparator.comparingLong((Store.Member m) -> m.createdAt).thenComparingInt(m -> m.id).reversed());
        } else {
            out.sort(Comparator.comparingLong((Store.Member m) -> m.lastActiveAt).thenComparingInt(m -> m.id).reversed());
        }
        return out;
    }

    // ---- search ----

    private Object search(Req r) {
        return Json.obj("status", "success", "data", Json.obj("message", "OK", "response", searchResponse(r)));
    }

    JsonObject searchResponse(Req r) {
        List<Store.Member> found = find(r.me, r::param, r::params);
        List<JsonObject> cards = new ArrayList<>();
        found.forEach(m -> cards.add(searchCard(m, r)));
        JsonObject profiles = new JsonObject();
        StandInServer.page(cards, Math.max(1, r.intParam("page", 1)), Math.max(1, r.intParam("limit", 25)), profiles);
        JsonArray featured = new JsonArray();
        if ("featuredMembers".equals(r.param("with"))) {
            for (Store.Member m : found) {
                if (m.boosted() && featured.size() < Math.max(1, r.intParam("featuredMembersCount", 3))) {
                    featured.add(searchCard(m, r));
                }
            }
        }
        return Json.obj("featured_members", featured, "profiles", profiles, "has_verification_badge",
                r.me.selfieVerified || r.me.idVerified, "verification_phase", 1);
    }

    /**
     * A card as Search reads it: its last activity as yyyy-MM-dd'T'HH:mm:ss (the app's DATE_FORMAT); the older Search
     * (users/{uid}/search, which only it calls) takes the distance only as a number, the newer one prints it as given.
     */
    private JsonObject searchCard(Store.Member m, Req r) {
        JsonObject c = srv.views.card(m, r.me);
        c.addProperty("last_active_at", Views.time(m.lastActiveAt).replace(' ', 'T'));
        if (r.path.startsWith("users/")) {
            c.addProperty("online_status", c.get("online_status").getAsInt());
        }
        return c;
    }

    // ---- discover ----

    /** Cards not yet liked or passed; without parameters the saved Discover filters apply. */
    JsonObject discoverResponse(Req r) {
        Store.Member me = r.me;
        boolean given = r.has("min-age") || r.has("max-age") || r.has("radius") || r.has("male") || r.has("female");
        Map<String, String> f = me.discoverFilters;
        Function<String, String> q = given ? r::param : k -> "sortBy".equals(k) ? null : f.get(k);
        JsonArray profiles = new JsonArray();
        if (me.swipeBlockedUntil <= Store.now()) {
            for (Store.Member m : find(me, q, given ? r::params : k -> List.of())) {
                if (!st.passes.has(me.uid, m.uid) && !st.favorites.has(me.uid, m.uid) && profiles.size() < r.intParam("limit", 10)) {
                    // A Discover card's favorited_by tells whether the member already liked the viewer (a like then is a match).
                    JsonObject card = srv.views.card(m, me);
                    card.add("favorited_by", st.favorites.has(m.uid, me.uid) ? Json.arr(me.id) : new JsonArray());
                    profiles.add(card);
                }
            }
        }
        return Json.obj("filters", filtersJson(me), "profiles", profiles, "has_verification_badge", me.selfieVerified || me.idVerified,
                "verification_phase", 1);
    }

    JsonObject filtersJson(Store.Member me) {
        Map<String, String> f = me.discoverFilters;
        boolean wantsMen = wantedSexes(me).contains("3");
        boolean wantsWomen = wantedSexes(me).contains("4");
        Store.Location l = me.primary();
        return Json.obj("city", f.getOrDefault("city", l == null ? "" : l.city), "country", f.getOrDefault("country", l == null ? "" : l.country),
                "region", f.getOrDefault("region", l == null ? "" : l.region),
                "lat", f.getOrDefault("lat", l == null ? "" : String.valueOf(l.lat)), "lon", f.getOrDefault("lon", l == null ? "" : String.valueOf(l.lon)),
                "max-age", num(f.get("max-age"), 60), "min-age", num(f.get("min-age"), 18), "radius", num(f.get("radius"), 0),
                "male", f.getOrDefault("male", wantsMen ? "1" : "0"), "female", f.getOrDefault("female", wantsWomen ? "1" : "0"),
                "user_location", f.getOrDefault("user_location", ""));
    }

    private Object saveDiscoverFilters(Req r) {
        Map<String, String> f = r.me.discoverFilters;
        f.clear();
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (!"save".equals(e.getKey())) {
                f.put(e.getKey(), Json.str(e.getValue()));
            }
        }
        return Json.obj("status", "success", "message", "Filters saved", "metadata", srv.views.metadata(r.me));
    }

    private Object pass(Req r) {
        for (String uid : r.params("member_profile_uid")) {
            st.passes.add(r.me.uid, member(uid).uid);
        }
        return Json.obj("status", "success", "message", "Passed", "metadata", srv.views.metadata(r.me));
    }

    // ---- favorites and views ----

    void addFavorite(Store.Member me, Store.Member m) {
        if (st.blocked(me.uid, m.uid)) {
            throw new ApiError(403, 40308010, "Blocked", "You cannot favorite this member.");
        }
        if (!st.favorites.has(me.uid, m.uid)) {
            st.favorites.add(me.uid, m.uid);
            st.unreadFavorites.add(m.uid + "|" + me.uid);
        }
    }

    boolean removeFavorite(Store.Member me, Store.Member m) {
        st.unreadFavorites.remove(m.uid + "|" + me.uid);
        return st.favorites.remove(me.uid, m.uid);
    }

    private Object favorite(Req r) {
        Store.Member m = member(r.p("member"));
        addFavorite(r.me, m);
        if (r.rawQuery.contains("swipe_blocked=1")) {
            r.me.swipeBlockedUntil = Store.now() + 120;
        }
        return srv.ok(r.me, st.favorites.has(m.uid, r.me.uid) ? "It's a match" : "Added to favorites",
                Json.obj("favorites", true, "member_uid", m.uid));
    }

    private Object unfavorite(Req r) {
        boolean removed = removeFavorite(r.me, member(r.p("member")));
        return srv.ok(r.me, removed ? "Removed from favorites" : "Not a favorite", Json.obj("favorites", false));
    }

    void registerView(Store.Member me, Store.Member m) {
        if (me.uid.equals(m.uid) || "1".equals(me.settings.get("setting_hide_activity_view"))) {
            return;
        }
        st.views.add(me.uid, m.uid);
        st.unreadViews.add(m.uid + "|" + me.uid);
    }

    /** The legacy member-profile call: counts a view and answers the profile as the viewer sees it. */
    private Object viewProfile(Req r) {
        Store.Member m = member(r.p("member"));
        if (st.blocks.has(m.uid, r.me.uid)) {
            throw new ApiError(403, 40308011, "Unavailable", "This profile is not available.");
        }
        registerView(r.me, m);
        JsonObject p = srv.views.profile(m, r.me);
        // Only the older screens make this call: they read entry 0 of each attribute they get, so unset ones are
        // left out, and read the rest as the older own-profile call answers.
        Views.leaveOutUnsetAttributes(p);
        ProfileApi.asOlderScreensRead(p);
        JsonObject note = noteJson(r.me, m.uid);
        p.add("member_note", note);
        JsonObject out = srv.ok(r.me, Json.obj("profile", p, "member_note", note));
        out.getAsJsonObject("response").addProperty("is_member_has_private_photo_permission", st.photoPermissions.has(m.uid, r.me.uid));
        out.getAsJsonObject("response").addProperty("is_user_reported_already", srv.views.reported(r.me.uid, m.uid));
        return out;
    }

    /** The legacy interests lists: favorites, favorited_by or profiles (viewed me), each {data[], paging}; opening a list marks it read. */
    private Object interestList(Req r, String key) {
        Store.Member me = r.me;
        List<String> uids = "favorites".equals(key) ? st.favorites.of(me.uid)
                : "favorited_by".equals(key) ? st.favorites.to(me.uid) : st.views.to(me.uid);
        List<JsonObject> cards = new ArrayList<>();
        for (String uid : uids) {
            Store.Member m = st.member(uid);
            if (m != null && visible(me, m)) {
                JsonObject c = srv.views.card(m, me);
                String pair = me.uid + "|" + m.uid;
                boolean unread = "profiles".equals(key) ? st.unreadViews.contains(pair) : "favorited_by".equals(key) && st.unreadFavorites.contains(pair);
                c.add("pivot", Json.obj("is_unread", Json.flag(unread)));
                c.addProperty("profileviews_is_unread", Json.flag(unread));
                c.addProperty("is_interacted", st.conversationBetween(me.uid, m.uid) == null ? 0 : 1);
                cards.add(c);
            }
        }
        JsonObject list = new JsonObject();
        StandInServer.page(cards, Math.max(1, r.intParam("page", 1)), 20, list);
        JsonObject out = srv.ok(me, Json.obj(key, list, "profile_nag_steps", srv.views.nagSteps(me)));
        if ("profiles".equals(key)) {
            st.unreadViews.removeIf(k -> k.startsWith(me.uid + "|"));
        } else if ("favorited_by".equals(key)) {
            st.unreadFavorites.removeIf(k -> k.startsWith(me.uid + "|"));
        }
        return out;
    }

    // ---- notes ----

    JsonObject noteJson(Store.Member me, String member) {
        Store.Note n = st.notes.getOrDefault(me.uid, Map.of()).get(member);
        return n == null ? null : Json.obj("note", n.text, "member_uid", member, "created_at", Views.time(n.createdAt),
                "updated_at", Views.time(n.updatedAt));
    }

    void putNote(Store.Member me, Store.Member m, String text) {
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError(422, 42200040, "Empty note", "Write a note first.");
        }
        Store.Note n = st.notes.computeIfAbsent(me.uid, k -> new java.util.LinkedHashMap<>()).computeIfAbsent(m.uid, k -> new Store.Note());
        n.text = text;
        n.updatedAt = Store.now();
    }

    boolean deleteNote(Store.Member me, String member) {
        return st.notes.getOrDefault(me.uid, new java.util.HashMap<>()).remove(member) != null;
    }

    private Object saveNote(Req r) {
        Store.Member m = member(r.p("member"));
        putNote(r.me, m, r.param("note"));
        return srv.ok(r.me, "Note saved", Json.obj("member_note", noteJson(r.me, m.uid)));
    }

    // ---- hides, blocks, photo access, requests ----

    private Object relate(Req r, Store.Rel rel, boolean add, String message) {
        Store.Member m = member(r.p("member"));
        if (add) {
            rel.add(r.me.uid, m.uid);
        } else {
            rel.remove(r.me.uid, m.uid);
        }
        if (add && rel == st.blocks) {
            removeFavorite(r.me, m);
            removeFavorite(m, r.me);
            st.photoPermissions.remove(r.me.uid, m.uid);
        }
        return srv.ok(r.me, message, Json.obj("member_uid", m.uid, "status", add));
    }

    /** Lets the member see the signed-in member's private photos (and answers their request). */
    private Object grantPhotos(Req r) {
        Store.Member m = member(r.p("member"));
        st.photoPermissions.add(r.me.uid, m.uid);
        st.photoRequests.remove(m.uid, r.me.uid);
        return srv.ok(r.me, "Access granted", Json.obj("member_uid", m.uid, "status", true));
    }

    void revokeAll(Store.Member me) {
        for (String viewer : st.photoPermissions.of(me.uid)) {
            st.photoPermissions.remove(me.uid, viewer);
        }
    }

    private Object requestPhotos(Req r) {
        Store.Member m = member(r.param("member_uid"));
        if (srv.views.privatePhotoCount(m) == 0) {
            throw new ApiError(422, 42200041, "No private photos", "This member has no private photos.");
        }
        st.photoRequests.add(r.me.uid, m.uid);
        return Json.obj("status", "success", "message", "Your request was sent", "metadata", srv.views.metadata(r.me));
    }

    private Object request(Req r, Store.Rel rel, String message) {
        Store.Member m = member(r.p("member"));
        if (rel.has(r.me.uid, m.uid)) {
            throw new ApiError(422, 42200042, "Already requested", "You have already sent this request.");
        }
        rel.add(r.me.uid, m.uid);
        return srv.ok(r.me, message, Json.obj("member_uid", m.uid));
    }

    // ---- reports ----

    static final String[] REASONS = {"Inappropriate profile content", "Inappropriate photo", "Inappropriate messages",
        "Excessive rudeness", "Suspected underage", "Scammer/phishing attempt", "Threats from a member", "Spammer",
        "Picture not of the person"};

    private Object reasons(Req r) {
        JsonArray reasons = new JsonArray();
        for (int i = 0; i < REASONS.length; i++) {
            reasons.add(Json.obj("id", String.valueOf(i + 1), "description", REASONS[i], "tooltip", REASONS[i], "is_secondary_reason", "0"));
        }
        return srv.ok(r.me, Json.obj("report_reasons", reasons));
    }

    /** {user_uid, member_uid, model_name, model_uid, reportreason_id, description} as multipart parts or JSON, with an optional file. */
    private Object report(Req r) {
        String reporter = r.me != null ? r.me.uid : r.param("user_uid");
        Store.Member from = st.member(reporter);
        if (from == null) {
            throw new ApiError(401, 40101001, "Unauthorized", "The request signature is missing or does not match.");
        }
        Store.Member m = member(r.param("member_uid", r.param("model_uid")));
        String reason = r.param("reportreason_id", r.param("reason_id"));
        if (MembersApi.num(reason, 0) < 1 || MembersApi.num(reason, 0) > REASONS.length) {
            throw new ApiError(422, 42200043, "Choose a reason", "Please select a reason.");
        }
        st.reports.add(Json.obj("reporter_uid", from.uid, "member_uid", m.uid, "reason_id", reason,
                "description", r.param("description", ""), "model_name", r.param("model_name", "profile"),
                "model_uid", r.param("model_uid", m.uid), "has_file", !r.files.isEmpty(), "created_at", Views.time(Store.now())));
        return srv.ok(from, "Thank you. Your report was sent.", new JsonObject());
    }

    // ---- saved searches ----

    JsonObject savedSearches(Store.Member me) {
        JsonArray a = new JsonArray();
        for (Store.SavedSearch s : me.savedSearches) {
            a.add(Json.obj("uid", s.uid, "name", s.name, "parameter_string", s.parameters));
        }
        return Json.obj("savedsearches", a);
    }

    private Store.SavedSearch savedSearch(Store.Member me, String uid) {
        for (Store.SavedSearch s : me.savedSearches) {
            if (s.uid.equals(uid)) {
                return s;
            }
        }
        throw new ApiError(404, 40400021, "Not found", "No such saved search.");
    }

    private Object saveSearch(Req r) {
        String name = r.param("name", "").trim();
        if (name.isEmpty()) {
            throw new ApiError(422, 42200044, "Name required", "Give the search a name.");
        }
        for (Store.SavedSearch s : r.me.savedSearches) {
            if (s.name.equalsIgnoreCase(name)) {
                throw new ApiError(422, 42200045, "Name taken", "You already have a search with this name.");
            }
        }
        Store.SavedSearch s = new Store.SavedSearch();
        s.name = name;
        s.parameters = r.param("searchparams", r.param("parameter_string", r.me.lastSearch));
        r.me.savedSearches.add(0, s);
        return Json.obj("status", "success", "message", "Search saved", "response", savedSearches(r.me),
                "metadata", srv.views.metadata(r.me));
    }

    private Object renameSearch(Req r) {
        Store.SavedSearch s = savedSearch(r.me, r.p("search"));
        String name = r.param("name", "").trim();
        if (name.isEmpty()) {
            throw new ApiError(422, 42200044, "Name required", "Give the search a name.");
        }
        s.name = name;
        r.me.savedSearches.remove(s);
        r.me.savedSearches.add(0, s);
        return srv.ok(r.me, "Search renamed", savedSearches(r.me));
    }

    private Object deleteSearch(Req r) {
        r.me.savedSearches.remove(savedSearch(r.me, r.p("search")));
        return srv.ok(r.me, "Search deleted", savedSearches(r.me));
    }
}

// Stand-in for the app's own backend (tests and the start command): how members, photos,
// locations and the metadata block look on the wire, computed from the stored state.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Views {
    /** Times as the app parses them (DateUtil's DATE_FORMAT, GMT). */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);
    private final StandInServer srv;

    Views(StandInServer srv) {
        this.srv = srv;
    }

    static String time(long epochSeconds) {
        return epochSeconds == 0 ? null : TIME.format(Instant.ofEpochSecond(epochSeconds));
    }

    private Store store() {
        return srv.store;
    }

    // ---- photos ----

    JsonObject url(Store.Photo p) {
        String base = srv.baseUrl() + "photos/" + (p == null ? "none" : p.uid) + "/";
        return Json.obj("actual", base + "actual.png", "original", base + "original.png", "original2x", base + "original2x.png",
                "thumb", base + "thumb.png", "thumb2x", base + "thumb2x.png", "mobile", base + "mobile.png");
    }

    JsonObject photo(Store.Photo p) {
        return Json.obj("id", p.id, "uid", p.uid, "photo_uid", p.uid, "created_at", time(p.createdAt), "updated_at", time(p.createdAt),
                "is_default", Json.flag(p.isDefault), "is_private", Json.flag(p.isPrivate), "is_primary_eligible", Json.flag(!p.isPrivate),
                "status", "approved", "shadow_approved", false, "url", url(p));
    }

    /**
     * {default, public{approved,pending,denied,deleted,count}, private{...}, total}; private photos only for the owner or a
     * permitted viewer. The app shows the default photo first and then the public ones, so public lists the others (its count
     * is all public photos).
     */
    JsonObject photos(Store.Member m, Store.Member viewer) {
        JsonArray pub = new JsonArray();
        JsonArray priv = new JsonArray();
        int pubCount = 0;
        int privCount = 0;
        boolean seePrivate = viewer == null || viewer.uid.equals(m.uid) || store().photoPermissions.has(m.uid, viewer.uid);
        Store.Photo d = m.defaultPhoto(store());
        for (Store.Photo p : m.photosOf(store())) {
            if (p.isPrivate) {
                privCount++;
                if (seePrivate) {
                    priv.add(photo(p));
                }
            } else {
                pubCount++;
                if (p != d) {
                    pub.add(photo(p));
                }
            }
        }
        return Json.obj("default", d == null ? null : photo(d),
                "public", Json.obj("approved", pub, "pending", new JsonArray(), "denied", new JsonArray(), "count", pubCount),
                "private", Json.obj("approved", priv, "pending", new JsonArray(), "denied", new JsonArray(), "count", privCount),
                "total", pubCount + privCount);
    }

    JsonObject profilePic(Store.Member m) {
        JsonObject u = url(m.defaultPhoto(store()));
        u.addProperty("email", m.email);
        return u;
    }

    int publicPhotoCount(Store.Member m) {
        int n = 0;
        for (Store.Photo p : m.photosOf(store())) {
            if (!p.isPrivate) {
                n++;
            }
        }
        return n;
    }

    int privatePhotoCount(Store.Member m) {
        return m.photosOf(store()).size() - publicPhotoCount(m);
    }

    // ---- locations ----

    /** The own-locations shape: strings throughout, is_primary "1"/"0". */
    JsonObject location(Store.Location l) {
        if (l == null) {
            return null;
        }
        return Json.obj("uid", l.uid, "name", l.name, "city", l.city, "region", l.region, "country", l.country,
                "country_code", l.countryCode, "name_alpha_2", l.countryCode, "lat", String.valueOf(l.lat), "lon", String.valueOf(l.lon),
                "zip", l.zip, "is_primary", Json.flag(l.primary), "created_at", time(l.createdAt), "updated_at", time(l.updatedAt));
    }

    /** The member-card shape: numbers, boolean is_primary, distance from the viewer. */
    JsonObject cardLocation(Store.Location l, Store.Member viewer) {
        if (l == null) {
            return null;
        }
        double km = km(l, viewer);
        return Json.obj("uid", l.uid, "name", l.name, "city", l.city, "region", l.region, "country", l.country,
                "country_code", l.countryCode, "lat", l.lat, "lon", l.lon, "zip", l.zip, "is_primary", l.primary,
                "geodist_miles", (int) Math.round(km / 1.609));
    }

    /** Kilometres from the viewer's primary place to [l]; 0 without either. */
    static double km(Store.Location l, Store.Member viewer) {
        Store.Location from = viewer == null ? null : viewer.primary();
        return from == null || l == null ? 0 : Tables.km(from.lat, from.lon, l.lat, l.lon);
    }

    JsonObject secondaryLocation(Store.Member m, Store.Member viewer) {
        for (Store.Location l : m.locations) {
            if (!l.primary) {
                return cardLocation(l, viewer);
            }
        }
        return null;
    }

    // ---- attributes and badges ----

    JsonArray attr(Store.Member m, String key) {
        JsonArray a = new JsonArray();
        List<String> vals = m.attrs.get(key);
        if (vals == null) {
            return a;
        }
        for (String v : vals) {
            if (Tables.isText(key)) {
                a.add(Json.obj("id", null, "value", v));
            } else {
                a.add(Json.obj("id", v, "value", Tables.label(key, v), "description", Tables.description(key, v)));
            }
        }
        return a;
    }

    JsonObject attributes(Store.Member m) {
        JsonObject o = new JsonObject();
        for (String k : Tables.TEXT_ATTRS) {
            o.add(k, attr(m, k));
        }
        for (String k : Tables.OPTIONS.keySet()) {
            o.add(k, attr(m, k));
        }
        return o;
    }

    JsonObject badges(Store.Member m) {
        boolean photo = publicPhotoCount(m) > 0;
        return Json.obj(
                "selfie", Json.obj("value", m.selfieVerified, "enabled", true, "uid", null),
                "identification", Json.obj("value", m.idVerified, "required", false, "status", m.idVerified ? "approved" : "none"),
                "founder", Json.obj("value", false),
                "college_member", Json.obj("value", false),
                "background_check", Json.obj("value", false, "eligible", true, "supported", true, "approved_at", null,
                        "show_reverify_background_check", false, "status", null, "has_expired", false, "expire_at", null),
                "photo", Json.obj("value", photo, "enabled", true, "eligible", photo, "pending", false, "max_attempts", false),
                "linkedin", Json.obj("value", false, "enabled", false, "uid", null),
                "instagram", Json.obj("value", false, "enabled", false, "uid", null),
                "facebook", Json.obj("value", false, "enabled", false, "uid", null),
                "google", Json.obj("value", m.googleSubject != null, "enabled", true, "uid", null),
                "income", Json.obj("value", m.attr("income") != null, "enabled", true, "uid", null),
                "age", Json.obj("value", m.dob != 0, "enabled", true, "uid", null),
                "premium", Json.obj("value", m.premium()),
                "diamond", Json.obj("value", m.diamond, "verified", m.diamond));
    }

    /** Which profile sections are filled: basic, appearance, personal, photos, location, description. */
    JsonObject nagSteps(Store.Member m) {
        Object[][] steps = {
            {"basic", m.attr("username") != null && m.dob != 0 && m.attr("sex") != null},
            {"appearance", m.attr("height") != null && m.attr("body_type") != null && m.attr("ethnicity") != null},
            {"personal", m.attr("education") != null && m.attr("relationship_status") != null && m.attr("smoking") != null
                    && m.attr("drinking") != null},
            {"photos", publicPhotoCount(m) > 0},
            {"location", !m.locations.isEmpty()},
            {"description", m.attr("heading") != null && m.attr("about_me") != null},
        };
        JsonArray done = new JsonArray();
        JsonArray missing = new JsonArray();
        JsonObject status = new JsonObject();
        for (Object[] s : steps) {
            boolean ok = (Boolean) s[1];
            (ok ? done : missing).add((String) s[0]);
            status.addProperty((String) s[0], ok ? 1 : 0);
        }
        return Json.obj("completed", done, "missing", missing, "left_count", missing.size(),
                "percentage", done.size() * 100 / steps.length, "status", status);
    }

    /**
     * The nag steps, with what the member has left unset for each requirement, as the complete-profile modal walks
     * them: to be found in search (username, a public photo, a location), to interact (heading and about me, and the
     * weight that search's weight filter asks for), and for a complete profile (appearance and personal details).
     */
    JsonObject nagStepsPcr(Store.Member m, JsonObject nag) {
        JsonObject pcr = nag.deepCopy();
        pcr.add("missing", Json.obj("is_searchable", unset(m, "username", "photos", "primary_location"),
                "can_interact", unset(m, "heading", "about_me", "weight"),
                "is_pcr_complete", unset(m, "height", "body_type", "ethnicity", "education", "relationship_status", "smoking", "drinking")));
        return pcr;
    }

    private JsonArray unset(Store.Member m, String... keys) {
        JsonArray a = new JsonArray();
        for (String k : keys) {
            boolean set = "photos".equals(k) ? publicPhotoCount(m) > 0 : "primary_location".equals(k) ? !m.locations.isEmpty() : m.attr(k) != null;
            if (!set) {
                a.add(k);
            }
        }
        return a;
    }

    /** Removes from a profile the attributes the member has not set (their empty arrays). */
    static void leaveOutUnsetAttributes(JsonObject profile) {
        JsonObject pa = profile.getAsJsonObject("profile_attributes");
        new ArrayList<>(pa.keySet()).forEach(k -> {
            if (pa.get(k).isJsonArray() && pa.getAsJsonArray(k).isEmpty()) {
                pa.remove(k);
            }
        });
    }

    /** A selfie check waiting for review (the app writes "pending") puts the profile under review until it passes. */
    static boolean profileUnderReview(Store.Member m) {
        return "pending".equals(m.livenessStatus) && !m.selfieVerified;
    }

    /** The selfie check is asked of the member until they pass it. */
    static boolean livenessRequired(Store.Member m) {
        return m.livenessRequired && !m.selfieVerified;
    }

    /** The premium-only features stay locked for a restricted member until they are premium. */
    static boolean featureRestricted(Store.Member m) {
        return m.featureRestricted && !m.premium();
    }

    int percentage(Store.Member m) {
        return nagSteps(m).get("percentage").getAsInt();
    }

    String onlineStatus(Store.Member m) {
        long idle = Store.now() - m.lastActiveAt;
        return m.online && idle < 900 ? "online" : idle < 86400 ? "recently_active" : "offline";
    }

    // ---- members ----

    /** A member as a Search/Discover card (MemberData). */
    JsonObject card(Store.Member m, Store.Member viewer) {
        JsonObject pa = Json.obj("account_type", attr(m, "account_type"), "body_type", attr(m, "body_type"),
                "ethnicity", attr(m, "ethnicity"), "sex", attr(m, "sex"), "username", attr(m, "username"),
                "heading", attr(m, "heading"));
        JsonArray favBy = new JsonArray();
        if (viewer != null && store().favorites.has(viewer.uid, m.uid)) {
            favBy.add(viewer.id);
        }
        Store.Conversation c = viewer == null ? null : store().conversationBetween(viewer.uid, m.uid);
        boolean miles = viewer == null || "imperial".equals(viewer.preferredUnit);
        JsonObject card = Json.obj("uid", m.uid, "age", String.valueOf(m.age()), "badges", badges(m),
                "is_diamond_member", Json.flag(m.diamond), "is_premium_member", Json.flag(m.premium()),
                "is_online", Json.flag("online".equals(onlineStatus(m))), "is_approved", Json.flag(m.approved),
                "is_background_checked", Json.flag(m.backgroundChecked), "last_active_at", time(m.lastActiveAt),
                "online_status", String.valueOf(Math.round(km(m.primary(), viewer) / (miles ? 1.609 : 1))), // the whole distance from the viewer
                "online_status_distance_unit", miles ? "miles" : "Km",
                "photos_count", publicPhotoCount(m), "primary_location", cardLocation(m.primary(), viewer),
                "secondary_location", secondaryLocation(m, viewer), "profile_attributes", pa, "profile_pic", profilePic(m),
                "setting_hide_activity_online_status", m.settings.getOrDefault("setting_hide_activity_online_status", "0"),
                "setting_hide_registration_date", m.settings.getOrDefault("setting_hide_registration_date", "0"),
                "show_send_gift_wishlist", null, "favorited_by", favBy, "account_type", attr(m, "account_type"),
                "conversation_uid", c == null ? null : c.uid, "is_favorite", viewer != null && store().favorites.has(viewer.uid, m.uid),
                "total_photos", publicPhotoCount(m));
        leaveOutUnsetAttributes(card); // the app reads entry 0 of each attribute it gets and a missing one as none
        return card;
    }

    /** A member as a conversation participant. */
    JsonObject participant(Store.Member m, Store.Member viewer) {
        Store.Location l = m.primary();
        return Json.obj("uid", m.uid, "username", m.username(), "age", String.valueOf(m.age()),
                "sex", Tables.label("sex", m.attr("sex")), "account_type", Tables.label("account_type", m.attr("account_type")),
                "badges", badges(m), "founder", false, "is_admin", false, "is_deleted", m.deleted ? "2" : "0",
                "is_diamond_member", m.diamond, "is_online", Json.flag("online".equals(onlineStatus(m))), "is_premium_member", m.premium(),
                "is_user_or_member_blocked", viewer != null && store().blocked(viewer.uid, m.uid),
                "last_active_at", time(m.lastActiveAt),
                "location", l == null ? null : Json.obj("uid", l.uid, "name", l.name, "city", l.city, "region", l.region, "country", l.country),
                "photos_count", publicPhotoCount(m), "profile_pic", profilePic(m), "secondary_location", null);
    }

    /** A member's whole profile, as the own-profile and member-profile calls give it. */
    JsonObject profile(Store.Member m, Store.Member viewer) {
        boolean own = viewer != null && viewer.uid.equals(m.uid);
        Store s = store();
        JsonObject pa = attributes(m);
        pa.add("primary_location", location(m.primary()));
        JsonArray locs = new JsonArray();
        for (Store.Location l : m.locations) {
            locs.add(location(l));
        }
        java.time.LocalDate birth = m.dob == 0 ? null : Instant.ofEpochSecond(m.dob).atZone(ZoneOffset.UTC).toLocalDate();
        JsonObject nag = nagSteps(m);
        Store.Conversation c = viewer == null || own ? null : s.conversationBetween(viewer.uid, m.uid);
        JsonArray favBy = new JsonArray();
        if (viewer != null && s.favorites.has(viewer.uid, m.uid)) {
            favBy.add(Json.obj("profile_id", viewer.id));
        }
        JsonObject p = Json.obj("uid", m.uid, "id", m.id, "account_type", Tables.label("account_type", m.attr("account_type")),
                "sex", Tables.label("sex", m.attr("sex")), "age", String.valueOf(m.age()), "age_updated_count", "0",
                "birthday_day", birth == null ? null : String.valueOf(birth.getDayOfMonth()),
                "birthday_month", birth == null ? null : String.valueOf(birth.getMonthValue()),
                "birthday_year", birth == null ? null : String.valueOf(birth.getYear()),
                "badges", badges(m), "created_at", time(m.createdAt), "updated_at", time(m.lastActiveAt), "display_wishlist", "0",
                "has_verification_badge", m.selfieVerified || m.idVerified, "height", m.attr("height"),
                "in_moderation", null, "is_any_attribute_denied_before", false, "is_approved", Json.flag(m.approved),
                "is_activated", Json.flag(m.activated), "is_auto_renew", Json.flag(m.autoRenew), "is_background_checked", Json.flag(m.backgroundChecked),
                "is_bday_month", birth != null && birth.getMonthValue() == java.time.LocalDate.now().getMonthValue(),
                "is_boosted", Json.flag(m.boosted()), "is_deleted", Json.flag(m.deleted),
                "is_diamond_member", Json.flag(m.diamond), "is_diamond_verified", Json.flag(m.diamond),
                "is_etiquette_agreed", m.etiquetteAgreed, "is_expiring", "0", "is_feature_restricted", Json.flag(featureRestricted(m)),
                "is_online", Json.flag("online".equals(onlineStatus(m))), "is_premium_member", Json.flag(m.premium()),
                "is_premium", Json.flag(m.premium()), "is_temp_password", Json.flag(m.tempPassword != null),
                "is_username_editable", true, "total_gift_sent", 0,
                "last_active_at", time(m.lastActiveAt), "last_search", m.lastSearch, "market", m.ipCountry,
                "locations", locs, "primary_location", location(m.primary()),
                "photos", photos(m, viewer), "preferred_unit", m.preferredUnit, "profile_attributes", pa,
                "profile_nag_steps", nag, "profile_nag_steps_pcr", nagStepsPcr(m, nag), "profile_pic", profilePic(m),
                "profile_percentage", percentage(m), "verifications", Json.obj("enabled", true, "phase", 1),
                "lastActivity", Json.obj("ipaddr_country", m.ipCountry, "updated_at", time(m.lastActiveAt),
                        "platform", "android", "device", "android", "created_at", time(m.createdAt)),
                "online_status", onlineStatus(m), "photos_count", publicPhotoCount(m));
        for (Map.Entry<String, String> e : settings(m).entrySet()) {
            p.addProperty(e.getKey(), e.getValue());
        }
        for (String k : new String[] {"username", "heading", "about_me", "looking_for"}) {
            p.addProperty(k, m.attr(k));
        }
        if (viewer != null && !own) {
            p.addProperty("is_hidden", s.hides.has(viewer.uid, m.uid));
            p.addProperty("is_blocked", s.blocks.has(viewer.uid, m.uid));
            p.addProperty("is_member_has_private_photo_permission", s.photoPermissions.has(viewer.uid, m.uid));
            p.addProperty("has_requested_private_photo", s.photoRequests.has(viewer.uid, m.uid));
            p.addProperty("has_user_requested_more_photo", s.morePhotoRequests.has(viewer.uid, m.uid));
            p.addProperty("has_user_requested_background_verification", s.verifyRequests.has(viewer.uid, m.uid));
            p.addProperty("is_user_reported_already", reported(viewer.uid, m.uid));
            p.add("favorited_by", favBy);
            p.add("conversation_uid", c == null ? null : Json.el(c.uid));
            p.add("last_viewed_member_at", Json.el(time(at(s.views, viewer.uid, m.uid))));
            p.add("last_viewed_user_at", Json.el(time(at(s.views, m.uid, viewer.uid))));
            p.add("favorite_member_at", Json.el(time(at(s.favorites, viewer.uid, m.uid))));
            p.add("favorite_user_at", Json.el(time(at(s.favorites, m.uid, viewer.uid))));
            long fromMe = 0;
            long forMe = 0;
            for (Store.Message x : c == null ? List.<Store.Message>of() : c.visibleTo(viewer.uid)) {
                if (x.author.equals(viewer.uid)) {
                    fromMe = x.createdAt;
                } else {
                    forMe = x.createdAt;
                }
            }
            p.add("last_message_from_me_at", Json.el(time(fromMe)));
            p.add("last_approved_message_for_me_at", Json.el(time(forMe)));
        }
        if (own) {
            p.addProperty("email", m.email);
            p.add("security_settings", securitySettings(m));
            p.add("security_questions", questions());
            p.add("security_answers", securityAnswers(m));
        }
        return p;
    }

    static long at(Store.Rel rel, String from, String to) {
        Long t = rel.at(from, to);
        return t == null ? 0 : t;
    }

    boolean reported(String reporter, String member) {
        for (JsonObject r : store().reports) {
            if (reporter.equals(Json.str(r, "reporter_uid")) && member.equals(Json.str(r, "member_uid"))) {
                return true;
            }
        }
        return false;
    }

    Map<String, String> settings(Store.Member m) {
        Map<String, String> out = new java.util.LinkedHashMap<>();
        for (String k : new String[] {"setting_hide_profile", "setting_hide_activity", "setting_hide_activity_online_status",
            "setting_hide_activity_view", "setting_hide_activity_favorite", "setting_hide_profile_information",
            "setting_hide_registration_date", "setting_hide_recent_location", "setting_hide_premium_status", "setting_hide_weight"}) {
            out.put(k, m.settings.getOrDefault(k, "0"));
        }
        return out;
    }

    JsonObject securitySettings(Store.Member m) {
        return Json.obj("security_2fa_enabled", m.twoFaEnabled, "security_2fa_type", m.twoFaType,
                "security_user_mobile", m.phone, "security_question", m.securityQuestionEnabled && !m.securityAnswers.isEmpty());
    }

    static final String[] QUESTIONS = {"What was your childhood nickname?",
        "What was the first name of the first boy or girl you kissed?", "What is the name of your favorite childhood friend?",
        "What was the name of the hospital where you were born?", "What was the last name of your third-grade teacher?",
        "What school did you attend for sixth grade?", "What was the make and model of your first car?",
        "When you were young, what did you want to be when you grew up?"};

    static String question(String id) {
        try {
            return QUESTIONS[Integer.parseInt(id) - 1];
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JsonArray questions() {
        JsonArray a = new JsonArray();
        for (int i = 0; i < QUESTIONS.length; i++) {
            a.add(Json.obj("id", String.valueOf(i + 1), "question_text", QUESTIONS[i], "is_custom", "0",
                    "created_at", "2020-01-01T00:00:00", "updated_at", "2020-01-01T00:00:00", "deleted_at", null));
        }
        return a;
    }

    /** The stored answers keyed by their order: {question_id, question_text, is_custom, answer_text}. */
    JsonObject securityAnswers(Store.Member m) {
        JsonObject o = new JsonObject();
        for (JsonObject a : m.securityAnswers) {
            o.add(Json.str(a, "order"), Json.obj("question_id", Json.str(a, "question_id"), "question_text", Json.str(a, "question_text"),
                    "is_custom", Json.str(a, "is_custom"), "answer_text", Json.str(a, "answer_text")));
        }
        return o;
    }

    // ---- metadata ----

    /** The metadata block every signed call carries: {user:{...}}. */
    JsonObject metadata(Store.Member m) {
        Store s = store();
        int unreadConv = 0;
        for (Store.Conversation c : s.conversations) {
            if (c.participants.contains(m.uid) && !c.deletedBy.contains(m.uid) && c.unread(m.uid) > 0) {
                unreadConv++;
            }
        }
        int unreadViews = 0;
        int unreadFavs = 0;
        for (String k : s.unreadViews) {
            if (k.startsWith(m.uid + "|")) {
                unreadViews++;
            }
        }
        for (String k : s.unreadFavorites) {
            if (k.startsWith(m.uid + "|")) {
                unreadFavs++;
            }
        }
        Store.Location l = m.primary();
        Store.Photo d = m.defaultPhoto(s);
        boolean needsEmail = !m.activated;
        JsonObject user = Json.obj("uid", m.uid, "email", m.email, "username", m.username(),
                "account_type", Tables.label("account_type", m.attr("account_type")), "sex", Tables.label("sex", m.attr("sex")),
                "gender_preference", String.join(",", labels(m, "gender_preference")), "age", String.valueOf(m.age()),
                "relationship", Tables.label("relationship_status", m.attr("relationship_status")),
                "unit_measurement", m.preferredUnit, "preferred_unit", m.preferredUnit,
                "is_activated", m.activated ? 1 : 0, "is_approved", m.approved ? 1 : 0, "is_profile_sent_to_pas", m.approved ? 0 : 1,
                "is_premium", m.premium() ? 1 : 0,
                "is_diamond", m.diamond ? 1 : 0, "is_diamond_verified", Json.flag(m.diamond), "is_show_diamond_cta", "0",
                "is_background_checked", Json.flag(m.backgroundChecked), "is_feature_restricted", Json.flag(featureRestricted(m)),
                "is_returning_premium", false,
                "is_boosted", Json.flag(m.boosted()), "boost_credits", String.valueOf(m.boostCredits), "gp_payment_enabled", true,
                "boost_ended_at", m.boostEndsAt == 0 ? "" : MessagesApi.time(m.boostEndsAt),
                "available_boost_uid", m.boostCredits > 0 ? "boost-credit-" + m.uid : "", "reg_boost_eligible_ended_at", "",
                "is_expiring", 0, "expiry_date", m.premiumUntil == 0 ? "null" : String.valueOf(m.premiumUntil),
                "is_auto_renew", m.autoRenew, "subscription_status", m.premium() ? "active" : "none",
                "upgrade_count", String.valueOf(m.payments.size()), "currency", "USD",
                "ip_country", Tables.countryName(m.ipCountry), "location_country", l == null ? "" : l.country,
                "primary_location_name", l == null ? "" : l.name, "last_search", m.lastSearch,
                "profile_percentage", percentage(m), "profile_picture", d == null ? "" : url(d).get("thumb").getAsString(),
                "profile_filled_all_less_public_photo", percentage(m) >= 83 && d == null,
                "private_photo_count", privatePhotoCount(m), "public_photo_count", publicPhotoCount(m),
                "unread_conversation_count", unreadConv, "unread_viewed_me_count", unreadViews, "unread_favorited_me_count", unreadFavs,
                "is_eu_resident", m.euResident, "is_new_tc", AuthApi.fromEu(m.ipCountry) && !m.agreeTc, "is_invalid_email", false, "force_verify_email", needsEmail,
                "password_login_enabled", true, "is_password_less_user", m.passwordless, "reactivated", false,
                "has_pending_membership_payment", false, "is_founder", false, "can_request_photo", true,
                "is_mixpanel_eligible", false, "any_member_can_upgrade", true, "is_on_site_message", m.siteMessages.stream().anyMatch(sm -> sm.action == null),
                "notify_unauthorized_access", !m.pendingCountries.isEmpty(), "is_hidden_profile",
                "1".equals(m.settings.get("setting_hide_profile")) ? 1 : 0, "is_ugc_agreed", m.ugcAgreed,
                "is_2fa_recovery_code_notified", !m.twoFaEnabled || m.recoveryCodeNotified, "profile_percentage_min", percentage(m),
                "current_status", m.subscriptionState, "previous_status", m.previousSubscriptionState,
                "mobile_product_id", m.subscriptionPackage == null ? "" : Tables.pkg(m.subscriptionPackage)[3],
                "is_video_enabled", m.premium(), "block_sms_verification", false, "enable_captcha_settings", false,
                "tou_config", Json.obj("enableTou", true), "thanos_config", Json.obj("is_finger_printing_enabled", srv.fingerprinting),
                "phone_number_mask", m.phone == null ? "" : mask(m.phone), "email_mask", mask(m.email),
                "is_temp_password", m.tempPassword != null ? 2 : 0, "is_gdpr_request_info", m.dataToken == null ? 0 : 2,
                "has_unacknowledged_punishment", m.stickWarnings.stream().anyMatch(a -> !a.acknowledged), "has_underage_punishment", false, "is_age_verified", 1,
                "is_admin_message", m.adminMessages.stream().anyMatch(a -> !a.acknowledged), "onboarding", Json.obj("required", !m.onboardingCompleted),
                "liveness", Json.obj("required", livenessRequired(m), "skippable", true, "status", m.livenessStatus, "max_attempt", m.livenessAttempts >= 3,
                        "attempt", m.livenessAttempts, "is_profile_under_review", profileUnderReview(m), "match_compare_faces", false),
                "idv", Json.obj("value", m.idVerified, "required", false, "purchased", m.idVerificationCredits > 0 || m.idVerified,
                        "is_eligible_to_purchase", !m.idVerified && m.idVerificationCredits == 0, "status", m.idVerified ? "approved" : "none"),
                "nj_and_ct", njAndCt(m),
                "one_click_rebuy", Json.obj("enabled", true, "eligible", !m.premium() && m.subscriptionPackage != null && !m.cards.isEmpty()),
                "limited_exposure", Json.obj("visibility", "full"),
                "video_call", Json.obj("video_call_button", Json.obj("enabled", m.premium(), "unable_reasons",
                        m.premium() ? new JsonArray() : Json.arr(Json.obj("unable_code", 1, "unable_reason", "Upgrade to start video calls"))))
        );
        if (needsEmail && !m.nagBarDismissed) {
            user.add("nag_bar", Json.obj("id", 1, "text", "Please verify your email address", "text_color", "#FFFFFF",
                    "bg_color", "#C62828", "icon", "", "link_text", "Resend email", "link_url", "", "route", "member/resend-activation"));
        }
        return Json.obj("user", user);
    }

    /** The safety disclaimer members living in New Jersey or Connecticut see until they acknowledge it. */
    static JsonObject njAndCt(Store.Member m) {
        Store.Location l = m.primary();
        boolean there = l != null && ("New Jersey".equals(l.region) || "Connecticut".equals(l.region));
        return Json.obj("show_disclaimer_for_ct_and_nj_modal", there && !m.disclaimerAccepted,
                "body_text", "This site does not run criminal background checks on its members. Meet in public, tell a friend "
                        + "where you are going, and never send money to someone you have not met.",
                "acknowledge_label", "I have read and understand this notice", "button_label", "I accept");
    }

    List<String> labels(Store.Member m, String key) {
        List<String> out = new ArrayList<>();
        for (String id : m.attrs.getOrDefault(key, List.of())) {
            out.add(Tables.label(key, id));
        }
        return out;
    }

    static String mask(String s) {
        if (s == null || s.length() < 4) {
            return s;
        }
        int at = s.indexOf('@');
        if (at > 0) {
            return s.charAt(0) + "***" + s.substring(at);
        }
        return "*".repeat(s.length() - 4) + s.substring(s.length() - 4);
    }
}

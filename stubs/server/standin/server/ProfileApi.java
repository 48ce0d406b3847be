// Stand-in for the app's own backend (tests and the start command): the member's own profile,
// onboarding flags, attribute options, locations and place look-ups, photos with their upload and
// image files, nickname suggestions, and the selfie (liveness) checks.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Auth;
import standin.server.StandInServer.Res;

final class ProfileApi {
    private final StandInServer srv;
    private final Store st;
    /** Selfie sessions: session id -> member uid. */
    private final Map<String, String> selfieSessions = new HashMap<>();

    private ProfileApi(StandInServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(StandInServer s) {
        ProfileApi a = new ProfileApi(s);
        s.on("GET", "users/{uid}/profile", Auth.MEMBER, r -> s.ok(r.me, Json.obj("profile", a.ownProfile(r))));
        s.on("PUT", "users/{uid}/profile", Auth.MEMBER, a::saveProfile);
        s.on("GET", "users/{uid}/validate-username", Auth.MEMBER, a::validateUsername);
        s.on("PUT", "users/{uid}/re-evaluate", Auth.MEMBER, r -> s.ok(r.me,
                Json.obj("account_type", Tables.label("account_type", r.me.attr("account_type")))));
        s.on("PUT", "users/{uid}/complete-onboarding", Auth.MEMBER, r -> {
            r.me.onboardingCompleted = true;
            return s.ok(r.me, Json.obj("completed", true));
        });
        s.on("POST", "users/{uid}/profile-disclaimer-base-on-location", Auth.MEMBER, r -> {
            r.me.disclaimerAccepted |= "1".equals(r.param("is_acknowledge"));
            return s.ok(r.me);
        });
        s.on("PUT", "users/{uid}/flag-ugc-agreement", Auth.MEMBER, r -> {
            r.me.ugcAgreed = !"0".equals(r.param("flag_ugc_agreement", r.param("status", "1")));
            return s.ok(r.me);
        });
        s.on("PUT", "users/{uid}/flag-etiquette-agreement", Auth.MEMBER, r -> {
            r.me.etiquetteAgreed = true;
            return s.ok(r.me, Json.obj("flagged_etiquette_agreement", true));
        });
        s.on("PUT", "users/{uid}/settings/update-profile-nag-bar-status", Auth.MEMBER, r -> {
            r.me.nagBarDismissed = true;
            return s.ok(r.me);
        });
        s.on("POST", "users/{uid}/update-measurement-unit", Auth.MEMBER, a::measurementUnit);
        s.on("POST", "users/{uid}/dob-challenge", Auth.MEMBER, a::dobChallenge);
        s.on("GET", "profile-attributes", Auth.OPTIONAL, a::attributeOptions);
        // locations
        s.on("GET", "users/{uid}/locations", Auth.MEMBER, r -> s.ok(r.me, a.locations(r.me)));
        s.on("POST", "users/{uid}/locations", Auth.MEMBER, a::addLocation);
        s.on("PUT", "users/{uid}/locations/{loc}", Auth.MEMBER, a::updateLocation);
        s.on("DELETE", "users/{uid}/locations/{loc}", Auth.MEMBER, a::deleteLocation);
        s.on("GET", "users/{uid}/locations/legacy-locations", Auth.MEMBER, r -> a.legacyLocations(r, "countries"));
        s.on("GET", "users/{uid}/locations/legacy-locations/{country}", Auth.MEMBER, r -> a.legacyLocations(r, "regions"));
        s.on("GET", "users/{uid}/locations/legacy-locations/{country}/{region}", Auth.MEMBER, r -> a.legacyLocations(r, "cities"));
        s.on("GET", "users/zipcode", Auth.OPTIONAL, a::zipCode);
        s.on("GET", "location-search/{query}", Auth.OPTIONAL, a::locationSearch);
        // photos
        s.on("GET", "users/{uid}/photos/s3photo", Auth.MEMBER, a::uploadUrl);
        s.on("PUT", "uploads/{photo}", Auth.NONE, a::putUpload);
        s.on("GET", "uploads/{photo}", Auth.NONE, a::uploadStatus);
        s.on("GET", "photos/{photo}/{size}", Auth.NONE, a::image);
        s.on("PUT", "users/{uid}/photos/{photo}", Auth.MEMBER, a::updatePhoto);
        s.on("PUT", "users/{uid}/photos/{photo}/move-to-private", Auth.MEMBER, r -> a.movePhoto(r, true));
        s.on("PUT", "users/{uid}/photos/{photo}/move-to-public", Auth.MEMBER, r -> a.movePhoto(r, false));
        s.on("DELETE", "users/{uid}/photos/{photo}", Auth.MEMBER, r -> a.deletePhotos(r, List.of(r.p("photo"))));
        s.on("DELETE", "users/{uid}/photos", Auth.MEMBER, r -> a.deletePhotos(r, r.params("photo_uids")));
        // onboarding helpers, selfie
        s.on("GET", "nickname/suggest", Auth.OPTIONAL, a::nickname);
        s.on("GET", "users/{uid}/liveness", Auth.MEMBER, r -> a.liveness(r.me));
        s.on("PUT", "users/{uid}/liveness", Auth.MEMBER, r -> {
            String status = r.param("status", "pending");
            r.me.livenessStatus = status;
            r.me.livenessAttempts++;
            return a.liveness(r.me);
        });
        s.on("POST", "selfie-verification/session", Auth.OPTIONAL, a::selfieSession);
        s.on("GET", "selfie-verification/session", Auth.OPTIONAL, a::selfieSessionResult);
        s.on("POST", "selfie-verification/verify", Auth.OPTIONAL, a::selfieVerify);
        s.on("POST", "liveness/callback", Auth.NONE, r -> Json.obj("status", "success"));
    }

    // ---- profile ----

    /**
     * The own-profile view (viewOwnProfile=true, the editor's call, or with=photos alone, the older
     * screens' call) leaves out the attributes the member has not set; the older screens get it as they read it.
     */
    private JsonObject ownProfile(Req r) {
        JsonObject p = srv.views.profile(r.me, r.me);
        boolean older = "photos".equals(r.param("with"));
        if ("true".equals(r.param("viewOwnProfile")) || older) {
            Views.leaveOutUnsetAttributes(p);
        }
        if (older) {
            asOlderScreensRead(p);
        }
        return p;
    }

    /** A profile as the older screens read it (their own and another member's): income and net worth as figures, heights in feet and inches, no default photo key when there is none. */
    static void asOlderScreensRead(JsonObject p) {
        moneyAsFigures(p.getAsJsonObject("profile_attributes"));
        heightsInFeet(p.getAsJsonObject("profile_attributes"));
        // They read a default photo wherever the key stands, so a member with none gets no key.
        if (p.getAsJsonObject("photos").get("default").isJsonNull()) {
            p.getAsJsonObject("photos").remove("default");
        }
    }

    /** Income and net worth as the older screens read and format them: plain figures ("$50,000" is "50000", "More than" one more). */
    private static void moneyAsFigures(JsonObject attrs) {
        for (String k : List.of("income", "net_worth")) {
            for (JsonElement e : attrs.has(k) ? attrs.getAsJsonArray(k) : new JsonArray()) {
                String label = e.getAsJsonObject().get("value").getAsString();
                long n = Long.parseLong(label.replaceAll("[^0-9]", ""));
                e.getAsJsonObject().addProperty("value", String.valueOf(label.startsWith("More than") ? n + 1 : n));
            }
        }
    }

    /** Heights as the older screens read them: feet and inches alone ("5' 11\""), which they give their own cm by position. */
    private static void heightsInFeet(JsonObject attrs) {
        for (JsonElement e : attrs.has("height") ? attrs.getAsJsonArray("height") : new JsonArray()) {
            String label = e.getAsJsonObject().get("value").getAsString();
            e.getAsJsonObject().addProperty("value", label.replaceAll(" \\(.*\\)$", ""));
        }
    }

    /** Each body key that names an attribute sets it: option ids (one, or a list) or the text of a free-text attribute. */
    private Object saveProfile(Req r) {
        Store.Member m = r.me;
        if (r.has("birthday_day") && r.has("birthday_month") && r.has("birthday_year")) {
            long dob = java.time.LocalDate.of(Integer.parseInt(r.param("birthday_year")), Integer.parseInt(r.param("birthday_month")),
                    Integer.parseInt(r.param("birthday_day"))).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond();
            Store.Member probe = new Store.Member(0);
            probe.dob = dob;
            if (probe.age() < 18) {
                throw new ApiError(422, 40002001, "Under age", "You must be at least 18 years old.");
            }
            m.dob = dob;
        }
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            String key = e.getKey();
            if ("dob".equals(key) || "birthday".equals(key)) {
                m.dob = (long) Double.parseDouble(Json.str(e.getValue()));
                continue;
            }
            if (!Tables.isText(key) && !Tables.OPTIONS.containsKey(key)) {
                continue;
            }
            List<String> vals = new ArrayList<>();
            if (e.getValue().isJsonArray()) {
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    vals.add(Json.str(x));
                }
            } else if (!e.getValue().isJsonNull()) {
                String v = Json.str(e.getValue());
                if (!Tables.isText(key) && v.contains(",")) {
                    vals.addAll(List.of(v.split("\\s*,\\s*")));
                } else {
                    vals.add(v);
                }
            }
            vals.removeIf(v -> v == null || v.isEmpty());
            if ("username".equals(key) && !vals.isEmpty()) {
                checkUsername(m, vals.get(0));
            }
            for (String v : vals) {
                if (!Tables.isText(key) && !Tables.OPTIONS.get(key).containsKey(v)) {
                    throw new ApiError(422, 42200010, "Validation failed", "Unknown " + key + " option " + v + ".");
                }
            }
            if (vals.isEmpty()) {
                m.attrs.remove(key);
            } else {
                m.attrs.put(key, vals);
            }
        }
        return srv.ok(m, "Profile saved", Json.obj("profile", srv.views.profile(m, m)));
    }

    private void checkUsername(Store.Member m, String name) {
        if (!name.matches("[A-Za-z0-9_.\\-\\s]+")) {
            throw new ApiError(422, 42200011, "Invalid username", "Usernames have letters, digits, spaces or _ . -");
        }
        for (Store.Member o : st.members.values()) {
            if (o != m && name.equalsIgnoreCase(o.username())) {
                throw new ApiError(422, 42200012, "Username taken", "This username is already taken.");
            }
        }
    }

    private Object validateUsername(Req r) {
        checkUsername(r.me, r.param("username", ""));
        return srv.ok(r.me, "The username is available", Json.obj("valid", true));
    }

    private Object measurementUnit(Req r) {
        String unit = r.param("preferred_unit", r.param("unit", "imperial"));
        if (!unit.equals("metric") && !unit.equals("imperial")) {
            throw new ApiError(422, 42200013, "Invalid unit", "The unit is metric or imperial.");
        }
        r.me.preferredUnit = unit;
        return srv.ok(r.me, Json.obj("preferred_unit", unit));
    }

    /** Confirms the date of birth when asked: {dob} in seconds, which must give the same 18+ age. */
    private Object dobChallenge(Req r) {
        long dob = (long) Double.parseDouble(r.param("dob", "0"));
        Store.Member probe = new Store.Member(0);
        probe.dob = dob;
        if (probe.age() < 18) {
            throw new ApiError(422, 40002001, "Under age", "You must be at least 18 years old.");
        }
        r.me.dob = dob;
        return srv.ok(r.me, Json.obj("age", r.me.age()));
    }

    /** Every attribute's options, and the weight table with its metric and imperial labels. */
    private Object attributeOptions(Req r) {
        JsonObject attrs = new JsonObject();
        for (String k : Tables.OPTIONS.keySet()) {
            attrs.add(k, Tables.optionsJson(k));
        }
        // The app lists the seeking tags to choose from under this name (a profile saves them as seeking_tags).
        attrs.add("looking_for_tags", Tables.optionsJson("seeking_tags"));
        // The older set-up's first step picks the date of birth by these lists' values.
        JsonArray days = new JsonArray();
        JsonArray months = new JsonArray();
        JsonArray years = new JsonArray();
        for (int d = 1; d <= 31; d++) {
            days.add(Json.obj("id", String.valueOf(d), "value", String.valueOf(d)));
        }
        for (java.time.Month mo : java.time.Month.values()) {
            months.add(Json.obj("id", String.valueOf(mo.getValue()),
                    "value", mo.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH)));
        }
        for (int y = java.time.Year.now().getValue(); y > java.time.Year.now().getValue() - 100; y--) {
            years.add(Json.obj("id", String.valueOf(y), "value", String.valueOf(y)));
        }
        attrs.add("birthday_day", days);
        attrs.add("birthday_month", months);
        attrs.add("birthday_year", years);
        // The older screens ask with no member: they read income and net worth as figures, after a "0" they show as none,
        // and heights in feet and inches.
        if (!r.has("user_uid")) {
            moneyAsFigures(attrs);
            heightsInFeet(attrs);
            for (String k : List.of("income", "net_worth")) {
                JsonArray figures = Json.arr(Json.obj("id", "0", "value", "0"));
                figures.addAll(attrs.getAsJsonArray(k));
                attrs.add(k, figures);
            }
        }
        // The inbox filters offer the profile checks a sender has passed.
        attrs.add("verifications", Json.arr(Json.obj("id", "selfie", "value", "Photo verified"), Json.obj("id", "id", "value", "ID verified")));
        JsonArray select = new JsonArray();
        JsonObject conversion = new JsonObject();
        for (Map.Entry<String, String> e : Tables.OPTIONS.get("weight").entrySet()) {
            int kg = Tables.weightKg(e.getKey());
            long lbs = Math.round(kg * 2.2046);
            select.add(Json.obj("id", e.getKey(), "value", e.getValue()));
            conversion.add(e.getKey(), Json.obj("id", e.getKey(), "lbs", lbs, "metric_label", kg + " kg",
                    "metric_label_slider", kg + "kg", "imperial_label", lbs + " lbs", "imperial_label_slider", lbs + "lbs"));
        }
        return srv.ok(r.me, Json.obj("profile_attributes", attrs, "weight", Json.obj("select", select, "conversion", conversion)));
    }

    // ---- locations ----

    JsonObject locations(Store.Member m) {
        JsonArray a = new JsonArray();
        m.locations.forEach(l -> a.add(srv.views.location(l)));
        return Json.obj("locations", a);
    }

    /** {lat, lon, city, region, country, name?, view?, is_primary?, dob?}; a member's first location is primary. */
    private Object addLocation(Req r) {
        Store.Member m = r.me;
        Store.Location l = new Store.Location();
        fill(l, r);
        if (l.city == null || l.city.isEmpty()) {
            throw new ApiError(422, 42200020, "Invalid location", "Choose a city.");
        }
        for (Store.Location x : m.locations) {
            if (x.city.equalsIgnoreCase(l.city) && x.country.equalsIgnoreCase(l.country)) {
                throw new ApiError(422, 42200021, "Duplicate location", "You already have this location.");
            }
        }
        if (!m.premium()) {
            // A free member has one location: a new one takes its place.
            m.locations.clear();
        } else if (m.locations.size() >= 4) {
            throw new ApiError(422, 42200023, "Too many locations", "You can have up to 4 locations.");
        }
        boolean primary = m.locations.isEmpty() || "1".equals(r.param("is_primary")) || "true".equals(r.param("is_primary"));
        if (primary) {
            m.locations.forEach(x -> x.primary = false);
        }
        l.primary = primary;
        m.locations.add(l);
        if (r.has("dob")) {
            m.dob = (long) Double.parseDouble(r.param("dob"));
        }
        JsonObject out = locations(m);
        out.add("location", srv.views.location(l));
        return srv.ok(m, "Location saved", out);
    }

    private void fill(Store.Location l, Req r) {
        String city = r.param("city");
        String[] place = city == null ? null : Tables.placeByCity(city);
        l.city = city;
        l.region = r.param("region", place == null ? "" : place[1]);
        l.country = r.param("country", place == null ? "" : place[2]);
        l.countryCode = r.param("view", r.param("country_code", Tables.countryCode(l.country)));
        l.lat = parse(r.param("lat", r.param("latitude")), place == null ? 0 : Double.parseDouble(place[4]));
        l.lon = parse(r.param("lon", r.param("longitude")), place == null ? 0 : Double.parseDouble(place[5]));
        l.zip = r.param("zip", place == null ? "" : place[6]);
        l.name = l.city + (l.region.isEmpty() ? "" : ", " + l.region) + (l.country.isEmpty() ? "" : ", " + l.country);
        l.updatedAt = Store.now();
    }

    static double parse(String s, double dflt) {
        try {
            return s == null || s.isEmpty() ? dflt : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private Store.Location own(Store.Member m, String uid) {
        for (Store.Location l : m.locations) {
            if (l.uid.equals(uid)) {
                return l;
            }
        }
        throw new ApiError(404, 40400010, "Not found", "No such location.");
    }

    /** A body with a city changes the location; is_primary=1 (body or query) makes it the primary one. */
    private Object updateLocation(Req r) {
        Store.Member m = r.me;
        Store.Location l = own(m, r.p("loc"));
        if (r.has("city")) {
            fill(l, r);
        }
        String primary = r.param("is_primary");
        if ("1".equals(primary) || "true".equals(primary)) {
            m.locations.forEach(x -> x.primary = false);
            l.primary = true;
            // the primary location leads the member's list, as the editor reads it (second, third)
            m.locations.remove(l);
            m.locations.add(0, l);
        }
        JsonObject out = locations(m);
        out.add("location", srv.views.location(l));
        return srv.ok(m, "Location saved", out);
    }

    private Object deleteLocation(Req r) {
        Store.Member m = r.me;
        Store.Location l = own(m, r.p("loc"));
        if (l.primary && m.locations.size() > 1) {
            throw new ApiError(422, 42200022, "Primary location", "Make another location primary before removing this one.");
        }
        m.locations.remove(l);
        return srv.ok(m, "Location removed", locations(m));
    }

    /**
     * The older place picker's lists: the countries, a country's regions, or a region's cities, from
     * the places that location search answers from. A country or region is numbered by its first place.
     */
    private Object legacyLocations(Req r, String level) {
        Map<String, JsonObject> items = new java.util.LinkedHashMap<>();
        for (int i = 0; i < Tables.PLACES.length; i++) {
            String[] p = Tables.PLACES[i];
            String country = firstPlace(p, false);
            String region = firstPlace(p, true);
            if (level.equals("countries")) {
                items.putIfAbsent(country, Json.obj("id", country, "country_name", p[2]));
            } else if (country.equals(r.p("country")) && level.equals("regions")) {
                items.putIfAbsent(region, Json.obj("id", region, "country_id", country, "region_name", p[1]));
            } else if (country.equals(r.p("country")) && region.equals(r.p("region"))) {
                items.put(String.valueOf(i + 1), Json.obj("id", String.valueOf(i + 1), "region_id", region, "country_id", country,
                        "city_name_utf", p[0], "latitude", p[4], "longitude", p[5]));
            }
        }
        return srv.ok(r.me, Json.obj("legacyLocations", Json.obj(level, Json.list(items.values()))));
    }

    /** The number of the first place in the same country as p (and in the same region, with sameRegion). */
    private static String firstPlace(String[] p, boolean sameRegion) {
        int i = 0;
        while (!Tables.PLACES[i][2].equals(p[2]) || sameRegion && !Tables.PLACES[i][1].equals(p[1])) {
            i++;
        }
        return String.valueOf(i + 1);
    }

    private Object zipCode(Req r) {
        String zip = r.param("zipcode", "").trim();
        String country = r.param("country", "");
        JsonArray out = new JsonArray();
        int i = 0;
        for (String[] p : Tables.PLACES) {
            i++;
            if (p[6].equalsIgnoreCase(zip) && (country.isEmpty() || p[3].equalsIgnoreCase(country) || p[2].equalsIgnoreCase(country))) {
                out.add(Json.obj("id", String.valueOf(i), "city", p[0], "state", p[1], "zip_code", p[6], "country_abbr", p[3]));
            }
        }
        return srv.ok(r.me, Json.obj("response", out));
    }

    /** Places whose city, region or country starts with the query (any word), limited to the view's country unless it is "Unified". */
    private Object locationSearch(Req r) {
        String q = r.p("query").trim().toLowerCase();
        String view = r.param("view", "Unified");
        JsonArray data = new JsonArray();
        // A "lat,lon" query (the device's position) finds the nearest place.
        String[] nearest = nearestPlace(q);
        int i = 0;
        for (String[] p : Tables.PLACES) {
            i++;
            String hay = (p[0] + " " + p[1] + " " + p[2]).toLowerCase();
            boolean hit = nearest != null ? p == nearest
                    : q.isEmpty() || hay.startsWith(q) || hay.contains(" " + q) || (p[0] + ", " + p[1]).toLowerCase().startsWith(q);
            boolean inView = view.equalsIgnoreCase("Unified") || view.length() != 2 || p[3].equalsIgnoreCase(view);
            if (hit && inView) {
                data.add(Json.obj("placeID", "place-" + i, "city", p[0], "region", p[1], "country", p[2],
                        "latitude", Double.parseDouble(p[4]), "longitude", Double.parseDouble(p[5]),
                        "locationProcessed", p[0] + ", " + p[1] + ", " + p[2], "view", view, "locationType", "Municipality"));
            }
        }
        return Json.obj("status", "success", "data", data);
    }

    private static String[] nearestPlace(String query) {
        if (!query.matches("-?\\d+(\\.\\d+)?\\s*,\\s*-?\\d+(\\.\\d+)?")) {
            return null;
        }
        String[] ll = query.split(",");
        double lat = Double.parseDouble(ll[0].trim());
        double lon = Double.parseDouble(ll[1].trim());
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String[] p : Tables.PLACES) {
            double d = Math.pow(Double.parseDouble(p[4]) - lat, 2) + Math.pow(Double.parseDouble(p[5]) - lon, 2);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    // ---- photos ----

    /**
     * A new photo slot and where to put its bytes: {upload, uuid, url, check_status_url}. The upload
     * URL points back at this server (uploads/{photo}?sig=...). source=Conversation with
     * conversation_uid makes a photo for a message. A private photo is never the default (primary) one.
     */
    private Object uploadUrl(Req r) {
        Store.Member m = r.me;
        Store.Photo p = new Store.Photo(st.nextId(), m.uid);
        p.isPrivate = "1".equals(r.param("is_private")) || "true".equals(r.param("is_private"));
        p.isDefault = !p.isPrivate && ("1".equals(r.param("is_default")) || "true".equals(r.param("is_default")));
        if ("Conversation".equalsIgnoreCase(r.param("source", r.param("type", "")))) {
            p.conversation = r.param("conversation_uid", "");
        }
        if (r.has("width") && r.has("height")) {
            p.crop = new int[] {(int) parse(r.param("x"), 0), (int) parse(r.param("y"), 0),
                    (int) parse(r.param("width"), 0), (int) parse(r.param("height"), 0)};
            p.angle = (int) parse(r.param("angle"), 0);
        }
        st.photos.put(p.uid, p);
        String upload = srv.baseUrl() + "uploads/" + p.uid + "?sig=" + p.signature;
        return srv.ok(m, Json.obj("upload", upload, "uuid", p.uid, "photo_uid", p.uid, "url", srv.views.url(p),
                "check_status_url", upload));
    }

    private Store.Photo signed(Req r) {
        Store.Photo p = st.photos.get(r.p("photo"));
        if (p == null || !p.signature.equals(r.param("sig"))) {
            throw new ApiError(403, 40300010, "Forbidden", "The upload link is not valid.");
        }
        return p;
    }

    /** The raw image bytes, as to a presigned storage URL. */
    private Object putUpload(Req r) {
        Store.Photo p = signed(r);
        if (r.bodyBytes.length == 0) {
            throw new ApiError(400, 40000010, "Empty upload", "No image bytes were sent.");
        }
        p.bytes = p.crop == null ? r.bodyBytes : cropped(r.bodyBytes, p.crop, p.angle);
        p.uploaded = true;
        Store.Member m = st.member(p.owner);
        if (p.conversation == null && m != null) {
            boolean hasDefault = false;
            for (Store.Photo x : m.photosOf(st)) {
                hasDefault |= x != p && x.isDefault;
            }
            if (p.isDefault || (!hasDefault && !p.isPrivate)) {
                m.photosOf(st).forEach(x -> x.isDefault = false);
                p.isDefault = !p.isPrivate;
            }
        }
        return new Res(200, "text/plain", new byte[0]);
    }

    /** The image cut to the crop (kept inside the image) and turned clockwise by the angle, in quarter turns. */
    private static byte[] cropped(byte[] bytes, int[] crop, int angle) {
        try {
            BufferedImage src = ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            if (src == null) {
                return bytes;
            }
            int x = Math.max(0, Math.min(crop[0], src.getWidth() - 1));
            int y = Math.max(0, Math.min(crop[1], src.getHeight() - 1));
            int w = crop[2] <= 0 ? src.getWidth() - x : Math.min(crop[2], src.getWidth() - x);
            int h = crop[3] <= 0 ? src.getHeight() - y : Math.min(crop[3], src.getHeight() - y);
            BufferedImage cut = src.getSubimage(x, y, w, h);
            int turns = Math.floorMod(Math.round(angle / 90f), 4);
            BufferedImage out = new BufferedImage(turns % 2 == 0 ? w : h, turns % 2 == 0 ? h : w, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.rotate(Math.toRadians(turns * 90), out.getWidth() / 2.0, out.getHeight() / 2.0);
            g.drawImage(cut, (out.getWidth() - w) / 2, (out.getHeight() - h) / 2, null);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(out, "png", png);
            return png.toByteArray();
        } catch (IOException e) {
            return bytes;
        }
    }

    private Object uploadStatus(Req r) {
        Store.Photo p = signed(r);
        return Json.obj("status", "success", "message", p.uploaded ? "processed" : "waiting",
                "response", Json.obj("uid", p.uid, "processed", p.uploaded, "status", p.uploaded ? "processed" : "pending",
                        "url", srv.views.url(p)));
    }

    private Object image(Req r) throws IOException {
        Store.Photo p = st.photos.get(r.p("photo"));
        if (p != null && p.bytes != null) {
            return new Res(200, sniff(p.bytes), p.bytes);
        }
        if (p == null && !"none".equals(r.p("photo"))) {
            throw new ApiError(404, 40400011, "Not found", "No such photo.");
        }
        return new Res(200, "image/png", placeholder(new Color(0xB0BEC5)));
    }

    static String sniff(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    /** A plain one-colour square, used for members without photos and for seeded photos. */
    static byte[] placeholder(Color c) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private Store.Photo ownPhoto(Req r) {
        Store.Photo p = st.photos.get(r.p("photo"));
        if (p == null || !p.owner.equals(r.me.uid)) {
            throw new ApiError(404, 40400011, "Not found", "No such photo.");
        }
        return p;
    }

    /** {is_default:1} makes a public photo the primary one; {is_private:0|1} moves it. */
    private Object updatePhoto(Req r) {
        Store.Photo p = ownPhoto(r);
        if (r.has("is_private")) {
            p.isPrivate = "1".equals(r.param("is_private")) || "true".equals(r.param("is_private"));
        }
        if ("1".equals(r.param("is_default")) || "true".equals(r.param("is_default"))) {
            if (p.isPrivate) {
                throw new ApiError(422, 42200030, "Private photo", "A private photo cannot be the primary photo.");
            }
            r.me.photosOf(st).forEach(x -> x.isDefault = false);
            p.isDefault = true;
        }
        return srv.ok(r.me, "Photo updated", Json.obj("photo", srv.views.photo(p), "photos", srv.views.photos(r.me, r.me)));
    }

    private Object movePhoto(Req r, boolean toPrivate) {
        Store.Photo p = ownPhoto(r);
        p.isPrivate = toPrivate;
        if (toPrivate && p.isDefault) {
            p.isDefault = false;
            Store.Photo next = r.me.defaultPhoto(st);
            if (next != null) {
                next.isDefault = true;
            }
        }
        return srv.ok(r.me, "Photo moved", Json.obj("photos", srv.views.photos(r.me, r.me)));
    }

    private Object deletePhotos(Req r, List<String> uids) {
        for (String uid : uids) {
            r.pathParams.put("photo", uid);
            Store.Photo p = ownPhoto(r);
            st.photos.remove(p.uid);
            if (p.isDefault) {
                Store.Photo next = r.me.defaultPhoto(st);
                if (next != null) {
                    next.isDefault = true;
                }
            }
        }
        return srv.ok(r.me, "Photo deleted", Json.obj("photos", srv.views.photos(r.me, r.me)));
    }

    // ---- nickname, selfie ----

    /** A username suggestion for the gender that no member uses yet: {status, data:{fname, lname, username}}. */
    private Object nickname(Req r) {
        boolean male = "male".equalsIgnoreCase(r.param("gender", ""));
        String[] first = male ? new String[] {"James", "Leo", "Oliver", "Noah", "Ethan", "Lucas"}
                : new String[] {"Ava", "Mia", "Chloe", "Emma", "Lily", "Zoe"};
        String[] last = {"Rivers", "Stone", "Hart", "Vale", "Brooks", "Wilde"};
        for (int n = 0; ; n++) {
            String f = first[(n + st.members.size()) % first.length];
            String l = last[(n / first.length + st.members.size()) % last.length];
            String u = f + l + (n >= first.length * last.length ? String.valueOf(n) : "");
            boolean taken = false;
            for (Store.Member o : st.members.values()) {
                taken |= u.equalsIgnoreCase(o.username());
            }
            if (!taken) {
                return Json.obj("status", "success", "data", Json.obj("fname", f, "lname", l, "username", u));
            }
        }
    }

    private Object liveness(Store.Member m) {
        return Json.obj("status", "success", "message", "OK", "metadata", srv.views.metadata(m),
                "response", Json.obj("attempt", m.livenessAttempts, "flow_screen", m.selfieVerified ? "completed" : "landing",
                        "forced", false, "is_profile_under_review", Views.profileUnderReview(m),
                        "max_attempt", m.livenessAttempts >= 3, "required", Views.livenessRequired(m), "skippable", true,
                        "status", m.livenessStatus));
    }

    private Store.Member subject(Req r, String uid) {
        Store.Member m = r.me != null ? r.me : st.member(uid);
        if (m == null) {
            throw new ApiError(401, 40101001, "Unauthorized", "Unknown member.");
        }
        return m;
    }

    private Object selfieSession(Req r) {
        Store.Member m = subject(r, r.param("ClientRequestToken"));
        String id = Store.uid();
        selfieSessions.put(id, m.uid);
        return Json.obj("status", "success", "data", Json.obj("SessionId", id, "sessionId", id,
                "callbackUrl", r.param("callbackUrl", ""), "userUid", m.uid));
    }

    private Object selfieSessionResult(Req r) {
        String id = r.param("sessionId", "");
        String uid = selfieSessions.get(id);
        if (uid == null) {
            throw new ApiError(404, 40400012, "Not found", "No such selfie session.");
        }
        return Json.obj("status", "success", "data", Json.obj("sessionId", id, "SessionId", id, "userUid", uid,
                "status", "SUCCEEDED", "confidence", 99.0));
    }

    /** Approves a finished session of the member: the face check itself is the liveness stand-in's. */
    private Object selfieVerify(Req r) {
        String id = r.param("sessionId", r.param("SessionId", ""));
        String uid = selfieSessions.remove(id);
        Store.Member m = st.member(uid);
        if (m == null || (r.me != null && !r.me.uid.equals(uid))) {
            throw new ApiError(400, 40000012, "Invalid session", "The selfie session is not valid.");
        }
        m.selfieVerified = true;
        m.livenessStatus = "approved";
        return Json.obj("status", "success", "data", Json.obj("userUid", uid, "results",
                Json.arr(Json.obj("selfie_verification", Json.obj("recommendation", "APPROVE", "session_id", id)))));
    }
}

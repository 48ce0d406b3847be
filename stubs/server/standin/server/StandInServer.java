// Stand-in for the app's own backend, for the tests and the start command: one small HTTP server on
// 127.0.0.1 that answers the app's REST calls (Retrofit and the signed legacy calls), its GraphQL
// operations and its photo uploads from in-memory state. Nothing here is the real backend.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {
    /** Who may make a call: anyone, a member whose signature checks out, or anyone with an optional signature. */
    enum Auth { NONE, MEMBER, OPTIONAL }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer that is not JSON (an image, plain text) or has its own status. */
    static final class Res {
        final int status;
        final String type;
        final byte[] body;

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Res json(int status, JsonElement e) {
            return new Res(status, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A failed call: its HTTP status and the app's error envelope. */
    static final class ApiError extends RuntimeException {
        final int http;
        final Object code;
        final String detail;
        JsonObject data;

        ApiError(int http, Object code, String message, String detail) {
            super(message);
            this.http = http;
            this.code = code;
            this.detail = detail;
        }

        ApiError data(JsonObject d) {
            this.data = d;
            return this;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        int literals() {
            int n = 0;
            for (String p : parts) {
                if (!p.startsWith("{")) {
                    n++;
                }
            }
            return n;
        }
    }

    final Store store = new Store();
    volatile boolean maintenance;
    volatile boolean fingerprinting;
    volatile String minimumAppVersion = "0";
    volatile String clientCountry = "US";
    /** Google Play purchases a test recorded: purchase token -> product id. */
    final java.util.Map<String, String> playPurchases = new java.util.HashMap<>();
    /** Members whose card charges the stand-in gateway approves (set only by a test). */
    final java.util.Set<String> approvedCards = new java.util.HashSet<>();
    final Views views = new Views(this);
    final MembersApi membersApi;
    final SettingsApi settingsApi;
    final CardsAndBoostsApi cardsAndBoosts;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private java.util.concurrent.ExecutorService pool;

    private StandInServer() {
        AuthApi.register(this);
        ProfileApi.register(this);
        membersApi = MembersApi.register(this);
        MessagesApi.register(this);
        settingsApi = SettingsApi.register(this);
        PaymentsApi.register(this);
        cardsAndBoosts = CardsAndBoostsApi.register(this);
        GraphQlApi.register(this);
    }

    /** Starts a server on 127.0.0.1 on a free port. */
    public static StandInServer start() {
        return start(0);
    }

    public static StandInServer start(int port) {
        // Without TCP_NODELAY each small answer waits for the peer's delayed ACK (about 40 ms).
        System.setProperty("sun.net.httpserver.nodelay", "true");
        StandInServer s = new StandInServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        s.http.createContext("/", s::serve);
        s.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    /** "http://127.0.0.1:<port>/", the value for the app's sa.server.url setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last one-time code mailed to an address: the stand-in for the member's mailbox. */
    public synchronized String lastEmailCode(String email) {
        return store.mailbox.get(email.trim().toLowerCase());
    }

    /** The last code texted to a phone number (country code and number as the app sent them, digits only). */
    public synchronized String lastSmsCode(String phone) {
        return store.smsbox.get(phone.replaceAll("[^0-9]", ""));
    }

    /** The code the member's authenticator app would show now (for the secret set up, or being set up), or null. */
    public synchronized String authenticatorCode(String email) {
        Store.Member m = store.byEmail(email);
        String secret = m == null ? null : m.googleSecret != null ? m.googleSecret : m.pendingGoogleSecret;
        return secret == null ? null : Totp.now(secret);
    }

    /** Puts the service in maintenance: the version check then answers "maintenance_mode". */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** Asks the app for device fingerprints (metadata thanos_config.is_finger_printing_enabled). */
    public void setFingerprinting(boolean on) {
        fingerprinting = on;
    }

    /** What the app sent the fraud service for this member (JSON texts, oldest first). */
    public synchronized java.util.List<String> fraudChecks(String email) {
        String uid = memberUid(email);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonObject c : store.fraudChecks) {
            if (uid != null && uid.equals(Json.str(c, "user_uid"))) {
                out.add(c.toString());
            }
        }
        return out;
    }

    /** App versions below this one are told to update. */
    public void setMinimumAppVersion(String version) {
        minimumAppVersion = version;
    }

    /** The country (ISO code) that calls come from; a sign-in from another country than the member's is checked. */
    public void setClientCountry(String code) {
        clientCountry = code;
    }

    /**
     * Records a Google Play purchase as the store would confirm it (the billing stand-in's
     * purchase token and product id). Only then does confirm-payment credit it; nothing is paid otherwise.
     */
    public synchronized void recordPlayPurchase(String purchaseToken, String productId) {
        playPurchases.put(purchaseToken, productId);
    }

    /**
     * Google Play's word on the member's subscription (ACTIVE, IN_GRACE_PERIOD, ON_HOLD, ...), as its
     * notifications reach the server: metadata then gives it as current_status, the one before as previous_status.
     */
    public synchronized void setSubscriptionState(String email, String state) {
        Store.Member m = store.byEmail(email);
        m.previousSubscriptionState = m.subscriptionState;
        m.subscriptionState = state;
    }

    /** Lets the card gateway approve this member's card charges; without it every charge is declined. */
    public synchronized void approveCardPayments(String email) {
        approvedCards.add(store.byEmail(email).uid);
    }

    /** Leaves an admin message (an account warning) for the member, shown until they acknowledge it. */
    public synchronized void sendAdminMessage(String email, String heading, String message) {
        Store.Member m = store.byEmail(email);
        Store.AdminMessage a = new Store.AdminMessage(store.nextId());
        a.subject = heading;
        a.body = message;
        m.adminMessages.add(a);
    }

    /** Leaves a site message for the member: the app opens it from Discover until the member answers it. */
    public synchronized void sendSiteMessage(String email, String name, String body, String ctaText, String ctaUrl, boolean remindMe) {
        Store.SiteMessage s = new Store.SiteMessage();
        s.name = name;
        s.body = body;
        s.ctaText = ctaText;
        s.ctaUrl = ctaUrl;
        s.remindMe = remindMe;
        store.byEmail(email).siteMessages.add(s);
    }

    /** Locks the premium-only features for the member (while not premium), as the server's restriction of an account does. */
    public synchronized void setFeatureRestricted(String email, boolean on) {
        store.byEmail(email).featureRestricted = on;
    }

    /** Asks the member for the selfie check (until they pass it). */
    public synchronized void setLivenessRequired(String email, boolean on) {
        store.byEmail(email).livenessRequired = on;
    }

    /** Leaves a stick warning for the member: the app opens its page until the member acknowledges it there. */
    public synchronized void sendStickWarning(String email, String heading, String message) {
        Store.AdminMessage a = new Store.AdminMessage(store.nextId());
        a.subject = heading;
        a.body = message;
        store.byEmail(email).stickWarnings.add(a);
    }

    /**
     * Whether a relation (favorites, views, hides, blocks, photoPermissions, photoRequests,
     * verifyRequests, morePhotoRequests) goes from one member to another.
     */
    public synchronized boolean related(String relation, String fromEmail, String toEmail) {
        Store.Rel rel;
        switch (relation) {
            case "favorites": rel = store.favorites; break;
            case "views": rel = store.views; break;
            case "hides": rel = store.hides; break;
            case "blocks": rel = store.blocks; break;
            case "photoPermissions": rel = store.photoPermissions; break;
            case "photoRequests": rel = store.photoRequests; break;
            case "verifyRequests": rel = store.verifyRequests; break;
            case "morePhotoRequests": rel = store.morePhotoRequests; break;
            default: throw new IllegalArgumentException(relation);
        }
        return rel.has(memberUid(fromEmail), memberUid(toEmail));
    }

    /** The reports a member sent and the support messages a member wrote (JSON texts, oldest first). */
    public synchronized java.util.List<String> sentBy(String what, String email) {
        String uid = memberUid(email);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonObject o : "reports".equals(what) ? store.reports : store.supportTickets) {
            if (uid.equals(Json.str(o, "reports".equals(what) ? "reporter_uid" : "user_uid"))) {
                out.add(o.toString());
            }
        }
        return out;
    }

    /** The uid of the member with this email, or null. */
    public synchronized String memberUid(String email) {
        Store.Member m = store.byEmail(email);
        return m == null ? null : m.uid;
    }

    /**
     * Loads members from a seed file through the server's own calls (join, profile, locations,
     * photo upload, messages, favorites). See stubs/server/seed.json for the format.
     */
    public void loadSeed(Path file) throws IOException {
        Seed.load(this, JsonParser.parseString(Files.readString(file)).getAsJsonObject());
    }

    /** Starts the server (on the port given as the first argument, or a free one), loads the seed and prints the base URL. */
    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        if (Files.exists(seed)) {
            s.loadSeed(seed);
        }
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---- routing ----

    void on(String method, String pattern, Auth auth, Handler h) {
        routes.add(new Route(method, pattern, auth, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = Req.of(ex);
            res = dispatch(r, ex.getRequestURI().getRawPath());
        } catch (Exception e) {
            res = Res.json(500, error(500, 50000001, "Server error", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        byte[] body = res.body;
        ex.sendResponseHeaders(res.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers one call; also used by the seed loader, which goes through the same routes. */
    Res dispatch(Req r, String rawPath) {
        Route best = null;
        for (Route rt : routes) {
            if (rt.method.equals(r.method) && match(rt, r, false) && (best == null || rt.literals() > best.literals())) {
                best = rt;
            }
        }
        if (best == null) {
            return Res.json(404, error(404, 40400001, "Not found", "No such endpoint: " + r.method + " " + r.path));
        }
        match(best, r, true);
        try {
            synchronized (this) {
                if (best.auth != Auth.NONE) {
                    r.me = verify(r, rawPath);
                    if (r.me == null && best.auth == Auth.MEMBER) {
                        throw new ApiError(401, 40101001, "Unauthorized", "The request signature is missing or does not match.");
                    }
                    String uid = r.p("uid");
                    if (r.me != null && best.auth == Auth.MEMBER && uid != null && !uid.equals(r.me.uid)) {
                        throw new ApiError(403, 40301001, "Forbidden", "The signed-in member is not " + uid + ".");
                    }
                    if (r.me != null) {
                        r.me.lastActiveAt = Store.now();
                    }
                }
                Object out = best.handler.handle(r);
                if (out instanceof Res) {
                    return (Res) out;
                }
                if (out instanceof JsonElement) {
                    return Res.json(200, (JsonElement) out);
                }
                return new Res(200, "text/plain; charset=utf-8", String.valueOf(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (ApiError e) {
            JsonObject env = error(e.http, e.code, e.getMessage(), e.detail);
            if (e.data != null) {
                env.add("data", e.data);
            }
            return Res.json(e.http, env);
        } catch (Exception e) {
            return Res.json(500, error(500, 50000001, "Server error", String.valueOf(e)));
        }
    }

    private static boolean match(Route rt, Req r, boolean bind) {
        String[] segs = r.path.split("/", -1);
        if (segs.length != rt.parts.length) {
            return false;
        }
        for (int i = 0; i < segs.length; i++) {
            String p = rt.parts[i];
            if (p.startsWith("{")) {
                if (segs[i].isEmpty()) {
                    return false;
                }
                if (bind) {
                    r.pathParams.put(p.substring(1, p.length() - 1), segs[i]);
                }
            } else if (!p.equals(segs[i])) {
                return false;
            }
        }
        return true;
    }

    // ---- signing: see utils.MakeAuthorizationHelper in the app ----

    /**
     * The member whose signature this call carries, or null. Authorization is "Basic " +
     * base64(api_key + ":" + nonce + ":" + hex(HmacSHA256(api_secret, METHOD + "/v3/" + path + Date + nonce))),
     * where path is relative to the base URL, without the query and without a leading '/'.
     */
    Store.Member verify(Req r, String rawPath) {
        String key = r.header("api_key");
        String date = r.header("Date");
        String auth = r.header("Authorization");
        if (key == null || date == null || auth == null || !auth.startsWith("Basic ")) {
            return null;
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String[] parts = decoded.split(":");
        if (parts.length != 3 || !parts[0].equals(key)) {
            return null;
        }
        Store.Member m = store.byApiKey(key);
        if (m == null || m.deleted) {
            return null;
        }
        List<String> paths = new ArrayList<>();
        paths.add(r.path);
        if (rawPath != null) {
            paths.add(rawPath.startsWith("/") ? rawPath.substring(1) : rawPath);
        }
        for (String p : paths) {
            if (hmac(m.apiSecret, r.method + "/v3/" + p + date + parts[1]).equals(parts[2])) {
                return m;
            }
        }
        return null;
    }

    static String hmac(String secret, String msg) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder b = new StringBuilder();
            for (byte x : mac.doFinal(msg.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- envelopes ----

    static JsonObject error(int http, Object code, String message, String detail) {
        return Json.obj("status", "fail", "message", message,
                "error", Json.obj("code", code, "message", message, "message_detail", detail));
    }

    /** {status:"success", message, response, metadata:{user}}. */
    JsonObject ok(Store.Member me, String message, JsonElement response) {
        JsonObject o = Json.obj("status", "success", "message", message, "response", response);
        if (me != null) {
            o.add("metadata", views.metadata(me));
        }
        return o;
    }

    JsonObject ok(Store.Member me, JsonElement response) {
        return ok(me, "OK", response == null ? new JsonObject() : response);
    }

    JsonObject ok(Store.Member me) {
        return ok(me, "OK", new JsonObject());
    }

    static ApiError fail(int http, int code, String message) {
        return new ApiError(http, code, message, message);
    }

    static JsonArray page(List<JsonObject> all, int page, int perPage, JsonObject into) {
        int from = Math.max(0, (page - 1) * perPage);
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + perPage); i++) {
            data.add(all.get(i));
        }
        int last = Math.max(1, (all.size() + perPage - 1) / perPage);
        into.addProperty("current_page", page);
        into.addProperty("last_page", last);
        into.addProperty("per_page", perPage);
        into.addProperty("total", all.size());
        into.addProperty("from", all.isEmpty() ? 0 : from + 1);
        into.addProperty("to", from + data.size());
        into.add("next_page_url", page < last ? Json.el("?page=" + (page + 1)) : null);
        into.add("prev_page_url", page > 1 ? Json.el("?page=" + (page - 1)) : null);
        into.add("data", data);
        return data;
    }
}

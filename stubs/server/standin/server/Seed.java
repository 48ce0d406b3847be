// Stand-in for the app's own backend (tests and the start command): loads the few members of
// stubs/server/seed.json through the server's own HTTP calls (join, activation, profile,
// location, photo upload, onboarding, favorites, messages), signed as the app signs them; site messages,
// which only the site's staff leave, through the server's own call for them.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class Seed {
    private final StandInServer srv;
    private final HttpClient http = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
    /** email -> {uid, api_key, api_secret}. */
    private final Map<String, String[]> members = new HashMap<>();

    private Seed(StandInServer srv) {
        this.srv = srv;
    }

    static void load(StandInServer s, JsonObject seed) throws IOException {
        Seed d = new Seed(s);
        try {
            for (JsonElement e : seed.getAsJsonArray("members")) {
                d.member(e.getAsJsonObject());
            }
            for (JsonElement e : arr(seed, "favorites")) {
                JsonArray f = e.getAsJsonArray();
                d.call(f.get(0).getAsString(), "POST", "users/{me}/favorites/" + d.uid(f.get(1).getAsString()), null);
            }
            for (JsonElement e : arr(seed, "views")) {
                JsonArray v = e.getAsJsonArray();
                d.call(v.get(0).getAsString(), "GET", "users/profileview/{me}/" + d.uid(v.get(1).getAsString()), null);
            }
            for (JsonElement e : arr(seed, "messages")) {
                JsonArray m = e.getAsJsonArray();
                d.call(m.get(0).getAsString(), "POST", "users/{me}/conversations", Json.obj("body", m.get(2).getAsString(),
                        "member_uid", d.uid(m.get(1).getAsString()), "message_unique_id", Store.uid()));
            }
            for (JsonElement e : arr(seed, "site_messages")) {
                JsonObject m = e.getAsJsonObject();
                s.sendSiteMessage(m.get("email").getAsString(), Json.str(m, "name"), Json.str(m, "body"), Json.str(m, "cta_text"),
                        Json.str(m, "cta_url"), m.get("remindme").getAsBoolean());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private String uid(String email) {
        return members.get(email)[0];
    }

    private void member(JsonObject m) throws IOException, InterruptedException {
        String email = m.get("email").getAsString();
        long dob = LocalDate.parse(m.get("dob").getAsString()).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        JsonObject join = Json.obj("email", email, "password", m.get("password").getAsString(), "password_text",
                m.get("password").getAsString(), "role", "member", "sex", m.get("sex").getAsString(),
                "account_type", m.get("account_type").getAsString(), "gender_preference", m.get("gender_preference"),
                "dob", dob, "platform", "android", "auth_type", "bearer_token");
        JsonObject user = send(null, "POST", "join", join).getAsJsonObject("response").getAsJsonObject("user");
        JsonObject auth = user.getAsJsonObject("auth");
        String uid = user.get("uid").getAsString();
        members.put(email, new String[] {uid, auth.get("api_key").getAsString(), auth.get("api_secret").getAsString()});
        send(null, "GET", "auth/activate?user_uid=" + uid + "&email_token=" + srv.lastEmailCode(email), null);
        call(email, "PUT", "users/{me}/profile", m.getAsJsonObject("profile"));
        JsonObject place = Json.obj("city", m.get("location").getAsString());
        call(email, "POST", "users/{me}/locations?lang=en", place);
        upload(email, arr(m, "photos"), false);
        upload(email, arr(m, "private_photos"), true);
        call(email, "PUT", "users/{me}/complete-onboarding?is_metadata=1", Json.obj("status", true));
    }

    private void upload(String email, JsonArray colors, boolean isPrivate) throws IOException, InterruptedException {
        for (JsonElement c : colors) {
            JsonObject r = call(email, "GET", "users/{me}/photos/s3photo?is_metadata=0&is_private=" + (isPrivate ? 1 : 0)
                    + "&is_default=0", null).getAsJsonObject("response");
            byte[] png = ProfileApi.placeholder(Color.decode(c.getAsString()));
            HttpResponse<String> put = http.send(HttpRequest.newBuilder(URI.create(r.get("upload").getAsString()))
                    .PUT(HttpRequest.BodyPublishers.ofByteArray(png)).build(), HttpResponse.BodyHandlers.ofString());
            if (put.statusCode() != 200) {
                throw new IOException("seed upload failed: " + put.body());
            }
        }
    }

    private JsonObject call(String email, String method, String path, JsonObject body) throws IOException, InterruptedException {
        String[] who = members.get(email);
        return send(who, method, path.replace("{me}", who[0]), body);
    }

    /** One call to the running server, signed like utils.MakeAuthorizationHelper when who is given. */
    private JsonObject send(String[] who, String method, String pathAndQuery, JsonObject body)
            throws IOException, InterruptedException {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(srv.baseUrl() + pathAndQuery))
                .header("Content-Type", "application/json;charset=utf-8")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body.toString()));
        if (who != null) {
            String path = pathAndQuery.split("\\?")[0];
            String date = new java.util.Date().toString();
            String nonce = Store.token(6);
            String key = who[1] + ":" + nonce + ":" + StandInServer.hmac(who[2], method + "/v3/" + path + date + nonce);
            b.header("api_key", who[1]).header("Date", date)
                    .header("Authorization", "Basic " + Base64.getEncoder().encodeToString(key.getBytes(StandardCharsets.UTF_8)));
        }
        HttpResponse<String> res = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        if (res.statusCode() != 200) {
            throw new IOException("seed call " + method + " " + pathAndQuery + " failed: " + res.body());
        }
        return JsonParser.parseString(res.body()).getAsJsonObject();
    }
}

// Stand-in for the app's own backend (tests and the start command): start, sign-in and join calls
// (version check, login by password / email code / Google / phone / api key, 2FA, password
// reminder, security-question recovery, new-country check, join, email codes, activation,
// consent, logout, devices).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Auth;

final class AuthApi {
    private final StandInServer srv;
    private final Store st;

    /**
     * Holds the server for replies and settings and its store for shared state; only register
     * makes instances.
     */
    private AuthApi(StandInServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    /**
     * Both join and users go to join, and both SMS send routes go to sendSms; paths with {uid}
     * still act on r.me, and only resendCountryEmail reads the uid from the path.
     */
    static void register(StandInServer s) {
        AuthApi a = new AuthApi(s);
        s.on("GET", "service/mobile-app-version-check", Auth.NONE, a::versionCheck);
        s.on("POST", "auth/login", Auth.NONE, a::login);
        // Signs in again the member the call is signed as, with the same reply shape as a password
        // sign-in.
        s.on("POST", "auth/login-apikey", Auth.MEMBER, r -> a.loginResponse(r.me, "Login successful"));
        s.on("POST", "auth/2fa/verify", Auth.NONE, a::verifyTwoFa);
        // The captcha type in the reply is fixed; only the required flag varies, and only for type
        // login.
        s.on("GET", "auth/captcha-required", Auth.NONE, r -> s.ok(null, Json.obj("captcha_required", a.captchaRequired(r.param("type", "")),
                "captcha_type", "H_CAPTCHA_REQUIRED")));
        s.on("POST", "join", Auth.NONE, a::join);
        s.on("POST", "users", Auth.NONE, a::join);
        s.on("POST", "auth/email-otp/create", Auth.NONE, a::createEmailOtp);
        s.on("POST", "auth/email-otp/verify", Auth.NONE, a::verifyEmailOtp);
        s.on("POST", "auth/password-reminder", Auth.NONE, a::passwordReminder);
        s.on("GET", "users/email/check", Auth.OPTIONAL, a::emailCheck);
        s.on("GET", "auth/activate", Auth.OPTIONAL, a::activate);
        s.on("POST", "users/{uid}/resend-activation", Auth.MEMBER, a::resendActivation);
        s.on("GET", "auth/logout", Auth.MEMBER, a::logout);
        s.on("POST", "users/{uid}/devices", Auth.MEMBER, a::registerDevice);
        s.on("POST", "users/{uid}/capture-access-log", Auth.MEMBER, r -> {
            // The request body is stored as it came, as one more entry in the member's access log.
            r.me.accessLogs.add(r.body);
            return s.ok(r.me);
        });
        s.on("PUT", "auth/email-change", Auth.MEMBER, a::changeEmail);
        s.on("PUT", "auth/password-change", Auth.MEMBER, a::changePassword);
        s.on("POST", "auth/sms/send-verification-code", Auth.OPTIONAL, a::sendSms);
        s.on("POST", "auth/sms/reset-verification-captcha", Auth.OPTIONAL, a::sendSms);
        s.on("POST", "auth/sms/verify-code", Auth.OPTIONAL, a::verifySms);
        s.on("POST", "auth/security-questions/lookup", Auth.NONE, a::questionsLookup);
        s.on("POST", "auth/security-questions/verify", Auth.NONE, a::questionsVerify);
        s.on("POST", "auth/security-questions/reset-email", Auth.NONE, a::questionsResetEmail);
        s.on("POST", "users/{uid}/un-authorized-access-log/resend-email", Auth.NONE, a::resendCountryEmail);
        s.on("GET", "auth/ip-country/authorize", Auth.NONE, a::authorizeCountry);
        s.on("POST", "users/{uid}/un-authorized-access-log", Auth.MEMBER, a::keepMeSecure);
        s.on("GET", "users/{uid}/un-authorized-access-log", Auth.MEMBER, a::accessLog);
        s.on("GET", "users/{uid}/gdpr", Auth.MEMBER, r -> s.ok(r.me, a.gdpr(r.me)));
        // A visitor on the join's consent step has no uid yet: the app's users/{uid}/gdpr then comes as users/gdpr, unsigned.
        s.on("GET", "users/gdpr", Auth.NONE, r -> s.ok(null, a.gdpr(null)));
        s.on("PUT", "users/{uid}/gdpr", Auth.MEMBER, a::updateGdpr);
        s.on("POST", "users/{uid}/gdpr/withdraw", Auth.MEMBER, a::withdrawGdpr);
    }

    // ---- app version ----

    private Object versionCheck(Req r) {
        // Maintenance is checked first, so every app version gets 503 while it is on.
        if (srv.maintenance) {
            throw new ApiError(503, "maintenance_mode", "maintenance_mode", "The service is down for maintenance (maintenance_mode).");
        }
        // A missing app_version counts as 0, which is below any minimum that has a non-zero part.
        String v = r.param("app_version", "0");
        // Example: app 2.3 against minimum 2.10 compares 2 with 2, then 3 with 10, so the result
        // is negative and the call gets 426.
        if (compareVersions(v, srv.minimumAppVersion) < 0) {
            throw new ApiError(426, 42600001, "Update required",
                    "Please update the app to version " + srv.minimumAppVersion + " or newer.");
        }
        // force_update is always false because a version below the minimum has already been turned
        // away with 426.
        return srv.ok(null, Json.obj("latest_version", srv.minimumAppVersion, "force_update", false, "platform", r.param("platform")));
    }

    /** A password sign-in needs a captcha after repeated failures; other types never do. */
    boolean captchaRequired(String type) {
        // failedSignIns is one count for the whole store, not per address: every wrong password
        // raises it, and only a successful email sign-in resets it.
        return "login".equals(type) && st.failedSignIns >= Store.CAPTCHA_AFTER_FAILURES;
    }

    /**
     * Compares the digit runs of both strings in order, a missing or empty run counting as 0.
     * Example: 1.2 against 1.2.0 gives 0, since the third run is 0 on both sides; v1.10 splits to
     * an empty run, 1 and 10, and its empty run counts as 0. A run too long for an int throws
     * NumberFormatException.
     */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    // ---- sign-in ----

    /** {status, message, response:{user:{uid, email, reactivated, auth:{api_key, api_secret}}}, metadata}. */
    JsonObject loginResponse(Store.Member m, String message) {
        // disabled is read before it is cleared, so reactivated is 1 only on the sign-in that
        // brings a disabled account back.
        boolean reactivated = m.disabled;
        m.disabled = false;
        m.online = true;
        m.lastActiveAt = Store.now();
        JsonObject user = Json.obj("uid", m.uid, "email", m.email, "reactivated", reactivated ? 1 : 0,
                "is_new", false, "security_2fa_enabled", false,
                "auth", Json.obj("api_key", m.apiKey, "api_secret", m.apiSecret));
        // login, join, verifyTwoFa and the api-key route all end here, so online and lastActiveAt
        // are set on every completed sign-in.
        return srv.ok(m, message, Json.obj("user", user));
    }

    /**
     * The credential is chosen in order: social_token, then mobile_token, then email with an
     * email_token or a password.
     */
    private Object login(Req r) {
        Store.Member m;
        String socialToken = r.param("social_token");
        String mobileToken = r.param("mobile_token");
        if (socialToken != null) {
            String email = googleEmail(socialToken);
            m = st.byEmail(email);
            if (m == null) {
                throw new ApiError(404, 40401003, "Account not found", "No account uses this Google account's email. Join instead.");
            }
            // The Google email itself is stored as the subject, not a separate Google id.
            m.googleSubject = email;
        } else if (mobileToken != null) {
            // The mobile token is removed before any member is matched, so it works only once even
            // when no member matches it.
            String phone = st.mobileTokens.remove(mobileToken);
            m = null;
            for (Store.Member x : st.members.values()) {
                // A member matches on the digits of country code and phone joined: country code +1
                // and phone 555-0100 give 15550100. The loop does not stop at a match, so when
                // several members match, the last one iterated is used.
                if (phone != null && x.phoneVerified && phone.equals(digits(x.countryCode) + digits(x.phone))) {
                    m = x;
                }
            }
            if (m == null) {
                throw new ApiError(401, 40101003, "Incorrect combination", "The phone number is not verified on any account.");
            }
        } else {
            String email = r.param("email");
            m = st.byEmail(email);
            String emailToken = r.param("email_token");
            if (emailToken != null) {
                String verified = st.emailTokens.get(emailToken);
                // The code must have verified the address of the member found by email; it is
                // spent only after this check passes.
                if (m == null || verified == null || !verified.equalsIgnoreCase(m.email)) {
                    throw new ApiError(401, 40101004, "Invalid code", "The email code is not valid for this address.");
                }
                st.emailTokens.remove(emailToken);
                // The member is marked passwordless because this sign-in used no password.
                m.passwordless = true;
            } else if (captchaRequired("login") && r.param("h-captcha-response", "").isEmpty()) {
                throw new ApiError(400, 50001061, "Captcha required", "Please confirm that you are human.");
            } else if (m == null || !(r.param("password", "").equals(m.password) || r.param("password", "").equals(m.tempPassword))) {
                st.failedSignIns++;
                throw new ApiError(401, 40101003, "Incorrect combination", "The email or password is incorrect.");
            }
            // Reached only when the email branch succeeds, so Google and phone sign-ins leave the
            // failure count as it is.
            st.failedSignIns = 0;
        }
        // Runs for every credential type, comparing the calling country with the member's last
        // authorized country.
        if (m.countryCheck && !srv.clientCountry.equalsIgnoreCase(m.ipCountry)) {
            m.pendingCountries.remove(srv.clientCountry);
            // Remove then add moves the country to the end without a duplicate, and
            // authorizeCountry takes the last entry.
            m.pendingCountries.add(srv.clientCountry);
            mailCountryCode(m);
            throw new ApiError(403, 90102, "New country", "We noticed a sign-in from a new country. Check your email to authorize it.")
                    .data(Json.obj("user", Json.obj("uid", m.uid, "email", m.email), "country", srv.clientCountry));
        }
        // The app has a second sign-in step for the authenticator app only; with SMS it goes on as signed in.
        if (m.twoFaEnabled && "Google".equalsIgnoreCase(m.twoFaType)) {
            // The token ties the second step to this member, and verifyTwoFa spends it only after
            // a right code.
            String verifyToken = Store.token(32);
            st.pendingTwoFa.put(verifyToken, m.uid);
            JsonObject user = Json.obj("uid", m.uid, "email", m.email, "security_2fa_enabled", true,
                    "security_2fa_type", m.twoFaType, "verify_token", verifyToken);
            // This reply holds no api key or secret, and online is not set, until verifyTwoFa
            // calls loginResponse.
            return Json.obj("status", "success", "message", "Two-factor verification required", "response", Json.obj("user", user));
        }
        return loginResponse(m, "Login successful");
    }

    /** {verify_token, code}: the code from the authenticator app, or the recovery code. */
    private Object verifyTwoFa(Req r) {
        String uid = st.pendingTwoFa.get(r.param("verify_token", ""));
        // An unknown or spent verify_token gives the 401 below when member finds no one for it.
        Store.Member m = st.member(uid);
        if (m == null) {
            throw new ApiError(401, 40101005, "Expired", "The sign-in has expired. Sign in again.");
        }
        // The code field is read first, with otp as the fallback name.
        String code = r.param("code", r.param("otp", ""));
        boolean ok = Totp.matches(m.googleSecret, code);
        // The recovery code is tried only when the TOTP code fails, and it is cleared on use, so
        // it works once.
        if (!ok && m.recoveryCode != null && m.recoveryCode.equals(code)) {
            ok = true;
            m.recoveryCode = null;
        }
        if (!ok) {
            throw new ApiError(400, 40001060, "Incorrect code", "The verification code is incorrect.");
        }
        // The token is removed only on success, so a wrong code can be retried with the same
        // verify_token.
        st.pendingTwoFa.remove(r.param("verify_token"));
        return loginResponse(m, "Login successful");
    }

    /** The email in a Google ID token (an unsigned JWT whose payload holds "email"), or the token itself when it is an address. */
    static String googleEmail(String token) {
        // Only the second dot-separated part is base64url-decoded and parsed; a decode error, bad
        // JSON or a non-object payload throws a RuntimeException that is caught below.
        String[] parts = token.split("\\.");
        if (parts.length >= 2) {
            try {
                JsonElement e = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                String email = Json.str(e.getAsJsonObject(), "email");
                if (email != null) {
                    return email;
                }
            } catch (RuntimeException ignored) {
                // Not a JWT: fall through.
            }
        }
        if (token.contains("@")) {
            return token.trim();
        }
        throw new ApiError(401, 40101006, "Invalid Google token", "The Google token could not be read.");
    }

    static String digits(String s) {
        // null gives an empty string, so a member with no phone yields just the digits of the
        // country code.
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    // ---- join ----

    private Object join(Req r) {
        // Any google_token field makes the join a Google join, even when from_google is false.
        boolean google = "true".equalsIgnoreCase(r.param("from_google", "false")) || r.has("google_token");
        // With from_google but no google_token, googleEmail gets an empty string and throws 401.
        String email = google ? googleEmail(r.param("google_token", "")) : r.param("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(422, 40002001, "Invalid email", "Please enter a valid email address.");
        }
        if (st.byEmail(email) != null) {
            throw new ApiError(422, 42200001, "Validation failed", "The email has already been taken.");
        }
        String emailToken = r.param("email_token");
        // A Google join counts as verified; otherwise only a matching email_token, spent here,
        // activates the account.
        boolean verified = google;
        if (emailToken != null) {
            String v = st.emailTokens.get(emailToken);
            if (v == null || !v.equalsIgnoreCase(email)) {
                throw new ApiError(422, 42200002, "Invalid code", "The email code is not valid for this address.");
            }
            st.emailTokens.remove(emailToken);
            verified = true;
        }
        // dob is parsed as a double and cut to a long, so 12.0 and 12 are the same; a missing dob
        // is 0 and skips the age check, and a non-number throws NumberFormatException.
        long dob = (long) Double.parseDouble(r.param("dob", "0"));
        Store.Member m = new Store.Member(st.nextId());
        m.dob = dob;
        // The age is computed from dob on the new member, which is why dob is set before the check
        // and the member is stored only after it.
        if (dob != 0 && m.age() < 18) {
            throw new ApiError(422, 40002001, "0", "You must be at least 18 years old to join.");
        }
        m.email = email;
        m.password = r.param("password");
        m.passwordless = m.password == null;
        m.activated = verified;
        if (google) {
            m.googleSubject = email;
        }
        // Each attribute maps to a mutable list of values; sex defaults to 4.
        m.attrs.put("sex", new java.util.ArrayList<>(java.util.List.of(r.param("sex", "4"))));
        // The join sends the type of member looked for ("1" attractive, "2" generous; a man looks for attractive ones
        // by default): the member's own type is the other.
        String seeking = r.param("account_type", "3".equals(r.param("sex")) ? "1" : "2");
        // Example: sex 3 with no account_type makes seeking 1, so the member's own type is stored
        // as 2.
        m.attrs.put("account_type", new java.util.ArrayList<>(java.util.List.of("1".equals(seeking) ? "2" : "1")));
        java.util.List<String> prefs = r.params("gender_preference");
        // With no gender_preference values the list gets the single default 249.
        m.attrs.put("gender_preference", new java.util.ArrayList<>(prefs.isEmpty() ? java.util.List.of("249") : prefs));
        m.locale = r.param("locale", "en");
        // The joining country becomes the authorized one, so later sign-ins from it pass the
        // new-country check.
        m.ipCountry = srv.clientCountry;
        m.agreeTc = "1".equals(r.param("agree_tc"));
        m.euResident = "1".equals(r.param("is_eu_resident", "0"));
        st.members.put(m.uid, m);
        if (!m.activated) {
            mailActivation(m);
        }
        // loginResponse always writes is_new as false, so it is overwritten to true in this reply
        // only.
        JsonObject out = loginResponse(m, "Account created");
        out.getAsJsonObject("response").getAsJsonObject("user").addProperty("is_new", true);
        return out;
    }

    /**
     * The code is stored under the member's uid for activate to compare, and put in the mailbox
     * under the lowercased address.
     */
    void mailActivation(Store.Member m) {
        String token = Store.digits(6);
        st.activationTokens.put(m.uid, token);
        st.mailbox.put(m.email.toLowerCase(), token);
    }

    // ---- email codes ----

    private Object createEmailOtp(Req r) {
        String email = r.param("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(422, 40002001, "Invalid email", "Please enter a valid email address.");
        }
        String type = r.param("type", "login");
        // Only type join refuses an address already in use; a login code can be made for any
        // address, even one with no account.
        if ("join".equals(type) && st.byEmail(email) != null) {
            throw new ApiError(422, 42200001, "Validation failed", "The email has already been taken.");
        }
        // The address is lowercased so verifyEmailOtp can compare it with the lowercased request
        // field.
        Store.Otp otp = new Store.Otp(email.toLowerCase(), Store.digits(6), type);
        st.otps.put(otp.token, otp);
        st.mailbox.put(otp.email, otp.code);
        return Json.obj("status", "success", "message", "A code was sent to " + email,
                "response", Json.obj("token", otp.token, "is_last_attempt", false), "metadata", visitorMetadata());
    }

    private Object verifyEmailOtp(Req r) {
        Store.Otp otp = st.otps.get(r.param("token", ""));
        String email = r.param("email", "").trim().toLowerCase();
        // An unknown token and a token made for another address both get the expired-code error.
        if (otp == null || !otp.email.equals(email)) {
            throw new ApiError(400, 40076015, "Invalid token", "The code has expired. Send a new one.");
        }
        if (!otp.code.equals(r.param("otp", "").trim())) {
            otp.attempts++;
            // Once attempts reaches 5 the code is removed, and later tries with its token get the
            // expired-code error.
            if (otp.attempts >= 5) {
                st.otps.remove(otp.token);
            }
            throw new ApiError(400, 40076017, "Incorrect code", "Please enter the correct code.");
        }
        st.otps.remove(otp.token);
        // The code is swapped for an email_token bound to the lowercased address; join, login,
        // activate and changeEmail each remove it when they use it.
        String emailToken = Store.token(40);
        st.emailTokens.put(emailToken, otp.email);
        return Json.obj("status", "success", "message", "Email verified",
                "response", Json.obj("email_token", emailToken, "is_new_user", st.byEmail(email) == null), "metadata", visitorMetadata());
    }

    /** What the app learns of a visitor before the join: whether the country the call comes from is in the EU (the join then asks for consent). */
    private JsonObject visitorMetadata() {
        // The EU test uses the calling country, since a visitor has no stored country yet.
        return Json.obj("user", Json.obj("is_user_from_eu_country", fromEu(srv.clientCountry)));
    }

    // ---- password, email ----

    private Object passwordReminder(Req r) {
        Store.Member m = st.byEmail(r.param("email"));
        // The reply is the same whether or not an account uses the address.
        if (m != null) {
            // The mail carries a temporary password: it signs in once, then the app asks for a new one.
            m.tempPassword = Store.token(10);
            st.mailbox.put(m.email.toLowerCase(), m.tempPassword);
        }
        return srv.ok(null, "If an account uses this email, a link to reset the password was sent.", new JsonObject());
    }

    private Object emailCheck(Req r) {
        // new_email is read first, with email as the fallback name.
        String email = r.param("new_email", r.param("email", "")).trim();
        boolean valid = email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") && st.byEmail(email) == null;
        if (!valid) {
            // byEmail is called again only to choose the message, telling an address in use from a
            // malformed one.
            throw new ApiError(422, 42200001, "Validation failed",
                    st.byEmail(email) != null ? "The email has already been taken." : "Please enter a valid email address.");
        }
        return srv.ok(r.me, Json.obj("valid", true));
    }

    /** activateEmail: user_uid + email_token (mailed activation code or verified OTP token); activateAndCreatePassword: signed, password. */
    private Object activate(Req r) {
        // With email_token, the mailed activation code for this member or a verified code for the
        // member's current address activates it without a signature; without email_token, the
        // signed member sets a password.
        Store.Member m = st.member(r.param("user_uid"));
        if (m == null) {
            throw new ApiError(404, 40400002, "Not found", "No such member.");
        }
        String token = r.param("email_token");
        if (token != null) {
            String verified = st.emailTokens.get(token);
            boolean ok = token.equals(st.activationTokens.get(m.uid)) || (verified != null && verified.equalsIgnoreCase(m.email));
            if (!ok) {
                throw new ApiError(400, 40001061, "Invalid token", "The activation link is not valid.");
            }
            // Both stores are cleared whichever of the two tokens matched.
            st.activationTokens.remove(m.uid);
            st.emailTokens.remove(token);
            m.activated = true;
            return srv.ok(m, "Email activated", new JsonObject());
        }
        // Without email_token the call must be signed by the same member as user_uid.
        if (r.me == null || !r.me.uid.equals(m.uid)) {
            throw new ApiError(401, 40101001, "Unauthorized", "The request signature is missing or does not match.");
        }
        String pass = r.param("password", "");
        // A missing confirm_password defaults to the password itself, so only a confirmation that
        // is sent and differs fails; fewer than 6 characters always fails.
        if (pass.length() < 6 || !pass.equals(r.param("confirm_password", pass))) {
            throw new ApiError(422, 42200003, "Invalid password", "The password must have at least 6 characters and match its confirmation.");
        }
        m.password = pass;
        m.passwordless = false;
        return srv.ok(m, "Password created", new JsonObject());
    }

    private Object resendActivation(Req r) {
        // A member whose email is already activated gets no new code.
        if (r.me.activated) {
            throw new ApiError(400, 40001062, "Already activated", "Your email is already verified.");
        }
        mailActivation(r.me);
        return srv.ok(r.me, "Activation email sent", new JsonObject());
    }

    private Object changeEmail(Req r) {
        Store.Member m = r.me;
        String email;
        if (r.has("google_token")) {
            // With a Google token the new address is taken from the token, with no password or
            // code check.
            email = googleEmail(r.param("google_token"));
        } else {
            email = r.param("new_email", r.param("email", "")).trim();
            String token = r.param("email_token");
            if (token != null) {
                // The token is removed before it is compared, so a wrong one is spent as well.
                String verified = st.emailTokens.remove(token);
                if (verified == null || !verified.equalsIgnoreCase(email)) {
                    throw new ApiError(400, 40001061, "Invalid token", "The email code is not valid for this address.");
                }
            } else if (m.password != null && !m.password.equals(r.param("password"))) {
                throw new ApiError(400, 40001063, "Incorrect password", "The password is incorrect.");
            }
        }
        Store.Member other = st.byEmail(email);
        if (other != null && other != m) {
            throw new ApiError(422, 42200001, "Validation failed", "The email has already been taken.");
        }
        m.email = email;
        // The new address counts as verified only through a Google token or an email code; with a
        // password alone it is mailed an activation code.
        m.activated = r.has("google_token") || r.has("email_token");
        if (!m.activated) {
            mailActivation(m);
        }
        return srv.ok(m, "Email changed", Json.obj("email", email));
    }

    private Object changePassword(Req r) {
        Store.Member m = r.me;
        // password is read first, with old_password as the fallback name.
        String old = r.param("password", r.param("old_password"));
        String neu = r.param("new_password", "");
        // Passes when no password is set, when the old value equals it, or when it equals the
        // temporary password.
        if (m.password != null && !m.password.equals(old) && !(old != null && old.equals(m.tempPassword))) {
            throw new ApiError(400, 40001063, "Incorrect password", "Your current password is incorrect.");
        }
        if (neu.length() < 6 || !neu.equals(r.param("confirm_password", neu))) {
            throw new ApiError(422, 42200003, "Invalid password", "The new password must have at least 6 characters and match its confirmation.");
        }
        // Only the current password is compared with the new one.
        if (neu.equals(m.password)) {
            throw new ApiError(422, 42200004, "Incorrect Password",
                    "You have used this password with us previously. Please choose a new password");
        }
        m.password = neu;
        m.tempPassword = null;
        m.passwordless = false;
        // A fresh api_secret replaces the old one and is returned in the reply.
        m.apiSecret = Store.token(40);
        return srv.ok(m, "Password changed", Json.obj("api_secret", m.apiSecret));
    }

    // ---- phone codes ----

    private Object sendSms(Req r) {
        // Only digits count, so +1 (555) 0100 gives 15550100; fewer than 6 digits is refused.
        String mobile = digits(r.param("mobile"));
        if (mobile.length() < 6) {
            throw new ApiError(422, 42200005, "Invalid number", "Please enter a valid mobile number.");
        }
        // The code is stored under the digits, so verifySms finds it whatever formatting the
        // number is sent with.
        st.smsbox.put(mobile, Store.digits(6));
        return Json.obj("status", "success", "message", "Code sent",
                "response", Json.obj("data", Json.obj("message", "A code was sent to your phone.", "is_last_attempt", false)));
    }

    private Object verifySms(Req r) {
        String mobile = digits(r.param("mobile"));
        String code = st.smsbox.get(mobile);
        if (code == null || !code.equals(r.param("otp", "").trim())) {
            throw new ApiError(400, 40076017, "Incorrect code", "Please enter the correct code.");
        }
        st.smsbox.remove(mobile);
        String token = Store.token(32);
        // The token maps to the digits string, and login compares it with the digits of
        // countryCode and phone joined, so the number must include the country code to match.
        st.mobileTokens.put(token, mobile);
        return Json.obj("status", "success", "message", "Verified",
                "response", Json.obj("data", Json.obj("message", "Your phone number is verified.", "mobile_token", token)));
    }

    // ---- recovery with security questions ----

    private Object questionsLookup(Req r) {
        Store.Member m = st.byEmail(r.param("email"));
        if (m == null || m.securityAnswers.isEmpty()) {
            throw new ApiError(404, 40400003, "Not found", "No security questions are set for this account.");
        }
        String token = Store.token(32);
        // The q: prefix keeps question tokens apart from the e: tokens of the next step and the c:
        // country codes in the same map.
        st.resetTokens.put("q:" + token, m.uid);
        JsonArray qs = new JsonArray();
        // Only order, id and text are sent; answer_text stays on the server.
        for (JsonObject a : m.securityAnswers) {
            qs.add(Json.obj("order", Json.str(a, "order"), "question_id", Json.str(a, "question_id"),
                    "question_text", Json.str(a, "question_text")));
        }
        return srv.ok(null, Json.obj("token", token, "questions", qs));
    }

    private Object questionsVerify(Req r) {
        String uid = st.resetTokens.get("q:" + r.param("token", ""));
        Store.Member m = st.member(uid);
        if (m == null) {
            throw new ApiError(400, 40001064, "Expired", "Start the recovery again.");
        }
        JsonElement given = r.body.get("answers");
        int right = 0;
        if (given != null && given.isJsonArray()) {
            // Every given answer is checked against every stored one: a pair matches by
            // question_id or by order, and answers compare trimmed, ignoring case.
            for (JsonElement e : given.getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                for (JsonObject a : m.securityAnswers) {
                    boolean same = Json.str(a, "question_id").equals(Json.str(g, "question_id"))
                            || Json.str(a, "order").equals(Json.str(g, "order"));
                    if (same && Json.str(a, "answer_text").trim().equalsIgnoreCase(String.valueOf(Json.str(g, "answer")).trim())) {
                        right++;
                    }
                }
            }
        }
        // right counts matching pairs, so with two stored answers both must match for right to
        // reach 2; one given answer matching two stored entries counts twice.
        if (right < m.securityAnswers.size()) {
            throw new ApiError(400, 40001065, "Incorrect answers", "The answers do not match.");
        }
        // The question token is spent and swapped for an e: token that lets questionsResetEmail
        // set a new address.
        st.resetTokens.remove("q:" + r.param("token"));
        String token = Store.token(32);
        st.resetTokens.put("e:" + token, m.uid);
        return srv.ok(null, Json.obj("token", token));
    }

    private Object questionsResetEmail(Req r) {
        Store.Member m = st.member(st.resetTokens.get("e:" + r.param("token", "")));
        if (m == null) {
            throw new ApiError(400, 40001064, "Expired", "Start the recovery again.");
        }
        String email = r.param("email", "").trim();
        // The member's current address is allowed; an address used by another member is refused.
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || (st.byEmail(email) != null && st.byEmail(email) != m)) {
            throw new ApiError(422, 42200001, "Validation failed", "Please enter a valid email address that is not in use.");
        }
        st.resetTokens.remove("e:" + r.param("token"));
        m.email = email;
        // The new address stays unverified until the mailed activation code is used with activate.
        m.activated = false;
        mailActivation(m);
        return srv.ok(null, email + " is now the account's email. Follow the steps we sent there.", new JsonObject());
    }

    // ---- sign-in from a new country ----

    void mailCountryCode(Store.Member m) {
        String code = Store.digits(6);
        // The mailed code is itself the c: token that authorizeCountry reads from the link; a
        // resend adds another code without removing the earlier one, so both work.
        st.resetTokens.put("c:" + code, m.uid);
        st.mailbox.put(m.email.toLowerCase(), code);
    }

    private Object resendCountryEmail(Req r) {
        // The route is unsigned: the member comes from the uid in the path.
        Store.Member m = st.member(r.p("uid"));
        if (m == null || m.pendingCountries.isEmpty()) {
            throw new ApiError(400, 40001066, "Nothing to authorize", "There is no sign-in waiting for authorization.");
        }
        mailCountryCode(m);
        return srv.ok(null, "Email sent", new JsonObject());
    }

    /** The link in the mailed message: user_uid + token (the mailed code); the member's country becomes the new one. */
    private Object authorizeCountry(Req r) {
        Store.Member m = st.member(st.resetTokens.get("c:" + r.param("token", "")));
        // The token must belong to the user_uid in the link, and a country must be waiting.
        if (m == null || !m.uid.equals(r.param("user_uid")) || m.pendingCountries.isEmpty()) {
            throw new ApiError(400, 40001061, "Invalid token", "The link is not valid.");
        }
        st.resetTokens.remove("c:" + r.param("token"));
        // The last pending country, the newest one, becomes the authorized one; the pending list
        // is not cleared here.
        m.ipCountry = m.pendingCountries.get(m.pendingCountries.size() - 1);
        m.accessLogs.add(Json.obj("country", m.ipCountry, "authorized_at", Views.time(Store.now())));
        return srv.ok(null, "Sign-in authorized", new JsonObject());
    }

    /** action "1" keeps the new-country check on, "0" turns it off. */
    private Object keepMeSecure(Req r) {
        String action = r.param("action", r.param("status", "1"));
        // action is read first, then status, default 1; any value other than 0 keeps the check on.
        r.me.countryCheck = !"0".equals(action);
        // Pending countries are dropped either way, so resendCountryEmail and authorizeCountry
        // then refuse.
        r.me.pendingCountries.clear();
        return srv.ok(r.me, r.me.countryCheck ? "Your account stays protected" : "The new-country check is off", new JsonObject());
    }

    /** Without is_metadata: the countries of sign-ins waiting for review; with is_metadata=1: marks them reviewed. */
    private Object accessLog(Req r) {
        Store.Member m = r.me;
        if ("1".equals(r.param("is_metadata"))) {
            m.pendingCountries.clear();
            return Json.obj("status", "success", "message", "Reviewed", "metadata", srv.views.metadata(m));
        }
        java.util.List<String> countries = new java.util.ArrayList<>();
        // Country codes are turned into names by Tables.countryName and joined with a comma and a
        // space.
        m.pendingCountries.forEach(c -> countries.add(Tables.countryName(c)));
        return srv.ok(m, Json.obj("un-authorized-access-log-locations", String.join(", ", countries)));
    }

    // ---- consent ----

    static boolean fromEu(String country) {
        // Ten fixed country codes count as the EU here; the match is exact and case-sensitive, so
        // fr is false.
        return java.util.List.of("FR", "DE", "NL", "ES", "IT", "IE", "BE", "AT", "PT", "SE").contains(country);
    }

    JsonObject gdpr(Store.Member m) {
        // Without a member, as on the unsigned consent route, both flags are 0 and the EU test
        // uses the calling country; with one, it uses the member's authorized country.
        return Json.obj("agree_tc", m != null && m.agreeTc ? 1 : 0, "is_eu_resident", m != null && m.euResident ? 1 : 0,
                "is_user_from_eu_country", fromEu(m == null ? srv.clientCountry : m.ipCountry),
                "changes_desc", "We have updated our <b>Terms of Use</b> and <b>Privacy Policy</b>.",
                "changes_desc_two", "Please agree to keep using the app.");
    }

    private Object updateGdpr(Req r) {
        // A missing agree_tc, or any value other than 0, counts as agreement; a missing
        // is_eu_resident keeps the stored value.
        r.me.agreeTc = !"0".equals(r.param("agree_tc", "1"));
        r.me.euResident = "1".equals(r.param("is_eu_resident", r.me.euResident ? "1" : "0"));
        return srv.ok(r.me, gdpr(r.me));
    }

    /** {password, option}: a wrong password is 89809118; otherwise consent is withdrawn and the member signed out. */
    private Object withdrawGdpr(Req r) {
        // A member with no password needs none to withdraw.
        if (r.me.password != null && !r.me.password.equals(r.param("password"))) {
            throw new ApiError(400, 89809118, "Incorrect password", "Incorrect password");
        }
        r.me.agreeTc = false;
        // option 1 marks EU residence; the api_secret is replaced and online cleared, as at
        // logout.
        r.me.euResident = "1".equals(r.param("option", "0"));
        r.me.apiSecret = Store.token(40);
        r.me.online = false;
        return Json.obj("status", "success", "message", "Consent withdrawn", "response", gdpr(r.me));
    }

    // ---- session, devices ----

    private Object logout(Req r) {
        // Only the device token sent is removed; the others stay registered.
        r.me.deviceTokens.remove(r.param("device_token", ""));
        r.me.online = false;
        // A new api_secret is set, as after a password change or a consent withdrawal.
        r.me.apiSecret = Store.token(40);
        return Json.obj("status", "success", "message", "Logged out", "response", new JsonObject());
    }

    private Object registerDevice(Req r) {
        String token = r.param("device_token");
        // A missing or empty device_token is refused with 422 before anything is stored.
        if (token == null || token.isEmpty()) {
            throw new ApiError(422, 42200006, "Missing token", "device_token is required.");
        }
        r.me.deviceTokens.add(token);
        return srv.ok(r.me, Json.obj("device_token", token, "platform", r.param("platform", "android")));
    }
}

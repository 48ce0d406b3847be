// Stand-in for the app's own backend (tests and the start command): packages on sale (premium,
// boosts, ID verification, diamond), saved cards, card charges, Google Play receipts, boosts,
// subscription state and payment history. Nothing is paid unless a test records it: a Play receipt
// is accepted only after recordPlayPurchase, a card charge only after approveCardPayments. A card
// charge made after 3-D Secure device data collection (ddcReferenceId) goes through the bank's
// 3-D Secure page, which authenticates only an approved member and returns to the success or
// cancel address; the app then reports the outcome (redirect-callback) and the package is credited.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Auth;

final class PaymentsApi {
    private final StandInServer srv;
    private final Store st;
    /** Card charges waiting for 3-D Secure, by the charge's url_token: {member uid, package uid, card, return URL, cancel URL, authenticated}. */
    private final java.util.Map<String, String[]> threeDs = new java.util.HashMap<>();

    private PaymentsApi(StandInServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(StandInServer s) {
        PaymentsApi a = new PaymentsApi(s);
        s.on("GET", "sites/{site}/memberships", Auth.OPTIONAL, r -> s.ok(r.me, Json.obj("memberships",
                CardsAndBoostsApi.localPrices(s, a.packages("membership")),
                "subscriptions", a.packages("subscription"))));
        s.on("GET", "sites/{site}/memberships/{pkg}", Auth.OPTIONAL, r -> {
            return s.ok(r.me, a.packageJson(a.pkg(r.p("pkg"))));
        });
        s.on("GET", "sites/{site}/boost-packages", Auth.OPTIONAL, r -> s.ok(r.me, Json.obj("boosts",
                CardsAndBoostsApi.localPrices(s, a.packages("boost")))));
        s.on("GET", "sites/{site}/idverification-packages", Auth.OPTIONAL, r -> s.ok(r.me, Json.obj("idverification",
                a.packages("idverification"))));
        s.on("POST", "users/{uid}/boost/{boost}/activate", Auth.MEMBER, a::activateBoost);
        s.on("GET", "users/{uid}/subscription", Auth.MEMBER, a::subscription);
        s.on("POST", "billing/mobile/subscription-status/{uid}", Auth.MEMBER, r -> s.ok(r.me,
                Json.obj("subscription_status", r.me.premium() ? "active" : "none", "is_premium", r.me.premium())));
        s.on("POST", "billing/mobile/initiate-payment/{uid}", Auth.MEMBER, a::initiate);
        s.on("POST", "billing/mobile/confirm-payment/{uid}", Auth.MEMBER, a::confirm);
        s.on("POST", "billing/mobile/callback/{uid}", Auth.MEMBER, a::confirm);
        s.on("POST", "users/{uid}/billing/charge", Auth.MEMBER, a::charge);
        s.on("POST", "billing/redirect-callback/{uid}/{token}", Auth.MEMBER, a::threeDsOutcome);
        s.on("GET", "billing/3ds/{token}", Auth.NONE, a::threeDsPage);
        s.on("POST", "users/{uid}/billing/data-collector", Auth.MEMBER, r -> s.ok(r.me, Json.obj("JWT", Store.token(32),
                "DDC_URL", s.baseUrl() + "billing/ddc", "DDC_REFERENCEID", Store.uid(), "PMT_BIN", r.param("bin", ""))));
        s.on("POST", "users/{uid}/billing/charge-zero-auth", Auth.MEMBER, a::addCard);
        s.on("GET", "users/{uid}/billing/cards", Auth.MEMBER, r -> s.ok(r.me, Json.obj("cards", a.cards(r.me))));
        s.on("DELETE", "users/{uid}/billing/card", Auth.MEMBER, a::deleteCard);
        s.on("POST", "users/{uid}/billing/card/switch", Auth.MEMBER, a::switchCard);
        s.on("GET", "users/{uid}/billing/bin/message", Auth.MEMBER, r -> s.ok(r.me, Json.obj("bin_message",
                r.param("bin", "").startsWith("3") ? "This card type is not accepted." : "")));
        s.on("GET", "users/{uid}/billing/payments", Auth.MEMBER, a::payments);
    }

    // ---- packages ----

    Object[] pkg(String uid) {
        Object[] p = Tables.pkg(uid);
        if (p == null) {
            throw new ApiError(404, 40400050, "Not found", "No such package.");
        }
        return p;
    }

    JsonArray packages(String kind) {
        JsonArray a = new JsonArray();
        for (Object[] p : Tables.PACKAGES) {
            if (p[1].equals(kind) || ("membership".equals(kind) && "diamond".equals(p[1]))) {
                a.add(packageJson(p));
            }
        }
        return a;
    }

    JsonObject packageJson(Object[] p) {
        String price = String.format("%.2f", (Double) p[4]);
        int days = (Integer) p[5];
        boolean sub = "subscription".equals(p[1]);
        // The card checkout reads a subscription's type as "subs" and an ID check's as "id-verification" (CCPaymentFragment).
        return Json.obj("uid", p[0], "name", p[2], "display_name", p[2], "description", p[2],
                "type", sub ? "subs" : "idverification".equals(p[1]) ? "id-verification" : p[1],
                "mobile_product_id", p[3], "product_id", p[3], "price", price, "pricings", Json.arr(Json.obj("currency", "USD", "price", price)),
                "taxes_v2", new JsonObject(), "taxes", Json.obj("gross_amount", p[4], "location", "US", "rate", 0, "tax_amount", 0,
                        "taxable_amount", p[4]),
                // A boost package's duration_days is its number of boosts: the pay screens name it "5 Boosts" from there.
                "duration", days == 0 ? "" : days / 30 + " month" + (days > 30 ? "s" : ""),
                "duration_days", String.valueOf("boost".equals(p[1]) ? p[6] : days),
                "duration_months", String.valueOf(days / 30), "is_auto_renew", sub, "status", "active",
                "countrycurrency", Json.obj("country", "US", "currency_html", "$"), "generic_upgrade_extra_days", 0,
                "generic_upgrade_price", price, "generic_upgrade_prorated_credits", 0, "generic_upgrade_prorated_days", 0);
    }

    /** What a paid package gives: premium days (with diamond status for Diamond), boost credits or an ID check; and the payment record. */
    Store.Payment grant(Store.Member m, Object[] p, String method, String orderId) {
        String kind = (String) p[1];
        if ("membership".equals(kind) || "subscription".equals(kind) || "diamond".equals(kind)) {
            m.premiumUntil = Math.max(m.premiumUntil, Store.now()) + (Integer) p[5] * 86400L;
            m.autoRenew = "subscription".equals(kind);
            m.subscriptionPackage = (String) p[0];
            m.diamond |= "diamond".equals(kind);
        } else if ("boost".equals(kind)) {
            m.boostCredits += (Integer) p[6];
        } else if ("idverification".equals(kind)) {
            m.idVerificationCredits += 1;
        }
        Store.Payment pay = new Store.Payment();
        pay.packageUid = (String) p[0];
        pay.packageName = (String) p[2];
        pay.purchaseType = kind;
        // charged as the buyer's list prices it: memberships and boosts in the buyer's own currency where there is one
        JsonObject charged = ("subscription".equals(kind) || "idverification".equals(kind) ? packageJson(p)
                : CardsAndBoostsApi.localPrices(srv, Json.arr(packageJson(p))).get(0).getAsJsonObject()).getAsJsonArray("pricings").get(0).getAsJsonObject();
        pay.amount = Double.parseDouble(charged.get("price").getAsString());
        pay.currency = charged.get("currency").getAsString();
        pay.method = method;
        pay.mobileTransId = orderId;
        m.payments.add(pay);
        return pay;
    }

    // ---- Google Play ----

    private Object initiate(Req r) {
        Object[] p = pkg(r.param("product_id", r.param("package_uid", "")));
        String token = Store.token(24);
        r.me.purchases.add(Json.obj("payment_token", token, "product_id", p[3], "status", "initiated"));
        return Json.obj("status", "success", "message", "Payment initiated", "data", Json.obj("payment_token", token));
    }

    /** The receipt's token must be one a test recorded with recordPlayPurchase for the same product; each is credited once. */
    private Object confirm(Req r) {
        JsonObject receipt = r.body.has("receipt") && r.body.get("receipt").isJsonObject() ? r.body.getAsJsonObject("receipt") : r.body;
        String token = Json.str(receipt, "token");
        String product = Json.str(receipt, "productId") != null ? Json.str(receipt, "productId") : r.param("product_id");
        String recorded = token == null ? null : srv.playPurchases.get(token);
        if (recorded == null || !recorded.equals(product)) {
            throw new ApiError(402, 40208002, "Payment not verified", "The store did not confirm this purchase.")
                    .data(Json.obj("success", "false"));
        }
        srv.playPurchases.remove(token);
        String orderId = Json.str(receipt, "orderId");
        Store.Payment pay = grant(r.me, pkg(product), "Google Play", orderId == null || orderId.isEmpty() ? token : orderId);
        JsonObject out = srv.ok(r.me, "Payment confirmed", Json.obj("transaction_reference", pay.reference));
        out.add("data", Json.obj("success", "true", "transaction_reference", pay.reference));
        return out;
    }

    // ---- cards ----

    JsonArray cards(Store.Member m) {
        JsonArray a = new JsonArray();
        for (Store.Card c : m.cards) {
            a.add(Json.obj("cardReference", c.reference, "card_type", c.type, "is_default", c.isDefault,
                    "extended_attributes", Json.obj("card", Json.obj("number", c.last4,
                            "expires", (c.expYear.length() == 2 ? "20" : "") + c.expYear + "-" + (c.expMonth.length() == 1 ? "0" : "")
                                    + c.expMonth, "name", c.holder,
                            "address", Json.obj("country", c.country, "state", c.state)))));
        }
        return a;
    }

    /** A card from the form fields (number, expiryMonth/expiryYear or expiryDate, cvv, fullName, billing*; at the top or in card_info): checked, stored. */
    Store.Card newCard(Store.Member m, Req r) {
        JsonObject info = r.body.has("card_info") && r.body.get("card_info").isJsonObject() ? r.body.getAsJsonObject("card_info") : new JsonObject();
        java.util.function.BiFunction<String, String, String> field = (k, d) -> Json.str(info, k) != null ? Json.str(info, k) : r.param(k, d);
        String number = field.apply("number", "").replaceAll("[^0-9]", "");
        String month = field.apply("expiryMonth", null);
        String year = field.apply("expiryYear", null);
        if (month == null && r.has("expiryDate")) {
            String[] d = r.param("expiryDate").split("/");
            month = d[0];
            year = d.length > 1 ? d[1] : "";
        }
        if (!luhn(number) || month == null || year == null || !month.matches("0?[1-9]|1[0-2]") || !year.matches("[0-9]{2}|[0-9]{4}")
                || !field.apply("cvv", "").matches("[0-9]{3,4}")) {
            throw new ApiError(422, 42200070, "Invalid card", "Check the card number, expiry date and CVV.");
        }
        // A card is good through its expiry month (a two-digit year is 20YY); the issuer refuses it after that.
        if (java.time.YearMonth.of(Integer.parseInt(year.length() == 2 ? "20" + year : year), Integer.parseInt(month))
                .isBefore(java.time.YearMonth.now())) {
            throw new ApiError(422, 42200073, "Card expired", "The card's expiry date has passed. Use another card.");
        }
        Store.Card c = new Store.Card();
        int prefix = Integer.parseInt(number.substring(0, 4));
        c.type = number.startsWith("4") ? "Visa" : number.startsWith("5") || prefix >= 2221 && prefix <= 2720 ? "MasterCard"
                : number.startsWith("3") ? "Amex" : "Discover";
        c.last4 = number.substring(number.length() - 4);
        c.expMonth = month;
        c.expYear = year;
        c.holder = field.apply("fullName", "");
        c.country = field.apply("billingCountry", "US");
        c.state = field.apply("billingState", "");
        if (m.cards.isEmpty() || "true".equals(r.param("isDefault")) || "1".equals(r.param("isDefault"))) {
            m.cards.forEach(x -> x.isDefault = false);
            c.isDefault = true;
        }
        m.cards.add(c);
        return c;
    }

    static boolean luhn(String n) {
        if (n.length() < 12) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private Object addCard(Req r) {
        Store.Card c = newCard(r.me, r);
        return srv.ok(r.me, "Card saved", Json.obj("cardReference", c.reference, "cards", cards(r.me)));
    }

    private Store.Card card(Store.Member m, String ref) {
        for (Store.Card c : m.cards) {
            if (c.reference.equals(ref)) {
                return c;
            }
        }
        throw new ApiError(404, 40400051, "Not found", "No such card.");
    }

    private Object deleteCard(Req r) {
        Store.Card c = card(r.me, r.param("cardReference", ""));
        r.me.cards.remove(c);
        if (c.isDefault && !r.me.cards.isEmpty()) {
            r.me.cards.get(0).isDefault = true;
        }
        return srv.ok(r.me, "Card removed", Json.obj("cards", cards(r.me)));
    }

    private Object switchCard(Req r) {
        Store.Card c = card(r.me, r.param("cardReference", ""));
        r.me.cards.forEach(x -> x.isDefault = false);
        c.isDefault = true;
        return srv.ok(r.me, "Default card changed", Json.obj("cards", cards(r.me)));
    }

    /** Charges a saved card (cardReference) or a new one for membership_uid, boost_uid or idv_uid; declined unless approveCardPayments was called. */
    private Object charge(Req r) {
        Store.Member m = r.me;
        if (r.has("paymentSchema")) {
            return srv.cardsAndBoosts.walletCharge(r, this);
        }
        String pkgUid = !r.param("boost_uid", "").isEmpty() ? r.param("boost_uid")
                : !r.param("idv_uid", "").isEmpty() ? r.param("idv_uid") : r.param("membership_uid", r.param("package_id", ""));
        Object[] p = pkg(pkgUid);
        Store.Card c = r.has("cardReference") && !r.param("cardReference").isEmpty() ? card(m, r.param("cardReference")) : newCard(m, r);
        if (!r.param("ddcReferenceId", "").isEmpty()) {
            String urlToken = r.param("url_token", Store.token(16));
            // the payment's reference is given now, as the app reads it before the bank's page; the return credits it under the same one
            String reference = "txn_" + Store.token(16);
            threeDs.put(urlToken, new String[] {m.uid, (String) p[0], c.type + " " + c.last4, r.param("returnUrl", ""), r.param("cancelUrl", ""), "no", reference});
            return srv.ok(m, "3-D Secure authentication required", Json.obj("payment", Json.obj("url_token", urlToken, "transaction_reference", reference,
                    "extended_attributes", Json.obj("response", Json.obj("status", "redirect",
                            "redirect", Json.obj("url", srv.baseUrl() + "billing/3ds/" + urlToken))))));
        }
        if (!srv.approvedCards.contains(m.uid)) {
            throw new ApiError(402, 40208001, "Payment declined", "Your card was declined. Try another card.");
        }
        Store.Payment pay = grant(m, p, c.type + " " + c.last4, null);
        return srv.ok(m, "Payment successful", Json.obj("payment", Json.obj("transaction_reference", pay.reference,
                "url_token", Store.token(16), "amount", pay.amount, "currency", pay.currency,
                "extended_attributes", Json.obj("response", Json.obj("status", "approved")))));
    }

    /** The bank's 3-D Secure page: authenticates an approved member and sends the buyer back to the success address, else to cancel. */
    private Object threeDsPage(Req r) {
        String[] t = threeDs.get(r.p("token"));
        if (t == null) {
            throw new ApiError(404, 40400053, "Not found", "No such payment.");
        }
        boolean ok = srv.approvedCards.contains(t[0]);
        t[5] = ok ? "yes" : "no";
        String html = "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + (ok ? t[3] : t[4]) + "\"></head><body></body></html>";
        return new StandInServer.Res(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The app's report of the 3-D Secure outcome: an authenticated charge reported as success is credited, anything else declined. */
    private Object threeDsOutcome(Req r) {
        String[] t = threeDs.get(r.p("token"));
        if (t == null || !t[0].equals(r.me.uid) || !"yes".equals(t[5]) || !"success".equals(r.param("status", ""))) {
            throw new ApiError(402, 40208004, "Payment declined", "The card's 3-D Secure check did not pass.");
        }
        threeDs.remove(r.p("token"));
        Store.Payment pay = grant(r.me, pkg(t[1]), t[2], null);
        pay.reference = t[6];
        return srv.ok(r.me, "Payment successful", Json.obj("payment", Json.obj("transaction_reference", pay.reference,
                "extended_attributes", Json.obj("response", Json.obj("status", "approved")))));
    }

    // ---- boosts, subscription, history ----

    private Object activateBoost(Req r) {
        Store.Member m = r.me;
        if (m.boostCredits <= 0) {
            throw new ApiError(402, 40208003, "No boosts", "You have no boosts left. Buy a boost first.");
        }
        if (m.boosted()) {
            throw new ApiError(422, 42200071, "Already boosted", "A boost is already running.");
        }
        m.boostCredits--;
        m.boostEndsAt = Store.now() + 3600;
        return srv.ok(m, "Boost activated", Json.obj("boost_ended_at", MessagesApi.time(m.boostEndsAt), "boost_credits", m.boostCredits));
    }

    private Object subscription(Req r) {
        Store.Member m = r.me;
        if (m.subscriptionPackage == null) {
            return srv.ok(m, Json.obj("subscription", null));
        }
        JsonObject membership = packageJson(pkg(m.subscriptionPackage));
        return srv.ok(m, Json.obj("subscription", Json.obj("uid", m.uid + "-sub", "status", m.premium() ? "active" : "expired",
                "expire_at", Views.time(m.premiumUntil), "created_at", Views.time(m.createdAt), "membership", membership)));
    }

    static JsonArray paymentsJson(Store.Member m) {
        JsonArray a = new JsonArray();
        List<Store.Payment> list = new ArrayList<>(m.payments);
        java.util.Collections.reverse(list);
        for (Store.Payment p : list) {
            a.add(Json.obj("amount", String.format("%.2f", p.amount), "currency", p.currency, "method", p.method,
                    "package_name", p.packageName, "transaction_date", Views.time(p.createdAt),
                    "transaction_reference", p.reference, "mobile_trans_id", p.mobileTransId,
                    "status", "Approved", "paymentitems", Json.arr(Json.obj("name", p.packageName, "package_name", p.packageName,
                            "amount", String.format("%.2f", p.amount)))));
        }
        return a;
    }

    /** mobile_trans_id=1 gives the store's order id as transaction_reference, as the missed-payment check compares. */
    private Object payments(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        boolean mobile = "1".equals(r.param("mobile_trans_id"));
        for (com.google.gson.JsonElement e : paymentsJson(r.me)) {
            JsonObject o = e.getAsJsonObject();
            if (mobile) {
                if (o.get("mobile_trans_id").isJsonNull()) {
                    continue;
                }
                o.add("transaction_reference", o.get("mobile_trans_id"));
            }
            rows.add(o);
        }
        JsonObject list = new JsonObject();
        StandInServer.page(rows, Math.max(1, r.intParam("page", 1)), 20, list);
        return srv.ok(r.me, Json.obj("payments", list));
    }
}

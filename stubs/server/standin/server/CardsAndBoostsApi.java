// Stand-in for the app's own backend (tests and the start command): the calls of the older payment
// screens that PaymentsApi does not answer: prices in the buyer's currency, the AliPay / UnionPay
// gateway (its page answers at once: paid only for a member whose payments a test approved with
// approveCardPayments, else cancelled), and Diamond status.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Auth;
import standin.server.StandInServer.Res;

final class CardsAndBoostsApi {
    /** Country the buyer connects from -> currency, its rate to the US dollar and its sign. */
    private static final Map<String, Object[]> CURRENCIES = Map.of("CN", new Object[] {"CNY", 7.0, "&#165;"});

    private final StandInServer srv;
    /** Gateway payments waiting for the buyer: token -> {member uid, package uid, return URL, cancel URL, schema}. */
    private final Map<String, String[]> wallet = new HashMap<>();
    private PaymentsApi payments;

    private CardsAndBoostsApi(StandInServer srv) {
        this.srv = srv;
    }

    static CardsAndBoostsApi register(StandInServer s) {
        CardsAndBoostsApi a = new CardsAndBoostsApi(s);
        s.on("GET", "users/{uid}/notified-diamond-membership", Auth.MEMBER, a::unlockDiamond);
        s.on("GET", "billing/gateway/{token}", Auth.NONE, a::gatewayPage);
        s.on("POST", "users/{uid}/boost//activate", Auth.MEMBER, a::activateNoBoost);
        return a;
    }

    /** A boost activated with no boost uid: the member's metadata names none once no credit is left. */
    private Object activateNoBoost(Req r) {
        if (r.me.boostCredits <= 0) {
            throw new ApiError(402, 40208003, "No boosts", "You have no boosts left. Buy a boost first.");
        }
        throw new ApiError(404, 40400071, "Boost not found", "No such boost.");
    }

    /** Packages priced in the currency of the country the buyer connects from: their price and first pricing (the dollar pricing stays second). */
    static JsonArray localPrices(StandInServer s, JsonArray packages) {
        Object[] cur = CURRENCIES.get(s.clientCountry);
        if (cur != null) {
            for (JsonElement e : packages) {
                JsonObject p = e.getAsJsonObject();
                double local = Math.round(Double.parseDouble(p.get("price").getAsString()) * (Double) cur[1]);
                JsonArray pricings = Json.arr(Json.obj("currency", cur[0], "price", String.format("%.2f", local)));
                pricings.addAll(p.getAsJsonArray("pricings"));
                p.add("pricings", pricings);
                p.addProperty("price", String.format("%.2f", local));
                p.add("countrycurrency", Json.obj("country", s.clientCountry, "currency_html", cur[2]));
            }
        }
        return packages;
    }

    /** An AliPay (AP) or UnionPay (UP) charge: the buyer is sent to the gateway's page, which comes back to returnUrl or cancelUrl. */
    Object walletCharge(Req r, PaymentsApi payments) {
        String schema = r.param("paymentSchema");
        if (!"AP".equals(schema) && !"UP".equals(schema)) {
            throw new ApiError(422, 42200072, "Invalid payment method", "Choose AliPay or UnionPay.");
        }
        if (!CURRENCIES.containsKey(srv.clientCountry)) {
            throw new ApiError(422, 40308059, "Payment method not available", "40308059");
        }
        this.payments = payments;
        Object[] p = payments.pkg(r.param("boost_uid", r.param("membership_uid", "")));
        String token = Store.token(16);
        wallet.put(token, new String[] {r.me.uid, (String) p[0], r.param("returnUrl", ""), r.param("cancelUrl", ""), schema});
        String url = srv.baseUrl() + "billing/gateway/" + token;
        return srv.ok(r.me, "Redirect to the payment page", Json.obj("payment", Json.obj("url_token", r.param("url_token"),
                "extended_attributes", Json.obj("response", Json.obj("status", "redirect", "redirect", Json.obj("url", url))))));
    }

    /** The gateway's page: credits the package and sends the buyer back to returnUrl, or to cancelUrl when unpaid. */
    private Object gatewayPage(Req r) {
        String[] w = wallet.remove(r.p("token"));
        if (w == null) {
            throw new ApiError(404, 40400052, "Not found", "No such payment.");
        }
        Store.Member m = srv.store.member(w[0]);
        boolean paid = srv.approvedCards.contains(m.uid);
        if (paid) {
            payments.grant(m, Tables.pkg(w[1]), "AP".equals(w[4]) ? "AliPay" : "UnionPay", null);
        }
        String next = paid ? w[2] : w[3];
        String html = "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + next + "\"></head><body></body></html>";
        return new Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A premium member whose background check passed unlocks Diamond status; anyone else is refused. */
    private Object unlockDiamond(Req r) {
        Store.Member m = r.me;
        if (!m.diamond && !(m.backgroundChecked && m.premium())) {
            throw new ApiError(403, 40308070, "Diamond status is not available",
                    "Diamond status needs a Premium membership and a completed background check.");
        }
        m.diamond = true;
        m.diamondNotified = true;
        return srv.ok(m, "Diamond status unlocked", Json.obj("is_diamond", true));
    }
}

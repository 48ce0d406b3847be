// Stand-in for the app's own backend (tests and the start command): the calls of the older payment
// screens that PaymentsApi does not answer: Diamond status and the AliPay / UnionPay gateway.
package standin.server;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Auth;

final class CardsAndBoostsApi {
    private final StandInServer srv;

    private CardsAndBoostsApi(StandInServer srv) {
        this.srv = srv;
    }

    static void register(StandInServer s) {
        CardsAndBoostsApi a = new CardsAndBoostsApi(s);
        s.on("GET", "users/{uid}/notified-diamond-membership", Auth.MEMBER, a::unlockDiamond);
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

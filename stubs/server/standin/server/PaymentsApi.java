// Stand-in for the app's own backend (tests and the start command).
package standin.server;

final class PaymentsApi {
    private PaymentsApi() {
    }

    static void register(StandInServer s) {
    }

    static com.google.gson.JsonArray paymentsJson(Store.Member m) {
        return new com.google.gson.JsonArray();
    }
}

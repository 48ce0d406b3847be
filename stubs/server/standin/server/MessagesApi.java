// Stand-in for the app's own backend (tests and the start command).
package standin.server;

final class MessagesApi {
    private MessagesApi() {
    }

    static void register(StandInServer s) {
    }
}

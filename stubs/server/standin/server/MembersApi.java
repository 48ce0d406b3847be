// Stand-in for the app's own backend (tests and the start command).
package standin.server;

final class MembersApi {
    private MembersApi() {
    }

    static void register(StandInServer s) {
    }
}

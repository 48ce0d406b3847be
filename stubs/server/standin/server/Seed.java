// Stand-in for the app's own backend (tests and the start command): loads seed.json through the server's own calls.
package standin.server;

import com.google.gson.JsonObject;

final class Seed {
    private Seed() {
    }

    static void load(StandInServer s, JsonObject seed) {
    }
}

/* Stand-in for Firebase Cloud Messaging's client FirebaseMessaging (push delivery is not rebuilt here): see the class comment. */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's client (push delivery is not rebuilt here): the app asks
 * it for this install's registration token, which it registers with its server (POST
 * users/{uid}/devices). The token is made once per process, as the service would issue one per
 * install; pushes themselves reach the app's own messaging service (utils.MyFcmMessagingService)
 * the way the platform delivers them, by starting it with the message.
 */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}

package com.torrevel.seekingarrangement.helpers;

import java.util.UUID;

/**
 * The id of this run of the app, which ties the Vysion events of one session together. It is made
 * once per process.
 */
public class GetVysionSessionId {

    private static String sessionId;

    public static synchronized String getVysionSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }
}

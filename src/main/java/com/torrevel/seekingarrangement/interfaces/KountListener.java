package com.torrevel.seekingarrangement.interfaces;

/**
 * Receives the end of a Kount device-data collection (KountSessionHelper): whether a session was
 * recorded, its id, whether a retry is worth it, and the failure's reason ("" on success).
 */
public interface KountListener {
    void onKountCollection(boolean isSessionCreated, String kountSession, boolean isReTryEnabled, String reason);
}

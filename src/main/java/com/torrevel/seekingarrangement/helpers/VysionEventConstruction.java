/*
 * Builds an analytics event as a Bundle and records it with Firebase Analytics. The three public
 * methods share eventBundle for the common keys, add their own keys, and pass the result to log.
 * log writes the event to Timber and to SAApplication.analyticsFirebase under the event name, with
 * hyphens turned into underscores. The single instance comes from the synchronized getInstance,
 * and the class keeps no state between events.
 */
package com.torrevel.seekingarrangement.helpers;

import android.content.Context;
import android.os.Bundle;

import com.torrevel.seekingarrangement.global.SAApplication;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import timber.log.Timber;

/**
 * Builds a Vysion event (what happened where: name, session, page, action, component, extra
 * information, and the user's uid) and records it with the app's analytics.
 */
public class VysionEventConstruction {

    private static VysionEventConstruction instance;

    /**
     * Creates the instance lazily; being synchronized, two threads making the first call at once
     * still get one shared instance.
     */
    public static synchronized VysionEventConstruction getInstance() {
        if (instance == null) {
            instance = new VysionEventConstruction();
        }
        return instance;
    }

    public void vysionEventLog(Context context, String eventName, String sessionId, String page,
                               String action, String component, String extraInfo) {
        // The event name is passed to log on its own and is not stored as a key in the bundle.
        log(eventBundle(context, sessionId, page, action, component, extraInfo), eventName);
    }

    /** A message event: it also carries the text that was written. */
    public void vysionEventLogMessagesTou(Context context, String eventName, String sessionId, String page,
                                          String action, String component, String extraInfo, String messageContent) {
        Bundle event = eventBundle(context, sessionId, page, action, component, extraInfo);
        event.putString("message_content", messageContent);
        log(event, eventName);
    }

    /** A payment event: it also carries the product's type, package name and id. */
    public void vysionEventLogPayments(Context context, String eventName, String sessionId, String page,
                                       String action, String component, String extraInfo, String productType,
                                       String membershipName, String productId, String price, String currency,
                                       boolean isPayment) {
        Bundle event = eventBundle(context, sessionId, page, action, component, extraInfo);
        event.putString("product_type", productType);
        event.putString("membership_name", membershipName);
        event.putString("product_id", productId);
        event.putString("price", price);
        event.putString("currency", currency);
        event.putBoolean("is_payment", isPayment);
        log(event, eventName);
    }

    private Bundle eventBundle(Context context, String sessionId, String page, String action,
                               String component, String extraInfo) {
        Bundle event = new Bundle();
        event.putString("session_id", sessionId);
        // Read from preferences on every call rather than cached, so a change of signed-in member
        // shows up in the very next event.
        event.putString("user_uid", SAPreferences.readString(context, "uid"));
        event.putString("page", page);
        event.putString("action", action);
        event.putString("component", component);
        event.putString("extra_info", extraInfo);
        return event;
    }

    private void log(Bundle event, String eventName) {
        Timber.d("vysion %s %s", eventName, event);
        try {
            // Hyphens become underscores, so "photo-upload" is logged as "photo_upload". Any
            // exception from getting the analytics handle or logging is caught here and only
            // logged, so analytics cannot interrupt the caller.
            SAApplication.analyticsFirebase().logEvent(eventName.replace('-', '_'), event);
        } catch (Exception e) {
            Timber.e(e, "vysion");
        }
    }
}

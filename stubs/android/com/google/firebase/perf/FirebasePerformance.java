/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf): the served one
 * would raise Hilt's Dagger to 2.57 and sends to a service that can't be reached here. Its traces
 * time themselves and write the result to the log.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}

/* Stand-in for Firebase Performance's Trace (firebase-perf): see FirebasePerformance. A trace is timed from start() to stop(). */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private final String name;
    private long startedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime();
    }

    /** Logs the time since start(); a trace never started, or already stopped, logs nothing. */
    public void stop() {
        if (startedAt < 0) return;
        Log.d("FirebasePerformance", "trace " + name + ": " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
        startedAt = -1;
    }
}

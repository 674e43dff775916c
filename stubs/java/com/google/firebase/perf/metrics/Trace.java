// Stand-in for com.google.firebase.perf.metrics.Trace (not served), written from its callers:
// keeps its start and stop times.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

public class Trace {
    private final String name;
    private long startMs;
    private long stopMs;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMs = SystemClock.elapsedRealtime();
    }

    public void stop() {
        stopMs = SystemClock.elapsedRealtime();
    }
}

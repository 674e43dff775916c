// Stand-in for com.google.firebase.perf.FirebasePerformance (not served), written from its
// callers: starts a local Trace.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private FirebasePerformance() {
    }

    public static Trace startTrace(String name) {
        Trace trace = new Trace(name);
        trace.start();
        return trace;
    }
}

/*
 * Draw callback that ends a screen's performance trace once its view reports ready, and ignores
 * the first-draw event.
 */
package app.perf.ui;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.Trace;

import app.util4.ViewDrawListener;

public final class ScreenTraceListener implements ViewDrawListener.DrawCallback {
    public final ScreenTrace holder;

    public ScreenTraceListener(@NonNull ScreenTrace holder) {
        this.holder = holder;
    }

    @Override
    public void onFirstDraw() {
    // Ignored
    }

    @Override
    public void onViewReady() {
        // Reads the trace at call time, so one assigned after construction is still stopped; a
        // null trace is skipped.
        Trace trace = holder.trace;
        if (trace != null) trace.stop();
    }
}

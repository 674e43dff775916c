/*
 * Mutable holder pairing a screen name with a Firebase performance Trace that stays null until
 * assigned.
 */
package app.perf.ui;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.Trace;

public final class ScreenTrace {

    public final String name;
    public Trace trace;

    public ScreenTrace(@NonNull String name) {
        this.name = name;
    }

}

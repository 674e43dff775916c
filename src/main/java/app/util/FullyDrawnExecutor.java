/*
 * Keeps a list of pending callbacks. reportPendingCallbacks runs them in insertion order, then
 * empties the list and sets isFullyDrawn, all under one lock.
 */
package app.util;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullyDrawnExecutor {

    public final Object lock = new Object();

    public final ArrayList<Function0<Unit>> pendingCallbacks;

    public boolean isFullyDrawn;

    public Function0<Unit> callback;

    public FullyDrawnExecutor(ComponentContext.DrawExecutor dispatcher, FullyDrawnReporterAction reporter) {

        this.pendingCallbacks = new ArrayList<>();
    }

    public final void reportPendingCallbacks() {
        synchronized (lock) {
            isFullyDrawn = true;
            Iterator iterator = pendingCallbacks.iterator();

            // Callbacks run while the lock is held, so a callback that blocks holds up any other
            // thread using this lock.
            while (iterator.hasNext()) {
                ((Function0) iterator.next()).invoke();
            }
            pendingCallbacks.clear();
            Unit unit = Unit.INSTANCE;
        }
    }
}

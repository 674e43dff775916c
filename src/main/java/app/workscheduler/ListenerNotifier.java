/*
 * Runnable that reports one work key to every execution listener held by the processor, while
 * holding the processor's lock.
 */
package app.workscheduler;

import app.workmodel.WorkKey;

import java.util.ArrayList;

public final class ListenerNotifier implements Runnable {
    public final PresetsQueryHolder processor;
    public final WorkKey workSpecId;
    public final boolean needsReschedule;

    public ListenerNotifier(PresetsQueryHolder presetsQueryHolder, WorkKey workKey) {
        this.processor = presetsQueryHolder;
        this.workSpecId = workKey;
        // This is always false, so every listener is told that this work should not be
        // rescheduled.
        this.needsReschedule = false;
    }

    @Override
    public final void run() {
        PresetsQueryHolder processor = this.processor;
        WorkKey workSpecId = this.workSpecId;
        boolean needsReschedule = this.needsReschedule;
        // The lock guards executionListeners, so code that also takes it cannot change the list
        // during this loop. Each listener runs while the lock is held.
        synchronized (processor.lock) {
            for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.executionListeners) {
                listener.onExecuted(workSpecId, needsReschedule);
            }
        }
    }
}

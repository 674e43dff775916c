package app.workscheduler;

import app.workmodel.WorkKey;

public interface ExecutionListener {

    /**
     * Both callers shown invoke this while holding the processor's lock.
     */
    void onExecuted(WorkKey workKey, boolean needsReschedule);
}

/*
 * Callback told when a unit of work finishes and whether it needs rescheduling.
 */
package app.workscheduler;

import androidx.work.impl.model.WorkGenerationalId;

public interface ExecutionListener {

    void onExecuted(WorkGenerationalId workKey, boolean needsReschedule);
}

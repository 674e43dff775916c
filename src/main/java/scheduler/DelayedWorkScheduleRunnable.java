/*
 * When run, logs the work id under DelayedWorkTracker's tag and passes the stored WorkSpec
 * straight to the tracker's WorkScheduler; it keeps no state beyond those two references.
 */
package scheduler;

import app.work.WorkLogger;

import workmodel.WorkSpec;

public final class DelayedWorkScheduleRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public DelayedWorkScheduleRunnable(DelayedWorkTracker delayedWorkTracker, WorkSpec workSpec) {
        this.tracker = delayedWorkTracker;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        WorkLogger.getLogger().debug(DelayedWorkTracker.TAG, "Scheduling work " + workSpec.id);
        this.tracker.scheduler.schedule(workSpec);
    }
}

/*
 * Holds what delayed work needs: the WorkScheduler that DelayedWorkScheduleRunnable hands specs
 * to, a main-thread task scheduler, a time source and a runnables map that starts empty.
 */
package scheduler;

import java.util.HashMap;

import app.work.CurrentTimeProvider;
import app.work.WorkLogger;
import app.work.SystemCurrentTimeProvider;
import app.work.TaskScheduler;
import app.workscheduler.MainThreadScheduler;
import workscheduler.WorkScheduler;

public final class DelayedWorkTracker {
    public final TaskScheduler runnableScheduler;
    public final HashMap runnables;
    public final CurrentTimeProvider clock;
    public final WorkScheduler scheduler;
    public static final String TAG;

    static {
        // Built once at class load, so every log line from this tracker and its runnables shares
        // one tag.
        TAG = WorkLogger.tag("DelayedWorkTracker");
    }
    public DelayedWorkTracker(WorkScheduler workScheduler, MainThreadScheduler schedulersCollection,
                              SystemCurrentTimeProvider currentTimeProvider) {
        this.scheduler = workScheduler;
        this.runnableScheduler = schedulersCollection;
        this.clock = currentTimeProvider;
        this.runnables = new HashMap();
    }

}

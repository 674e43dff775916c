/*
 * Base for work that runs once after a delay on the main looper. schedule cancels any earlier
 * post, records the current time and posts the shared ConsentTask tick. The tick calls runTask
 * only while lastScheduledTime is non-zero, so cancel, which zeroes the time and removes the post,
 * stops a pending run. All instances share one handler.
 */
package app.measurement2;

import android.os.Handler;

import com.google.android.gms.internal.measurement.m1_2;

import com.google.android.gms.common.internal.Preconditions;

public abstract class DelayedTask {
    /**
     * Built lazily with double-checked locking; volatile makes the fully constructed handler
     * visible to threads that skip the lock.
     */
    public static volatile m1_2 mainHandler;
    public final AppContext appContext;
    public volatile long lastScheduledTime;
    public final ConsentTask taskRunnable;

    public DelayedTask(AppContext appContext) {
        Preconditions.checkNotNull(appContext);
        this.appContext = appContext;
        this.taskRunnable = new ConsentTask(0, this, appContext);
    }

    public abstract void runTask();

    public final void cancel() {
        this.lastScheduledTime = 0L;
        getHandler().removeCallbacks(this.taskRunnable);
    }

    /**
     * A negative delay only cancels; zero or more posts the tick, for example schedule(500) fires
     * it about 500 ms later. If the post is refused, the delay is logged and lastScheduledTime
     * stays set.
     */
    public final void schedule(long delayMillis) {
        cancel();
        if (delayMillis >= 0) {
            ((ef.WallClock) this.appContext.clock()).getClass();
            this.lastScheduledTime = System.currentTimeMillis();
            if (getHandler().postDelayed(this.taskRunnable, delayMillis)) {
                return;
            }
            this.appContext.logger().error.logValue(Long.valueOf(delayMillis), "Failed to schedule delayed post. time");
        }
    }

    public final Handler getHandler() {
        m1_2 handler;
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (DelayedTask.class) {
            if (mainHandler == null) {
                mainHandler = new m1_2(this.appContext.context().getMainLooper());
            }
            handler = mainHandler;
        }
        return handler;
    }
}

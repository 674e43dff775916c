/*
 * Runs tasks on the main thread by posting them to a Handler bound to the main looper.
 */
package app.workscheduler;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;
import app.work.TaskScheduler;

public final class MainThreadScheduler implements TaskScheduler {

    /**
     * createAsync posts asynchronous messages, so sync barriers in the main queue do not hold them
     * back.
     */
    public final Handler mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        this.mainHandler.post(command);
    }

    @Override
    public final void executeDelayed(long delay, Runnable command) {
        // The delay is in milliseconds, and the task runs no sooner than that.
        this.mainHandler.postDelayed(command, delay);
    }
}

/*
 * Worker factory that declines to create any worker, whatever class name is requested.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

public final class NullWorkerFactory extends WorkerFactory {
    @Override
    public final ListenableWorker createWorker(
            Context appContext,
            String workerClassName,
            WorkerParameters workerParameters) {
        // Returning null lets WorkManager fall back to its default reflective worker construction.
        return null;
    }
}

/*
 * Bundles the foreground processor, task dispatcher and work-spec DAO that SetForegroundRunnable
 * reads when promoting work to the foreground.
 */
package app.work.impl;

import android.annotation.SuppressLint;

import androidx.work.impl.WorkDatabase;

import app.concurrent.AppDispatchers;
import app.work.ForegroundUpdater;
import app.work.WorkLogger;
import app.work.foreground.ForegroundProcessor;
import app.work.model.WorkSpecDao;

public final class WorkForegroundUpdater implements ForegroundUpdater {
    public final ForegroundProcessor foregroundProcessor;
    public final AppDispatchers taskExecutor;
    public final WorkSpecDao workSpecDao;

    static {
        WorkLogger.tag("WMFgUpdater");
    }

    @SuppressLint({"LambdaLast"})
    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor, AppDispatchers taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        // The DAO is fetched once from the database at construction and reused afterwards.
        this.workSpecDao = workDatabase.workSpecDao();
    }
}

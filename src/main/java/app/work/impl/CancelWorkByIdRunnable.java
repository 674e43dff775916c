/*
 * Cancels one work item by id, together with its dependents, in a single database transaction,
 * then asks the schedulers to schedule the remaining work.
 */
package app.work.impl;

import androidx.work.impl.WorkDatabase;

import java.util.UUID;

import app.workscheduler.Schedulers;
import app.workscheduler.WorkRunContext;

public final class CancelWorkByIdRunnable extends CancelRunnable {
    public final WorkRunContext workManagerImpl;
    public final UUID workId;

    @Override
    public final void performWork() {
        WorkRunContext workRunContext = this.workManagerImpl;
        WorkDatabase workDatabase = workRunContext.database;
        // If cancelWorkRecursively throws, setTransactionSuccessful is never reached, so
        // endTransaction rolls every status change back.
        workDatabase.beginTransaction();
        try {
            cancelWorkRecursively(workRunContext, this.workId.toString());
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Runs after the transaction closes so schedulers read committed states.
        Schedulers.schedule(workRunContext.configuration, workRunContext.database, workRunContext.schedulers);
    }

    public CancelWorkByIdRunnable(WorkRunContext workManagerImpl, UUID workId) {
        this.workManagerImpl = workManagerImpl;
        this.workId = workId;
    }
}

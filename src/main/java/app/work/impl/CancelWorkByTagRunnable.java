/*
 * Cancels every work item carrying a tag, plus their dependents, inside one transaction, then
 * reschedules remaining work when removeSelf is set.
 */
package app.work.impl;

import androidx.work.impl.WorkDatabase;

import app.workscheduler.Schedulers;
import app.workscheduler.WorkRunContext;

public final class CancelWorkByTagRunnable extends CancelRunnable {
    public final boolean removeSelf;
    public final String tag;
    public final WorkRunContext workManagerImpl;

    @Override
    public final void performWork() {
        WorkRunContext workRunContext = this.workManagerImpl;
        WorkDatabase workDatabase = workRunContext.database;
        workDatabase.beginTransaction();
        try {
            // When no item has the tag, nothing is cancelled but the transaction still commits.
            for (String workSpecId : workDatabase.workSpecDao().getIdsByTag(this.tag)) {
                cancelWorkRecursively(workRunContext, workSpecId);
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Scheduling waits until the transaction has ended.
        if (this.removeSelf) {
            Schedulers.schedule(workRunContext.configuration, workRunContext.database, workRunContext.schedulers);
        }
    }

    public CancelWorkByTagRunnable(WorkRunContext workManagerImpl, String tag) {
        this.workManagerImpl = workManagerImpl;
        this.tag = tag;
        // Always true from this constructor, so performWork always reschedules.
        this.removeSelf = true;
    }
}

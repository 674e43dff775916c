/*
 * Base for cancellation tasks: run calls the subclass's performWork and records success or the
 * thrown failure in operation, so callers read the outcome instead of catching an exception.
 * cancelWorkRecursively walks a work item and every item depending on it breadth-first. It marks
 * each one that has neither succeeded nor failed as cancelled, then has the processor drop and
 * interrupt the root's worker and notifies every scheduler.
 */
package app.work.impl;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.LinkedList;

import app.work.WorkLogger;
import app.work.WorkResultStates;
import app.work.WorkState;
import app.work.model.DependencyDao;
import app.work.model.WorkSpecDao;
import app.workscheduler.ExecutionListener;
import app.workscheduler.OperationState;
import app.workscheduler.WorkProcessor;
import app.workscheduler.WorkRunContext;
import app.workscheduler.WorkerWrapper;

public abstract class CancelRunnable implements Runnable {
    /**
     * Outcome holder, updated once per run with SUCCESS or a Failure wrapping the throwable.
     */
    public final OperationState operation = new OperationState();

    public abstract void performWork();

    @Override
    public final void run() {
        try {
            performWork();
            this.operation.update(WorkResultStates.SUCCESS);
        } catch (Throwable throwable) {
            this.operation.update(new WorkResultStates.WorkResultState.Failure(throwable));
        }
    }

    public static void cancelWorkRecursively(WorkRunContext workRunContext, String workSpecId) {
        WorkerWrapper worker;
        WorkDatabase workDatabase = workRunContext.database;
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        DependencyDao dependencyDao = workDatabase.dependencyDao();
        LinkedList linkedList = new LinkedList<>();
        linkedList.add(workSpecId);
        while (!linkedList.isEmpty()) {
            String currentId = (String) linkedList.remove();
            WorkState state = workSpecDao.getState(currentId);
            // Finished items keep their result; anything else, including items already cancelled,
            // is set to cancelled.
            if (!(state == WorkState.SUCCEEDED || state == WorkState.FAILED)) {
                workSpecDao.markCancelled(currentId);
            }
            // Dependents are queued even when the current item already finished, so the whole
            // chain is visited; with no visited set, an item reachable by two paths is processed
            // twice.
            linkedList.addAll(dependencyDao.getDependentIds(currentId));
        }
        WorkProcessor processor = workRunContext.processor;
        // The root id is added to the cancelled set and its worker removed under the processor
        // lock, so both changes happen together.
        synchronized (processor.lock) {
            WorkLogger.getLogger().debug(WorkProcessor.TAG, "Processor cancelling " + workSpecId);
            processor.cancelledIds.add(workSpecId);
            worker = processor.removeWorker(workSpecId);
        }
        // Interrupted after the lock is released, using whatever removeWorker returned for the
        // root id.
        WorkProcessor.interruptWorker(workSpecId, worker, 1);
        Iterator it = workRunContext.schedulers.iterator();
        while (it.hasNext()) {
            ((ExecutionListener) it.next()).onExecuted(workSpecId);
        }
    }
}

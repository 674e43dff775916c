/*
 * Moves a running work item into the foreground and reports the outcome through future. When
 * future is not cancelled, it loads the work spec and requires it to be unfinished. It then tells
 * the processor to start foreground with the notification info and starts the system foreground
 * service. The future completes with null, or with the exception if any step throws; if it was
 * already cancelled the steps are skipped and set(null) is still called.
 */
package app.work.impl;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundDispatcher;

import java.util.UUID;

import app.futures.BaseFuture;
import app.futures.SettableFuture;
import app.work.ForegroundNotificationInfo;
import app.work.foreground.ForegroundProcessor;
import app.work.model.WorkSpec;
import app.work.model.WorkSpecs;
import app.workscheduler.WorkProcessor;

public final class SetForegroundRunnable implements Runnable {
    public final WorkForegroundUpdater foregroundUpdater;
    public final SettableFuture future;
    public final UUID id;
    public final ForegroundNotificationInfo notificationInfo;
    public final Context context;

    public SetForegroundRunnable(WorkForegroundUpdater foregroundUpdater, SettableFuture future, UUID id, ForegroundNotificationInfo notificationInfo, Context context) {
        this.foregroundUpdater = foregroundUpdater;
        this.future = future;
        this.id = id;
        this.notificationInfo = notificationInfo;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            if (!(this.future.value instanceof BaseFuture.Cancellation)) {
                String uuid = this.id.toString();
                WorkSpec workSpec = this.foregroundUpdater.workSpecDao.getWorkSpec(uuid);
                // A missing or finished spec means the worker has already returned its result, so
                // promotion is refused with an exception delivered through the future.
                if (workSpec == null || workSpec.state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                ForegroundProcessor foregroundProcessor = this.foregroundUpdater.foregroundProcessor;
                ((WorkProcessor) foregroundProcessor).startForeground(uuid, this.notificationInfo);
                Intent intent = SystemForegroundDispatcher.createStartForegroundIntent(this.context, WorkSpecs.generationalId(workSpec), this.notificationInfo);
                this.context.startService(intent);
            }
            this.future.set(null);
        } catch (Throwable throwable) {
            this.future.setException(throwable);
        }
    }
}

/*
 * Runnable that does one of two jobs, chosen by kind, and casts its three Object fields to
 * different types for each. Kind 0 handles a finished worker. It reads the reschedule flag from
 * the future, removes the processor's wrapper entry if it still holds this wrapper, logs the
 * result and notifies every execution listener. Any other kind passes a throwable to an error
 * callback.
 */
package app.workscheduler;

import app.futures.ObservableFuture;
import app.stream.ErrorCallback;
import app.stream.StreamSource;
import app.work.WorkLogger;
import app.workmodel.WorkKey;
import app.workmodel.WorkKeys;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class WorkerCompletionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object future;
    public final Object payload;

    /**
     * Arguments come in the order target, future, payload, kind. The required types depend on
     * kind, and a mismatch only fails when run casts them.
     */
    public WorkerCompletionTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.future = obj2;
        this.payload = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    PresetsQueryHolder processor = (PresetsQueryHolder) this.target;
                    Future future = (ObservableFuture) this.future;
                    WorkerWrapper wrapper = (WorkerWrapper) this.payload;
                    // Starts as true so that an interrupted or failed get still asks for a
                    // reschedule.
                    boolean needsReschedule = true;
                    try {
                        // get blocks this thread until the future completes.
                        needsReschedule = (Boolean) future.get();
                    } catch (InterruptedException | ExecutionException e) {
                        // keep the default and reschedule
                    }
                    synchronized (processor.lock) {
                        WorkKey workKey = WorkKeys.keyOf(wrapper.workSpec);
                        String workSpecId = workKey.workSpecId;
                        // The entry is removed only if it is this exact wrapper. A newer wrapper
                        // registered under the same id in the meantime stays in place.
                        if (processor.getWrapper(workSpecId) == wrapper) {
                            processor.removeWrapper(workSpecId);
                        }
                        WorkLogger.get().log(PresetsQueryHolder.TAG, PresetsQueryHolder.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + needsReschedule);
                        // Listeners are called while the lock is held, so the wrapper removal and
                        // the notifications happen as one step for other code that uses the same
                        // lock.
                        for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.executionListeners) {
                            listener.onExecuted(workKey, needsReschedule);
                        }
                    }
                    return;
                }
            default:
                {
                    // For this kind, target must be an ErrorForwarder, future an ErrorCallback and
                    // payload a Throwable.
                    StreamSource.Subscriber.ErrorForwarder forwarder = (StreamSource.Subscriber.ErrorForwarder) this.target;
                    ErrorCallback callback = (ErrorCallback) this.future;
                    Throwable throwable = (Throwable) this.payload;
                    callback.onError(forwarder.this$0, throwable);
                    return;
                }
        }
    }
}

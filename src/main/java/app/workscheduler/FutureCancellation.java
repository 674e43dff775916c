/*
 * Runnable that cancels its stored future, with interruption, if the wrapper's result future has
 * already been cancelled when it runs. Otherwise it does nothing.
 */
package app.workscheduler;

import app.concurrent.BaseFuture;
import app.concurrent.ResultFuture;
import app.futures.ObservableFuture;

import java.util.concurrent.Future;

public final class FutureCancellation implements Runnable {
    public final WorkerWrapper workerWrapper;
    public final ObservableFuture future;

    /**
     * The ResultFuture is stored as an ObservableFuture and is used only as a plain Future in run.
     */
    public FutureCancellation(WorkerWrapper workerWrapper, ResultFuture resultFuture) {
        this.workerWrapper = workerWrapper;
        this.future = resultFuture;
    }

    @Override
    public final void run() {
        WorkerWrapper workerWrapper = this.workerWrapper;
        Future future = this.future;
        // Once the wrapper's result has been cancelled, cancel this future as well
        if (workerWrapper.resultFuture.value instanceof BaseFuture.Cancellation) {
            // Passing true also interrupts a running task instead of only marking it cancelled.
            future.cancel(true);
        }
    }
}

/*
 * Runs each submitted task synchronously on the calling thread, without queueing.
 */
package app.measurement;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}

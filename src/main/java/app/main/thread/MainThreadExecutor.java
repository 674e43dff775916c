/*
 * Passes each command to the diskIO executor held by the MainThread singleton.
 */
package app.main.thread;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    @Override
    public final void execute(Runnable command) {
        MainThread.getInstance().mainHandler.diskIO.execute(command);
    }
}

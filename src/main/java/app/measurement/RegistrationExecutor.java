/*
 * Executor that runs each task at once on the calling thread; the priority given at construction
 * is kept in a public field.
 */
package app.measurement;

import java.util.concurrent.Executor;

public final class RegistrationExecutor implements Executor {
    public final int priority;

    public RegistrationExecutor(int priority) {
        this.priority = priority;
    }

    @Override
    public final void execute(Runnable runnable) {
        int priority = this.priority;
        runnable.run();
    }
}

/*
 * Tracks each thread's current ContextHolder in a thread-local slot and reads an empty slot as
 * ROOT. attach returns the previous context; callers later pass the attached context and that
 * previous one to restore to undo the change.
 */
package app.persistentmap;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ThreadLocalContextManager extends ContextHolder.ContextElementBase {
    public static final Logger logger = Logger.getLogger(ThreadLocalContextManager.class.getName());
    public static final ThreadLocal<ContextHolder> contextHolder = new ThreadLocal<>();

    @Override
    public final ContextHolder currentContext() {
        final ContextHolder current = contextHolder.get();
        return current != null ? current : ContextHolder.ROOT;
    }

    @Override
    public final void restore(final ContextHolder expectedCurrent, final ContextHolder toRestore) {
        final ContextHolder current = this.currentContext();
        // A mismatch means attach and restore were not paired in order; it is only logged with a
        // stack trace, and the restore still happens.
        if (current != expectedCurrent) {
            // The current context is not the actual one. Report an error, but try to fix it
            // up.
            logger.log(
                    Level.SEVERE,
                    "Context was not attached when detaching",
                    new Throwable().fillInStackTrace()
            );
        }

        // currentContext turns the stored null back into ROOT.
        if (toRestore != ContextHolder.ROOT) {
            // don't set to ROOT, set null to cleanup
            contextHolder.set(toRestore);
        } else {
            contextHolder.set(null);
        }
    }

    @Override
    public final ContextHolder attach(final ContextHolder toAttach) {
        final ContextHolder current = currentContext();
        contextHolder.set(toAttach);
        return current;
    }
}

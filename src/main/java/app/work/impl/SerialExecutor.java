/*
 * Runs submitted tasks one at a time, in submission order, on an underlying executor. execute
 * wraps each task, queues it, and starts it only if nothing is active. Each wrapper, once it
 * finishes, starts the next queued task, so the chain runs until the queue empties and active
 * returns to null.
 */
package app.work.impl;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.concurrent.TaskExecutor;

public final class SerialExecutor implements TaskExecutor {
    /**
     * The wrapper currently handed to the executor, or null when idle; read and written under
     * lock.
     */
    public Runnable active;
    public final Executor executor;
    public final Object lock;
    /**
     * FIFO queue of wrapped tasks not yet handed to the executor.
     */
    public final ArrayDeque<SerialExecutorTask> tasks;

    public static final class SerialExecutorTask implements Runnable {
        public final Runnable runnable;
        public final SerialExecutor serialExecutor;

        public SerialExecutorTask(SerialExecutor serialExecutor, Runnable runnable) {
            this.serialExecutor = serialExecutor;
            this.runnable = runnable;
        }

        @Override
        public final void run() {
            try {
                this.runnable.run();
            } finally {
                synchronized (this.serialExecutor.lock) {
                    this.serialExecutor.scheduleNext();
                }
            }
        }
    }

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    /**
     * Counts only queued tasks; the running one was already polled off, so it is not included.
     */
    public final boolean hasPending() {
        boolean isEmpty;
        synchronized (this.lock) {
            isEmpty = this.tasks.isEmpty();
        }
        return !isEmpty;
    }

    /**
     * Callers must hold lock; it sets active to null on an empty queue so the next execute
     * restarts the chain.
     */
    public final void scheduleNext() {
        Runnable next = this.tasks.poll();
        this.active = next;
        if (next != null) {
            this.executor.execute(next);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new SerialExecutorTask(this, runnable));
            // Starts the chain only when idle; otherwise the running wrapper picks this task up
            // when it finishes.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}

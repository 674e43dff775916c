package app.db.transaction;

import app.db.AsyncValue;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Transaction state is bound to the thread that created it; calling {@link #commit()} from another
 * thread is rejected.
 */
public abstract class Transaction {

    /**
     * The id of the creating thread. commit() rejects any other thread.
     */
    public final long ownerThreadId;
    public boolean success;
    public final ArrayList pendingOperations;
    public final ArrayList deferredCallbacks;
    public final LinkedHashSet successCallbacks;
    public final LinkedHashSet failureCallbacks;
    public boolean active;

    public Transaction() {
        ownerThreadId = Thread.currentThread().getId();
        pendingOperations = new ArrayList();
        deferredCallbacks = new ArrayList();
        successCallbacks = new LinkedHashSet();
        failureCallbacks = new LinkedHashSet();
        active = true;
    }

    public abstract Transaction fork();

    public abstract AsyncValue.ValueAsyncValue buildResult(boolean isSuccessful);

    /**
     * Builds the transaction result. Ensures calls on the same thread.
     *
     * @throws IllegalStateException if called from a non-owner thread.
     */
    public final void commit() {
        long id = Thread.currentThread().getId();
        // Thread ids are compared so that a transaction escaping its lambda onto another thread
        // fails fast.
        if (ownerThreadId != id) {
            throw new IllegalStateException("Transaction objects (`TransactionWithReturn` and `TransactionWithoutReturn`) must be used\nonly within the transaction lambda scope."
                    .toString());
        }

        boolean isSucceeded = this.success;
        // The result counts as successful only while the transaction is both marked successful and
        // still active.
        buildResult(isSucceeded && this.active);
    }
}

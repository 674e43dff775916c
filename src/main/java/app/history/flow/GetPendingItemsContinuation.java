/*
 * Continuation for the three-argument HistoryRepository.getPendingItems overload, re-entering it
 * with itself after a suspension.
 */
package app.history.flow;

import io.lanrerex.android.data.history.impl.HistoryRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "io.lanrerex.android.data.history.impl.HistoryRepositoryImpl", f = "HistoryRepositoryImpl.kt", l = 339, m = "getPendingItems")
public final class GetPendingItemsContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public final HistoryRepository outerRepository;

    /**
     * Separate from outerRepository, which is fixed at construction; this slot is free for the
     * method to save a repository across a suspension.
     */
    public HistoryRepository repository;

    public GetPendingItemsContinuation(HistoryRepository historyRepository, Continuation<? super GetPendingItemsContinuation> continuation) {
        super((Continuation) continuation);
        this.outerRepository = historyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; both other arguments are passed as null because the
        // saved state lives in this object.
        this.state |= Integer.MIN_VALUE;
        return outerRepository.getPendingItems(null, null, this);
    }
}

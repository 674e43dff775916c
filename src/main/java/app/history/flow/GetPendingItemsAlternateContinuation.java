/*
 * Continuation for the one-argument HistoryRepository.getPendingItems overload; on resumption it
 * stores the result and calls that overload again with itself.
 */
package app.history.flow;

import io.lanrerex.android.data.history.impl.HistoryRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "io.lanrerex.android.data.history.impl.HistoryRepositoryImpl", f = "HistoryRepositoryImpl.kt", l = 343, m = "getPendingItems")
public final class GetPendingItemsAlternateContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public HistoryRepository repository;
    public final HistoryRepository outerRepository;

    public GetPendingItemsAlternateContinuation(HistoryRepository historyRepository, Continuation<? super GetPendingItemsAlternateContinuation> continuation) {
        super((Continuation) continuation);
        this.outerRepository = historyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Here the counter is named state rather than label; its sign bit still signals a
        // resumption so the method takes its saved progress from this continuation.
        this.state |= Integer.MIN_VALUE;
        return outerRepository.getPendingItems(this);
    }
}

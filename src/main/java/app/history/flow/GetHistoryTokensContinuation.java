/*
 * Holds the resumption state for HistoryRepository.getHistoryTokens as a Kotlin coroutine
 * continuation; when resumed it stores the result and re-enters that method with itself.
 */
package app.history.flow;

import io.lanrerex.android.data.history.impl.HistoryRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "io.lanrerex.android.data.history.impl.HistoryRepositoryImpl", f = "HistoryRepositoryImpl.kt", l = 352, m = "getHistoryTokens")
public final class GetHistoryTokensContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final HistoryRepository repository;

    public GetHistoryTokensContinuation(HistoryRepository historyRepository, Continuation<? super GetHistoryTokensContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = historyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks, by the Kotlin coroutine convention, that the call
        // is a resumption; the null arguments are placeholders while this continuation carries the
        // state.
        this.label |= Integer.MIN_VALUE;
        return repository.getHistoryTokens(null, null, this);
    }
}

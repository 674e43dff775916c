/*
 * Keeps the suspended state of HistoryRepository.getNewItemsFromApi between suspension points, as
 * a Kotlin coroutine continuation that re-enters that method when resumed.
 */
package app.history.flow;

import io.lanrerex.android.data.history.api.model.HistoryListResponse;
import io.lanrerex.android.data.history.impl.HistoryRepository;
import io.lanrerex.android.data.history.impl.HistoryRepositoryModels;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


/**
 * DebugMetadata ties this continuation to its Kotlin source function for stack traces and
 * debuggers; it does not change execution.
 */
@DebugMetadata(c = "io.lanrerex.android.data.history.impl.HistoryRepositoryImpl", f = "HistoryRepositoryImpl.kt", l = {74, 80,
        82, 91, 109, 110, 112, 129}, m = "getNewItemsFromApi")
public final class GetNewItemsFromApiContinuation extends ContinuationImpl {
    // These public fields are slots the repository method can fill before suspending and read back
    // after resuming, such as the iterator, the response and the sets of seen ids.
    public HistoryRepository.HistoryRepositoryCache pageMapper;
    public Iterator iterator;
    public Object previous;
    public Object result;
    public int label;

    public final HistoryRepository outerRepository;

    public Set idSet;

    public HistoryRepositoryModels.HistoryEntry currentItem;
    public List responseItems;
    public Object item;
    public HistoryListResponse.ViewItem viewItem;
    public Long lastTimestamp;
    public int index;
    public HashSet seenIds;

    public HistoryRepository repository;
    public Serializable serialState;
    public HistoryListResponse response;

    public GetNewItemsFromApiContinuation(HistoryRepository historyRepository, Continuation<? super GetNewItemsFromApiContinuation> continuation) {
        super((Continuation) continuation);
        this.outerRepository = historyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption under the Kotlin coroutine convention, so the method
        // reuses this object instead of wrapping a new one; the null argument is a placeholder.
        this.label |= Integer.MIN_VALUE;
        return outerRepository.getNewItemsFromApi(null, this);
    }
}

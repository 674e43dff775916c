/*
 * Continuation for HistoryRepository.refreshPendingItems: its fields keep the iterator, pending
 * record, items and seen ids across suspension points, and invokeSuspend re-enters the method with
 * itself.
 */
package app.history.flow;

import history.PendingRecord;

import io.lanrerex.android.data.history.api.model.HistoryListResponse;
import io.lanrerex.android.data.history.impl.HistoryRepository;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "io.lanrerex.android.data.history.impl.HistoryRepositoryImpl", f = "HistoryRepositoryImpl.kt", l = {310,
        315, 323, 326}, m = "refreshPendingItems")
public final class RefreshPendingItemsContinuation extends ContinuationImpl {

    // Mutable slots the repository method writes before suspending and reads after resuming;
    // outerRepository, by contrast, is final and set once in the constructor.
    public HashSet seenIds;
    public HistoryListResponse.ViewItem viewItem;
    public List items;
    public Object result;
    public int label;

    public final HistoryRepository outerRepository;

    public HistoryRepository repository;
    public PendingRecord pendingRecord;
    public Iterator iterator;

    public RefreshPendingItemsContinuation(HistoryRepository historyRepository, Continuation<? super RefreshPendingItemsContinuation> continuation) {
        super((Continuation) continuation);
        this.outerRepository = historyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the method, by the Kotlin coroutine convention, that it is being
        // resumed; the null argument is a placeholder.
        this.label |= Integer.MIN_VALUE;
        return outerRepository.refreshPendingItems(null, this);
    }
}

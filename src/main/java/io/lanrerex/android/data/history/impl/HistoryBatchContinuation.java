/*
 * Holds the suspended state of HistoryRepositoryImpl.getHistoryBatch so that coroutine can pause
 * at a suspension point and later continue from it. The typed fields keep that method's values
 * across suspensions. invokeSuspend stores the incoming result and calls getHistoryBatch again
 * with this object.
 */
package io.lanrerex.android.data.history.impl;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: HistoryRepositoryImpl.kt */
@DebugMetadata(c = "io.lanrerex.android.data.history.impl.HistoryRepositoryImpl", f = "HistoryRepositoryImpl.kt", l = {178, 179, 181, 183, 187, 189, 203, 214, 217, 227, 240, 255, 262}, m = "getHistoryBatch")
public final class HistoryBatchContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Serializable L$2;
    public HistoryRepositoryImpl L$3;
    public Object L$4;
    public Serializable L$5;
    public long J$0;
    public boolean Z$0;
    public int I$0;
    public int I$1;
    // label records which suspension point to continue from, and result receives the value
    // delivered when the awaited call completes.
    public int label;
    public Object result;
    // Repository whose getHistoryBatch is re-entered on each resumption; set once in the
    // constructor.
    public final HistoryRepositoryImpl this$0;

    public HistoryBatchContinuation(HistoryRepositoryImpl historyRepository, Continuation<? super HistoryBatchContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = historyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return HistoryRepositoryImpl.getHistoryBatch(this.this$0, null, false, this);
    }
}

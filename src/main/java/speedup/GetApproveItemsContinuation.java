/*
 * Keeps the state of the suspending getApproveItems call in HistorySpeedUpViewModel while it is
 * suspended. The label field records the resume point, result carries the value the call resumes
 * with, and item and unitName can hold values across the suspension.
 */
package speedup;

import io.lanrerex.android.data.entities.tx.TxHistoryItemType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: HistorySpeedUpViewModel.kt */
@DebugMetadata(c = "io.lanrerex.android.feature.history.impl.confirmation.speedup.HistorySpeedUpViewModel", f = "HistorySpeedUpViewModel.kt", l = {100}, m = "getApproveItems")
public final class GetApproveItemsContinuation extends ContinuationImpl {
    public int label;
    public TxHistoryItemType.Approve item;
    public Object result;
    public final HistorySpeedUpViewModel this$0;
    public HistorySpeedUpViewModel unitName;

    public GetApproveItemsContinuation(HistorySpeedUpViewModel historySpeedUpViewModel, Continuation<? super GetApproveItemsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = historySpeedUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the usual Kotlin continuation convention, the sign bit marks this call as a
        // resumption, so getApproveItems reuses this object rather than creating a new
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getApproveItems(null, this);
    }
}

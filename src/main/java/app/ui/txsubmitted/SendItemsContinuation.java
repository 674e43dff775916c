/*
 * Holds the suspended state of NewDalraNoViewModel.getSendItems between its two suspension points.
 * label records where to resume, and the other fields keep the send info, source and item list
 * across suspension. Each resumption re-enters getSendItems with this object as its continuation.
 */
package app.ui.txsubmitted;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.confirmations.tx_submitted.NewDalraNoViewModel", f = "NewDalraNoViewModel.kt", l = {55,
        59}, m = "getSendItems")
public final class SendItemsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object sendInfo;
    public Object source;
    public final NewDalraNoViewModel this$0;
    public ArrayList items;

    public SendItemsContinuation(NewDalraNoViewModel viewModel, Continuation<? super SendItemsContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        // Stores the value or failure from the last suspension so that getSendItems can read it
        // when it re-enters.
        this.result = $result;
        // Setting the sign bit of label marks this continuation as resuming, following the Kotlin
        // suspend state-machine convention, before control returns to getSendItems.
        this.label |= Integer.MIN_VALUE;
        return NewDalraNoViewModel.getSendItems(this.this$0, null, this);
    }
}

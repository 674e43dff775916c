/*
 * Holds the suspended state of NewDalraNoViewModel.getSwapItems across its two suspension points.
 * label records the resume point, while swap, source and items keep the swap details and the list
 * being built alive between suspensions. Each resumption re-enters getSwapItems with this object
 * as its continuation.
 */
package app.ui.txsubmitted;

import io.lanrerex.android.data.entities.tx.NewDalraNoInfo;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.confirmations.tx_submitted.NewDalraNoViewModel", f = "NewDalraNoViewModel.kt", l = {73,
        76}, m = "getSwapItems")
public final class SwapItemsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object source;
    public NewDalraNoInfo.Swap swap;
    public final NewDalraNoViewModel this$0;
    public ArrayList items;

    public SwapItemsContinuation(NewDalraNoViewModel viewModel, Continuation<? super SwapItemsContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        // Saves the value or failure delivered by the last suspension for getSwapItems to pick up
        // when it re-enters.
        this.result = $result;
        // The sign bit on label marks a resumption, following the Kotlin suspend state-machine
        // convention, before control goes back to getSwapItems.
        this.label |= Integer.MIN_VALUE;
        return NewDalraNoViewModel.getSwapItems(this.this$0, null, this);
    }
}

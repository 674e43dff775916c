/*
 * Continuation state object for the suspending updateTxCost function of the send view model. It
 * holds the view model, a cached copy, a gas fee and the last result across that function's
 * suspension points. Resuming always re-enters updateTxCost with this object.
 */
package app.send.flow;

import io.lanrerex.android.data.blockchain.gas.GasFee;
import io.lanrerex.android.presentation.ui.send.main.SendViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.send.main.SendViewModel", f = "SendViewModel.kt", l = {387, 390, 393, 396, 397}, m = "updateTxCost")
public final class UpdateTxCostContinuation extends ContinuationImpl {
    public SendViewModel cachedViewModel;
    // Carries the gas fee across suspensions, so updateTxCost can use it after it resumes.
    public GasFee gasFee;
    public Object result;
    public int resultState;
    public final SendViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // On resumption the saved values come from this continuation's fields, so the two other
        // arguments are passed as null.
        return SendViewModel.updateTxCost(this.viewModel, null, null, this);
    }

    public UpdateTxCostContinuation(SendViewModel sendViewModel, Continuation<? super UpdateTxCostContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = sendViewModel;
    }
}

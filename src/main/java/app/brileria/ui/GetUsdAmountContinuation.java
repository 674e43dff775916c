/*
 * Saved state for resuming DisclaimerViewModel's suspended fiat-amount calculation.
 */
package app.brileria.ui;

import io.lanrerex.android.brileria.model.BuyDisclaimerArgs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * This class represents continuation.
 */
@DebugMetadata(c = "io.lanrerex.android.presentation.ui.brileria.DisclaimerViewModel",
        f = "DisclaimerViewModel.kt", l = {61}, m = "getUsdAmount")
public final class GetUsdAmountContinuation extends ContinuationImpl {

    public final DisclaimerViewModel viewModel;

    public BuyDisclaimerArgs args;

    // Value the coroutine was resumed with, stored before control re-enters the calculation.
    public Object result;

    public int label;

    public GetUsdAmountContinuation(DisclaimerViewModel viewModel, Continuation<? super GetUsdAmountContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resuming; for example, label 1 becomes
        // -2147483647. The call then passes this object back with null where args would go.
        this.label |= Integer.MIN_VALUE;
        return DisclaimerViewModel.calculateFiatAmount(viewModel, null, this);
    }
}

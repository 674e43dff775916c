/*
 * Continuation for the view model's getPermit suspend call. It keeps the resume label, a saved
 * view model and the resumed result across one suspension.
 */
package app.swap.confirmation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationViewModel", f = "SwapConfirmationViewModel.kt", l = {226}, m = "getPermit")
public final class GetPermitContinuation extends ContinuationImpl {
    public int label;
    public SwapConfirmationViewModel savedViewModel;
    public Object result;
    public final SwapConfirmationViewModel viewModel;

    public GetPermitContinuation(SwapConfirmationViewModel $receiver, Continuation $completion) {
        super($completion);
        this.viewModel = $receiver;
    }

    // Flags the continuation as resumed before re-entering the suspend function.
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits, e.g. label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return SwapConfirmationViewModel.getPermit(this.viewModel, this);
    }
}

/*
 * Continuation for the view model's getWalletItem suspend call. It keeps the resume label, a key
 * string and the resumed result across one suspension.
 */
package app.swap.confirmation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationViewModel", f = "SwapConfirmationViewModel.kt", l = {372}, m = "getWalletCell")
public final class WalletCellContinuation extends ContinuationImpl {
    public String key;
    public int label;
    public Object result;
    public final SwapConfirmationViewModel viewModel;
    public SwapConfirmationViewModel unusedViewModel;

    public WalletCellContinuation(SwapConfirmationViewModel $receiver, Continuation $completion) {
        super($completion);
        this.viewModel = $receiver;
    }

    // Flags the continuation as resumed before re-entering the suspend function.
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit changes: label 0 becomes Integer.MIN_VALUE, and clearing that bit
        // gives back 0.
        this.label |= Integer.MIN_VALUE;
        // Unlike the permit continuation, this one re-enters through an instance method on the
        // captured view model.
        return this.viewModel.getWalletItem(this);
    }
}

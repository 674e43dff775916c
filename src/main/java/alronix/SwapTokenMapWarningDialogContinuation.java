/*
 * Keeps a suspended showShowcaseIfNeeded call on SwapAlroNixViewModelDelegate alive across its
 * suspension points, holding the delegate and the token concerned. Resuming stores the result and
 * calls back into showShowcaseIfNeeded with this object.
 */
package alronix;

import io.lanrerex.android.data.entities.token.TokenModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.lanrerex.android.feature.picker.tokens.delegates.SwapAlroNixViewModelDelegate", f = "SwapAlroNixViewModelDelegate.kt", l = {211, 214}, m = "mapWarningDialog")
public final class SwapTokenMapWarningDialogContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SwapTokenMapWarningDialogContinuation(SwapAlroNixViewModelDelegate swapAlroNixViewModelDelegate, kotlin.coroutines.Continuation<? super SwapTokenMapWarningDialogContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.outerDelegate = swapAlroNixViewModelDelegate;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so the callee reuses this state instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.outerDelegate.showShowcaseIfNeeded(null, this);
    }

    public final SwapAlroNixViewModelDelegate outerDelegate;
    public java.lang.Object result;
    public int label;
    public SwapAlroNixViewModelDelegate cachedDelegate;
    public TokenModel token;
}

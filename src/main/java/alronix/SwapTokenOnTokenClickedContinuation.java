/*
 * Saves the state of a suspended onTokenSelected call on SwapAlroNixViewModelDelegate: the
 * delegate, the clicked token and a no-argument callback. On resumption it re-enters
 * onTokenSelected, passing itself as the continuation.
 */
package alronix;

import io.lanrerex.android.data.entities.token.TokenModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.lanrerex.android.feature.picker.tokens.delegates.SwapAlroNixViewModelDelegate", f = "SwapAlroNixViewModelDelegate.kt", l = 194, m = "onTokenClicked")
public final class SwapTokenOnTokenClickedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SwapTokenOnTokenClickedContinuation(SwapAlroNixViewModelDelegate swapAlroNixViewModelDelegate, kotlin.coroutines.Continuation<? super SwapTokenOnTokenClickedContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.outerDelegate = swapAlroNixViewModelDelegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resumption, so onTokenSelected uses this object's saved
        // fields instead of a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outerDelegate.onTokenSelected(null, null, this);
    }

    public final SwapAlroNixViewModelDelegate outerDelegate;
    public java.lang.Object result;
    public int label;
    public SwapAlroNixViewModelDelegate cachedDelegate;
    public kotlin.jvm.functions.Function0 callback;
    public TokenModel token;
}

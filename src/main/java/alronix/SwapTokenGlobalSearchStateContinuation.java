/*
 * Stores the state of a suspended call on SwapAlroNixViewModelDelegate: the delegate, a search
 * query and a map of balances. When this object resumes it, the static loadContent can pick up
 * where it stopped.
 */
package alronix;

import java.util.Map;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.lanrerex.android.feature.picker.tokens.delegates.SwapAlroNixViewModelDelegate", f = "SwapAlroNixViewModelDelegate.kt", l = 122, m = "getGlobalSearchState")
public final class SwapTokenGlobalSearchStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SwapTokenGlobalSearchStateContinuation(SwapAlroNixViewModelDelegate swapAlroNixViewModelDelegate, kotlin.coroutines.Continuation<? super SwapTokenGlobalSearchStateContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.outerDelegate = swapAlroNixViewModelDelegate;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // The sign bit on label tells loadContent that it is being resumed with this object rather
        // than called afresh.
        this.label |= Integer.MIN_VALUE;
        return SwapAlroNixViewModelDelegate.loadContent(this.outerDelegate, null, null, null, this);
    }

    public final SwapAlroNixViewModelDelegate outerDelegate;
    public java.lang.Object result;
    public int label;
    public SwapAlroNixViewModelDelegate cachedDelegate;
    public java.lang.String searchQuery;
    public Map balances;
}

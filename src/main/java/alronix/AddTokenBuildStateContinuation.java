/*
 * Holds the saved state of a suspended call on AddAlroNixDelegate, meaning the delegate, a search
 * query and a token list kept between its steps. Resuming sends control back into the static
 * loadTokens.
 */
package alronix;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.lanrerex.android.feature.picker.tokens.delegates.AddAlroNixViewModelDelegate", f = "AddAlroNixViewModelDelegate.kt", l = {114, 115}, m = "buildState")
public final class AddTokenBuildStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AddTokenBuildStateContinuation(AddAlroNixDelegate delegate, kotlin.coroutines.Continuation<? super AddTokenBuildStateContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.outerDelegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this as a resumption, telling loadTokens to reuse this
        // object as its state.
        this.label |= Integer.MIN_VALUE;
        return AddAlroNixDelegate.loadTokens(this.outerDelegate, null, null, this);
    }

    public final AddAlroNixDelegate outerDelegate;
    public java.lang.Object result;
    public int label;
    public AddAlroNixDelegate cachedDelegate;
    public java.lang.String searchQuery;
    public List tokens;
}

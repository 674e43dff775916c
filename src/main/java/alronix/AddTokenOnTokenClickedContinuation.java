/*
 * Carries the state of a suspended selectToken call on AddAlroNixDelegate: the delegate, the
 * clicked token and a no-argument callback. When resumed it re-enters selectToken with itself.
 */
package alronix;

import io.lanrerex.android.data.entities.token.TokenModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.lanrerex.android.feature.picker.tokens.delegates.AddAlroNixViewModelDelegate", f = "AddAlroNixViewModelDelegate.kt", l = 190, m = "onTokenClicked")
public final class AddTokenOnTokenClickedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AddTokenOnTokenClickedContinuation(AddAlroNixDelegate delegate, kotlin.coroutines.Continuation<? super AddTokenOnTokenClickedContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.outerDelegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, selectToken treats this object as resumed state instead of
        // wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.outerDelegate.selectToken(null, null, this);
    }

    public final AddAlroNixDelegate outerDelegate;
    public int label;
    public java.lang.Object result;
    public AddAlroNixDelegate cachedDelegate;
    public kotlin.jvm.functions.Function0 callback;
    public TokenModel token;
}

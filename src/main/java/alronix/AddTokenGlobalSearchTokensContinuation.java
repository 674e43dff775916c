/*
 * Keeps the state of a suspended fetchTokens call on AddAlroNixDelegate, namely the delegate and
 * the search query, and on resumption hands control back to fetchTokens with this object.
 */
package alronix;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.lanrerex.android.feature.picker.tokens.delegates.AddAlroNixViewModelDelegate", f = "AddAlroNixViewModelDelegate.kt", l = 139, m = "getGlobalSearchTokens")
public final class AddTokenGlobalSearchTokensContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AddTokenGlobalSearchTokensContinuation(AddAlroNixDelegate delegate, kotlin.coroutines.Continuation<? super AddTokenGlobalSearchTokensContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.outerDelegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging the sign bit of label lets fetchTokens recognise this continuation as its own
        // resumed state.
        this.label |= Integer.MIN_VALUE;
        return this.outerDelegate.fetchTokens(null, null, this);
    }

    public final AddAlroNixDelegate outerDelegate;
    public int label;
    public java.lang.Object result;
    public AddAlroNixDelegate cachedDelegate;
    public java.lang.String searchQuery;
}

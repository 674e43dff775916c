/*
 * Suspend state for the static TokensRepositoryImpl.fetchNetworkTokens, with an extra public page
 * slot. Resuming calls it with the stored repository, 0 and this object as the continuation.
 */
package app.tokens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "TokensRepositoryImpl.kt",
   l = 239,
   m = "getTokens",
   c = "io.lanrerex.android.data.tokens.impl.TokensRepositoryImpl"
)
public final class GetTokensContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public int page;


    public final TokensRepositoryImpl repository;

    public GetTokensContinuation(TokensRepositoryImpl repository, Continuation<? super GetTokensContinuation> completion) {
        super((Continuation)completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resume via the sign bit while the low bits continue to encode where the call
        // paused.
        this.label |= Integer.MIN_VALUE;
        return TokensRepositoryImpl.fetchNetworkTokens(this.repository, 0, this);
    }
}

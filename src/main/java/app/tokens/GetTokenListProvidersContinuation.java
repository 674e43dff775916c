/*
 * Stores result and label while a suspending TokensRepositoryImpl method is paused. Resuming hands
 * this object back through repository.getTokensForIds, with 0 and null for the other two
 * arguments.
 */
package app.tokens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "TokensRepositoryImpl.kt",
   l = 210,
   m = "getTokenListProvidersForTokens",
   c = "io.lanrerex.android.data.tokens.impl.TokensRepositoryImpl"
)
public final class GetTokenListProvidersContinuation extends ContinuationImpl {
   public Object result;
   public int label;


    public final TokensRepositoryImpl repository;

    public GetTokenListProvidersContinuation(TokensRepositoryImpl repository, Continuation<? super GetTokenListProvidersContinuation> completion) {
        super((Continuation)completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this invocation as a resume under Kotlin's coroutine convention; the
        // state index in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getTokensForIds(0, null, this);
    }
}

/*
 * Carries result and label for a suspending TokensRepositoryImpl method across suspensions.
 * Resuming calls repository.getTokenList with this same object, so the method receives its own
 * saved state back.
 */
package app.tokens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "TokensRepositoryImpl.kt",
   l = 127,
   m = "getChainIdToTokensMap",
   c = "io.lanrerex.android.data.tokens.impl.TokensRepositoryImpl"
)
public final class GetChainIdToTokensContinuation extends ContinuationImpl {
   public Object result;
   public int label;


    public final TokensRepositoryImpl repository;

    public GetChainIdToTokensContinuation(TokensRepositoryImpl repository, Continuation<? super GetChainIdToTokensContinuation> completion) {
        super((Continuation)completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is the resume flag; the state index stays in the low bits untouched.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getTokenList(this);
    }
}

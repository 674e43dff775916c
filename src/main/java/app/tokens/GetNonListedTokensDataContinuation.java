/*
 * Saves result and label for a suspending TokensRepositoryImpl method that may pause at more than
 * one point. Each resume calls repository.fetchTagsForAddresses with 0, null and this object as
 * its continuation.
 */
package app.tokens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "TokensRepositoryImpl.kt",
   l = {291,293},
   m = "getNonListedTokensData",
   c = "io.lanrerex.android.data.tokens.impl.TokensRepositoryImpl"
)
public final class GetNonListedTokensDataContinuation extends ContinuationImpl {
   public Object result;
   public int label;


    public final TokensRepositoryImpl repository;

    public GetNonListedTokensDataContinuation(TokensRepositoryImpl repository, Continuation<? super GetNonListedTokensDataContinuation> completion) {
        super((Continuation)completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE flags a resume through the sign bit and preserves the low bits
        // that record which suspension point was reached.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchTagsForAddresses(0, null, this);
    }
}

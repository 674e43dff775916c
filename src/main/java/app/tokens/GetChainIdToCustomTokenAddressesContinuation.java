/*
 * Keeps the suspend state of a TokensRepositoryImpl method, the one named in the DebugMetadata m
 * entry, in result and label. On resume, invokeSuspend calls repository.getAllTokens again,
 * passing this object as its only argument.
 */
package app.tokens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "TokensRepositoryImpl.kt",
   l = 321,
   m = "getChainIdToCustomTokenAddressesMap",
   c = "io.lanrerex.android.data.tokens.impl.TokensRepositoryImpl"
)
public final class GetChainIdToCustomTokenAddressesContinuation extends ContinuationImpl {
   public Object result;
   public int label;


    public final TokensRepositoryImpl repository;

    public GetChainIdToCustomTokenAddressesContinuation(TokensRepositoryImpl repository, Continuation<? super GetChainIdToCustomTokenAddressesContinuation> completion) {
        super((Continuation)completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the low bits, which hold the paused state, unchanged and
        // marks the call as a resume under Kotlin's coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getAllTokens(this);
    }
}

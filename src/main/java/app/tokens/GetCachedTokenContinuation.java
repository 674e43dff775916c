/*
 * Holds the paused state of a suspending TokensRepositoryImpl call in result and label. When
 * resumed, invokeSuspend re-enters repository.loadTokens with this object as the continuation and
 * null for the other two arguments.
 */
package app.tokens;

import app.network.NetworkConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "TokensRepositoryImpl.kt",
   l = 115,
   m = "getCachedTokenOrFallback",
   c = "io.lanrerex.android.data.tokens.impl.TokensRepositoryImpl"
)
public final class GetCachedTokenContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public NetworkConfig request;
   public String address;

    public final TokensRepositoryImpl repository;

    public GetCachedTokenContinuation(TokensRepositoryImpl repository, Continuation<? super GetCachedTokenContinuation> completion) {
        super((Continuation)completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE keeps the state index in the low bits and sets the sign bit,
        // which Kotlin coroutines read as a resume flag.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadTokens(null, null, this);
    }
}

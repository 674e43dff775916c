/*
 * Resume state for a TokensRepositoryImpl suspend method with several suspension points. The
 * public address, request and tokenCache slots sit beside result and label. invokeSuspend
 * re-enters repository.refreshTokens with null, null and this continuation.
 */
package app.tokens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "TokensRepositoryImpl.kt",
   l = {102,106,108},
   m = "getToken",
   c = "io.lanrerex.android.data.tokens.impl.TokensRepositoryImpl"
)
public final class GetTokenContinuation extends ContinuationImpl {
   public Object address;
   public Object request;
   public Object tokenCache;

   public Object result;
   public int label;


    public final TokensRepositoryImpl repository;

    public GetTokenContinuation(TokensRepositoryImpl repository, Continuation<? super GetTokenContinuation> completion) {
        super((Continuation)completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit as the resume marker; the low bits still hold the paused state index.
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshTokens(null, null, this);
    }
}

/*
 * Holds result and label for a TokensRepositoryImpl suspend method with two suspension points.
 * Each resume re-enters repository.getTokenPrice with 0, null, null and this continuation.
 */
package app.tokens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "TokensRepositoryImpl.kt",
   l = {232,234},
   m = "searchCustomTokens",
   c = "io.lanrerex.android.data.tokens.impl.TokensRepositoryImpl"
)
public final class SearchCustomTokensContinuation extends ContinuationImpl {
   public Object result;
   public int label;


    public final TokensRepositoryImpl repository;

    public SearchCustomTokensContinuation(TokensRepositoryImpl repository, Continuation<? super SearchCustomTokensContinuation> completion) {
        super((Continuation)completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the resume flag and leaves the saved state index in the
        // low bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getTokenPrice(0, null, null, this);
    }
}

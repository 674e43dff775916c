/*
 * Suspend state for the static TokensRepositoryImpl.buildCustomTokenEntities. Besides result and
 * label it has public tokens and repository slots. Resuming re-enters the static method with 0,
 * the fixed receiver, null and this continuation.
 */
package app.tokens;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "TokensRepositoryImpl.kt",
   l = 258,
   m = "getNonListedTokens",
   c = "io.lanrerex.android.data.tokens.impl.TokensRepositoryImpl"
)
public final class GetNonListedTokensContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public List tokens;
   public TokensRepositoryImpl repository;

    /**
     * Fixed at construction and kept apart from the mutable repository slot above. It is passed as
     * the receiver argument each time the static method is re-entered.
     */
    public final TokensRepositoryImpl repositoryRef;

    public GetNonListedTokensContinuation(TokensRepositoryImpl repositoryRef,
                                   Continuation<? super GetNonListedTokensContinuation> completion) {
        super((Continuation)completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Raises the sign bit as Kotlin's resume marker while keeping the saved state index in the
        // low bits.
        this.label |= Integer.MIN_VALUE;
        return TokensRepositoryImpl.buildCustomTokenEntities(0, this.repositoryRef,
                null, this);
    }
}

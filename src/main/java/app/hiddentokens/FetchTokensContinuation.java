/*
 * Kotlin coroutine continuation for a suspended TokenListLoader.fetchTokens call. The Currency,
 * token list, loader, index and firstResult fields keep that call's locals across its suspension
 * points, and invokeSuspend resumes the call with this object.
 */
package app.hiddentokens;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import currency.Currency;

@DebugMetadata(c = "io.lanrerex.android.domain.custom_tokens.impl.CustomTokensGlobalSearchUseCaseImpl",
        f = "CustomTokensGlobalSearchUseCaseImpl.kt",
        l = {32, 35, 38, 44}, m = "getTokens")
public final class FetchTokensContinuation extends ContinuationImpl {

    public Object firstResult;
    public int index;
    public Object secondResult;
    public final TokenListLoader outerUseCase;
    public int stateFlags;

    public Currency query;
    public List tokens;
    public TokenListLoader useCase;

    public FetchTokensContinuation(TokenListLoader outerUseCase,
            Continuation<? super FetchTokensContinuation> continuation) {
        super((Continuation) continuation);
        this.outerUseCase = outerUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.secondResult = obj;
        // The resumed value goes into secondResult, and the sign bit of stateFlags is set.
        // fetchTokens reads that bit as re-entry with this object rather than a fresh call.
        this.stateFlags |= Integer.MIN_VALUE;
        return outerUseCase.fetchTokens(null, null, this);
    }
}

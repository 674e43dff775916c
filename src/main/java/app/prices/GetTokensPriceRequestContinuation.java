/*
 * Holds the state of getTokensPriceRequest across a suspension: the step label, the delivered
 * result, and the repository that resumes. On resume it re-enters that method with itself as the
 * last argument.
 */
package app.prices;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Names the source file, method and class for debuggers and stack traces.
 */
@DebugMetadata(f = "TokensPricesRepositoryImpl.kt", l = 60, m = "getTokensPriceRequest", c = "io.lanrerex.android.data.prices.impl.TokensPricesRepositoryImpl")
public final class GetTokensPriceRequestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TokensPricesRepositoryImpl repository;

    public GetTokensPriceRequestContinuation(TokensPricesRepositoryImpl repository, Continuation<? super GetTokensPriceRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption so the callee reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getTokensPriceRequest(0, null, null, this);
    }
}

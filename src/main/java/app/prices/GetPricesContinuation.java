/*
 * Holds the state of TokensPricesRepositoryImpl.getPrices across a suspension. label tracks the
 * step to resume, result holds the value delivered on resume, and repository is the instance to
 * call back. invokeSuspend stores the result, marks the resumption, and re-enters getPrices with
 * this continuation.
 */
package app.prices;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for suspend {@link TokensPricesRepositoryImpl#getPrices} function.
 */
@DebugMetadata(f = "TokensPricesRepositoryImpl.kt", l = 65, m = "getPrices", c = "io.lanrerex.android.data.prices.impl.TokensPricesRepositoryImpl")
public final class GetPricesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TokensPricesRepositoryImpl repository;

    public GetPricesContinuation(TokensPricesRepositoryImpl repository, Continuation<? super GetPricesContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, which tells getPrices to reuse
        // this object. 0 and null fill the other argument positions.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getPrices(0, null, this);
    }
}

/*
 * Resume frame for BuyFiatRepositoryImpl.shouldUpdateMetadata. It keeps the owning repository, the
 * last delivered result and the state label. On resume it hands itself back to the static
 * function, which continues from the saved label.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.repository.BuyFiatRepositoryImpl", f = "BuyFiatRepositoryImpl.kt", l = 89, m = "shouldUpdateMetadata")
public final class ShouldUpdateMetadataContinuation extends ContinuationImpl {
    /**
     * Value or exception delivered when the suspended call completes; the resumed function reads
     * it from here.
     */
    public Object result;
    public int label;
    public final BuyFiatRepositoryImpl owner;

    public ShouldUpdateMetadataContinuation(BuyFiatRepositoryImpl buyFiatRepositoryImpl, Continuation<? super ShouldUpdateMetadataContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = buyFiatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return BuyFiatRepositoryImpl.shouldUpdateMetadata(this.owner, this);
    }
}

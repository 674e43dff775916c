/*
 * Resume frame for BuyFiatRepositoryImpl.updateMetadata. It keeps the owner, the last result and
 * the state label, and re-enters the static function with itself on resume. The repository and
 * request fields hold locals that the function stores here so they survive while it is suspended.
 */
package app.data;

import data.dao.FiatMetadataDao;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.repository.BuyFiatRepositoryImpl", f = "BuyFiatRepositoryImpl.kt", l = {82, 82}, m = "updateMetadata")
public final class UpdateMetadataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public BuyFiatRepositoryImpl repository;
    public FiatMetadataDao request;
    public final BuyFiatRepositoryImpl owner;

    public UpdateMetadataContinuation(BuyFiatRepositoryImpl buyFiatRepositoryImpl, Continuation<? super UpdateMetadataContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = buyFiatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return BuyFiatRepositoryImpl.updateMetadata(this.owner, this);
    }
}

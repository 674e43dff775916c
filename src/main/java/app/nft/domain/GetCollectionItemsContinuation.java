/*
 * Keeps the suspended state of GetNftItemListUseCaseImpl.getCollectionItems. label holds the
 * suspension point and result the resumed value. useCase and the NetworkConfig request are kept
 * across the suspension.
 */
package app.nft.domain;



import app.network.NetworkConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.domain.nft.impl.domain.GetNftItemListUseCaseImpl", f = "GetNftListUseCase.kt", l = 65, m = "getCollectionItems")
public final class GetCollectionItemsContinuation extends ContinuationImpl {
    public final GetNftItemListUseCaseImpl this$0;
    public int label;
    public Object result;
    public GetNftItemListUseCaseImpl useCase;
    public NetworkConfig request;

    public GetCollectionItemsContinuation(GetNftItemListUseCaseImpl getNftItemListUseCaseImpl, Continuation<? super GetCollectionItemsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = getNftItemListUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // The three null arguments are ignored on resumption, since the saved fields in this
        // object supply the state.
        return this.this$0.getCollectionItems(null, null, null, this);
    }
}

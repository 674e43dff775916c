/*
 * Keeps the suspended state of GetNftItemListUseCaseImpl.getCollections. label holds the
 * suspension point and result the resumed value. useCase and the NetworkConfig request survive the
 * suspension.
 */
package app.nft.domain;



import app.network.NetworkConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.domain.nft.impl.domain.GetNftItemListUseCaseImpl", f = "GetNftListUseCase.kt", l = 74, m = "getCollections")
public final class GetCollectionsContinuation extends ContinuationImpl {
    public final GetNftItemListUseCaseImpl this$0;
    public int label;
    public Object result;
    public GetNftItemListUseCaseImpl useCase;
    public NetworkConfig request;

    public GetCollectionsContinuation(GetNftItemListUseCaseImpl getNftItemListUseCaseImpl, Continuation<? super GetCollectionsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = getNftItemListUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // The two null arguments are ignored on resumption, because getCollections restores its
        // state from this object.
        return this.this$0.getCollections(null, null, this);
    }
}

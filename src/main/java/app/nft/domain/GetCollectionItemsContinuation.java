package app.nft.domain;

import a80.d_2;

import c80.c_2;
import c80.e_2;

import app.network.NetworkConfig;

/**
 * Saves the use case and request across the single suspension in getCollectionItems so work
 * continues after resume.
 */
@e_2(c = "io.lanrerex.android.domain.nft.impl.domain.GetNftItemListUseCaseImpl", f = "GetNftListUseCase.kt", l = 65, m = "getCollectionItems")
public final class GetCollectionItemsContinuation extends c_2 {
    public final GetNftItemListUseCaseImpl this$0;
    public int label;
    public Object result;
    public GetNftItemListUseCaseImpl useCase;
    public NetworkConfig request;

    public GetCollectionItemsContinuation(GetNftItemListUseCaseImpl getNftItemListUseCaseImpl, d_2<? super GetCollectionItemsContinuation> continuation) {
        super((d_2) continuation);
        this.this$0 = getNftItemListUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Null arguments are ignored on resume; the state machine restores its values from this
        // object's fields.
        return this.this$0.getCollectionItems(null, null, null, this);
    }
}

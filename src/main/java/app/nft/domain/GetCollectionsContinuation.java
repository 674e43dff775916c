package app.nft.domain;

import a80.d_2;

import c80.c_2;
import c80.e_2;

import app.network.NetworkConfig;

/**
 * Saves the use case and request across the single suspension in getCollections so they are
 * restored when the call resumes.
 */
@e_2(c = "io.lanrerex.android.domain.nft.impl.domain.GetNftItemListUseCaseImpl", f = "GetNftListUseCase.kt", l = 74, m = "getCollections")
public final class GetCollectionsContinuation extends c_2 {
    public final GetNftItemListUseCaseImpl this$0;
    public int label;
    public Object result;
    public GetNftItemListUseCaseImpl useCase;
    public NetworkConfig request;

    public GetCollectionsContinuation(GetNftItemListUseCaseImpl getNftItemListUseCaseImpl, d_2<? super GetCollectionsContinuation> continuation) {
        super((d_2) continuation);
        this.this$0 = getNftItemListUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Passing nulls is fine here; on resume the saved fields, not these arguments, are used.
        return this.this$0.getCollections(null, null, this);
    }
}

package app.nft.data;

import a80.d_2;

import c80.c_2;
import c80.e_2;

import kotlinx.coroutines.sync.Mutex;

/**
 * Holds the locals of getSupportedChains across its two suspension points so the mutex and
 * repository survive each resume.
 */
@e_2(c = "io.lanrerex.android.data.nft.impl.NftRepositoryImpl", f = "NftRepositoryImpl.kt", l = {364, 254}, m = "getSupportedChains")
public final class GetSupportedChainsContinuation extends c_2 {
    public final NftRepositoryImpl this$0;
    public int label;
    public Object result;
    public NftRepositoryImpl api;
    public Mutex mutex;

    public GetSupportedChainsContinuation(NftRepositoryImpl nftRepositoryImpl, d_2<? super GetSupportedChainsContinuation> continuation) {
        super((d_2) continuation);
        this.this$0 = nftRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSupportedChains(this);
    }
}

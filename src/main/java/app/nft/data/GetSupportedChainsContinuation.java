/*
 * Holds the suspended state of NftRepositoryImpl.getSupportedChains between resumptions. label
 * tracks the suspension point, and result carries the value it resumes with. api and mutex keep
 * the repository and the lock across a suspension.
 */
package app.nft.data;



import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.nft.impl.NftRepositoryImpl", f = "NftRepositoryImpl.kt", l = {364, 254}, m = "getSupportedChains")
public final class GetSupportedChainsContinuation extends ContinuationImpl {
    public final NftRepositoryImpl this$0;
    public int label;
    public Object result;
    public NftRepositoryImpl api;
    public Mutex mutex;

    public GetSupportedChainsContinuation(NftRepositoryImpl nftRepositoryImpl, Continuation<? super GetSupportedChainsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = nftRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Re-entering with this object makes getSupportedChains continue from the saved point
        // instead of starting over.
        return this.this$0.getSupportedChains(this);
    }
}

/*
 * Keeps the suspended state of GetNftItemListUseCaseImpl.getList, which has two suspension points.
 * label tells them apart, input carries the resumed value, and flag, items, useCase and request
 * hold what is gathered before suspending.
 */
package app.nft.domain;



import app.network.NetworkConfig;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.domain.nft.impl.domain.GetNftItemListUseCaseImpl", f = "GetNftListUseCase.kt", l = {37, 39}, m = "getList")
public final class GetListContinuation extends ContinuationImpl {
    public final GetNftItemListUseCaseImpl this$0;
    public boolean flag;
    public int label;
    public Object input;
    public ArrayList items;
    public GetNftItemListUseCaseImpl useCase;
    public NetworkConfig request;

    public GetListContinuation(GetNftItemListUseCaseImpl getNftItemListUseCaseImpl, Continuation<? super GetListContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = getNftItemListUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders on resumption; the saved fields in this
        // object supply the state.
        return this.this$0.getList(null, null, false, false, this);
    }
}

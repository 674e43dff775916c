/*
 * Keeps the suspended state of GetNftItemUseCaseImpl.getAssetImage. label holds the suspension
 * point and result the resumed value. context, useCase, asset and assetKey preserve the values the
 * function still needs after it resumes.
 */
package app.nft.domain;


import android.content.Context;

import app.model3.NftApiItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "io.lanrerex.android.domain.nft.impl.domain.GetNftItemUseCaseImpl", f = "GetNftItemUseCase.kt", l = 151, m = "getAssetImage")
public final class GetAssetImageContinuation extends ContinuationImpl {
    public final GetNftItemUseCaseImpl this$0;
    public int label;
    public Object result;
    public Context context;
    public GetNftItemUseCaseImpl useCase;
    public NftApiItem asset;
    public String assetKey;

    public GetAssetImageContinuation(GetNftItemUseCaseImpl getNftItemUseCaseImpl, Continuation<? super GetAssetImageContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = getNftItemUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // The null arguments are not used on resumption, because the function restores its values
        // from this object.
        return this.this$0.getAssetImage(null, null, this);
    }
}

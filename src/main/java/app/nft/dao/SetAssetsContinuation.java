/*
 * Holds the suspended state of the four-argument setAssets between steps: the dao, the asset list,
 * the step label and the last resumed result.
 */
package app.nft.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.nft.impl.dao.NftDao$DefaultImpls", f = "NftDao.kt", l = {79, 80}, m = "setAssets")
public final class SetAssetsContinuation extends ContinuationImpl {
    public List assets;
    public NftDao dao;
    public int label;
    public Object result;

    public SetAssetsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Re-entry passes null for the first three arguments, so setAssets can only restore the
        // dao and the list from this object's fields.
        this.label |= Integer.MIN_VALUE;
        return NftDao.DefaultImpls.setAssets(null, null, null, this);
    }
}

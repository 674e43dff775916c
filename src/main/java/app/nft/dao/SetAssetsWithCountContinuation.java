/*
 * Keeps the suspended state of the setAssets overload that takes an int: the dao, the asset list,
 * the step label and the last resumed result.
 */
package app.nft.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.nft.impl.dao.NftDao$DefaultImpls", f = "NftDao.kt", l = {73, 74}, m = "setAssets")
public final class SetAssetsWithCountContinuation extends ContinuationImpl {
    public List assets;
    public NftDao dao;
    public int label;
    public Object result;

    public SetAssetsWithCountContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The int is passed as 0 and the rest as null, so the real dao and list can only come back
        // from this object's fields.
        return NftDao.DefaultImpls.setAssets(null, 0, null, null, this);
    }
}

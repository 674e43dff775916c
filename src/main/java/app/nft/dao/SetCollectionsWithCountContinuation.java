/*
 * Keeps the suspended state of the setCollections overload that takes an int: the dao, the
 * collection list, the step label and the last resumed result.
 */
package app.nft.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.nft.impl.dao.NftDao$DefaultImpls", f = "NftDao.kt", l = {115, 116}, m = "setCollections")
public final class SetCollectionsWithCountContinuation extends ContinuationImpl {
    public List collections;
    public NftDao dao;
    public int label;
    public Object result;

    public SetCollectionsWithCountContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The int goes in as 0 and the other arguments as null, so the real dao and list can only
        // be restored from this object's fields.
        this.label |= Integer.MIN_VALUE;
        return NftDao.DefaultImpls.setCollections(null, 0, null, null, this);
    }
}

/*
 * Stores the suspended state of the four-argument setCollections between steps: the dao, the
 * collection list, the step label and the last resumed result.
 */
package app.nft.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.nft.impl.dao.NftDao$DefaultImpls", f = "NftDao.kt", l = {121, 122}, m = "setCollections")
public final class SetCollectionsContinuation extends ContinuationImpl {
    public List collections;
    public NftDao dao;
    public int label;
    public Object result;

    public SetCollectionsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Re-entry hands setCollections null for its first three arguments, so the dao and the
        // list can only be read back from this object's fields.
        this.label |= Integer.MIN_VALUE;
        return NftDao.DefaultImpls.setCollections(null, null, null, this);
    }
}

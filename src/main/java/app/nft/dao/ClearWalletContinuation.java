/*
 * Holds the suspended state of clearWallet between its steps: the dao, the address list, the step
 * label and the last resumed result.
 */
package app.nft.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.nft.impl.dao.NftDao$DefaultImpls", f = "NftDao.kt", l = {127, 128}, m = "clearWallet")
public final class ClearWalletContinuation extends ContinuationImpl {
    public List addresses;
    public NftDao dao;
    public int label;
    public Object result;

    public ClearWalletContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Re-entry passes null for the dao and addresses, so clearWallet can only restore them
        // from this object's fields.
        this.label |= Integer.MIN_VALUE;
        return NftDao.DefaultImpls.clearWallet(null, null, this);
    }
}

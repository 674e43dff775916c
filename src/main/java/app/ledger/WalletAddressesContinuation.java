/*
 * Resume frame for LedgerControllerBLE.getWalletAddresses. It keeps the controller, the last
 * delivered result and the state label. On resume it calls the owner again, passing null for the
 * first two arguments and this frame as the continuation.
 */
package app.ledger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.ledger.impl.LedgerControllerBLE", f = "LedgerControllerBLE.kt", l = 49, m = "getWalletAddresses")
public final class WalletAddressesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LedgerControllerBLE owner;

    public WalletAddressesContinuation(LedgerControllerBLE ledgerController, Continuation<? super WalletAddressesContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = ledgerController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getWalletAddresses(null, null, this);
    }
}

/*
 * Holds the state of GetNonceUseCaseImpl.invoke between suspensions. It has slots for a TxAction,
 * a nonce, a chain name, the network config and the use case, alongside label and result. On
 * resume it flags the resumption in label and calls invoke again with nulls and itself as the
 * fourth argument.
 */
package app.transaction;

import web3.TxAction;

import app.network.NetworkConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for suspend [GetNonceUseCaseImpl.invoke] function.
 */
@DebugMetadata(f = "GetNonceUseCaseImpl.kt", l = {20, 28}, m = "invoke", c = "io.lanrerex.android.domain.blockchain.impl.transaction.GetNonceUseCaseImpl")
public final class GetNonceContinuation extends ContinuationImpl {
    public int label;
    public TxAction account;
    // A long slot, so a nonce held across a suspension keeps its full 64-bit range.
    public long nonce;
    public Object result;
    // Final, set in the constructor, and the target of every resume. useCase is a separate mutable
    // slot.
    public final GetNonceUseCaseImpl outer;
    public GetNonceUseCaseImpl useCase;
    public String chainName;
    public NetworkConfig network;

    public GetNonceContinuation(
            GetNonceUseCaseImpl getNonceUseCaseImpl, Continuation<? super GetNonceContinuation> continuation
    ) {
        super((Continuation) continuation);
        this.outer = getNonceUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set: invoke reuses this continuation rather than creating another.
        this.label |= Integer.MIN_VALUE;
        return this.outer.invoke(null, null, null, this);
    }
}

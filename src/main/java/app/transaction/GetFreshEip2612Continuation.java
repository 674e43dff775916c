/*
 * Holds the state of GetFreshEip2612UseCaseImpl.get between suspensions. Besides label and result,
 * it has slots for a network config, the use case and a chain name, so those values survive a
 * suspension. On resume it stores the result, flags the resumption, and calls get again with
 * itself last.
 */
package app.transaction;

import app.network.NetworkConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for suspend [GetFreshEip2612UseCaseImpl.get] function.
 */
@DebugMetadata(f = "GetFreshEip2612UseCaseImpl.kt", l = {22, 28}, m = "get", c = "io.lanrerex.android.domain.blockchain.impl.transaction.GetFreshEip2612UseCaseImpl")
public final class GetFreshEip2612Continuation extends ContinuationImpl {
    // Slots for values kept across a suspension. They are read back when get resumes at the step
    // label selects.
    public int label;
    public NetworkConfig account;

    public Object result;
    // The instance invokeSuspend calls back, set once in the constructor. useCase is a separate
    // slot that can change.
    public final GetFreshEip2612UseCaseImpl outer;
    public GetFreshEip2612UseCaseImpl useCase;
    public String chainName;

    public GetFreshEip2612Continuation(
            GetFreshEip2612UseCaseImpl getFreshEip2612UseCaseImpl, Continuation<? super GetFreshEip2612Continuation> continuation
    ) {
        super((Continuation) continuation);
        this.outer = getFreshEip2612UseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells get that this is a resumption, with null in the other argument
        // positions.
        this.label |= Integer.MIN_VALUE;
        return this.outer.get(null, null, this);
    }
}

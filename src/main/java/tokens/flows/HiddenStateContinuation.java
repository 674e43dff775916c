/*
 * Keeps getHiddenState's state across a suspension: the resume result, a label, and the values it
 * saves in fields.
 */
package tokens.flows;

import app.network.NetworkConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Suspension state of getHiddenState. */
@DebugMetadata(c = "io.lanrerex.android.domain.tokens.impl.GetDetailsHiddenStateUseCaseImpl", f = "GetDetailsHiddenStateUseCaseImpl.kt", l = {35}, m = "getHiddenState")
public final class HiddenStateContinuation extends ContinuationImpl {

    public Object result;

    public int resultLabel;

    public final GetDetailsHiddenStateUseCaseImpl useCase;

    public NetworkConfig token;

    public String address;

    public GetDetailsHiddenStateUseCaseImpl repository;

    public HiddenStateContinuation(GetDetailsHiddenStateUseCaseImpl receiver, Continuation<? super HiddenStateContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of resultLabel and keeps the other bits, so label 1 becomes 0x80000001.
        this.resultLabel |= Integer.MIN_VALUE;
        // The arguments are passed as null, so anything getHiddenState needs on resume has to come
        // from this object's fields.
        return this.useCase.getHiddenState(null, null, null, this);
    }
}

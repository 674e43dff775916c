/*
 * Suspended state of SingleProcessDataStore.transformAndWrite. transformedValue and pendingWrite
 * carry intermediate values across suspensions, label records which suspension point was reached,
 * and invokeSuspend re-enters transformAndWrite with this continuation.
 */
package app.datastore.core;

import java.util.LinkedHashSet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.datastore.core.SingleProcessDataStore", f = "SingleProcessDataStore.kt", l = {402, 410}, m = "transformAndWrite")
public final class TransformAndWriteContinuation extends ContinuationImpl {
    public SingleProcessDataStore currentState;
    public Object pendingWrite;
    public Object transformedValue;
    public Object result;
    public final SingleProcessDataStore<Object> owner;
    public int label;

    public TransformAndWriteContinuation(SingleProcessDataStore<Object> owner, Continuation<? super TransformAndWriteContinuation> losParametros) {
        super((Continuation) losParametros);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object _argument) {
        this.result = _argument;
        // This is the same sign-bit marker the other continuations use: it flags the call into
        // transformAndWrite as a resumption of this object.
        this.label |= Integer.MIN_VALUE;

        LinkedHashSet activeFiles = SingleProcessDataStore.activeFiles;

        return this.owner.transformAndWrite(null, null, this);
    }
}

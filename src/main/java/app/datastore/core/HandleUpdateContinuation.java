/*
 * Keeps the suspended state of SingleProcessDataStore.handleUpdate. Its fields hold values that
 * must survive a suspension, label records the resume point, and invokeSuspend re-enters
 * handleUpdate with this object so that it can continue.
 */
package app.datastore.core;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.datastore.core.SingleProcessDataStore", f = "SingleProcessDataStore.kt", l = {276, 281, 284}, m = "handleUpdate")
public final class HandleUpdateContinuation extends ContinuationImpl {
    public Object lockHolder;
    public CompletableDeferred pendingUpdate;
    public SingleProcessDataStore currentState;
    public Object result;
    public final SingleProcessDataStore<Object> owner;
    public int label;

    public HandleUpdateContinuation(SingleProcessDataStore<Object> owner, Continuation<? super HandleUpdateContinuation> losParametros) {
        super((Continuation) losParametros);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object _argument) {
        this.result = _argument;
        // Setting the sign bit of label marks the call as a resumption of this continuation rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;

        return SingleProcessDataStore.handleUpdate(this.owner, null, this);
    }
}

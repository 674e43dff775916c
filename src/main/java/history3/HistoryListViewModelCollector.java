/*
 * Suspend lambda taking a network configuration and a string, which completes at once with Unit.
 * Each call runs a fresh instance to the end without suspending.
 */
package history3;

import app.network.NetworkConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "io.lanrerex.android.feature.history.impl.list.HistoryListViewModel$1", f = "HistoryListViewModel.kt", l = {}, m = "invokeSuspend")
public final class HistoryListViewModelCollector extends SuspendLambda implements Function3<NetworkConfig, String, Continuation<? super Unit>, Object> {
    public HistoryListViewModelCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(NetworkConfig networkConfig, String str, Continuation<? super Unit> continuation) {
        // Arity 3 counts the two values plus the continuation; neither value is stored on the new
        // instance.
        return new HistoryListViewModelCollector(3, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure delivered on resumption; otherwise returns Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}

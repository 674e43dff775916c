/*
 * Coroutine body for the view model's disconnect-all click. It tells wc2Repository to disconnect
 * all sessions of the view model's walletAddress, then records a WcDisconnectAll analytics event.
 * create builds a fresh instance for each start, and invoke runs that instance straight away with
 * Unit.
 */
package app.walletconnect.list;

import io.lanrerex.android.analytics.AnalyticsEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.walletConnect.connections_list.WcConnectionsListViewModel$onDisconnectAllClicked$1", f = "WcConnectionsListViewModel.kt", l = {}, m = "invokeSuspend")
public final class DisconnectAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WcConnectionsListViewModel viewModel;

    public DisconnectAllCoroutine(WcConnectionsListViewModel viewModel, Continuation<? super DisconnectAllCoroutine> continuation) {
        // Arity 2 matches the scope receiver and the continuation that invoke takes.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own coroutine object, while every instance shares the same
        // viewModel.
        return (Continuation<Unit>) (Continuation) new DisconnectAllCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException;
        // create then ignores the scope.
        return ((DisconnectAllCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Never suspends: there are no suspension points, so the marker is not returned.
        // A failed resume result is rethrown before any disconnect happens.
        ResultKt.throwOnFailure(obj);
        WcConnectionsListViewModel wcConnectionsListViewModel = this.viewModel;
        wcConnectionsListViewModel.wc2Repository.disconnectAll(wcConnectionsListViewModel.walletAddress);
        // This runs only after disconnectAll returns, so an exception from the repository skips
        // the analytics event.
        wcConnectionsListViewModel.analytics.track(AnalyticsEvent.WcDisconnectAll.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Runs once for each new history filter settings value and resets the history list's paginator, so
 * paging restarts under those filters. invoke builds a fresh instance through create and drives it
 * straight to completion. The body never suspends, so each call returns Unit.
 */
package history3;

import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings;
import io.lanrerex.android.feature.history.impl.list.HistoryListViewModel;

import app.paging.Paginator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.lanrerex.android.feature.history.impl.list.HistoryListViewModel$4", f = "HistoryListViewModel.kt", l = {}, m = "invokeSuspend")
public final class HistoryFiltersCollector extends SuspendLambda implements Function2<HistoryFiltersSettings, Continuation<? super Unit>, Object> {
    public final HistoryListViewModel this$0;

    public HistoryFiltersCollector(HistoryListViewModel historyListViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = historyListViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The settings value is not kept; only the arrival of a new value matters here.
        return (Continuation) new HistoryFiltersCollector(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(HistoryFiltersSettings historyFiltersSettings, Continuation<? super Unit> continuation) {
        return ((HistoryFiltersCollector) (Object) create(historyFiltersSettings, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure handed in on resumption is rethrown before the paginator is touched.
        ResultKt.throwOnFailure(obj);
        // Reset is sent for every emission, even one whose content equals the previous settings.
        this.this$0.paginator.dispatch(Paginator.Action.Reset.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Runs one fetch on PollingViewModel's newsRepository in FetchMode.ONLY_API mode and completes
 * with Unit. invoke builds a fresh instance through create, which keeps only the view model and
 * ignores the scope. It then runs invokeSuspend straight away, with no suspension.
 */
package app.analytics2;

import app.diff.FetchMode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.PollingViewModel$20", f = "PollingViewModel.kt", l = {}, m = "invokeSuspend")
public final class PollingStartJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PollingViewModel viewModel;

    public PollingStartJob(PollingViewModel viewModel, Continuation<? super PollingStartJob> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PollingStartJob(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PollingStartJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Called directly, without a continuation, so its work is whatever it does synchronously.
        // Nothing here catches its exceptions; they propagate to the caller of invoke.
        viewModel.newsRepository.fetch(FetchMode.ONLY_API);
        return Unit.INSTANCE;
    }
}

/*
 * Four-argument suspend lambda that refreshes PortfolioViewModel on every call. invoke ignores its
 * first three arguments, builds a fresh instance bound to the fourth as continuation and runs it
 * at once. invokeSuspend rethrows a failed result, calls updatePortfolio and returns Unit without
 * suspending.
 */
package portfolio.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KProperty;


@DebugMetadata(c = "io.lanrerex.android.feature.portfolio.impl.PortfolioViewModel$1", f = "PortfolioViewModel.kt", l = {}, m = "invokeSuspend")
public final class PortfolioViewModelCollector extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final PortfolioViewModel viewModel;

    public PortfolioViewModelCollector(PortfolioViewModel portfolioViewModel, Continuation<? super PortfolioViewModelCollector> continuation) {
        // Arity 4 matches Function4, whose fourth slot carries the continuation.
        super(4, (Continuation) continuation);
        this.viewModel = portfolioViewModel;
    }

    @Override // Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A new instance per call keeps each invocation separate, and the three values play no
        // part in the refresh.
        return new PortfolioViewModelCollector(this.viewModel, (Continuation) obj4).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        KProperty<Object>[] delegatedProperties = PortfolioViewModel.delegatedProperties;
        this.viewModel.updatePortfolio();
        return Unit.INSTANCE;
    }
}

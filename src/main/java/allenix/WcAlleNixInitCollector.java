/*
 * Sends the view model's stored WalletConnect URI to its repository as a coroutine body that does
 * not suspend. The coroutine machinery calls create and then invokeSuspend.
 */
package allenix;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Passes the view model's WalletConnect URI to its repository.
 */
@DebugMetadata(c = "io.lanrerex.android.presentation.ui.walletConnect.connect_approve.WcAlleNixViewModel$init$1", f = "WcAlleNixViewModel.kt", l = {}, m = "invokeSuspend")
public final class WcAlleNixInitCollector extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AlleNixViewModel viewModel;

    // The view model is the only captured state, so each copy made by create is bound to the same
    // view model.
    public WcAlleNixInitCollector(AlleNixViewModel alleNixViewModel, Continuation<? super WcAlleNixInitCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = alleNixViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        WcAlleNixInitCollector wcAlleNixInitCollector = new WcAlleNixInitCollector(this.viewModel, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) wcAlleNixInitCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Runs the body on a fresh instance, so the same lambda can be invoked more than once.
        return ((WcAlleNixInitCollector) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with an exception, so connect runs
        // only on a normal start.
        ResultKt.throwOnFailure(result);
        AlleNixViewModel viewModel = this.viewModel;
        // The call starts with no suspension point, so the body finishes in one step and returns
        // Unit directly.
        viewModel.walletConnectRepository.connect(viewModel.wcUri);
        return Unit.INSTANCE;
    }
}

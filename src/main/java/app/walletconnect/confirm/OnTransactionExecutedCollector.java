/*
 * Coroutine body run after a transaction executes: it always sends a sign response on the view
 * model's wc2Topic with the request id and item key, records the confirm event, and then finishes
 * the view model. Each invocation copies itself through create and runs invokeSuspend, which never
 * suspends. Unlike the item-signed path, it has no auth branch, and tracking comes before finish.
 */
package app.walletconnect.confirm;



import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;




@DebugMetadata(c = "io.lanrerex.android.presentation.ui.walletConnect.confirm.Wc2ConfirmViewModel$onTransactionExecuted$1", f = "Wc2ConfirmViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnTransactionExecutedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Wc2ConfirmViewModel viewModel;
    public final long requestId;
    public final String itemKey;
    public final boolean finishFlow;

    public OnTransactionExecutedCollector(long requestId, Wc2ConfirmViewModel viewModel, String itemKey, Continuation continuation, boolean finishFlow) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.requestId = requestId;
        this.itemKey = itemKey;
        this.finishFlow = finishFlow;

    }

    // The incoming value is ignored; the copy carries only the captured request data.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Wc2ConfirmViewModel wc2ConfirmViewModel = this.viewModel;
        return (Continuation<Unit>) (Continuation) new OnTransactionExecutedCollector(this.requestId, wc2ConfirmViewModel, this.itemKey, continuation, this.finishFlow);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast but not used; only a fresh copy's invokeSuspend runs.
        return ((OnTransactionExecutedCollector) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // finishFlow only reaches trackConfirmEvent and does not change what is sent.
        this.viewModel.wc2Repository.sendSignResponse(this.requestId, this.viewModel.wc2Topic, this.itemKey);
        Wc2ConfirmViewModel.trackConfirmEvent(this.viewModel, this.finishFlow);
        this.viewModel.finish();
        return Unit.INSTANCE;
    }
}

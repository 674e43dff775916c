/*
 * Coroutine body run after an item is signed: it sends the signed item back through the view
 * model's wc2Repository, finishes the view model and records the confirm event. Each invocation
 * copies itself through create with the same request id, view model, item key and finish flag,
 * then runs invokeSuspend without suspending. The reply is an auth response when the view model's
 * isWc2Auth2 flag is set, and a sign response on the view model's wc2Topic otherwise.
 */
package app.walletconnect.confirm;



import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;




@DebugMetadata(c = "io.lanrerex.android.presentation.ui.walletConnect.confirm.Wc2ConfirmViewModel$onItemSigned$1", f = "Wc2ConfirmViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnItemSignedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Wc2ConfirmViewModel viewModel;
    public final String itemKey;
    public final long requestId;
    public final boolean finishFlow;

    // Parameter order differs from field order: request id comes first and the finish flag last,
    // after the continuation.
    public OnItemSignedCollector(long requestId, Wc2ConfirmViewModel viewModel, String itemKey, Continuation continuation, boolean finishFlow) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.itemKey = itemKey;
        this.requestId = requestId;
        this.finishFlow = finishFlow;

    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Wc2ConfirmViewModel wc2ConfirmViewModel = this.viewModel;
        String itemKey = this.itemKey;
        return (Continuation<Unit>) (Continuation) new OnItemSignedCollector(this.requestId, wc2ConfirmViewModel, itemKey, continuation, this.finishFlow);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast but not used; only a fresh copy's invokeSuspend runs.
        return ((OnItemSignedCollector) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Auth responses carry no topic, while sign responses are addressed with wc2Topic.
        if (this.viewModel.isWc2Auth2) {
            this.viewModel.wc2Repository.sendAuthResponse(this.requestId, this.itemKey);
        } else {
            this.viewModel.wc2Repository.sendSignResponse(this.requestId, this.viewModel.wc2Topic, this.itemKey);
        }
        // finish runs before tracking, so the event is sent after the view model has finished.
        this.viewModel.finish();
        Wc2ConfirmViewModel.trackConfirmEvent(this.viewModel, this.finishFlow);
        return Unit.INSTANCE;
    }
}

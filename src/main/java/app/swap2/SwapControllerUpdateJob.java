/*
 * A suspend lambda whose argument is a FlowCollector. When it runs, it builds a NewSwapUiState
 * from the controller's current data with SwapController.buildUiState and applies it at once with
 * applyUiState.
 */
package app.swap2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.SwapController$10", f = "SwapController.kt", l = {}, m = "invokeSuspend")
public final class SwapControllerUpdateJob extends SuspendLambda implements Function2<FlowCollector<? super NewSwapUiState>, Continuation<? super Unit>, Object> {
    public final SwapController controller;

    public SwapControllerUpdateJob(SwapController swapController, Continuation<? super SwapControllerUpdateJob> continuation) {
        super(2, (Continuation) continuation);
        this.controller = swapController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The FlowCollector argument is not stored. The body uses only the controller.
        return (Continuation<Unit>) (Continuation) new SwapControllerUpdateJob(this.controller, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(FlowCollector<? super NewSwapUiState> flowCollector, Continuation<? super Unit> continuation) {
        // A new instance for each call, run to the end. It returns Unit without suspending.
        return ((SwapControllerUpdateJob) (Object) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SwapController swapController = this.controller;
        // The state is built before it is applied, so it matches the controller's data at this
        // moment. Nothing is emitted to the collector.
        SwapController.applyUiState(swapController, SwapController.buildUiState(swapController));
        return Unit.INSTANCE;
    }
}

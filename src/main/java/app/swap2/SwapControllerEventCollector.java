/*
 * A suspend lambda that passes each emitted NewSwapUiState to the SwapController through
 * SwapController.applyUiState, one state per run.
 */
package app.swap2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.SwapController$12", f = "SwapController.kt", l = {}, m = "invokeSuspend")
public final class SwapControllerEventCollector extends SuspendLambda implements Function2<NewSwapUiState, Continuation<? super Unit>, Object> {
    // The state for this run. create stores it and invokeSuspend reads it once.
    public Object value;
    public final SwapController controller;

    public SwapControllerEventCollector(SwapController swapController, Continuation<? super SwapControllerEventCollector> continuation) {
        super(2, (Continuation) continuation);
        this.controller = swapController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance for each state, so states collected one after another never share the
        // value field.
        SwapControllerEventCollector SwapControllerEventCollector = new SwapControllerEventCollector(this.controller, (Continuation) continuation);
        SwapControllerEventCollector.value = obj;
        return (Continuation<Unit>) (Continuation) SwapControllerEventCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(NewSwapUiState newSwapUiState, Continuation<? super Unit> continuation) {
        // Runs the body directly. Nothing suspends, so the result is always Unit and the caller
        // never receives COROUTINE_SUSPENDED.
        return ((SwapControllerEventCollector) (Object) create(newSwapUiState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NewSwapUiState newSwapUiState = (NewSwapUiState) this.value;
        SwapController swapController = this.controller;
        // The state is applied as received and is not compared with the state already shown.
        SwapController.applyUiState(swapController, newSwapUiState);
        return Unit.INSTANCE;
    }
}

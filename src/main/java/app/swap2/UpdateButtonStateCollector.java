/*
 * A suspend lambda that writes each emitted ButtonState into the view model's button state holder
 * through setValue.
 */
package app.swap2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.swap.ButtonState;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.IxtaTorViewModel$updateButtonStateBasedOnQuote$2", f = "IxtaTorViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateButtonStateCollector extends SuspendLambda implements Function2<ButtonState, Continuation<? super Unit>, Object> {
    // The ButtonState for this run. create stores it and invokeSuspend casts it back.
    public Object value;
    public final IxtaTorViewModel viewModel;

    public UpdateButtonStateCollector(IxtaTorViewModel ixtaTorViewModel, Continuation<? super UpdateButtonStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = ixtaTorViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance for each state keeps each run's value separate.
        UpdateButtonStateCollector collector = new UpdateButtonStateCollector(this.viewModel, (Continuation) continuation);
        collector.value = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(ButtonState buttonState, Continuation<? super Unit> continuation) {
        // Runs the body at once. It has no suspension point and always returns Unit.
        return ((UpdateButtonStateCollector) (Object) create(buttonState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ButtonState buttonState = (ButtonState) this.value;
        // getButtonState() is looked up on each run and receives the state unchanged, including
        // null if the flow emits null.
        this.viewModel.getButtonState().setValue(buttonState);
        return Unit.INSTANCE;
    }
}

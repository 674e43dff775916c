/*
 * A suspend lambda that runs for each Unit signal. It shows the soft keyboard on the edit text
 * inside the controller's binding.inputView.
 */
package app.swap2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.common.ext.ViewExtensionsKt;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.SwapController$13", f = "SwapController.kt", l = {}, m = "invokeSuspend")
public final class SwapControllerKeyboardCollector extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public final SwapController controller;

    public SwapControllerKeyboardCollector(SwapController swapController, Continuation<? super SwapControllerKeyboardCollector> continuation) {
        super(2, (Continuation) continuation);
        this.controller = swapController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The Unit argument carries no data, so create keeps only the controller.
        return (Continuation<Unit>) (Continuation) new SwapControllerKeyboardCollector(this.controller, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Unit unit, Continuation<? super Unit> continuation) {
        // Each signal runs a new instance to the end and returns Unit.
        return ((SwapControllerKeyboardCollector) (Object) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The binding and its input view must exist when the signal arrives. They are read fresh
        // each time, and the edit text is not cached.
        ViewExtensionsKt.showKeyboard(this.controller.binding.inputView.getEditText());
        return Unit.INSTANCE;
    }
}

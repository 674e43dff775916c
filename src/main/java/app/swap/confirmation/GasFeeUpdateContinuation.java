/*
 * Suspend lambda that takes four values but forwards only the gas fee to the view model's static
 * updateGasFee. It completes in a single step without suspending and returns Unit.
 */
package app.swap.confirmation;

import io.lanrerex.android.data.blockchain.gas.GasFee;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationViewModel$2$2", f = "SwapConfirmationViewModel.kt", l = {}, m = "invokeSuspend")
public final class GasFeeUpdateContinuation extends SuspendLambda implements Function5<Integer, GasFee, Long, SwapConfirmationViewModel.TokenPair, Continuation<? super Unit>, Object> {
    // Set by invoke on the fresh instance before invokeSuspend reads it.
    public GasFee gasFee;
    public final SwapConfirmationViewModel viewModel;

    public GasFeeUpdateContinuation(SwapConfirmationViewModel $receiver, Continuation $completion) {
        super(5, $completion);
        this.viewModel = $receiver;
    }

    @Override
    public final Object invoke(Integer p1, GasFee p2, Long p3, SwapConfirmationViewModel.TokenPair p4, Continuation<? super Unit> p5) {
        // Unboxing throws NullPointerException for a null index, although the number itself is not
        // used.
        p1.intValue();
        // A new instance per call keeps each run's gas fee separate, so one lambda object can be
        // invoked many times.
        GasFeeUpdateContinuation continuation = new GasFeeUpdateContinuation(this.viewModel, p5);
        continuation.gasFee = p2;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SwapConfirmationViewModel.updateGasFee(this.viewModel, this.gasFee);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that sorts a captured amount into a SwapState warning level and stores it on the
 * view model's warning holder. create copies the amount and view model into a new instance for
 * each start, and invoke runs that copy at once. It finishes in one pass and never suspends, so
 * the result is set before invoke returns.
 */
package app.swap.confirmation;

import java.math.BigDecimal;

import kotlinx.coroutines.CoroutineScope;

import app.util4.PriceImpact;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.quote.SwapState;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationViewModel$getTokenPairCell$1$1", f = "SwapConfirmationViewModel.kt", l = {}, m = "invokeSuspend")
public final class TokenPairWarningContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Compared against both thresholds; a null amount would throw NullPointerException at the
    // first compareTo.
    public final BigDecimal $amount;
    public final SwapConfirmationViewModel this$0;

    public TokenPairWarningContinuation(BigDecimal $amount, SwapConfirmationViewModel $receiver, Continuation $completion) {
        super(2, $completion);
        this.$amount = $amount;
        this.this$0 = $receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Continuation $completion = continuation;
        // Each start gets its own instance carrying the same captured amount and view model.
        return (Continuation) new TokenPairWarningContinuation(this.$amount, this.this$0, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> continuation) {
        // Runs a fresh copy each time, so the original lambda keeps no per-run state.
        return ((TokenPairWarningContinuation) (Object) create(p1, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SwapState warning;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both tests are strict and run from the highest threshold down. An amount equal to
        // TEN falls through to the WARNING test.
        if (this.$amount.compareTo(PriceImpact.INSTANCE.getTEN()) > 0) {
            // Chosen only for amounts strictly greater than TEN; every other amount goes on to the
            // FIVE test.
            warning = SwapState.DANGER_WARNING;
        } else {
            // Amounts at or below FIVE give NO_WARNING. compareTo ignores scale, so
            // 2.0 and 2.00 count as equal.
            warning = this.$amount.compareTo(PriceImpact.INSTANCE.getFIVE()) > 0 ? SwapState.WARNING : SwapState.NO_WARNING;
        }
        // Always writes exactly one of the three levels, so the holder is updated on every run.
        this.this$0.getWarningLiveData().setValue(warning);
        return Unit.INSTANCE;
    }
}

/*
 * A suspend lambda that pairs a GasSettingsMode with a QuoteState and returns them as a kotlin
 * Pair, with the mode first.
 */
package app.swap2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.quote.QuoteState;
import app.settings4.GasSettingsMode;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.IxtaTorViewModel$updateSlippageItem$1", f = "IxtaTorViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSlippageItemFunction extends SuspendLambda implements Function3<GasSettingsMode, QuoteState, Continuation<? super Pair<? extends GasSettingsMode, ? extends QuoteState>>, Object> {
    // The inputs for one run. invoke sets them on a new instance.
    public GasSettingsMode mode;
    public QuoteState quoteState;

    public UpdateSlippageItemFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(GasSettingsMode gasSettingsMode, QuoteState quoteState, Continuation<? super Pair<? extends GasSettingsMode, ? extends QuoteState>> continuation) {
        // Arity 3 counts the two values plus the continuation. A new instance for each call keeps
        // the fields of separate pairings apart.
        UpdateSlippageItemFunction updateSlippageItemFunction = new UpdateSlippageItemFunction(3, continuation);
        updateSlippageItemFunction.mode = gasSettingsMode;
        updateSlippageItemFunction.quoteState = quoteState;
        return updateSlippageItemFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For example, mode AUTO with some quote state gives Pair(AUTO, that state). Neither value
        // is checked or changed.
        return new Pair<>(this.mode, this.quoteState);
    }
}

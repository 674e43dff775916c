/*
 * A suspend lambda that runs for each TokensAmountData. Every element, whatever its tokens or
 * amount, sets the slippage in the swap settings repository to GasSettingsMode.AUTO.
 */
package app.swap2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.settings4.GasSettingsMode;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.PresetsQueryViewModel$tokensWithAmountFlow$2", f = "PresetsQueryViewModel.kt", l = {}, m = "invokeSuspend")
public final class TokensWithAmountCollector extends SuspendLambda implements Function2<TokensAmountData, Continuation<? super Unit>, Object> {
    public final PresetsQueryViewModel viewModel;

    public TokensWithAmountCollector(PresetsQueryViewModel presetsQueryViewModel, Continuation<? super TokensWithAmountCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = presetsQueryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The TokensAmountData is not kept, so its contents play no part in the body.
        return (Continuation<Unit>) (Continuation) new TokensWithAmountCollector(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(TokensAmountData tokensAmountData, Continuation<? super Unit> continuation) {
        // A new instance for each element, run to the end with no suspension.
        return ((TokensWithAmountCollector) (Object) create(tokensAmountData, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This runs on every emission of the flow, so any slippage stored before is replaced by
        // AUTO each time.
        this.viewModel.swapSettingsRepository.setSlippage(GasSettingsMode.AUTO);
        return Unit.INSTANCE;
    }
}

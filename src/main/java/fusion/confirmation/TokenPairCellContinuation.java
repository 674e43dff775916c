/*
 * Coroutine body that sets the view model's warning LiveData from a price-impact amount. It treats
 * the quote as suggested unless a raw quote says otherwise, then compares the amount against the
 * FIVE and TEN thresholds from PriceImpact to choose DANGER_WARNING, WARNING or NO_WARNING. The
 * create and invoke methods follow the suspend-lambda contract: they build a fresh copy bound to
 * the same quote, view model and amount, then run its body at once, which completes without
 * suspending.
 */
package fusion.confirmation;


import io.lanrerex.android.data.fusion.api.model.RawFusionQuote;

import java.math.BigDecimal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util4.PriceImpact;
import app.quote.FusionQuoteItem;
import app.quote.SwapState;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c =
        "io.lanrerex.android.feature.swap.impl.confirmation.fusion.FusionConfirmationViewModel$getTokenPairCell$1", f = "FusionConfirmationViewModel.kt",
        l = {}, m = "invokeSuspend")
public final class TokenPairCellContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FusionQuoteItem quoteState;

    public final FusionConfirmationViewModel viewModel;

    public final BigDecimal amount;

    public TokenPairCellContinuation(FusionQuoteItem quoteState,
                         FusionConfirmationViewModel viewModel, BigDecimal amount,
                         Continuation<? super TokenPairCellContinuation> completion) {

        super(2, (Continuation) completion);
        this.quoteState = quoteState;
        this.viewModel = viewModel;
        this.amount = amount;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new TokenPairCellContinuation(quoteState, this.viewModel, this.amount, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TokenPairCellContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in on resume is rethrown before any state is touched.
        ResultKt.throwOnFailure(result);

        // A missing quote or raw quote counts as suggested, so in that case only the amount can
        // raise a warning.
        boolean isSuggested = true;

        RawFusionQuote rawFusionQuote;
        FusionQuoteItem fusionQuoteState = this.quoteState;
        if (fusionQuoteState != null && (rawFusionQuote =
                fusionQuoteState.getRawFusionQuote()) != null) {
            isSuggested = rawFusionQuote.getSuggested();
        }

        MutableLiveData<SwapState> warningState = this.viewModel.getWarningState();

        BigDecimal warningLevel = PriceImpact.INSTANCE.getFIVE();
        BigDecimal dangerLevel = PriceImpact.INSTANCE.getTEN();

        // An amount above TEN gives DANGER_WARNING, and an amount at or below FIVE on a suggested
        // quote gives NO_WARNING. Anything else gives WARNING, such as an amount between FIVE and
        // TEN, or a small amount on an unsuggested quote. LiveData's setValue must be called on
        // the main thread, so this body has to run there.
        warningState.setValue(this.amount.compareTo(dangerLevel) > 0 ?
                SwapState.DANGER_WARNING :
                    this.amount.compareTo(warningLevel) <= 0 &&
                            isSuggested ? SwapState.NO_WARNING : SwapState.WARNING);

        return Unit.INSTANCE;
    }
}

/*
 * Continuation object for a suspending quote load in BuyTokenViewModel: it carries the caller's
 * continuation and the view model, and each resumption calls BuyTokenViewModel.loadQuote again
 * with itself, where label selects the step to run.
 */
package app.brileria.buy;

import io.lanrerex.android.data.model.buy.FiatAggregationRate;
import io.lanrerex.android.presentation.ui.brileria.token.quote.BuyTokenViewModel;
import io.lanrerex.android.presentation.ui.brileria.token.quote.QuoteState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.brileria.token.quote.BuyTokenViewModel", f = "BuyTokenViewModel.kt", l = {155,
        162, 167}, m = "getContent")
public final class GetContentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedObject;
    public QuoteState quoteState;
    public FiatAggregationRate aggregationRate;
    public final BuyTokenViewModel viewModel;

    public GetContentContinuation(BuyTokenViewModel buyTokenViewModel, Continuation<? super GetContentContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = buyTokenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells loadQuote that this continuation is being resumed,
        // so it reuses this object's saved state instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return BuyTokenViewModel.loadQuote(this.viewModel, this);
    }
}

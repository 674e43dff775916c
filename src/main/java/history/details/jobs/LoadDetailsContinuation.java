/*
 * Continuation for the static HistoryDetailsViewModel.loadDetails, keeping view-model references
 * and a loading flag across its suspension. Resuming records the value, flags label and calls
 * loadDetails with the view model, false, false and this frame.
 */
package history.details.jobs;


import io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel", f = "HistoryDetailsViewModel.kt", l = {383}, m = "loadDetails")
public final class LoadDetailsContinuation extends ContinuationImpl {
    public HistoryDetailsViewModel loadedState;
    // Carries a boolean between suspension and resume; invokeSuspend itself passes false for both
    // flags.
    public boolean isLoading;
    public Object result;
    public int label;
    public HistoryDetailsViewModel state;
    public final HistoryDetailsViewModel viewModel;

    public LoadDetailsContinuation(HistoryDetailsViewModel historyDetailsViewModel, Continuation<? super LoadDetailsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = historyDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HistoryDetailsViewModel.loadDetails(this.viewModel, false, false, this);
    }
}

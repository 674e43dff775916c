package fusion.confirmation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c =
        "io.lanrerex.android.feature.swap.impl.confirmation.fusion.FusionConfirmationViewModel", f = "FusionConfirmationViewModel.kt", l = {208},
        m = "getPermit")
public final class GetPermitContinuation extends ContinuationImpl {

    // Per-call state for getPermit, which reads and updates these fields when it resumes.
    public FusionConfirmationViewModel viewModelRef;

    public Object result;

    public int label;

    public final FusionConfirmationViewModel viewModel;

    public GetPermitContinuation(FusionConfirmationViewModel viewModel,
                                 Continuation<? super GetPermitContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resume, so getPermit continues from the
        // stored label rather than starting afresh.
        this.label |= Integer.MIN_VALUE;
        return FusionConfirmationViewModel.getPermit(this.viewModel, this);
    }
}

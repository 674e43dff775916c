/*
 * Saved frame for a suspended onFeeUpdated call on ApproveConfirmViewModel. The owner, item list
 * and index wait in these fields while the call is suspended, and label records where the call
 * resumes.
 */
package app.confirmations;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmViewModel;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmViewModel", f = "ApproveConfirmViewModel.kt", l = {186}, m = "onFeeUpdated")
public final class OnFeeUpdatedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ApproveConfirmViewModel owner;
    public ArrayList items;
    public final ApproveConfirmViewModel viewModel;
    public int index;

    public OnFeeUpdatedContinuation(ApproveConfirmViewModel viewModel, Continuation<? super OnFeeUpdatedContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume. onFeeUpdated is then re-entered with this
        // frame and null as its second argument.
        this.label |= Integer.MIN_VALUE;
        return ApproveConfirmViewModel.onFeeUpdated(this.viewModel, null, this);
    }
}

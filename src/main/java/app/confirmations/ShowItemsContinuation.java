/*
 * Saved frame for a suspended showItems call on ApproveConfirmViewModel. The list, loading flag,
 * view models and intermediate data are held here between suspension points so the call can
 * continue where it stopped. viewModel2 is the instance the call resumes on.
 */
package app.confirmations;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmViewModel;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmViewModel", f = "ApproveConfirmViewModel.kt", l = {207, 223, 236, 238, 248, 248}, m = "showItems")
public final class ShowItemsContinuation extends ContinuationImpl {
    public List list;
    public boolean isLoading;
    public ApproveConfirmViewModel viewModel;
    public Object result;
    public int label;
    public ApproveConfirmViewModel owner;
    public Object data;
    public final ApproveConfirmViewModel viewModel2;

    public ShowItemsContinuation(ApproveConfirmViewModel viewModel, Continuation<? super ShowItemsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel2 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set in label marks a resume, and showItems is re-entered with this frame
        // and false for its flag.
        this.label |= Integer.MIN_VALUE;
        return ApproveConfirmViewModel.showItems(this.viewModel2, false, this);
    }
}

/*
 * Keeps the suspended state of EditContactViewModel.canSave between resumptions: the view model,
 * the last resumed result and an integer label. When resumed, invokeSuspend stores the result,
 * sets the label's sign bit and calls canSave again with this object as its continuation.
 */
package addressbook.create;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.addressbook.create.EditContactViewModel", f = "EditContactViewModel.kt", l = {431}, m = "canSave")
public final class CanSaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EditContactViewModel viewModel;

    public CanSaveContinuation(EditContactViewModel editContactViewModel, Continuation<? super CanSaveContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = editContactViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EditContactViewModel.canSave(this.viewModel, null, null, this);
    }
}

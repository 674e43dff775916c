/*
 * Keeps the suspended state of EditContactViewModel.saveContact: the view model, a second
 * view-model reference, the resumed result and an integer label. On resume it saves the result,
 * sets the label's sign bit and calls saveContact again with itself as continuation, letting
 * saveContact carry on past its suspension points.
 */
package addressbook.create;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.addressbook.create.EditContactViewModel", f = "EditContactViewModel.kt", l = {320, 324, 328}, m = "saveContact")
public final class SaveContactContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EditContactViewModel viewModel;
    public EditContactViewModel viewModelRef;

    public SaveContactContinuation(EditContactViewModel editContactViewModel, Continuation<? super SaveContactContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = editContactViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EditContactViewModel.saveContact(this.viewModel, null, null, this);
    }
}

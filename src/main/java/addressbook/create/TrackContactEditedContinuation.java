/*
 * Holds the suspended state of EditContactViewModel.trackContactEdited: the view model, a second
 * view-model reference, an untyped contacts list, the resumed result and an integer label. When
 * resumed, invokeSuspend records the result, sets the label's top bit and calls trackContactEdited
 * again with this continuation, so values kept in these fields survive the suspension.
 */
package addressbook.create;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.addressbook.create.EditContactViewModel", f = "EditContactViewModel.kt", l = 340, m = "trackContactEdited")
public final class TrackContactEditedContinuation extends ContinuationImpl {
    public List contacts;
    public int label;
    public Object result;
    public final EditContactViewModel viewModel;
    public EditContactViewModel viewModelRef;

    public TrackContactEditedContinuation(EditContactViewModel editContactViewModel, Continuation<? super TrackContactEditedContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = editContactViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EditContactViewModel.trackContactEdited(this.viewModel, null, null, this);
    }
}

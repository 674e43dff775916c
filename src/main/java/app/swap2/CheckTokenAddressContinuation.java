/*
 * Holds the paused state of IxtaTorViewModel.checkTokenAddressAndRequestSwap so that method can
 * stop and later resume. When it resumes, invokeSuspend stores the result, marks the label and
 * calls the method again with this same object.
 */
package app.swap2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.IxtaTorViewModel", f = "IxtaTorViewModel.kt", l = {311, 314,
        316, 321, 327, 332, 336}, m = "checkTokenAddressAndRequestSwap")
public final class CheckTokenAddressContinuation extends ContinuationImpl {
    public int label;
    public final IxtaTorViewModel viewModel;
    public Object result;

    public IxtaTorViewModel job;
    public Object parent;
    public Object savedValue;
    public CheckTokenAddressContinuation(IxtaTorViewModel ixtaTorViewModel, Continuation<? super CheckTokenAddressContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.viewModel = ixtaTorViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call and keeps the step number in the low bits. For
        // example, label 3 becomes 0x80000003. This is the usual Kotlin mark for a resumed call.
        this.label |= Integer.MIN_VALUE;
        return IxtaTorViewModel.checkTokenAddressAndRequestSwap(this.viewModel, (CheckTokenAddressContinuation) this);
    }
}

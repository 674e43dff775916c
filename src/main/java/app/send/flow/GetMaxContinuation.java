/*
 * Continuation state object for the suspending getMax function of the send view model. It keeps
 * the view model, a cached copy of it and the last resumed result, so getMax can pick up where it
 * suspended.
 */
package app.send.flow;

import io.lanrerex.android.presentation.ui.send.main.SendViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.send.main.SendViewModel", f = "SendViewModel.kt", l = 649, m = "getMax")
public final class GetMaxContinuation extends ContinuationImpl {
    public SendViewModel cachedViewModel;
    public Object result;
    public int resultState;
    public final SendViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as resumed, so when getMax receives it again it
        // can tell a resumption from a fresh call and reuse this continuation rather than wrap a
        // new one.
        this.resultState |= Integer.MIN_VALUE;
        return SendViewModel.getMax(this.viewModel, this);
    }

    public GetMaxContinuation(SendViewModel sendViewModel, Continuation<? super GetMaxContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = sendViewModel;
    }
}

/*
 * Continuation state object for the suspending initFromArgs function of the send view model. It
 * carries the view model, a cached copy, a pending value, a network configuration and the last
 * result between its several suspension points, and resuming always re-enters initFromArgs with
 * this same object.
 */
package app.send.flow;

import app.network.NetworkConfig;
import io.lanrerex.android.presentation.ui.send.main.SendViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.send.main.SendViewModel", f = "SendViewModel.kt", l = {289, 302, 307, 311, 319, 322}, m = "initFromArgs")
public final class InitFromArgsContinuation extends ContinuationImpl {
    public SendViewModel cachedViewModel;
    public Object pending;
    public Object result;
    public int resultState;
    // Keeps a network configuration across a suspension, so initFromArgs can still read it after
    // it resumes.
    public NetworkConfig walletState;
    public final SendViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so initFromArgs reuses this object instead of starting
        // over with a new continuation.
        this.resultState |= Integer.MIN_VALUE;
        return SendViewModel.initFromArgs(this.viewModel, this);
    }

    public InitFromArgsContinuation(SendViewModel sendViewModel, Continuation<? super InitFromArgsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = sendViewModel;
    }
}

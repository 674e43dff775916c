/*
 * Holds the saved state of a suspended initWc2PairedState call and re-enters the view model's
 * buildContent when the call resumes.
 */
package allenix;

import io.lanrerex.android.data.wallets.api.model.WalletData;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Suspended state of initWc2PairedState.
 */
@DebugMetadata(c = "io.lanrerex.android.presentation.ui.walletConnect.connect_approve.WcAlleNixViewModel", f = "WcAlleNixViewModel.kt", l = {137, 139}, m = "initWc2PairedState")
public final class InitWc2PairedStateContinuation extends ContinuationImpl {
    // The L$, I$ and Z$ fields keep locals alive across suspension, and I$0 also carries the
    // resume label.
    public int I$0;
    public AlleNixViewModel L$0;
    public d20.l_2.f_2 L$1;
    public List L$2;
    public WalletData L$3;
    public boolean Z$0;
    public Object result;
    public final AlleNixViewModel viewModel;

    public InitWc2PairedStateContinuation(AlleNixViewModel alleNixViewModel, Continuation<? super InitWc2PairedStateContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = alleNixViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Following Kotlin's state-machine convention, the sign bit set in I$0 tells the
        // re-entered function that it is resuming rather than starting.
        this.result = result;
        this.I$0 |= Integer.MIN_VALUE;
        return AlleNixViewModel.buildContent(this.viewModel, null, this);
    }
}

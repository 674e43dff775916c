/*
 * A suspend lambda that runs for each WalletData. When the wallet is present and restricted, it
 * calls the view model's navigate with the state built by approvalUseCase.createLoadingState. Any
 * other wallet, and null, is ignored.
 */
package app.swap2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import io.lanrerex.android.data.wallets.api.model.WalletData;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.PresetsQueryViewModel$currentWalletLiveData$1", f = "PresetsQueryViewModel.kt", l = {}, m = "invokeSuspend")
public final class PresetsWalletCollector extends SuspendLambda implements Function2<WalletData, Continuation<? super Unit>, Object> {
    // The WalletData for this run, set by create. It can be null, which the body checks for.
    public Object value;
    public final PresetsQueryViewModel viewModel;

    public PresetsWalletCollector(PresetsQueryViewModel presetsQueryViewModel, Continuation<? super PresetsWalletCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = presetsQueryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance for each element keeps its wallet separate from other runs.
        PresetsWalletCollector presetsWalletCollector = new PresetsWalletCollector(this.viewModel, (Continuation) continuation);
        presetsWalletCollector.value = obj;
        return (Continuation<Unit>) (Continuation) presetsWalletCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(WalletData walletData, Continuation<? super Unit> continuation) {
        return ((PresetsWalletCollector) (Object) create(walletData, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        WalletData walletData = (WalletData) this.value;
        // The null check comes first, so a missing wallet never reaches isRestricted.
        if (walletData != null && walletData.isRestricted()) {
            PresetsQueryViewModel swapViewModel = this.viewModel;
            // The direction comes from the swap screen factory: a restricted wallet is sent to add a
            // wallet.
            swapViewModel.navigate(swapViewModel.approvalUseCase.createLoadingState(), null);
            // Both paths return Unit. Only the restricted path has a side effect.
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}

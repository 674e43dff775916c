/*
 * A suspend lambda that runs for each NetworkConfig. It loads the stored token addresses for that
 * network from the swap settings repository and puts them, wrapped as WalletAddress, into the view
 * model's fromTokenInput and toTokenInput.
 */
package app.swap2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.network.NetworkConfig;
import app.settings3.SwapSettingsRepository;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.PresetsQueryViewModel$1", f = "PresetsQueryViewModel.kt", l = {}, m = "invokeSuspend")
public final class PresetsQueryStateCollector extends SuspendLambda implements Function2<NetworkConfig, Continuation<? super Unit>, Object> {
    // The NetworkConfig for this run. create sets it before invokeSuspend reads it.
    public Object value;
    public final PresetsQueryViewModel viewModel;

    public PresetsQueryStateCollector(PresetsQueryViewModel presetsQueryViewModel, Continuation<? super PresetsQueryStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = presetsQueryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance for each network keeps each run's config separate.
        PresetsQueryStateCollector collector = new PresetsQueryStateCollector(this.viewModel, (Continuation) continuation);
        collector.value = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(NetworkConfig networkConfig, Continuation<? super Unit> continuation) {
        return ((PresetsQueryStateCollector) (Object) create(networkConfig, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NetworkConfig networkConfig = (NetworkConfig) this.value;
        PresetsQueryViewModel swapViewModel = this.viewModel;
        SwapSettingsRepository settingsRepository = swapViewModel.swapSettingsRepository;
        // fall back to the network defaults when no preset address is stored
        String fromAddress = settingsRepository.getNetworkAddress(networkConfig, true);
        // For example, on a network with no stored from address, the from input gets that
        // network's native token address.
        swapViewModel.fromTokenInput.setValue(new WalletAddress(fromAddress == null ? networkConfig.getNativeToken().address : fromAddress));
        String toAddress = settingsRepository.getNetworkAddress(networkConfig, false);
        // With no stored to address, the to input takes the network's defaultToTokenAddress. The
        // from input is always set before the to input.
        WalletAddress toInput = new WalletAddress(toAddress == null ? networkConfig.defaultToTokenAddress : toAddress);
        swapViewModel.toTokenInput.setValue(toInput);
        return Unit.INSTANCE;
    }
}

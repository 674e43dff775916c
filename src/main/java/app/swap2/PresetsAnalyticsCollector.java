/*
 * A suspend lambda over a String flow. For each element it reports the current network to
 * analytics: it reads the network config from the app settings repository and tracks a
 * SwapNetworkEvent built from the config's chain id and name.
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
import io.lanrerex.android.analytics.AnalyticsEvent;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.PresetsQueryViewModel$5", f = "PresetsQueryViewModel.kt", l = {}, m = "invokeSuspend")
public final class PresetsAnalyticsCollector extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {
    public final PresetsQueryViewModel presetsViewModel;

    public PresetsAnalyticsCollector(PresetsQueryViewModel presetsQueryViewModel, Continuation<? super PresetsAnalyticsCollector> continuation) {
        super(2, (Continuation) continuation);
        this.presetsViewModel = presetsQueryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The emitted String is not kept, so each new instance holds only the view model.
        return (Continuation<Unit>) (Continuation) new PresetsAnalyticsCollector(this.presetsViewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(String str, Continuation<? super Unit> continuation) {
        // Builds a new instance for each element and runs it to the end. The body never suspends,
        // so the result is always Unit.
        return ((PresetsAnalyticsCollector) (Object) create(str, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PresetsQueryViewModel swapViewModel = this.presetsViewModel;
        // The config is read when each element arrives. The event therefore shows the settings at
        // that moment and does not depend on the String value.
        NetworkConfig networkConfig = swapViewModel.appSettingsRepository.getNetworkConfig();
        AnalyticsEvent.SwapNetworkEvent event = new AnalyticsEvent.SwapNetworkEvent(networkConfig.chainId, networkConfig.name);
        swapViewModel.analytics.track(event);
        return Unit.INSTANCE;
    }
}

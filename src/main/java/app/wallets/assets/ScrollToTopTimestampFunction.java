/*
 * A five-argument suspend lambda that ignores its network, string, settings and list inputs and
 * returns SystemClock.elapsedRealtime as a Long. Each run therefore yields a fresh timestamp, so
 * the result changes every time the function is run again for new inputs.
 */
package app.wallets.assets;

import android.os.SystemClock;

import java.util.List;

import app.network.NetworkConfig;
import app.settings4.AssetsListGlobalSettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.wallets.assets.MainAssetsViewModel$scrollToTopTriggersLiveData$1", f = "MainAssetsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScrollToTopTimestampFunction extends SuspendLambda implements Function5<NetworkConfig, String, AssetsListGlobalSettings, List<? extends String>, Continuation<? super Long>, Object> {
    public ScrollToTopTimestampFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(NetworkConfig networkConfig, String str, AssetsListGlobalSettings assetsListGlobalSettings, List<? extends String> list, Continuation<? super Long> continuation) {
        // A new instance per call; none of the five inputs is stored.
        return new ScrollToTopTimestampFunction(5, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // elapsedRealtime counts milliseconds since boot, including deep sleep, so values from
        // later calls are never smaller even if the wall clock is changed.
        return new Long(SystemClock.elapsedRealtime());
    }
}

/*
 * A Kotlin coroutine block that passes each NetworkConfig it is called with to the view model's
 * mutableNetwork through k. invoke builds a fresh instance through create, which stores the value
 * in L$0, and then runs invokeSuspend on that instance. invokeSuspend rethrows a failed result and
 * otherwise finishes at once without suspending.
 */
package app.web3.browser;

import app.network.NetworkConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "io.lanrerex.android.presentation.ui.web3.browser.Web3BrowserViewModel$1", f = "Web3BrowserViewModel.kt", l = {}, m = "invokeSuspend")
public final class BrowserStateCollector extends SuspendLambda implements Function2<Object, Object, Object>
{
    public Object L$0;
    public final Web3BrowserViewModel this$0;

    public BrowserStateCollector(final Web3BrowserViewModel web3BrowserViewModel, final Continuation<? super BrowserStateCollector> continuation) {
        // Arity 2 matches Function2: the config plus the continuation.
        super(2, (Continuation)continuation);
        this.this$0 = web3BrowserViewModel;
    }

    @Override
    public final Continuation<Unit> create(final Object l$0, final Continuation<?> continuation) {
        final BrowserStateCollector browserStateCollector = new BrowserStateCollector(this.this$0, (Continuation)continuation);
        // L$0 carries the config into invokeSuspend. Each call gets its own instance, so calls
        // never share this slot.
        browserStateCollector.L$0 = l$0;
        return (Continuation<Unit>)(Continuation)browserStateCollector;
    }

    @Override
    public final Object invoke(final Object p, final Object p2) {
        return ((BrowserStateCollector)(Object)this.create((NetworkConfig)p, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before mutableNetwork is touched.
        ResultKt.throwOnFailure(o);
        this.this$0.mutableNetwork.k((NetworkConfig)this.L$0);
        return Unit.INSTANCE;
    }
}

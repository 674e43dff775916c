package app.web3.browser;

import app.network.NetworkConfig;

import v70.c0_2;

/**
 * Coroutine body that copies each emitted network config into the view model's mutable network
 * holder.
 */
@c80.e_2(c = "io.lanrerex.android.presentation.ui.web3.browser.Web3BrowserViewModel$1", f = "Web3BrowserViewModel.kt", l = {}, m = "invokeSuspend")
public final class BrowserStateCollector extends c80.i_2 implements j80.p_2
{
    public Object L$0;
    public final Web3BrowserViewModel this$0;

    public BrowserStateCollector(final Web3BrowserViewModel web3BrowserViewModel, final a80.d_2<? super BrowserStateCollector> continuation) {
        this.this$0 = web3BrowserViewModel;
        super(2, (a80.d_2)continuation);
    }

    @Override
    public final a80.d_2<c0_2> create(final Object l$0, final a80.d_2<?> continuation) {
        final BrowserStateCollector browserStateCollector = new BrowserStateCollector(this.this$0, (a80.d_2)continuation);
        // The emitted value is stored in L$0 so that invokeSuspend can read it.
        browserStateCollector.L$0 = l$0;
        return (a80.d_2<c0_2>)(a80.d_2)browserStateCollector;
    }

    @Override
    public final Object invoke(final Object p, final Object p2) {
        return ((BrowserStateCollector)(Object)this.create((NetworkConfig)p, (a80.d_2)p2)).invokeSuspend(c0_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final b80.a_2 coroutine_SUSPENDED = b80.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before any state is changed.
        v70.o_2.b(o);
        // This never suspends, so it completes in a single step.
        this.this$0.mutableNetwork.k((NetworkConfig)this.L$0);
        return c0_2.a;
    }
}

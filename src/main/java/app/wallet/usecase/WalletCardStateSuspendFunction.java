/*
 * Four-argument suspend lambda that combines a wallet list, a chart period and a network into one
 * WalletCardState. Each invoke builds a fresh lambda instance, so calls share no fields. It stores
 * the cast arguments and runs invokeSuspend at once with Unit. The body never suspends and returns
 * the state object directly.
 */
package app.wallet.usecase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import app.network.NetworkConfig;

import crypto.signature.ChartPeriod;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.List;

@DebugMetadata(c = "io.lanrerex.android.domain.usecases.wallet.GetWalletCardsUseCaseImpl$walletCardStateFlow$2", f = "GetWalletCardsUseCase.kt", l = {}, m = "invokeSuspend")
public final class WalletCardStateSuspendFunction extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public NetworkConfig network;

    public ChartPeriod period;

    public List wallets;

    // The first constructor argument is the lambda's arity; invoke passes 4, which counts the
    // three values plus the continuation.
    public WalletCardStateSuspendFunction(int paramLeft, Continuation continuation) {
        super(paramLeft, continuation);
    }

    @Override
    public final Object invoke(final Object w, final Object p, final Object n, final Object continuation) {
        WalletCardStateSuspendFunction walletCardStateSuspendFunction = new WalletCardStateSuspendFunction(4, (Continuation) continuation);
        // The casts fix the argument order as wallets, period, network; arguments of other types
        // fail here with ClassCastException.
        walletCardStateSuspendFunction.wallets = (List) w;
        walletCardStateSuspendFunction.period = (ChartPeriod) p;
        walletCardStateSuspendFunction.network = (NetworkConfig) n;
        return walletCardStateSuspendFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any state is built.
        ResultKt.throwOnFailure(result);
        // The constructor takes network first and wallets last, the reverse of invoke's order, so
        // (w, p, n) becomes WalletCardState(n, p, w).
        return new WalletCardsUseCaseImpl.WalletCardState(this.network, this.period, this.wallets);
    }
}

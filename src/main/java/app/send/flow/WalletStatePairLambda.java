/*
 * Joins the latest wallet data and network configuration into one Pair, shaped as a three-argument
 * combine transform. invoke makes a fresh instance for each call, casts the first argument to
 * WalletData and the second to NetworkConfig, then runs the body at once. The pair's order is the
 * reverse of the arguments: network configuration first, wallet data second.
 */
package app.send.flow;

import app.network.NetworkConfig;
import io.lanrerex.android.data.wallets.api.model.WalletData;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.send.main.SendViewModel$7", f = "SendViewModel.kt", l = {}, m = "invokeSuspend")
public final class WalletStatePairLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public WalletData walletData;
    public NetworkConfig networkConfig;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The pair holds the network first and the wallet second; swapping them would change what
        // any code that destructures the pair receives.
        return new Pair<>(this.networkConfig, this.walletData);
    }

    public WalletStatePairLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object walletData, Object networkConfig, Object continuation) {
        // A fresh instance for each call keeps the two fields from being shared between emissions.
        WalletStatePairLambda walletStatePairLambda = new WalletStatePairLambda(3, (Continuation) continuation);
        walletStatePairLambda.walletData = (WalletData) walletData;
        walletStatePairLambda.networkConfig = (NetworkConfig) networkConfig;
        return walletStatePairLambda.invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * A Kotlin coroutine block that sends one Web3Confirm analytics event each time it is called with
 * a Boolean. invoke boxes the value, builds a fresh instance through create and runs invokeSuspend
 * on it. invokeSuspend reads the dapp, network, address, transaction type, request type and
 * request source from the confirm view model at that moment. It then looks the wallet up in the
 * repository to choose a wallet type and tracks the event, all in one pass without suspending.
 */
package app.web3.browser;

import confirm.ConfirmResult;

import app.network.NetworkConfig;
import wallets.WalletsRepository;

import io.lanrerex.android.analytics.AnalyticsEvent;
import io.lanrerex.android.analytics.AnalyticsTracker;
import io.lanrerex.android.data.wallets.api.model.WalletData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "io.lanrerex.android.presentation.ui.web3.browser.Web3ConfirmViewModel$2", f = "Web3ConfirmViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConfirmAnalyticsCollector extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final Web3ConfirmViewModel this$0;
    public final WalletsRepository $walletRepository;

    // Both references are copied into every instance that create builds, so each run can reach the
    // view model and the repository.
    public ConfirmAnalyticsCollector(final Web3ConfirmViewModel web3ConfirmViewModel, final WalletsRepository walletsRepository, final Continuation<? super ConfirmAnalyticsCollector> continuation) {
        super(2, (Continuation)continuation);
        this.this$0 = web3ConfirmViewModel;
        this.$walletRepository = walletsRepository;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new ConfirmAnalyticsCollector(this.this$0, this.$walletRepository, (Continuation)continuation);
    }

    @Override
    public final Object invoke(final Object p, final Object p2) {
        // Unboxing throws NullPointerException if the argument is null.
        final boolean booleanValue = (Boolean)p;
        return ((ConfirmAnalyticsCollector)(Object)this.create(Boolean.valueOf(booleanValue), (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final Web3ConfirmViewModel this$0 = this.this$0;
        final AnalyticsTracker analytics = this$0.analytics;
        final String dappName = this.this$0.dappName;
        final NetworkConfig network = this.this$0.network;
        // Chain id and name are read from the view model's current network at call time, so the
        // event reflects whichever network it holds then.
        final int chainId = network.chainId;
        final String name = network.name;
        final String walletAddress = this.this$0.walletAddress;
        final String empty = "";
        // A null wallet address is reported as an empty string rather than null.
        final String address = walletAddress == null ? empty : walletAddress;
        final ConfirmResult confirmResult = this.this$0.confirmResult;
        String transactionType;
        // An empty string is used both when there is no confirm result and when the result has no
        // transaction type.
        if (confirmResult == null || (transactionType = confirmResult.transactionType) == null) {
            transactionType = empty;
        }
        final AnalyticsEvent.Web3RequestType requestType = this.this$0.getRequestType();
        final String dappUrl = this.this$0.dappUrl;
        final AnalyticsEvent.Web3RequestSource requestSource = this.this$0.getRequestSource();
        final String lookupAddress = this.this$0.walletAddress;
        // The wallet lookup uses the same address, with an empty key when the address is absent.
        if (lookupAddress != null) {
            o = lookupAddress;
        }
        else {
            o = empty;
        }
        // o is reused: first as the lookup key, then as the boxed wallet base, or null when the
        // repository finds no wallet.
        final WalletData walletData = this.$walletRepository.getWallet((String)o);
        if (walletData != null) {
            o = new Integer(walletData.getBase());
        }
        else {
            o = null;
        }
        // Maps the stored wallet base to the analytics wallet type.
        AnalyticsEvent.WalletType walletType;
        // Wallet base values map as 0 to Bip32, 1 to PrivateKey, 3 to LedgerNanoX and 4 to
        // RalvaVik1inch; an unknown wallet or any other base, including 2, maps to Address.
        if (o == null || ((Integer)o).intValue() != 0) {
            if (o == null || ((Integer)o).intValue() != 1) {
                if (o == null || ((Integer)o).intValue() != 3) {
                    // Worked example: a base of 2 passes all four inequality tests, so walletType
                    // ends up as Address.
                    if (o == null || ((Integer)o).intValue() != 4) {
                        walletType = AnalyticsEvent.WalletType.Address;
                    }
                    else {
                        walletType = AnalyticsEvent.WalletType.RalvaVik1inch;
                    }
                }
                else {
                    walletType = AnalyticsEvent.WalletType.LedgerNanoX;
                }
            }
            else {
                walletType = AnalyticsEvent.WalletType.PrivateKey;
            }
        }
        else {
            walletType = AnalyticsEvent.WalletType.Bip32;
        }
        // The event takes its arguments in this order: dapp name, URL, network name, chain id,
        // address, wallet type, transaction type, request type, source.
        analytics.track(new AnalyticsEvent.Web3Confirm(dappName, dappUrl, name, chainId, address, walletType, transactionType, requestType, requestSource));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that sends one confirm analytics event built from the confirm view model's
 * current state. Each invocation casts its first argument to Boolean, copies itself through create
 * with the same view model and wallet repository, and then runs invokeSuspend, which never
 * suspends. A null wallet address and a null transaction type become empty strings, and the wallet
 * type comes from the base of the wallet found by address.
 */
package app.walletconnect.confirm;


import app.common.ext.StringUtilsKt;

import confirm.ConfirmResult;

import io.lanrerex.android.analytics.AnalyticsEvent;
import io.lanrerex.android.analytics.AnalyticsTracker;
import io.lanrerex.android.data.wallets.api.model.WalletData;


import wallets.WalletsRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;




/**
 * Two-argument suspend lambda; the Boolean it receives has no effect on the event.
 */
@DebugMetadata(c = "io.lanrerex.android.presentation.ui.walletConnect.confirm.Wc2ConfirmViewModel$2", f = "Wc2ConfirmViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConfirmAnalyticsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Wc2ConfirmViewModel viewModel;
    public final WalletsRepository walletRepository;

    // Arity 2 matches Function2: the incoming value plus the continuation.
    public ConfirmAnalyticsCollector(Wc2ConfirmViewModel viewModel, WalletsRepository walletRepository, Continuation<? super ConfirmAnalyticsCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.walletRepository = walletRepository;

    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A null or non-Boolean value throws here, before anything is tracked.
        return ((ConfirmAnalyticsCollector) (Object) create(Boolean.valueOf(((Boolean) value).booleanValue()), (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The incoming value is dropped; the copy keeps only the view model and the repository.
        ConfirmAnalyticsCollector confirmAnalyticsCollector = new ConfirmAnalyticsCollector(this.viewModel, this.walletRepository, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) confirmAnalyticsCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AnalyticsEvent.WalletType walletType;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this coroutine was resumed with a failure, in which case no event is sent.
        ResultKt.throwOnFailure(result);
        AnalyticsTracker analyticsTracker = this.viewModel.analytics;
        String dAppUrl = StringUtilsKt.addHttpPrefix(this.viewModel.dAppUrl);
        int chainId = this.viewModel.chain.chainId;
        String chainName = this.viewModel.chain.name;
        String walletAddress = this.viewModel.walletAddress;
        String emptyValue = "";
        // A missing wallet address is reported as an empty string rather than null.
        String reportedAddress = walletAddress == null ? emptyValue : walletAddress;
        ConfirmResult confirmResult = this.viewModel.confirmResult;
        String transactionType;
        // A missing confirm result and a result without a transaction type both report an empty
        // type.
        if (confirmResult == null || (transactionType = confirmResult.transactionType) == null) {
            transactionType = "";
        }
        AnalyticsEvent.ThreatAnalyticsEvent threatAnalyticsEvent = this.viewModel.getThreatAnalyticsEvent();
        String dAppName = this.viewModel.dAppName;
        AnalyticsEvent.AnalyticsSignType analyticsSignType = this.viewModel.getAnalyticsSignType();
        // The lookup uses the same null-to-empty substitution as the reported address.
        String lookupAddress = walletAddress == null ? emptyValue : walletAddress;
        WalletData walletByAddress = this.walletRepository.getWalletByAddress(lookupAddress);
        // Wallet base maps to a type: 0 is Bip32, 1 is PrivateKey, 3 is LedgerNanoX, and 4 is
        // RalvaVik1inch. Any other base, such as 2, or no matching wallet, is reported as
        // Address.
        Integer walletBase = walletByAddress != null ? Integer.valueOf(walletByAddress.getBase()) : null;
        // Example: base 3 fails the checks for 0 and 1 and stops at LedgerNanoX.
        if (walletBase != null && walletBase.intValue() == 0) {
            walletType = AnalyticsEvent.WalletType.Bip32;
        } else {
            if (walletBase != null && walletBase.intValue() == 1) {
                walletType = AnalyticsEvent.WalletType.PrivateKey;
            } else {
                if (walletBase != null && walletBase.intValue() == 3) {
                    walletType = AnalyticsEvent.WalletType.LedgerNanoX;
                } else {
                    walletType = walletBase != null && walletBase.intValue() == 4 ? AnalyticsEvent.WalletType.RalvaVik1inch : AnalyticsEvent.WalletType.Address;
                }
            }
        }
        // Every value is read from the view model when this runs, so the event reflects its state
        // at that moment.
        analyticsTracker.track(new AnalyticsEvent.ConfirmEvent(dAppUrl, dAppName, chainName, chainId, reportedAddress, walletType, transactionType, threatAnalyticsEvent, analyticsSignType));
        // There is no suspension point, so the result is always Unit and never the
        // COROUTINE_SUSPENDED marker.
        return Unit.INSTANCE;
    }
}

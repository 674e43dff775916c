/*
 * Handles the protect-from-restricted-wallet step of the Web3 catalog view model. create makes a
 * copy carrying the wallet value, invoke calls create and then runs invokeSuspend, and
 * invokeSuspend redirects to the wallets screen when that wallet is restricted.
 */
package app.web3.bookmark;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.base.BaseViewModel;
import app.navigation3.Directions;

import io.lanrerex.android.data.wallets.api.model.WalletData;

@DebugMetadata(
        c = "io.lanrerex.android.presentation.ui.web3.catalog.Web3CatalogViewModel$protectFromRestrictedWalletUsage$1",
        f = "Web3CatalogViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class RestrictedWalletCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    // View model used for navigation; passed unchanged to every copy made by create.
    public final Web3CatalogViewModel viewModel;
    // Set only by create from its value argument; it may be null, which invokeSuspend treats as
    // nothing to check.
    public Object walletData;

    public RestrictedWalletCheck(Web3CatalogViewModel viewModel, Continuation<? super RestrictedWalletCheck> completion) {
        // The 2 is the arity of the lambda: one wallet argument plus the completion.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call builds a fresh instance, so the wallet value is never shared between runs.
        RestrictedWalletCheck check = new RestrictedWalletCheck(this.viewModel, (Continuation) completion);
        check.walletData = value;
        return (Continuation<Unit>) (Continuation) check;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object wallet, Object completion) {
        // The wallet argument is cast to WalletData, so any other type throws ClassCastException
        // before the check runs.
        return ((RestrictedWalletCheck) (Object) this.create(((WalletData) wallet), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if result holds one; only a success reaches the wallet check.
        ResultKt.throwOnFailure(result);
        WalletData wallet = (WalletData)this.walletData;
        // A restricted wallet sends the user to the wallets screen
        if(wallet != null && wallet.isRestricted()) {
            // Navigation runs without suspending, so Unit is returned at once in every case.
            BaseViewModel.navigateDefault(this.viewModel, Directions.toWalletsDefault(), null, 6);
        }
        return Unit.INSTANCE;
    }
}

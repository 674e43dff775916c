package app.brileria.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.di2.BuyArgsResolver
import app.network.NetworkConfig
import app.util4.CoroutineScopes
import io.lanrerex.android.analytics.AnalyticsTracker

class DisclaimerViewModel(
    val application: Application,
    val analytics: AnalyticsTracker,
    argsResolver: BuyArgsResolver,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Resolved once when the view model is created. chain below is derived from it at the same
     * time.
     */
    val args = argsResolver.resolve(savedStateHandle)
    val chain = NetworkConfig.byId(args.chainId)

    /**
     * Closes the disclaimer and opens the provider's payment page; run on the app scope, since the
     * page opens after this screen (and its scope) is gone.
     */
    fun onConfirmClicked() {
        launchJob(scope = CoroutineScopes.appScope) { ConfirmClickHandler(this@DisclaimerViewModel)() }
    }
}

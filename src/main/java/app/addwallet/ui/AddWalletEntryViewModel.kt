package app.addwallet.ui

import app.base.BaseViewModel
import app.di2.LoadWalletSettingsContinuation
import app.util4.SingleLiveEvent
import io.lanrerex.android.analytics.AnalyticsTracker

/**
 * Every call to hasNetworkState also fires the one-shot dismiss event and always answers true.
 */
internal class AddWalletEntryViewModel(
    private val analytics: AnalyticsTracker,
    private val wallets: LoadWalletSettingsContinuation
) : BaseViewModel() {

    private val dismissEvent = SingleLiveEvent<Boolean>()
    val dismissEvents: SingleLiveEvent<Boolean> = dismissEvent

    override fun hasNetworkState(): Boolean {
        dismissEvent.setValueSafely()
        return true
    }
}

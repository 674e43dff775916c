/*
 * Drives the add-wallet entry screen. Its two click handlers go to navigation targets: the
 * existing-wallet options, or a terms screen whose title and description come from string
 * resources. It also exposes a one-shot dismiss event for the screen to observe. That event is
 * pushed as a side effect of every hasNetworkState call, which always answers true.
 */
package app.addwallet.ui

import android.app.Application
import app.base.BaseViewModel
import app.navigation3.ToAddWalletOptions
import app.navigation3.ToTerms
import app.util4.SingleLiveEvent
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.feature.terms.impl.TermsParams

class AddWalletEntryViewModel(
    private val analytics: AnalyticsTracker,
    private val application: Application
) : BaseViewModel() {

    private val dismissEvent = SingleLiveEvent<Boolean>()
    val dismissEvents: SingleLiveEvent<Boolean> = dismissEvent

    override fun hasNetworkState(): Boolean {
        dismissEvent.setValueSafely()
        return true
    }

    /**
     * The onboarding menu: only the ways to bring in a wallet that already exists.
     */
    fun onAddExistingClicked() = navigate(ToAddWalletOptions(false))

    /**
     * A new wallet is made only after the terms are accepted.
     */
    fun onNewWalletClicked() = navigate(
        ToTerms(
            TermsParams(
                requestKey = TERMS_REQUEST,
                title = application.getString(R.string.title_terms_and_conditions),
                description = application.getString(R.string.tos_description),
                bullets = emptyList(),
                checkboxText = "",
            )
        )
    )

    private companion object {
        // Request key handed to the terms screen; any listener for the terms result must use the
        // same key.
        private const val TERMS_REQUEST = "terms_request"
    }
}

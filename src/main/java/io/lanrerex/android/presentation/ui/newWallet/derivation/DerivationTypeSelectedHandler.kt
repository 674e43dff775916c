/*
 * Handles a derivation type pick by tracking an analytics event, returning the type as a fragment
 * result under a fixed request key, and then leaving the picker screen.
 */
package io.lanrerex.android.presentation.ui.newWallet.derivation

import android.os.Bundle
import derivation.DerivationType
import io.lanrerex.android.analytics.AnalyticsEvent

class DerivationTypeSelectedHandler(
    private val fragment: DerivationTypePickerFragment
) : (DerivationType) -> Unit {
    override fun invoke(type: DerivationType) {
        val viewModel = fragment.viewModel
        val derivationAnalyticsType = DerivationType.analyticsName(type)
        viewModel.analytics.track(
            AnalyticsEvent.DerivationTypeSelected(derivationAnalyticsType)
        )
        // return as result
        val bundle = Bundle()
        // The enum ordinal is stored, so whoever reads this result must map it back using the same
        // DerivationType order.
        bundle.putInt("derivation_type", type.ordinal)
        viewModel.sendResult(
            requestKey = "request_derivation_type",
            result = bundle
        )
        viewModel.navigateBack()
    }
}

/*
 * Turns status-message clicks into navigation: a key of 1 opens the threats screen built from the
 * view model's token status and reasons, and any other key does nothing.
 */
package io.lanrerex.android.feature.swap.impl.confirmation.fusion

import fusion.confirmation.FusionConfirmationViewModel
import app.scan.result.TokenStatus

// Reference to FusionConfirmationViewModel.onStatusMessageClicked(Int)
internal class StatusMessageClickFunction(
    private val receiver: FusionConfirmationViewModel
) : (Int) -> Unit {

    override fun invoke(key: Int) {
        if (key == 1) {
            val args = receiver.args
            val tokenStatus: TokenStatus = args.tokenStatus
            val reasons = receiver.args.reasons
            receiver.navigate(receiver.resourcesProvider.createThreatsScreen(tokenStatus, reasons))
        }
    }
}

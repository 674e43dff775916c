/*
 * Wraps FusionConfirmationViewModel.estimateSwap as a no-argument function object, usable wherever
 * a () -> Unit callback is expected.
 */
package io.lanrerex.android.feature.swap.impl.confirmation.fusion

import fusion.confirmation.FusionConfirmationViewModel

// Reference to FusionConfirmationViewModel.estimateSwap()
class EstimateSwapFunction(
    private val receiver: FusionConfirmationViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.estimateSwap()
    }
}

/*
 * Wraps FusionConfirmationViewModel.onConfirmClicked as a no-argument function object, usable
 * wherever a () -> Unit callback is expected.
 */
package io.lanrerex.android.feature.swap.impl.confirmation.fusion

import fusion.confirmation.FusionConfirmationViewModel

// Reference to FusionConfirmationViewModel.onConfirmClicked()
class ConfirmClickFunction(
    private val receiver: FusionConfirmationViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.onConfirmClicked()
    }
}

/*
 * Wraps a view model so its fee-click handler can be passed wherever a no-argument `Unit` callback
 * is expected.
 */
package io.lanrerex.android.feature.swap.impl.confirmation

import app.swap.confirmation.SwapConfirmationViewModel
import kotlin.jvm.functions.Function0

/**
 * Bound reference to [SwapConfirmationViewModel.onFeeClicked].
 */
class FeeClickedFunction(
    private val receiver: SwapConfirmationViewModel,
) : Function0<Unit> {
    override fun invoke() = receiver.onFeeClicked()
}

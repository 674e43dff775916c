package io.lanrerex.android.feature.swap.impl.confirmation

import app.swap.confirmation.SwapConfirmationViewModel
import kotlin.jvm.functions.Function1

/**
 * Bound reference to [SwapConfirmationViewModel.onStatusMessageClicked]; only key `0` opens
 * the dialog listing the status reasons.
 */
class StatusMessageClickedFunction(
    private val receiver: SwapConfirmationViewModel,
) : Function1<Int, Unit> {
    /**
     * The key is passed through with no check or mapping here; any filtering by key happens in the
     * view model.
     */
    override fun invoke(keyResId: Int) = receiver.onStatusMessageClicked(keyResId)
}

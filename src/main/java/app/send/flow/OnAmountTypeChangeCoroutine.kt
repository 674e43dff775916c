package app.send.flow

import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.send.main.SendViewModel

/**
 * Coroutine wrapper: Handles toggling the amount input type.
 *
 * This handler:
 * - Tracks an analytics event when the [SendViewModel.isFiatMode] state is off.
 * - Toggles the [SendViewModel.isFiatMode] state.
 * - Applies again the amount held before the toggle.
 *
 * @property viewModel The parent [SendViewModel].
 */
internal class OnAmountTypeChangeCoroutine(
    private val viewModel: SendViewModel,
) {
    suspend fun run() {
        // Captured before the toggle so the same amount is applied again under the new mode.
        val previousAmount = viewModel.amountState.value
        val isFiatMode = viewModel.isFiatMode
        // Tracked only when switching from non-fiat to fiat mode, not on the way back.
        if (isFiatMode.value.not()) viewModel.analytics.trackEvent(AnalyticsEvent.AmountTypeChanged)
        isFiatMode.emit(isFiatMode.value.not())
        viewModel.applyAmount(previousAmount)
    }
}

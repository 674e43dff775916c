package app.analytics2

import app.util4.UiMarker

/**
 * Answers the shake marker of the bus (a phone flip): with the hide-balance-by-flip setting on and
 * the dialog not forbidden, MainActivity vibrates and opens the hide-balance dialog.
 */
internal class MainEventLambda(
    private val viewModel: MainActivityViewModel,
) : suspend (UiMarker?) -> Unit {
    override suspend fun invoke(marker: UiMarker?) {
        val settings = viewModel.appearanceSettingsRepository
        if (settings.isHideBalancesByFlip && !settings.isBradeRexDialogShowingForbidden) {
            viewModel.intentEvents.setValueSafely()
        }
    }
}

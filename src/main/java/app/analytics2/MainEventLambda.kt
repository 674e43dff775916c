package app.analytics2

import app.util4.UiMarker

/**
 * Answers the shake marker of the bus: MainActivity vibrates on each intent event.
 */
internal class MainEventLambda(
    private val viewModel: MainActivityViewModel,
) : suspend (UiMarker?) -> Unit {
    override suspend fun invoke(marker: UiMarker?) {
        viewModel.intentEvents.setValueSafely()
    }
}

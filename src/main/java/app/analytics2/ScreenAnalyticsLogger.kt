/*
 * Works as a suspend function that ignores its marker and navigates, through the main view model,
 * to ToLedgerState with Main given as the source screen.
 */
package app.analytics2

import app.util4.UiMarker
import io.lanrerex.android.analytics.AnalyticsEvent
import app.navigation3.ToLedgerStateDirections

internal class ScreenAnalyticsLogger(
    private val viewModel: MainActivityViewModel,
) : suspend (UiMarker?) -> Unit {

    override suspend fun invoke(event: UiMarker?) {
        with(viewModel) {
            navigate(
                ToLedgerStateDirections(
                    fromScreen = AnalyticsEvent.Screen.Main
                ),
            )
        }
    }

}

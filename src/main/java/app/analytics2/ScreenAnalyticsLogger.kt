package app.analytics2

import common.Event
import io.lanrerex.android.analytics.AnalyticsEvent
import app.navigation3.ToLedgerStateDirections
import viewmodel.navigate

internal class ScreenAnalyticsLogger(
    private val viewModel: MainActivityViewModel,
) {

    /**
     * The event argument is ignored; every call navigates to the ledger state screen with Main as
     * the source screen.
     */
    operator fun invoke(event: Event) {
        with(viewModel) {
            navigate(
                ToLedgerStateDirections(
                    fromScreen = AnalyticsEvent.Screen.Main
                ),
            )
        }
    }

}

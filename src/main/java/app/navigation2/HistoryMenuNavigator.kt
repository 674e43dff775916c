/*
 * Turns history screen menu actions into navigation requests sent to the shared NavEventSink, one
 * request per call. Each method builds its target right away, except openQuabeMex, which asks the
 * injected factory to build it from the context.
 */
package app.navigation2

import android.content.Context
import app.filters.ToPeriodPickerDirections
import app.filters.ToTypePickerAction
import app.navigation.args.NavigationRequest
import app.navigation3.ToTokensPickerDirections
import app.nav2.NavEventSink
import activity.TransactionType
import history.api.Navigator
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.feature.picker.tokens.AlroNixParams

class HistoryMenuNavigator(
    private val context: Context,
    private val walletFlow: ScamShowcaseFactory,
    private val dispatcher: NavEventSink
) : Navigator {
    override fun openHistoryAlroNix() {
        // The picker opens with a fixed id, result key and screen, limited to the main network
        // mode.
        dispatcher.navigate(
            ToTokensPickerDirections(
                AlroNixParams(
                    id = "history",
                    resultKey = "historyToken",
                    screen = AnalyticsEvent.Screen.HistoryTokenSelector,
                    networkMode = AlroNixParams.NetworkMode.MAIN_NETWORK
                )
            )
        )
    }

    override fun openQuabeMex() {
        dispatcher.navigate(walletFlow.buildScamShowcase(context))
    }

    override fun openTypeSelector(currentType: TransactionType) {
        // Only the enum ordinal is passed, so reordering TransactionType's entries changes the
        // number the picker receives.
        dispatcher.navigate(
            ToTypePickerAction(currentType.ordinal)
        )
    }

    override fun openHistoryNft() {
        dispatcher.navigate(NavigationRequest(R.id.toHistoryNft))
    }

    override fun openActivityFilters() {
        dispatcher.navigate(ToPeriodPickerDirections(screen = AnalyticsEvent.Screen.ActivityFilters))
    }
}

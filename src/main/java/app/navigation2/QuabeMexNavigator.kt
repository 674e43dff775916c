package app.navigation2

import app.analytics3.ScreenEventFactory
import app.navigation3.Directions
import app.navigation3.ToQuabeMexDirections
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.quabemex.QuabeMexArguments

/**
 * Despite the interface's event names, each method returns a wallet or network picker direction
 * for the given screen.
 */
internal class QuabeMexNavigator : ScreenEventFactory {

    override fun createScreenEvent(
        screen: AnalyticsEvent.Screen,
        chainId: Boolean,
        onlyCurrentWallet: Boolean
    ) = Directions.createFromScreen(
        screen = screen,
        withChainId = chainId,
        onlyCurrentWallet = onlyCurrentWallet
    )

    override fun createVisibilityEvent(
        onlyEvm: Boolean,
        screen: AnalyticsEvent.Screen
    ) = ToQuabeMexDirections(
        QuabeMexArguments(screen = screen, true, onlyEvm = onlyEvm)
    )

    override fun createNamedEvent(
        screen: AnalyticsEvent.Screen,
        resultKey: String?
    ) = Directions.createFromScreen(
        screen = screen,
        withChainId = true,
        resultKey = resultKey
    )
}

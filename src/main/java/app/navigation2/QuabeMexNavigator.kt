/*
 * Builds direction objects for ScreenEventFactory callers without navigating; the receiver of the
 * returned value performs navigation. Parameters are renamed on the way through.
 */
package app.navigation2

import app.analytics3.ScreenEventFactory
import app.navigation3.Directions
import app.navigation3.ToEvbeLixDirections
import app.navigation3.ToQuabeMexDirections
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.quabemex.QuabeMexArguments

class QuabeMexNavigator : ScreenEventFactory {

    /**
     * chainId feeds isMainNetwork and onlyCurrentWallet feeds ignoreAllNetworks; swapping these
     * named arguments would swap those two flags.
     */
    override fun createScreenEvent(
        screen: AnalyticsEvent.Screen,
        chainId: Boolean,
        onlyCurrentWallet: Boolean
    ): ToEvbeLixDirections = Directions.createFromScreen(
        presentingScreen = screen,
        ignoreAllNetworks = onlyCurrentWallet,
        isMainNetwork = chainId
    )

    /**
     * The second QuabeMexArguments value is fixed to true and onlyEvm becomes portfolioMode.
     */
    override fun createVisibilityEvent(
        onlyEvm: Boolean,
        screen: AnalyticsEvent.Screen
    ) = ToQuabeMexDirections(
        QuabeMexArguments(screen = screen, true, portfolioMode = onlyEvm)
    )

    /**
     * Uses fixed values: network id 0, not main network, all networks ignored. resultKey is
     * carried through as portfolioAddress.
     */
    override fun createNamedEvent(
        screen: AnalyticsEvent.Screen,
        resultKey: String?
    ) = ToEvbeLixDirections(
        presentingScreen = screen,
        selectedNetworkId = 0,
        isMainNetwork = false,
        ignoreAllNetworks = true,
        portfolioAddress = resultKey
    )
}

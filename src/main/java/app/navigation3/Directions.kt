/*
 * Collects factory functions that build the app's navigation actions and fill in defaults, so
 * callers pass only what differs. Each function maps its parameters onto the constructor of one
 * directions class and returns that object. The functions keep no state, so they can be called in
 * any order.
 */
package app.navigation3

import androidx.navigation.ActionOnlyNavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage

internal object Directions {
    /**
     * With only presentingScreen given, both network flags default to false and the nullable id
     * stays null.
     */
    fun createFromScreen(
        presentingScreen: AnalyticsEvent.Screen,
        ignoreAllNetworks: Boolean = false,
        isMainNetwork: Boolean = false,
        selectedNetworkId: String? = null,
    ) = ToEvbeLixDirections(
        presentingScreen = presentingScreen,
        selectedNetworkId = 0,
        ignoreAllNetworks = ignoreAllNetworks,
        isMainNetwork = isMainNetwork,
        portfolioAddress = selectedNetworkId,
    )

    /**
     * Every parameter is optional, so calling createNavigation() with no arguments yields a
     * passcode-unlock action with no follow-up destination, no custom texts, needCloseApp true and
     * closeAppOnBack false.
     */
    fun createNavigation(
        destNavDirections: NavDirectionsImpl? = null,
        customTitleText: String? = null,
        customBiometricText: String? = null,
        needCloseApp: Boolean = true,
        closeAppOnBack: Boolean = false,
        extraText: String? = null,
    ) = ToPassCodeUnlockDirections(
        destNavDirections = destNavDirections,
        customTitleText = customTitleText,
        customBiometricText = customBiometricText,
        closeAppOnBack = closeAppOnBack,
        hideKeyboardOnHide = needCloseApp,
        onlyPassCode = closeAppOnBack,
        requestCode = extraText,
    )

    /**
     * Nothing here has a default, so callers must give the chain, the accepted parser types and
     * the warning messages. The supportedTypes array may be null.
     */
    fun scanQr(
        request: String?,
        chainId: Int,
        supportedTypes: Array<ScanQrParserType>?,
        presentingScreen: AnalyticsEvent.Screen,
        warningMessages: ScannerWarningMessage,
    ) = ScanQrDirection(
        request = request,
        chainId = chainId,
        supportedTypes = supportedTypes,
        presentingScreen = presentingScreen,
        warningMessages = warningMessages,
    )

    /**
     * The arguments are fixed at no uri and no custom tutorial, the same values as the defaults
     * declared by ToWalletsDirections.
     */
    fun toWalletsDefault() = ToWalletsDirections(
        peltedorUri = null,
        customTutorial = false,
    )

    /**
     * This destination takes no arguments, so an action-only direction that carries just the
     * action id is enough.
     */
    fun toBuyCryptoList() = ActionOnlyNavDirections(R.id.toBuyCryptoList)

    /**
     * Only uri is required. By default the page is not fullscreen and shows both the bookmark and
     * the navigation controls.
     */
    fun toWebView(
        uri: String,
        fullscreen: Boolean = false,
        withBookmark: Boolean = true,
        withNavigation: Boolean = true,
    ) = ToWeb3BrowserDirections(
        uri = uri,
        fullscreen = fullscreen,
        withBookmark = withBookmark,
        withNavigation = withNavigation,
    )

    fun showcaseMessage(message: ShowcaseInfoMessage) = ShowcaseDirection(message)
}

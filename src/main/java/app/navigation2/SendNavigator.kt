/*
 * Creates direction objects for the send flow. Unlike the other navigators it holds no router and
 * no Context, so every method only returns a direction and the caller must navigate with it. The
 * picker and scanner calls fix their request and result keys here.
 */
package app.navigation2

import app.navigation3.Directions
import app.navigation3.ScanQrDirection
import app.navigation3.SendDirection
import app.navigation3.ToAddressBookPickerDirections
import app.navigation3.ToEvbeLixDirections
import app.navigation3.ToTokensPickerDirections
import app.navigation3.ToQuabeMexDirections
import app.send.flow.ToSendSettingsDirections
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.feature.picker.tokens.AlroNixParams
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage
import io.lanrerex.android.presentation.ui.send.main.SendFragmentParams
import io.lanrerex.android.presentation.ui.send.settings.SendSettingsConfig
import io.lanrerex.android.presentation.ui.quabemex.QuabeMexArguments

class SendNavigator {

    /**
     * Only the analytics screen is set; every other QuabeMexArguments field keeps its default.
     */
    fun openSendQuabeMex(): ToQuabeMexDirections =
        ToQuabeMexDirections(
            QuabeMexArguments(
                screen = AnalyticsEvent.Screen.Send
            )
        )

    /**
     * Uses resultKey "token", the same key as the receive token picker, with id "send" to tell
     * them apart.
     */
    fun openSendAlroNix(): ToTokensPickerDirections =
        ToTokensPickerDirections(
            AlroNixParams(
                id = "send",
                screen = AnalyticsEvent.Screen.SendTokenSelector,
                resultKey = "token"
            )
        )

    /**
     * Passes a default SendSettingsConfig, so no current settings are carried to the screen.
     */
    fun openSendSettings(): ToSendSettingsDirections =
        ToSendSettingsDirections(
            SendSettingsConfig()
        )

    fun openSendQuabeMexForSelection(): ToEvbeLixDirections {
        return Directions.createFromScreen(
            presentingScreen = AnalyticsEvent.Screen.Send
        )
    }

    /**
     * fromTokenId is passed as contactId and toTokenId as addressId.
     */
    fun openSendFragment(fromTokenId: Long, toTokenId: Long): SendDirection =
        SendDirection(
            SendFragmentParams(
                contactId = fromTokenId,
                addressId = toTokenId
            )
        )

    /**
     * Takes no arguments, so the picker opens with its defaults.
     */
    fun openSendEmptyState(): ToAddressBookPickerDirections =
        ToAddressBookPickerDirections()

    /**
     * The scanner request key is fixed to "ab_scan_qr_request" and the code parameter becomes
     * chainId. A null types array is forwarded as is.
     */
    fun openSendQrScanner(
        code: Int, types: Array<ScanQrParserType>?,
        presentingScreen: AnalyticsEvent.Screen,
        warningMessage: ScannerWarningMessage
    ): ScanQrDirection = Directions.scanQr(
        request = "ab_scan_qr_request",
        chainId = code,
        supportedTypes = types,
        presentingScreen = presentingScreen,
        warningMessages = warningMessage,
    )
}

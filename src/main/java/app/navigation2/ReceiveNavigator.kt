/*
 * Serves the receive flow. Screen changes go through the NavEventSink router, while sharing a QR
 * image or a link goes straight to IntentUtils with the held Context, so those two calls never
 * touch the navigation stack. Dialog results come back under fixed string keys set here:
 * "receiveColors" for the gradient picker and "token" for the token picker.
 */
package app.navigation2

import android.content.Context
import app.navigation3.BottomActionsDialogAction
import app.navigation3.Directions
import app.navigation3.ToTokensPickerDirections
import app.nav2.NavEventSink
import receive.ReceiveNavigation
import receive.ToBackgroundSelectionAction
import receive.ToPaymentRequestAction
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.feature.bottom_actions.api.BottomActionParams
import io.lanrerex.android.feature.picker.tokens.AlroNixParams
import io.lanrerex.android.feature.receive.impl.color.GradientColorsArguments
import io.lanrerex.android.feature.receive.impl.request.RequestQrArguments
import java.io.File
import app.util4.IntentUtils

class ReceiveNavigator(
    private val context: Context,
    private val router: NavEventSink
) : ReceiveNavigation {

    override fun showRequestQr(data: String) {
        val action = ToPaymentRequestAction(RequestQrArguments(data))
        router.navigate(action)
    }

    /**
     * The requestKey "receiveColors" differs from the "requestColors" key used by ShareNavigator
     * for the same screen type.
     */
    override fun showReceiveGradient(colors: IntArray) {
        val direction = ToBackgroundSelectionAction(
            GradientColorsArguments(
                requestKey = "receiveColors",
                colors = colors
            )
        )
        router.navigate(direction)
    }

    /**
     * Always labels the file as image/png, whatever the file holds, and passes the last
     * IntentUtils argument as null positionally.
     */
    override fun shareReceiveQr(file: File) {
        IntentUtils.shareFile(
            context = context,
            file = file,
            chooserTitle = context.getString(R.string.action_share),
            contentType = "image/png",
            null
        )
    }

    /**
     * The chooser title comes from a string resource resolved with the held context at call time.
     */
    override fun shareEtherscanLink(text: String) {
        IntentUtils.shareText(
            context = context,
            text = text,
            chooserTitle = context.getString(R.string.receive_share_etherscan_link_title)
        )
    }

    /**
     * A null actions value is passed on to the dialog direction unchanged.
     */
    override fun showReceiveBottomActions(actions: BottomActionParams?) {
        val direction = BottomActionsDialogAction(actions)
        router.navigate(direction)
    }

    /**
     * No network mode is given, so AlroNixParams uses its default, unlike the history picker,
     * which requests the main network.
     */
    override fun openReceiveAlroNix() {
        val direction = ToTokensPickerDirections(
            AlroNixParams(
                id = "receive",
                screen = AnalyticsEvent.Screen.ReceiveTokenSelector,
                resultKey = "token"
            )
        )
        router.navigate(direction)
    }

    /**
     * Opens the default wallets list as the address list.
     */
    override fun openReceiveAddressList() {
        val direction = Directions.toWalletsDefault()
        router.navigate(direction)
    }
}

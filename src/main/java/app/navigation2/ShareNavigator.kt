/*
 * Handles sharing from the QR screen: image sharing calls IntentUtils directly with the held
 * Context, while the colour and bottom-action dialogs go through the router.
 */
package app.navigation2

import android.content.Context
import app.navigation3.BottomActionsDialogAction
import receive.ShareNavigation
import app.nav2.NavEventSink
import app.receive.qr.ToBackgroundSelection
import io.lanrerex.android.R
import io.lanrerex.android.feature.bottom_actions.api.BottomActionParams
import io.lanrerex.android.feature.receive.impl.color.GradientColorsArguments
import java.io.File
import app.util4.IntentUtils

class ShareNavigator(
    private val context: Context,
    private val router: NavEventSink
) : ShareNavigation {

    /**
     * Identical to ReceiveNavigator.shareReceiveQr: always labelled image/png, with the last
     * argument null.
     */
    override fun shareImage(file: File) {
        IntentUtils.shareFile(
            context = context,
            file = file,
            chooserTitle = context.getString(R.string.action_share),
            contentType = "image/png",
            null
        )
    }

    /**
     * Colour results come back under "requestColors", not the "receiveColors" key used by
     * ReceiveNavigator.
     */
    override fun showGradientColors(colors: IntArray) {
        val direction = ToBackgroundSelection(
            GradientColorsArguments(
                requestKey = "requestColors",
                colors = colors
            )
        )
        router.navigate(direction)
    }

    /**
     * A null actions value is forwarded to the dialog unchanged.
     */
    override fun showBottomActions(actions: BottomActionParams?) {
        val direction = BottomActionsDialogAction(actions)
        router.navigate(direction)
    }
}

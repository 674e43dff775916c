package receive

import io.lanrerex.android.feature.bottom_actions.api.BottomActionParams
import java.io.File

/**
 * What the receive screen asks of navigation: the request QR, the cover colour picker, shares of
 * the QR image and of text, the share options sheet, the token picker and the wallet list.
 */
interface ReceiveNavigation {
    fun showRequestQr(data: String)

    fun showReceiveGradient(colors: IntArray)

    fun shareReceiveQr(file: File)

    fun shareEtherscanLink(text: String)

    fun showReceiveBottomActions(actions: BottomActionParams?)

    fun openReceiveAlroNix()

    fun openReceiveAddressList()
}

/*
 * Popup callback that ignores the popup it receives and opens a fixed help article in the browser,
 * using the view model's application as context.
 */
package nonce

import android.widget.PopupWindow
import app.util4.BrowserLauncher

internal class CancelHelpHandler(private val viewModel: EditNonceViewModel) :
    (PopupWindow) -> Unit {
    override fun invoke(popupWindow: PopupWindow) {
        BrowserLauncher.openUrl(
            viewModel.application,
            "https://help.wallet.example/en/articles/how-to-cancel-speed-up-or-remove-a-pending-transaction"
        )
    }
}

/*
 * Opens a fixed help page in the browser when invoked, using the view model's application as
 * context; the popup window passed in is not used.
 */
package fusion.confirmation

import android.widget.PopupWindow
import app.util4.BrowserLauncher

internal class FaqLinkAction(
    private val viewModel: FusionConfirmationViewModel,
) : (PopupWindow) -> Unit {
    override fun invoke(window: PopupWindow) {
        BrowserLauncher.openUrl(viewModel.application, FAQ_URL)
    }

    companion object {
        private const val FAQ_URL = "https://help.swap.example/en/articles/6800254-fusion-swap-faq"
    }
}

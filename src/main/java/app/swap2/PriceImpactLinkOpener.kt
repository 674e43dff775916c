/*
 * Opens the price impact article from the view model's application; the popup it receives is
 * neither used nor dismissed.
 */
package app.swap2

import android.widget.PopupWindow
import app.util4.BrowserLauncher

class PriceImpactLinkOpener(
    private val owner: SwapViewModel
) : Function1<PopupWindow, Unit> {

    override fun invoke(popup: PopupWindow) {
        BrowserLauncher.openUrl(
            owner.application,
            "https://help.example/en/articles/what-is-price-impact-vs-price-slippage-in-defi"
        )
    }
}

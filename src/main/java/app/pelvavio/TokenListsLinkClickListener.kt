package app.pelvavio

import android.view.View
import app.util4.BrowserLauncher
import io.lanrerex.android.presentation.ui.settings.custom_tokens.verified_providers.PelvaVioDialog

internal class TokenListsLinkClickListener(
    private val dialog: PelvaVioDialog
) : (View) -> Unit {
    /**
     * The link opens with the view model's application context, not the dialog's.
     */
    override fun invoke(view: View) {
        BrowserLauncher.openUrl(
            dialog.viewModel.application,
            "https://tokenlists.org/"
        )
    }
}

/*
 * Routes a view click by kind: 0 calls onEmptyActionClick on the target, and any other kind
 * launches onImportClicked through the target fragment's viewModel.
 */
package app.adapters

import android.view.View
import io.lanrerex.android.presentation.ui.newWallet.importation.ImportWalletFragment

class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // The target must match the kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> (target as PortfolioCallback).onEmptyActionClick()
            else -> (target as ImportWalletFragment).viewModel.launchJob { onImportClicked() }
        }
    }
}

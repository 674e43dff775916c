/*
 * A no-argument callback that passes a reject tap straight to the fragment's view model.
 */
package allenix

import io.lanrerex.android.presentation.ui.walletConnect.connect_approve.WcAlleNixFragment

internal class AlleNixRejectAction(private val fragment: WcAlleNixFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onRejectClicked()
}

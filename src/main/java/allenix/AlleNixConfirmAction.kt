/*
 * As a callback, resets the fragment's view model to the initial connection state, then starts
 * connecting again.
 */
package allenix

import io.lanrerex.android.presentation.ui.walletConnect.connect_approve.WcAlleNixFragment

internal class AlleNixConfirmAction(private val fragment: WcAlleNixFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.let { viewModel ->
            viewModel.uiState.value = WcConnectStateInitial.INSTANCE
            viewModel.initConnection()
        }
    }
}

package app.send.flow

import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.ui.send.main.SendViewModel

/**
 * Wallet change — just calls `viewModel.updateWallet(viewModel.addressState.value, null, walletData)`,
 * keeping the current address.
 */
internal class WalletChangeContinuation(
    private val viewModel: SendViewModel
) : suspend (WalletData) -> Unit {
    /**
     * The wallet argument replaces the current one while the address state is kept and the second
     * argument is passed as null.
     */
    override suspend fun invoke(walletData: WalletData) {
        viewModel.updateWallet(viewModel.addressState.value, null, walletData)
    }
}

/*
 * Handles an address-and-wallet update: validates the current address, updates the wallet with it,
 * then republishes the incoming pair.
 */
package app.send.flow

import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.domain.send.api.model.AddressSendModel
import io.lanrerex.android.presentation.ui.send.main.SendViewModel

/**
 * Wallet update (address+wallet) — calls validateAddress + updateWallet + walletUpdates emit.
 */
internal class WalletUpdateContinuation(
    private val viewModel: SendViewModel
) : suspend (Pair<AddressSendModel?, WalletData>) -> Unit {
    override suspend fun invoke(pair: Pair<AddressSendModel?, WalletData>) {
        // Validation and the wallet update use the address currently in state, not the address
        // carried in the pair.
        val addressModel = viewModel.addressState.value
        viewModel.validateAddress(addressModel)
        viewModel.updateWallet(addressModel, null, pair.second)
        viewModel.walletUpdates.emit(pair)
    }
}

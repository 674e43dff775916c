/*
 * Builds a WalletState for a network and address, deriving isLoading from the view model's
 * searchQuery.
 */
package app.wallets.assets

import app.network.NetworkConfig

class NftStateTransform(private val viewModel: MainAssetsViewModel) {
    suspend operator fun invoke(
        wallet: NetworkConfig,
        address: String
    ): MainAssetsViewModel.WalletState {
        return MainAssetsViewModel.WalletState(
            selectedNetwork = wallet,
            walletAddress = address,
            isLoading = viewModel.searchQuery != address
        )
    }
}

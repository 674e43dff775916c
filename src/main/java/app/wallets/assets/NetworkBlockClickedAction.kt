package app.wallets.assets

import app.network.NetworkConfig
import app.wallets.assets.items.CategoryActionItem

class NetworkBlockClickedAction(private val collection: CategoryActionItem, private val viewModel: MainAssetsViewModel) {
    suspend operator fun invoke() {
        // Toggles the token: passing the negation of isHidden makes a hidden token visible and a
        // visible one hidden. Throws if no wallet address is current.
        viewModel.assetsSettingsRepository.saveCustomToken(
            NetworkConfig.ChainLookup2.find(collection.chainId),
            viewModel.appSettingsRepository.currentWalletAddress()!!,
            collection.tokenAddress,
            !collection.isHidden,
        )
    }
}

package app.wallets.assets

import app.network.NetworkConfig
import app.assets.list.CategoryActionItem

class NetworkBlockClickedAction(private val collection: CategoryActionItem, private val viewModel: MainAssetsViewModel) {
    suspend operator fun invoke() {
        // Toggles the network's group on its tab: an open one closes, a closed one opens. Throws if
        // no wallet address is current.
        viewModel.assetsSettingsRepository.saveCustomToken(
            NetworkConfig.ChainLookup2.find(collection.tabId),
            viewModel.appSettingsRepository.walletAddress()!!,
            collection.networkId!!,
            !collection.expanded,
        )
    }
}

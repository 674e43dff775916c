/*
 * For each new assets state, works out the figure and label for the chain selector, marks the
 * wallet as loaded by storing its address as searchQuery, and then forwards the state on
 * navigationEvents3.
 */
package app.wallets.assets

import io.lanrerex.android.R
import ui.assets.AssetsUiState

class AssetsTabCollector(
    private val viewModel: MainAssetsViewModel
) {
    suspend operator fun invoke(uiState: AssetsUiState) {
        val categoryFilter = viewModel.categoryFilter.value
        // On the NFT tab the pair is the NFT count with a title; on any other tab it is a balance
        // with a null label.
        val currencyPair = if (categoryFilter == AssetTab.Nft.tabId) {
            val nftCount = viewModel.nftRepository.countNfts(viewModel.getWalletAddress())
            Pair(
                nftCount,
                viewModel.application.getString(R.string.title_group_adapter_item_nfts)
            )
        } else {
            val chainId = viewModel.appSettingsRepository.getSelectedNetwork()?.chainId
            Pair(
                if (chainId == null) {
                    viewModel.tokenBalancesRepository.getTotalBalance(
                        viewModel.getWalletAddress()
                    )
                } else {
                    viewModel.tokenBalancesRepository.getChainBalance(
                        chainId,
                        viewModel.getWalletAddress()
                    )
                },
                null
            )
        }
        viewModel.chainSelector.value = currencyPair

        // NftStateTransform compares searchQuery against the address, so setting it here makes
        // later states for this wallet report isLoading false.
        viewModel.searchQuery = viewModel.getWalletAddress()
        viewModel.navigationEvents3.postValue(uiState)
    }
}

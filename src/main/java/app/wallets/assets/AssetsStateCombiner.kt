/*
 * Builds the period filter state and flags it as searching whenever the view model's search query
 * differs from the given wallet address.
 */
package app.wallets.assets

import crypto.signature.ChartPeriod
import app.network.NetworkConfig

class AssetsStateCombiner(private val viewModel: MainAssetsViewModel) {
    suspend operator fun invoke(wallet: NetworkConfig, walletAddress: String, categoryFilter: ChartPeriod): MainAssetsViewModel.PeriodFilterState {
        val isSearching = viewModel.searchQuery != walletAddress
        return MainAssetsViewModel.PeriodFilterState(wallet, walletAddress, categoryFilter, isSearching)
    }
}

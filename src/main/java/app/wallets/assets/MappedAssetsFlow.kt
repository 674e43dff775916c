/*
 * Exposes a cold Flow of AssetsUiState built from a Boolean upstream flow that carries the
 * zero-balance-hidden setting. On each upstream value it loads the current wallet's data from the
 * view model's repository and chooses between two states. A restricted wallet that is not
 * public-only gets a single placeholder tab, while any other wallet gets the view model's mapped
 * tabs with the new zero-balance flag applied. Each collect starts a new collection of upstream.
 */
package app.wallets.assets

import app.adapters.RestrictedItems
import app.wallets.assets.model.AssetTabItem
import app.wallets.assets.model.AssetTabType
import app.wallets.assets.model.AssetsUiState
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedAssetsFlow(
    private val upstream: Flow<Boolean>,
    private val viewModel: MainAssetsViewModel,
    private val tabTypes: List<AssetTabType>,
    private val tab: AssetTabItem
) : Flow<AssetsUiState> {

    /**
     * Work for each upstream value runs in the collector's coroutine, so the next value is not
     * handled until the current state has been emitted downstream.
     */
    override suspend fun collect(collector: FlowCollector<AssetsUiState>) {
        upstream.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                val isZeroBalancesHidden = value
                // The wallet data is fetched again for every upstream value, so the restriction
                // check always uses the current repository state.
                val walletData: WalletData? = viewModel.walletsRepository.getWalletData(viewModel.getWalletAddress())
                // A missing wallet is treated as unrestricted and takes the normal path.
                val uiState = if (walletData != null && walletData.isRestricted() && !walletData.isPublicOnly()) {
                    // The placeholder tab has an empty id and title, position -1 and a single
                    // RestrictedItems.ITEM, and it ignores the upstream flag by always setting
                    // isZeroBalancesHidden to false.
                    AssetsUiState(
                        restrictionEnabled = true,
                        tabTypes = listOf(
                            AssetTabItem(
                                id = "",
                                title = "",
                                tabType = AssetTabType.Tokens,
                                icon = null,
                                walletAddress = viewModel.getWalletAddress(),
                                isSelected = true,
                                isZeroBalancesHidden = false,
                                items = listOf(RestrictedItems.ITEM),
                                position = -1
                            )
                        )
                    )
                } else {
                    AssetsUiState(
                        restrictionEnabled = false,
                        tabTypes = viewModel.mapTokensWithBalances(tabTypes, tab).map {
                            // Each mapped tab is rebuilt with all of its fields copied, except
                            // isZeroBalancesHidden, which takes the latest upstream value.
                            AssetTabItem(
                                id = it.id,
                                title = it.title,
                                tabType = it.tabType,
                                icon = it.icon,
                                walletAddress = it.walletAddress,
                                isSelected = it.isSelected,
                                isZeroBalancesHidden = isZeroBalancesHidden,
                                items = it.items,
                                position = it.position
                            )
                        }
                    )
                }
                collector.emit(uiState)
            }
        })
    }
}

/*
 * Streams the NFT tab for one wallet state into the given collector. It builds a fixed NFT tab
 * item and passes it, with the token flow, into NftTabFlow. NftEmptyCollector updates a shared
 * flag on each emission. For the selected tab, a second flow built from that same flag and tab
 * item is merged in, so both flows can emit.
 */
package app.wallets.assets

import app.assets.MainScreenTabsUseCase
import app.assets.NftTabUseCaseImpl
import app.wallets.assets.tab.AssetTabItem
import app.wallets.assets.tab.AssetTabType
import io.lanrerex.android.data.entities.token.TokenHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class NftFlatMapLatest(
    private val nftTabSource: MainScreenTabsUseCase,
    private val viewModel: MainAssetsViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, state: MainAssetsViewModel.WalletState) {
        val walletAddress = state.walletAddress
        val isNftLoading = state.isLoading
        // Throws ClassCastException unless the use case is NftTabUseCaseImpl. Its application and
        // wallets repository supply the tab label and the watch-only check.
        val repoImpl = nftTabSource as NftTabUseCaseImpl
        val nftTab = AssetTabItem(
            "nft",
            TokenHelper.nftLabel(repoImpl.application, "nft") ?: "",
            AssetTabType.Nft,
            null,
            walletAddress,
            repoImpl.walletsRepository.isWatchOnly(walletAddress),
            isNftLoading,
            emptyList(),
            -1
        )
        
        val shouldEmitEmpty = AtomicBoolean(false)
        val tokensFlow = viewModel.assetsSettingsRepository.tokensFlow
        
        val emissionFlow = NftTabFlow(tokensFlow, nftTabSource, state, nftTab)
            .onEach(NftEmptyCollector(shouldEmitEmpty, null))
            
        val resultFlow = if (state.isSelected) {
            merge(emissionFlow, flow(NftEmptyFlow(shouldEmitEmpty, nftTab, null)))
        } else {
            emissionFlow
        }

        resultFlow.let {
            collector.emitAll(it)
        }
    }
}

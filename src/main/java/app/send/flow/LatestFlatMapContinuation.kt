package app.send.flow

import app.ens.address.EnsAddress
import app.network.NetworkConfig
import app.nft.domain.GetNftItemUseCaseImpl
import app.send.Asset
import app.send.NftSendModel
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.ui.send.main.SendViewModel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/**
 * flatMapLatest continuation for the selected asset. Takes an [EnsAddress] and:
 *  - if `timestamp == null`: observes the token and wraps the result as TokenItemFlow
 *  - else: resets isAssetAmountMode to false, then emits NftSendModel(NftItem) from
 *    `nftRepository.getAsset(timestamp)` if available, else passes the network's native token to tokenLoader.
 */
class LatestFlatMapContinuation(
    private val viewModel: SendViewModel,
    private val walletKey: NetworkConfig,
    private val wallet: WalletData
) : suspend (FlowCollector<Asset>, EnsAddress) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Asset>, chainAddress: EnsAddress) {
        // A null timestamp marks a token selection; then address must be non-null or the
        // double-bang throws.
        if (chainAddress.timestamp == null) {
            val tokenFlow = viewModel.tokenQuery.observeTokens(
                chainAddress.address!!, wallet.walletAddress, walletKey
            ).filterNotNull()
            // Suspends until the token stream ends, so a newer selection must cancel this
            // emission.
            collector.emitAll(TokenItemFlow(tokenFlow))
        } else {
            // switched to NFT
            viewModel.isAssetAmountMode.emit(false)
            // Throws ClassCastException if the repository is any other implementation.
            val nftItem = (viewModel.nftRepository as GetNftItemUseCaseImpl)
                .getAsset(chainAddress.timestamp!!)
            val flow: Flow<Asset> = if (nftItem != null) {
                kotlinx.coroutines.flow.flowOf(NftSendModel(nftItem))
            } else {
                // With no NFT found, the native token is requested and nothing is emitted here.
                viewModel.tokenLoader.l(walletKey, walletKey.nativeToken.name)
                emptyFlow()
            }
            collector.emitAll(flow)
        }
    }
}

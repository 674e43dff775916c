/*
 * Updates the status of a wallet's pending transactions and reports finished transactions to
 * analytics. invoke loads the pending history items, splits them by chain and keys each chain's
 * items by hash. For each known network it then runs a PendingTxStatusesUpdater on the IO
 * dispatcher and hands it this instance. The two tracking methods turn a finished Fusion order or
 * history item into analytics events, converting wei strings to token units and multiplying them
 * by stored prices. Missing or unparsable numbers become zero, but a missing network, hash or
 * label drops the event.
 */
package transactionstatus

import app.common.ext.capitalize
import app.fusion.api.FusionTransactionsRepository
import app.history.HistoryRepository
import app.history.flow2.HistoryRepositoryImpl
import app.network.NetworkConfig
import app.wallet.usecase.TokenBalanceSynchronizer
import fusion.FusionOrderEntity
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.history.api.model.HistoryListItem
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remote.api.RabbitHoleApi
import token.repo.TokenRepository
import wallets.WalletsRepository
import web3.Web3Api

/**
 * Every constructor dependency is internal, so same-module code holding this instance, such as the
 * updater built in invoke, can reach these repositories, clients and the tracker.
 */
class UpdateTransactionsStatusUseCaseImpl(
    internal val web3Client: Web3Api,
    internal val rabbitHoleApi: RabbitHoleApi,
    internal val historyRepository: HistoryRepository,
    internal val walletsRepository: WalletsRepository,
    internal val fusionTxRepository: FusionTransactionsRepository,
    internal val tokensRepository: TokenRepository,
    internal val txSender: TokenBalanceSynchronizer,
    internal val swapParams: HistoryRepositoryImpl,
    internal val analytics: AnalyticsTracker
) : UpdateTransactionsStatusUseCase {

    /**
     * Sends one FusionTxCompleted event for the receiving order, and nothing at all if its chain
     * id matches no known network.
     */
    internal suspend fun FusionOrderEntity.trackFusionOrder() {
        val network = NetworkConfig.findChain(this.chainId) ?: return
        // A null wallet gives a null base, which the mapping below reports as Address, as it does
        // for code 2 or any other unlisted code.
        val wallet = walletsRepository.getWallet(this.walletAddress)
        // Maps the stored wallet base code to the analytics wallet type
        val walletType = when (wallet?.base) {
            0 -> AnalyticsEvent.WalletType.Bip32
            1 -> AnalyticsEvent.WalletType.PrivateKey
            3 -> AnalyticsEvent.WalletType.LedgerNanoX
            4 -> AnalyticsEvent.WalletType.RalvaVik1inch
            else -> AnalyticsEvent.WalletType.Address
        }
        val fromToken = tokensRepository.loadTokens(network, this.makerAssetAddress)
        // For a native-currency order, the destination token is found by the network's native
        // token address instead of the taker asset address.
        val toToken = if (this.isNativeCurrency) {
            tokensRepository.loadTokens(network, network.nativeToken.address)
        } else {
            tokensRepository.loadTokens(network, this.takerAssetAddress)
        }
        // Wei strings are scaled by the token's decimals: "1500000000000000000" with 18 decimals
        // gives 1.5. A string that does not parse yields null, which is reported as zero.
        val fromAmount: BigDecimal? =
            this.makerAmountWei.toBigDecimalOrNull()?.movePointLeft(
                fromToken.decimals
            )
        val toAmount = this.takerAmountWei?.let { it.toBigDecimalOrNull() }?.movePointLeft(
            toToken.decimals
        )
        // The USD price passes through a Double before the multiply, so 1.5 at a price of 2000
        // gives 3000.0. A missing price or amount leaves the value null, and the event gets zero.
        val fromPrice = this.makerAssetUsdPrice?.let { fromAmount?.multiply(BigDecimal.valueOf(it.toDouble())) }
        val toPrice = this.takerAssetUsdPrice?.let { toAmount?.multiply(BigDecimal.valueOf(it.toDouble())) }
        analytics.track(
            AnalyticsEvent.FusionTxCompleted(
                network.chainId,
                network.name,
                this.makerAssetAddress,
                fromAmount ?: BigDecimal.ZERO,
                toAmount ?: BigDecimal.ZERO,
                fromPrice ?: BigDecimal.ZERO,
                toPrice ?: BigDecimal.ZERO,
                fromToken.shortName,
                toToken.shortName,
                this.walletAddress,
                walletType
            )
        )
    }

    internal fun trackHistoryEvent(
        item: HistoryListItem?,
        walletAddress: String,
        network: NetworkConfig,
        event: Int
    ) {
        // Without a hash or a label the method returns before sending anything, so a swap lacking
        // either gets no swap event.
        val hash = item?.hash ?: return
        val label = item.label ?: return
        // Event code 0 reports the capitalized label, 2 the label as stored
        when (event) {
            0 ->
                analytics.track(
                    AnalyticsEvent.TxHistoryLabel(
                        label.capitalize(),
                        hash,
                        network.name,
                        network.chainId,
                        walletAddress
                    )
                )

            2 ->
                analytics.track(
                    AnalyticsEvent.TxHistoryLabelRaw(
                        label,
                        hash,
                        network.name,
                        network.chainId,
                        walletAddress
                    )
                )
        }
        // Only swap items send a second event. Event codes other than 0 and 2 send no label event
        // but still reach this check.
        val itemType = item.txType
        if (itemType is TxHistoryItemType.Swap) {
            // custom is true when the sending params say the default gas was not used. Missing
            // params make both flags false.
            val custom = item.sendingParams?.gasDefault?.not() ?: false
            val backup = item.sendingParams?.useRabitHole ?: false
            val wallet = walletsRepository.getWallet(walletAddress)
            // Maps the stored wallet base code to the analytics wallet type
            val walletType = when (wallet?.base) {
                0 -> AnalyticsEvent.WalletType.Bip32
                1 -> AnalyticsEvent.WalletType.PrivateKey
                3 -> AnalyticsEvent.WalletType.LedgerNanoX
                4 -> AnalyticsEvent.WalletType.RalvaVik1inch
                else -> AnalyticsEvent.WalletType.Address
            }
            // Each side uses its own token's decimals, for example "2500000" with 6 decimals is
            // 2.5. An unparsable string counts as zero.
            val fromAmount =
                itemType.fromAmount.toBigDecimalOrNull()?.movePointLeft(itemType.fromToken.decimals) ?: BigDecimal.ZERO
            val toAmount =
                itemType.toAmount.toBigDecimalOrNull()?.movePointLeft(itemType.toToken.decimals) ?: BigDecimal.ZERO
            // Fiat amounts are the amounts at the prices stored when the swap was sent.
            val fromFiatAmount = itemType.fromTokenPrice.toBigDecimalOrNull()?.multiply(fromAmount) ?: BigDecimal.ZERO
            val toFiatAmount = itemType.toTokenPrice.toBigDecimalOrNull()?.multiply(toAmount) ?: BigDecimal.ZERO

            // Code 2 sends the event without the backup flag, while every other code, 0 included,
            // sends the flagged variant.
            when (event) {
                2 ->
                    analytics.track(
                        AnalyticsEvent.SwapCompleted(
                            network.chainId,
                            network.name,
                            itemType.fromToken.address,
                            hash,
                            custom,
                            fromAmount,
                            toAmount,
                            fromFiatAmount,
                            toFiatAmount,
                            itemType.fromToken.name,
                            itemType.toToken.name,
                            walletAddress,
                            walletType
                        )
                    )

                else ->
                    analytics.track(
                        AnalyticsEvent.SwapCompletedWithFlag(
                            network.chainId,
                            network.name,
                            itemType.fromToken.address,
                            hash,
                            custom,
                            backup,
                            fromAmount,
                            toAmount,
                            fromFiatAmount,
                            toFiatAmount,
                            itemType.fromToken.name,
                            itemType.toToken.name,
                            walletAddress,
                            walletType
                        )
                    )
            }
        }
    }

    /**
     * Returns at once when nothing is pending. Chains are handled one after another, each waiting
     * for its updater to finish on the IO dispatcher.
     */
    override suspend fun invoke(walletAddress: String) {
        val pendingTxs = historyRepository.fetchPendingItems(walletAddress, null)
        if (pendingTxs.isEmpty()) return
        // Pending items are grouped by chain id to look up the network.
        val pendingTxsByChainId = pendingTxs.groupBy { it.chainId }
        pendingTxsByChainId.forEach { (chainId, pending) ->
            val txsByDescription = pending.associateBy { it.hash.orEmpty() }
            // Chains with no known network are skipped, and their items are left as they are.
            NetworkConfig.networkByChainId(chainId)?.let { network ->
                withContext(Dispatchers.IO) {
                    PendingTxStatusesUpdater(
                        txsByDescription,
                        this@UpdateTransactionsStatusUseCaseImpl,
                        walletAddress,
                        network
                    ).invoke()
                }
            }
        }
    }
}

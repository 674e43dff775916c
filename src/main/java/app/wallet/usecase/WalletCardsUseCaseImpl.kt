/*
 * Builds the wallet card list by joining, for each wallet, its token balances, its portfolio chart
 * and its WalletConnect session count. A combined state of sorted wallets, chart period and main
 * network drives this. Each new state cancels the previous pipeline and starts a fresh one. Inside
 * it, chart, balance and marker flows are combined, and each emission maps the wallet list, in
 * order, into WalletCardModel items.
 */
package app.wallet.usecase

import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.settings3.PortfolioSettingsRepository
import app.wallet.connection.ConnectionState
import app.walletconnect.request.WalletConnectRepository
import chart.CardDetailsFlow
import chart.CardFactory
import crypto.signature.ChartPeriod
import derivation.WalletConnectEvent
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.domain.model.WalletCardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import wallets.WalletsRepository

class WalletCardsUseCaseImpl(
    walletsRepository: WalletsRepository,
    portfolioSettingsRepository: PortfolioSettingsRepository,
    appSettingsRepository: AppSettingsRepository,
    private val wc2Repository: WalletConnectRepository,
    private val balanceSource: WalletSumBalanceUseCase,
    private val cardFactory: CardFactory,
) : WalletCardsFlowProvider {

    /**
     * combine waits until all three sources have emitted once. After that it builds a new
     * WalletCardState whenever any source changes, passing values positionally as wallets, period
     * and network.
     */
    private val cardStates =
        combine(
            WalletListFlow(walletsRepository.getAllWalletListFlow()),
            portfolioSettingsRepository.periodFlow,
            appSettingsRepository.mainNetworkFlow,
            ::WalletCardState,
        )

    /**
     * transformLatest cancels the running emitAll when a new state arrives, so cards are never
     * built from an old wallet list, period or network.
     */
    override fun cardsFlow(): Flow<List<WalletCardModel>> =
        cardStates.transformLatest { card ->
            val wallets = card.wallets
            val period = card.period
            val networkConfig = card.network

            // Addresses of unrestricted wallets, used for the chart data
            val walletsWithBalance =
                wallets
                    .filter { !it.isRestricted }
                    .map { it.walletAddress }
            // Includes restricted wallets, so balances are requested for every card while chart
            // data covers only unrestricted ones.
            val walletAddresses = wallets.map { it.walletAddress }

            // Starts with a marker so the combined flow emits before any session update
            val walletConnectUpdates =
                wc2Repository
                    .eventsFlow()
                    .filter { it is WalletConnectEvent.NullEventMarker }
                    .onStart { emit(WalletConnectEvent.NullEventMarker) }

            // A null network config passes a null chain id.
            val chartData =
                cardFactory.roiRepository
                    .observeTokenBalances(ArrayList(walletsWithBalance), networkConfig?.chainId, period)

            val chartFlow =
                CardDetailsFlow(
                    chartData,
                    walletsWithBalance,
                    cardFactory,
                    networkConfig,
                    period,
                )

            // Restarts on every app settings emission, and the token step covers all wallet
            // addresses.
            val balanceData =
                balanceSource.appSettingsRepository
                    .getAppSettingsFlow()
                    .transformLatest(AssetsFlatMapTransform(balanceSource, networkConfig))
                    .transformLatest(TokensFlatMapTransform(balanceSource, networkConfig, walletAddresses))

            val source =
                combine(
                    chartFlow,
                    balanceData,
                    walletConnectUpdates,
                ) { chart, balances, _ ->
                    wallets.map { item ->
                        val tokenList = balances[item.walletAddress]
                        val graph = chart[item.walletAddress]
                        // Only NullEventMarker events pass the filter, so session counts are
                        // reread on such markers or on chart or balance changes; for example, 0
                        // sessions gives Disconnected and 2 gives Connected("2").
                        val size = wc2Repository.sessionCount(item.walletAddress)

                        val connectionState =
                            when (size) {
                                0 -> ConnectionState.Disconnected
                                else -> ConnectionState.Connected(size.toString())
                            }

                        WalletCardModel(
                            walletData = item,
                            walletConnectState = connectionState,
                            balance = tokenList,
                            portfolio = graph,
                        )
                    }
                }
            emitAll(source)
        }

    data class WalletCardState(
        val wallets: List<WalletData>,
        val period: ChartPeriod,
        val network: NetworkConfig?,
    )
}

package alronix

import app.network.NetworkConfig
import balancefilter.BalanceFilterSource
import balancefilter.TokenLabel
import crypto.signature.ChartPeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import pickerui.TokenPickerNavigator

/**
 * The send picker's sources whose parts are not in the build yet, given to SendAlroNixDelegate by
 * the DI until they land: no profit-and-loss labels (P4's T2: TokenPnlUseCaseImpl), no NFT or
 * token-adding screen to go to (their destinations are not in the nav graph; the send picker's
 * empty state has no button that leads there).
 */
object SendPickerSources : BalanceFilterSource, TokenPickerNavigator {
    override fun balanceFilterFlow(network: NetworkConfig, address: String, period: ChartPeriod): Flow<Map<String, List<TokenLabel>>> =
        flowOf(emptyMap())

    override fun showNftSelection() = Unit

    override fun showTokenSelection(network: NetworkConfig) = Unit
}
